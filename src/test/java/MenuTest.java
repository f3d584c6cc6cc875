/*
 * Drives the emulated game with key presses and waits for its state numbers. One test follows a
 * first start with in-memory storage from the language list to the main menu. The other runs the
 * game twice with one shared home folder and expects the language list only on the first run.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class MenuTest {
    @Test
    public void firstStartReachesTheMainMenuThroughLanguageAndSound() throws Exception {
        Emulator.start("memory");
        // disclaimer (none), logo, then the language list: no language was chosen yet
        assertTrue(Emulator.waitForState(0, 20));
        // Down then fire picks the second entry of the list, stored as 1 in settings[9].
        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.FIRE);
        assertTrue("sound prompt", Emulator.waitForState(1, 5));
        assertEquals("the second language is set", 1, GameCanvas.settings[9]);
        Emulator.press(Emulator.FIRE);
        assertTrue("title screen", Emulator.waitForState(3, 5));
        Emulator.press(Emulator.FIRE);
        assertTrue("main menu", Emulator.waitForState(4, 5));
        assertEquals("MAIN MENU", GameCanvas.strings[224]);
        assertEquals("", Emulator.errors.toString());
    }

    @Test
    public void theLanguageChosenFirstIsAskedNoMoreAfterARestart() throws Exception {
        File home = Files.createTempDirectory("home").toFile();
        // Both runs share the folder, so the second sees what the first saved; each output begins
        // with the states the game reached.
        String first = Emulator.run(home), second = Emulator.run(home);
        assertTrue(first, first.startsWith("state 0\nstate 4 "));
        assertTrue(second, second.startsWith("state 1\nstate 4 "));
    }
}
