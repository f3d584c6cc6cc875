import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class OptionsTest {
    @Test
    public void aValueRowChangedIsInForceAfterARestartAndALanguagePickedAtOnce() throws Exception {
        File home = Files.createTempDirectory("home").toFile();
        // This is set before the start, so the saves land in this folder, which Emulator.run(home)
        // later reads again.
        System.setProperty("user.home", home.getPath());
        Emulator.start("file");
        Emulator.waitForState(0, 20);
        Emulator.toMainMenu();
        Emulator.select(6);
        assertTrue("options", Emulator.waitForState(11, 3));
        // the language list: the second language takes its string table as options come back
        String[] strings = GameCanvas.strings;
        Emulator.select(4);
        assertTrue("languages", Emulator.waitForState(58, 3));
        Emulator.select(1);
        assertTrue(Emulator.waitForState(11, 3));
        assertEquals(1, GameCanvas.settings[9]);
        assertNotSame(strings, GameCanvas.strings);
        // the first value row (settings[0], 1 at first) one step right; leaving options saves "cnf"
        Emulator.press(Emulator.RIGHT);
        assertEquals(2, GameCanvas.settings[0]);
        // RIGHT_SOFT leaves options for the main menu (4).
        Emulator.press(Emulator.RIGHT_SOFT);
        assertTrue(Emulator.waitForState(4, 3));
        // a new start reads it
        assertEquals("state 1\nstate 4 [2, 0, 0, 1, 0, 0, 0, 0, 1, 1]\n", Emulator.run(home));
        assertEquals("", Emulator.errors.toString());
    }
}
