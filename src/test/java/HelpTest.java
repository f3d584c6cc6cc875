/*
 * Opens help (13) from the main menu's eighth row. Each of its first three rows opens a topic
 * list, whose first row opens a topic, and two right soft presses lead back to help. Its fourth
 * row shows the about screen, which must carry the MIDlet's name and version from the JAD.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpTest {
    @Test
    public void eachTopicListOpensItsTopicAndAboutShowsTheMidletsNameAndVersion() throws Exception {
        Emulator.startOnMainMenu();
        Emulator.select(7);
        assertTrue("help", Emulator.waitForState(13, 3));
        // Paired by index with help rows 0 to 2: row 1 leads to list 16 and topic 19, row 2 to 15
        // and 18.
        int[] lists = {14, 16, 15}, topics = {17, 19, 18};
        for (int i = 0; i < 3; i++) {
            Emulator.select(i);
            assertTrue("list " + lists[i], Emulator.waitForState(lists[i], 3));
            Emulator.select(0);
            assertTrue("topic " + topics[i], Emulator.waitForState(topics[i], 3));
            Emulator.press(Emulator.RIGHT_SOFT);
            Emulator.press(Emulator.RIGHT_SOFT);
            assertTrue(Emulator.waitForState(13, 3));
        }
        Emulator.select(3);
        assertTrue("about", Emulator.waitForState(20, 3));
        String text = Emulator.screenText();
        assertTrue(text, text.contains(Emulator.jad("MIDlet-Name")) && text.contains(Emulator.jad("MIDlet-Version")));
        assertEquals("", Emulator.errors.toString());
    }
}
