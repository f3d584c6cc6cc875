import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class GameCanvas
  extends Canvas
  implements Runnable
{
  public static final int screenWidth;
  public static final int screenHeight;
  private static final String[] labels;
  private static final String[] menuLabels;
  public static final int[] bitMasks;
  private static final int[] altMenuPairs;
  private static final int[] cursorYs;
  private static final int[] colTable;
  public static final short[] cardData;
  public static final int[] settings;
  public static final short[][] actionGroups;
  public static int tickCounter;
  public static final int[] inputFlags;
  private static MIDlet midlet;
  public static Graphics graphics;
  private static Image backdrop;
  private static Image logoImage;
  private static Image bannerImage;
  private static Image bannerImage2;
  private static Image cursorImage;
  private static Image cursorImage3;
  public static Image avatarImage;
  public static Image boardImage;
  public static Image imgMap;
  private static Image cursorImage2;
  private static Image iconImage;
  private static InputStream dataStream;
  public static byte[] levelCounts;
  private static short currentSet;
  private static byte gameMode;
  private static byte difficulty;
  private static int pendingKey;
  public static String[] strings;
  public static Screen mainMenu;
  public static Screen bannerMenu;
  public static final byte[] bannerData;
  public static final byte[] bannerLayout;
  public static int kickOffset;
  public static int savedCursor;
  private static int entryCount;
  private static short[] currentLayout;
  private static int lastIndex;
  private static int cursorIndex2;
  // Stack of screen states, packed 7 bits per entry
  public static long timestamp;
  public static int fpsCounter;
  public static int currentMode;
  public static int nextState;
  public static int drawMode;
  public static String infoText;
  public static int gameState;
  private static int dragStart;
  public static int currentItem;
  public static int hudAlpha;
  public static int currentLevel;
  public static int[][] buttonRects;
  private static int scrollPos;
  private static int visibleEnd;
  private static boolean confirmed;
  private static int highlightColor;
  private static int activeSequence;
  public static byte[] recordData;
  private static int[] gridCells;
  public static int inputMode;
  private static int titleY;
  private static int bonusValue;
  private static int delayTimer;
  private static int extraHeight;
  private static boolean exitRequested;
  public static int direction;
  public static int nextState2;
  public static Actor[] slots;
  private static int[] highScores;
  private static int cursorSave;
  public static int activeCursor;
  private static int baseTimer;
  public static int dirtyFlags;
  
  private static final void drawTitleBar()
  {
    handleHintInput();
    updateInput(true);
    if (((inputFlags[4] & 0x8203) != 0) && (cursorIndex2 < entryCount))
    {
      // Each entry has a pair in cursorYs starting at index 12, and the first of the pair indexes
      // its info text. For example, entry 3 uses cursorYs[18].
      infoText = strings[cursorYs[(12 + (cursorIndex2 << 1))]];
      extraHeight = (separatedWidth(infoText, '|') + 10);
      dirtyFlags |= 0x20;
    }
    // The background is redrawn only when a dirty bit other than bit 0 is set. The item rows below
    // are drawn every frame either way.
    if ((dirtyFlags & (0xFFFFFFFF ^ 1)) != 0)
    {
      drawGradientBackground(0, 6715272);
      drawTitle(8, titleY);
      drawHint();
      if (cursorIndex2 < entryCount)
      {
        graphics.setColor(13421772);
        graphics.fillRect(0, 130, 176, extraHeight);
        drawRowFrame(0, 130, 130 + extraHeight, 176, (byte)0);
        drawSeparated(infoText, '|', 88, 130 + (extraHeight >> 1), 3, -1);
      }
    }
    drawItemRows((String[])null);
    drawHints();
  }
  
  private static final void clearMessage()
  {
    infoText = null;
  }
  
  private static final void initScreen()
  {
    if (GameState.eventType != -1)
    {
      cursorIndex2 = GameState.selectedPlayer;
      resetGame(true);
    }
    else
    {
      cursorIndex2 = 0;
      loadCurves();
    }
    nextState2 = 238;
    direction = 1;
    scrollPos = 0;
    visibleEnd = 9;
    highlightColor = 14483473;
    confirmed = false;
  }
  
  private static final void handleSelect()
  {
    handleHintInput();
    if ((inputFlags[4] & 0x40) != 0)
    {
      // Outside an event, leaving this screen drops the slots, button rectangles and board images.
      if (GameState.eventType == -1)
      {
        slots = null;
        currentItem = -1;
        hudAlpha = -1;
        buttonRects[1] = null;
        buttonRects[0] = null;
        imgMap = null;
        boardImage = null;
      }
      setState(-1);
    }
    else if ((inputFlags[4] & 0x1030) != 0)
    {
      if (GameState.eventType == -1)
      {
        // Entries 11 and up are partners: entry 11 pairs with slot 0, and every later one with
        // slot 10.
        if (cursorIndex2 >= 11)
        {
          if (cursorIndex2 == 11) {
            activeSequence = 0;
          } else {
            activeSequence = 10;
          }
          swapActors(activeSequence, cursorIndex2);
          GameState.selectedPlayer = activeSequence;
        }
        else
        {
          GameState.selectedPlayer = cursorIndex2;
        }
        setState(10);
      }
      else if (cursorIndex2 >= 11)
      {
        if (cursorIndex2 == 11) {
          activeSequence = 0;
        } else {
          activeSequence = 10;
        }
        Actor actor = slots[activeSequence];
        actor.partner = slots[cursorIndex2];
        GameState.applyActor(actor);
        GameState.selectedPlayer = activeSequence;
      }
      else
      {
        GameState.selectedPlayer = cursorIndex2;
      }
      // The old player is marked idle before currentPlayer changes, then the new one is cleared,
      // so only the new player is active.
      GameState.currentPlayer.idle = true;
      GameState.playerChanged = true;
      GameState.currentPlayer = GameState.players[GameState.selectedPlayer];
      GameState.currentPlayer.idle = false;
      setState(-1);
    }
    else
    {
      resetDrag();
      if (dirtyFlags != 0)
      {
        drawGradientBackground(0, 6715272);
        drawTitle(268, bonusValue);
      }
      setItemsEnabled(false);
      drawGridCells(gridCells, 40, 59, 1 << cursorIndex2, false);
      drawHints();
    }
  }
  
  private static final void onSelectPage()
  {
    if (GameState.eventType != -1) {
      leaveScreen();
    }
  }
  
  private static final void resetLevel()
  {
    resetGame(true);
    nextState2 = 238;
    direction = -1;
    GameState.resetRound();
    cursorSave = -1;
    difficulty = 0;
    saveConfig();
  }
  
  private static final void drawStats()
  {
    handleHintInput();
    if (inputMode == 0) {
      if (GameState.roundIndex >= GameState.roundCount - 1)
      {
        endStage(true);
        loadTable(false);
        setState(71);
        if (GameState.totalPoints > highScores[14])
        {
          // The pushes go in reverse order: after state 69, 54 is popped first, then the saved
          // nextState. Only a total above the last table entry (highScores[14]) gets here, so the
          // new score always ranks.
          pushState(nextState);
          pushState(54);
          nextState = 69;
        }
        clearTable();
      }
      else
      {
        setState(-1);
      }
    }
    if (dirtyFlags != 0)
    {
      drawGradientBackground(0, 6715272);
      drawTitle(15, titleY);
      int itemHeight = 16 + kickOffset * 3;
      drawButton(1, 0, 25, 151, 0, false);
      drawText(strings[125], 10, 31, 6);
      drawText(new StringBuffer().append(Integer.toString(GameState.roundIndex + 1)).append('/').append(Integer.toString(GameState.roundCount))
        .toString(), 125, 31, 10);
      graphics.setColor(13421772);
      graphics.fillRect(0, 43, 176, itemHeight);
      drawRowFrame(0, 43, 43 + itemHeight, 176, (byte)0);
      drawText(strings[21], 10, 47, 20);
      // distance carries 8 fractional bits, so 2560 shows as 10.
      drawText(new StringBuffer().append(Integer.toString(GameState.distance >> 8)).append(strings[23]).toString(), 70, 47, 20);
      drawText(Integer.toString(GameState.distancePoints), 150, 47, 24);
      int y2 = 47 + kickOffset + 4;
      drawText(strings[13], 10, y2, 20);
      // angle maps a 0..64 range onto 90..0 degrees: 0 shows 90°, 32 shows 45° and 64 shows 0°.
      // The integer division truncates, so 10 shows 76°.
      drawText(new StringBuffer().append(Integer.toString(90 - GameState.angle * 90 / 64)).append('°').toString(), 70, y2, 20);
      drawText(Integer.toString(GameState.anglePoints), 150, y2, 24);
      int y3 = y2 + (kickOffset + 4);
      drawText(strings[44], 10, y3, 20);
      drawText(GameState.resultText(), 70, y3, 20);
      drawText(Integer.toString(GameState.timePoints), 150, y3, 24);
      int y4 = 49 + itemHeight;
      drawButton(0, 176, y4, 151, 0, true);
      drawText(strings[31], 40, y4 + 6, 6);
      drawText(Integer.toString(GameState.subtotal), 150, y4 + 6, 10);
      drawText(new StringBuffer().append(' ').append(strings[25]).toString(), 150, y4 + 6, 6);
      y4 += 18;
      int rowHeight = 20 + kickOffset * 4;
      graphics.setColor(13421772);
      graphics.fillRect(0, y4, 176, rowHeight);
      drawRowFrame(0, y4, y4 + rowHeight, 176, (byte)0);
      y4 += 4;
      drawText(strings[34], 10, y4, 20);
      drawText(new StringBuffer().append('#').append(Integer.toString(GameState.rank)).toString(), 70, y4, 20);
      drawText(new StringBuffer().append("/ ").append(Integer.toString(GameState.rank)).toString(), 110, y4, 20);
      drawText(Integer.toString(GameState.rankPoints), 150, y4, 24);
      int y6 = y4 + (4 + kickOffset);
      int valueIndexA;
      int valueIndexB;
      String multiplierText;
      // Columns 3 and 2 of the round's conditions pick both labels (37 when the flag is 1, 38 when
      // 0) and the multiplier text.
      if ((GameState.roundConditions[GameState.roundIndex][3] == 1)&& (GameState.roundConditions[GameState.roundIndex][2] == 1)) {
              valueIndexA = 37;
              valueIndexB = 37;
              multiplierText = "x 1.0";
      } else if ((GameState.roundConditions[GameState.roundIndex][3] == 1)&& (GameState.roundConditions[GameState.roundIndex][2] == 0)) {
              valueIndexA = 37;
              valueIndexB = 38;
              multiplierText = "x 0.7";
      } else if ((GameState.roundConditions[GameState.roundIndex][3] == 0)&& (GameState.roundConditions[GameState.roundIndex][2] == 1)) {
              valueIndexA = 38;
              valueIndexB = 37;
              multiplierText = "x 0.5";
      } else {
              valueIndexA = 38;
              valueIndexB = 38;
              multiplierText = "x 0.3";
      }

      drawText(strings[50], 10, y6, 20);
      drawText(strings[valueIndexA], 70, y6, 20);
      // These two rows are half a line apart, so the multiplier sits between them.
      int y9 = y6 + (kickOffset + 4 >> 1);
      drawText(multiplierText, 110, y9, 20);
      drawText(Integer.toString(GameState.conditionPoints), 150, y9, 24);
      int y10 = y9 + (kickOffset + 4 >> 1);
      drawText(strings[35], 10, y10, 20);
      drawText(strings[valueIndexB], 70, y10, 20);
      int y11 = y10 + (4 + kickOffset);
      String speedText;
      // Any settings[1] above 2 falls to x 1.4, but its label at strings[17 + settings[1]] must
      // still exist.
      switch (settings[1])
      {
      case 0: 
        speedText = "x 0.8"; break;
      case 1: 
        speedText = "x 1.0"; break;
      case 2: 
        speedText = "x 1.2"; break;
      default: 
        speedText = "x 1.4";
      }
      drawText(strings[16], 10, y11, 20);
      drawText(strings[(17 + settings[1])], 70, y11, 20);
      drawText(speedText, 110, y11, 20);
      drawText(Integer.toString(GameState.speedPoints), 150, y11, 24);
      int y12 = y11 + (kickOffset + 10);
      drawButton(0, 176, y12, 151, 0, true);
      drawText(strings[32], 40, y12 + 6, 6);
      drawText(Integer.toString(GameState.speedPoints), 150, y12 + 6, 10);
      drawText(new StringBuffer().append(' ').append(strings[25]).toString(), 150, y12 + 6, 6);
      
      y12 += 15;
      drawButton(1, 176, y12, 151, 0, true);
      
      y12 += 6;
      drawText(strings[33], 40, y12, 6);
      drawText(Integer.toString(GameState.totalPoints), 150, y12, 10);
      drawText(new StringBuffer().append(' ').append(strings[25]).toString(), 150, y12, 6);
    }
    drawHints();
  }
  
  private static final void advanceIfMore()
  {
    if (GameState.roundIndex < GameState.roundCount - 1) {
      leaveScreen();
    }
  }
  
  private static final void resetFlags()
  {
    endStage(true);
    nextState2 = 238;
    direction = -1;
    cursorSave = -1;
  }
  
  private static final void drawPrompt()
  {
    handleHintInput();
    if (inputMode == 0) {
      if (GameState.eventResults[GameState.currentEvent] == 0)
      {
        setState(70);
      }
      else
      {
        setState(72);
        loadTable(true);
        if (GameState.finalTime < highScores[14])
        {
          // Lower times rank higher, so this compares less-than against the last table entry. The
          // push order is the same as in drawStats.
          pushState(nextState);
          pushState(54);
          nextState = 69;
        }
        clearTable();
      }
    }
    if (dirtyFlags != 0)
    {
      drawGradientBackground(0, 6715272);
      drawFrame(0, 104, 6);
      drawTitle(127, titleY);
      if (GameState.eventResults[GameState.currentEvent] == 0)
      {
        setRenderer(bannerMenu, bannerLayout);
        drawText(strings[11], 88, 99, 33);
        setRenderer(mainMenu, bannerData);
        drawSeparated(strings[9], '|', 88, 103, 17, -1);
      }
      else
      {
        setRenderer(bannerMenu, bannerLayout);
        drawText(strings[328], 88, 99, 33);
        setRenderer(mainMenu, bannerData);
        drawText(GameState.resultText(), 88, 103, 17);
      }
    }
    drawHints();
  }
  
  private static final void saveScoreEntry()
  {
    int score;
    if (gameState == 4)
    {
      loadTable(true);
      score = GameState.finalTime;
    }
    else
    {
      loadTable(false);
      score = GameState.totalPoints;
    }
    int index;
    // highScores holds five rows of three ints (code, id, score), best first. The walk goes up
    // from row 3 (index 9) and shifts each row the new score beats down by one; row 4 is
    // overwritten. The loop never breaks for a gameState other than 3 or 4.
    for (index = 9; index >= 0; index -= 3)
    {
      int prevScore = highScores[(index + 2)];
      // For gameState 4 the walk stops at the first row with a smaller time, and for 3 at the
      // first larger total. Ties do not stop it, so a new entry goes above an equal older one.
      if (((gameState == 4) && (score > prevScore)) || ((gameState == 3) && (score < prevScore))) {
        break;
      }
      highScores[(index + 3 + 0)] = highScores[(index + 0)];
      highScores[(index + 3 + 1)] = highScores[(index + 1)];
      highScores[(index + 3 + 2)] = prevScore;
    }
    // index is the row just above the insertion point, or -3 when the new score is best, so row
    // index+3 is free. Code 5 marks an entry made here, and drawTable shows it with strings[45].
    highScores[(index + 3 + 0)] = 5;
    highScores[(index + 3 + 1)] = buttonRects[0][0];
    highScores[(index + 3 + 2)] = score;
    // This is the row number 0..4 of the new entry, which drawTable highlights.
    cursorSave = ((index + 3) / 3);
    byte[] bs = new byte[25];
    int byteIndex = 0;
    int highIndex = 0;
    // Each row packs into 5 bytes: code as one byte, then id and score as 16-bit big-endian,
    // giving 25 bytes for five rows. Values above 65535 lose their high bits; a score of 1234 is
    // stored as 0x04, 0xD2.
    while (highIndex < 15)
    {
      bs[(byteIndex + 0)] = ((byte)highScores[(highIndex++)]);
      bs[(byteIndex + 1)] = ((byte)((highScores[highIndex] & 0xFF00) >> 8));
      bs[(byteIndex + 2)] = ((byte)(highScores[(highIndex++)] & 0xFF));
      bs[(byteIndex + 3)] = ((byte)((highScores[highIndex] & 0xFF00) >> 8));
      bs[(byteIndex + 4)] = ((byte)(highScores[(highIndex++)] & 0xFF));
      byteIndex += 5;
    }
    if (gameState == 4)
    {
      saveRecord("fgc", bs, 25);
      drawMode = 127;
    }
    else
    {
      saveRecord("fkc", bs, 25);
      drawMode = 26;
    }
    clearTable();
    nextState2 = 238;
    direction = -1;
  }
  
  private static final void drawMessageBox()
  {
    handleHintInput();
    if (inputMode == 0) {
      setState(-1);
    }
    if (dirtyFlags != 0)
    {
      drawGradientBackground(0, 6715272);
      drawTitle(drawMode, titleY);
      drawFrame(0, 104, 6);
      setRenderer(bannerMenu, bannerLayout);
      drawText(strings[73], 88, 99, 33);
      setRenderer(mainMenu, bannerData);
      String prefix = new StringBuffer().append(strings[24]).append('|').toString();
      String message;
      if (gameState == 4) {
        message = new StringBuffer().append(prefix).append(GameState.resultText()).toString();
      } else {
        message = new StringBuffer().append(prefix).append(Integer.toString(GameState.totalPoints)).append(' ').append(strings[25])
          .toString();
      }
      drawSeparated(message, '|', 88, 103, 17, -1);
    }
    drawHints();
  }
  
  private static final void setupLayout()
  {
    currentLayout = actionGroups[38];
    if (gameState == 3)
    {
      setItemField(61, 10);
      currentLayout[2] = 77;
      drawMode = 125;
    }
    else
    {
      setItemField(61, 40);
      currentLayout[2] = 78;
      drawMode = 127;
    }
    initItemList(50);
    direction = -1;
  }
  
  private static final void drawPause()
  {
    handleHintInput();
    updateInput(true);
    if ((dirtyFlags & (0xFFFFFFFF ^ 1)) != 0)
    {
      drawGradientBackground(0, 6715272);
      drawTitle(drawMode, titleY);
    }
    drawItemRows((String[])null);
    drawHints();
  }
  
  private static final void clearTimer()
  {
    if ((currentLayout[cursorIndex2] == 61) || (currentLayout[cursorIndex2] == 62)) {
      // For items 61 and 62 the state stack is emptied the same way.
      timestamp = 0L;
    }
  }
  
  private static final void loadResources()
  {
    if (currentMode == 72)
    {
      drawMode = 127;
      loadTable(true);
    }
    else
    {
      drawMode = 29;
      loadTable(false);
    }
    openResource("/n");
    cursorImage3 = loadImage(0, 3225);
    releaseBuffers2();
    openResource("/o");
    loadMainBuffer(0, 23010);
    closeStream();
    openResource("/p");
    loadSecondBuffer(0, 30956);
    closeStream();
    // Arriving from mode 55 or 70 clears cursorSave, so no table row is highlighted.
    if ((fpsCounter == 55) || (fpsCounter == 70))
    {
      cursorSave = -1;
      nextState2 = -1;
      direction = 1;
    }
    else
    {
      nextState2 = 238;
      direction = -1;
    }
  }
  
  private static final void drawTable()
  {
    handleHintInput();
    if (inputMode == 0)
    {
      setState(70);
      return;
    }
    if (inputMode == 1)
    {
      setState(-1);
      return;
    }
    if (dirtyFlags != 0)
    {
      drawGradientBackground(0, 6715272);
      drawTitle(drawMode, titleY);
      int y = 50;
      drawDivider(0, 47, 176);
      for (int i = 0; i < 5; i++)
      {
        int base = i * 3;
        int code;
        String label;
        // Code 5 marks rows written by saveScoreEntry. Other codes index labels for the time table
        // (mode 72) and menuLabels otherwise.
        if ((code = highScores[(base + 0)]) == 5) {
          label = strings[45];
        } else if (currentMode == 72) {
          label = labels[code];
        } else {
          label = menuLabels[code];
        }
        String detail;
        if (currentMode == 72) {
          detail = GameState.formatTime(highScores[(base + 2)]);
        } else {
          detail = new StringBuffer().append(Integer.toString(highScores[(base + 2)])).append(' ').append(strings[25])
            .toString();
        }
        int fg;
        int bg;
        if (i == cursorSave)
        {
          fg = 12312029;
          bg = 6723993;
        }
        else
        {
          fg = 13421772;
          bg = 7829367;
        }
        // levelCounts is read unsigned, so stored bytes 128..255 count as 128..255.
        y = drawItemRow(y, i + 1, levelCounts[highScores[(base + 1)]] & 0xFF, label, detail, fg, bg);
      }
      drawDivider(0, y - 1, 176);
    }
    drawHints();
  }
  
  private static final void closeDialog()
  {
    cursorImage3 = null;
    releaseBuffers2();
    clearTable();
  }
  
  private static final void setupHeader()
  {
    currentLayout = actionGroups[12];
    if (gameState == 3) {
      setItemField(11, 10);
    } else {
      setItemField(11, 40);
    }
    extraHeight = (separatedWidth(strings[41], '|') + 10);
    initItemList(-1);
    // lastIndex moves down by half the status box plus its margin, and drawLabel places the text
    // extraHeight + 8 above it.
    lastIndex += extraHeight + 8 >> 1;
    direction = 1;
  }
  
  private static final void drawLabel()
  {
    handleHintInput();
    updateInput(true);
    if ((dirtyFlags & (0xFFFFFFFF ^ 1)) != 0)
    {
      GameState.render();
      drawHeading(42);
      drawStatusText(strings[41], lastIndex - extraHeight - 8);
    }
    drawItemRows((String[])null);
    drawHints();
  }
  
  private static final void resetTimer()
  {
    if (inputMode == 0)
    {
      endStage(true);
      timestamp = 0L;
    }
  }
  
  private static final void setupMenuLayout()
  {
    if ((gameState == 4) && (fpsCounter == 60)) {
      savedCursor = activeCursor;
    }
    extraHeight = 0;
    if ((gameState == 2) || (gameState == 5))
    {
      if ((gameState == 5) || (!exitRequested)) {
        currentLayout = actionGroups[15];
      } else {
        currentLayout = actionGroups[16];
      }
    }
    else
    {
      if ((gameState == 3) || (gameState == 4)) {
        if (gameState == 3)
        {
          currentLayout = actionGroups[17];
          setItemLocked(75, GameState.unlockLevel > 2);
        }
        else
        {
          currentLayout = actionGroups[18];
        }
      }
      else {
        currentLayout = actionGroups[14];
      }
      // The load item 52 is enabled only when a saved count exists and its data is present.
      if ((GameState.savedCount > 0) && (GameState.savedData != null)) {
        setItemLocked(52, false);
      } else {
        setItemLocked(52, true);
      }
    }
    if ((gameState == 3) || (gameState == 5) || (gameState == 4)) {
      setItemLabelIndex(51, 43);
    } else if (gameState == 2) {
      setItemLabelIndex(51, 264);
    } else {
      setItemLabelIndex(51, 263);
    }
    initItemList(-1);
    direction = 1;
    baseTimer = 12;
    delayTimer = 0;
  }
  
  private static final void drawSubmit()
  {
    if (gameState == 3)
    {
      if (delayTimer > 0) {
        delayTimer -= 1;
      } else {
        direction = 1;
      }
    }
    if (delayTimer == 0)
    {
      handleHintInput();
      if ((inputMode == 0) && (currentLayout[cursorIndex2] == 79))
      {
        // The strings[85] box shows for 18 frames, and input is ignored until delayTimer counts
        // back to 0.
        delayTimer = 18;
        inputMode = -1;
        direction = -1;
        nextState2 = -1;
        // Record layout: round index, rank, total points as 16-bit big-endian, low byte of
        // currentLevel, buttonRects[0][0] as 16-bit big-endian, low byte of the player id, then
        // settings[1]. Totals over 65535 wrap.
        byte[] data;
        (data = new byte[9])[0] = ((byte)GameState.roundIndex);
        data[1] = ((byte)GameState.rank);
        data[2] = ((byte)(GameState.totalPoints >> 8 & 0xFF));
        data[3] = ((byte)(GameState.totalPoints & 0xFF));
        data[4] = ((byte)(currentLevel & 0xFF));
        data[5] = ((byte)(buttonRects[0][0] >> 8 & 0xFF));
        data[6] = ((byte)(buttonRects[0][0] & 0xFF));
        data[7] = ((byte)(GameState.currentPlayer.playerId & 0xFF));
        data[8] = ((byte)settings[1]);
        saveRecord("fkcp", data, 9);
        difficulty = 1;
        saveConfig();
      }
      else
      {
        updateInput(true);
      }
    }
    if ((dirtyFlags & (0xFFFFFFFF ^ 1)) != 0)
    {
      GameState.render();
      drawHeading(245);
      drawPanelText();
    }
    drawItemRows((String[])null);
    if (delayTimer > 0)
    {
      graphics.setColor(13421772);
      graphics.fillRect(0, 89, 176, 30);
      drawRowFrame(0, 89, 119, 176, (byte)0);
      drawSeparated(strings[85], '|', 88, 104, 3, -1);
    }
    drawHints();
  }
  
  private static final void handleReturn()
  {
    if (inputMode == 1)
    {
      if ((gameState == 3) && (GameState.playerChanged))
      {
        GameState.setPhase(11);
        GameState.playerChanged = false;
      }
      else if (gameState == 4)
      {
        activeCursor = savedCursor;
      }
      else if (currentLayout[cursorIndex2] == 54)
      {
        gameState = dragStart;
        gameMode = 1;
        setItemField(1, 5);
        setItemField(28, 5);
        saveConfig();
        GameState.setMode(0);
        GameState.startRound(true, false);
        int length = GameState.players.length;
        // The countdown from the last player reaches index 0, so every player is reset.
        while (length-- > 0) {
          GameState.players[length].speedFactor = 65536;
        }
        GameState.setPhase(0);
      }
      else if (gameState == 2)
      {
        GameState.startRound(false, true);
      }
    }
    else if (currentLayout[cursorIndex2] == 52)
    {
      GameState.loadSaved(false);
    }
  }
  
  private static final void startGame()
  {
    // Zeroing timestamp empties the whole state stack, so a later setState(-1) pops 0.
    timestamp = 0L;
    baseTimer = 12;
    GameState.roundOver = false;
    // Modes 2 and 5 reset the timers but start no music.
    if ((gameState == 2) || (gameState == 5)) {
      return;
    }
    if ((GameState.eventType == 0) || (GameState.eventType == 16)) {
      GameEngine.playMusic(9, true);
    } else if ((GameState.phase == 3) && (0 != (GameState.phaseFlags & 0xC))) {
      GameEngine.playMusic(9, false);
    }
  }
  
  private static final void checkStatus()
  {
    // gameOver takes priority over roundOver. setState only records the next state, so this frame
    // still updates and renders.
    if (GameState.gameOver) {
      setState(61);
    } else if (GameState.roundOver) {
      setState(59);
    }
    GameState.update();
    GameState.render();
  }
  
  private static final void exitAction()
  {
    clearKeyBits(-1);
    GameEngine.stopMusic();
  }
  
  private static final void resetTimeout()
  {
    baseTimer = 12;
  }
  
  private static final void handleBack()
  {
    if (GameState.gameOver) {
      GameState.render();
    } else {
      setState(-1);
    }
  }
  
  private static final void loadDisclaimer()
  {
    openResource("/0");
    buildLookup(bannerData, 647, 124);
    mainMenu = new Screen(1, GameState.createImage(771, 496), null);
    mainMenu.setLayer(0, GameState.createFont(1267, 1026));
    mainMenu.setLayer(0, GameState.createImage(2293, 444));
    mainMenu.setFrame(0);
    setRenderer(mainMenu, bannerData);
    releaseBuffers2();
    infoText = null;
    openResource("/disclaimer");
    if (dataStream != null) {
      // If the resource is missing or the read fails, infoText stays null and the check below goes
      // straight to state 2.
      try
      {
        byte[] bytes = new byte[dataStream.available()];
        dataStream.read(bytes);
        infoText = new String(bytes);
      }
      catch (IOException e) {}
    }
    releaseBuffers2();
    if (infoText == null)
    {
      setState(2);
      return;
    }
    // Turns line breaks into '|' and wraps lines wider than 165 pixels
    int spaceIndex = 0;
    int lineStart = 0;
    int length = infoText.length();
    for (int i = 0; i < length; i++)
    {
      // Removing a '\r' shortens the text, so length is refreshed and the same index is then
      // checked for '\n'. A CRLF pair becomes a single '|'.
      if (infoText.indexOf('\r', i) == i)
      {
        infoText = new StringBuffer().append(infoText.substring(0, i)).append(infoText.substring(i + 1, length))
          .toString();
        length = infoText.length();
      }
      if (infoText.indexOf('\n', i) == i)
      {
        infoText = new StringBuffer().append(infoText.substring(0, i)).append('|').append(infoText.substring(i + 1, length))
          .toString();
        length = infoText.length();
        lineStart = i;
      }
      else if ((infoText.charAt(i) == ' ') || (infoText.charAt(i) == '|'))
      {
        // This measures from the current line start to the next space. When that exceeds 165
        // pixels, the previous space becomes a line break.
        int nextSpace = infoText.indexOf(' ', spaceIndex + 1);
        String word;
        if (stringWidth(word = infoText.substring(lineStart, nextSpace)) > 165)
        {
          lineStart = spaceIndex;
          infoText = new StringBuffer().append(infoText.substring(0, lineStart)).append('|')
            .append(infoText.substring(lineStart + 1, length)).toString();
        }
        spaceIndex = nextSpace;
        // This jumps to the next space, and the loop increment then moves past it.
        i = nextSpace;
      }
    }
    // The disclaimer stays up for 37 frames, because drawDisclaimer moves to state 2 once the
    // countdown drops below 0.
    delayTimer = 36;
  }
  
  private static final void drawDisclaimer()
  {
    // With no disclaimer text, only a white screen is drawn and the countdown does not run, since
    // loadDisclaimer has already requested state 2.
    if (infoText == null)
    {
      graphics.setColor(16777215);
      graphics.fillRect(0, 0, 176, 208);
      return;
    }
    if (dirtyFlags != 0)
    {
      graphics.setColor(0);
      graphics.fillRect(0, 0, 176, 208);
      drawSeparated(infoText, '|', 88, 104, 3, -1);
    }
    if (--delayTimer < 0) {
      setState(2);
    }
  }
  
  private static final void clearDisclaimer()
  {
    infoText = null;
  }
  
  private static final void measureText()
  {
    extraHeight = (separatedWidth(strings[89], '|') + 10);
    nextState2 = 238;
    direction = 1;
  }
  
  private static final void drawHelp()
  {
    handleHintInput();
    if (inputMode == 0)
    {
      // This pushes the help screen and then discards it at once, so backing out of state 24 skips
      // the help screen.
      setState(24);
      popState();
    }
    else if (inputMode == 1)
    {
      setState(-1);
    }
    if (dirtyFlags != 0)
    {
      drawGradientBackground(0, 6715272);
      drawTitle(115, titleY);
      drawStatusText(strings[89], 104 - (extraHeight >> 1));
    }
    drawHints();
  }
  
  public static final void setState(int state)
  {
    // -1 means go back, and the target comes off the stack. Any other state first pushes the
    // current mode, so a later setState(-1) returns to it.
    if (state == -1)
    {
      nextState = popState();
    }
    else
    {
      nextState = state;
      pushState(currentMode);
    }
  }
  
  private static final void pushState(int code)
  {
    // Shifts the earlier entries up 7 bits and puts code in the low 7. Code must be 0..127 or it
    // spills into the entry below. A long holds nine entries, and a tenth push shifts the oldest
    // out of the top, where it is lost.
    timestamp = timestamp << 7 | code;
  }
  
  private static final int popState()
  {
    // The most recent entry is in the low 7 bits. The unsigned shift fills with zeros, so popping
    // an empty stack yields 0, not -1.
    int value = (int)(timestamp & 0x7F);
    timestamp >>>= 7;
    return value;
  }
}
