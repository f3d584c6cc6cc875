import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {
	public static final int screenWidth;
	public static final int screenHeight;
	public static final int[] previewIds;
	private static final int[] specialPreviews;
	private static final int[] standardPreviews;
	private static final int[] frameOffsets;
	public static final short[] menuItemDefs;
	public static final int[] gameSettings;
	public static final short[][] menuLayouts;
	private static final int[] paletteValues;
	public static int tickCounter;
	public static final int[] keys;
	public static Graphics graphics;
	private static boolean soundEnabled;
	private static boolean vibrationEnabled;
	private static boolean lightsEnabled;
	public static String statusMessage;
	private static Image titleImage;
	private static Image logoImage;
	private static Image arrowImage;
	private static Image iconImage;
	private static Image sheetImage;
	public static Image homeBadge;
	public static Image awayBadge;
	private static Image footerImage;
	private static Image bannerImage;
	private static Image stripImage;
	private static Image cursorImage;
	public static byte[] packedData;
	public static byte[] textData;
	private static short animFrame;
	public static final int[][] keyTable;
	private static int loadProgress;
	private static int[] dataOffsets;
	private static int cursorIndex;
	private static int[] previewSlots;
	public static String[] strings;
	private static String[] descriptions;
	private static String[] descTable;
	public static Screen mainMenu;
	public static Screen bannerMenu;
	public static final byte[] bannerData;
	public static final byte[] bannerLayout;
	private static int currentRound;
	private static int roundCount;
	private static int comboCount;
	private static int matchCount;
	private static int ammo;
	private static int[] cameraPos;
	private static int bossHealth;
	private static short[] counters;
	private static byte[] channelBuffers;
	private static int fixtureCount;
	private static boolean hasHint;
	private static boolean finished;
	private static int columnCount;
	private static boolean flagX;
	private static int[] columnOffsets;
	public static int credits;
	private static int visibleRows;
	private static short[] currentLayout;
	private static int menuTop;
	private static int selectedIndex;
	public static long timestamp;
	public static int previousState;
	public static int currentState;
	public static int nextState;
	public static int menuParam;
	public static String infoText;
	public static int gameMode;
	private static String[] teamNames;
	public static int currentItem;
	public static int channelIndex;
	public static int currentLevel;
	public static int[][] buttonRects;
	private static String[] nameTable;
	private static int scrollTarget;
	private static int scrollTop;
	private static int scrollBottom;
	private static int kitIndex;
	public static int menuAction;
	private static int titleStyle;
	private static int titleY;
	private static int panelTop;
	private static int titleId;
	private static int extraHeight;
	private static boolean updated;
	public static int direction;
	public static int nextState2;
	private static int savedSeason;
	private static int savedRound;
	private static int savedPoints;
	private static int savedDifficulty;
	public static int repaintFlags;

	private static final void paintOptionsScreen() {
		readInput();
		handleMenuKeys(true);

		// Bit 0 alone only redraws the menu; any other flag also repaints background, title and
		// soft keys.
		if ((repaintFlags & ~1) != 0) {
			fillBackground(0, 0x667788);

			drawTitle(61, titleStyle);

			drawSoftKeys();
		}

		drawMenu((String[]) null);

		finishPaint();
	}

	private static final void exitOptionsScreen() {
		// Modes above 5 start the next visit with the cursor at the top.
		if (gameMode > 5) cursorIndex = 0;
	}

	private static final void initContinueScreen() {
		currentLayout = menuLayouts[29];

		if (gameMode == 3) {
			titleId = 14;
			setItemLabel(25, 39);
			setItemTarget(25, 37);
			setItemTarget(26, 5);

			byte[] data = readRecord("fkcp");
			// Record layout read here and on exit: byte 0 season, 1 round, 2–3 points, 4 level,
			// 5–6 home id, 7 kit, 8 difficulty.
			savedSeason = data[0] & 255;
			savedRound = data[1] & 255;
			// Points are stored big-endian in bytes 2 and 3; e.g. 0x01, 0x2C gives 300.
			savedPoints = ((data[2] & 255) << 8) + (data[3] & 255);
			savedDifficulty = data[8] & 255;

			// '|' splits the text into lines for measureLines and drawLines. The season is stored
			// from zero, so one is added for display.
			infoText = new StringBuffer().append(strings[12]).append(' ').append(savedSeason + 1).append(" - ").append(strings[34]).append(' ').append(savedRound).append('|').append(strings[30]).append(' ').append(savedPoints).append(" - ").append(strings[16]).append(' ').append(strings[17 + savedDifficulty]).toString();
		} else {
			prepareSeason();

			loadHeader();

			if (gameMode == 7) {
				setItemLabel(25, 236);

				if (hasHint) setItemTarget(26, 34); else setItemTarget(26, 32);
			} else if (gameMode == 8 && currentRound == 15) {
				setItemLabel(25, 237);

				setItemTarget(26, 51);
			} else {
				setItemLabel(25, 237);

				setItemTarget(26, 33);
			}

			buttonRects[0] = null;
			infoText = new StringBuffer().append(strings[ammo]).append(" - ").append(strings[86]).append(' ').append(String.valueOf(currentRound + 1)).append('|').append(strings[91]).append(' ').append(strings[92 + comboCount]).toString();
		}

		setDefaultItem(50);

		selectedIndex = 1;
		nextState2 = 238;
		direction = 1;
	}

	private static final void paintContinueScreen() {
		readInput();
		handleMenuKeys(true);

		if ((repaintFlags & ~1) != 0) {
			fillBackground(0, 0x667788);

			drawTitle(titleId, titleStyle);
		}

		if (repaintFlags != 0) {
			String text;

			if (currentLayout[selectedIndex] == 26) text = infoText; else if (gameMode == 3) text = strings[36]; else text = strings[235];

			// The grey panel and its lower divider follow the text height, so longer text pushes
			// the divider down.
			extraHeight = measureLines(text, '|') + 10;

			graphics.setColor(0x777777);
			graphics.fillRect(0, 120, 176, extraHeight);

			drawLines(text, '|', 88, 125, 17, -1);

			drawDivider(0, 117, 176);
			drawDivider(0, 120 + extraHeight, 176);
		}

		drawMenu((String[]) null);

		finishPaint();
	}

	private static final void exitContinueScreen() {
		infoText = null;

		// Only a confirm (action 0) goes on to load or reset anything.
		if (menuAction != 0) return;

		if (gameMode == 3) {
			if (currentLayout[selectedIndex] == 25) return;

			byte[] data = readRecord("fkcp");
			currentLevel = data[4] & 255;

			int homeId = ((data[5] & 255) << 8) + (data[6] & 255);
			int kit = data[7] & 255;

			openResource("/m");

			loadMainBuffer(1409, 821);

			int id = dataOffsets[7] + 1;

			// The away id is a big-endian pair right after dataOffsets[7]. It is read out before
			// the buffers are released and "/o" is loaded.
			int awayId = (packedData[id] & 255) << 8 | packedData[id + 1] & 255;

			releaseBuffers();

			openResource("/o");

			loadMainBuffer(0, 23010);
			closeStream();

			loadTeamEntry(0, homeId);
			loadTeamEntry(1, awayId);

			releaseBuffers();
			refreshTables();
			loadEmblem();

			// This uses the rectangle set by loadTeamEntry for the home team. The sheet is dropped
			// right after, so any later badge needs loadEmblem first.
			homeBadge = createFramedImage(sheetImage, buttonRects[0][1], 17, 11, 9);
			sheetImage = null;

			// Kit values 11 and up are moved into a regular slot: 11 to slot 0, anything higher to
			// slot 10. Match.kitId gets the slot, not the stored value.
			if (kit >= 11) {
				if (kit == 11) kitIndex = 0; else kitIndex = 10;
				swapActors(kitIndex, kit);
				Match.kitId = kitIndex;
			} else {
				Match.kitId = kit;
			}

			Match.season = savedSeason;
			Match.round = savedRound;
			Match.points = savedPoints;
			gameSettings[1] = savedDifficulty;
		} else {
			if (currentLayout[selectedIndex] == 25) {
				setBottomIndex2(false);
				timestamp = 0L;
				pushState(4);
			} else {
				loadPalette2();
			}
		}
	}

	private static final void initSeasonScreen() {
		currentRound = 0;
		cursorIndex = -1;
		prepareSeason();
		currentLevel = -1;

		if (gameMode != 7) currentLayout = menuLayouts[31]; else currentLayout = menuLayouts[30];

		setDefaultItem(50);
		direction = 1;
	}

	private static final void paintSeasonScreen() {
		readInput();
		handleMenuKeys(true);

		if ((repaintFlags & ~1) != 0) {
			fillBackground(0, 0x667788);

			drawTitle(titleId, titleStyle);
		}

		drawMenu((String[]) null);

		finishPaint();
	}

	private static final void exitSeasonScreen() {
		// Only a confirm on cursor position 1 sets level 0; otherwise currentLevel stays -1 from
		// the init.
		if (menuAction == 0 && cursorIndex == 1) currentLevel = 0;
	}

	private static final void initConfirmScreen() {
		currentLevel = -1;

		if (currentState == 30) currentLayout = menuLayouts[33]; else currentLayout = menuLayouts[32];

		setDefaultItem(50);
		direction = 1;
	}

	private static final void paintConfirmScreen() {
		readInput();
		handleMenuKeys(true);

		if (repaintFlags != 0) {
			fillBackground(0, 0x667788);

			// Anchor 33 is HCENTER | BOTTOM, so the footer hangs from y 172 centred on x 88.
			if (currentLayout[selectedIndex] == 33) graphics.drawImage(footerImage, 88, 172, 33);

			if (currentState != 30 && currentState != 29) drawTitle(269, titleStyle); else drawTitle(267, titleStyle);
		}

		drawMenu((String[]) null);

		finishPaint();
	}

	private static final void exitConfirmScreen() {
		if (menuAction == 0) {
			// Each menu item takes three shorts in menuItemDefs; the first is used as the title
			// string id.
			titleId = menuItemDefs[currentLayout[selectedIndex] * 3];
			currentLevel = pickTeam();
			currentRound = 0;
		}
	}

	private static final void initTeamSetup() {
		nextState2 = 275;
		direction = 1;

		setupMode(false);
		setGoalLabel(strings[titleId], 2);
		setupMode2();

		// The first team triplet is taken from entries 0, 1 and 3 of the home rectangle.
		cameraPos[0] = buttonRects[0][0];
		cameraPos[1] = buttonRects[0][1];
		cameraPos[2] = buttonRects[0][3];

		// One name slot per team, with only the first filled here.
		teamNames = new String[bossHealth];
		teamNames[0] = nameTable[1];

		loadLevel();
	}

	private static final void paintBannerScreen() {
		// With no credits left the screen confirms by itself and ignores input.
		if (credits <= 0) menuAction = 0; else readInput();

		if (menuAction == 1) setState(-1); else if (menuAction == 0) if (gameMode != 7) setState(33); else if (hasHint) setState(34); else setState(32);

		if (repaintFlags != 0) fillBackground(0, 0x667788);

		drawFrame(0, 104, 6);

		graphics.drawImage(bannerImage, 88, 104, 3);

		// The banner renderer is only in force for the countdown. mainMenu is put back before the
		// frame ends, so other screens draw with it.
		setRenderer(bannerMenu, bannerLayout);

		drawCountdown(104, false);

		setRenderer(mainMenu, bannerData);

		finishPaint();
	}

	private static final void exitBannerScreen() {
		if (menuAction == 0) {
			timestamp = 0L;
			pushState(4);
		}

		bannerImage = null;
	}

	private static final void initBracketScreen() {
		nextState2 = 238;
		direction = 1;

		loadEmblem();

		openResource("/k");
		stripImage = createImage2(8099, 1227);
		releaseBuffers();
	}

	private static final void paintBracketScreen() {
		readInput();

		if (menuAction == 1) {
			setState(-1);
		} else if (menuAction == 0) {
			if (columnOffsets != null && currentRound < roundCount && !finished) setState(27); else setState(35);
		}

		if (repaintFlags != 0) {
			fillBackground(0, 0x667788);

			drawTitle(80, titleY);

			// Each column adds 14 pixels of width, and height grows 80, 40, 20, ...; e.g. three
			// columns give 142 × 157, and x = (176 − 142) >> 1 = 17 centres the panel.
			int width = columnCount * 14 + 100;
			int height = 17;

			// each further column halves the height it adds
			for (int i = 0; i < columnCount; ++i) height += 80 >> i;

			int x = 176 - width >> 1;
			drawFramedPanel(x, 22, width, height);

			graphics.setColor(0x222222);
			graphics.fillRect(x, 22, width, height);

			int offset = 22 + (height >> 1);
			graphics.setColor(0x666666);
			graphics.fillRect(59, offset, 58, 1);

			drawTreeNode(59, offset, 0, 0, columnCount, false);
			drawTreeNode(117, offset, 0, 0, columnCount, true);

			// This centres the 44-pixel strip frame vertically inside the panel.
			offset = 22 + (height - 44 >> 1);

			// the strip holds frames of 44 pixels, one of them is shown
			graphics.setClip(68, offset, 39, 44);
			// The strip is anchored by its top centre (17 = HCENTER | TOP), so moving it up by
			// index × 44 brings frame "index" into the 39 × 44 clip; e.g. index 2 draws the strip
			// at offset − 88.
			graphics.drawImage(stripImage, 88, offset - actionIndexForDifficulty() * 44, 17);
			// The clip goes back to the full 176 × 208 screen, or later drawing this frame would
			// be cut to the frame window.
			graphics.setClip(0, 0, 176, 208);
		}

		finishPaint();
	}

	private static final void exitBracketScreen() {
		sheetImage = null;
		stripImage = null;
	}

	private static final void initTableScreen() {
		scrollTop = 0;

		if (gameMode == 6) {}

		menuParam = 5;
		scrollBottom = scrollTop + menuParam;

		direction = 1;

		if (gameMode == 8 && currentRound == 15 && fixtureCount == 0) nextState2 = -1; else nextState2 = 238;

		loadEmblem();
	}

	private static final void paintTableScreen() {
		readInput();

		if (menuAction == 1) {
			setState(-1);
			channelIndex = -1;
			awayBadge = null;
		} else if (menuAction == 0) {
			// A first entry whose upper bits are zero counts as empty. In mode 8, round 15 with no
			// fixtures, confirming changes nothing, which matches nextState2 = -1 in the init.
			if (columnOffsets != null && (columnOffsets[0] & ~0x7fffff) >>> 23 != 0 && currentRound < roundCount) setState(27); else if (gameMode != 8 || currentRound != 15 || fixtureCount != 0) setState(35);
		} else if ((keys[4] & 0x201) != 0 && scrollTop > 0) {
			--scrollTop;
			scrollBottom = scrollTop + menuParam;
		} else if ((keys[4] & 0x8002) != 0 && scrollBottom < bossHealth) {
			++scrollTop;
			scrollBottom = scrollTop + menuParam;
		}

		if ((repaintFlags & ~1) != 0) {
			fillBackground(0, 0x667788);

			drawTitle(213, titleStyle);

			int offset;
			int y;
			int bottom;

			if (gameMode == 8) {
				String label = new StringBuffer().append(strings[96]).append(' ').toString();

				String text;

				if (flagX) text = new StringBuffer().append(label).append(String.valueOf(1)).toString(); else text = new StringBuffer().append(label).append(String.valueOf(2)).toString();

				drawButton(1, 0, 35, 151, 0, false);

				drawText(text, 88, 41, 3);

				offset = 48;
				y = 40;
				bottom = 184;
			} else {
				offset = 35;
				y = 27;
				bottom = 171;
			}

			drawMenuList(menuParam, offset);

			drawScrollArrows(bossHealth, 168, y, bottom, 1);
		}

		finishPaint();
	}

	private static final void exitTableScreen() {
		sheetImage = null;
	}

	private static final void initGroupScreen() {
		selectedIndex = 0;
		scrollTop = 0;
		nextState2 = 238;
		direction = 1;

		loadEmblem();
	}

	private static final void paintGroupScreen() {
		int groupCount = bossHealth >> 2;

		readInput();

		if (menuAction == 1) {
			setState(-1);
			channelIndex = -1;
			awayBadge = null;
		} else if (menuAction == 0) {
			// After round 3, confirming rebuilds the units and queues state 4 with 32 next. It
			// returns early so this frame does no repaint.
			if (currentRound != 3) {
				if (columnOffsets != null && currentRound < roundCount && !finished) setState(27); else setState(35);
			} else if (finished) {
				setState(35);
			} else {
				rebuildFromBits();
				compactUnits(true);

				timestamp = 0L;
				pushState(4);

				nextState = 32;
				return;
			}
		} else if ((keys[4] & 0x804) != 0) {
			scrollTop -= 4;

			// Scrolling moves a whole group of four and wraps at both ends; e.g. with 16 entries
			// (4 groups) going back from group 0 lands on scrollTop 12.
			if (scrollTop < 0) scrollTop = 4 * (groupCount - 1);
		} else if ((keys[4] & 0x2008) != 0) {
			scrollTop += 4;

			if (scrollTop > 4 * (groupCount - 1)) scrollTop = 0;
		}

		if ((repaintFlags & ~1) != 0) {
			fillBackground(0, 0x667788);

			drawTitle(80, titleStyle);

			drawButton(1, 0, 45, 151, 0, false);

			// groups of four are labelled A, B, C, ...
			char ch = (char) (65 + (scrollTop >> 2));
			drawText(new StringBuffer().append(strings[137]).append(' ').append(ch).toString(), 88, 51, 3);

			drawCursor(0, 50, 118, 48);
			drawMenuList(4, 58);
		}

		finishPaint();
	}

	private static final void exitGroupScreen() {
		sheetImage = null;
	}

	private static final void initRoundScreen() {
		prepareSeason();

		currentLayout = menuLayouts[34];

		setDefaultItem(50);
		direction = 1;
	}

	private static final void paintRoundScreen() {
		readInput();
		handleMenuKeys(true);

		if ((repaintFlags & ~1) != 0) {
			fillBackground(0, 0x667788);

			drawTitle(titleId, titleStyle);
		}

		drawMenu((String[]) null);

		finishPaint();
	}

	private static final void initScorersScreen() {
		nextState2 = -1;
		direction = 1;

		openResource("/n");
		sheetImage = createImage2(0, 3225);
		releaseBuffers();

		openResource("/o");
		loadMainBuffer(0, 23010);
		closeStream();

		openResource("/p");
		loadSecondBuffer(0, 30956);
		closeStream();
	}

	private static final void paintScorersScreen() {
		readInput();

		if (menuAction == 1) setState(-1);

		if (repaintFlags != 0) {
			fillBackground(0, 0x667788);

			drawTitle(266, titleStyle);

			int y = 50;
			drawDivider(0, 47, 176);

			int count;

			// At most five scorers are listed.
			if (columnOffsets.length > 5) count = 5; else count = columnOffsets.length;

			int entry;

			// the list ends at the first entry whose upper bits are zero
			for (int i = 0; i < count && ((entry = columnOffsets[i]) & ~0x7fffff) >>> 23 != 0; ++i) {
				// Packed entry: bits 23 and up hold the number shown, bits 4–19 a byte offset into
				// packedData, bits 0–3 a slot in a table of 16-bit name offsets at position + 116.
				// E.g. entry (3 << 23) | (0x120 << 4) | 2 gives position 0x120, nameIndex 0x120 +
				// 116 + 4, shown value "3".
				int position = (entry & 0xffff0) >> 4;
				int nameIndex = position + 116 + ((entry & 15) << 1);
				int bufferOffset = ((packedData[nameIndex] & 255) << 8 | packedData[nameIndex + 1] & 255) + 5;

				try {
					// The length prefix itself is two bytes, so the stream is bounded to prefix
					// plus payload and readUTF sees exactly one string.
					int length = ((textData[bufferOffset] & 255) << 8 | textData[bufferOffset + 1] & 255) + 2;
					String text = DataInputStream.readUTF(new DataInputStream(new ByteArrayInputStream(textData, bufferOffset, length)));

					// The returned y is where the next row starts, so the closing divider sits
					// under the last drawn row.
					y = drawListEntry(y, i + 1, packedData[position] & 255, text, Integer.toString((entry & ~0x7fffff) >>> 23), 0xCCCCCC, 0x777777);
				} catch (Throwable error) {
					// an entry that cannot be read is left out
				}
			}

			drawDivider(0, y - 1, 176);
		}

		finishPaint();
	}

	private static final void exitScorersScreen() {
		sheetImage = null;
		releaseBuffers();
	}

	private static final void initFixturesScreen() {
		// With the season over there is no next state.
		if (currentRound != roundCount && !finished) nextState2 = 238; else nextState2 = -1;

		if (timestamp != 0L) {
			if (currentRound != roundCount) {
				if (gameMode == 7) {
					int target = earliestTarget();
					// channelBuffers holds two bytes per fixture, the indices of both sides.
					channelBuffers = new byte[fixtureCount << 1];

					if (!hasHint) channelBuffers = buildSymbolList(target); else channelBuffers = makeKeyTable(fixtureCount);
				} else {
					setMaxSymbols();

					channelBuffers = new byte[fixtureCount << 1];
					channelBuffers = buildInterleavedIndex(fixtureCount);
				}
			}

			direction = 1;
		} else {
			direction = -1;
		}

		scrollTop = 0;
		scrollBottom = scrollTop + 7;

		loadEmblem();
	}

	private static final void paintFixturesScreen() {
		readInput();

		if (menuAction == 1) {
			setState(-1);
		} else {
			if (menuAction == 0) {
				// With no match pending, confirm goes back to the screen for the mode and queues
				// state 4.
				if (timestamp == 0L) {
					if (gameMode != 7) setState(33); else if (hasHint) setState(34); else setState(32);

					timestamp = 0L;
					pushState(4);
					return;
				}

				// The first fixture is the one played on confirm and is drawn in its own colour
				// below.
				currentItem = channelBuffers[0];
				channelIndex = channelBuffers[1];

				if (homeBadge == null) homeBadge = createFramedImage(sheetImage, buttonRects[0][1], 17, 11, 9);

				openResource("/o");
				loadMainBuffer(0, 23010);
				closeStream();

				// cameraPos keeps three ints per team: the first is the team id given to
				// loadTeamEntry, the second the value given to drawStepBox.
				loadTeamEntry(1, cameraPos[channelIndex * 3]);
				releaseBuffers();

				awayBadge = createFramedImage(sheetImage, buttonRects[1][1], 17, 11, 9);

				setState(39);

				return;
			}

			if ((keys[4] & 0x201) != 0 && scrollTop > 0) {
				--scrollTop;
				scrollBottom = scrollTop + 7;
			} else if ((keys[4] & 0x8002) != 0 && scrollBottom < fixtureCount) {
				++scrollTop;
				scrollBottom = scrollTop + 7;
			}
		}

		if ((repaintFlags & ~1) != 0) {
			fillBackground(0, 0x667788);

			drawTitle(226, titleStyle);
			drawScrollArrows(fixtureCount, 168, 32, 179, 1);

			int count;

			if (fixtureCount > 7) count = 7; else count = fixtureCount;

			int y = 43;

			drawDivider(0, 40, 176);

			for (int i = 0; i < count; ++i) {
				int index = i + scrollTop;

				byte channel1 = channelBuffers[index << 1];
				byte channel2 = channelBuffers[(index << 1) + 1];

				// Odd rows are darker so the rows alternate; row 0 is highlighted unless it is
				// odd.
				if ((index & 1) != 0) graphics.setColor(0x777777);
				else if (index == 0) graphics.setColor(0x99DDEE); else graphics.setColor(0xCCCCCC);

				graphics.fillRect(0, y, 176, 19);

				drawStepBox(23, y + 4, cameraPos[channel1 * 3 + 1], 0);

				drawText(teamNames[channel1], 44, y + 9, 6);

				drawStepBox(136, y + 4, cameraPos[channel2 * 3 + 1], 0);

				drawText(teamNames[channel2], 132, y + 9, 10);

				drawText("-", 88, y + 9, 3);

				// Scores appear only when no match is pending.
				if (timestamp == 0L || currentRound == roundCount || finished) {
					int stat1;
					int stat2;

					// Counters are laid out per team with a stride of 2 in mode 7 without hint,
					// otherwise 8, and the last slot of each team is shown; e.g. team 3 with
					// stride 8 uses slot 31.
					if (gameMode == 7 && !hasHint) {
						stat1 = (channel1 << 1) + 1;
						stat2 = (channel2 << 1) + 1;
					} else {
						stat1 = (channel1 << 3) + 7;
						stat2 = (channel2 << 3) + 7;
					}

					drawText(String.valueOf(counters[stat1]), 81, y + 9, 10);
					drawText(String.valueOf(counters[stat2]), 95, y + 9, 6);
				}

				y += 19;
			}

			drawDivider(0, y, 176);
		}

		finishPaint();
	}

	private static final void exitFixturesScreen() {
		sheetImage = null;
	}

	private static final void initStartScreen() {
		if (gameMode == 2) {
			currentLayout = menuLayouts[9];
			updated = false;
		} else {
			if (timestamp == 0L) {
				// With no match pending, the following states are queued first. Mode 3 queues 66
				// instead of the second 37, 38, 39 run.
				pushState(4);
				pushState(65);
				pushState(37);
				pushState(38);

				if (gameMode == 3) pushState(66); else {
					pushState(37);
					pushState(38);
					pushState(39);
				}

				// Tables are refreshed only on that path, before the layout is chosen.
				refreshTables();
			}

			currentLayout = menuLayouts[10];
		}

		setDefaultItem(50);
		nextState2 = 238;
		direction = 1;
	}

	private static final void paintStartScreen() {
		readInput();

		if (menuAction == 0) {
			if (gameMode == 3) {
				Match.season = 0;
				Match.round = 1;
				Match.points = 0;
			}

			setState(5);
		} else {
			handleMenuKeys(false);
		}

		if ((repaintFlags & ~1) != 0) {
			fillBackground(0, 0x667788);

			drawTitle(128, titleStyle);
		}

		drawMenu((String[]) null);

		finishPaint();
	}

	private static final void initPauseScreen() {
		if (gameMode == -1) {
			currentLayout = menuLayouts[11];

			setDefaultItem(50);
		} else {
			if (gameMode == 2) {
				currentLayout = menuLayouts[20];
			} else if (gameMode == 5) {
				currentLayout = menuLayouts[21];
			} else {
				currentLayout = menuLayouts[19];
			}

			setDefaultItem(-1);
		}

		direction = 1;
	}

	private static final void paintPauseScreen() {
		readInput();

		handleMenuKeys(true);

		if ((repaintFlags & ~1) != 0) {
			if (gameMode == -1) {
				fillBackground(0, 0x667788);

				drawTitle(244, titleStyle);

				drawSoftKeys();
			} else {
				Match.drawScene();
				drawHeading(244);
				drawOverlay();
			}
		}

		drawMenu((String[]) null);

		finishPaint();
	}

	private static final void exitPauseScreen() {
		scrollPos_update();
	}

	private static final void initInfoScreen() {
		if (currentState == 16) {
			currentLayout = menuLayouts[42];
			menuParam = 74;
		} else if (currentState == 14) {
			currentLayout = menuLayouts[41];
			menuParam = 118;
		} else {
			currentLayout = menuLayouts[43];
			menuParam = 198;
		}

		setDefaultItem(50);
		direction = 1;
	}

	private static final void paintInfoScreen() {
		readInput();

		handleMenuKeys(true);

		if ((repaintFlags & ~1) != 0) {
			fillBackground(0, 0x667788);

			drawTitle(menuParam, titleStyle);

			drawSoftKeys();
		}

		drawMenu((String[]) null);

		finishPaint();
	}

	private static final void initKitScreen() {
		previewSlots = new int[7];

		layoutMenuItem(0, previewIds[selectedIndex], 56, 70, 0, false);

		nextState2 = -1;
		direction = 1;
	}

	private static final void paintKitScreen() {
		readInput();

		if (menuAction == 1) {
			setState(-1);
		} else if ((keys[4] & 0x280c) != 0) {
			// The selection wraps over visibleRows in both directions; mask 0x2008 steps forward,
			// the rest of 0x280c steps back.
			if ((keys[4] & 0x2008) != 0) selectedIndex = (selectedIndex + 1) % visibleRows; else {
				--selectedIndex;

				if (selectedIndex < 0) selectedIndex = visibleRows - 1;
			}

			layoutMenuItem(0, previewIds[selectedIndex], 56, 70, 0, false);
		} else {
			scrollMenuItem(0);
		}

		if (repaintFlags != 0) {
			fillBackground(0, 0x667788);

			drawButton(1, 0, 40, 156, 0, false);

			drawText(strings[157 + selectedIndex], 88, 46, 3);

			drawCursor(selectedIndex, 16, 152, 43);

			drawRowFrame(0, 56, 126, 176, (byte) 1);
		}

		// The preview animates, so its area is cleared every frame rather than only when
		// repaintFlags is set.
		graphics.setColor(0xCCCCCC);
		graphics.fillRect(0, 56, 176, 70);

		layoutMenuAt(0);

		finishPaint();
	}

	private static final void exitKitScreen() {
		previewSlots = null;
	}

	private static final void initHelpScreen() {
		if (previousState == 59) resetGame(false);

		if (descTable != null && descriptions != null) {
			currentLayout = menuLayouts[39];
		} else {
			currentLayout = menuLayouts[40];
		}

		setDefaultItem(50);
		direction = 1;
	}

	private static final void paintHelpScreen() {
		readInput();

		handleMenuKeys(true);

		if ((repaintFlags & ~1) != 0) {
			fillBackground(0, 0x667788);

			drawTitle(139, titleStyle);

			drawSoftKeys();
		}

		drawMenu((String[]) null);

		finishPaint();
	}

	private static final void exitHelpScreen() {
		if (nextState == 59) excludeIndex();
	}

	private static final void initPlayerPreview() {
		previewSlots = new int[7];

		// preview tables hold pairs of (image id, parameter)
		if (currentState == 18) {
			// E.g. selectedIndex 2 takes the image id from slot 4 and the parameter from slot 5.
			menuParam = specialPreviews[(selectedIndex << 1) + 1];
			layoutMenuItem(0, specialPreviews[selectedIndex << 1], 48, 115, menuParam, true);

			titleId = 194;
		} else {
			menuParam = standardPreviews[(selectedIndex << 1) + 1];
			layoutMenuItem(0, standardPreviews[selectedIndex << 1], 48, 115, menuParam, true);

			titleId = 119;
		}

		nextState2 = -1;
		direction = 1;
	}
}
