import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class GameCanvas extends Canvas implements Runnable {
	public static final int baseConstant;
	// string ids of the help entries, two per entry
	private static final int[] textIdTable;
	private static final int[] indexTable;
	// persistent settings; index 9 holds the selected language
	public static final int[] settings;
	// menu definitions, one row of item ids per menu
	public static final short[][] menuLayouts;
	// title string ids of the gallery pages
	private static final int[] pageTitleIds;
	public static int stateValue;
	// key masks; index 4 holds the keys pressed this frame
	public static final int[] keyStates;
	private static MIDlet midlet;
	public static Graphics graphics;
	private static boolean inGameMenu;
	// address opened through the platform when the link item is chosen
	public static String linkUrl;
	private static boolean linkHidden;
	private static Image overlayImage;
	private static Image frameImage;
	private static Image[] iconImages;
	private static Image titleImage;
	private static Image panelImage;
	private static Image cursorImage;
	public static Image primaryMarkerImage;
	public static Image secondaryMarkerImage;
	private static Image backgroundImage;
	private static Image popupImage;
	private static Image extraImage;
	private static int progressValue;
	// one bit per gallery page that has been unlocked
	private static short unlockedMask;
	private static byte pendingAction;
	private static byte gameType;
	private static int auxCounter;
	private static int auxLimit;
	private static String messageText;
	private static int auxIndex;
	private static int[] headerLayout;
	public static String[] strings;
	public static BitmapFont textFont;
	public static BitmapFont titleFont;
	public static final byte[] textPalette;
	public static final byte[] titlePalette;
	private static int roundIndex;
	private static int roundCount;
	private static int pendingScore;
	private static int pendingBonus;
	private static byte[] matchResults;
	private static boolean finalReached;
	private static boolean matchAborted;
	private static boolean playerWon;
	private static boolean resultReady;
	public static int pendingNotice;
	private static int listBackgroundColor;
	private static int entryLimit;
	// items of the menu on screen; the formation menu uses five shorts per row
	private static short[] menuItems;
	private static int layoutValue;
	private static int selection;
	private static int previousSelection;
	public static long lastActionTime;
	public static int previousState;
	public static int currentState;
	public static int savedLanguage;
	public static String descriptionText;
	public static int gameMode;
	private static int savedMode;
	private static int auxValue;
	private static int pageIndex;
	public static int[][] playerConfigs;
	private static int firstVisible;
	private static int lastVisible;
	// three digits per formation, shown as "d-d-d"
	public static byte[] formationDigits;
	// number of variants of each formation
	public static byte[] formationVariants;
	private static int[] formationLayout;
	private static int[] opponentLayout;
	// result of the last menu input: 0 select, 1 back, -1 none
	public static int menuResult;
	private static int titleColor;
	private static int altTitleColor;
	private static int countdown;
	private static int resultTitleId;
	private static int messageHeight;
	private static boolean exitConfirmed;
	public static int infoTitleId;
	public static int optionLabelId;
	public static int transitionDirection;
	public static int softKeyLabel;
	public static int redrawFlags;

	// builds the formation list from the current player configuration
	private static final void initFormationMenu() {
		int config;
		int formation;
		// Bit 0x1000 means row 0 is chosen; that row's formation sits in bits 8 to 11. Otherwise
		// the formation is in bits 2 to 5 and is shown one row lower, because row 0 comes first.
		if (((config = playerConfigs[0][2]) & 0x1000) != 0) {
			formation = config >> 8 & 0xf;
			selection = 0;
		} else {
			selection = (formation = config >> 2 & 0xf) + 1;
		}
		// row layout: text id (-1 for formation digits), formation, variant count, variant, offset
		menuItems = new short[55];
		// Row 0 has a fixed text id and a single variant. Its formation comes from bits 8 to 11
		// and its variant from bits 6 and 7.
		menuItems[0] = 88;
		menuItems[1] = (short) (config >> 8 & 0xf);
		menuItems[2] = 1;
		menuItems[3] = (short) (config >> 6 & 3);
		menuItems[4] = 0;
		for (int i = 0; i < 10; i++) {
			int base = (i + 1) * 5;
			menuItems[base + 0] = -1;
			menuItems[base + 1] = (short) i;
			menuItems[base + 2] = (short) formationVariants[i];
			if (selection == i + 1) {
				// Only the selected formation row shows the stored variant (bits 0 and 1); every
				// other row starts at variant 0.
				menuItems[base + 3] = (short) (config & 3);
			} else {
				menuItems[base + 3] = 0;
			}
			menuItems[base + 4] = 0;
		}
		// Puts the selection in a seven-row window. For example, selection 9 gives rows 3 to 9
		// (firstVisible 3, lastVisible 10).
		firstVisible = MathUtil.max(0, selection - 6);
		lastVisible = firstVisible + 7;
		headerLayout = new int[7];
		headerLayout[0] = 103 + formation;
		headerLayout[1] = 91;
		headerLayout[2] = 122;
		headerLayout[3] = 20;
		headerLayout[4] = measureTextHeight(strings[headerLayout[0]], '|');
		headerLayout[5] = 122;
		headerLayout[6] = 58;
		countdown = 30;
		softKeyLabel = -1;
		transitionDirection = 1;
	}

	private static final void updateFormationMenu() {
		int rowBase = 5 * selection;
		// Taken before input is handled, so the row edits below refer to the row that was selected
		// when this frame began.
		readMenuInput();
		if (menuResult == 1) {
			switchState(-1);
		} else if ((keyStates[4] & 0x201) != 0 && selection > 0
				|| (keyStates[4] & 0x8002) != 0 && selection < 10) {
			SoundPlayer.playSound(1, false);
			previousSelection = selection;
			if (selection != 0) {
				// The row being left goes back to variant 0, because the config bits are cleared
				// below.
				menuItems[rowBase + 3] = 0;
			}
			if ((keyStates[4] & 0x8002) != 0) {
				selection++;
				// The window stops scrolling once it ends at row 11, the end of the list.
				if (lastVisible < 11 && selection == lastVisible) {
					firstVisible++;
					lastVisible = firstVisible + 7;
					redrawFlags |= 0x20;
				}
			} else {
				selection--;
				if (firstVisible > 0 && selection < firstVisible) {
					firstVisible--;
					lastVisible = firstVisible + 7;
					redrawFlags |= 0x20;
				}
			}
			int newBase = 5 * selection;
			short formationIndex = menuItems[newBase + 1];
			// Keeps only bits 6 to 11, the row-0 formation and variant. This drops the 0x1000 flag
			// and the previous formation and variant, so a newly selected row always starts at
			// variant 0.
			playerConfigs[0][2] &= 0xfc0;
			if (selection == 0) {
				playerConfigs[0][2] |= 0x1000;
			} else {
				playerConfigs[0][2] |= formationIndex << 2;
			}
			formationLayout = buildFormationLayout(0);
			headerLayout[0] = 103 + formationIndex;
			headerLayout[2] = 122;
			headerLayout[4] = measureTextHeight(strings[headerLayout[0]], '|');
			countdown = 30;
		} else if ((keyStates[4] & 0x280c) != 0 && menuItems[rowBase + 2] > 1) {
			// cycle through the variants of the selected formation
			int variant = menuItems[rowBase + 3];
			if ((keyStates[4] & 0x804) != 0) {
				if (variant > 0) {
					variant--;
				} else {
					// Wraps backwards to the last variant. With three variants, 0 becomes 2.
					variant = menuItems[rowBase + 2] - 1;
				}
			} else {
				variant++;
				variant %= menuItems[rowBase + 2];
			}
			// The variant is stored in the two lowest bits of the config.
			playerConfigs[0][2] = playerConfigs[0][2] & ~3 | variant;
			formationLayout = buildFormationLayout(0);
			menuItems[rowBase + 3] = (short) variant;
		} else {
			handleListInput(0);
		}
		// Any flag other than bit 0 forces a full repaint of the static parts of the screen.
		if ((redrawFlags & ~1) != 0) {
			fillBackground(0, 6715272);
			drawTitle(46, altTitleColor);
			drawHeaderStrip(20, 17, 23);
			drawButton(0, 22, 4, false, false);
			drawButton(1, 22, 8, false, false);
			graphics.setColor(13421772);
			graphics.fillRect(0, 38, 176, 53);
			drawFrame(0, 38, 91, 176, (byte) 0);
			drawBar(1, 176, 105, 72, 6, true);
			drawString(strings[90], 126, 111, 3);
			markRegion(90, 121, 84, 60);
		}
		int y = 105;
		// Rows are 12 pixels tall and start at y 105.
		for (int row = firstVisible; row < lastVisible; row++) {
			int base = row * 5;
			short offset = menuItems[base + 4];
			int barStyle;
			// A row with no variants keeps its stored offset. Otherwise the selected row is
			// shifted by 6 and every other row by 0.
			if (menuItems[base + 2] == 0) {
				barStyle = 2;
			} else if (row == selection) {
				offset = 6;
				barStyle = 1;
			} else {
				offset = 0;
				barStyle = 0;
			}
			// Outside a full repaint, only the newly and previously selected rows are redrawn.
			if ((redrawFlags & ~1) != 0 || row == selection || row == previousSelection) {
				graphics.setColor(listBackgroundColor);
				graphics.fillRect(0, y, 88, 12);
				drawBar(barStyle, 0, y, 72, offset, false);
				String label;
				if (menuItems[base + 0] != -1) {
					label = strings[menuItems[base + 0]];
				} else {
					int digitIndex = menuItems[base + 1] * 3;
					label = new StringBuffer().append(String.valueOf(formationDigits[digitIndex])).append('-')
							.append(String.valueOf(formationDigits[digitIndex + 1])).append('-')
							.append(String.valueOf(formationDigits[digitIndex + 2])).toString();
				}
				if (menuItems[base + 2] > 1) {
					// 65 is 'A', so variants are labelled A, B, C and so on.
					char variantLetter = (char) (65 + menuItems[base + 3]);
					String prefix = new StringBuffer().append(label).append(' ').toString();
					label = new StringBuffer().append(prefix).append(variantLetter).toString();
					drawIndexMarker(row, 16 + offset, 64 + offset, y + 3);
				}
				drawString(label, 44 + offset, y + 6, 3);
			}
			// Stored so that rows which are not recomputed keep their offset on the next frame.
			menuItems[base + 4] = (short) offset;
			y += 12;
		}
		if (redrawFlags != 0) {
			drawFormation(formationLayout, 44, 64, 0, false);
			drawFormation(opponentLayout, 132, 64, 0, true);
			drawScrollbar(11, 88, 96, 188, 1);
		}
		graphics.setColor(2236962);
		graphics.fillRect(90, 121, 84, 60);
		drawSoftKeys(0);
		repaintScreen();
	}

	private static final void exitFormationMenu() {
		headerLayout = null;
	}

	private static final void enterGameMenu() {
		if (previousState == 59) {
			captureScreen(true);
		}
		menuItems = menuLayouts[22];
		setupMenu(50);
		transitionDirection = 1;
	}

	private static final void updateGameMenu() {
		readMenuInput();
		handleMenuInput(true);
		if ((redrawFlags & ~1) != 0) {
			fillBackground(0, 6715272);
			drawTitle(102, titleColor);
		}
		drawMenu((String[]) null);
		repaintScreen();
	}

	private static final void leaveGameMenu() {
		if (currentState == 59) {
			resumeGame();
		}
	}

	private static final void enterMainMenu() {
		// A menuResult of -1 means the screen was entered fresh rather than returned to by select
		// or back, so only then is the screen behind it captured.
		if (menuResult == -1) {
			captureScreen(true);
		}
		if (inGameMenu) {
			menuItems = menuLayouts[24];
		} else {
			menuItems = menuLayouts[23];
		}
		// The item is enabled only inside a running game and only while the link is not hidden.
		setItemEnabled(51, inGameMenu && !linkHidden);
		setItemLabel(51, optionLabelId);
		setupMenu(64);
		transitionDirection = -1;
	}

	private static final void updateMainMenu() {
		readMenuInput();
		// Choosing item id 0 opens linkUrl through the platform. Any failure there is ignored, and
		// state 62 follows either way.
		if (linkUrl != null && menuResult == 0 && menuItems[selection] == 0) {
			try {
				midlet.platformRequest(linkUrl);
			} catch (Throwable e) {}
			switchState(62);
		} else {
			handleMenuInput(true);
		}
		if ((redrawFlags & ~1) != 0) {
			fillBackground(0, 6715272);
			drawTitle(infoTitleId, titleColor);
			drawTopBar();
			drawBottomBar();
		}
		drawMenu((String[]) null);
		repaintScreen();
	}

	private static final void leaveMainMenu() {
		setItemEnabled(51, false);
		if (menuResult == 1) {
			Match.finish(true);
			resumeGame();
		}
	}

	private static final void enterMatchStats() {
		if (menuResult == -1) {
			// No jingle in mode 5 or when Match.flags bit 2 is set. Jingle 11 plays when the low
			// two flag bits equal the player's side, jingle 12 otherwise.
			if (gameMode != 5 && (Match.flags & 2) == 0) {
				if ((Match.flags & 3) == Match.playerSide) {
					SoundPlayer.playJingle(11);
				} else {
					SoundPlayer.playJingle(12);
				}
			}
			captureScreen(true);
			softKeyLabel = 238;
			transitionDirection = -1;
			return;
		}
		softKeyLabel = -1;
		transitionDirection = 1;
	}

	private static final void updateMatchStats() {
		readMenuInput();
		if (menuResult == 0) {
			switchState(48);
		} else if (menuResult == 1) {
			switchState(-1);
		}
		if (redrawFlags != 0) {
			fillBackground(0, 6715272);
			drawTitle(225, titleColor);
			drawTopBar();
			drawBottomBar();
			drawSeparator(0, 63, 176);
			int y = 66;
			// Statistics come in triples (home, away, label string id), so 18 entries give six
			// rows.
			for (int entry = 0; entry < 18; entry += 3) {
				int home = Match.statistics[entry];
				int away = Match.statistics[entry + 1];
				String suffix;
				if (entry != 0) {
					suffix = "";
				} else {
					// the first row is shown as percentages
					if (home == 0 && away == 0) {
						home = 50;
						away = 50;
					} else {
						// Integer percentages that always add up to 100: 3 and 1 give 75 and 25.
						// When both are zero, 50/50 is shown instead, which also avoids dividing
						// by zero.
						home = home * 100 / (home + away);
						away = 100 - home;
					}
					suffix = " %";
				}
				// The entries step by 3, so the low bit alternates from row to row and the rows
				// get alternating colours.
				if ((entry & 1) != 0) {
					graphics.setColor(7829367);
				} else {
					graphics.setColor(13421772);
				}
				graphics.fillRect(0, y, 176, 17);
				y += 8;
				drawString(strings[Match.statistics[entry + 2]], 88, y, 3);
				drawString(new StringBuffer().append(home).append(suffix).toString(), 28, y, 3);
				drawString(new StringBuffer().append(away).append(suffix).toString(), 148, y, 3);
				y += 8;
			}
			drawSeparator(0, y, 176);
		}
		repaintScreen();
	}

	private static final void enterScorersList() {
		softKeyLabel = -1;
		transitionDirection = 1;
		firstVisible = 0;
		lastVisible = firstVisible + 7;
	}

	private static final void updateScorersList() {
		readMenuInput();
		if (menuResult == 1) {
			switchState(-1);
			return;
		}
		// Key mask 0x201 scrolls up and 0x8002 scrolls down. Scrolling down is allowed only while
		// the window ends before the total number of goals.
		if ((keyStates[4] & 0x201) != 0 && firstVisible > 0) {
			firstVisible--;
			lastVisible = firstVisible + 7;
		} else if ((keyStates[4] & 0x8002) != 0 && lastVisible < Match.goalCounts[0] + Match.goalCounts[1]) {
			firstVisible++;
			lastVisible = firstVisible + 7;
		}
		if (redrawFlags != 0) {
			fillBackground(0, 6715272);
			drawTitle(135, titleColor);
			drawTopBar();
			drawBottomBar();
			int row = firstVisible;
			if (Match.scorers[row] != null) {
				drawSeparator(0, 66, 176);
				int y = 69;
				while (true) {
					// Each goal takes two bytes, minute then team. The 0xff mask undoes the sign
					// of the byte, so values of 128 and up remain usable.
					int minute = Match.goalEvents[row << 1] & 0xff;
					byte team = Match.goalEvents[(row << 1) + 1];
					graphics.setColor(13421772);
					graphics.fillRect(0, y, 130, 14);
					graphics.setColor(7829367);
					graphics.fillRect(130, y, 46, 14);
					if (team == 0) {
						graphics.drawImage(primaryMarkerImage, 15, y + 2, 20);
					} else {
						graphics.drawImage(secondaryMarkerImage, 15, y + 2, 20);
					}
					String label = Match.scorers[row].name;
					// When the goal's team differs from the scorer's own team, an extra label is
					// appended in brackets.
					if (team != Match.scorers[row].team) {
						label = new StringBuffer().append(label).append(" ( ").append(strings[136]).append(" )").toString();
					}
					drawString(label, 40, y + 7, 6);
					String time;
					// minutes from 128 up are stoppage time
					if (minute >= 128) {
						// A minute of 131, for example, is shown as "3 ' +".
						time = new StringBuffer().append(minute - 128).append(" ' +").toString();
					} else {
						time = new StringBuffer().append(minute).append(" '").toString();
					}
					drawString(time, 153, y + 7, 3);
					y += 14;
					graphics.setColor(2236962);
					graphics.fillRect(0, y, 176, 1);
					y++;
					row++;
					// Stops at the end of the array, at the first empty slot, or after seven rows.
					if (row >= Match.scorers.length || Match.scorers[row] == null || row >= firstVisible + 7) {
						drawSeparator(0, y - 1, 176);
						drawScrollbar(Match.goalCounts[0] + Match.goalCounts[1], 172, 58, y - 1 + 3 + 0, 8);
						break;
					}
				}
			}
		}
		repaintScreen();
	}

	private static final void enterMatchEndMenu() {
		if (menuResult == -1) {
			captureScreen(true);
		}
		if (inGameMenu) {
			menuItems = menuLayouts[25];
		} else if (gameMode == 1) {
			menuItems = menuLayouts[26];
			setItemState(60, 40);
		} else if (gameMode == 5) {
			menuItems = menuLayouts[27];
			setItemState(60, 10);
		} else {
			menuItems = menuLayouts[25];
			if (gameMode > 5) {
				menuItems[0] = 66;
				if (gameMode == 7) {
					setItemLabel(66, 83);
				} else {
					setItemLabel(66, 212);
				}
				if (roundIndex < roundCount - 1) {
					setItemState(66, 35);
				} else {
					setItemState(66, 51);
				}
			} else {
				menuItems[0] = 59;
				setItemState(59, 5);
			}
		}
		setupMenu(64);
		softKeyLabel = 238;
		transitionDirection = -1;
	}

	private static final void updateMatchEndMenu() {
		readMenuInput();
		if (linkUrl != null && menuResult == 0 && menuItems[selection] == 0) {
			try {
				midlet.platformRequest(linkUrl);
			} catch (Throwable e) {}
			switchState(62);
		} else {
			handleMenuInput(true);
		}
		if ((redrawFlags & ~1) != 0) {
			fillBackground(0, 6715272);
			drawTitle(227, titleColor);
			drawTopBar();
			drawBottomBar();
		}
		drawMenu((String[]) null);
		repaintScreen();
	}

	private static final void leaveMatchEndMenu() {
		short item;
		// Items 57, 58 and 0 leave without any result processing.
		if ((item = menuItems[selection]) != 57 && item != 58 && item != 0) {
			lastActionTime = 0L;
			if (inGameMenu) {
				// Inside a running game, the current state is kept on the stack before state 21 is
				// set.
				pushState(currentState);
				currentState = 21;
			}
			if (gameMode > 5) {
				if (gameMode == 7 && !finalReached) {
					updateFinalStandings();
				} else {
					updateStandings();
				}
				// An aborted match saves progress under state 51 and shows no result.
				if (matchAborted) {
					currentState = 51;
					saveProgress(false);
				}
				pushState(currentState);
				currentState = 54;
				if (!matchAborted) {
					boolean finished;
					// The run ends after the last round. In mode 8 it also requires a win with
					// matchResults[0] equal to 0; otherwise the next round is prepared.
					if (roundIndex == roundCount && (gameMode != 8 || playerWon && matchResults[0] == 0)) {
						finished = true;
						saveProgress(false);
						if (gameMode == 7 || matchResults[0] == 0) {
							pushState(currentState);
							currentState = 49;
						}
					} else {
						finished = false;
						prepareNextRound();
					}
					showResult(finished);
				}
				applyResults();
				loadScreen(false);
				advanceRound();
				return;
			}
			applyResults();
			loadScreen(false);
			return;
		}
	}

	private static final void enterResultScreen() {
		SoundPlayer.playJingle(13);
		softKeyLabel = 238;
		transitionDirection = -1;
		pageIndex = 0;
		showMessage(strings[resultTitleId], 2);
		writeProgress(true);
		saveSettings();
	}

	private static final void updateResultScreen() {
		readMenuInput();
		if (menuResult == 0) {
			// The first confirm dismisses a pending notice, the next one moves to the message page
			// if there is one, and only then does the screen close. Setting menuResult to -1
			// consumes the press.
			if (pendingNotice > 0) {
				pendingNotice = 0;
				menuResult = -1;
			} else if (messageText != null && pageIndex == 0) {
				pageIndex++;
				menuResult = -1;
			} else {
				switchState(-1);
			}
		}
		if (redrawFlags != 0) {
			fillBackground(0, 6715272);
		}
		drawPanel(0, 104, 6);
		if (popupImage != null) {
			graphics.drawImage(popupImage, 88, 104, 3);
		}
		if (pendingNotice > 0) {
			setFont(titleFont, titlePalette);
			drawNotice(104, false);
			setFont(textFont, textPalette);
		} else if (pageIndex == 0) {
			String text;
			if (!resultReady) {
				text = new StringBuffer().append(strings[72]).append('|').append(strings[resultTitleId]).toString();
			} else if (!playerWon) {
				text = strings[71];
			} else {
				text = strings[70];
			}
			drawWrappedText(text, '|', 88, 104, 3, -1);
		} else if (messageText != null) {
			setFont(titleFont, titlePalette);
			drawString(strings[3], 88, 94, 33);
			setFont(textFont, textPalette);
			drawWrappedText(messageText, '|', 88, 98, 17, -1);
		}
		repaintScreen();
	}

	private static final void leaveResultScreen() {
		if (resultReady) {
			resultReady = false;
		}
		popupImage = null;
		messageText = null;
	}

	private static final void enterMessageScreen() {
		saveSettings();
		SoundPlayer.playJingle(13);
		softKeyLabel = 238;
		transitionDirection = -1;
		pageIndex = 0;
	}

	private static final void updateMessageScreen() {
		readMenuInput();
		if (menuResult == 0) {
			switchState(-1);
		}
		if (redrawFlags != 0) {
			fillBackground(0, 6715272);
			drawPanel(0, 104, 6);
			setFont(titleFont, titlePalette);
			drawString(strings[3], 88, 94, 33);
			setFont(textFont, textPalette);
			drawWrappedText(messageText, '|', 88, 98, 17, -1);
		}
		repaintScreen();
	}

	private static final void leaveMessageScreen() {
		messageText = null;
	}

	private static final void enterTournamentMenu() {
		if (gameMode == 7) {
			resultTitleId = 83;
		} else {
			resultTitleId = 212;
		}
		// In mode 8, a loss or a nonzero matchResults[0] selects the alternative layout.
		if (gameMode == 8 && (!playerWon || matchResults[0] != 0)) {
			menuItems = menuLayouts[36];
			setItemLabel(64, 213);
			setItemState(64, 33);
		} else {
			menuItems = menuLayouts[35];
			if (gameMode == 7) {
				if (!finalReached) {
					setItemState(64, 32);
				} else {
					setItemState(64, 34);
				}
				setItemLabel(64, 80);
			} else {
				setItemLabel(64, 213);
				setItemState(64, 33);
			}
		}
		setupMenu(50);
		transitionDirection = -1;
	}

	private static final void updateTournamentMenu() {
		readMenuInput();
		handleMenuInput(true);
		if ((redrawFlags & ~1) != 0) {
			fillBackground(0, 6715272);
			drawTitle(resultTitleId, titleColor);
		}
		drawMenu((String[]) null);
		repaintScreen();
	}

	private static final void leaveTournamentMenu() {
		if (menuItems[selection] == 63) {
			lastActionTime = 0L;
			pushState(4);
			restartMatch();
		}
	}

	private static final void enterConfirmMenu() {
		menuItems = menuLayouts[13];
		// Text height plus 10 pixels; the menu starts below the paragraph with 8 more pixels of
		// gap.
		messageHeight = measureTextHeight(strings[320], '|') + 10;
		setupMenu(50 + messageHeight + 8);
		transitionDirection = 1;
		savedMode = gameMode;
	}

	private static final void updateConfirmMenu() {
		readMenuInput();
		handleMenuInput(true);
		if ((redrawFlags & ~1) != 0) {
			fillBackground(0, 6715272);
			drawTitle(302, titleColor);
			drawParagraph(strings[320], 53);
		}
		drawMenu((String[]) null);
		repaintScreen();
	}

	private static final void leaveConfirmMenu() {
		if (menuResult == 0) {
			// Item 72 only sets exitConfirmed. Any other confirmed item sets pendingAction 1,
			// updates items 1 and 18, and saves settings.
			if (menuItems[selection] == 72) {
				exitConfirmed = true;
				return;
			}
			pendingAction = 1;
			setItemState(1, 5);
			setItemState(18, 5);
			saveSettings();
		}
	}

	private static final void enterNoticeScreen() {
		countdown = 18;
	}

	private static final void updateNoticeScreen() {
		if (redrawFlags != 0) {
			fillBackground(0, 6715272);
			drawPanel(0, 104, 6);
			drawString(strings[85], 88, 104, 3);
		}
		// Shown for 18 frames, then the previous state returns.
		if (countdown != 0) {
			countdown--;
			return;
		}
		switchState(-1);
	}

	private static final void enterInfoMenu() {
		menuItems = menuLayouts[44];
		setupMenu(50);
		transitionDirection = 1;
	}

	private static final void updateInfoMenu() {
		readMenuInput();
		handleMenuInput(true);
		if ((redrawFlags & ~1) != 0) {
			fillBackground(0, 6715272);
			drawTitle(223, titleColor);
			drawExtraPanel();
		}
		drawMenu((String[]) null);
		repaintScreen();
	}

	private static final void enterGalleryScreen() {
		softKeyLabel = -1;
		transitionDirection = 1;
		pageIndex = 0;
		loadGalleryPage();
	}

	private static final void updateGalleryScreen() {
		readMenuInput();
		if (menuResult == 1) {
			switchState(-1);
			return;
		}
		if ((keyStates[4] & 0x280c) != 0) {
			// eight pages, wrapping around in both directions
			if ((keyStates[4] & 0x2008) != 0) {
				pageIndex++;
				if (pageIndex == 8) {
					pageIndex = 0;
				}
			} else {
				pageIndex--;
				if (pageIndex < 0) {
					pageIndex = 7;
				}
			}
			loadGalleryPage();
			return;
		}
		if (redrawFlags != 0) {
			fillBackground(0, 6715272);
			drawTitle(116, titleColor);
			drawBar(1, 0, 34, 156, 0, false);
			drawString(strings[pageTitleIds[pageIndex]], 88, 40, 3);
			drawIndexMarker(selection, 16, 152, 37);
			drawPanel(88, 50, 17);
			graphics.drawImage(popupImage, 88, 104, 3);
			graphics.setColor(13421772);
			graphics.fillRect(0, 165, 176, 12);
			drawFrame(0, 165, 177, 176, (byte) 0);
			int x = 45;
			for (int page = 0; page < 8; page++) {
				int fillColor;
				if (pageIndex == page) {
					graphics.setColor(10031377);
					fillColor = 15636753;
				} else if ((unlockedMask & 1 << page) != 0) {
					graphics.setColor(4500189);
					fillColor = 30651;
				} else {
					graphics.setColor(8952200);
					fillColor = 7829367;
				}
				graphics.drawRect(x, 167, 7, 7);
				graphics.setColor(fillColor);
				graphics.fillRect(x + 1, 168, 6, 6);
				x += 11;
			}
		}
		repaintScreen();
	}

	private static final void leaveGalleryScreen() {
		popupImage = null;
	}

	private static final void enterResetMenu() {
		menuItems = menuLayouts[12];
		setItemState(11, 57);
		messageHeight = measureTextHeight(strings[262], '|') + 10;
		setupMenu(-1);
		transitionDirection = 1;
	}

	private static final void updateResetMenu() {
		readMenuInput();
		handleMenuInput(true);
		if ((redrawFlags & ~1) != 0) {
			fillBackground(0, 6715272);
			drawTitle(98, titleColor);
			drawParagraph(strings[262], 53);
		}
		drawMenu((String[]) null);
		repaintScreen();
	}

	private static final void enterResetDoneScreen() {
		// Unlocks and progress are cleared together; setting 1 goes back to 0 only when it was 3.
		unlockedMask = 0;
		progressValue = 0;
		if (settings[1] == 3) {
			settings[1] = 0;
		}
		setItemState(13, 3);
		setItemEnabled(74, true);
		setItemEnabled(78, true);
		clearRecords();
		saveProgress(true);
		countdown = 18;
		applyReset();
	}

	private static final void updateResetDoneScreen() {
		if (redrawFlags != 0) {
			fillBackground(0, 6715272);
			drawPanel(0, 104, 6);
			drawWrappedText(strings[84], '|', 88, 104, 3, -1);
		}
		if (countdown != 0) {
			countdown--;
			return;
		}
		switchState(-1);
	}

	private static final void enterLanguageMenu() {
		menuItems = menuLayouts[0];
		setupMenu(50);
		savedLanguage = settings[9];
		selection = savedLanguage;
		// When the saved language lies below the window, the ten-row window is moved so that it
		// ends at that language. Selection 12, for example, gives rows 3 to 12.
		if (selection >= lastVisible) {
			firstVisible = selection - 10 + 1;
			lastVisible = selection + 1;
		}
		transitionDirection = 1;
	}

	private static final void updateLanguageMenu() {
		readMenuInput();
		handleMenuInput(true);
		if ((redrawFlags & ~1) != 0) {
			fillBackground(0, 6715272);
			drawTitle(201, titleColor);
			drawExtraPanel();
		}
		drawMenu((String[]) null);
		repaintScreen();
	}

	private static final void leaveLanguageMenu() {
		// reload the string table when another language was picked
		if (savedLanguage != settings[9]) {
			// 49 is '1', so language index 0 loads the table keyed '1'.
			strings = loadStrings((char) (49 + settings[9]), 343);
			saveSettings();
		}
	}

	private static final void enterHelpMenu() {
		menuItems = menuLayouts[37];
		if (gameType == 1) {
			setItemState(37, 25);
		} else {
			setItemState(37, 37);
		}
		setupMenu(50);
		if (selection < entryLimit) {
			// Help text ids start at index 12 of textIdTable with two ids per entry; selection 2
			// reads index 16.
			descriptionText = strings[textIdTable[12 + (selection << 1)]];
			messageHeight = measureTextHeight(descriptionText, '|') + 10;
		}
		transitionDirection = 1;
	}
}
