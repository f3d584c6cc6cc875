/*
 * Checks that the first GameCanvas shown is replaced by a second one, and that this game canvas is
 * current again after the MIDlet is paused, another screen takes the display, and the MIDlet is
 * started again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashHandsOverToTheGameCanvas() throws Exception {
        Emulator.start("memory");
        Displayable splash = null;
        // Polls every 50 ms for up to 200 tries, about 10 seconds, until some GameCanvas is
        // current.
        for (int i = 0; i < 200 && !((splash = Emulator.current()) instanceof GameCanvas); i++) {
            Thread.sleep(50);
        }
        assertTrue("the splash canvas is shown", splash instanceof GameCanvas);
        // The splash runs 32 frames of 64 ms, then the MIDlet makes the game canvas current.
        Displayable game = splash;
        for (int i = 0; i < 200 && (game = Emulator.current()) == splash; i++) {
            Thread.sleep(50);
        }
        assertTrue(game instanceof GameCanvas);
        assertNotSame(splash, game);
        assertTrue("the game's first state runs", Emulator.waitForState(63, 5) || GameCanvas.currentMode >= 0);
        // paused while another screen takes the display, resumed: the game is shown again
        MIDletAccess app = MIDletBridge.getMIDletAccess();
        app.pauseApp();
        // A blank Form takes the display between pause and start, so the check below shows that
        // startApp puts the game canvas back rather than the canvas simply never leaving.
        MainMidlet.display.setCurrent(new Form(""));
        app.startApp();
        for (int i = 0; i < 100 && Emulator.current() != game; i++) {
            Thread.sleep(50);
        }
        assertSame(game, Emulator.current());
        assertEquals("", Emulator.errors.toString());
    }
}
