import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts the game in MicroEmulator without a window, in this JVM, so a test can read the
// canvas' static state; presses keys through the emulator's own display.
final class Emulator {
    static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    static void start() {
        Thread host = new Thread(new Runnable() {
            public void run() {
                Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory",
                        "--propertiesjad", System.getProperty("jad.template"), "MainMidlet"});
            }
        });
        host.setDaemon(true);
        host.start();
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

    // A press held for a few frames, then released, as a player's finger does.
    static void press(int key) throws InterruptedException {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
        Thread.sleep(300);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(key);
        Thread.sleep(300);
    }
}
