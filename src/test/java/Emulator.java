import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.jar.Manifest;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

// Starts the game in MicroEmulator without a window, in this JVM, so a test can read the
// canvas' static state; presses keys through the emulator's display, as its keypad does.
final class Emulator {
    /**
     * Negative key codes of the arrows, fire and the two soft keys, as passed to the emulator's
     * display.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    // What the game and the emulator print on the error stream, where exceptions end up.
    static final ByteArrayOutputStream errors = new ByteArrayOutputStream();

    static void start(String rms) {
        // Auto-flushing, so anything printed is already in errors when a test reads it; the tests
        // expect it to stay empty.
        System.setErr(new PrintStream(errors, true));
        // The system class loader loads the game here, so GameCanvas in the tests is the running
        // game's class and its statics are the live ones.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", rms,
                "--propertiesjad", System.getProperty("jad.template"), "MainMidlet"});
    }

    // An attribute of the MIDlet's JAD.
    static String jad(String name) throws Exception {
        // The JAD's "name: value" lines parse as manifest attributes.
        return new Manifest(new FileInputStream(System.getProperty("jad.template"))).getMainAttributes().getValue(name);
    }

    static Displayable current() {
        // null until the MIDlet's startApp has run.
        return MainMidlet.display == null ? null : MainMidlet.display.getCurrent();
    }

    // Waits up to the given seconds for the game to reach the state; false if it never does.
    static boolean waitForState(int state, int seconds) throws InterruptedException {
        // Polls every 50 ms, 20 polls a second.
        for (int i = seconds * 20; i-- > 0 && GameCanvas.currentMode != state;) {
            Thread.sleep(50);
        }
        return GameCanvas.currentMode == state;
    }

    // Each press held for a few frames, then released.
    static void press(int... keys) throws InterruptedException {
        for (int key : keys) {
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
            // Each key is held for 300 ms and released for 300 ms, so the game's loop sees both
            // edges.
            Thread.sleep(300);
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(key);
            Thread.sleep(300);
        }
    }

    // Presses each key and checks the state it leads to.
    static void walk(int[] keys, int[] states) throws InterruptedException {
        for (int i = 0; i < keys.length; i++) {
            press(keys[i]);
            // The wait's result is ignored; the assert below reports the state that was reached.
            waitForState(states[i], 3);
            org.junit.Assert.assertEquals("key " + i, states[i], GameCanvas.currentMode);
        }
    }

    // Chooses the menu's entry at the row, from the cursor on its first row.
    static void select(int row) throws InterruptedException {
        // Row 0 presses fire at once.
        while (row-- > 0) {
            press(DOWN);
        }
        press(FIRE);
    }

    // The text the screen shows: the game is stopped (another screen is shown), paints one whole
    // frame on an image, and goes on. Each glyph is drawn on a dark shadow; spaces are not drawn.
    static String screenText() throws InterruptedException {
        GameCanvas game = (GameCanvas) current();
        // With another screen current, the game's own loop stops painting while paint runs here.
        MainMidlet.display.setCurrent(new Form(""));
        Thread.sleep(300);
        J2SEMutableImage screen = new J2SEMutableImage(176, 208);
        Graphics2D image = ((BufferedImage) screen.getImage()).createGraphics();
        image.setClip(0, 0, 176, 208);
        StringBuilder text = new StringBuilder();
        game.paint(new J2SEDisplayGraphics(image, screen) {
            public void drawChar(char c, int x, int y, int anchor) {
                // Colour 0 is the shadow pass of each glyph, so each character is counted once.
                if (getColor() != 0) {
                    text.append(c);
                }
            }
        });
        MainMidlet.display.setCurrent(game);
        return text.toString();
    }

    // From the language list (first start only) or the sound prompt to the main menu, through
    // the title screen.
    static void toMainMenu() throws InterruptedException {
        // State 0 is the language list, shown only on a first start.
        if (GameCanvas.currentMode == 0) {
            press(FIRE);
        }
        waitForState(1, 5);
        press(FIRE);
        waitForState(3, 5);
        press(FIRE);
        waitForState(4, 5);
    }

    // From kick-off through half time (the in-match menu, whose first item plays on) and full
    // time to the stats, then the match-end menu.
    static void playToTheEnd() throws InterruptedException {
        org.junit.Assert.assertTrue("kick-off", waitForState(60, 20));
        org.junit.Assert.assertTrue("half time", waitForState(44, 20));
        press(FIRE);
        org.junit.Assert.assertTrue("second half", waitForState(60, 3));
        org.junit.Assert.assertTrue("full time", waitForState(61, 20));
        org.junit.Assert.assertTrue("stats", waitForState(45, 10));
        press(FIRE);
        org.junit.Assert.assertTrue("match-end menu", waitForState(48, 3));
    }

    // Presses confirm on each screen until the game reaches one of the states, and returns it;
    // the notice (54) and loading (5) go on by themselves.
    static int confirmUntil(int... states) throws InterruptedException {
        // At most 60 rounds of a press or a 200 ms wait before giving up.
        for (int i = 0; i < 60; i++) {
            for (int state : states) {
                if (GameCanvas.currentMode == state) {
                    return state;
                }
            }
            // These two states move on without a key, so no press is sent while they show.
            if (GameCanvas.currentMode == 54 || GameCanvas.currentMode == 5) {
                Thread.sleep(200);
            } else {
                press(FIRE);
            }
        }
        throw new AssertionError("stuck in state " + GameCanvas.currentMode);
    }

    // A private static field of the game.
    static Object field(String name) throws Exception {
        // getDeclaredField finds only fields declared in GameCanvas itself, not inherited ones.
        java.lang.reflect.Field field = GameCanvas.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    // A first start, in memory, on to the main menu.
    static void startOnMainMenu() throws InterruptedException {
        start("memory");
        waitForState(0, 20);
        toMainMenu();
    }

    // Runs main in a new JVM over the saves under the home folder, with the arguments given;
    // returns the lines it prints.
    static String run(File home, String... args) throws Exception {
        // The child JVM runs this class's main with the same class path and JAD; user.home points
        // its file saves at the given folder.
        String[] command = {System.getProperty("java.home") + "/bin/java", "-Duser.home=" + home,
                "-Djad.template=" + System.getProperty("jad.template"), "-cp", System.getProperty("java.class.path"), "Emulator"};
        command = Arrays.copyOf(command, command.length + args.length);
        System.arraycopy(args, 0, command, command.length - args.length, args.length);
        Process game = new ProcessBuilder(command).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(game.getInputStream()));
        StringBuilder states = new StringBuilder();
        // Reads until the child closes its output, which happens when it exits.
        for (String line; (line = out.readLine()) != null;) {
            if (line.startsWith("state ") || line.startsWith("result ")) {
                states.append(line).append('\n');
            }
        }
        // A non-zero exit returns "exit n" in place of the lines, so any comparison with the
        // expected lines fails.
        return game.waitFor() == 0 ? states.toString() : "exit " + game.exitValue();
    }

    // Run in a JVM of its own, with saves kept in files under the home folder: starts the game,
    // prints the first state after the logo (0 = the language list), then goes on to the menu
    // and prints its state and the settings; given a class and a static method, then runs that
    // and prints what it returns.
    public static void main(String[] args) throws Exception {
        start("file");
        // Waits up to 30 s (600 polls of 50 ms) for the language list or the title screen.
        for (int i = 600; i-- > 0 && GameCanvas.currentMode != 0 && GameCanvas.currentMode != 1;) {
            Thread.sleep(50);
        }
        System.out.println("state " + GameCanvas.currentMode);
        toMainMenu();
        System.out.println("state " + GameCanvas.currentMode + " " + Arrays.toString(GameCanvas.settings));
        try {
            if (args.length == 2) {
                // The named method must be static and take no arguments.
                System.out.println("result " + Class.forName(args[0]).getDeclaredMethod(args[1]).invoke(null));
            }
        } finally {
            // Exits with 0 even when the invoked method throws; the result line is then missing.
            System.exit(0);
        }
    }
}
