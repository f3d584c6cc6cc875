import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class GameCanvas extends Canvas implements Runnable {
    public static final int screenWidth;
    public static final int screenHeight;
    public static final int[] bitMasks;
    private static final int[] lookupTable;
    private static boolean isDirty;
    private static int cursorIndex;
    public static final int[] settings;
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
    private static int pendingCount;
    // Each entry: bits 0-19 team << 4 | player slot, bits 20-22 status, bits 23 and up goal count.
    private static int[] columnOffsets;
    private static boolean flagX;
    private static int[] backIndex;
    public static int gameState;
    public static int[][] buttonRects;
    private static String[] dialogLines;
    private static int lineCounter;
    private static String[] creditLines;
    public static int credits;
    public static String goalLabel;
    public static int bonusPoints;
    private static int cachedCount;
    public static byte[] glyphData;
    private static final int[] fontWidths;
    private static final boolean[] imageLoaded;
    private static final Image[] imageCache;
    private static final Image[] imgCharacters;
    public static String labelText;
    public static RecordStore recordStore;
    private static byte currentMode;
    public static Image boardImage;
    public static Image imgMap;
    public static byte[] packedData;
    public static int activeTab;
    public static Screen mainMenu;
    public static Screen bannerMenu;
    public static final byte[] bannerData;
    public static final byte[] bannerLayout;
    public static int kickOffset;
    public static int musicTrack;
    public static Actor[] actors;
    public static String statusText;
    public static Graphics graphics;
    public static String[] textLines;

    private static final int computeRoundSize() {
        int nAvailable;
        if (hasHint) {
            // League mode: every entry plays, giving half as many pairs as entries, and -1 is
            // returned in place of a block size.
            pageCount = bossHealth >> 1;
            return -1;
        }
        // Knockout size: with bitCount 4 and elapsedTicks 0, m is 3, so 8 pairs come from blocks
        // of 2 entries. Each later round halves pageCount and doubles the block. When cursorIndex
        // is not 3, the first three ticks are left out of the block size.
        int m = bitCount - elapsedTicks - 1;
        if (cursorIndex == 3) {
            nAvailable = 1 << (elapsedTicks + 1);
        } else {
            nAvailable = 1 << ((elapsedTicks - 3) + 1);
        }
        pageCount = (byte) (1 << m);
        return nAvailable;
    }

    private static final byte[] collectPairs(int nAvailable) {
        int pSize = pageCount << 1;
        byte[] pairs = new byte[pSize];
        int turn = cursorIndex != 3 ? elapsedTicks - 3 : elapsedTicks;
        int i = 0;
        int p = 0;
        // The loop ends only when exactly pSize entries have qualified, so the blocks scanned must
        // supply that many between them.
        while (pSize != p) {
            for (int k = 0; nAvailable != k; k++) {
                int u = i + k;
                // Before finished is set, only entries whose win count equals the round still
                // count. Once finished, every entry at or past the round qualifies.
                if ((!finished && counters[u << 1] == turn) || (finished && counters[u << 1] >= turn)) {
                    pairs[p++] = (byte) u;
                }

            }

            i += nAvailable;
        }

        return pairs;
    }

    private static final boolean bits() {
        int offs;
        if (flags[0] == 0) {
            offs = 0;
        } else if (flags[1] == 0) {
            offs = 1;
        } else {
            return false;
        }


        settings[4] = 0;

        // Each group of 8 in flags contributes 4 entries, two to each half, picked by offs, so
        // bossHealth must be a multiple of 8. With 16 entries, groups 0 and 8 fill slots 0, 1, 4,
        // 5 and 2, 3, 6, 7.
        int effNum = bossHealth >> 1;
        int[] effIds = new int[effNum];
        int index = 0;
        for (int j = 0; j < bossHealth; j += 8) {
            effIds[index] = flags[j + offs];
            effIds[index + 1] = flags[j + 5 - offs];
            effIds[index + (effNum >> 1)] = flags[j + 1 - offs];
            effIds[index + (effNum >> 1) + 1] = flags[j + 4 + offs];
            index += 2;
        }

        String[] lsNew = new String[effNum];
        int[] n1New = new int[effNum * 3];
        int count = 0;
        for (int j = 0; j < effNum; j++) {
            int currEff = effIds[j];
            lsNew[j] = dialogLines[currEff];
            int currIndex = currEff * 3;
            n1New[count++] = iconIndexes[currIndex++];
            n1New[count++] = iconIndexes[currIndex++];
            n1New[count++] = iconIndexes[currIndex];
        }

        // Names and the three icon values per entry are reordered together, so index j refers to
        // the same entry in both.
        dialogLines = lsNew;
        iconIndexes = n1New;

        bossHealth = effNum;
        // The table is halved and counters switch to the two-shorts-per-entry knockout layout,
        // which writeResults uses only while hasHint is false.
        counters = new short[bossHealth << 1];

        hasHint = false;

        return true;
    }

    private static final void playRound() {
        // Entry 0 plays entry effectData[1] in the played match, and the other pairs are simulated
        // from pair 1 on. Slot 2e holds wins and 2e+1 the last score.
        counters[1] = (short) Match.score[0];
        counters[(effectData[1] << 1) + 1] = (short) Match.score[1];

        // If result bit 1 is clear, entry 0 advances. Otherwise the opponent advances and the run
        // is marked finished.
        if ((Match.resultFlags & 1) == 0) {
            counters[0]++;
        } else {
            counters[(effectData[1] << 1)]++;
            finished = true;
        }

        recordMatchEvents();

        for (int i = 1; pageCount != i; i++) {
            byte firstSymIdx = effectData[i << 1];
            byte secondSymIdx = effectData[(i << 1) + 1];

            int[] l = simulateMatch(firstSymIdx, secondSymIdx);

            counters[(firstSymIdx << 1) + 1] = (short) l[0];
            counters[(secondSymIdx << 1) + 1] = (short) l[1];

            // Equal scores send the second entry through.
            if (l[0] > l[1])
                counters[firstSymIdx << 1]++;
            else
                counters[secondSymIdx << 1]++;

            addSimulatedGoals(l, firstSymIdx, secondSymIdx);
        }

        // elapsedTicks stops advancing once finished is set. From then on, collectPairs admits
        // every entry with at least that many wins.
        if (!finished) {
            elapsedTicks++;
        }

        sortRecords();
        pruneRecords(false);
    }

    private static final int writeResults(byte[] data, int offset) {
        if (hasHint) {
            return writeLeagueTable(data, offset);
        }

        for (int i = 0; bossHealth != i; i++) {
            // The knockout save is one byte per entry: its win count.
            data[offset++] = (byte) counters[i << 1];
        }

        return offset;
    }

    /**
     * Draws the path of entry eIndex for each round it has won. Each step goes 7 px across, then
     * up when bit i of eIndex is set (the lower entry of its pair) or down otherwise, and the step
     * doubles each level. Wins past scale draw a 29 px stretch toward the centre. floorNode draws
     * right to left.
     */
    private static final void drawBracketLeaf(int x, int y, int yStep, int eIndex, int scale, boolean floorNode) {
        short eScore = counters[eIndex << 1];

        if (eScore <= 0) {
            return;
        }

        graphics.setColor(0xFF0000);

        int tx = x;
        int ty = y;

        for (int i = 0; i < eScore; i++) {
            if (i >= scale) {
                if (!floorNode) {
                    graphics.fillRect(tx, ty, 29, 1);
                } else {
                    graphics.fillRect(tx - 29, ty, 29, 1);
                }
                continue;
            }

            if (floorNode) {
                tx -= 7;
            }

            graphics.fillRect(tx, ty, 7, 1);

            if (!floorNode) {
                tx += 7;
            }

            if ((eIndex & (1 << i)) != 0) {
                graphics.drawLine(tx, ty, tx, ty - yStep);
                ty -= yStep;
            } else {
                graphics.drawLine(tx, ty, tx, ty + yStep);
                ty += yStep;
            }

            yStep <<= 1;
        }


    }

    private static final void drawBracket(int x, int y, int node, int depth, int scale, boolean floorNode) {
        // Each level halves the edge: 80 at depth 0, 40 at depth 1, 20 at depth 2.
        int subEdgeLen = 80 >> depth;
        int sTop = y - (subEdgeLen >> 1);
        int sBottom = y + (subEdgeLen >> 1);

        graphics.setColor(0x666666);
        graphics.drawLine(x, sTop, x, sBottom);

        if (!floorNode) {
            x -= 7;
        }

        graphics.fillRect(x, sTop, 7, 1);
        graphics.fillRect(x, sBottom, 7, 1);

        if (floorNode) {
            x += 7;
        }

        int child = node << 1;

        if (++depth >= scale) {
            if (floorNode) {
                // The right-hand half holds entries from 1 << scale upward.
                child += (1 << scale);
            }

            drawBracketLeaf(x, sTop, subEdgeLen >> 1, child, scale, floorNode);
            drawBracketLeaf(x, sBottom, subEdgeLen >> 1, child + 1, scale, floorNode);

            if (!floorNode) {
                x -= 19;
            }

            sTop -= 6;
            sBottom -= 6;

            graphics.setColor(0xEEEEEE);
            graphics.drawRect(x, sTop, 18, 12);
            graphics.drawRect(x, sBottom, 18, 12);

            sTop++;
            sBottom++;

            drawTeamIcon(x + 1, sTop, iconIndexes[child * 3 + 1], 0);
            drawTeamIcon(x + 1, sBottom, iconIndexes[(child + 1) * 3 + 1], 0);

            return;
        }

        drawBracket(x, sTop, child, depth, scale, floorNode);
        drawBracket(x, sBottom, child + 1, depth, scale, floorNode);
    }

    private static final void setMaxSymbols() {
        if (gameState == 6) {
            pageCount = 16;
        } else {
            pageCount = 8;
        }
    }

    private static final byte[] buildPairings(int size) {
        final int size2 = size << 1;

        final byte[] effs = new byte[size];
        final byte[] effs2 = new byte[size];
        final byte[] sEffects = new byte[size2];

        // Circle schedule: entry 0 stays fixed while the rest rotate by elapsedTicks, wrapping
        // from size2-1 back to 1. With size 4 and elapsedTicks 0, the pairs are 0-7, 1-6, 2-5,
        // 3-4. With elapsedTicks 1 they are 0-1, 2-7, 3-6, 4-5. elapsedTicks+1 must stay below
        // size2 for the wrap to fire.
        byte next = (byte) (elapsedTicks + 1);

        effs[0] = 0;
        for (int i = 1; i < size; i++) {
            effs[i] = next++;
            if (next == size2)
                next = 1;
        }

        // The second column is filled back to front, so the rotation continues round the circle.
        for (int i = size; i-- > 0; ) {
            effs2[i] = next++;
            if (next == size2)
                next = 1;
        }

        for (int i = 0; i < size; i++) {
            sEffects[i << 1] = effs[i];
            sEffects[(i << 1) + 1] = effs2[i];
        }

        return sEffects;
    }

    private static final int readLeagueTable(final byte[] timer, int offset) {
        int p;
        short a;
        short b;
        short c;
        short d;

        for (int j = 0; bossHealth != j; j++) {
            p = j << 3;

            // Each entry takes six bytes: two unsigned single bytes, then two big-endian 16-bit
            // values. In counters each entry takes 8 shorts.
            a = (short) (timer[offset++] & 0xFF);
            b = (short) (timer[offset++] & 0xFF);
            c = (short) ((timer[offset++] & 0xFF) << 8 | (timer[offset++] & 0xFF));
            d = (short) ((timer[offset++] & 0xFF) << 8 | (timer[offset++] & 0xFF));

            counters[p + 1] = a;
            counters[p + 2] = b;
            counters[p + 4] = c;
            counters[p + 5] = d;

            // This slot is derived rather than stored: rounds played minus the two stored counts.
            // Points are 3 per first count plus 1 per second, so 4 and 2 give 14. The last slot is
            // c minus d.
            counters[p + 3] = (short) (elapsedTicks - a - b);
            counters[p] = (short) (3 * a + b);
            counters[p + 6] = (short) (c - d);
        }

        return offset;
    }

    private static final int writeLeagueTable(final byte[] timer, int offset) {
        for (int i = 0; bossHealth != i; i++) {
            // This mirrors readLeagueTable. The first two counts are cut to one byte, and the
            // derived slots 0, 3 and 6 are not written.
            timer[offset++] = (byte) counters[i * 8 + 1];
            timer[offset++] = (byte) counters[i * 8 + 2];

            final short dscChance = counters[i * 8 + 4];
            timer[offset++] = (byte) (dscChance >> 8);
            timer[offset++] = (byte) (dscChance & 0xFF);

            final short negHintCount = counters[i * 8 + 5];
            timer[offset++] = (byte) (negHintCount >> 8);
            timer[offset++] = (byte) (negHintCount & 0xFF);
        }

        return offset;
    }

    private static final void swapTeams() {
        if (flagX && 0 == flags[0]) {
            return;
        }

        int o;

        if (!flagX) {
            o = 0;
        } else {
            o = 14;
        }

        int n1, n2;
        int r;

        n1 = flags[o++];
        n2 = flags[o];

        // If either chosen flag is 0, r is 1 and flagX flips. In that case every entry except
        // those two is swapped.
        if (0 == n1 || 0 == n2)
            r = 1;
        else
            r = 0;

        if (r != 0) {
            flagX = !(flagX == true);
        }

        openResource("/o");
        // packedData must hold the 23010 bytes of "/o" while offsets from backIndex are read.
        loadMainBuffer(0, 23010);
        closeStream();

        int a = 0;

        for (int j = 0; j < bossHealth; j++) {

            int n1b = iconIndexes[a];

            // With r 0, only n1 and n2 swap with their backIndex entry. With r 1, all the others
            // do.
            if ((r ^ (n1 == j || n2 == j ? (byte) 1 : 0)) != 0) {
                int o1 = backIndex[j];

                // The team offset is exchanged with backIndex[j]. The second value is the byte at
                // that offset, and the third is a big-endian 24-bit value 113 bytes further on.
                iconIndexes[a++] = o1;
                iconIndexes[a++] = packedData[o1] & 0xFF;
                iconIndexes[a++] =
                        ((packedData[o1 + 113] & 255) << 16) | ((packedData[o1 + 113 + 1] & 255) << 8) | (packedData[o1 + 113 + 2] & 255);
                dialogLines[j] = readString(o1);
                backIndex[j] = n1b;
            } else {
                a += 3;
            }

            // flags is reset to the identity order.
            flags[j] = (byte) j;
        }

        releaseBuffers2();

        // A new season starts here: 128 shorts is 16 entries in the 8-short league layout, and all
        // player records are dropped.
        elapsedTicks = 0;
        counters = new short[128];
        columnOffsets = null;
    }

    private static final int writeTeamData(byte[] out, int offset) {
        for (int i = 0; bossHealth != i; i++) {
            // backIndex is saved as its low 16 bits, big-endian, followed by one byte for flagX
            // (0xF or 0).
            out[offset++] = (byte) (backIndex[i] >> 8);
            out[offset++] = (byte) backIndex[i];
        }

        if (flagX == true) {
            out[offset++] = 0xF;
        } else {
            out[offset++] = 0;
        }

        return writeLeagueTable(out, offset);
    }

    private static final void applyRecordStatus() {
        if (columnOffsets == null) {
            return;
        }

        int size = columnOffsets.length;

        while (size-- > 0) {
            // Bits 4 to 19 hold the team. Only records of the team at iconIndexes[0] are applied,
            // with the low 4 bits matched to an actor slot.
            if (((columnOffsets[size] & 0xFFFF0) >> 4) != iconIndexes[0]) {
                continue;
            }
            byte flags = (byte) ((columnOffsets[size] & 0x700000) >> 20);
            if (flags == 0) {
                continue;
            }

            int weaponNum = columnOffsets[size] & 0x0F;

            for (int i = 16; i-- > 0; ) {
                if (weaponNum == actors[i].slot) {
                    actors[i].status = flags;
                    // Bit 4, or bits 1 and 2 together, makes the actor unavailable.
                    if ((flags & 4) == 4 || (flags & 3) == 3) {
                        actors[i].unavailable = true;
                    }
                    break;
                }
            }
        }
    }

    private static final void replaceUnavailablePlayers() {
        applyRecordStatus();

        // Formation rows are 32 bytes each. For starter i, the position bit index sits at byte
        // 3i-1 of the row, and slot 0 always uses bit 1.
        final int enemyNum = glyphWidth(musicTrack);
        final int oy = enemyNum * 32;

        int j;
        int oa;

        for (int i = 0; i < 11; i++) {
            if (!actors[i].unavailable) {
                continue;
            }

            oa = 0;

            // Three passes widen the search among bench actors 11 to 15: first the same position
            // bit, then the 0xC0, 0x38 or 0x06 group containing it, then any position. Setting k
            // to 3 ends the passes after the first swap. If nothing fits, the starter stays.
            for (int k = 0; k < 3; k++) {
                if (k == 0) {
                    if (i == 0) {
                        oa = 1;
                    } else {
                        oa = 1 << glyphData[oy + i * 3 - 1];
                    }
                } else if (k == 1) {
                    if ((oa & 0xC0) != 0) {
                        oa = 0xC0;
                    } else if ((oa & 0x38) != 0) {
                        oa = 0x38;
                    } else {
                        oa = 0x06;
                    }
                } else {
                    oa = -1;
                }

                for (j = 11; j < 16; j++) {
                    if (!actors[j].unavailable && (actors[j].positionMask & oa) != 0) {
                        swapActors(i, j);
                        k = 3;
                        break;
                    }
                }
            }

        }
    }

    private static final void pruneRecords(boolean state) {
        if (columnOffsets == null) {
            return;
        }

        int size = columnOffsets.length;
        int nNew = 0;

        for (int i = 0; i < size; i++) {
            int effectFlag;
            // When state is true, statuses that do not make a player unavailable are wiped first,
            // so only those outlast this call.
            if (state && (((effectFlag = ((columnOffsets[i] & 0x700000) >> 20)) & 4) != 4) && ((effectFlag & 3) != 3)) {
                columnOffsets[i] &= ~0x700000;
            }

            // Records with neither status nor goals above bit 19 are dropped. The array is rebuilt
            // at the exact length and can end up empty but not null.
            if ((columnOffsets[i] & ~0xFFFFF) == 0) {
                continue;
            }

            columnOffsets[nNew++] = columnOffsets[i];
        }

        int[] tmp = new int[nNew];

        System.arraycopy(columnOffsets, 0, tmp, 0, nNew);

        columnOffsets = tmp;

    }

    private static final void recordMatchEvents() {
        int p = buttonRects[0][0];
        int e = buttonRects[1][0];

        int l = 0;

        if (Match.scorers[0] != null) {
            l = Match.score[0] + Match.score[1];
        }

        int offset = 0;
        int offsetMask;

        for (int i = 0; l + 16 != i; i++) {
            if (i < 16) {
                if (actors[i].status == 0) {
                    continue;
                }
                // The record key is team << 4 plus slot, so slots must be below 16.
                offset = (p << 4) + actors[i].slot;

                final int eFlags = actors[i].status;

                // A status with bit 4, or with both low bits set, is one that made the actor
                // unavailable. Its record status is reset to 0 rather than carried forward.
                if ((eFlags & 4) != 4 && (eFlags & 3) != 3) {
                    // Status bits are folded into the stored 3-bit form: 0x10 becomes 4, bit 1
                    // implies bit 2, bit 8 sets bit 1 and its absence clears it, then 8 and 0x10
                    // drop. So 1 gives 2, 8 gives 1, 9 gives 3 and 0x10 gives 4.
                    int flags = eFlags;
                    if ((eFlags & 0x10) != 0)
                        flags = 4;
                    else {
                        if ((flags & 1) != 0)
                            flags |= 2;
                        if ((flags & 8) != 0)
                            flags |= 1;
                        else
                            flags &= ~1;
                    }

                    flags = (flags & ~0x18);
                    offsetMask = (flags << 20);
                } else {
                    offsetMask = 0;
                }
            } else {
                // Scorers follow the 16 actors. Team 0 means side p and anything else side e, and
                // each scorer adds one at bit 23.
                if (Match.scorers[i - 16].team == 0) {
                    offset = (p << 4) + Match.scorers[i - 16].slot;
                } else {
                    offset = (e << 4) + Match.scorers[i - 16].slot;
                }

                offsetMask = (1 << 23);
            }

            int j;

            if (columnOffsets != null) {
                j = columnOffsets.length;

                while (j-- > 0) {
                    if ((columnOffsets[j] & 0xFFFFF) != offset) {
                        continue;
                    }

                    if (i < 16) {
                        columnOffsets[j] &= ~0x700000;
                        columnOffsets[j] |= offsetMask;
                    } else {
                        columnOffsets[j] += offsetMask;
                    }
                    break;
                }

                // No record has this key yet, so one is appended.
                if (j < 0) {
                    int m = columnOffsets.length;

                    int[] oldOffsets = columnOffsets;
                    columnOffsets = new int[m + 1];
                    System.arraycopy(oldOffsets, 0, columnOffsets, 0, m);

                    columnOffsets[m] = offset | offsetMask;
                }

            } else {
                columnOffsets = new int[1];
                columnOffsets[0] = offset | offsetMask;
            }
        }
    }

    private static final void addSimulatedGoals(int[] p, int n1, int n2) {
        // A 0-0 result adds no records.
        if (p[0] == 0 && p[1] == 0) {
            return;
        }

        int l;

        if (columnOffsets == null) {
            l = 0;
        } else {
            l = columnOffsets.length;
        }

        int p1 = iconIndexes[n1 * 3];
        int p2 = iconIndexes[n2 * 3];

        int j;
        int offset;
        int t;

        // p[2..4] are goals by slots 10, 9 and 8 of the first team, and p[5..7] the same slots of
        // the second.
        for (int i = 0; i < 6; i++) {
            if ((t = p[2 + i]) == 0) {
                continue;
            }

            if (i < 3) {
                offset = (p1 << 4) + (10 - i);
            } else {
                offset = (p2 << 4) + (10 - (i - 3));
            }

            for (j = 0; j < l; j++) {
                if ((columnOffsets[j] & 0xFFFFF) != offset) {
                    continue;
                }

                columnOffsets[j] += (t << 23);
                break;
            }

            if (j == l) {
                int[] oldOffsets = columnOffsets;
                columnOffsets = new int[++l];

                if (j != 0) {
                    System.arraycopy(oldOffsets, 0, columnOffsets, 0, j);
                }

                columnOffsets[j] = offset | (t << 23);
            }
        }


    }

    private static final void sortRecords() {
        if (columnOffsets == null) {
            return;
        }

        int l = columnOffsets.length;

        // Each pass moves the smallest goal count to the end, leaving records in descending goal
        // order. The unsigned shift keeps counts that reach bit 31 non-negative. Order among equal
        // counts is not kept.
        for (; l-- > 1; ) {
            int nMax = columnOffsets[l] >>> 23;
            for (int j = l; j-- > 0; ) {
                int val = columnOffsets[j] >>> 23;
                if (nMax <= val)
                    continue;

                nMax = val;
                int temp = columnOffsets[l];
                columnOffsets[l] = columnOffsets[j];
                columnOffsets[j] = temp;
            }
        }
    }

    public static final void setGoalLabel(String label, int kind) {
        goalLabel = label;
        bonusPoints = kind;

        // credits is the banner's frame count: 54 for kind 3, 24 for kinds 1 and 2, and 24 plus
        // lineCounter otherwise.
        switch (kind) {
            case 3:
                credits = 54;
                break;

            case 1:
            case 2:
                credits = 24;
                break;

            default:
                credits = 24 + lineCounter;
        }
    }

    public static final void drawCountdown(int y, boolean fireDash) {
        if (0 == credits) {
            return;
        }

        int l2 = 0;
        if (bonusPoints == 3) {
            l2 = 24;
        }

        int h2;

        // Kind 3 draws nothing while credits is above 48. The height opens over 3 frames and
        // closes over the last 3. For kind 1 (h2 21), credits 24, 23, 22 and 21 give 0, 7, 14 and
        // 21.
        if (credits - l2 <= 24) {
            switch (bonusPoints) {
                case 3:
                    h2 = 26;
                    break;

                case 1:
                    h2 = 21;
                    break;

                default:
                    h2 = 17;
                    break;
            }

            int h_2;

            if (credits - l2 >= 21) {
                h_2 = ((24 - credits + l2) * h2) / 3;
            } else {
                if (3 < credits) {
                    h_2 = h2;
                } else {
                    h_2 = (credits * h2) / 3;
                }
            }

            final int hTop = y - (h_2 >> 1);
            final int hBottom = hTop + h_2;

            int w;

            // Bars slide in from both edges of the 176 px width over 3 frames (credits-l2 of 20
            // gives 42 px). They stay at 128 px, then slide out as credits falls from 6 to 3.
            if (3 < credits && credits - l2 < 21) {

                if (credits - l2 >= 18) {
                    w = ((21 - credits + l2) * 128) / 3;
                } else {
                    if (6 < credits) {
                        w = 128;
                    } else {
                        w = ((credits - 3) * 128) / 3;
                    }
                }


                graphics.setColor(0xCCCCCC);

                graphics.fillRect(176 - w, hTop - 1, w, 1);
                graphics.fillRect(176 - w + 2, hTop - 3, w, 1);
                graphics.fillRect(0, hBottom, w, 1);
                graphics.fillRect(0, hBottom + 2, w - 2, 1);

                graphics.setColor(0xCC0011);
                graphics.fillRect(176 - w + 1, hTop - 2, w, 1);
                graphics.fillRect(0, hBottom + 1, w - 1, 1);

                // Text shows only while the bars are fully in.
                if (6 < credits && credits - l2 < 18) {
                    switch (bonusPoints) {
                        case 1:
                            setRenderer(bannerMenu, bannerLayout);
                            drawText("G O A L !", 88, y, 3);
                            setRenderer(mainMenu, bannerData);
                            break;

                        case 3:
                            y = (hTop + (kickOffset | 1));
                            int y2 = hBottom - 1 - kickOffset;
                            graphics.drawImage(boardImage, 15, y, 3);
                            graphics.drawImage(imgMap, 161, y2, 3);

                            drawText(creditLines[0], 30, y, 6);
                            drawText(creditLines[2], 146, y2, 10);
                            break;

                        case 4:
                            graphics.setColor(Match.highlightColor);
                            graphics.fillRect(84, y - 6, 8, 12);

                            graphics.setColor(0x000000);
                            graphics.drawRect(83, y - 6 - 1, 9, 13);

                            break;

                        default:
                            setRenderer(bannerMenu, bannerLayout);
                            drawText(goalLabel, 88, y, 3);
                            setRenderer(mainMenu, bannerData);
                    }
                }
            }

        }

        // While fireDash is set during a running match, the countdown holds its frame.
        if (!fireDash || !Match.running)
            credits--;
    }

    /**
     * Only entries created with imgBoss false are dropped.
     */
    public static final void releaseImages2() {
        for (int i = cachedCount; i-- > 0; ) {
            if (imageCache[i] != null && !imageLoaded[i]) {
                imageCache[i] = null;
                imgCharacters[i] = null;
                cachedCount--;
            }
        }
    }

    /**
     * Caches one transformed copy per image and transform pair. Returns -1 for null or when all
     * 500 slots are used. imgBoss marks the entry to survive releaseImages2.
     */
    private static int findCachedImage(Image img, int transform, boolean imgBoss) {
        if (img == null) {
            return -1;
        }

        // Scanning down leaves emptyIndex at the lowest free slot. A new slot is taken only when
        // none is free.
        int emptyIndex = cachedCount;
        int j = cachedCount;

        while (j-- > 0) {
            if (imageCache[j] == img && fontWidths[j] == transform) {
                return j;
            }

            if (imageCache[j] == null) {
                emptyIndex = j;
            }
        }

        if (emptyIndex == cachedCount) {
            if (cachedCount < 500) {
                cachedCount++;
            } else {
                return -1;
            }
        }

        imageCache[emptyIndex] = img;
        imgCharacters[emptyIndex] = Image.createImage(img, 0, 0, img.getWidth(), img.getHeight(), transform);
        fontWidths[emptyIndex] = transform;
        imageLoaded[emptyIndex] = imgBoss;

        return emptyIndex;

    }

}
