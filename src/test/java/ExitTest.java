/*
 * Starts on the main menu and opens its ninth row, the exit prompt (23), whose first row returns
 * to the main menu and whose second leads to state 62; the test then waits for the emulator to
 * swap the MIDlet out and expects nothing on the error stream.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;

import org.junit.Test;

public class ExitTest {
    @Test
    public void noReturnsToTheMainMenuAndYesEndsTheMidlet() throws Exception {
        Emulator.startOnMainMenu();
        MIDlet game = MIDletBridge.getCurrentMIDlet();
        Emulator.select(8);
        assertTrue("exit", Emulator.waitForState(23, 3));
        Emulator.select(0);
        assertTrue("no", Emulator.waitForState(4, 3));
        Emulator.select(8);
        Emulator.select(1);
        assertTrue("yes", Emulator.waitForState(62, 3));
        // the emulator destroys the MIDlet and starts its launcher in its place
        for (int i = 0; i < 40 && MIDletBridge.getCurrentMIDlet() == game; i++) {
            Thread.sleep(50);
        }
        assertTrue(MIDletBridge.getCurrentMIDlet() != game);
        assertEquals("", Emulator.errors.toString());
    }
}
