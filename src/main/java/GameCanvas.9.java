import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class GameCanvas extends Canvas implements Runnable {
    public static final int sharedConstant;
    private static final String[] fixedStrings;
    public static final int[] sharedTable;
    private static final int[] altMenuPairs;
    private static final int[] cursorYs;
    private static final int[] colTable;
    private static final int headerSize;
    public static final short[][] actionGroups;
    private static final int[] auxTable;
    public static int sharedIndex;
    public static final int[] inputFlags;
    private static MIDlet midlet;
    public static Graphics graphics;
    private static boolean soundEnabled;
    public static String statusText;
    private static boolean compactMode;
    private static Image panelImage;
    private static Image[] shapeImages;
    private static Image[] enemyShapes;
    private static Image frameImage;
    private static Image overlayImage;
    private static Image borderImage;
    private static Image bannerImage2;
    public static Image imgMap;
    public static Image iconImage;
    private static byte gameMode;
    private static final int[] choiceTable;
    private static int[] colorIndex;
    public static String[] strings;
    private static String[] descriptions;
    private static String[] descTable;
    public static Handler stateHandler;
    private static int savedSelection;
    private static int entryCount;
    private static short[] currentLayout;
    private static int lastIndex;
    private static int cursorIndex2;
    private static int pendingValue;
    public static long timestamp;
    public static int triggerDelay;
    public static int currentMode;
    public static int nextState;
    public static int drawMode;
    public static String infoText;
    public static int gameState;
    private static int holdValue;
    private static int gravity;
    private static int[] checkpointData;
    private static int itemCount;
    public static int currentItem;
    public static int hudAlpha;
    public static int currentLevel;
    public static int activeColumn;
    public static int[][] buttonRects;
    private static int jumpTimer;
    private static int choiceCount;
    private static int choiceStartX;
    private static int choiceMask;
    private static int choicesPerRow;
    public static int coinsCollected;
    public static int enemiesDefeated;
    private static int vibeLevels;
    private static int scrollPos;
    private static int visibleEnd;
    private static boolean pairingActive;
    private static int highlightColor;
    private static int markedIndex;
    public static int pairCount;
    private static int[] vibeMasks;
    public static int inputMode;
    private static int titleY;
    private static int altTitleY;
    private static int actionCode;
    private static int extraHeight;
    private static boolean extendedMode;
    public static int direction;
    public static int nextState2;
    public static Slot[] huds;
    public static int frameCounter;
    public static int dirtyFlags;

    private static final void paintMenu() {
        updateMenuInput();
        if (inputMode == 1) {
            setState(-1);
        } else if ((inputFlags[4] & 0x280c) != 0) {
            // 0x2008 lies inside 0x280c, so the else branch handles only the remaining 0x804 bits.
            // Both directions wrap around entryCount, which must be above zero.
            if ((inputFlags[4] & 0x2008) != 0) {
                cursorIndex2 = (cursorIndex2 + 1) % entryCount;
            } else {
                cursorIndex2--;
                if (cursorIndex2 < 0) {
                    cursorIndex2 = entryCount - 1;
                }
            }
            // Both tables hold pairs. The even entry goes to layoutMenuItem, and the odd entry
            // becomes drawMode, the number of lines drawn below.
            if (currentMode == 18) {
                drawMode = altMenuPairs[(cursorIndex2 << 1) + 1];
                layoutMenuItem(0, altMenuPairs[cursorIndex2 << 1], 48, 115, drawMode, true);
            } else {
                drawMode = cursorYs[(cursorIndex2 << 1) + 1];
                layoutMenuItem(0, cursorYs[cursorIndex2 << 1], 48, 115, drawMode, true);
            }
        } else {
            scrollMenuItem(0);
        }
        if (dirtyFlags != 0) {
            drawGradientBackground(0, 6715272);
            drawButton(1, 0, 30, 156, 0, false);
            drawText(strings[actionCode + cursorIndex2], 88, 36, 3);
            drawCursor(cursorIndex2, 30, 138, 33);
        }
        graphics.setColor(13421772);
        graphics.fillRect(0, 48, 176, extraHeight);
        if (drawMode > 1) {
            // colorIndex must already be filled: entry 0 is the first string id, 1 and 2 the start
            // position, 3 the drawSeparated argument, and 5 and 6 the clip top and height.
            int first = colorIndex[0];
            int y = colorIndex[2];
            for (int line = 0; line < drawMode; line++) {
                int x = colorIndex[1];
                switch (first + line) {
                    case 187:
                    case 188:
                    case 189:
                        graphics.setClip(0, colorIndex[5], 176, colorIndex[6]);
                        graphics.clipRect(x, y, 8, 5);
                        // Each of these lines shows its own 5-pixel row of the banner. The 8 by 5
                        // clip stays put while the image is raised by line * 5, so line 2 shows
                        // image rows 10 to 14.
                        graphics.drawImage(GameState.bannerData, x, y - line * 5, 20);
                        // After an icon the text is indented to x 25. Other lines start at
                        // colorIndex[1].
                        x = 25;
                        break;
                    case 192:
                        graphics.setClip(0, colorIndex[5], 176, colorIndex[6]);
                        GameState.drawIcon(x + 2, y + 2);
                        x = 25;
                        break;
                    case 193:
                        graphics.setClip(0, colorIndex[5], 176, colorIndex[6]);
                        GameState.drawBadge(x + 2, y + 2, 0);
                        x = 25;
                        break;
                    default:
                        break;
                }
                drawSeparated(strings[first + line], '|', x, y, colorIndex[3], 0);
                y += 8 + separatedWidth(strings[first + line], '|');
            }
        } else {
            layoutMenuAt(0);
        }
        drawRowFrame(0, 48, 48 + extraHeight, 176, (byte) 1);
        drawHints();
    }

    private static final void clearLayout() {
        colorIndex = null;
    }

    private static final void initInfoScreen() {
        gravity = 0;
        cursorIndex2 = 0;
        nextState2 = -1;
        direction = 1;
        setTopIndex(0);
    }

    private static final void paintInfoScreen() {
        updateMenuInput();
        if (inputMode == 1) {
            setState(-1);
        } else if ((inputFlags[4] & 0x804) != 0) {
            // gravity selects one of three pages: 0 is the text list, 1 the title and description
            // pairs, and any other value the closing text. Running past the end of a page moves to
            // the next one, and the two key groups cycle the pages in opposite orders.
            switch (gravity) {
                case 0:
                    if (scrollPos == 0) {
                        gravity = 2;
                        break;
                    }
                    setBottomIndex(scrollPos);
                    break;
                case 1:
                    if (scrollPos == 0) {
                        gravity = 0;
                        setBottomIndex(headerSize);
                        break;
                    }
                    scrollPos -= 2;
                    break;
                default:
                    gravity = 1;
                    // Entering page 1 from this side starts at its last view. 13 minus its odd
                    // remainder gives 12, the same limit the other direction stops at.
                    scrollPos = 13;
                    scrollPos -= scrollPos % 2;
                    break;
            }
        } else if ((inputFlags[4] & 0x2008) != 0) {
            switch (gravity) {
                case 0:
                    if (visibleEnd >= headerSize) {
                        gravity = 1;
                        scrollPos = 0;
                        break;
                    }
                    setTopIndex(visibleEnd);
                    break;
                case 1:
                    if (scrollPos >= 12) {
                        gravity = 2;
                        break;
                    }
                    scrollPos += 2;
                    break;
                default:
                    gravity = 0;
                    setTopIndex(0);
                    break;
            }
        } else if (inputMode == 1) {
            setState(-1);
        }
        if (dirtyFlags != 0) {
            drawGradientBackground(0, 6715272);
            drawTitle(0, titleY);
            drawButton(1, 0, 28, 151, 0, false);
            drawCursor(0, 40, 128, 31);
            graphics.setColor(13421772);
            int y = 44;
            switch (gravity) {
                case 0:
                    drawText(strings[198], 88, 34, 3);
                    for (int row = scrollPos; row < visibleEnd; row++) {
                        String prefix = "";
                        String text;
                        if (row == 0) {
                            text = midlet.getAppProperty("MIDlet-Name");
                        } else {
                            int stringId;
                            // Row 0 is always the MIDlet name. Entry 323 appends the version, and
                            // the build only when the descriptor has MIDlet-Build.
                            if ((stringId = colTable[row << 1]) == 323) {
                                text = new StringBuffer().append(prefix).append(strings[stringId]).append(' ')
                                        .append(midlet.getAppProperty("MIDlet-Version")).toString();
                                String build;
                                if ((build = midlet.getAppProperty("MIDlet-Build")) != null) {
                                    text = new StringBuffer().append(text).append(" - ").append(strings[7])
                                            .append(' ').append(build).toString();
                                }
                            } else {
                                text = descTable[stringId];
                            }
                        }
                        // extraHeight is reused as each row's height, so after the loop it holds
                        // the last row's height, not the total.
                        extraHeight = separatedWidth(text, '|') + 10;
                        graphics.fillRect(0, y, 176, extraHeight);
                        drawSeparated(text, '|', 8, y + (extraHeight >> 1), 6, -1);
                        y += extraHeight;
                    }
                    break;
                case 1:
                    {
                        drawText(strings[77], 88, 34, 3);
                        // Each view holds two titles, starting at entry scrollPos * 2. At
                        // scrollPos 12 it starts at entry 24 and shows pairs 12 and 13, the last
                        // of 14 pairs in 28 entries.
                        int titlesLeft = 2;
                        // Even entries are titles, odd entries the matching descriptions.
                        for (int entry = scrollPos << 1; entry < 28; entry++) {
                            String text;
                            if ((entry & 1) != 0) {
                                text = descriptions[entry >> 1];
                            } else {
                                if (titlesLeft-- <= 0) {
                                    break;
                                }
                                text = strings[329 + (entry >> 1)];
                            }
                            extraHeight = separatedWidth(text, '|') + 8;
                            if ((entry & 1) != 0) {
                                graphics.fillRect(0, y, 176, extraHeight + 8);
                                drawSeparated(text, '|', 88, y + (extraHeight >> 1), 3, -1);
                                y += extraHeight + 8;
                            } else {
                                graphics.fillRect(0, y, 176, extraHeight);
                                drawSeparated(text, '|', 8, y + (extraHeight >> 1), 6, -1);
                                y += extraHeight;
                            }
                        }
                        break;
                    }
                default:
                    drawText(strings[77], 88, 34, 3);
                    extraHeight = separatedWidth(strings[87], '|') + 32;
                    graphics.fillRect(0, 44, 176, extraHeight);
                    drawSeparated(strings[87], '|', 88, 44 + (extraHeight >> 1), 3, -1);
                    y = 44 + extraHeight;
                    break;
            }
            drawRowFrame(0, 44, y, 176, (byte) 1);
        }
        drawHints();
    }

    private static final void initPrompt() {
        entryCount = 0;
        colorIndex = new int[7];
        int textId;
        // The second test compares only the low 7 bits of timestamp with triggerDelay.
        if (currentMode == 22) {
            textId = 133;
            nextState2 = -1;
            direction = 1;
        } else if ((timestamp & 0x7fL) == triggerDelay) {
            textId = 131;
            nextState2 = -1;
            direction = 1;
        } else {
            nextState2 = 238;
            if (statusText == null) {
                textId = 131;
                direction = -1;
            } else {
                textId = 129;
                if (triggerDelay == 23) {
                    direction = 99;
                } else {
                    direction = 275;
                }
            }
        }
        layoutMenuItem(0, textId, 50, 130, 0, true);
    }

    private static final void paintPlatformLink() {
        updateMenuInput();
        if (inputMode == -1) {
            scrollMenuItem(0);
        } else if (statusText != null && inputMode == 0) {
            try {
                // A request is made only when statusText is set and inputMode is 0. Any failure is
                // swallowed, and the state still moves to 62.
                midlet.platformRequest(statusText);
            } catch (Throwable ignored) {}
            setState(62);
        } else {
            setState(-1);
        }
        if (dirtyFlags != 0) {
            drawGradientBackground(0, 6715272);
            if (currentMode == 22) {
                drawTitle(132, titleY);
            } else {
                drawTitle(130, titleY);
            }
            graphics.setColor(13421772);
            graphics.fillRect(0, 50, 176, extraHeight);
            layoutMenuAt(0);
            drawRowFrame(0, 50, 50 + extraHeight, 176, (byte) 1);
        }
        drawHints();
    }

    private static final void initSettings() {
        currentLayout = actionGroups[12];
        int textId;
        if (currentMode == 23) {
            setItemField(11, 62);
            actionCode = 99;
            if (gameState == 3) {
                textId = 22;
            } else {
                textId = 100;
            }
        } else {
            setItemField(11, 4);
            actionCode = 224;
            if (gameState == 3) {
                textId = 27;
            } else {
                textId = 265;
            }
        }
        if (gameState == 3) {
            infoText = strings[textId];
        } else if (gameState != -1 && (gameState != 2 || extendedMode) && gameState != 5 && !soundEnabled) {
            // '*' (char 42) marks cut points in the text. Either every mark becomes a space, or
            // the text ends at the last mark, or, below, at the first mark. The cutting paths need
            // a '*' in the string, since substring rejects an end of -1.
            if (gameState != 0 && gameState != 1 && !extendedMode) {
                infoText = strings[textId].replace('*', ' ');
            } else {
                infoText = strings[textId].substring(0, strings[textId].lastIndexOf(42)).replace('*', ' ');
            }
        } else {
            infoText = strings[textId].substring(0, strings[textId].indexOf(42));
        }
        extraHeight = separatedWidth(infoText, '|') + 10;
        if (triggerDelay != 59) {
            initItemList(50 + extraHeight + 8);
        } else {
            initItemList(-1);
            // + binds tighter than >>, so this adds half of extraHeight + 8. A 30-pixel text block
            // adds 19.
            lastIndex += extraHeight + 8 >> 1;
        }
        direction = 1;
    }

    private static final void paintSettings() {
        updateMenuInput();
        updateInput(true);
        if ((dirtyFlags & ~1) != 0) {
            if (triggerDelay != 59) {
                drawGradientBackground(0, 6715272);
                drawTitle(actionCode, titleY);
                setGoalLabel(infoText, 53);
            } else {
                GameState.resetHud();
                drawHeading(actionCode);
                // The text is placed above the list by its height plus the 8-pixel gap added in
                // initSettings.
                setGoalLabel(infoText, lastIndex - extraHeight - 8);
                drawItemBackground();
            }
        }
        drawSoftKeys((String[]) null);
        drawHints();
    }

    private static final void leaveScreen() {
        infoText = null;
        if (inputMode == 0 && triggerDelay != 4) {
            endStage(true);
            if (soundEnabled) {
                // nextState is passed to pushState before being replaced with 21, so its old value
                // is not lost.
                pushState(nextState);
                nextState = 21;
            }
        }
    }

    private static final void initChoiceGrid() {
        if (gameState > 5) {
            choicesPerRow = 3;
            choiceCount = 5;
            // 62 enables bits 1 to 5 and leaves choice 0 out. 63 enables bits 0 to 5, matching
            // choiceCount 6.
            choiceMask = 62;
            choiceStartX = 33;
        } else {
            choicesPerRow = 3;
            choiceCount = 6;
            choiceMask = 63;
            choiceStartX = 33;
        }
        // jumpTimer is the row count rounded up: 5 choices in rows of 3 give 2 rows, and 6 also
        // give 2.
        jumpTimer = choiceCount / choicesPerRow;
        if (choiceCount % choicesPerRow != 0) {
            jumpTimer++;
        }
        direction = 1;
        nextState2 = 238;
        drawMode = 0;
        if (soundEnabled) {}
        cursorIndex2 = 0;
        if (timestamp == 0L) {
            buttonRects[0] = null;
            buttonRects[1] = null;
            activeColumn = -1;
            currentLevel = -1;
            currentItem = -1;
            hudAlpha = -1;
            pushState(4);
            if (gameState == 1) {
                pushState(24);
            } else if (gameState == 5 || gameState == 4 || gameState == 3) {
                pushState(65);
            }
        } else if (currentLevel != -1) {
            int selected;
            if (activeColumn != -1) {
                selected = activeColumn;
                activeColumn = -1;
            } else if (buttonRects[0] == null) {
                selected = currentLevel;
                currentLevel = -1;
            } else {
                selected = -1;
            }
            // selected must appear at an even position of choiceTable, as the search below has no
            // other stop. cursorIndex2 ends as the number of enabled choices before it, which is
            // its place in the visible grid.
            if (!soundEnabled && selected > -1) {
                // Move the cursor onto the previously selected choice.
                for (int choice = 0; selected != choiceTable[choice << 1]; choice++) {
                    if ((choiceMask & 1 << choice) != 0) {
                        drawMode = choice;
                        cursorIndex2++;
                    }
                }
            }
        }
        if (currentLevel != -1) {
            actionCode = 270;
            return;
        }
        if (gameState == 6) {
            actionCode = 269;
            return;
        }
        actionCode = 271;
    }

    private static final void paintChoiceGrid() {
        updateMenuInput();
        if (inputMode == 1) {
            setState(-1);
        } else if (inputMode == 0) {
            setState(38);
        } else if (!soundEnabled) {
            advanceCursor(choiceCount, choicesPerRow, jumpTimer, true);
        }
        if (dirtyFlags != 0) {
            drawGradientBackground(0, 6715272);
            drawTitle(actionCode, titleY);
            if (buttonRects[0] != null) {
                drawSliderRow(33, 17, 23);
                drawInfoPanel(0, 35, 4, false, false);
            }
            // Each grid row is 42 pixels tall, so two rows fill 84 pixels.
            int gridHeight = jumpTimer * 42;
            graphics.setColor(13421772);
            graphics.fillRect(0, 80, 176, gridHeight);
            drawRowFrame(0, 80, 80 + gridHeight, 176, (byte) 3);
            int x = choiceStartX;
            int y = 85;
            int choice = 0;
            int shown = 0;
            // choice walks every bit of choiceMask while shown counts only the set bits. So
            // cursorIndex2 is a position among visible choices, and drawMode becomes the bit index
            // under it. The loop stops only after choiceCount set bits, so the mask must hold that
            // many.
            while (shown < choiceCount) {
                if ((choiceMask & 1 << choice) != 0) {
                    if (cursorIndex2 == shown) {
                        drawMode = choice;
                        graphics.setColor(15658734);
                        graphics.drawRect(x - 3, y - 3, 35, 37);
                        graphics.setColor(13369361);
                        graphics.drawRect(x - 2, y - 2, 33, 35);
                    }
                    drawChoiceIcon(x, y, choice);
                    shown++;
                    if (shown % choicesPerRow != 0) {
                        x += 40;
                    } else {
                        x = choiceStartX;
                        // A short final row is shifted by 20, half the 40-pixel column step, to
                        // centre it. With 5 choices in rows of 3, the second row's two icons start
                        // at x 53.
                        if (choiceCount - shown < choicesPerRow) {
                            x += 20;
                        }
                        y += 42;
                    }
                }
                choice++;
            }
            drawButton(1, 0, 64, 151, 0, false);
            drawCursor(cursorIndex2, 30, 138, 67);
            int nameId = choiceTable[(drawMode << 1) + 1];
            drawText(strings[nameId], 88, 70, 3);
        }
        drawHints();
    }

    private static final void confirmChoice() {
        if (inputMode == 0) {
            int choice;
            if (!soundEnabled) {
                choice = choiceTable[drawMode << 1];
            } else if (!compactMode) {
                choice = 9;
            } else {
                choice = 10;
            }
            // The first confirmation fills currentLevel. Once buttonRects[0] is set, the choice
            // goes to activeColumn instead.
            if (buttonRects[0] == null) {
                currentLevel = choice;
                return;
            }
            activeColumn = choice;
        }
    }

    private static final void initPair() {
        nextState2 = 238;
        direction = 1;
        // A pending selection from a later screen puts the cursor back on it. In gameState 2 the
        // first selection is restored and cleared as well.
        if (hudAlpha != -1) {
            if (gameState == 2) {
                cursorIndex2 = currentItem;
                currentItem = -1;
                buttonRects[0] = null;
                imgMap = null;
            } else {
                cursorIndex2 = hudAlpha;
            }
            hudAlpha = -1;
            buttonRects[1] = null;
            iconImage = null;
        } else if (currentItem != -1 && activeColumn == -1) {
            cursorIndex2 = currentItem;
            currentItem = -1;
            buttonRects[0] = null;
            imgMap = null;
        } else {
            cursorIndex2 = 0;
        }
        if (currentItem == -1) {
            actionCode = 271;
            loadLevelStrings(currentLevel);
        } else {
            actionCode = 270;
            loadLevelStrings(activeColumn);
        }
        // jumpTimer is the number of 8-item rows, rounded up: 30 items give 4.
        jumpTimer = itemCount / 8;
        if (itemCount % 8 != 0) {
            jumpTimer++;
        }
        int rows;
        if (!soundEnabled) {
            rows = jumpTimer;
        } else {
            if (!compactMode) {}
            rows = 1;
        }
        // At most three rows of 8 (24 items) are visible. With 30 items and the cursor on 29, the
        // window would start at 24 and run past the end, so it is pulled back to 8 and shows items
        // 8 to 29.
        if (rows > 3) {
            scrollPos = cursorIndex2 / 8 * 8;
            if (scrollPos + 24 > itemCount) {
                scrollPos = (rows - 3) * 8;
            }
        } else {
            scrollPos = 0;
        }
        visibleEnd = scrollPos + 24;
        if (visibleEnd > itemCount) {
            visibleEnd = itemCount;
        }
        prepareItemGrid();
    }

    private static final void paintPair() {
        updateMenuInput();
        if (inputMode == 1) {
            setState(-1);
        } else {
            if (inputMode == 0) {
                if (buttonRects[0] == null) {
                    currentItem = cursorIndex2;
                    imgMap = copyStageRow(0, currentItem);
                    if (gameState > 5) {
                        setState(31);
                    } else if (gameState == 2) {
                        hudAlpha = currentItem;
                        iconImage = copyStageRow(1, hudAlpha);
                        setState(10);
                    } else if (gameState != 3 && gameState != 4) {
                        setState(37);
                    } else {
                        loadLevelStrings(7);
                        hudAlpha = 0;
                        iconImage = copyStageRow(1, hudAlpha);
                        pushState(38);
                        if (gameState == 3) {
                            setState(66);
                        } else {
                            setState(40);
                        }
                    }
                } else {
                    hudAlpha = cursorIndex2;
                    iconImage = copyStageRow(1, hudAlpha);
                    setState(39);
                }
                // checkpointData is dropped on every confirmation, whichever state follows.
                checkpointData = null;
                return;
            }
            if (!soundEnabled) {
                advanceCursor(itemCount, 8, jumpTimer, false);
            } else if (!compactMode) {
                advanceCursor(8, 8, 1, false);
            } else {
                advanceCursor(2, 8, 1, false);
            }
        }
        if (dirtyFlags != 0) {
            drawGradientBackground(0, 6715272);
            drawTitle(actionCode, titleY);
            drawSliderRow(33, 17, 23);
            drawFramedPanel(50, 53, 75, 48);
            drawRadar();
            if (buttonRects[0] == null) {
                drawInfoPanel(0, 35, 4, true, true);
            } else {
                drawInfoPanel(0, 35, 4, false, true);
                drawInfoPanel(1, 35, 8, true, true);
            }
            drawItemList();
        }
        drawHints();
    }

    private static final void clearSlotImage() {
        bannerImage2 = null;
    }

    private static final void initSelector() {
        if (huds == null) {
            vibeLevels = 1;
            coinsCollected = 0;
            enemiesDefeated = 1;
        }
        if (shapeImages == null) {
            loadShapes();
        }
        direction = 1;
        nextState2 = 238;
    }

    private static final void paintSelector() {
        updateMenuInput();
        if (inputMode == 1) {
            // Backing out releases the loaded shapes and the hud list. initSelector reloads shapes
            // when they are null and resets the flags when huds is null.
            shapeImages = null;
            enemyShapes = null;
            huds = null;
            if (gameState > 5) {
                buttonRects[1] = null;
                iconImage = null;
                hudAlpha = -1;
            }
            setState(-1);
            return;
        }
        if (inputMode == 0) {
            if (gameState == 5) {
                setState(10);
            } else {
                setState(40);
            }
        } else if ((inputFlags[4] & 0x280c) != 0) {
            if ((inputFlags[4] & 0x2008) != 0) {
                vibeLevels--;
            } else if ((inputFlags[4] & 0x804) != 0) {
                vibeLevels++;
            }
            // The two flags take bit 1 of vibeLevels and of vibeLevels + 1. Steps 0, 1, 2, 3 give
            // (0,0), (0,1), (1,1), (1,0) and then repeat, so only one flag changes per step.
            // Negative values follow the same cycle because >> keeps the sign and & 1 keeps the
            // low bit.
            coinsCollected = vibeLevels >> 1 & 1;
            enemiesDefeated = vibeLevels + 1 >> 1 & 1;
        }
        // drawMode advances every second frame through 0 to 5. It picks one 28-pixel-tall frame
        // from each vertical strip through the 18 by 28 clips below.
        if (frameCounter % 2 == 0) {
            drawMode = ++drawMode % 6;
        }
        if (dirtyFlags != 0) {
            drawGradientBackground(0, 6715272);
            drawTitle(272, titleY);
            drawSliderRow(33, 17, 23);
            drawFramedPanel(50, 53, 75, 48);
            drawRadar();
            drawInfoPanel(0, 35, 4, false, true);
            drawInfoPanel(1, 35, 8, false, true);
            drawButton(1, 0, 107, 151, 0, false);
            drawText(strings[322], 88, 113, 3);
            drawCursor(cursorIndex2, 26, 142, 110);
            graphics.setColor(13421772);
            graphics.fillRect(0, 123, 176, 46);
            drawRowFrame(0, 123, 169, 176, (byte) 3);
        }
        drawText(strings[291 + coinsCollected], 32, 133, 24);
        drawText(strings[291 + enemiesDefeated], 144, 133, 20);
        graphics.drawImage(shapeImages[2 + coinsCollected], 26, 143, 17);
        drawRegion(graphics, enemyShapes[2 + enemiesDefeated], 0, 0, 15, 22, 2, 150, 143, 17);
        graphics.setColor(11184759);
        graphics.fillRect(43, 129, 29, 34);
        graphics.fillRect(104, 129, 29, 34);
        graphics.setColor(8947797);
        graphics.drawRect(43, 129, 29, 34);
        graphics.drawRect(104, 129, 29, 34);
        graphics.setClip(48, 132, 18, 28);
        graphics.drawImage(shapeImages[coinsCollected], 48, 132 - drawMode * 28, 20);
        graphics.setClip(110, 132, 18, 28);
        graphics.drawImage(enemyShapes[enemiesDefeated], 110, 132 - drawMode * 28, 20);
        // The full-screen clip is restored so the preview clips above do not cut later drawing.
        graphics.setClip(0, 0, 176, 208);
        drawHints();
    }

    private static final void initBoard() {
        if (timestamp == 0L) {
            pushState(4);
            if (gameState == 4) {
                pushState(65);
            } else {
                pushState(24);
            }
            pushState(37);
            pushState(38);
            if (gameState != 4) {
                pushState(37);
                pushState(38);
                pushState(39);
            }
        }
        if (huds == null) {
            loadCurves();
        }
        if (!soundEnabled && gameMode == 0 && gameState != 4) {
            setItemField(18, 53);
        } else {
            setItemField(18, 5);
        }
        // currentLayout refers to the actionGroups[8] array itself, so writing entry 0 changes
        // that group for every later use.
        currentLayout = actionGroups[8];
        boolean flag;
        if (gameState > 5) {
            int unlocked = 0;
            int index = 11;
            // This counts unlocked slots among the first 11 huds. Seven or more put 18 in the
            // first layout entry, and fewer put 65, which confirmBoard turns into an action.
            while (index-- > 0) {
                if (!huds[index].locked) {
                    unlocked++;
                }
            }
            flag = unlocked >= 7;
        } else {
            flag = true;
        }
        if (flag) {
            currentLayout[0] = 18;
        } else {
            currentLayout[0] = 65;
        }
        initItemList(50);
        direction = 1;
    }

    private static final void paintBoard() {
        updateMenuInput();
        // In gameState 4 the 0x40 bits leave at once, releasing huds and both selections before
        // the state change.
        if (gameState == 4 && (inputFlags[4] & 0x40) != 0) {
            huds = null;
            currentItem = -1;
            hudAlpha = -1;
            buttonRects[1] = null;
            buttonRects[0] = null;
            iconImage = null;
            imgMap = null;
            setState(-1);
            return;
        }
        updateInput(true);
        if ((dirtyFlags & ~1) != 0) {
            drawGradientBackground(0, 6715272);
            drawTitle(228, titleY);
            drawLayoutItems();
        }
        drawSoftKeys((String[]) null);
        drawHints();
    }

    private static final void confirmBoard() {
        if (inputMode == 0 && currentLayout[cursorIndex2] == 65) {
            GameState.triggerAction(3);
        }
    }

    private static final void initPairing() {
        cursorIndex2 = 0;
        nextState2 = -1;
        direction = 1;
        scrollPos = 0;
        visibleEnd = 9;
        markedIndex = -1;
        highlightColor = 14483473;
        pairingActive = false;
    }

    private static final void paintPairing() {
        updateMenuInput();
        if ((inputFlags[4] & 0x40) != 0) {
            setState(-1);
        } else if ((inputFlags[4] & 0x1010) != 0) {
            if (markedIndex == -1) {
                markedIndex = cursorIndex2;
                highlightColor = 8960972;
            } else {
                if (markedIndex != cursorIndex2) {
                    // Two entries of the same group are swapped; across groups they are linked or unlinked.
                    if ((markedIndex < 11) ^ (cursorIndex2 >= 11)) {
                        swapEntries(markedIndex, cursorIndex2);
                    } else {
                        // Across groups the entry below 11 is always the main slot and the other
                        // the reserve slot, whichever of the two was marked first.
                        Slot mainSlot;
                        Slot reserveSlot;
                        if (markedIndex < 11) {
                            mainSlot = huds[markedIndex];
                            reserveSlot = huds[cursorIndex2];
                        } else {
                            mainSlot = huds[cursorIndex2];
                            reserveSlot = huds[markedIndex];
                        }
                        // A linked pair always has role 2 on the main slot and role 1 on the
                        // reserve slot. A reserve slot carrying role 2 is refused.
                        if (reserveSlot.pairRole == 2) {
                            // Each early return here leaves markedIndex and highlightColor as they
                            // were, so the first entry stays marked for another try.
                            return;
                        }
                        if (mainSlot.locked || reserveSlot.locked) {
                            return;
                        }
                        // Without a link session, a cross-group press is a plain swap, the same as
                        // within one group.
                        if (GameState.linkSession == null) {
                            swapEntries(markedIndex, cursorIndex2);
                        } else if (mainSlot.partner != null) {
                            // Unlinking needs the two slots to be each other's partner. A linked
                            // main slot paired with any other reserve slot is left alone.
                            if (reserveSlot.partner != mainSlot) {
                                return;
                            }
                            mainSlot.pairRole = 0;
                            mainSlot.partner = null;
                            reserveSlot.pairRole = 0;
                            reserveSlot.partner = null;
                            pairCount--;
                        } else {
                            // At most three links exist at once. pairCount must move in step with
                            // the partner fields set here and cleared above.
                            if (reserveSlot.partner != null || pairCount >= 3) {
                                return;
                            }
                            mainSlot.pairRole = 2;
                            mainSlot.partner = reserveSlot;
                            reserveSlot.pairRole = 1;
                            reserveSlot.partner = mainSlot;
                            pairCount++;
                        }
                    }
                }
                markedIndex = -1;
                highlightColor = 14483473;
            }
        } else {
            navigateGrid();
        }
        if (dirtyFlags != 0) {
            drawGradientBackground(0, 6715272);
            drawTitle(47, altTitleY);
        }
        prepareGrid(true);
        // When markedIndex is -1, Java keeps only the low five bits of a shift count, so 1 << -1
        // sets bit 31. With nothing marked, the mask is the cursor bit plus the sign bit.
        drawGrid(vibeMasks, 40, 59, 1 << cursorIndex2 | 1 << markedIndex, false);
        drawHints();
    }
}
