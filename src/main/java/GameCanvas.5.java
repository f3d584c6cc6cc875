import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class GameCanvas extends Canvas implements Runnable {

    public static final int screenWidth;

    public static final int screenHeight;

    private static final int[] primaryWords;

    private static final int[] secondaryWords;

    private static final int[] altMenuPairs;

    private static final int[] cursorYs;

    private static final int headerSize;

    public static final int[] settings;

    public static final short[][] actionGroups;

    public static int activeTab;

    private static MIDlet midlet;

    public static Graphics graphics;

    private static boolean soundEnabled;

    private static boolean compactMode;

    private static boolean isDirty;

    private static Image arrowImage2;

    private static Image arrowImage3;

    private static Image buttonImage;

    private static Image buttonImage2;

    private static Image frameImage;

    private static InputStream dataStream;

    public static byte[] packedData;

    public static RecordStore recordStore;

    private static int configFlags;

    private static byte musicVolume;

    private static short checksum;

    public static final int[][] keyTable;

    private static byte flagBits;

    private static byte gameMode;

    private static byte difficulty;

    private static int cupSize;

    private static int defaultSize;

    private static int mlSize;

    private static int[] cameraPos;

    private static int cursorIndex;

    private static int elapsedTicks;

    private static int bitCount;

    private static int comboCount;

    private static int cursorLimit;

    private static int ammo;

    private static int[] iconIndexes;

    private static int bossHealth;

    private static short[] counters;

    private static byte[] flags;

    private static byte[] effectData;

    private static int pageCount;

    private static boolean hasHint;

    private static boolean finished;

    private static int columnCount;

    private static int[] backIndex;

    private static boolean flagX;

    private static boolean demoMode;

    private static int[] columnOffsets;

    private static int pendingRound;

    public static int gameState;

    private static String[] dialogLines;

    private static int[] highScores;

    private static final void loadConfig() {
        int versionHash = midlet.getAppProperty("MIDlet-Version").hashCode();
        byte[] data = openRecordBytes("cnf");
        // a config written by another application version invalidates all stored data
        if (versionHash != ((data[0] & 0xff) << 24) + ((data[1] & 0xff) << 16) + ((data[2] & 0xff) << 8)
                + (data[3] & 0xff)) {
            deleteTables();
            resetRecords(true);
            return;
        }
        // The byte layout must match buildConfig: 19 bytes, with multi-byte values big-endian.
        musicVolume = data[4];
        settings[9] = data[5];
        // Byte 6 packs settings[3] in bit 1, settings[1] in bits 2-3 and settings[0] in bits 4-5.
        settings[3] = data[6] >> 1 & 1;
        settings[1] = data[6] >> 2 & 3;
        settings[0] = data[6] >> 4 & 3;
        gameMode = data[7];
        configFlags = data[8] & 0xff;
        flagBits = data[9];
        cupSize = ((data[10] & 0xff) << 8) + (data[11] & 0xff);
        defaultSize = ((data[12] & 0xff) << 8) + (data[13] & 0xff);
        mlSize = ((data[14] & 0xff) << 8) + (data[15] & 0xff);
        checksum = (short) (((data[16] & 0xff) << 8) + (data[17] & 0xff));
        difficulty = (byte) (data[18] & 0xff);
        if (!soundEnabled) {
            if ((configFlags & 1) != 0) {
                setOption(13, 4);
            }
            if ((configFlags & 2) != 0) {
                setItemEnabled(74, false);
                setItemEnabled(78, false);
            }
        }
    }

    private static final byte[] buildConfig() {
        int versionHash = midlet.getAppProperty("MIDlet-Version").hashCode();
        byte[] data = new byte[19];
        data[0] = (byte) ((versionHash & ~0xffffff) >> 24);
        data[1] = (byte) ((versionHash & 0xff0000) >> 16);
        data[2] = (byte) ((versionHash & 0xff00) >> 8);
        data[3] = (byte) (versionHash & 0xff);
        data[4] = musicVolume;
        data[5] = (byte) settings[9];
        // settings[3] must be 0 or 1, and settings[1] and settings[0] 0 to 3, or the fields spill
        // into each other.
        data[6] = (byte) ((settings[3] << 1) + (settings[1] << 2) + (settings[0] << 4));
        data[7] = gameMode;
        data[8] = (byte) (configFlags & 0xff);
        data[9] = flagBits;
        // Sizes and checksum are kept as 16 bits, so larger values lose their high bits.
        data[10] = (byte) ((cupSize & 0xff00) >> 8);
        data[11] = (byte) (cupSize & 0xff);
        data[12] = (byte) ((defaultSize & 0xff00) >> 8);
        data[13] = (byte) (defaultSize & 0xff);
        data[14] = (byte) ((mlSize & 0xff00) >> 8);
        data[15] = (byte) (mlSize & 0xff);
        data[16] = (byte) ((checksum & 0xff00) >> 8);
        data[17] = (byte) (checksum & 0xff);
        data[18] = difficulty;
        return data;
    }

    private static final void saveConfig() {
        saveRecord("cnf", buildConfig(), 19);
    }

    /**
     * Five rows of five bytes each: the row number, a 16-bit seed, and a 16-bit word from
     * primaryWords or secondaryWords. loadTable reads each row back as three ints.
     */
    private static final byte[] buildTable(boolean primary) {
        byte[] data = new byte[25];
        int[] seeds = loadSeedTable();
        int pos = 0;
        for (int row = 0; row < 5; row++) {
            data[pos + 0] = (byte) row;
            data[pos + 1] = (byte) ((seeds[row] & 0xff00) >> 8);
            data[pos + 2] = (byte) (seeds[row] & 0xff);
            if (primary) {
                data[pos + 3] = (byte) ((primaryWords[row] & 0xff00) >> 8);
                data[pos + 4] = (byte) (primaryWords[row] & 0xff);
            } else {
                data[pos + 3] = (byte) ((secondaryWords[row] & 0xff00) >> 8);
                data[pos + 4] = (byte) (secondaryWords[row] & 0xff);
            }
            pos += 5;
        }
        return data;
    }

    private static final void loadTable(boolean primary) {
        byte[] data;
        if (primary) {
            data = openRecordBytes("fgc");
        } else {
            data = openRecordBytes("fkc");
        }
        highScores = new int[15];
        int target = 0;
        for (int source = 0; source < 25; source += 5) {
            highScores[target + 0] = data[source + 0];
            highScores[target + 1] = ((data[source + 1] & 0xff) << 8) + (data[source + 2] & 0xff);
            highScores[target + 2] = ((data[source + 3] & 0xff) << 8) + (data[source + 4] & 0xff);
            target += 3;
        }
    }

    private static final void clearTable() {
        highScores = null;
    }

    private static final void saveTables() {
        difficulty = 0;
        saveRecord("fgc", buildTable(true), 25);
        saveRecord("fkc", buildTable(false), 25);
    }

    private static final void deleteTables() {
        difficulty = 0;
        deleteRecord("fgc");
        deleteRecord("fkc");
    }

    private static final void setupMode() {
        finished = false;
        pageCount = 0;
        int teamCount;
        int counterSize;
        // In gameState 7, up to three elapsed rounds are a group stage with 8 counters per team.
        // Later rounds are knock-out with half the teams and 2 counters each. Example: 32 teams in
        // groups need 256 counters, and 16 teams in the knock-out need 32.
        if (gameState == 7) {
            int shift;
            if (cursorIndex != 3) {
                if (cursorIndex == 4) {
                    teamCount = 16;
                    bitCount = 6;
                    columnCount = 2;
                } else {
                    teamCount = 32;
                    bitCount = 7;
                    columnCount = 3;
                }
                if (elapsedTicks > 3) {
                    shift = 1;
                    teamCount >>= 1;
                    hasHint = false;
                    settings[4] = 0;
                } else {
                    shift = 3;
                    hasHint = true;
                    // flags starts as the identity order, with team i in place i.
                    flags = new byte[teamCount];
                    int index = teamCount;
                    while (index-- > 0) {
                        flags[index] = (byte) index;
                    }
                    settings[4] = 1;
                }
            } else {
                shift = 1;
                teamCount = 16;
                bitCount = 4;
                columnCount = 3;
                hasHint = false;
                settings[4] = 0;
            }
            counterSize = teamCount << shift;
        } else {
            if (gameState == 8) {
                teamCount = 16;
                counterSize = 128;
                bitCount = 15;
                flagX = false;
                backIndex = new int[16];
                flags = new byte[16];
                int index = 16;
                while (index-- > 0) {
                    flags[index] = (byte) index;
                }
                demoMode = false;
            } else {
                teamCount = 32;
                counterSize = 256;
                bitCount = 31;
                flags = new byte[32];
                int index = 32;
                while (index-- > 0) {
                    flags[index] = (byte) index;
                }
            }
            hasHint = false;
            columnCount = 0;
            settings[4] = 1;
        }
        // From here on bossHealth is the team count, and iconIndexes keeps three ints per team.
        iconIndexes = new int[teamCount * 3];
        counters = new short[counterSize];
        bossHealth = teamCount;
    }

    /**
     * Dropping these references lets the arrays be garbage-collected.
     */
    private static final void releaseBuffers() {
        iconIndexes = null;
        counters = null;
        flags = null;
        backIndex = null;
        columnOffsets = null;
    }

    private static final void loadLevel() {
        openResource("/m");
        loadMainBuffer(1409, 821);
        closeStream();
        int tableIndex;
        if (cursorIndex != 2 && cursorIndex != 3) {
            if (cursorIndex == 4) {
                tableIndex = 8;
            } else {
                tableIndex = 0;
            }
        } else {
            tableIndex = 6;
        }
        // cursorIndex 2 or 3 uses table 6, 4 uses table 8, and all others use table 0. cameraPos
        // gives the offset of a count byte in the /m data, followed by 16-bit big-endian entries.
        int pos = cameraPos[tableIndex] + 1;
        int poolSize;
        int[] pool;
        if (settings[6] == 0) {
            pool = new int[poolSize = packedData[cameraPos[tableIndex]] & 0xff];
            for (int index = 0; index < poolSize; index++) {
                pool[index] = (packedData[pos++] & 0xff) << 8 | packedData[pos++] & 0xff;
            }
            if (gameState == 8) {
                int slot = bossHealth;
                while (slot-- > 0) {
                    int pick;
                    int entry;
                    // This loop only ends when it finds an unused entry other than the player's
                    // team. In gameState 8 the pool must therefore hold bossHealth such entries
                    // for backIndex plus bossHealth-1 more for the draw below, or it never
                    // returns.
                    do {
                        pick = Randomizer.nextInt(0, poolSize);
                    } while ((entry = pool[pick]) == -1 || entry == iconIndexes[0]);
                    backIndex[slot] = entry;
                    pool[pick] = -1;
                }
            }
        } else {
            int available = packedData[cameraPos[tableIndex]] & 0xff;
            int needed;
            if (gameState == 8) {
                needed = bossHealth << 1;
            } else {
                needed = bossHealth;
            }
            pool = new int[poolSize = bossHealth - 1];
            // When the table holds more entries than needed, reading starts after the first list
            // of available entries. Table 6 always reads from the first list.
            if (available > needed && tableIndex != 6) {
                pos += available << 1;
            }
            // This reads needed-1 entries because slot 0 is the player's team. In gameState 8 the
            // first bossHealth entries go to backIndex and the remaining bossHealth-1 go into
            // pool.
            for (int index = 0; index < needed - 1; index++) {
                int entry;
                // skip the player's own team
                while ((entry = (packedData[pos++] & 0xff) << 8 | packedData[pos++] & 0xff) == iconIndexes[0]) {}
                if (gameState != 8) {
                    pool[index] = entry;
                } else if (index < bossHealth) {
                    backIndex[index] = entry;
                } else {
                    pool[index - bossHealth] = entry;
                }
            }
        }
        // pool holds only offsets copied out of the /m data. From here on they are used as offsets
        // into the /o data loaded now.
        openResource("/o");
        loadMainBuffer(0, 23010);
        closeStream();
        int slot = bossHealth;
        // Slot 0 stays the player's team. Slots 1 to bossHealth-1 get random picks from the pool,
        // and each pick is used once.
        while (slot-- > 1) {
            int pick;
            int entry;
            do {
                pick = Randomizer.nextInt(0, poolSize);
            } while ((entry = pool[pick]) == -1 || entry == iconIndexes[0]);
            // Each team takes three ints in iconIndexes: its /o offset, the byte at that offset,
            // and the 24-bit value at offset+113.
            iconIndexes[slot * 3] = entry;
            iconIndexes[slot * 3 + 1] = packedData[entry] & 0xff;
            iconIndexes[slot * 3 + 2] = (packedData[entry + 113] & 0xff) << 16
                    | (packedData[entry + 113 + 1] & 0xff) << 8 | packedData[entry + 113 + 2] & 0xff;
            dialogLines[slot] = readString(entry);
            pool[pick] = -1;
        }
        releaseData();
    }

    private static final int getLayerOffset() {
        switch (cursorIndex) {
            case 1:
                return 0;
            case 4:
                return 8;
            default:
                return -1;
        }
    }

    private static final String readString(int entry) {
        try {
            // A team's text starts at offset 149 of its entry. readUTF consumes the two-byte
            // length itself, hence the +2 in the span. Any failure yields null.
            int pos = entry + 149;
            // skip the first length-prefixed string, read the one after it
            int textPos = pos + (((packedData[pos] & 0xff) << 8 | packedData[pos + 1] & 0xff) + 2);
            int length = ((packedData[textPos] & 0xff) << 8 | packedData[textPos + 1] & 0xff) + 2;
            return DataInputStream.readUTF(new DataInputStream(new ByteArrayInputStream(packedData, textPos, length)));
        } catch (Throwable e) {
            return null;
        }
    }

    private static final void loadStrings() {
        openResource("/o");
        loadMainBuffer(0, 23010);
        closeStream();
        dialogLines = new String[bossHealth];
        for (int index = 0; index < bossHealth; index++) {
            dialogLines[index] = readString(iconIndexes[index * 3]);
        }
        releaseData();
    }

    private static final int[] encodeMatch(int home, int away) {
        int homeRatings = iconIndexes[home * 3 + 2];
        int awayRatings = iconIndexes[away * 3 + 2];
        int homeSum = 0;
        int awaySum = 0;
        for (int nibble = 0; nibble < 5; nibble++) {
            // Only the low five nibbles of the 24-bit value count. Each adds 0 to 15, so a sum
            // lies between 0 and 75.
            homeSum += homeRatings >> (nibble << 2) & 0xf;
            awaySum += awayRatings >> (nibble << 2) & 0xf;
        }
        // Example: sums of 40 and 20 give weights of 40960 and 20480, and a draw weight of 30720
        // where draws are allowed.
        int homeWeight = homeSum << 10;
        int awayWeight = awaySum << 10;
        int bonus;
        if (Randomizer.nextInt(0, 6) == 5) {
            bonus = Randomizer.nextInt(0, 3);
        } else {
            bonus = 0;
        }
        int drawWeight;
        // Draws are ruled out outside gameState 6 and 8 when cursorIndex is 3 or elapsedTicks is 3
        // or more. Otherwise a draw gets half the combined weight.
        if (gameState != 6 && gameState != 8 && (cursorIndex == 3 || elapsedTicks >= 3)) {
            drawWeight = 0;
        } else {
            drawWeight = homeWeight + awayWeight >> 1;
        }
        int roll;
        int awayGoals;
        int homeGoals;
        if ((roll = Randomizer.nextInt(0, homeWeight + awayWeight + drawWeight)) < homeWeight) {
            awayGoals = Randomizer.nextInt(0, 2);
            // The winner scores one more than the loser plus a random extra, so a decided match is
            // never level. bonus only widens that margin.
            homeGoals = 1 + awayGoals + Randomizer.nextInt(0, 3 - awayGoals + bonus);
        } else if (roll < homeWeight + awayWeight) {
            homeGoals = Randomizer.nextInt(0, 2);
            awayGoals = 1 + homeGoals + Randomizer.nextInt(0, 3 - homeGoals + bonus);
        } else {
            awayGoals = homeGoals = Randomizer.nextInt(0, 2);
        }
        // result holds home goals and away goals first. Each side's goals are then spread at
        // random over three counters: 2 to 4 for home, 5 to 7 for away.
        int[] result = new int[8];
        result[0] = homeGoals;
        result[1] = awayGoals;
        if (homeGoals != 0) {
            int goal = homeGoals;
            while (goal-- > 0) {
                result[2 + Randomizer.nextInt(0, 3)]++;
            }
        }
        if (awayGoals != 0) {
            int goal = awayGoals;
            while (goal-- > 0) {
                result[5 + Randomizer.nextInt(0, 3)]++;
            }
        }
        return result;
    }

    private static final void sortByScore(int from, int to) {
        int used = 0;
        // This is a selection sort into flags[from..to), ranked by points, then goal difference,
        // then goals scored. On a full tie the lowest team index wins. The used mask is an int, so
        // team indexes must stay below 32.
        for (int slot = from; to != slot; slot++) {
            // Points start at -1, so the first unused team always becomes the candidate.
            short bestPoints = -1;
            short bestDifference = -128;
            short bestGoals = -1;
            int best = -1;
            for (int team = from; to != team; team++) {
                if ((used & 1 << team) == 0) {
                    // This reads the eight-counter layout that updateScores writes.
                    int base = team << 3;
                    short points = counters[base];
                    short difference = counters[base + 6];
                    short goals = counters[base + 4];
                    if (points > bestPoints) {
                        bestPoints = points;
                        bestDifference = difference;
                        bestGoals = goals;
                        best = team;
                    } else if (points == bestPoints) {
                        bestPoints = points;
                        if (difference > bestDifference) {
                            bestDifference = difference;
                            bestGoals = goals;
                            best = team;
                        } else if (difference == bestDifference) {
                            bestDifference = difference;
                            if (goals > bestGoals) {
                                bestGoals = goals;
                                bestPoints = points;
                                best = team;
                            }
                        }
                    }
                }
            }
            flags[slot] = (byte) best;
            used |= 1 << best;
        }
    }

    private static final void decodeBoard() {
        // effectData holds pairs of team indexes. Pair 0 is the player's match, scored from
        // Match.score with the player as team 0. Pairs 1 to pageCount-1 are simulated.
        updateScores(0, effectData[1] << 3, (short) Match.score[0], (short) Match.score[1]);
        buildUnitList();
        for (int pairing = 1; pageCount != pairing; pairing++) {
            byte home = effectData[pairing << 1];
            byte away = effectData[(pairing << 1) + 1];
            int[] result = encodeMatch(home, away);
            updateScores(home << 3, away << 3, (short) result[0], (short) result[1]);
            addEdgeCost(result, home, away);
        }
        if (!hasHint) {
            sortByScore(0, bossHealth);
        } else {
            // In group mode each block of four teams is ranked on its own.
            int groupCount = bossHealth >> 2;
            for (int group = 0; groupCount != group; group++) {
                int start;
                sortByScore(start = group << 2, start + 4);
            }
            // With elapsedTicks at 2, if neither of group 0's top two places is team 0, finished
            // is set and elapsedTicks no longer advances.
            if (elapsedTicks == 2 && flags[0] != 0 && flags[1] != 0) {
                finished = true;
            }
        }
        if (!finished) {
            elapsedTicks++;
        }
        commitBoard();
        compactUnits(false);
    }

    /**
     * home and away are counter bases (team << 3), not team indexes. Each team has eight counters:
     * 0 points, 1 wins, 2 draws, 3 losses, 4 goals for, 5 goals against, 6 difference, 7 goals in
     * the latest match. A win is worth 3 points and a draw 1.
     */
    private static final void updateScores(int home, int away, short homeGoals, short awayGoals) {
        counters[home + 7] = homeGoals;
        counters[away + 7] = awayGoals;
        counters[home + 4] += homeGoals;
        counters[home + 5] += awayGoals;
        counters[home + 6] += homeGoals;
        counters[home + 6] -= awayGoals;
        counters[away + 4] += awayGoals;
        counters[away + 5] += homeGoals;
        counters[away + 6] += awayGoals;
        counters[away + 6] -= homeGoals;
        if (homeGoals > awayGoals) {
            counters[home + 1]++;
            counters[home + 0] += 3;
            counters[away + 3]++;
            return;
        }
        if (awayGoals > homeGoals) {
            counters[away + 1]++;
            counters[away + 0] += 3;
            counters[home + 3]++;
            return;
        }
        counters[away + 2]++;
        counters[away + 0]++;
        counters[home + 2]++;
        counters[home + 0]++;
    }

    private static final void saveState() {
        int extraCount;
        if (columnOffsets == null) {
            extraCount = 0;
        } else {
            extraCount = columnOffsets.length;
        }
        // loadState reads this layout back in the same order. Byte 0 holds cursorIndex in the high
        // nibble and settings[1] in the low nibble, and byte 1 holds elapsedTicks. Then come a
        // marker byte for cups, two bytes per team, the mode block, a count byte and four bytes
        // per column offset. Example: a 32-team group cup with no offsets takes 2 + 64 + 1 + 1 +
        // 192 = 260 bytes.
        int baseSize = 2 + (bossHealth << 1) + 1 + (extraCount << 2);
        int size;
        int flagBit;
        String recordName;
        if (gameState == 7) {
            if (hasHint) {
                size = baseSize + (1 + bossHealth * 6);
            } else {
                size = baseSize + (1 + bossHealth);
            }
            flagBit = 2;
            recordName = "cup";
        } else if (gameState == 6) {
            size = baseSize + bossHealth * 6;
            flagBit = 1;
            recordName = "lg";
        } else {
            // The gameState 8 block holds two bytes of backIndex and six bytes of slot data per
            // team, plus the flagX byte: 8 per team plus 1.
            size = baseSize + ((bossHealth << 3) + 1);
            flagBit = 4;
            recordName = "ml";
        }
        byte[] data = new byte[size];
        int pos = 0;
        data[pos++] = (byte) (((cursorIndex & 0xf) << 4) + settings[1]);
        data[pos++] = (byte) elapsedTicks;
        if (gameState == 7) {
            if (hasHint) {
                data[pos++] = 15;
            } else {
                data[pos++] = 0;
            }
        }
        for (int team = 0; bossHealth != team; team++) {
            data[pos++] = (byte) ((iconIndexes[team * 3] & 0xff00) >> 8);
            data[pos++] = (byte) (iconIndexes[team * 3] & 0xff);
        }
        int end;
        if (gameState == 7) {
            end = writeWeights(data, pos);
            // The record size is kept in the config, which saveConfig writes right after the
            // record.
            cupSize = size;
        } else if (gameState == 6) {
            end = writeSlotParams(data, pos);
            defaultSize = size;
        } else {
            end = writeState(data, pos);
            mlSize = size;
        }
        // extraCount is stored in one byte, so more than 255 offsets would not survive a reload.
        data[end++] = (byte) extraCount;
        for (int index = 0; extraCount != index; index++) {
            data[end++] = (byte) ((columnOffsets[index] & ~0xffffff) >> 24);
            data[end++] = (byte) ((columnOffsets[index] & 0xff0000) >> 16);
            data[end++] = (byte) ((columnOffsets[index] & 0xff00) >> 8);
            data[end++] = (byte) (columnOffsets[index] & 0xff);
        }
        // flagBits marks which saves exist: 1 for league, 2 for cup, 4 for the gameState 8 save.
        // resetRecords clears the same bits.
        flagBits |= flagBit;
        saveRecord(recordName, data, size);
        saveConfig();
    }

    private static final void resetRecords(boolean all) {
        if (gameState == 7 || all) {
            flagBits &= ~2;
            cupSize = 0;
            deleteRecord("cup");
        }
        if (gameState == 6 || all) {
            flagBits &= ~1;
            defaultSize = 0;
            deleteRecord("lg");
        }
        if (gameState == 8 || all) {
            flagBits &= ~4;
            mlSize = 0;
            deleteRecord("ml");
        }
        saveConfig();
    }

    private static final void loadHeader() {
        byte[] data;
        if (gameState == 7) {
            data = openRecordBytes("cup");
        } else if (gameState == 6) {
            data = openRecordBytes("lg");
        } else {
            data = openRecordBytes("ml");
        }
        // This reads only the header, without setupMode. cursorLimit and comboCount receive the
        // saved cursorIndex and settings[1].
        cursorLimit = (byte) ((data[0] & 0xf0) >> 4);
        comboCount = data[0] & 0xf;
        elapsedTicks = data[1] & 0xff;
        if (gameState == 7) {
            hasHint = data[2] == 15;
            switch (cursorLimit) {
                case 1:
                    ammo = 82;
                    return;
                case 2:
                    ammo = 78;
                    return;
                case 3:
                    ammo = 79;
                    return;
                default:
                    ammo = 81;
                    return;
            }
        }
        if (cursorLimit == 1) {
            if (gameState == 6) {
                ammo = 234;
                return;
            }
            ammo = 289;
            return;
        }
        if (gameState == 6) {
            ammo = 54;
            return;
        }
        ammo = 287;
    }

    private static final void loadState() {
        int pos = 0;
        byte[] data;
        if (gameState == 7) {
            data = openRecordBytes("cup");
        } else if (gameState == 6) {
            data = openRecordBytes("lg");
        } else {
            data = openRecordBytes("ml");
        }
        // cursorIndex and elapsedTicks must be restored before setupMode, which sizes every array
        // from them. For cups, the marker byte read next then replaces the hasHint that setupMode
        // derived.
        cursorIndex = (data[0] & 0xf0) >> 4;
        settings[1] = data[pos++] & 0xf;
        elapsedTicks = data[pos++] & 0xff;
        setupMode();
        if (gameState == 7) {
            hasHint = data[pos++] == 15;
        }
        openResource("/o");
        loadMainBuffer(0, 23010);
        closeStream();
        dialogLines = new String[bossHealth];
        for (int team = 0; bossHealth != team; team++) {
            int entry = (data[pos++] & 0xff) << 8 | data[pos++] & 0xff;
            iconIndexes[team * 3] = entry;
            iconIndexes[team * 3 + 1] = packedData[entry] & 0xff;
            iconIndexes[team * 3 + 2] = (packedData[entry + 113] & 0xff) << 16
                    | (packedData[entry + 113 + 1] & 0xff) << 8 | packedData[entry + 113 + 2] & 0xff;
            dialogLines[team] = readString(entry);
        }
        readLevelEntry(0, iconIndexes[0]);
        releaseData();
        if (gameState == 7) {
            if (!hasHint) {
                // A knock-out cup keeps one byte per team, stored at every second counter.
                for (int team = 0; bossHealth != team; team++) {
                    counters[team << 1] = (short) (data[pos++] & 0xff);
                }
            } else {
                pos = readSlotParams(data, pos);
            }
        } else {
            if (gameState != 6) {
                for (int team = 0; bossHealth != team; team++) {
                    backIndex[team] = (data[pos++] & 0xff) << 8 | data[pos++] & 0xff;
                }
                if (data[pos++] == 15) {
                    flagX = true;
                }
            }
            pos = readSlotParams(data, pos);
        }
        int extraCount;
        if ((extraCount = data[pos++] & 0xff) != 0) {
            columnOffsets = new int[extraCount];
            for (int index = 0; extraCount != index; index++) {
                columnOffsets[index] = (data[pos++] & 0xff) << 24 | (data[pos++] & 0xff) << 16
                        | (data[pos++] & 0xff) << 8 | data[pos++] & 0xff;
            }
        }
        // Table order lives in flags and is not saved, so it is rebuilt from the restored
        // counters.
        if (gameState == 7 && hasHint) {
            int groupCount = bossHealth >> 2;
            for (int group = 0; groupCount != group; group++) {
                int start;
                sortByScore(start = group << 2, start + 4);
            }
            return;
        }
        if (gameState == 6 || gameState == 8) {
            sortByScore(0, bossHealth);
        }
    }

    private static final void drawFrame(int x, int y, int anchor) {
        // The anchor bits follow Graphics: RIGHT and BOTTOM shift by the full 176x108 size,
        // HCENTER and VCENTER by half. Any other anchor puts the panel's top-left corner at x, y.
        if ((anchor & 8) != 0) x -= 176;
        else if ((anchor & 1) != 0) x -= 176 >> 1;
        if ((anchor & 32) != 0) y -= 108;
        else if ((anchor & 2) != 0) y -= 108 >> 1;
        graphics.setColor(2236962);
        graphics.fillRect(x, y, 176, 108);
        graphics.setColor(4473924);
        // Stripes are drawn on every second row, then 2-pixel bars at the top and bottom edges.
        for (int line = 0; line < 106; line += 2) graphics.fillRect(x, y + line, 176, 1);
        graphics.setColor(14535884);
        graphics.fillRect(x, y, 176, 2);
        graphics.fillRect(x, y + 108 - 2, 176, 2);
    }

    /**
     * count must be at least 2, or the first four bytes do not fit. Example: count 6 gives 12
     * bytes in three blocks of four.
     */
    private static final byte[] makeKeyTable(int count) {
        int pairCount = count >> 1;
        byte[] keys = new byte[count << 1];
        byte[] baseIndex = buildInterleavedIndex(2);
        System.arraycopy(baseIndex, 0, keys, 0, 4);
        // every further block of four repeats the first one, shifted by its offset
        for (int pair = 1; pairCount != pair; pair++) {
            for (int index = 0; 4 != index; index++) {
                keys[(pair << 2) + index] = (byte) (keys[index] + (pair << 2));
            }
        }
        return keys;
    }

}
