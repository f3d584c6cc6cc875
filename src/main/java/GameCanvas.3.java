import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class GameCanvas extends Canvas implements Runnable {

    private static final int[] kickData;

    public static final int bottomMargin;

    public static final int screenWidth;

    public static final int screenHeight;

    private static final String[] labels;

    private static final int[] creditScores;

    private static final int[] altMenuPairs;

    private static final int[] colTable;

    private static final int[] rowTable;

    public static final short[] cardData;

    private static int[] activeIndex;

    public static final int[] settings;

    public static final short[][] actionGroups;

    private static final int[] valueTable;

    public static int activeTab;

    public static final int[] inputFlags;

    private static MIDlet midlet;

    public static Graphics graphics;

    private static boolean soundEnabled;

    public static String statusText;

    private static boolean compactMode;

    private static boolean isDirty;

    public static String labelText;

    private static Image bannerImage;

    private static Image backgroundImage2;

    private static Image backdrop;

    private static Image arrowImage;

    private static Image[] iconImages;

    private static Image cursorImage2;

    private static Image logoImage;

    private static Image bannerImage2;

    private static Image bannerImage3;

    private static Image avatarImage;

    private static Image cursorImage3;

    public static Image boardImage;

    public static Image imgMap;

    private static Image arrowImage2;

    private static Image arrowImage3;

    private static Image badgeImage;

    private static InputStream dataStream;

    private static int loadProgress;

    public static byte[] packedData;

    public static byte[] fileBuffer;

    public static int[] crcTable;

    public static RecordStore recordStore;

    private static int configFlags;

    private static byte difficulty;

    private static int cupSize;

    private static int defaultSize;

    private static int mlSize;

    private static String errorMessage;

    private static int[] cameraPos;

    private static int cursorIndex;

    public static String[] strings;

    private static String[] descriptions;

    private static String[] descTable;

    public static Screen mainMenu;

    private static int elapsedTicks;

    private static int bitCount;

    private static short[] counters;

    private static byte[] flags;

    private static int pageCount;

    private static boolean flagX;

    private static boolean demoMode;

    public static long timestamp;

    public static int nextState;

    public static int gameState;

    private static String[] dialogLines;

    private static int[] checkpointData;

    private static int checkpointIndex;

    public static int currentItem;

    public static int[][] buttonRects;

    private static String[] creditLines;

    public static int coinsCollected;

    public static int enemiesDefeated;

    private static int[] cursorYs;

    private static int[] colorTable2;

    private static int messageOptions;

    public static Actor[] slots;

    private static int baseTimer;

    public static int dirtyFlags;

    private int instanceMode;

    private static final void resetKeyState() {
        inputFlags[0] = inputFlags[1] = inputFlags[2] = 0;
        inputFlags[3] = ~inputFlags[0];
        inputFlags[4] = inputFlags[5] = inputFlags[6] = inputFlags[7] = inputFlags[8] = inputFlags[9] = 0;
    }

    /**
     * Each update turns the snapshot from saveKeyState into edges. Index 4 held the bits not down
     * at save time, so ANDing with index 0 leaves the keys newly pressed since then. Index 9 held
     * the bits down at save time, so ANDing with index 3 leaves the keys released since then.
     */
    private static void updateKeyState() {
        inputFlags[3] = ~inputFlags[0];
        inputFlags[4] &= inputFlags[0];
        inputFlags[9] &= inputFlags[3];
        inputFlags[5] = inputFlags[6] = 0;
        // Indexes 5 and 6 are cleared above, so each is set for one update only. Index 6 is set
        // when the same press set comes back within fewer than 4 updates with nothing new pressed.
        // Index 5 is set on exactly the 4th update with nothing new pressed. Index 8 counts those
        // updates and restarts at 0 on every new press.
        if (inputFlags[4] != 0) {
            if (inputFlags[4] != inputFlags[7]) {
                inputFlags[7] = inputFlags[4];
            } else if (inputFlags[8] < 4) {
                inputFlags[6] = inputFlags[7];
            }
            inputFlags[8] = 0;
            dirtyFlags |= 1;
        } else {
            inputFlags[8]++;
            if (inputFlags[8] == 4) {
                inputFlags[5] = inputFlags[7];
            }
            if (inputFlags[9] != 0) {
                dirtyFlags |= 1;
            }
        }
        int heldKeys;
        // 0x1ef0f keeps bits 0-3 (codes -1 to -4) and the digits 1-4 and 6-9. It leaves out -5,
        // the bit shared by -7, -8 and -11, '0', '5', '#' and '*'. The last such set stays in
        // index 1 for 9 more updates after release, then is cleared.
        if ((heldKeys = inputFlags[0] & 0x1ef0f) != 0) {
            inputFlags[1] = heldKeys;
            inputFlags[2] = 9;
        } else if (inputFlags[2] != 0) {
            inputFlags[2]--;
        } else {
            inputFlags[1] = 0;
        }
    }

    /**
     * Must run after the frame has used this update's edges. It stores the complement and the held
     * set that the next updateKeyState compares against.
     */
    private static void saveKeyState() {
        inputFlags[4] = inputFlags[3];
        inputFlags[9] = inputFlags[0];
    }

    private static void clearKeyBits(int mask) {
        inputFlags[4] &= ~mask;
    }

    /**
     * With the countdown at 0, the next update with no key from the mask held clears index 1 at
     * once.
     */
    public static final void resetRepeatTimer() {
        inputFlags[2] = 0;
    }

    private static final int keyCodeToMask(int i) {
        switch (i) {
            case -1:
                return 1 << 0;
            case -2:
                return 1 << 1;
            case -3:
                return 1 << 2;
            case -4:
                return 1 << 3;
            case -5:
                return 1 << 4;
            case -6:
                return 1 << 5;
            // Codes -7, -8 and -11 share bit 6, so they cannot be told apart.
            case -7:
                return 1 << 6;
            case -8:
                return 1 << 6;
            case -11:
                return 1 << 6;
            case 48:
                return 1 << 7;
            case 49:
                return 1 << 8;
            case 50:
                return 1 << 9;
            case 51:
                return 1 << 10;
            case 52:
                return 1 << 11;
            case 53:
                return 1 << 12;
            case 54:
                return 1 << 13;
            case 55:
                return 1 << 14;
            case 56:
                return 1 << 15;
            case 57:
                return 1 << 16;
            case 35:
                return 1 << 17;
            case 42:
                return 1 << 18;
        }
        return 0;
    }

    public final void keyPressed(int i) {
        activeTab |= keyCodeToMask(i);
    }

    public final void keyReleased(int i) {
        activeTab &= ~keyCodeToMask(i);
    }

    public GameCanvas(MIDlet midlet_) {
        midlet = midlet_;
        String demoProperty;
        // A value of 2 keeps the URL and 1 clears it. Other values, or a non-numeric value, leave
        // the flag off. The flag is set before the demo-type property is parsed, so a bad
        // demo-type still leaves it set, with compactMode false.
        if ((demoProperty = midlet.getAppProperty("ms-demoMode")) != null) {
            statusText = midlet.getAppProperty("ms-demoUrl");
            if (statusText != null) {
                try {
                    int demoValue;
                    if ((demoValue = Integer.parseInt(demoProperty)) == 2) {
                        soundEnabled = true;
                    } else if (demoValue == 1) {
                        soundEnabled = true;
                        statusText = null;
                    }
                    String demoType;
                    compactMode = (demoType = midlet.getAppProperty("Glu-Demo-Type")) != null && Integer.parseInt(demoType) == 1;
                } catch (Throwable ignored) {
                }
            }
        }
        if (soundEnabled) {
            // Must run before activeIndex is dropped below. That array is not needed after
            // construction.
            int i = activeIndex.length;
            while (i-- > 0) {
                setItemLocked(activeIndex[i], true);
            }
            if (compactMode) {
                actionGroups[25][0] = 0;
                settings[0] = 0;
            } else {
                setItemField(2, 75);
            }
        }
        activeIndex = null;
        String upSellProperty;
        if ((upSellProperty = midlet.getAppProperty("ms-upSell")) != null) {
            labelText = midlet.getAppProperty("ms-upSellUrl");
            if (labelText != null) {
                try {
                    int upSellValue;
                    // Same rule as the demo property: 2 keeps the URL, 1 clears it, anything else
                    // leaves the flag off.
                    if ((upSellValue = Integer.parseInt(upSellProperty)) == 2) {
                        isDirty = true;
                    } else if (upSellValue == 1) {
                        isDirty = true;
                        labelText = null;
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        activeTab = 0;
        resetKeyState();
        baseTimer = 12;
        setState(63);
        this.setFullScreenMode(true);
    }

    public static final byte[] readBytes(int offset, int size) {
        skipStream(offset);
        final byte[] data = new byte[size];
        int readBytes = 0;
        // Keeps reading until size bytes have arrived, because one read may return fewer. A thrown
        // read is retried, not passed to the caller.
        while (readBytes != size) {
            try {
                readBytes += dataStream.read(data, readBytes, size - readBytes);
            } catch (Throwable t) {
            }
        }
        loadProgress += size;
        return data;
    }

    public static final void loadMainBuffer(int offset, int size) {
        // Drops the old buffer before allocating the new one, so both are never held at once.
        packedData = null;
        packedData = readBytes(offset, size);
    }

    private static void loadSecondBuffer(int offset, int size) {
        fileBuffer = null;
        fileBuffer = readBytes(offset, size);
    }

    public static final void releaseBuffers2() {
        closeStream();
        packedData = fileBuffer = null;
        crcTable = null;
    }

    public static final void closeStream() {
        if (dataStream != null) {
            try {
                dataStream.close();
            } catch (Exception ignored) {
            }
        }
        dataStream = null;
    }

    // Writes a CRC-32 of bytes 37..offset at offset, then decodes the whole buffer as an image.
    private static Image createCrcImage(int offset) {
        if (null == crcTable) {
            crcTable = new int[256];
            for (int n = 0; n != 256; n++) {
                int entry = n;
                for (int bit = 8; bit != 0; bit--) {
                    if (0 == (entry & 1)) {
                        entry = entry >>> 1;
                    } else {
                        entry = 0xedb88320 ^ entry >>> 1;
                    }
                }
                crcTable[n] = entry;
            }
        }
        // CRC-32 with the reflected polynomial 0xedb88320, preset to all ones and inverted at the
        // end, stored big-endian. In a PNG, byte 37 begins the type of the chunk after the header
        // chunk (8-byte signature + 25-byte header chunk + 4-byte length), and a chunk CRC covers
        // type and data.
        int value = -1;
        for (int pos = 37; pos != offset; pos++) {
            value = crcTable[(value ^ packedData[pos]) & 255] ^ value >>> 8;
        }
        value = ~value;
        packedData[offset] = (byte) (value >> 24);
        packedData[offset + 1] = (byte) (value >> 16);
        packedData[offset + 2] = (byte) (value >> 8);
        packedData[offset + 3] = (byte) value;
        return createImageSlice(0, packedData.length);
    }

    public static final Image createImageSlice(int offset, int length) {
        return Image.createImage(packedData, offset, length);
    }

    public static final void openResource(String str) {
        dataStream = getResourceStream(((Object) GameEngine.host).getClass(), str);
        loadProgress = 0;
    }

    /**
     * loadProgress is the stream position since openResource, so offsets are absolute within the
     * resource. Skipping only moves forward, so each read on one open stream must start at or
     * after the end of the previous one.
     */
    private static final void skipStream(int offset) {
        try {
            loadProgress += dataStream.skip(offset - loadProgress);
        } catch (Throwable ignored) {
        }
    }

    private static final void loadSpriteTable() {
        openResource("/o");
        loadMainBuffer(0, 23010);
        closeStream();
        buttonRects[0][2] |= 4096;
        buttonRects[1][2] |= 4096;
        int[] offsets = new int[32];
        int base = 0;
        int pos = 0;
        for (int slot = 0; slot < 32; slot++) {
            if (slot == 0) {
                pos = 0;
                base = buttonRects[0][0] + 116;
            } else if (slot == 16) {
                pos = 0;
                base = buttonRects[1][0] + 116;
            }
            // 16 big-endian shorts from bytes 116-147 of each of the two chosen records. Slots
            // 0-15 come from record 0 and slots 16-31 from record 1.
            offsets[slot] = ((packedData[base + pos++] & 255) << 8) | (packedData[base + pos++] & 255);
        }
        releaseBuffers2();
        Actor.data = new byte[44];
        int start = 32;
        int type0Count = 3 + MathUtil.randomInt(0, 3);
        int type2Count = 8 - type0Count;
        slots = new Actor[32];
        openResource("/p");
        loadMainBuffer(0, 30956);
        closeStream();
        // Fills slots from 31 down to 0. The check sees start before it is decremented, so the
        // counts reset once, between slot 16 and slot 15. Each half of 16 slots gets at most
        // type0Count kind-0 and type2Count kind-2 actors, 8 in all, and the rest are kind 1.
        do {
            if (start == 16) {
                type0Count = 3 + MathUtil.randomInt(0, 3);
                type2Count = 8 - type0Count;
            }
            --start;
            slots[start] = new Actor(start & 15);
            Actor entry = slots[start];
            int i = offsets[start];
            entry.index = start;
            // Three bytes give six 4-bit parts, with parts[0] the lowest nibble. The next byte
            // holds a size exponent in its high nibble (0x3_ gives 8) and mode in its low nibble.
            int bits = ((packedData[i++] & 255) << 16) | ((packedData[i++] & 255) << 8) | (packedData[i++] & 255);
            int k = 6;
            while (k-- > 0) {
                entry.parts[k] = (byte) (bits >> (k << 2) & 15);
            }
            entry.size = 1 << ((packedData[i] & 240) >> 4);
            entry.mode = packedData[i++] & 15;
            entry.flag = packedData[i++];
            try {
                int length = (((packedData[i] & 255) << 8) | (packedData[i + 1] & 255)) + 2;
                entry.label = new DataInputStream(new ByteArrayInputStream(packedData, i, length)).readUTF();
            } catch (Throwable ignored) {
            }
            int type0 = MathUtil.randomInt(0, 3);
            if (type0Count > 0 && type0 == 1) {
                entry.kind = 0;
                --type0Count;
            } else if (type2Count > 0 && type0 == 2) {
                entry.kind = 2;
                --type2Count;
            } else {
                entry.kind = 1;
            }
        } while (0 != start);
        if (gameState != 3) {
            assignSlots();
        }
        releaseBuffers2();
    }

    private static final void loadPalette() {
        // Picks 3 bits from the low nibble when the index is 0, or the high nibble when it is 1.
        // Each palette entry is 6 bytes (two RGB colours), so 48 bytes hold 8 entries. If both
        // sides would share an entry, the other nibble of the second record is used. For example,
        // 0x21 with index 0 gives offset 6, and on a clash offset 12.
        int firstOffset = (buttonRects[0][4] >> (coinsCollected << 2) & 7) * 6;
        int secondOffset;
        if ((secondOffset = (buttonRects[1][4] >> (enemiesDefeated << 2) & 7) * 6) == firstOffset) {
            secondOffset = (buttonRects[1][4] >> (1 - enemiesDefeated << 2) & 7) * 6;
        }
        // Reads from whatever stream is open. The caller must have opened the right resource and
        // not yet read past 15239.
        loadSecondBuffer(15239, 48);
        GameState.colors[0] = ((fileBuffer[firstOffset] & 255) << 16) | ((fileBuffer[firstOffset + 1] & 255) << 8) | (fileBuffer[firstOffset + 2] & 255);
        GameState.colors[1] = ((fileBuffer[firstOffset + 3] & 255) << 16) | ((fileBuffer[firstOffset + 4] & 255) << 8) | (fileBuffer[firstOffset + 5] & 255);
        GameState.colors[2] = ((fileBuffer[secondOffset] & 255) << 16) | ((fileBuffer[secondOffset + 1] & 255) << 8) | (fileBuffer[secondOffset + 2] & 255);
        GameState.colors[3] = ((fileBuffer[secondOffset + 3] & 255) << 16) | ((fileBuffer[secondOffset + 4] & 255) << 8) | (fileBuffer[secondOffset + 5] & 255);
    }

    public static final Image loadImage(int offset, int length) {
        loadMainBuffer(offset, length);
        return createImageSlice(0, length);
    }

    /**
     * Overwrites count bytes of packedData from dst, so packedData needs 4 more bytes after
     * dst+count for the CRC. The image is then built from all of packedData.
     */
    private static Image copyImage(int dst, int src, int count) {
        System.arraycopy(fileBuffer, src, packedData, dst, count);
        return createCrcImage(dst + count);
    }

    private static final byte[] openRecordBytes(String recordId) {
        byte[] data;
        if (recordId.equals("fkcp")) {
            data = new byte[9];
        } else if (recordId.equals("fgc")) {
            data = new byte[25];
        } else if (recordId.equals("fkc")) {
            data = new byte[25];
        } else if (recordId.equals("cnf")) {
            data = new byte[19];
        } else if (recordId.equals("cup")) {
            data = new byte[cupSize];
        } else if (recordId.equals("ml")) {
            data = new byte[mlSize];
        } else {
            data = new byte[defaultSize];
        }
        try {
            recordStore = RecordStore.openRecordStore(recordId, true);
            // Only record 1 is read. If that record is larger than the buffer, getRecord throws
            // and the zero-filled buffer is returned.
            if (recordStore.getNumRecords() > 0) {
                recordStore.getRecord(1, data, 0);
            } else if (recordId.equals("fgc")) {
                data = buildTable(true);
                saveRecord("fgc", data, 25);
            } else if (recordId.equals("fkc")) {
                data = buildTable(false);
                saveRecord("fkc", data, 25);
            } else {
                data = buildConfig();
                saveRecord("cnf", data, 19);
            }
            recordStore.closeRecordStore();
        } catch (Throwable ignored) {
        }
        return data;
    }

    /**
     * Each store holds one record: it is replaced when present, otherwise added as the first
     * record. Failures are dropped.
     */
    private static final void saveRecord(String recordId, byte[] data, int length) {
        try {
            recordStore = RecordStore.openRecordStore(recordId, true);
            if (recordStore.getNumRecords() > 0) {
                recordStore.setRecord(1, data, 0, length);
            } else {
                recordStore.addRecord(data, 0, length);
            }
            recordStore.closeRecordStore();
        } catch (Throwable ignored) {
        }
    }

    private static final void deleteRecord(String recordId) {
        try {
            RecordStore.deleteRecordStore(recordId);
        } catch (Throwable ignored) {
        }
    }

    private static final void loadNameTable() {
        openResource("/m");
        loadMainBuffer(0, 1409);
        closeStream();
        int pos = 0;
        cameraPos = new int[11];
        for (int i = 0; i < 11; i++) {
            cameraPos[i] = ((packedData[pos] & 255) << 8) | (packedData[pos + 1] & 255);
            pos += 2;
        }
        // 11 shorts use bytes 0-21, and the image runs from 22 for 1387 bytes, ending at 1409, the
        // buffer size. The shorts are offsets into the "/m" data read from 1409 onward.
        avatarImage = Image.createImage(packedData, 22, 1387);
        releaseBuffers2();
    }

    private static final void loadEmblem() {
        openResource("/n");
        cursorImage3 = loadImage(0, 3225);
        releaseBuffers2();
    }

    /**
     * Record layout: byte 0, a byte at 112 shifted left by 6, RGB at 113-115, a byte at 148, then
     * two length-prefixed UTF strings from 149. Bytes 1-33 and the 32 bytes at 116-147 are read
     * elsewhere.
     */
    private static final void readLevelEntry(int index, int offset) {
        buttonRects[index] = new int[5];
        buttonRects[index][0] = offset;
        buttonRects[index][1] = packedData[(offset + 0)] & 255;
        buttonRects[index][2] = (packedData[(offset + 112)] & 255) << 6;
        int colorPos = offset + 113;
        buttonRects[index][3] = ((packedData[colorPos] & 255) << 16) | ((packedData[(colorPos + 1)] & 255) << 8) | (packedData[(colorPos + 2)] & 255);
        buttonRects[index][4] = packedData[(offset + 148)] & 255;
        try {
            offset += 149;
            // The 2-byte big-endian length excludes itself, so 2 is added to hand readUTF its own
            // prefix. Bytes 00 05 give a 7-byte slice.
            int length = (((packedData[offset] & 255) << 8) | (packedData[(offset + 1)] & 255)) + 2;
            creditLines[index << 1] = new DataInputStream(new ByteArrayInputStream(packedData, offset, length)).readUTF();
            int next = offset + length;
            int nextLength = (((packedData[next] & 255) << 8) | (packedData[(next + 1)] & 255)) + 2;
            creditLines[(index << 1) + 1] = new DataInputStream(new ByteArrayInputStream(packedData, next, nextLength)).readUTF();
        } catch (Throwable ignored) {
        }
    }

    private static final void loadLevelStrings(int flag) {
        openResource("/m");
        loadMainBuffer(1409, 821);
        closeStream();
        // A table is one count byte followed by that many big-endian shorts. Each short is an
        // offset of a record in "/o", read from fileBuffer because packedData still holds "/m".
        checkpointIndex = packedData[cameraPos[flag]] & 255;
        String[] lines = new String[checkpointIndex << 1];
        int[] entries = new int[checkpointIndex * 5];
        int i = (cameraPos[flag]) + 1;
        int entryPos = 0;
        int lineIndex = 0;
        openResource("/o");
        loadSecondBuffer(0, 23010);
        closeStream();
        for (int n = 0; n < checkpointIndex; n++) {
            int entry = ((packedData[i] & 255) << 8) | (packedData[(i + 1)] & 255);
            i += 2;
            entries[entryPos++] = entry;
            entries[entryPos++] = fileBuffer[entry + 0] & 255;
            entries[entryPos++] = (fileBuffer[entry + 112] & 255) << 6;
            int colorPos = entry + 113;
            entries[entryPos++] = ((fileBuffer[colorPos] & 255) << 16) | ((fileBuffer[(colorPos + 1)] & 255) << 8) | (fileBuffer[(colorPos + 2)] & 255);
            entries[entryPos++] = fileBuffer[entry + 148] & 255;
            try {
                entry += 149;
                int length = (((fileBuffer[entry] & 255) << 8) | (fileBuffer[(entry + 1)] & 255)) + 2;
                lines[lineIndex << 1] = new DataInputStream(new ByteArrayInputStream(fileBuffer, entry, length)).readUTF();
                int next = entry + length;
                int nextLength = (((fileBuffer[next] & 255) << 8) | (fileBuffer[(next + 1)] & 255)) + 2;
                lines[(lineIndex << 1) + 1] = new DataInputStream(new ByteArrayInputStream(fileBuffer, next, nextLength)).readUTF();
            } catch (Throwable ignored) {
            }
            ++lineIndex;
        }
        releaseBuffers2();
        dialogLines = lines;
        checkpointData = entries;
    }

    private static final int[] loadSeedTable() {
        openResource("/m");
        loadMainBuffer(1409, 821);
        closeStream();
        checkpointIndex = packedData[cameraPos[0]] & 255;
        int i = cameraPos[0] + 1;
        openResource("/o");
        loadSecondBuffer(0, 23010);
        closeStream();
        int[] selected = new int[5];
        int[] picks = new int[5];
        for (int p = 0; p < 5; p++) {
            picks[p] = MathUtil.randomInt(0, checkpointIndex);
        }
        int s = 0;
        for (int o = 0; o < checkpointIndex; o++) {
            for (int p = 0; p < 5; p++) {
                if (picks[p] == o) {
                    selected[s++] = ((packedData[i] & 255) << 8) | (packedData[(i + 1)] & 255);
                    i += 2;
                }
            }
        }
        releaseBuffers2();
        return selected;
    }

    private static final void updateScoreMessage() {
        if (soundEnabled) {
            return;
        }
        int previousFlags = configFlags;
        String message = "";
        // Bit 2 of configFlags makes this fire once, when the current player leads. Messages are
        // '|'-separated segments.
        if ((configFlags & 2) == 0 && GameState.scores[GameState.currentPlayer] > GameState.scores[1 - GameState.currentPlayer]) {
            configFlags |= 2;
            String extended = new StringBuffer().append(message).append(strings[5]).append('|').toString();
            setItemLocked(74, false);
            setItemLocked(78, false);
            message = extended;
        }
        // When no message is pending, the current state is pushed and state 50 shows it. With
        // timestamp 0, state 54 is queued first so it follows 50. Later additions before it is
        // shown only append text.
        if (configFlags != previousFlags) {
            if (errorMessage == null) {
                if (timestamp == 0) {
                    pushState(nextState);
                    nextState = 54;
                }
                pushState(nextState);
                nextState = 50;
                messageOptions = 73;
                errorMessage = new StringBuffer().append(strings[4]).append('|').toString();
            }
            errorMessage = new StringBuffer().append(errorMessage).append(message).toString();
        }
    }

    private static final void updateWinState(boolean flag) {
        int previousFlags = configFlags;
        String message = "";
        if (flag) {
            boolean won;
            if (gameState != 7) {
                won = flags[0] == 0;
            } else if (cursorIndex != 3) {
                won = counters[0] == bitCount - 3;
            } else {
                won = counters[0] == bitCount;
            }
            if (won) {
                // Bit 1 makes the reward fire once, and only when settings[1] is 2. Unlike
                // updateScoreMessage, this replaces any pending text instead of appending.
                if ((configFlags & 1) == 0 && settings[1] == 2) {
                    configFlags |= 1;
                    setItemField(13, 4);
                    message = new StringBuffer().append(message).append(strings[6]).append('|').toString();
                }
                messageOptions = 73;
            }
        } else if (elapsedTicks == bitCount && gameState == 8) {
            if (!flagX && (flags[0] == 0 || flags[1] == 0)) {
                demoMode = true;
                messageOptions = 73;
                pushState(nextState);
                nextState = 49;
            } else if (flagX && (flags[9] == 0 || flags[8] == 0)) {
                demoMode = true;
                messageOptions = 321;
                pushState(nextState);
                nextState = 49;
            }
        }
        if (configFlags != previousFlags) {
            errorMessage = new StringBuffer().append(strings[4]).append('|').append(message).toString();
        }
    }

    /**
     * Skips the count byte at offset, then reads short number index. Index 2 reads bytes offset+5
     * and offset+6.
     */
    private static final int readShortAt(int offset, int index) {
        int pos = offset + 1 + (index << 1);
        return ((packedData[pos++] & 255) << 8) | (packedData[pos] & 255);
    }

    /**
     * Offsets within "/k" rise (3083, 3267, 9326) so the forward-only skip can reach each of them.
     * Skipping the optional banner still reaches 9326.
     */
    private static final void loadHudImages() {
        descriptions = loadStringTable('x', 14);
        descTable = loadStringTable('y', 34);
        loadNameTable();
        openResource("/k");
        logoImage = loadImage(3083, 184);
        if (soundEnabled) {
            bannerImage = loadImage(3267, 89);
        }
        arrowImage3 = loadImage(9326, 720);
        releaseBuffers2();
    }

    private static final void loadMenuImages(boolean flag) {
        if (flag) {
            loadPackedData();
        }
        openResource("/l");
        // The five slices are back to back: 0+112=112, 112+149=261, 261+178=439, 439+200=639.
        arrowImage = loadImage(0, 112);
        if (flag) {
            arrowImage2 = loadImage(112, 149);
            badgeImage = loadImage(261, 178);
            bannerImage3 = loadImage(439, 200);
            bannerImage2 = loadImage(639, 171);
        }
        releaseBuffers2();
    }

    private static final void resetGame(boolean flag) {
        GameState.resetSession();
        loadMenuImages(flag);
        if (flag) {
            cursorYs = buildCurve(0);
            colorTable2 = buildCurve(1);
        }
        baseTimer = 12;
    }

    /**
     * Runs only while slots is null. Slots are filled at the end, so a second call does nothing.
     */
    private static final void initGameIfNeeded() {
        if (slots == null) {
            coinsCollected = 0;
            enemiesDefeated = 1;
            if (currentItem == -1) {
                openResource("/m");
                loadMainBuffer(1409, 821);
                int group = MathUtil.randomInt(0, 2) == 0 ? 0 : 6;
                int tableOffset = cameraPos[group];
                int firstPick = MathUtil.randomInt(0, packedData[tableOffset] & 255);
                int firstEntry = readShortAt(tableOffset, firstPick);
                int entryCount = packedData[tableOffset] & 255;
                int secondPick;
                // Draws until it differs from the first pick, so the table must hold at least 2
                // entries or this never ends.
                while ((secondPick = MathUtil.randomInt(0, entryCount)) == firstPick) {
                }
                int secondEntry = readShortAt(tableOffset, secondPick);
                releaseBuffers2();
                openResource("/o");
                loadMainBuffer(0, 23010);
                closeStream();
                readLevelEntry(0, firstEntry);
                readLevelEntry(1, secondEntry);
                int firstStats = firstEntry + 1;
                int secondStats = secondEntry + 1;
                int altStats = secondStats + 33;
                int primaryDiff = 0;
                int altDiff = 0;
                // Compares the 33 bytes after byte 0 of the first record with the same bytes of
                // the second record and with the 33 that follow them. 2112 is 33×64. The second
                // set wins only if it is closer and its total stays under that.
                for (int k = 0; 33 != k; k++) {
                    int value = packedData[firstStats + k] & 255;
                    primaryDiff += MathUtil.absValue(value - (packedData[secondStats + k] & 255));
                    altDiff += MathUtil.absValue(value - (packedData[altStats + k] & 255));
                }
                if (altDiff < 2112 && altDiff < primaryDiff) {
                    enemiesDefeated = 0;
                }
                releaseBuffers2();
                loadEmblem();
                boardImage = createFramedImage(cursorImage3, buttonRects[0][1], 17, 11, 9);
                settings[5] = MathUtil.randomInt(0, 5);
            } else {
                loadEmblem();
            }
            imgMap = createFramedImage(cursorImage3, buttonRects[1][1], 17, 11, 9);
            // Both frames are cut from the emblem by now, so the source image is released. Both
            // branches therefore reload it first.
            cursorImage3 = null;
            loadSpriteTable();
        }
    }
}
