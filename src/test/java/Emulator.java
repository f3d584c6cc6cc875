import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts the game in MicroEmulator without a window, in this JVM, so a test can read the
// canvas' static state; presses keys through the emulator's display, as its keypad does.
final class Emulator {
    static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    // What the game and the emulator print on the error stream, where exceptions end up.
    static final ByteArrayOutputStream errors = new ByteArrayOutputStream();

    static void start(String rms) {
        System.setErr(new PrintStream(errors, true));
        Headless.main(new String[] {"--usesystemclassloader", "--rms", rms,
                "--propertiesjad", System.getProperty("jad.template"), "MainMidlet"});
    }

    static Displayable current() {
        return MainMidlet.display == null ? null : MainMidlet.display.getCurrent();
    }

    // Waits up to the given seconds for the game to reach the state; false if it never does.
    static boolean waitForState(int state, int seconds) throws InterruptedException {
        for (int i = seconds * 20; i-- > 0 && GameCanvas.currentMode != state;) {
            Thread.sleep(50);
        }
        return GameCanvas.currentMode == state;
    }

    // A press held for a few frames, then released.
    static void press(int key) throws InterruptedException {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
        Thread.sleep(300);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(key);
        Thread.sleep(300);
    }

    // From the language list (first start only) or the sound prompt to the main menu, through
    // the title screen.
    static void toMainMenu() throws InterruptedException {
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
        for (int i = 0; i < 60; i++) {
            for (int state : states) {
                if (GameCanvas.currentMode == state) {
                    return state;
                }
            }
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
        java.lang.reflect.Field field = GameCanvas.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    // Run in a JVM of its own, with saves kept in files under the home folder: starts the game,
    // prints the first state after the logo (0 = the language list), then goes on to the menu;
    // given a class and a static method, then runs that and prints what it returns.
    public static void main(String[] args) throws Exception {
        start("file");
        for (int i = 600; i-- > 0 && GameCanvas.currentMode != 0 && GameCanvas.currentMode != 1;) {
            Thread.sleep(50);
        }
        System.out.println("state " + GameCanvas.currentMode);
        toMainMenu();
        System.out.println("state " + GameCanvas.currentMode);
        if (args.length == 2) {
            System.out.println("result " + Class.forName(args[0]).getDeclaredMethod(args[1]).invoke(null));
        }
        System.exit(0);
    }

    // Runs the game in a new JVM with the home folder given (see main) and returns what it printed.
    static String child(java.io.File home, String... args) throws Exception {
        java.util.List<String> command = new java.util.ArrayList<>(java.util.Arrays.asList(
                System.getProperty("java.home") + "/bin/java", "-Duser.home=" + home,
                "-Djad.template=" + System.getProperty("jad.template"), "-cp", System.getProperty("java.class.path"), "Emulator"));
        command.addAll(java.util.Arrays.asList(args));
        Process game = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(game.getInputStream().readAllBytes());
        org.junit.Assert.assertEquals(out, 0, game.waitFor());
        return out;
    }
}
