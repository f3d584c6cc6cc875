/*
 * Opens the extras menu (55) from the main menu's sixth row. Its first row opens the gallery (74),
 * where RIGHT turns the page and the right soft key goes back. Its second row opens the points
 * table (71).
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExtrasTest {
    @Test
    public void theGalleryPagesOnAndThePointsTableShows() throws Exception {
        Emulator.startOnMainMenu();
        Emulator.select(5);
        assertTrue("extras", Emulator.waitForState(55, 3));
        Emulator.select(0);
        assertTrue("gallery", Emulator.waitForState(74, 3));
        // page titles: "CUP 1", then "CUP 4" (spaces are not drawn)
        assertTrue(Emulator.screenText().contains("CUP1"));
        Emulator.press(Emulator.RIGHT);
        String text = Emulator.screenText();
        assertTrue(text, text.contains("CUP4") && !text.contains("CUP1"));
        Emulator.press(Emulator.RIGHT_SOFT);
        assertTrue(Emulator.waitForState(55, 3));
        // the points table of a new player: its first scores
        Emulator.select(1);
        assertTrue("points table", Emulator.waitForState(71, 3));
        text = Emulator.screenText();
        // Matching "21499PTS" with no space relies on screenText skipping spaces, which are never
        // drawn.
        assertTrue(text, text.contains("21499PTS") && text.contains("8250PTS"));
        assertEquals("", Emulator.errors.toString());
    }
}
