import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class ResetTest {
    // Record 1 of the store, read as the game reads it; a store written first gets it.
    private static byte[] record(String name, byte[] first) throws Exception {
        RecordStore store = RecordStore.openRecordStore(name, true);
        if (first != null) {
            store.addRecord(first, 0, first.length);
        }
        byte[] data = store.getRecord(1);
        store.closeRecordStore();
        return data;
    }

    @Test
    public void yesBringsBackTheFirstRecordsAndUnlocksAndNoLeavesThem() throws Exception {
        Emulator.start("memory");
        short[] first = GameCanvas.menuItems.clone();
        // a player's saves, written before the game reads them: a language, settings[1] at its
        // unlocked value 3, both unlocks (unlockFlags 3), every gallery page (galleryUnlocks 255), and
        // the player's own 30000 at the top of each record table
        int v = Emulator.jad("MIDlet-Version").hashCode();
        // The first four bytes are the hash of MIDlet-Version, high byte first; a hash of
        // 0x01020304 gives 1, 2, 3, 4. The byte 3 << 2 | 1 << 4 is 28.
        record("cnf", new byte[] {(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v, 1, 0, 3 << 2 | 1 << 4,
                0, 3, 0, 0, 0, 0, 0, 0, 0, 0, -1, 0});
        // There are five rows of five bytes each: a row number, a 16-bit team and a 16-bit score,
        // high byte first.
        byte[] table = new byte[25];
        table[0] = 5;
        table[3] = 30000 >> 8;
        // 30000 is 0x7530, so the bytes are 117 and 48.
        table[4] = (byte) 30000;
        record("fkc", table);
        record("fgc", table);
        // A saved language skips the list, so the start goes straight to the sound prompt.
        assertTrue("no language list", Emulator.waitForState(1, 20));
        Emulator.toMainMenu();
        Emulator.select(6);
        Emulator.select(5);
        assertTrue("reset", Emulator.waitForState(56, 3));
        // Item 0 answers no and leaves every store as written.
        Emulator.select(0);
        assertTrue("no", Emulator.waitForState(11, 3));
        assertArrayEquals(table, record("fkc", null));
        assertArrayEquals(table, record("fgc", null));
        byte[] cnf = record("cnf", null);
        // Index 8 holds unlockFlags, and index 17 holds galleryUnlocks 255 as the byte -1.
        assertEquals(3, cnf[8]);
        assertEquals(-1, cnf[17]);
        assertEquals(3, GameCanvas.settings[1]);
        // the rows of items 13 (settings[1]: 4 values), 74 and 78 (unlocked)
        int[] items = {13, 74, 78};
        for (int item : items) {
            // Each item has three shorts, and the third is checked; item 13 uses index 41.
            assertNotEquals(first[item * 3 + 2], GameCanvas.menuItems[item * 3 + 2]);
        }
        Emulator.select(5);
        Emulator.select(1);
        assertTrue("yes", Emulator.waitForState(57, 3));
        // This gives the reset's writes time to finish before the stores are read.
        Thread.sleep(300);
        // the first tables: rows 0-4 with the first points and times, no player's own
        int[][] scores = {{21499, 15420, 13602, 10513, 8250}, {147, 265, 381, 553, 780}};
        // each row's team is picked at random from the list of "/m" (at 1409 + its first offset:
        // a count, then 16-bit entries), not always one of its first five
        DataInputStream list = new DataInputStream(GameCanvas.class.getResourceAsStream("/m"));
        // The skip is 1409 plus the offset, minus the 2 bytes already read, plus the count byte.
        // An offset of 100 skips 1508 and lands at byte 1510.
        list.skipBytes(1409 + list.readUnsignedShort() - 2 + 1);
        Set<Integer> firstFive = new HashSet<>(), picked = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            firstFive.add(list.readUnsignedShort());
        }
        for (int t = 0; t < 2; t++) {
            byte[] rows = record(t == 0 ? "fkc" : "fgc", null);
            for (int r = 0; r < 5; r++) {
                // Row 0 was written as 5, so a 0 here shows the row was rewritten.
                assertEquals(r, rows[r * 5]);
                assertEquals(scores[t][r], (rows[r * 5 + 3] & 255) << 8 | rows[r * 5 + 4] & 255);
                picked.add((rows[r * 5 + 1] & 255) << 8 | rows[r * 5 + 2] & 255);
            }
        }
        // Ten rows that all fall inside the first five would mean the picks are limited to them.
        assertFalse(picked.toString(), firstFive.containsAll(picked));
        cnf = record("cnf", null);
        assertEquals(0, cnf[8]);
        assertEquals(0, cnf[17]);
        assertEquals(0, GameCanvas.settings[1]);
        for (int item : items) {
            assertEquals(first[item * 3 + 2], GameCanvas.menuItems[item * 3 + 2]);
        }
        assertEquals("", Emulator.errors.toString());
    }
}
