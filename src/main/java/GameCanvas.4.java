import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {
	
	public static final int screenWidth;

	public static final int screenHeight;

	public static final int bottomMargin;
	
	//	text
	private static final String[] menuLabels;
	
	public static final int[] bitMasks;
	
	private static final int[] cursorYs;
	
	//menu selection
	public static final short cardData[];
	
	public static final int[] settings;
	
	public static int activeTab;
	
	public static final int[] inputFlags;
	
	public static Graphics graphics;
	
	private static boolean soundEnabled;
	
	public static String statusText;
	
	private static Image bannerImage;
	
	private static Image backdrop;
	
	private static Image arrowImage;
	
	private static Image iconImages[];
	
	private static Image backIcons[];
	
	private static Image bgImage;
	
	private static Image cursorImage;
	
	private static Image cursorImage2;
	
	private static Image logoImage;
	
	private static Image bannerImage2;
	
	private static Image bannerImage3;
	
	private static Image avatarImage;
	
	private static Image cursorImage3;
	
	public static Image backgroundImage;
	
	private static Image arrowImage2;
	
	private static Image arrowImage3;
	
	private static Image buttonImage;
	
	private static Image badgeImage;
	
	private static Image frameImage;
	
	public static byte packedData[];
	
	public static byte fileBuffer[];
	
	private static short checksum;
	
	public static final int keyTable[][];
	
	private static int cursorIndex;
	
	private static final int menuIndexes[];
	
	private static int colorIndex[];
	
	public static String strings[];
	
	private static String descriptions[];
	
	private static String descTable[];
	
	private static Screen currentEntity;
	
	public static Screen mainMenu;
	
	private static byte charWidthMap[];
	
	public static int kickOffset;
	
	private static int elapsedTicks;
	
	private static int iconIndexes[];
	
	private static short counters[];
	
	private static byte flags[];
	
	private static boolean imageLoaded;
	
	private static boolean demoMode;
	
	private static int entryCount;
	
	private static short currentLayout[];
	
	private static int cursorIndex2;
	
	private static int hoverIndex;
	
	public static int gameState;
	
	private static int gravity;
	
	private static String dialogLines[];
	
	private static int checkpointData[];
	
	public static int buttonRects[][];
	
	private static String creditLines[];
	
	private static int scrollPos;
	
	private static int visibleEnd;
	
	public static byte codeBytes[];
	
	public static byte levelCounts[];
	
	public static byte glyphData[];
	
	private static int gridCells[];
	
	private static int paletteB[];
	
	public static int inputMode;
	
	private static int delayTimer;
	
	private static int actionCode;
	
	private static int extraHeight;
	
	public static int direction;
	
	public static int nextState2;
	
	public static Actor[] slots;
	
	public static int cursorSave;
	public static int dirtyFlags;
	
	private int state;
	
	private static final void loadImages()
	{
		openResource("/o");
		int len = 66;
		iconImages = new Image[4];
		backIcons = new Image[4];
		fileBuffer = new byte[132];
		int part1Off = buttonRects[0][0] + 1;
		int part2Off = buttonRects[1][0] + 1;
		// Both 66-byte records are read in ascending offset order. When the offsets are equal, the
		// first half is copied from the second instead of being read twice.
		if(part1Off >= part2Off)
		{
			System.arraycopy(readBytes(part2Off, len), 0, fileBuffer, len, len);
			if(part2Off == part1Off)
				System.arraycopy(fileBuffer, len, fileBuffer, 0, len);
			else
				System.arraycopy(readBytes(part1Off, len), 0, fileBuffer, 0, len);
		} else
		{
			System.arraycopy(readBytes(part1Off, len), 0, fileBuffer, 0, len);
			System.arraycopy(readBytes(part2Off, len), 0, fileBuffer, len, len);
		}
		closeStream();
		openResource("/q");
		int len1 = 56;
		int offset = 0;
		loadMainBuffer(offset, 632);
		iconImages[0] = copyImage(len1, 0, len / 2);
		iconImages[1] = copyImage(len1, len / 2, len / 2);
		backIcons[0] = copyImage(len1, len, len / 2);
		backIcons[1] = copyImage(len1, len + len / 2, len / 2);
		offset += 632;
		len1 = 50;
		loadMainBuffer(offset, 222);
		iconImages[2] = copyImage(len1, 0, 27);
		iconImages[3] = copyImage(len1, 33, 27);
		backIcons[2] = copyImage(len1, len, 27);
		backIcons[3] = copyImage(len1, len + 33, 27);
		releaseBuffers();
	}

	
	private static final void clearImages()
	{
		logoImage = arrowImage = bannerImage = arrowImage3 = avatarImage = buttonImage = null;
		iconImages = null;
		backIcons = null;
		currentLayout = null;
		checkpointData = null;
		dialogLines = descriptions = descTable = null;
	}

	
	private static final void clearPanelImages()
	{
		arrowImage2 = badgeImage = bannerImage3 = bannerImage2 = null;
		gridCells = paletteB = null;
	}

	
	private static final void releaseAll()
	{
		glyphData = levelCounts = codeBytes = null;
		clearPanelImages();
		GameState.release(true);
	}

	
	private static final void endStage(boolean flag)
	{
		GameState.finish();
		slots = null;
		loadHudImages();
		if(flag)
			loadMenuImages(true);
	}

	
	private static final void updateInput(boolean flag)
	{
		if(inputMode == 1)
		{
			setState(-1);
			return;
		}
		if(cursorIndex2 >= entryCount)
			return;
		if(inputMode == 0)
		{
			// Entries are three shorts, and the third is a flag word. Bits 0-1 give the type, bits
			// 2-3 the action kind, bits 4-10 a target state or option count, and bits 11-14 a
			// setting index.
			short s = cardData[currentLayout[cursorIndex2] * 3 + 2];
			if((s & 2) != 0)
			{
				inputMode = 1;
				setState(-1);
			} else
			{
				setState(s >> 4 & 0x7f);
			}
			switch(s & 0xc)
			{
			case 8: // '\b'
				gameState = s >> 11 & 0xf;
				break;

			case 12: // '\f'
				cursorIndex = s >> 11 & 0xf;
				break;

			case 4: // '\004'
				settings[s >> 11 & 0xf] = cursorIndex2;
				break;
			}
		} else
		if((inputFlags[4] & 0x8203) != 0)
		{
			hoverIndex = cursorIndex2;
			// skip entries flagged as not selectable
			do
			{
				if((inputFlags[4] & 0x8002) != 0)
					cursorIndex2 = (cursorIndex2 + 1) % entryCount;
				else
				{
					cursorIndex2--;
					if(cursorIndex2 < 0)
						cursorIndex2 = entryCount - 1;
				}
			} while((cardData[currentLayout[cursorIndex2] * 3 + 2] & 0x8000) != 0);
			if(entryCount > 10)
			{
				// This keeps a 10-row window around the cursor. Example: cursor 12 with visibleEnd
				// 10 gives scrollPos 3 and visibleEnd 13.
				if(cursorIndex2 < scrollPos)
				{
					scrollPos = cursorIndex2;
					dirtyFlags |= 0x20;
				} else
				if(cursorIndex2 >= visibleEnd)
				{
					scrollPos = (cursorIndex2 - 10) + 1;
					dirtyFlags |= 0x20;
				}
				visibleEnd = scrollPos + 10;
			}
			GameEngine.playSound(1, false);
		} else
		if((cardData[currentLayout[cursorIndex2] * 3 + 2] & 3) == 1 && (inputFlags[4] & 0x280c) != 0)
		{
			short s1 = cardData[currentLayout[cursorIndex2] * 3 + 2];
			int i = s1 >> 4 & 0x7f;
			int j = s1 >> 11 & 0xf;
			int k = settings[j];
			if((inputFlags[4] & 0x2008) != 0)
			{
				// Options wrap both ways within 0..i-1, so the option count in bits 4-10 must be
				// nonzero.
				k = (k + 1) % i;
			} else
			{
				--k;
				if(k < 0)
					k = i - 1;
			}
			settings[j] = k;
			if(j == 2)
			 if(k == 0)
			 	GameEngine.playSound(0, false);
			 else
			 	GameEngine.stopSound();
		}
		if(flag)
			if((cardData[currentLayout[cursorIndex2] * 3 + 2] & 3) == 1)
				nextState2 = -1;
			else
				nextState2 = 238;
	}

	
	private static final void drawMenuList(int rows, int yBase)
	{
		int h = rows * 24;
		drawButton(0, 0, yBase, 176, 10, false);
		graphics.setColor(0x222222);
		graphics.fillRect(0, yBase + 12, 176, h);
		graphics.setColor(0xcc0011);
		graphics.fillRect(0, yBase + 12, 176, 1);
		drawText((new StringBuffer()).append(strings[86]).append(' ').append(String.valueOf(elapsedTicks + 1)).toString(), 2, yBase + 6, 6);
		int x = 36;
		// There are seven 20-pixel columns starting at x = 36, with alternating shades.
		for(int i = 0; i < 7; i++)
		{
			drawText(strings[menuIndexes[i]], x + 10, yBase + 6, 3);
			if((i & 1) != 0)
				graphics.setColor(0x777777);
			else
				graphics.setColor(0xcccccc);
			graphics.fillRect(x, yBase + 13, 20, h);
			x += 20;
		}

		int y = yBase + 13;
		for(int j = 0; j < rows; j++)
		{
			int k = scrollPos + j;
			String s;
			// In state 7 the row labels cycle 1 to 4 instead of counting up.
			if(gameState == 7)
				s = String.valueOf((scrollPos + j & 3) + 1);
			else
				s = String.valueOf(scrollPos + j + 1);
			drawText((new StringBuffer()).append(s).append('.').toString(), 14, y + 15, 40);
			drawStepBox(15, y + 2, iconIndexes[flags[k] * 3 + 1], 0);
			drawText(dialogLines[flags[k]], 23, y + 15, 17);
			int l = 36;
			for(int i1 = 0; i1 < 7; i1++)
			{
				if(flags[k] == 0)
				{
					if((i1 & 1) != 0)
						graphics.setColor(0x7799aa);
					else
						graphics.setColor(0x99ddee);
					graphics.fillRect(l, y, 20, 24);
					graphics.setColor(0x222222);
				}
				drawText(String.valueOf(counters[(flags[k] << 3) + i1]), l + 10, y + 12, 3);
				l += 20;
			}

			graphics.setColor(0x222222);
			graphics.fillRect(36, y + 23, 176, 1);
			y += 24;
		}

		drawDivider(0, y, 176);
	}

	
	public static final void drawHints()
	{
		// Hints are redrawn only while some dirty flag is set.
		if(dirtyFlags != 0)
		{
			if(direction != -1)
			{
				graphics.drawImage(frameImage, 176, 208, 40);
				drawText(strings[direction], 171, 207, 40);
			}
			if(nextState2 != -1)
			{
				drawTransformed(graphics, frameImage, 0, 0, 50, 11, 2, 0, 208, 36);
				drawText(strings[nextState2], 5, 207, 36);
			}
		}
	}

	
	private static void handleHintInput()
	{
		if(nextState2 != -1 && (inputFlags[4] & 0x1030) != 0)
		{
			inputMode = 0;
			GameEngine.playSound(0, false);
		}
		if(direction != -1 && (inputFlags[4] & 0x40) != 0)
		{
			inputMode = 1;
			if(direction == 1)
				GameEngine.playSound(2, false);
		}
	}

	
	private static final int keyBitToCode(int i)
	{
		if(1 == i) 	return 253;
		if(2 == i) 	return 250;
		if(4 == i) 	return 255;
		if(8 == i) 	return 252;
		if(16 == i) 	return 256;
		if(32 == i)	return 254;
		if(128 == i) return 257;
		if(64 == i) return 251;
		return 0;
	}

	
	private static final int keyBitToIndex(int i)
	{
		// Key bits are grouped: 1 gives 0, 2/4 give 1, 8/16/32 give 2, 64/128 give 3, and anything
		// else gives 0.
		if((i & 1) != 0)
			return 0;
		if((i & 6) != 0)
			return 1;
		if((i & 0x38) != 0)
			return 2;
		return (i & 0xc0) == 0 ? 0 : 3;
	}

	
	public static final void swapActors(int i, int j)
	{
		Actor invader;
		(invader = slots[i]).slotIndex = j;
		slots[j].slotIndex = i;
		slots[i] = slots[j];
		slots[j] = invader;
	}

	
	private static final void setActionImage(boolean flag)
	{
		int i = 0;
		openResource("/k");
		if(gameState == 6)
		{
			if(cursorIndex == 1)
			{
				buttonImage = loadImage(4285, 908);
				if(flag)
					actionCode = 69;
				else
					actionCode = 234;
				i = 0x10;
			} else
			{
				buttonImage = loadImage(3356, 929);
				if(flag)
					actionCode = 62;
				else
					actionCode = 58;
				i = 32;
			}
		} else
		if(gameState == 8)
		{
			if(demoMode)
			{
				if(!imageLoaded)
					buttonImage = loadImage(0x2e8e, 730);
			} else
			if(cursorIndex == 1)
			{
				buttonImage = loadImage(0x273e, 999);
				i = 64;
				if(flag)
					actionCode = 68;
				else
					actionCode = 289;
			} else
			{
				buttonImage = loadImage(0x2b25, 873);
				i = 128;
				if(flag)
					actionCode = 67;
				else
					actionCode = 287;
			}
		} else
		{
			switch(cursorIndex)
			{
			case 1: // '\001'
				buttonImage = loadImage(0x19c0, 661);
				if(flag)
					actionCode = 66;
				else
					actionCode = 82;
				i = 1;
				break;

			case 2: // '\002'
				buttonImage = loadImage(0x1449, 853);
				if(flag)
					actionCode = 63;
				else
					actionCode = 78;
				i = 4;
				break;

			case 3: // '\003'
				buttonImage = loadImage(0x179e, 546);
				if(flag)
					actionCode = 64;
				else
					actionCode = 79;
				i = 8;
				break;

			case 4: // '\004'
				buttonImage = loadImage(0x1c55, 846);
				if(flag)
					actionCode = 65;
				else
					actionCode = 81;
				i = 2;
				break;
			}
		}
		// Unlocked entries are recorded as bits in checksum. loadSelectImage tests bit 1<<gravity
		// to choose between a keyTable image and the default.
		if(flag)
			checksum |= i;
		releaseBuffers();
	}

	
	private static final void setActionCodeForMode()
	{
		switch(gameState)
		{
		case 6: // '\006'
			actionCode = 122;
			break;

		case 7: // '\007'
			actionCode = 121;
			break;

		case 8: // '\b'
			actionCode = 123;
			break;

		default:
			actionCode = 227;
			break;
		}
	}

	
	private static final int actionIndexForDifficulty()
	{
		switch(cursorIndex)
		{
		default:
			return 3;

		case 1: // '\001'
			return 2;

		case 2: // '\002'
			return 0;

		case 3: // '\003'
			return 1;
		}
	}

	private static final Image copyStageRow(int row, int src)
	{
		buttonRects[row] = new int[5];
		for(int i = 0; i < 5; i++)
			buttonRects[row][i] = checkpointData[src * 5 + i];

		// Each row owns two consecutive strings, so row r uses creditLines[2r] and [2r+1].
		creditLines[row << 1] = dialogLines[src << 1];
		creditLines[(row << 1) + 1] = dialogLines[(src << 1) + 1];
		return createFramedImage(cursorImage3, buttonRects[row][1], 17, 11, 9);
	}

	
	public static final Image createFramedImage(Image source, int index, int w, int h, int offset)
	{
		Image image = Image.createImage(w, h);
		int border = 1;
		Graphics graphics1 = image.getGraphics();
		// The source is shifted up by index*offset so that strip shows inside a 1-pixel border.
		// Example: index 2, offset 9 gives y = 1 - 18 = -17.
		graphics1.drawImage(source, border, border + index * -offset, 20);
		graphics1.setColor(0x777777);
		graphics1.drawRect(0, 0, w - 1, h - 1);
		return image;
	}

	
	public static final void loadPackedData()
	{
		openResource("/r");
		byte counts = 10;
		byte stride = 3;
		byte glyphBase = 10;
		loadMainBuffer(0, 808);
		closeStream();
		byte byte0 = 0;
		levelCounts = new byte[20];
		codeBytes = new byte[30];
		int byteOff = 0;
		boolean flag = false;
		int glyphIdx = 0;
		// entries alternate: three code bytes, then one count byte
		do
		{
			if(glyphIdx >= counts)
				break;
			if(!flag)
			{
				codeBytes[glyphIdx * stride + 0] = packedData[byteOff++];
				codeBytes[glyphIdx * stride + 1] = packedData[byteOff++];
				codeBytes[glyphIdx * stride + 2] = packedData[byteOff++];
				flag = true;
				continue;
			}
			levelCounts[glyphIdx] = packedData[byteOff++];
			levelCounts[glyphIdx + glyphBase] = byte0;
			byte0 += levelCounts[glyphIdx];
			flag = false;
			++glyphIdx;
		} while(true);
		// levelCounts[0..9] hold the per-entry counts and levelCounts[10..19] their running start
		// offsets. Example: counts 2, 3 give starts 0, 2, 5. Each glyph record is 32 bytes.
		glyphData = new byte[byte0 * 32];
		glyphIdx = 0;
		int byteLen = glyphData.length;
		do
		{
			if(byteLen == glyphIdx)
				break;
			glyphData[glyphIdx++] = packedData[byteOff++];
		} while(true);
		releaseBuffers();
	}

	
	public static final int glyphWidth(int code)
	{
		// There are two encodings, chosen by bit 0x1000. Each picks a group start from
		// levelCounts[10..] plus an index 0-3. Example: code 9 gives group 2 and index 1, so
		// levelCounts[12] + 1.
		if((code & 0x1000) != 0)
			return levelCounts[((code >> 8) & 0xf) + 10] + ((code >> 6) & 3);
		else
			return levelCounts[((code >> 2) & 0xf) + 10] + (code & 3);
	}

	
	private static final int[] buildCurve(int glyphIdx)
	{
		int dst = 0;
		int ar[] = new int[33];
		int glyphCode = buttonRects[glyphIdx][2];
		int srcIdx = glyphWidth(glyphCode) * 32;
		ar[dst++] = -34;
		ar[dst++] = 0;
		ar[dst++] = 1;
		for(int i = 1; i < 11; i++)
		{
			// Each triple scales the raw bytes to about x*37/128 and y*24/128, rounded, plus a bit
			// mask. Example: 64 gives (64*37 + 64) >> 7 = 19. The header takes 3 ints, so 3 + 10*3
			// = 33. Only 30 of each 32-byte record are read.
			ar[dst++] = (glyphData[srcIdx++] * 37 + 64) >> 7;
			ar[dst++] = (glyphData[srcIdx++] * 24 + 64) >> 7;
			ar[dst++] = 1 << glyphData[srcIdx++];
		}

		return ar;
	}

	
	private static final void layoutMenuItem(int off, int itemIndex, int x, int extraGap, int lineCount, boolean goLong)
	{
		// Each item owns seven ints in colorIndex: string index, x, y, anchor, text height, band
		// top, band height.
		int off7 = off * 7;
		colorIndex[off7 + 0] = itemIndex;
		colorIndex[off7 + 4] = separatedWidth(strings[itemIndex], '|');
		colorIndex[off7 + 5] = x + 1;
		int alignFlags;
		int wrapMax;
		if(itemIndex != 187 && itemIndex != 191)
		{
			alignFlags = 1;
			wrapMax = 88;
		} else
		{
			alignFlags = 4;
			wrapMax = 10;
		}
		if(lineCount > 1)
		{
			colorIndex[off7 + 1] = wrapMax;
			for(int i = 1; i < lineCount; i++)
				colorIndex[off7 + 4] += 8 + separatedWidth(strings[itemIndex + i], '|');

			// Text taller than the band starts at the band top and is later scrolled by
			// scrollMenuItem. Shorter text is centred in the band.
			if(colorIndex[off7 + 4] > extraGap)
			{
				extraHeight = extraGap;
				colorIndex[off7 + 2] = colorIndex[off7 + 5] + 1;
			} else
			{
				if(goLong)
					extraHeight = colorIndex[off7 + 4] + 10;
				else
					extraHeight = extraGap;
				colorIndex[off7 + 2] = colorIndex[off7 + 5] + (extraHeight - colorIndex[off7 + 4] >> 1);
			}
			colorIndex[off7 + 3] = 16 | alignFlags;
		} else
		{
			colorIndex[off7 + 1] = wrapMax;
			if(colorIndex[off7 + 4] > extraGap)
			{
				extraHeight = extraGap;
				colorIndex[off7 + 2] = colorIndex[off7 + 5] + 1;
				colorIndex[off7 + 3] = 17;
			} else
			{
				if(goLong)
					extraHeight = colorIndex[off7 + 4] + 10;
				else
					extraHeight = extraGap;
				colorIndex[off7 + 2] = x + (extraHeight >> 1);
				colorIndex[off7 + 3] = 2 | alignFlags;
			}
		}
		colorIndex[off7 + 6] = extraHeight - 1;
		// The scroll waits 30 calls before it starts moving.
		delayTimer = 30;
	}

	
	private static final void scrollMenuItem(int off)
	{
		int off7 = off * 7;
		if(colorIndex[off7 + 4] > colorIndex[off7 + 6])
			if(delayTimer == 0)
			{
				int i = colorIndex[off7 + 2];
				byte step = 1;
				if(cursorSave % step == 0)
					--i;
				// The text moves up a pixel per call. Once its bottom passes the band top, it
				// restarts at the band's bottom edge.
				if(i + colorIndex[off7 + 4] < colorIndex[off7 + 5] + 1)
					i = colorIndex[off7 + 5] + colorIndex[off7 + 6];
				colorIndex[off7 + 2] = i;
			} else
			{
				--delayTimer;
			}
	}

	
	private static final void loadCurves()
	{
		loadSpriteTable();
		gridCells = buildCurve(0);
		paletteB = buildCurve(1);
	}

	
	private static final void loadSelectImage()
	{
		openResource("/k");
		// gravity indexes both the checksum bit and keyTable, so it must be a valid keyTable row.
		if((checksum & 1 << gravity) != 0)
			buttonImage = loadImage(keyTable[gravity][0], keyTable[gravity][1]);
		else
			buttonImage = loadImage(0x3168, 212);
		releaseBuffers();
	}

	
	private static final void buildLookup(byte ar[], int start, int count)
	{
		loadMainBuffer(start, count);
		start = 0;
		for(int i = 0; i < ar.length; i++)
			ar[i] = -1;

		// This builds an inverse map from byte value to position, with -1 for values absent. If a
		// value repeats, its last position wins.
		for(int i = 0; i < count; i++)
			ar[packedData[i] & 0xff] = (byte)i;

	}

	
	public static final void setRenderer(Screen screen, byte table[])
	{
		currentEntity = screen;
		charWidthMap = table;
		kickOffset = screen.getFrameHeight(0, 0);
	}

	
	public static final int charWidth(char c)
	{
		return currentEntity.getFrameWidth(0, charWidthMap[c]);
	}

	
	public static final int stringWidth(String s)
	{
		if(s == null)
			return 0;
		int len = s.length();
		if(len == 0)
			return 0;
		char ar1[] = new char[len];
		s.getChars(0, len, ar1, 0);
		int i = 0;
		for(int j = len; j-- > 0;)
		{
			char c = ar1[j];
			if(c == ' ' || c == '|')
			{
				i += 4;
				continue;
			}
			byte byte1;
			// Characters with no glyph (-1) fall back to entry 90 of the map.
			if((byte1 = charWidthMap[c]) == -1)
				byte1 = charWidthMap[90];
			i += currentEntity.getFrameWidth(0, byte1);
		}

		// Glyphs overlap by one pixel, so each gap between characters subtracts 1. Example: widths
		// 5 and 6 give 5 + 6 - 1 = 10. drawText advances by width - 1 to match.
		return i + ((len - 1) * -1);
	}

	
	private static final String[] loadStringTable(char code, int count)
	{
		String table[] = new String[count];
		java.io.DataInputStream input = new java.io.DataInputStream(resourceStream(((Object)GameEngine.instance).getClass(), new StringBuffer().append('/').append(String.valueOf(code)).toString()));
		java.io.InputStream inputstream = null;
		try
		{
			for(int i = 0; i < count; i++)
				table[i] = input.readUTF();

			return table;
		}
		catch(Throwable throwable) { }
		// Any read failure returns null, not a partly filled table.
		return null;
	}

	
	private static final int countSeparators(String s, char c)
	{
		int i = 0;
		int j = 0;
		// This counts pieces, not separators: "a|b" gives 2, and a string with no separator, even
		// an empty one, gives 1.
		do
		{
			j = s.indexOf(c, j);
			i++;
			if(j != -1)
				j++;
		} while(j != -1);
		return i;
	}

	
	public static final int separatedWidth(String s, char c)
	{
		int i = 0;
		i = countSeparators(s, c);
		// This is the height of all pieces with 4-pixel gaps between them. Example: kickOffset 8
		// and 3 pieces give 3*12 - 4 = 32.
		return i * (kickOffset + 4) - 4;
	}

	
	private static final void layoutMenuAt(int off)
	{
		int off7 = off * 7;
		drawSeparated(strings[colorIndex[off7 + 0]], '|', colorIndex[off7 + 1], colorIndex[off7 + 2], colorIndex[off7 + 3], off);
	}

	
	public static final void drawSeparated(String s, char c, int x, int y, int i, int j)
	{
		int k = countSeparators(s, c);
		int l = s.length();
		int i1 = 0;
		if((i & 0x42) != 0)
			y -= (k * kickOffset + (k - 1) * 4) >> 1;
		else
		if((i & 0x20) != 0)
			y -= k * kickOffset + (k - 1) * 4;
		// Because + binds tighter than & and & tighter than ^, this clears bits 0x02, 0x10 and
		// 0x20 (mask 50), dropping the vertical anchor already applied above.
		i = i ^ i & 0x20 + 18;
		int j1;
		int k1;
		if(j == -1)
		{
			j1 = 0;
			k1 = 208;
		} else
		{
			j1 = colorIndex[j * 7 + 5];
			k1 = colorIndex[j * 7 + 6];
		}
		// Drawing is clipped to the item's band. Lines wholly above it are skipped, and the loop
		// stops once y passes its bottom.
		graphics.setClip(0, j1, 176, k1);
		do
		{
			if(i1 >= l || y >= j1 + k1)
				break;
			int l1;
			if((l1 = s.indexOf(c, i1)) == -1)
				l1 = l;
			if(y + kickOffset >= j1)
				drawText(s.substring(i1, l1), x, y, i | 0x10);
			i1 = l1 + 1;
			y += kickOffset + 4;
		} while(true);
		// The full-screen clip is restored so later drawing is not cut off.
		graphics.setClip(0, 0, 176, 208);
	}

	
	public static final void drawText(String s, int x, int y, int i)
	{
		int j = s.length();
		char ar1[] = new char[j];
		int a[][] = new int[j][2];
		int k = 0;
		s.getChars(0, j, ar1, 0);
		for(int l = 0; l < j; l++)
			if(ar1[l] == ' ' || ar1[l] == '|')
			{
				a[l][0] = -1;
				a[l][1] = 4;
				k += 4;
			} else
			{
				byte byte1;
				if((byte1 = charWidthMap[ar1[l] & 0xff]) == -1)
					byte1 = charWidthMap[90];
				a[l][0] = byte1;
				a[l][1] = currentEntity.getFrameWidth(0, byte1);
				k += a[l][1];
			}

		int i1 = k + ((j - 1) * -1);
		if((i & 0x42) != 0)
			y -= kickOffset >> 1;
		else
		if((i & 0x20) != 0)
			y -= kickOffset;
		// The anchor bits follow the Graphics constants: 1 centres horizontally, 8 right-aligns,
		// 0x42 centres vertically, 0x20 aligns to the bottom.
		if((i & 1) != 0)
			x -= i1 >> 1;
		else
		if((i & 8) != 0)
			x -= i1;
		for(int j1 = 0; j1 < j; j1++)
		{
			if(a[j1][0] != -1)
			{
				currentEntity.setFrame(a[j1][0]);
				currentEntity.draw(x, y, 0, false);
			}
			x += a[j1][1] - 1;
		}

	}
}
