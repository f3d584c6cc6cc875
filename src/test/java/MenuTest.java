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
        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.FIRE);
        assertTrue("sound prompt", Emulator.waitForState(1, 5));
        assertEquals("the second language is set", 1, GameCanvas.settings[9]);
        Emulator.press(Emulator.FIRE);
        assertTrue("title screen", Emulator.waitForState(3, 5));
        Emulator.press(Emulator.FIRE);
        assertTrue("main menu", Emulator.waitForState(4, 5));
        assertEquals("MAIN MENU", GameCanvas.strings[224]);
        // each entry of the main menu and of the menus below it opens its screen; back returns
        int[][] paths = {{0}, {1}, {2}, {2, 0}, {3}, {4}, {4, 0}, {5}, {5, 0}, {5, 1}, {6}, {6, 4}, {6, 5},
                {7}, {7, 0}, {7, 1}, {7, 2}, {7, 3}, {8}};
        int[] screens = {53, 24, 64, 24, 37, 65, 37, 55, 74, 71, 11, 58, 56, 13, 14, 16, 15, 20, 23};
        for (int p = 0; p < paths.length; p++) {
            for (int item : paths[p]) {
                for (int k = 0; k < item; k++) {
                    Emulator.press(Emulator.DOWN);
                }
                Emulator.press(Emulator.FIRE);
            }
            assertTrue("path " + p, Emulator.waitForState(screens[p], 3));
            for (int k = 0; k < 4 && !Emulator.waitForState(4, 1); k++) {
                Emulator.press(Emulator.RIGHT_SOFT);
            }
            assertEquals(4, GameCanvas.currentMode);
        }
        assertEquals("", Emulator.errors.toString());
    }

    @Test
    public void theLanguageChosenFirstIsAskedNoMoreAfterARestart() throws Exception {
        File home = Files.createTempDirectory("home").toFile();
        String first = Emulator.run(home), second = Emulator.run(home);
        assertTrue(first, first.startsWith("state 0\nstate 4 "));
        assertTrue(second, second.startsWith("state 1\nstate 4 "));
    }
}
