import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainCanvas extends Canvas implements Runnable {
    private static final int[][] levelLayout;

    public static final int screenHeight;

    private static final int[] altMenuPairs;

    private static final int[] cursorYs;
    private static final int[] colTable;
    private static final int headerSize;
    public static final short[] cardData;

    private static int[] activeIndex;

    public static final int[] settings;

    public static int frameCounter;

    public static final int[] inputFlags;

    public static Graphics graphics;
    private static boolean soundEnabled;
    private static boolean compactMode;
    private static Image bannerImage;
    private static Image imgPlayer;
    private static Image imgTrophy;
    private static Image imgArrow;
    private static Image imgShield;
    private static Image imgBackground;
    private static Image backgroundImage2;
    private static Image backdrop;
    private static Image bgImage;
    private static Image arrowImage;
    private static Image cursorImage;
    private static Image cursorImage2;
    private static Image logoImage;
    private static Image bannerImage2;
    private static Image avatarImage;
    private static Image cursorImage3;
    public static Image boardImage;
    public static Image imgMap;
    private static byte flagBits;
    public static String[] strings;
    public static Screen mainMenu;
    public static Screen bannerMenu;
    public static final byte[] bannerData;
    public static final byte[] bannerLayout;

    private static final Image[] imgCharacters;
    private static int currentColor;
    private static int entryCount;
    private static boolean isSoundOn;
    private static short[] currentLayout;
    private static byte[] itemStates;
    private static int lastIndex;
    private static int cursorIndex2;
    private static int hoverIndex;
    private static String[] dialogLines;
    private static int[] checkpointData;
    private static int checkpointIndex;
    public static int currentItem;
    public static int currentLevel;
    public static int activeColumn;
    public static int[][] buttonRects;
    private static String[] creditLines;
    private static int jumpTimer;
    private static int scrollPos;
    private static int visibleEnd;
    private static int highlightColor;
    private static int extraHeight;
    public static int nextState2;
    public static int dirtyFlags;

    public static final void drawTransformed(Graphics graphics, Image image, int x, int y, int width, int height, int flip, int anchorPointX, int anchorPointY, int anchorPointY2) {
        int temp;
        int transform;
        // The low three bits are a Sprite transform constant. When a pre-transformed copy of the
        // image is cached, the source rectangle is remapped into that copy's coordinates and drawn
        // with no transform; otherwise drawRegion applies the transform itself.
        if ((transform = flip & 7) > 0 && (temp = findCachedImage(image, transform, false)) != -1) {
            // Transforms 4 to 7 swap the axes, so in the cached copy the region's width and height
            // trade places.
            if (transform == 5) {
                graphics.drawRegion(imgCharacters[temp], image.getHeight() - y - height, x, height, width, 0, anchorPointX, anchorPointY, anchorPointY2);
            } else if (transform == 3) {
                graphics.drawRegion(imgCharacters[temp], image.getWidth() - x - width, image.getHeight() - y - height, width, height, 0, anchorPointX, anchorPointY, anchorPointY2);
            } else if (transform == 6) {
                graphics.drawRegion(imgCharacters[temp], y, image.getWidth() - x - width, height, width, 0, anchorPointX, anchorPointY, anchorPointY2);
            } else if (transform == 2) {
                graphics.drawRegion(imgCharacters[temp], image.getWidth() - x - width, y, width, height, 0, anchorPointX, anchorPointY, anchorPointY2);
            } else if (transform == 1) {
                graphics.drawRegion(imgCharacters[temp], x, image.getHeight() - y - height, width, height, 0, anchorPointX, anchorPointY, anchorPointY2);
            } else if (transform == 7) {
                graphics.drawRegion(imgCharacters[temp], image.getHeight() - y - height, image.getWidth() - x - width, height, width, 0, anchorPointX, anchorPointY, anchorPointY2);
            } else if (transform == 4) {
                graphics.drawRegion(imgCharacters[temp], y, x, height, width, 0, anchorPointX, anchorPointY, anchorPointY2);
            }
        } else {
            graphics.drawRegion(image, x, y, width, height, transform, anchorPointX, anchorPointY, anchorPointY2);
        }
    }

    /**
     * Each entry has two colTable slots, and the second one orders rows. visibleEnd becomes one
     * past the last entry on the top entry's row, or headerSize if no lower row follows.
     */
    private static final void setTopIndex(int topIndex) {
        scrollPos = topIndex;
        int topY = colTable[(scrollPos << 1) + 1];
        for (int i = scrollPos; i < headerSize; i++) {
            if (colTable[(i << 1) + 1] > topY) {
                visibleEnd = i;
                return;
            }
        }
        visibleEnd = headerSize;
    }

    private static final void setBottomIndex(int bottomIndex) {
        visibleEnd = bottomIndex;
        // bottomIndex must be at least 1. scrollPos becomes the first entry on the same row as
        // entry bottomIndex - 1, or 0.
        int bottomY = colTable[(visibleEnd << 1) - 1];
        for (int i = visibleEnd; i-- > 0; ) {
            if (colTable[(i << 1) + 1] < bottomY) {
                scrollPos = i + 1;
                return;
            }
        }
        scrollPos = 0;
    }

    private static final void drawItemList() {
        drawButton(1, 0, 107, 151, 0, false);
        // dialogLines holds two strings per entry: the title at the even index and the description
        // at the odd one.
        drawText(dialogLines[(cursorIndex2 << 1)], 88, 113, 3);
        drawCursor(cursorIndex2, 26, 142, 110);
        // The strip grows 17 px per tick of jumpTimer, up to three rows.
        int animH = (jumpTimer > 3 ? 3 * 17 : 17 * jumpTimer);
        int animY = 123;
        drawRowFrame(0, animY, animY + animH, 176, (byte) 0);
        graphics.setColor(13421772);
        graphics.fillRect(0, animY, 176, animH);
        for (int i = 0; i + scrollPos < checkpointIndex && i + scrollPos < visibleEnd; i++) {
            int index = i + scrollPos;
            // Each row holds eight 22 x 17 px cells, so i = 9 sits at (24, 143).
            int x = 2 + (i % 8) * 22;
            int y = 126 + (i / 8) * 17;
            // The selected cell gets three nested frames, but only on the active column.
            if (currentItem == index && currentLevel == activeColumn) {
                graphics.setColor(15658734);
                graphics.drawRect(x - 3, y - 3, 22, 16);
                graphics.setColor(13369361);
                graphics.drawRect(x - 2, y - 2, 20, 14);
                graphics.setColor(6684672);
                graphics.drawRect(x - 1, y - 1, 18, 12);
            }
            if (cursorIndex2 == index) {
                graphics.setColor(6710835);
                graphics.drawRect(x - 2, y - 2, 20, 14);
            }
            drawStepBox(x, y, checkpointData[index * 5 + 1], 0);
            // The overlay covers slots from the second row on, or from the third slot in compact
            // mode.
            if (soundEnabled && ((!compactMode && i >= 8) || (compactMode && i >= 2))) {
                graphics.setClip(x + 1, y + 1, 15, 9);
                graphics.drawImage(bannerImage, x + 1, y + 1, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, 176, 208);
            }
        }
        drawScrollArrows(checkpointIndex, 166, 112, animY + animH + 3, 8 / 2);
    }

    /**
     * Moves cursorIndex2 over a grid of total entries, rowSize to a row, viewed through a
     * three-row window. Horizontal moves wrap within the current row and never scroll.
     */
    private static final void advanceCursor(int total, int rowSize, int numRows, boolean wrap) {
        if ((inputFlags[4] & (8 | 8192)) != 0) {
            cursorIndex2++;
            if (cursorIndex2 % rowSize == 0) {
                cursorIndex2 -= rowSize;
            } else if (cursorIndex2 >= total) {
                // Past the end of a short last row, the cursor jumps back to that row's start:
                // rowSize 8, total 13 takes 12 to 13 and then to 8.
                cursorIndex2 -= total % rowSize;
            }
        } else if ((inputFlags[4] & (4 | 2048)) != 0) {
            if (cursorIndex2 % rowSize != 0) {
                cursorIndex2--;
            } else if ((cursorIndex2 += rowSize - 1) >= total) {
                cursorIndex2 = total - 1;
            }
        } else if ((inputFlags[4] & (1 | 2 | 512 | 32768)) != 0) {
            if ((inputFlags[4] & (1 | 512)) != 0) {
                if (cursorIndex2 >= rowSize) {
                    cursorIndex2 -= rowSize;
                    if (cursorIndex2 < scrollPos) {
                        scrollPos -= rowSize;
                    }
                } else {
                    // Up from the top row lands in the same column of the bottom row. If that cell
                    // does not exist, a grid of at most three rows without wrap steps one row
                    // further up; otherwise the last entry is chosen.
                    cursorIndex2 += rowSize * (numRows - 1);
                    if (cursorIndex2 >= total) {
                        if (!wrap && numRows <= 3) {
                            cursorIndex2 -= rowSize;
                        } else {
                            cursorIndex2 = total - 1;
                        }
                    }
                    if (numRows > 3) {
                        // With more than three rows, the window moves to show the last three.
                        scrollPos = (numRows - 3) * rowSize;
                    }
                }
            } else if ((cursorIndex2 += rowSize) < total) {
                if (cursorIndex2 >= visibleEnd) {
                    scrollPos += rowSize;
                }
            } else if (!wrap && numRows <= 3 || cursorIndex2 >= numRows * rowSize) {
                cursorIndex2 = cursorIndex2 % rowSize;
                scrollPos = 0;
            } else {
                cursorIndex2 = total - 1;
                if (numRows > 3) {
                    scrollPos = (numRows - 3) * rowSize;
                }
            }
            // The window is always three rows, and only vertical moves recompute it.
            visibleEnd = scrollPos + rowSize * 3;
        }
    }

    private static final void drawSliderRow(int y, int x, int width) {
        graphics.setColor(13421772);
        graphics.fillRect(0, y, 176, 10 + 5);
        graphics.setColor(7829367);
        graphics.fillRect(0, y, 176, 1);
        graphics.fillRect(0, (y + 10 + 5) - 1, 176, 1);
        graphics.setColor(2236962);
        graphics.drawImage(imgPlayer, x, y, Graphics.TOP | Graphics.LEFT);
        graphics.fillRect(x + 11, y + 2, width, 11);
        // Each slider is an 11 px cap, a bar, and the cap turned 180 degrees. The second slider
        // mirrors the first about x = 88.
        drawTransformed(graphics, imgPlayer, 0, 0, 11, 10 + 5, 3, x + 11 + width, y, Graphics.TOP | Graphics.LEFT);
        drawTransformed(graphics, imgPlayer, 0, 0, 11, 10 + 5, 2, 165 - x, y, Graphics.TOP | Graphics.LEFT);
        graphics.fillRect(165 - x - width, y + 2, width, 11);
        drawTransformed(graphics, imgPlayer, 0, 0, 11, 10 + 5, 1, 154 - x - width, y, Graphics.TOP | Graphics.LEFT);
    }

    private static final void drawDivider(int x, int y, int width) {
        graphics.setColor(10031377);
        graphics.fillRect(x, y, width, 3);
        graphics.setColor(15658734);
        graphics.fillRect(x, y + 1, width, 1);
    }

    private static final void drawButton(int type, int x, int y, int width, int offset, boolean flip) {
        Image leftImage;
        Image rightImage;
        int edgeColor;
        int midColor;
        int highColor;
        int shadowColor;
        int lowColor;
        // Type 1 is the cursor-row palette and type 2 the locked one, as drawItemRows uses them.
        switch (type) {
            case 1:
                leftImage = backgroundImage2;
                rightImage = backdrop;
                edgeColor = 15658734;
                highColor = 10031377;
                shadowColor = 13369361;
                midColor = 15597568;
                lowColor = 6684672;
                break;
            case 2:
                leftImage = imgShield;
                rightImage = imgBackground;
                edgeColor = 1118481;
                highColor = 4473924;
                shadowColor = 5592405;
                midColor = 6710886;
                lowColor = 3355443;
                break;
            case 0:
            default:
                leftImage = imgTrophy;
                rightImage = imgArrow;
                edgeColor = 2236962;
                highColor = 11184810;
                shadowColor = 13421772;
                midColor = 16777215;
                lowColor = 7829367;
                break;
        }
        // The button is 12 px tall. offset widens it with an indent band in the low colour, and
        // flip grows it to the left of x with mirrored end caps 13 and 10 px wide.
        int bW = width + offset;
        int bL = x - (flip ? bW : 0);
        int odd = (flip ? offset : 0);
        graphics.setColor(edgeColor);
        graphics.fillRect(bL, y, bW, 1);
        graphics.setColor(highColor);
        graphics.fillRect(bL, y + 1, bW, 8);
        graphics.setColor(shadowColor);
        graphics.fillRect(bL, y + 3, bW, 5);
        graphics.setColor(midColor);
        graphics.fillRect(bL, y + 4, bW, 2);
        graphics.setColor(highColor);
        graphics.fillRect(x - odd, y + 5, offset, 1);
        graphics.setColor(lowColor);
        graphics.fillRect(x - odd, y + 6, offset, 5);
        graphics.fillRect(bL, y + 9, bW, 2);
        graphics.setColor(edgeColor);
        graphics.fillRect(bL, y + 11, bW, 1);
        if (!flip) {
            graphics.drawImage(leftImage, bL + offset, y, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(rightImage, bL + bW, y, Graphics.TOP | Graphics.LEFT);
        } else {
            drawTransformed(graphics, leftImage, 0, 0, 13, 12, 2, x - 13 - offset, y, Graphics.TOP | Graphics.LEFT);
            drawTransformed(graphics, rightImage, 0, 0, 10, 12, 2, bL - 10, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * The up arrow is the same image flipped vertically. Anchor 4 is Graphics.LEFT.
     */
    private static final void drawScrollArrows(int total, int x, int y1, int y2, int anchor) {
        if (scrollPos > 0) {
            drawTransformed(graphics, arrowImage, 0, 0, 9, 8, 1, x, y1, Graphics.TOP | anchor);
        }
        if (visibleEnd < total) {
            graphics.drawImage(arrowImage, x, y2, Graphics.TOP | anchor);
        }
    }

    /**
     * cursorImage holds two 8 px frames side by side, and the second is used on the cursor row.
     * The right arrow is the left one mirrored.
     */
    private static final void drawCursor(int index, int x, int rightX, int y) {
        int offset = 0;
        if (index == cursorIndex2) {
            offset = 1;
        }
        graphics.setClip(x, y, 8, 6);
        graphics.drawImage(cursorImage, x - offset * 8, y, Graphics.TOP | Graphics.LEFT);
        graphics.setClip(0, 0, 176, 208);
        drawTransformed(graphics, cursorImage, offset * 8, 0, 8, 6, 2, rightX, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * The first colour fills the middle and is kept in currentColor for clearing rows. The second
     * is the colour of the outermost top and bottom rows.
     */
    private static final void drawGradientBackground(int bottomColor, int topColor) {
        int r;
        int g;
        int b;
        currentColor = bottomColor;
        r = ((topColor >> 16) & 0xff);
        g = ((topColor >> 8) & 0xff);
        b = (topColor & 0xff);
        int dR = ((bottomColor >> 16) & 0xff) - r;
        int dG = ((bottomColor >> 8) & 0xff) - g;
        int dB = (bottomColor & 0xff) - b;
        // Blend from the edge color towards the fill color at the top and bottom bands
        for (int i = 0; i < 34 + 1; i++) {
            // pos runs from 0 to 248 out of 256, so the bands never fully reach the fill colour: i
            // = 34 gives 8704 / 35 = 248.
            int pos = (i << 8) / (34 + 1);
            graphics.setColor(((pos * dR) >> 8) + r, ((pos * dG) >> 8) + g, ((pos * dB) >> 8) + b);
            graphics.fillRect(0, i, 176, 1);
            graphics.fillRect(0, (208 - 1) - i, 176, 1);
        }
        graphics.setColor(bottomColor);
        // The fill covers y 35 to 172, between the two 35-row bands.
        graphics.fillRect(0, 34 + 1, 176, 208 - 70);
    }

    private static final void drawItemBackground() {
        currentColor = 13421772;
        drawRowFrame(0, lastIndex, lastIndex + entryCount * 12, 176, (byte) 0);
    }

    private static final void drawTitle(int index, int y) {
        setRenderer(bannerMenu, bannerLayout);
        drawText(strings[index], 88, y, 3);
        setRenderer(mainMenu, bannerData);
    }

    private static final void drawHeading(int index) {
        // The heading sits above the list top: 21 px higher without extra height, or 28 +
        // extraHeight px higher with it.
        int y = lastIndex - 15;
        y -= 3;
        if (extraHeight != 0) {
            y -= extraHeight + 8 + 2;
        } else {
            y -= 3;
        }
        drawSliderRow(y, 5, 11);
        setRenderer(bannerMenu, bannerLayout);
        drawText(strings[index], 88, y + 7, 3);
        setRenderer(mainMenu, bannerData);
    }

    /**
     * cardData holds three shorts per item: a label string index, a value string base (-1 for a
     * plain number), and a flag word. This writes bits 0-1 of the flag word, so level must be
     * 0..3; bit 0 also marks a row that shows a setting value.
     */
    private static final void setItemLevel(int item, int level) {
        int i = item * 3 + 2;
        cardData[i] = (short) ((cardData[i] & (~3)) | level);
    }

    private static final void setItemField(int item, int value) {
        int i = item * 3 + 2;
        // Writes bits 4-10. The value must be 0..127, or it spills into the setting index held in
        // bits 11-14.
        cardData[i] = (short) ((cardData[i] & (~0x7f0)) | (value << 4));
    }

    private static final void setItemLabelIndex(int item, int index) {
        cardData[item * 3 + 0] = (short) index;
    }

    private static final void setItemLocked(int item, boolean locked) {
        int i = item * 3 + 2;
        if (locked) {
            // Bit 15 is the short's sign bit, so a locked flag word is negative. Readers mask
            // after shifting for that reason.
            cardData[i] = (short) (cardData[i] | 0x8000);
        } else {
            cardData[i] = (short) (cardData[i] & (~0x8000));
        }
    }

    private static final void updateItemIcon(int item, byte mask) {
        if ((flagBits & mask) != 0) {
            setItemField(item, 25);
        } else {
            setItemField(item, 24);
        }
    }

    private static final void initItemList(int y) {
        // A layout starting with -1 means: {-1, count, item} repeated count times
        if (currentLayout[0] == -1) {
            // The expanded rows share one item, so drawItemRows adds the row number to its label
            // index.
            isSoundOn = true;
            entryCount = currentLayout[1];
            short fill = currentLayout[2];
            // currentLayout is replaced by the expanded array, so a later call sees the plain
            // form.
            currentLayout = new short[entryCount];
            for (int i = 0; i < entryCount; i++) {
                currentLayout[i] = fill;
            }
        } else {
            isSoundOn = false;
            entryCount = currentLayout.length;
        }
        itemStates = new byte[entryCount];
        cursorIndex2 = 0;
        // Place the cursor on the first entry that is not locked
        for (int i = 0; i < entryCount; i++) {
            int item = (currentLayout[i] * 3);
            if (cursorIndex2 != i) {
                itemStates[i] = 0;
            } else {
                // States 20 and 4 are the selected indents drawItemRows uses for plain and value
                // rows. A locked entry pushes the cursor on to the next one.
                if ((cardData[item + 2] & 0x8000) == 0) {
                    if ((cardData[item + 2] & 1) == 0) {
                        itemStates[i] = 20;
                        continue;
                    } else {
                        itemStates[i] = 4;
                        continue;
                    }
                }
                cursorIndex2++;
                itemStates[i] = 0;
            }
        }
        // Every entry is locked.
        if (cursorIndex2 >= entryCount) {
            nextState2 = -1;
        }
        int height;
        scrollPos = 0;
        // At most 10 rows of 12 px are shown at once.
        if (entryCount > 10) {
            visibleEnd = scrollPos + 10;
            height = 10;
        } else {
            visibleEnd = entryCount;
            height = entryCount;
        }
        if (y == -1) {
            // Centres the list vertically: 5 entries give (208 - 60) / 2 = 74.
            lastIndex = (208 - (height * 12)) >> 1;
        } else {
            lastIndex = y;
        }
    }

    private static final void drawHint() {
        if (soundEnabled) {
            drawButton(0, 176, 31, 90, 0, true);
            drawText(strings[115], 164, 37, 10);
        }
    }

    private static final void drawItemRows(String[] arr) {
        String[] textArray = (arr == null ? strings : arr);
        int i = lastIndex;
        for (int j = scrollPos; j < visibleEnd; j++) {
            int item = (currentLayout[j] * 3);
            byte selection = itemStates[j];
            int selectedOffset;
            int width;
            // Value rows are wider and get a smaller indent when selected.
            if ((cardData[item + 2] & 1) != 0) {
                selectedOffset = 4;
                width = 162;
            } else {
                selectedOffset = 20;
                width = 131;
            }
            int type;
            if ((cardData[item + 2] & 0x8000) != 0) {
                type = 2;
            } else if (j == cursorIndex2) {
                selection = (byte) selectedOffset;
                type = 1;
            } else {
                selection = 0;
                type = 0;
            }
            // A row is repainted only when a flag other than bit 0 is set, or when it is the
            // cursor or hover row. Other rows keep what was drawn before.
            if ((dirtyFlags & ~1) != 0 || j == cursorIndex2 || j == hoverIndex) {
                graphics.setColor(currentColor);
                graphics.fillRect(0, i, 176, 12);
                drawButton(type, 0, i, width, selection, false);
                int k = 0;
                // When arr is given, labels are read from it starting at 0 instead of through the
                // item's label index.
                if (arr == null) {
                    k = cardData[item + 0];
                }
                if (isSoundOn) {
                    k += j;
                }
                drawText(textArray[k], 12 + selection, i + 6, 6);
                if ((cardData[item + 2] & 1) != 0) {
                    drawCursor(j, 77, 157, i + 3);
                    // Value rows show settings[index] as the string at base + value, or as a
                    // number when the base is -1.
                    int strId = (cardData[item + 2] >> 11) & 15, strValue = (int) settings[strId];
                    drawText((cardData[item + 1] != -1 ? strings[cardData[item + 1] + settings[strId]] : String.valueOf(strValue)), 121, i + 6, 3);
                }
            }
            // Stores the indent actually drawn.
            itemStates[j] = (byte) selection;
            i += 12;
        }
        if (entryCount > 10) {
            drawScrollArrows(entryCount, 166, lastIndex - 8, i, 8 / 2);
        }
    }

    /**
     * Flag bit 0 adds the corner image at bottom left; bit 1 adds the same image rotated to the
     * top right.
     */
    private static final void drawRowFrame(int x, int y, int height, int width, byte flag) {
        graphics.setColor(15658734);
        graphics.fillRect(x, y - 3, 176, 1);
        graphics.fillRect(0, height + 2, width, 1);
        graphics.setColor(10031377);
        graphics.fillRect(0, y - 2, width, 2);
        graphics.fillRect(0, height, width, 2);
        if ((flag & 1) != 0) {
            graphics.drawImage(bgImage, x, height + 3, Graphics.BOTTOM | Graphics.LEFT);
        }
        if ((flag & 1 << 1) != 0) {
            drawTransformed(graphics, bgImage, 0, 0, 12, 12, 3, x + width - 12, y - 3, Graphics.TOP | Graphics.LEFT);
        }
    }

    private static final void drawPreview() {
        final int kotekH = 35 - 1;
        int y = lastIndex + entryCount * 12 + 6;
        graphics.setColor(13421772);
        graphics.fillRect(0, y, 176, 40);
        drawRowFrame(0, y, y + 40, 176, (byte) (1 | 1 << 1));
        graphics.setClip(59, y + 3, 57, kotekH);
        // cursorImage2 is a column of 34 px frames, chosen by settings[5].
        graphics.drawImage(cursorImage2, 59, y + 3 - kotekH * settings[5], Graphics.TOP | Graphics.LEFT);
        graphics.setClip(0, 0, 176, 208);
    }

    private static final void drawStepBox(int x, int y, int frame, int color) {
        graphics.setColor(color);
        graphics.drawRect(x, y, 16, 10);
        graphics.setClip(x + 1, y + 1, 15, 9);
        // Frames in cursorImage3 are 9 px tall.
        graphics.drawImage(cursorImage3, x + 1, y + 1 - frame * 9, Graphics.TOP | Graphics.LEFT);
        graphics.setClip(0, 0, 176, 208);
    }

    private static final void drawAvatarFrame(int x, int y, int frame) {
        graphics.setColor(6715238);
        graphics.drawRect(x - 1, y - 1, 31, 33);
        graphics.setClip(x, y, 29 + 1, 31 + 1);
        // Frames are 32 px tall, and the overlay is tiled every 10 px down the frame.
        graphics.drawImage(avatarImage, x, y - frame * (31 + 1), Graphics.TOP | Graphics.LEFT);
        if (soundEnabled && frame != 0) {
            int i = y;
            do {
                graphics.drawImage(bannerImage, x, i, Graphics.TOP | Graphics.LEFT);
                i += 10;
            } while (i < y + (31 + 1));
        }
        graphics.setClip(0, 0, 176, 208);
    }

    private static final void drawInfoPanel(int index, int y, int anchor, boolean isStat, boolean drawRadar) {
        Image image;
        String desc;
        int strValue, w, textX, color;
        // Anchor 4 (Graphics.LEFT) puts the panel on the left. Any other value uses the right-hand
        // layout and colour.
        if (anchor == 4) {
            w = 10;
            textX = 32;
            color = 13369361;
        } else {
            w = 149;
            textX = 144;
            color = 2285055;
        }
        if (isStat) {
            // checkpointData holds five ints per entry: slot 1 is the icon frame and slot 3 the
            // packed radar values.
            drawStepBox(w, y, checkpointData[cursorIndex2 * 5 + 1], 7829367);
            desc = dialogLines[(cursorIndex2 << 1) + 1];
            strValue = checkpointData[cursorIndex2 * 5 + 3];
        } else {
            image = (index == 0 ? boardImage : imgMap);
            graphics.drawImage(image, w, y, Graphics.TOP | Graphics.LEFT);
            desc = creditLines[(index << 1) + 1];
            strValue = buttonRects[index][3];
        }
        drawText(desc, textX, y + 5, 2 | anchor);
        if (drawRadar) {
            drawRadarPolygon(color, strValue);
        }
    }

    private static final void drawFramedPanel(int x, int y, int width, int height) {
        graphics.setColor(2236962);
        graphics.fillRect(x, y, width, height);
        graphics.setColor(15658734);
        graphics.drawRect(x - 2, y - 3, width + 3, height + 5);
        graphics.setColor(13369361);
        graphics.drawRect(x - 1, y - 2, width + 1, height + 3);
        graphics.fillRect(x - 1, y - 1, width + 1, 1);
        graphics.fillRect(x - 1, y + height, width + 1, 1);
    }

    private static final void drawRadar() {
        graphics.drawImage(logoImage, 88, 81, Graphics.HCENTER | Graphics.VCENTER);
        for (int i = 0; i < 5; i++) {
            drawText(strings[levelLayout[i][0]], 88 + levelLayout[i][1] + levelLayout[i][3], 81 + levelLayout[i][2] + levelLayout[i][4], 33);
        }
    }

    /**
     * bits holds five 4-bit values, with axis i at bits 4i. The radius 3*v + 19 runs from 19 to
     * 64, and levelLayout directions are scaled by 64. So v = 15 reaches the full direction vector
     * and v = 0 reaches 19/64 of it.
     */
    private static final void drawRadarPolygon(int color, int bits) {
        graphics.setColor(color);
        int mult = 3;
        // Each axis value is a 4-bit field of bits; the last axis closes the outline
        int ox = 88 + ((mult * ((bits >> 16) & 0xf) + 18 + 1) * levelLayout[4][1] >> 6);
        int oy = 81 + ((mult * ((bits >> 16) & 0xf) + 18 + 1) * levelLayout[4][2] >> 6);
        for (int i = 0; i < 5; i++) {
            int x = 88 + ((mult * ((bits >> ((i << 2))) & 0xf) + 18 + 1) * levelLayout[i][1] >> 6);
            int y = 81 + ((mult * ((bits >> ((i << 2))) & 0xf) + 18 + 1) * levelLayout[i][2] >> 6);
            graphics.drawLine(ox, oy, x, y);
            ox = x;
            oy = y;
        }
    }

    /**
     * Draws the same five-axis chart around (145, 93) using levelLayout columns 5-8. altView
     * relabels axis 2 with strings[50] and plots codes[5] there. It holds when either actor has
     * kind 0, or when a lone actor of kind 11 or more has mode 1.
     */
    private static final void drawComparison(Actor left, Actor right) {
        int bonus;
        int radar;
        boolean altView = ((left != null && (left.kind == 0 || ((right == null || right == left) && left.kind >= 11 && left.mode == 1)))
                || (right != null && (right.kind == 0 || (left == null && right.kind >= 11 && right.mode == 1))));
        graphics.drawImage(bannerImage2, 145, 93, Graphics.HCENTER | Graphics.VCENTER);
        for (int i = 0; i < 5; i++) {
            if (i == 2 && altView) {
                radar = 50;
            } else {
                radar = levelLayout[i][0];
            }
            drawText(strings[radar], 145 + levelLayout[i][5] + levelLayout[i][7], 93 + levelLayout[i][6] + levelLayout[i][8], 33);
        }
        // The left actor is drawn first, then the right one in the highlight color
        Actor subject = left;
        graphics.setColor(14483473);
        while (true) {
            if (subject != null) {
                bonus = 3 * subject.codes[4] + 19;
                int ox = 145 + (bonus * levelLayout[4][5] >> 6);
                int oy = 93 + (bonus * levelLayout[4][6] >> 6);
                for (int i = 0; i < 5; i++) {
                    byte code;
                    if (i == 2 && altView) {
                        code = subject.codes[5];
                    } else {
                        code = subject.codes[i];
                    }
                    int scale = 3 * code + 19;
                    int x = 145 + (scale * levelLayout[i][5] >> 6);
                    int y = 93 + (scale * levelLayout[i][6] >> 6);
                    graphics.drawLine(ox, oy, x, y);
                    ox = x;
                    oy = y;
                }
            }
            // Stops after the left pass when right is the same actor, so one actor is never drawn
            // twice. A null right adds nothing.
            if (subject == right) {
                return;
            }
            subject = right;
            graphics.setColor(highlightColor);
        }
    }
}
