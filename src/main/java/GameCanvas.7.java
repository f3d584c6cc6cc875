import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class GameCanvas extends Canvas implements Runnable
	{
	private static final int[] kickData;
	public static final int[] colorTable;
	public static final int layoutOffset;
	public static final int barHeight;
	public static final int infoTextY;
	private static final int[] colTable;
	private static final int[] cursorYs;
	private static final int[] altMenuPairs;
	public static final short[] cardData;
	private static int[] actionCodes;
	public static final int[] settings;
	public static final short[][] actionGroups;
	private static final int[] animTable2;
	public static int activeTab;
	public static final int[] inputFlags;
	private static MIDlet midlet;
	public static Graphics graphics;
	private static boolean soundEnabled;
	public static String statusText;
	private static boolean compactMode;
	private static boolean isDirty;
	public static String labelText;
	private static Image imgCoin;
	private static Image imgBullet;
	private static Image imgExplosion;
	private static Image imgPlayer;
	private static Image closeImage;
	private static Image imgTrophy;
	private static Image imgArrow;
	private static Image imgShield;
	private static Image imgBackground;
	private static Image backgroundImage2;
	private static Image backdrop;
	private static Image overlayImage;
	private static Image[] iconImages;
	private static Image[] backIcons;
	private static Image bgImage;
	private static Image cursorImage;
	private static Image cursorImage2;
	private static Image markerImage;
	private static Image bannerImage3;
	public static Image backgroundImage;
	public static Image boardImage;
	public static Image imgMap;
	private static Image arrowImage2;
	private static Image shadowImage;
	private static Image badgeImage;
	private static Image frameImage;
	public static byte[] packedData;
	public static byte[] fileBuffer;
	private static int configFlags;
	private static byte musicVolume;
	private static byte gameMode;
	private static byte difficulty;
	private static int cursorIndex;
	private static final int[] animTable;
	public static String[] strings;
	private static String[] descTable;
	private static Screen currentEntity;
	public static Screen mainMenu;
	public static Screen bannerMenu;
	public static final byte[] bannerData;
	public static final byte[] bannerLayout;
	public static int kickOffset;
	private static int menuTimer;
	private static short[] currentLayout;
	private static int hintOffset;
	private static int cursorIndex2;
	public static long timestamp;
	public static String infoText;
	public static int gameState;
	private static int lastSelection;
	private static int scrollOffset;
	private static int stepCount;
	private static int pendingState;
	public static int currentItem;
	public static int hudAlpha;
	public static int currentLevel;
	public static int activeColumn;
	public static int[][] buttonRects;
	private static int panelX;
	private static int panelY;
	private static int panelWidth;
	private static int panelHeight;
	private static int panelColor;
	public static int coinsCollected;
	public static int enemiesDefeated;
	private static int scrollStart;
	private static int scrollPos;
	private static int visibleEnd;
	private static boolean confirmed;
	private static int highlightColor;
	private static int activeSequence;
	private static int[] gridCells;
	public static int inputMode;
	private static int titleY;
	private static int bonusValue;
	private static int delayTimer;
	private static long lastSaveTime;
	private static int introStep;
	private static int extraHeight;
	public static int direction;
	public static int nextState2;
	public static Actor[] slots;
	private static int selectionRow;
	private static int selectionColumn;
	private static int previousState;
	private static int stateTimer;
	private static int blinkTimer;
	public static int cursorSave;
	private static int repeatDelay;
	public static long lastFrameTime;
	public static int dirtyFlags;

	/**
	 * Draws an 11-slot row around (x, y). params holds three ints per slot, so it needs at least
	 * 33 entries: an x offset, a y offset, then the key bit for the badge. With compact set, the x
	 * offsets are mirrored to the left and slots 16 onward are checked for the cross-out line.
	 */
	private static void drawSlotRow(final int[] params, int x, int y, int bitmask, boolean compact)
		{
		// the frame is drawn four times, mirrored into each quadrant around (x, y)
		drawTransformed(graphics, arrowImage2, 0, 0, 38, 25, 0, x + 1, y + 1, Graphics.BOTTOM | Graphics.RIGHT);
		drawTransformed(graphics, arrowImage2, 0, 0, 38, 25, 2, x, y + 1, Graphics.BOTTOM | Graphics.LEFT);
		drawTransformed(graphics, arrowImage2, 0, 0, 38, 25, 1, x + 1, y, Graphics.TOP | Graphics.RIGHT);
		drawTransformed(graphics, arrowImage2, 0, 0, 38, 25, 3, x, y, Graphics.TOP | Graphics.LEFT);

		int paramIndex = 0;
		int slotOffset = (compact ? 16 : 0);
		for (int slotIdx = 0; slotIdx < 11; slotIdx++)
			{
			final int bx = x - 3;
			int offsetX;
			if (compact)
				{
				offsetX = bx - params[paramIndex];
				}
			else
				{
				offsetX = bx + params[paramIndex];
				}
			paramIndex++;

			final int cellX = offsetX;
			final int offsetY = y - 3 - params[paramIndex];
			paramIndex++;

			int badgeCol;
			// A slot whose bit is set in bitmask shows badge column 4 instead of its own while bit
			// 2 of cursorSave is clear, so toggling that bit makes it flash.
			if ((cursorSave & 0x04) == 0 && (bitmask & (1 << slotIdx)) != 0)
				{
				badgeCol = 4;
				}
			else
				{
				badgeCol = keyBitToIndex(params[paramIndex]);
				}
			paramIndex++;

			// The clip leaves a 7x7 window, and shifting the strip left by badgeCol * 7 puts the
			// wanted badge inside it. For example, column 4 draws the strip at cellX - 28.
			graphics.setClip(cellX, offsetY, 7, 7);
			graphics.drawImage(badgeImage, cellX - badgeCol * 7, offsetY, Graphics.LEFT | Graphics.TOP);

			if (slots[slotOffset + slotIdx].crossedOut)
				{
				graphics.setColor(0);
				graphics.drawLine(cellX, offsetY, cellX + 7, offsetY + 7);
				}
			}
		// Restores the full 176x208 clip so later drawing is not cut to the last cell.
		graphics.setClip(0, 0, 176, 208);
		}

	/**
	 * Draws a 22x12 box with a 2-pixel tint stripe along the bottom and centred text. Both the
	 * tint and the label are picked from tintIndex.
	 */
	private static void drawStatBar(int tintIndex, final int x, final int y)
		{
		graphics.setColor(3359795);
		graphics.fillRect(x, y, 22, 12);
		graphics.setColor(animTable[keyBitToIndex(tintIndex)]);
		graphics.fillRect(x, y + 10, 22, 2);
		drawText(strings[keyBitToCode(tintIndex)], x + 11, y + 6, Graphics.HCENTER | Graphics.VCENTER);
		}

	/**
	 * The list has 16 entries shown through a 9-row window [scrollPos, visibleEnd). Every branch
	 * keeps visibleEnd - scrollPos at 9 and cursorIndex2 inside the window.
	 */
	private static void scrollSelection()
		{
		if ((inputFlags[4] & 0x0201) != 0)
			{
			if (--cursorIndex2 < scrollPos)
				{
				if (scrollPos > 0)
					{
					scrollPos--;
					visibleEnd--;
					}
				else
					{
					// wrap around to the end of the list
					scrollPos = 16 - 9;
					visibleEnd = 16;
					cursorIndex2 = 16 - 1;
					}
				}
			}
		else if ((inputFlags[4] & 0x8002) != 0)
			{
			if (++cursorIndex2 >= visibleEnd)
				{
				if (visibleEnd < 16)
					{
					scrollPos++;
					visibleEnd++;
					}
				else
					{
					// wrap around to the start of the list
					scrollPos = 0;
					visibleEnd = 9;
					cursorIndex2 = 0;
					}
				}
			}
		else if ((inputFlags[4] & 0x280C) != 0)
			{
			// Switches the value column in drawSlotList between stamina bars and stat boxes.
			confirmed = !confirmed;
			}
		}
	
	/**
	 * Draws the slot list window. When dirtyFlags is zero, only the status markers are redrawn,
	 * and only with showActive set. With showActive set and activeSequence not -1, that slot is
	 * compared against the cursor row.
	 */
	private static void drawSlotList(boolean showActive)
		{
		if (dirtyFlags != 0)
			{
			drawSliderRow(18, 17, 23);
			drawInfoPanel(0, 20, 8, false, false);
			graphics.setColor(15658734);
			graphics.fillRect(3, 85, 111, 110);
			drawScrollArrows(16, 110, 77, 195, 8);
			drawFramedPanel(116, 68, 57, 50);
			if (showActive && activeSequence != -1)
				{
				drawComparison(slots[activeSequence], slots[cursorIndex2]);
				}
			else
				{
				drawComparison(null, slots[cursorIndex2]);
				}
			graphics.setColor(13421772);
			graphics.fillRect(128, 135, 33, 58);
			graphics.setColor(15658734);
			graphics.drawRect(128, 134, 32, 59);
			int ky = 137;
			drawStatBar(slots[cursorIndex2].role, 133, 137);
			int elementIdx = 0;
			// show up to three set trait bits, padding with empty boxes
			for (int counter = 0; counter < 3;)
				{
				// Once past bit 7, every remaining box is an empty grey one. The loop therefore
				// always ends with exactly three boxes under the role box, spaced 14 pixels apart.
				if (elementIdx >= 8)
					{
					ky += 14;
					graphics.setColor(7829367);
					graphics.fillRect(133, ky, 22, 12);
					counter++;
					}
				else
					{
					final int slotFlags = slots[cursorIndex2].traits & (1 << elementIdx);
					if (slotFlags != 0)
						{
						ky += 14;
						drawStatBar(slotFlags, 133, ky);
						counter++;
						}
					}
				elementIdx++;
				}

			}
		int ky = 86;
		for (int slotRow = scrollPos; slotRow < visibleEnd; slotRow++)
			{
			if (dirtyFlags != 0)
				{
				int iconBgColor = 7829367;
				if ((slotRow & 1) != 0)
					{
					iconBgColor = 4473924;
					}
				int rowColor;
				if (cursorIndex2 != slotRow)
					{
					if (showActive && activeSequence == slotRow)
						{
						rowColor = 14483473;
						}
					else if ((slotRow & 1) != 0)
						{
						// Rows below 11 and rows from 11 up use two different colour pairs,
						// alternating between odd and even rows.
						if (slotRow < 11)
							{
							rowColor = 7829367;
							}
						else
							{
							rowColor = 6719590;
							}
						}
					else if (slotRow < 11)
						{
						rowColor = 13421772;
						}
					else
						{
						rowColor = 10083720;
						}
					}
				else
					{
					rowColor = highlightColor;
					Actor linkedActor;
					if (showActive && (linkedActor = slots[cursorIndex2].linked) != null)
						{
						graphics.setColor(15658734);
						graphics.fillRect(79, 47, 95, 14);
						drawStatBar(linkedActor.role, 80, 48);
						if (cursorIndex2 < 11)
							{
							graphics.setColor(10083720);
							}
						else
							{
							graphics.setColor(13421772);
							}
						graphics.fillRect(103, 48, 70, 12);
						drawText(linkedActor.name, 138, 54, Graphics.HCENTER | Graphics.VCENTER);
						}
					}
				graphics.setColor(iconBgColor);
				graphics.fillRect(4, ky, 11, 12);
				graphics.setClip(5, ky + 1, 9, 9);
				graphics.drawImage(bannerImage3, 5 - slots[slotRow].iconIndex * 9, ky + 1, Graphics.LEFT | Graphics.TOP);
				graphics.setClip(0, 0, 176, 208);
				if (confirmed)
					{
					graphics.setColor(3355443);
					graphics.fillRect(16, ky, 22, 12);
					graphics.setColor(12303291);
					graphics.fillRect(16, ky + 2, 22, 7);
					// 32768 is half of 1.0 in 16.16, so a bar under half full is drawn red. For
					// example, 49152 is 0.75 and fills 22 * 49152 >> 16 = 16 pixels.
					if (slots[slotRow].stamina < 32768)
						{
						graphics.setColor(13378082);
						}
					else
						{
						graphics.setColor(3381555);
						}
					// stamina is a 16.16 fraction of the bar width
					graphics.fillRect(16, ky + 2, 22 * slots[slotRow].stamina >> 16, 7);
					graphics.setColor(15658734);
					graphics.drawRect(16, ky + 2, 22, 7);
					}
				else if (slotRow < 11)
					{
					// Rows below 11 take their stat from the third int of that row's triple in
					// gridCells.
					drawStatBar(gridCells[slotRow * 3 + 2], 16, ky);
					}
				else
					{
					drawStatBar(slots[slotRow].role, 16, ky);
					}
				graphics.setColor(rowColor);
				graphics.fillRect(39, ky, 74, 12);
				drawText(slots[slotRow].name, 42, ky + 6, Graphics.LEFT | Graphics.VCENTER);
				}
			if (showActive)
				{
				// translate the status flags into which markers to draw and whether they blink
				final byte flagCode = slots[slotRow].status;
				// The flag codes are tested in priority order, so 0x10 wins over 0x04 and so on.
				// Bits 0x02 and 0x04 draw the front marker, and 0x10 draws a second marker 2
				// pixels left and down. Bits 0x01 and 0x08 make the front or second marker turn
				// black while bits 1 and 2 of cursorSave are clear. Red comes only from 0x02;
				// otherwise the marker is yellow.
				int markerFlags;
				if (flagCode == 0x00)
					{
					markerFlags = 0x00;
					}
				else if ((flagCode & 0x10) != 0)
					{
					markerFlags = 0x02;
					}
				else if ((flagCode & 0x04) != 0)
					{
					markerFlags = 0x03;
					}
				else if ((flagCode & 0x03) == 0)
					{
					markerFlags = 0x04;
					}
				else if ((flagCode & 0x08) != 0)
					{
					markerFlags = 0x15;
					}
				else if ((flagCode & 0x03) != 0x03)
					{
					markerFlags = 0x05;
					}
				else
					{
					markerFlags = 0x1D;
					}
				if ((markerFlags & 0x06) != 0)
					{
					if ((markerFlags & 0x01) != 0 && (cursorSave & 0x06) == 0)
						{
						graphics.setColor(0);
						}
					else if ((markerFlags & 0x02) != 0)
						{
						graphics.setColor(255, 0, 0);
						}
					else
						{
						graphics.setColor(16768256);
						}
					// The shift applies after the subtraction, which centres a kickOffset-high
					// marker in the 12-pixel row. For example, kickOffset 8 gives (12 - 8) >> 1 =
					// 2.
					graphics.fillRect(105, ky + (12 - kickOffset >> 1), 6, kickOffset);
					graphics.setColor(0);
					graphics.drawRect(105, ky + (12 - kickOffset >> 1), 5, kickOffset - 1);
					}
				if ((markerFlags & 0x10) != 0)
					{
					if ((markerFlags & 0x08) != 0 && (cursorSave & 0x06) == 0)
						{
						graphics.setColor(0);
						}
					else
						{
						graphics.setColor(16768256);
						}
					graphics.fillRect(103, ky + (12 - kickOffset >> 1) + 2, 6, kickOffset);
					graphics.setColor(0);
					graphics.drawRect(103, ky + (12 - kickOffset >> 1) + 2, 5, kickOffset - 1);
					}
				}
			ky += 12;
			}
		}


	private static void drawScoreHeader()
		{
		drawSliderRow(34, 17, 23);
		drawInfoPanel(0, 36, 4, false, false);
		drawInfoPanel(1, 36, 8, false, false);
		drawText("-", 88, 41, Graphics.HCENTER | Graphics.VCENTER);
		// The score digits are drawn with bannerMenu and its layout. mainMenu is restored
		// afterwards so later text does not keep the banner renderer.
		setRenderer(bannerMenu, bannerLayout);
		drawText(String.valueOf(Engine.scores[0]), 83, 41, Graphics.RIGHT | Graphics.VCENTER);
		drawText(String.valueOf(Engine.scores[1]), 93, 41, Graphics.LEFT | Graphics.VCENTER);
		setRenderer(mainMenu, bannerData);
		}

	private static void drawBanner(final String str, final int y)
		{
		graphics.setColor(13421772);
		graphics.fillRect(0, y, 176, extraHeight);
		drawRowFrame(0, y, y + extraHeight, 176, (byte) 0);
		drawSeparated(str, '|', 88, y + (extraHeight >> 1), Graphics.HCENTER | Graphics.VCENTER, -1);
		}

	/**
	 * Draws one ranked row and returns where the next row starts: 19 pixels of row plus a 1-pixel
	 * divider, so y = 50 returns 70.
	 */
	private static int drawTallyRow(int y, int count, final int boxWidth, final String label, final String value, int tint, final int color)
		{
		graphics.setColor(tint);
		graphics.fillRect(0, y, 130, 19);
		graphics.setColor(color);
		graphics.fillRect(130, y, 46, 19);
		drawText(new StringBuffer().append(count).append(" .").toString(), 19, y + 9, Graphics.RIGHT | Graphics.VCENTER);
		drawStepBox(24, y + 4, boxWidth, 0);
		drawText(label, 49, y + 9, Graphics.LEFT | Graphics.VCENTER);
		drawText(value, 153, y + 9, Graphics.HCENTER | Graphics.VCENTER);
		y += 19;
		graphics.setColor(2236962);
		graphics.fillRect(0, y++, 176, 1);
		return y;
		}

	private static void drawSummary()
		{
		// Only periods above 3 show the extra score. Only the low 8 bits of scores[2] and
		// scores[3] count, and period 5 adds scores[4] and scores[5] on top.
		if (Engine.period > 3)
			{
			drawButton(0, 176, 50, 76, 0, true);
			int r3 = Engine.scores[2] & 0xff;
			int r4 = Engine.scores[3] & 0xff;
			if (Engine.period == 5)
				{
				r3 += Engine.scores[4];
				r4 += Engine.scores[5];
				}

			final String homeText = String.valueOf(r3);
			final String awayText = String.valueOf(r4);
			drawText("-", 128, 56, Graphics.HCENTER | Graphics.VCENTER);
			drawText(homeText, 123, 56, Graphics.RIGHT | Graphics.VCENTER);
			drawText(awayText, 133, 56, Graphics.LEFT | Graphics.VCENTER);
			// The brackets are placed from the measured number widths so they sit next to the
			// numbers whatever their digit count.
			drawText("( ", 123 - stringWidth(homeText), 56, Graphics.RIGHT | Graphics.VCENTER);
			drawText(new StringBuffer().append(" ) ").append(strings[247]).toString(), 133 + stringWidth(awayText), 56, Graphics.LEFT | Graphics.VCENTER);
			}
		}

	/**
	 * Loads the board background, then two 33-byte records from "/o" into teamBytes: the first
	 * side at 0 and the second at 33. Each record starts at 1 + base + 33 * index, with base from
	 * buttonRects[n][0] and index from coinsCollected or enemiesDefeated.
	 */
	private static void buildBoardLayout()
		{
		openResource("/n");
		backgroundImage = loadImage(3225, 1982);
		Engine.prepareTeams();
		releaseBuffers2();
		openResource("/o");
		// two 33-byte records, read in file order
		final byte[] teamBytes = new byte[66];
		final int coinOffset = 1 + buttonRects[0][0] + 33 * coinsCollected;
		final int enemyOffset = 1 + buttonRects[1][0] + 33 * enemiesDefeated;
		// The lower offset is always read first. When both bases and offsets are equal, the record
		// is read once and copied into both halves.
		if (buttonRects[0][0] == buttonRects[1][0])
			{
			if (coinOffset >= enemyOffset)
				{
				final byte[] firstRecord = readBytes(enemyOffset, 33);
				for (int coinOffset2 = 0; coinOffset2 < 33;)
					{
					teamBytes[coinOffset2 + 33] = firstRecord[coinOffset2];
					coinOffset2++;
					}
				if (coinOffset == enemyOffset)
					{
					for (int enemyOffset2 = 33, coinOffset2 = 0; coinOffset2 < 33; coinOffset2++)
						{
						teamBytes[coinOffset2] = teamBytes[enemyOffset2];
						enemyOffset2++;
						}
					}
				else
					{
					final byte[] secondRecord = readBytes(coinOffset, 33);
					for (int coinOffset2 = 0; coinOffset2 < 33;)
						{
						teamBytes[coinOffset2] = secondRecord[coinOffset2];
						coinOffset2++;
						}
					}
				}
			else
				{
				final byte[] firstRecord = readBytes(coinOffset, 33);
				for (int coinOffset2 = 0; coinOffset2 < 33;)
					{
					teamBytes[coinOffset2] = firstRecord[coinOffset2];
					coinOffset2++;
					}
				final byte[] secondRecord = readBytes(enemyOffset, 33);
				for (int coinOffset2 = 0; coinOffset2 < 33;)
					{
					teamBytes[coinOffset2 + 33] = secondRecord[coinOffset2];
					coinOffset2++;
					}
				}
			// base + 67 equals base + 1 + 2 * 33, the byte right after the first two records at
			// buttonRects[0][0]. The 45-byte block is loaded from there.
			loadSecondBuffer(buttonRects[0][0] + 67, 45);
			}
		else
			{
			final boolean coinOffset3 = buttonRects[0][0] > buttonRects[1][0];
			final byte[] firstRecord;
			int coinOffset2;
			byte[] secondRecord;
			if (coinOffset3)
				{
				firstRecord = readBytes(enemyOffset, 33);
				for (coinOffset2 = 0; coinOffset2 < 33;)
					{
					teamBytes[coinOffset2 + 33] = firstRecord[coinOffset2];
					coinOffset2++;
					}
				secondRecord = readBytes(coinOffset, 33);
				for (coinOffset2 = 0; coinOffset2 < 33;)
					{
					teamBytes[coinOffset2] = secondRecord[coinOffset2];
					coinOffset2++;
					}
				loadSecondBuffer(buttonRects[0][0] + 67, 45);
				}
			else
				{
				firstRecord = readBytes(coinOffset, 33);
				for (coinOffset2 = 0; coinOffset2 < 33;)
					{
					teamBytes[coinOffset2] = firstRecord[coinOffset2];
					coinOffset2++;
					}
				loadSecondBuffer(buttonRects[0][0] + 67, 45);
				secondRecord = readBytes(enemyOffset, 33);
				for (coinOffset2 = 0; coinOffset2 < 33;)
					{
					teamBytes[coinOffset2 + 33] = secondRecord[coinOffset2];
					coinOffset2++;
					}
				}
			}
		closeStream();
		openResource("/q");
		
		// Only the first 9 bytes of each record go to MatchSetup.teamData: side one to 0..8 and
		// side two to 9..17.
		System.arraycopy(teamBytes, 0, MatchSetup.teamData, 0, 9);
		System.arraycopy(teamBytes, 33, MatchSetup.teamData, 9, 9);

		fileBuffer = teamBytes;
		loadMainBuffer(854, 30995);
		Engine.kitFrames[0] = Engine.loadFrames(47, 0, 33, 36);
		Engine.kitFrames[1] = Engine.loadFrames(47, 33, 33, 36);
		Engine.kitPalettes[0] = Engine.loadBytes(31849, 318);
		// Both sides share one palette array, so a change to one also changes the other.
		Engine.kitPalettes[1] = Engine.kitPalettes[0];
		releaseBuffers2();
		}

	/**
	 * Creates fresh three-entry kitFrames and kitPalettes arrays and fills only entry 2. Entries 0
	 * and 1 are filled by buildBoardLayout, so this has to run before it (loading steps 12 and
	 * 14); run later, the new arrays would drop those entries.
	 */
	private static void loadSpriteSets()
		{
		Engine.bodyFrames = new Image[1][];
		Engine.bodyFrames[0] = Engine.loadImages(1622, 4643);
		Engine.bodyPalette = Engine.loadBytes(6265, 88);
		Engine.headFrames = new Image[3][];
		Engine.headFrames[2] = Engine.loadImages(6353, 2091);
		loadSecondBuffer(8444, 6);
		Engine.headFrames[1] = Engine.loadFrames(44, 0, 3, 6);
		Engine.headFrames[0] = Engine.loadFrames(44, 3, 3, 6);
		Engine.headPalette = Engine.loadBytes(8450, 40);
		Engine.kitFrames = new Image[3][];
		Engine.kitPalettes = new byte[3][];
		Engine.kitFrames[2] = Engine.loadImages(8490, 6661);
		Engine.kitPalettes[2] = Engine.loadBytes(15151, 88);
		}

	/**
	 * Loads the sprites of all 22 players from "/v", going from index 21 down to 0.
	 */
	private static void initBackIcons()
		{
		openResource("/v");
		int index = 22;
		do
			{
			index--;
			Engine.players[index].loadSprite(index);
			}
		while (0 != index);
		releaseBuffers2();
		}

	private static void loadTitleImages()
		{
		openResource("/0");
		imgCoin = loadImage(0, 221);
		imgBullet = loadImage(221, 426);
		releaseBuffers2();
		loadConfig();
		delayTimer = -1;
		// delayTimer starts at -1 so the first drawIntro frame counts as 0. The intro cannot leave
		// before lastFrameTime passes 1500 beyond its value here.
		lastSaveTime = lastFrameTime + 1500L;
		}

	private static void drawIntro()
		{
		graphics.setColor(0xFFFFFF);
		graphics.fillRect(0, 0, 176, 208);
		
		if (++delayTimer < 8)
			{
			// fade the logo background in from white over eight frames
			int ri, rg, rb;
			// Each channel moves from 255 toward kickData by delayTimer / 8. At frame 4, a target
			// of 0 gives 255 - (255 * 4 >> 3) = 128.
			rb = 255 - ((255 - kickData[0]) * delayTimer >> 3);
			rg = 255 - ((255 - kickData[1]) * delayTimer >> 3);
			ri = 255 - ((255 - kickData[2]) * delayTimer >> 3);
			graphics.setColor(rb, rg, ri);
			graphics.fillRect(42, 93, 100, 21);
			graphics.drawImage(imgCoin, 42, 93, Graphics.LEFT | Graphics.TOP);
			}
		else
			{
			graphics.drawImage(imgBullet, 42, 93, Graphics.LEFT | Graphics.TOP);
			// delayTimer equals 9 on one frame only, so the banner font, sound and menu images are
			// loaded once, one frame after the final logo first shows.
			if (delayTimer == 9)
				{
				openResource("/0");
				buildLookup(bannerLayout, 2737, 55);
				bannerMenu = new Screen(1, Engine.loadBytes(2792, 224), null);
				bannerMenu.addData(0, Engine.readData(3016, 872));
				bannerMenu.addData(0, Engine.loadBytes(3888, 208));
				bannerMenu.prepare(0);
				SoundManager.init();
				imgExplosion = loadImage(29519, 22419);
				releaseBuffers2();
				titleY = 8 + (bannerMenu.measure(0, 0) >> 1);
				bonusValue = 3 + (bannerMenu.measure(0, 0) >> 1);
				openResource("/j");
				bgImage = loadImage(0, 121);
				cursorImage = loadImage(121, 152);
				frameImage = loadImage(273, 141);
				backgroundImage2 = loadImage(414, 113);
				backdrop = loadImage(527, 127);
				imgTrophy = loadImage(654, 109);
				imgArrow = loadImage(763, 129);
				imgShield = loadImage(892, 103);
				imgBackground = loadImage(995, 116);
				imgPlayer = loadImage(1111, 95);
				closeImage = loadImage(1206, 124);
				Engine.menuIcon = loadImage(1330, 178);
				releaseBuffers2();
				}

			// Leaving needs both the time mark and delayTimer >= 9, so the frame-9 loading has
			// always run first. enterSettingsMenu sets musicVolume to 1 after loading and saving a
			// string table. With it set, the table for settings[9] ('1' plus its value) is
			// reloaded and state 1 follows; otherwise state 0 follows.
			if (lastFrameTime >= lastSaveTime && delayTimer >= 9)
				{
				if (musicVolume == 1)
					{
					strings = loadStringTable((char) (49 + settings[9]), 343);
					setState(1);
					}
				else
					{
					setState(0);
					}
				}
			}
		}

	private static void releaseIntroImages()
		{
		imgCoin = null;
		imgBullet = null;
		loadHudImages();
		loadMenuImages(true);

		}

	private static void enterMainMenu()
		{
		strings = descTable;
		currentLayout = actionGroups[0];
		setItemLabelIndex(67, 21);
		setItemLevel(67, 0);
		setItemField(67, 1);
		initItemList(-1);
		nextState2 = 33;
		direction = -1;
		}

	private static void refreshMenuPage()
		{
		handleHintInput();
		updateInput(false);
		// Any dirty bit other than bit 0 repaints the background; bit 0 alone repaints only the
		// rows and hints.
		if ((dirtyFlags & 0xFFFFFFFE) != 0)
			{
			drawGradientBackground(0xFFFFFF, 0xBBBBBB);
			}
		drawHeading(27 + cursorIndex2);
		drawItemRows((String[]) null);
		drawHints();
		}

	private static void enterSettingsMenu()
		{
		strings = loadStringTable((char) (49 + settings[9]), 343);
		setItemLabelIndex(67, 202);
		setItemLevel(67, 2);
		setItemField(67, 0);
		musicVolume = 1;
		saveConfig();
		}
	
	private static void enterOptionsMenu()
		{
		timestamp = 0L;
		currentLayout = actionGroups[1];
		initItemList(-1);
		direction = -1;
		}

	private static void refreshListPage()
		{
		handleHintInput();
		updateInput(true);
		if ((dirtyFlags & 0xFFFFFFFE) != 0)
			{
			drawGradientBackground(0xFFFFFF, 0xBBBBBB);
			drawHeading(277);
			}
		drawItemRows((String[]) null);
		drawHints();
		}

	private static void quitGame()
		{
		SoundManager.play(10);
		}

	private static void drawTitleScreen()
		{
		graphics.drawImage(imgExplosion, 88, 104, Graphics.HCENTER | Graphics.VCENTER);
		if (soundEnabled != false)
			{
			drawText(strings[115], 5, 5, Graphics.LEFT | Graphics.TOP);
			}
		// blink the prompt
		if (cursorSave % 12 < 6)
			{
			drawText(strings[259], 88, 154, Graphics.HCENTER | Graphics.VCENTER);
			}
		if (inputFlags[4] != 0)
			{
			setState(4);
			}
		}

	private static void releaseTitleImage()
		{
		imgExplosion = null;
		}

	/**
	 * Picks action group 2 + (isDirty ? 2 : 0) + (soundEnabled ? 1 : 0). It then resets the
	 * per-match values to -1 and drops board images, slots and button records so the next load
	 * reuses none of them.
	 */
	private static void resetLevelState()
		{
		timestamp = 0L;
		if (isDirty != false)
			{
			if (soundEnabled != false)
				{
				currentLayout = actionGroups[5];
				}
			else
				{
				currentLayout = actionGroups[4];
				}
			}
		else if (soundEnabled != false)
			{
			currentLayout = actionGroups[3];
			}
		else
			{
			currentLayout = actionGroups[2];
			}
		if (soundEnabled == false && gameMode == 0)
			{
			setItemField(1, 53);
			}
		else
			{
			setItemField(1, 5);
			}
		initItemList(50);
		direction = -1;
		settings[5] = 0;
		settings[4] = 0;
		gameState = -1;
		cursorIndex = -1;
		currentItem = -1;
		hudAlpha = -1;
		currentLevel = -1;
		activeColumn = -1;
		boardImage = null;
		imgMap = null;
		iconImages = null;
		backIcons = null;
		slots = null;
		buttonRects[0] = null;
		buttonRects[1] = null;
		releaseBuffers();
		}

	private static void activateSelection()
		{
		handleHintInput();
		// A failing platformRequest is ignored, and state 62 follows either way. labelText is used
		// only with isDirty set. Each request needs inputMode 0 and the cursor on an item of code
		// 0 or 7.
		if (statusText != null && inputMode == 0 && currentLayout[cursorIndex2] == 0)
			{
			try
				{
				midlet.platformRequest(statusText);
				}
			catch (Throwable ignored)
				{
				}
			setState(62);
			}
		else if (isDirty != false && labelText != null && inputMode == 0 && currentLayout[cursorIndex2] == 7)
			{
			try
				{
				midlet.platformRequest(labelText);
				}
			catch (Throwable ignored)
				{
				}
			setState(62);
			}
		else
			{
			updateInput(true);
			}
		if ((dirtyFlags & 0xFFFFFFFE) != 0)
			{
			drawGradientBackground(0x000000, 0x667788);
			drawTitle(224, titleY);
			drawHint();
			}
		drawItemRows((String[]) null);
		drawHints();
		}

	private static void prepareLoading()
		{
		// Starting at -1 makes the first runLoadingStep call do nothing; step 0 runs on the
		// following call.
		scrollOffset = -1;
		if (SoundManager.getCurrent() >= 10)
			{
			SoundManager.stop();
			}
		timestamp = 0L;
		pushState(60);
		if (0 == gameState)
			{
			// '|' splits infoText into lines for drawSeparated. Only gameState 0 shows it.
			infoText = new StringBuffer().append(strings[91]).append(' ').append(strings[92 + settings[1]]).append('|').append(strings[117]).append(' ').append(strings[229 + settings[0]]).toString();
			}
		else
			{
			infoText = null;
			}
		}

	private static void runLoadingStep()
		{
		new StringBuffer().append("sGameStateDisplayMenuLoadingExecute, step: ").append(scrollOffset).toString();
		drawGradientBackground(0x000000, 0x667788);
		// one loading step per frame
		switch (scrollOffset)
			{
			case 0:
				initGameIfNeeded();
				break;
			case 1:
				clearImages();
				clearPanelImages();
				releaseImages2();
				break;
			case 2:
				Engine.resetMatch();
				break;
			case 3:
				Engine.initTeams();
				break;
			case 4:
				Engine.initPlayers(false);
				break;
			case 5:
				Engine.initBall();
				break;
			case 6:
				Engine.initPitch();
				break;
			case 7:
				Engine.initCamera();
				break;
			case 8:
				Engine.initReferee();
				break;
			case 9:
				Engine.initRules();
				break;
			case 10:
				Formations.load();
				break;
			case 11:
				openResource("/v");

				Engine.loadPlayerSprites();
				break;
			case 12:
				loadSpriteSets();
				break;
			case 13:
				loadPalette();
				releaseBuffers2();
				break;
			case 14:
				buildBoardLayout();
				break;
			case 15:
				initBackIcons();
				break;
			case 16:
				new MatchSetup();
				break;
			case 17:
				Engine.initHud();
				break;
			case 18:
				Engine.initPositions();
				break;
			case 19:
				Engine.initTactics();
				break;
			case 20:
				Engine.initEffects();
				break;
			case 21:
				Engine.prepareKickoff(0);
				break;
			case 23:
				Engine.finishSetup();
				break;
			case 24:
				setState(-1);
				break;
			default:
				break;
			}
		scrollOffset++;
		drawText(strings[222], 88, 99, Graphics.HCENTER | Graphics.BOTTOM);
		drawFramedPanel(24, 109, 127, barHeight);
		int rowY;
		int tintIndex;
		int barChunk;
		rowY = 110;
		
		// The bar grows 5 pixels per step and draws one row per colorTable entry. After step 24,
		// scrollOffset is 25 and the bar is 125 pixels wide.
		barChunk = scrollOffset * 5;
		for (tintIndex = 0; tintIndex < colorTable.length;)
			{
			graphics.setColor(colorTable[tintIndex]);
			graphics.fillRect(25, rowY++, barChunk, 1);
			tintIndex++;
			}
		if (null != infoText)
			{
			drawSeparated(infoText, '|', 88, infoTextY, Graphics.TOP | Graphics.HCENTER, -1);
			}
		}

	private static void clearInfo()
		{
		infoText = null;
		activeTab = 0;
		}

	private static void enterScene()
		{
		// Only states up to 5 load cursorImage2. leaveLevelSelect releases it under the same test,
		// and updateLevelSelect draws the preview only then, so these three tests must stay in
		// step.
		if (gameState > 5)
			{
			currentLayout = actionGroups[7];
			}
		else
			{
			currentLayout = actionGroups[6];
			openResource("/k");
			cursorImage2 = loadImage(0, 3083);
			releaseBuffers2();
			}
		initItemList(50);
		direction = 1;
		nextState2 = 238;
		}

	private static void updateLevelSelect()
		{
		handleHintInput();
		if (inputMode == 0)
			{
			if (gameState > 5)
				{
				setState(26);
				}
			else
				{
				setState(37);
				}
			}
		else
			{
			updateInput(false);
			}
		if ((dirtyFlags & 0xFFFFFFFE) != 0)
			{
			drawGradientBackground(0x000000, 0x667788);
			drawTitle(128, titleY);
			drawHint();
			if (gameState <= 5)
				{
				drawPreview();
				}
			}
		drawItemRows((String[]) null);
		drawHints();
		}

	private static void leaveLevelSelect()
		{
		saveConfig();
		if (gameState <= 5)
			{
			cursorImage2 = null;
			}
		}

	private static void enterFinalScene()
		{
		setActionCodeForMode(22, (byte) 1);
		setActionCodeForMode(23, (byte) 2);
		setActionCodeForMode(24, (byte) 4);
		currentLayout = actionGroups[28];
		initItemList(50);
		direction = 1;
		}
	}
