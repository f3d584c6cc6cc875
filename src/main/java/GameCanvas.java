import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

// Main game canvas: static tables, images, resource and save data, and per-session state.
public final class GameCanvas extends Canvas implements Runnable
{
	// each row: axis label string id, then direction and label offsets of the two player charts
    private static final int[][] radarAxes =
	{
		{ 48, 0, -18, 0, -1, 0, -15, 0, -1 },
		{ 53, 18, -4, 7, -5, 15, -3, 5, -1 },
		{ 49, 10, 17, 12, 1, 8, 14, 6, 8 },
		{ 51, -10, 17, -12, 1, -8, 14, -6, 8 },
		{ 52, -18, -4, -7, -5, -15, -3, -5, -1 }
	};
    private static final int[] introFadeColor = {156, 0, 16};
    public static final int[] loadingBarColors =
	{
		0xCCCCCC, 0xEEEEEE, 0x777777, 0xAAAAAA
	};
    public static final int loadingBarRows = loadingBarColors.length;
    public static final int loadingPanelHeight = 1 + loadingBarRows + 1;
    public static final int loadingTextY = ((109 + loadingPanelHeight) + 10);
    private static final int[] defaultRecordTimes = {147, 265, 381, 553, 780};
    private static final String[] defaultTimeRecordNames = {"Ace", "Bo", "Cid", "Dee", "Eli"};
    private static final int[] defaultRecordPoints = {21499, 15420, 13602, 10513, 8250};
    private static final String[] defaultPointsRecordNames = {"Fay", "Gus", "Hal", "Ivo", "Jo"};
    public static final int[] topicHelpTexts = {147, 153, 151, 143, 144, 148, 140, 155, 141, 152, 140, 154, 146, 156, 145, 142, 150};
    private static final int[] iconHelpTexts = {186, 1, 187, 3, 190, 1, 191, 3};
	// string ids of the help entries, two per entry
    private static final int[] modeHelpTexts = {174, 1, 175, 1, 176, 1, 177, 1, 178, 1, 179, 1, 180, 2, 182, 1, 183, 2};
    private static final int[] aboutEntries = {-1, 0, 323, 0, 18, 0, 19, 0, 20, 1, 0, 1, 1, 1, 2, 2, 3, 2, 4, 2, 5, 2, 6, 3, 7, 3, 8, 3, 9, 3, 10, 4, 11, 4, 12, 4, 13, 4, 14, 4, 15, 5, 16, 5, 17, 5};
    private static final int aboutEntryCount = (aboutEntries.length >> 1);
	// menu items, three shorts each: label string id, value base and flag word
    public static final short[] menuItems =
	{
		130, -1, 336, 119, -1, 88,
		120, -1, 2440, 61, -1, 1024,
		124, -1, 4696, 244, -1, 176,
		139, -1, 208, 132, -1, 352,
		0, -1, 320, 99, -1, 368,
		211, -1, 2, 210, -1, 0,
		117, 229, 53, 91, 92, 2101,
		324, 325, 6197, 101, 210, 8229,
		278, 279, 10325, 293, 295, 12325,
		248, -1, 80, 47, -1, 656,
		46, -1, 672, 224, -1, 64,
		122, -1, 12680, 121, -1, 14728,
		123, -1, 16776, 237, -1, 384,
		221, -1, 0, 233, -1, 2668,
		54, -1, 4700, 233, -1, 464,
		54, -1, 480, 82, -1, 2668,
		81, -1, 8812, 78, -1, 4700,
		79, -1, 6748, 239, -1, 560,
		266, -1, 448, 125, -1, 6744,
		126, -1, 10840, 243, -1, 16581,
		185, 208, 14373, 197, 208, 6181,
		201, -1, 928, 223, -1, 880,
		98, -1, 896, 118, -1, 224,
		74, -1, 256, 198, -1, 240,
		119, -1, 272, 157, -1, 304,
		194, -1, 288, 263, -1, 2,
		260, -1, 976, 102, -1, 688,
		276, -1, 2, 224, -1, 752,
		40, -1, 1168, 225, -1, 720,
		135, -1, 736, 249, -1, 80,
		258, -1, 640, 321, -1, 160,
		294, -1, 592, 240, -1, 528,
		213, -1, 528, 227, -1, 768,
		-1, -1, 0, 202, -1, 18438,
		208, -1, 4148, 209, -1, 4148,
		277, 208, 4133, 211, -1, 80,
		210, -1, 4184, 8, -1, 1040,
		127, -1, -23976, 268, -1, 1056,
		116, -1, 1184, 29, -1, 1136,
		10, -1, -31616, 28, -1, 0
	};
    private static int[] activeIndex =
	{
		1, 22, 23, 24, 4, 12, 15, 16, 37, 38, 76, 44, 74, 78, 77
	};
	// persistent settings; index 9 holds the selected language
    public static final int[] settings =
	{
		1, 0, 1, 1, 0, 0, 0, 0, 1, 0
	};
	// menu definitions, one row of item ids per menu
    public static final short[][] menuLayouts =
	{
		{ -1, 6, 67 }, { 68, 69 }, { 1, 2, 3, 4, 73, 43, 5, 6, 9 }, { 0, 1, 2, 3, 4, 73, 43, 5, 6, 9 },
		{ 1, 2, 7, 3, 4, 73, 43, 5, 6, 9 }, { 0, 1, 2, 7, 3, 4, 73, 43, 5, 6, 9 }, { 12, 13, 15, 16 }, { 12, 13, 17 },
		{ 18, 19, 20, 21 }, { 13, 39, 40 }, { 13 }, { 12, 13, 70, 41, 42, 44 }, { 10, 11 }, { 71, 72 },
		{ 51, 52, 53, 5, 6, 55, 9 }, { 51, 5, 55, 9 }, { 51, 54, 5, 55, 9 }, { 51, 52, 79, 75, 5, 6, 56, 55, 9 },
		{ 51, 52, 53, 5, 6, 56, 55, 9 }, { 70, 41 }, { 39, 40, 70, 41 }, { 70 }, { 19, 20 }, { 51, 53, 57, 58, 55, 9 },
		{ 0, 51, 53, 57, 58, 55, 9 }, { 59, 57, 58, 21 }, { 60, 62, 57, 58, 21 }, { 60, 62, 21 }, { 23, 22, 24 },
		{ 25, 26 }, { 29, 30 }, { 27, 28 }, { 31, 32 }, { 33, 34 }, { 35, 36 }, { 64, 36, 21 }, { 63, 64, 36, 21 },
		{ 37, 38, 74 }, { 61, 62, 77, 21 }, { 45, 46, 47, 8 }, { 45, 46, 47 }, { -1, (short) (modeHelpTexts.length >> 1), 48 },
		{ -1, 17, 49 }, { -1, (short) (iconHelpTexts.length >> 1), 50 }, { 76, 77, 78 }
	};
	// title string ids of the gallery pages
    private static final int[] galleryPageTitles = {82, 81, 78, 79, 234, 58, 290, 288};
    public static int keysHeld;
	// key masks; index 4 holds the keys pressed this frame
    public static final int[] inputFlags = new int[10];
    private static MIDlet midlet;
    public static Graphics graphics;
    private static boolean soundEnabled;
	// address opened through the platform when the link item is chosen
    public static String statusText;
    private static boolean compactMode;
    private static boolean isDirty;
    public static String labelText;
    private static Image bannerImage;
    private static Image splashImage;
    private static Image introLogoImage;
    private static Image titleImage;
    private static Image sliderCapImage;
    private static Image busyIconImage;
    private static Image buttonLeftImage;
    private static Image buttonRightImage;
    private static Image lockedButtonLeftImage;
    private static Image lockedButtonRightImage;
    private static Image highlightButtonLeftImage;
    private static Image highlightButtonRightImage;
    private static Image frameCornerImage;
    private static Image[] playerKitImages;
    private static Image[] opponentKitImages;
    private static Image scrollArrowImage;
    private static Image cursorImage;
    private static Image optionPreviewImage;
    private static Image radarImage;
    private static Image comparisonRadarImage;
    private static Image formIconImage;
    private static Image teamGroupImage;
    private static Image emblemSheetImage;
    public static Image backgroundImage;
    public static Image playerEmblemImage;
    public static Image opponentEmblemImage;
    private static Image pitchQuarterImage;
    private static Image cupFooterImage;
    private static Image competitionImage;
    private static Image bracketCupImage;
    private static Image badgeImage;
    private static Image softKeyImage;
    private static InputStream dataStream;
    private static int resourceOffset;
    public static byte[] packedData;
    public static byte[] fileBuffer;
    public static int[] crcTable;
    public static RecordStore recordStore;
    private static int unlockFlags;
    private static byte languageChosen;
	// one bit per gallery page that has been unlocked
    private static short galleryUnlocks;
    public static final int[][] galleryImageSlices =
	{
		{ 6592, 661 },
		{ 7253, 846 },
		{ 5193, 853 },
		{ 6046, 546 },
		{ 4285, 908 },
		{ 3356, 929 },
		{ 10046, 999 },
		{ 11045, 873 }
	};
    private static byte savedTournaments;
    private static byte tutorialDeclined;
    private static byte challengeSaved;
    private static int cupSaveSize;
    private static int leagueSaveSize;
    private static int mlSaveSize;
    private static String messageText;
    private static int[] teamGroupOffsets;
    private static int competitionIndex = -1;
    private static final int[] teamGroupChoices = {0, 232, 1, 55, 2, 56, 3, 57, 4, 60, 5, 59};
    private static final int[] positionColors = {0xEEDD11, 0x33CCDD, 0x11BB66, 0xFF2233};
    private static final int[] tableColumnHeaders = {219, 220, 214, 218, 217, 215, 216};
    private static int[] textPanelLayout;
    public static String[] strings;
    private static String[] descriptions;
    private static String[] descTable;
    private static Screen currentFont;
    public static Screen textFont;
    public static Screen titleFont;
    private static byte[] currentCharMap;
    public static final byte[] textCharMap = new byte[256];
    public static final byte[] titleCharMap = new byte[256];
    public static int fontHeight;
    public static int savedFrameCounter;
    private static int currentRound;
    private static int totalRounds;
    private static int savedLevel;
    private static int savedCompetitionIndex;
    private static int savedCompetitionName;
    private static int[] tournamentTeams;
    private static int tournamentTeamCount;
    private static short[] tableStats;
    private static byte[] tableOrder;
    private static byte[] roundFixtures;
    private static int fixtureCount;
    private static boolean inGroupStage;
    private static boolean eliminated;
    private static int columnCount;
    private static int[] otherDivisionTeams;
    private static boolean inFirstDivision;
    private static boolean divisionChanged;
    // Each entry: bits 0-19 team << 4 | player slot, bits 20-22 status, bits 23 and up goal count.
    private static int[] playerRecords;
    public static int bannerFrames;
    public static String bannerText;
    public static int bannerKind;
    private static int cachedImageCount = 0;
    private static final Image[] imageCache = new Image[500];
    private static final Image[] transformedImages = new Image[500];
    private static final int[] cachedTransforms = new int[500];
    private static final boolean[] cachedImageKept = new boolean[500]; //false by default
    private static int listBackgroundColor;
    private static int entryCount;
    private static boolean repeatedItemList;
	// items of the menu on screen; the formation menu uses five shorts per row
    private static short[] currentLayout;
    private static byte[] rowIndents;
    private static int listTop;
    private static int menuCursor;
    private static int previousCursor;
    private static boolean busyIconShown;
  // Stack of screen states, packed 7 bits per entry
    public static long stateStack;
    public static int previousState = -1;
    public static int currentMode = -1;
    public static int nextState = -1;
    public static int screenParam = -1;
    public static String infoText;
    public static int gameType;
    private static int savedGameType;
    private static int loadingStep;
    private static int pageIndex;
    private static String[] teamNames;
    private static int[] groupTeamData;
    private static int groupTeamCount;
    public static int playerTeamIndex = -1;
    public static int opponentTeamIndex = -1;
    public static int playerTeamGroup = -1;
    public static int opponentTeamGroup;
    public static int[][] matchTeams = new int[2][];
    private static String[] matchTeamNames = new String[4];
    private static int gridRowCount;
    private static int choiceCount;
    private static int choiceGridX;
    private static int choiceMask;
    private static int choicesPerRow;
    public static int playerKit;
    public static int opponentKit;
    private static int kitChoiceStep;
    private static int scrollPos;
    private static int visibleEnd;
    private static boolean showStaminaBars;
    private static int highlightColor;
    private static int markedPlayer = -1;
    public static int partnerLinkCount;
	// three digits per formation, shown as "d-d-d"
    public static byte[] formationDigits;
	// number of variants of each formation, then their running start indexes
    public static byte[] formationVariants;
    public static byte[] formationPositions;
    private static int[] playerFormationLayout;
    private static int[] opponentFormationLayout;
	// result of the last menu input: 0 select, 1 back, -1 none
    public static int menuResult;
    private static int titleY;
    private static int raisedTitleY;
    private static int delayTimer;
    private static long introEndTime;
    private static int titleStringId;
    private static int textBoxHeight;
    private static boolean fading;
    public static int inMatchMenuTitleId;
    public static int inMatchMenuContinueLabelId;
    public static int rightSoftKeyLabel;
    public static int leftSoftKeyLabel;
    public static int formationCode;
    public static Actor[] slots;
    private static int[] highScores;
    private static int newRecordRow;
    private static int savedRound;
    private static int savedRank;
    private static int savedPoints;
    private static int savedChallengeLevel;
    public static int frameCounter;
    private static int framesPerSecond;
    public static long lastFrameTime;
    public static int dirtyFlags;
    private static String[] encodedStrings = new String[20];
    private static byte[] data = new byte[4698];
    /**
     * The explicit 0 only restates Java's default for an int field.
     */
    private int initState = 0;
    private int canvasState;
    private long lastPaintTime;
    private static long launchTime;
    private static MIDlet hostMidlet;
    private Image backBuffer;
    /**
     * Byte field starting at 2, so any mode value assigned later must fit in -128..127.
     */
    private byte renderMode = 2;
    /**
     * Each instance gets a fixed 256-byte array. Any index into it must stay in 0..255, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private final byte[] readBuffer = new byte[ 256 ];
    /**
     * Instance state, unlike the static fields above. Two GameCanvas objects each keep their own
     * read and decode position but share all the static state.
     */
    private int bufferPos;
    private int bufferLength;
    private int bitBuffer;
    private int sha1H1;
    private int decodeIndex;
    private int decodeLength;
    private int decodeValue;
    private long sleepTime;
    private int threadState;
    private byte[] sha1Block;
    private int[] unpackedPixels;
    /**
     * Static, so the count is shared by every instance of the class.
     */
    private static int dataCursor = 0;
    private static byte[] decodeBuffer = new byte[18];
    /**
     * These are plain static fields, not constants, so code in this class can change them at run
     * time. Each int and its matching long are separate fields, so updating one never updates the
     * other.
     */
    private static int intKeyAlpha = 19526;
    private static long longKeyAlpha = 19526;
    private static int intKeyBravo = 325837835;
    private static long longKeyBravo = 1557970996;
    private static int intKeyCharlie = -113980183;
    private static long longKeyCharlie = -126577053;
    private static int intKeyDelta = 337901601;
    private static long longKeyDelta = -367794460;
    private static int intKeyEcho = -1262078932;
    private static long longKeyEcho = 1557970996;
    private static int intKeyFoxtrot = -113980183;
    private static long longKeyFoxtrot = -507264578;
    private static int intKeyGolf = 19526;
    private static long longKeyGolf = -1757983097;
    private static int intKeyHotel = 19526;
    private static long longKeyHotel = 165842264;
    private static int intKeyIndia = 1994348120;
    private static long longKeyIndia = 466669607;
    private static int intKeyJuliet = -531869453;
    private static long longKeyJuliet = -49051994;

	static {
		String[] optionLabels = {"Update", "Display", "U. Coach", "U. Steering", "U. Players", "D. Engine", "D. Elements",
				"D. Fx", "D. Interface"};
		data[0] = (byte)2;
		data[1] = (byte)-51;
		data[2] = (byte)100;
		data[3] = (byte)68;
		data[4] = (byte)-73;
		data[5] = (byte)7;
		data[6] = (byte)-128;
		data[7] = (byte)105;
		data[8] = (byte)-111;
		data[9] = (byte)-55;
		data[10] = (byte)10;
		data[11] = (byte)-91;
		data[12] = (byte)-17;
		data[13] = (byte)-94;
		data[14] = (byte)25;
		data[15] = (byte)44;
		data[16] = (byte)-98;
		data[17] = (byte)89;
		data[18] = (byte)-92;
		data[19] = (byte)-52;
		data[20] = (byte)-56;
		data[21] = (byte)20;
		data[22] = (byte)25;
		data[23] = (byte)-90;
		data[24] = (byte)-91;
		data[25] = (byte)-64;
		data[26] = (byte)72;
		data[27] = (byte)62;
		data[28] = (byte)-98;
		data[29] = (byte)27;
		data[30] = (byte)36;
		data[31] = (byte)90;
		data[32] = (byte)16;
		data[33] = (byte)7;
		data[34] = (byte)-5;
		data[35] = (byte)22;
		data[36] = (byte)-22;
		data[37] = (byte)3;
		data[38] = (byte)64;
		data[39] = (byte)-95;
		data[40] = (byte)13;
		data[41] = (byte)83;
		data[42] = (byte)34;
		data[43] = (byte)-47;
		data[44] = (byte)5;
		data[45] = (byte)-9;
		data[46] = (byte)-1;
		data[47] = (byte)59;
		data[48] = (byte)125;
		data[49] = (byte)-39;
		data[50] = (byte)-107;
		data[51] = (byte)-124;
		data[52] = (byte)60;
		data[53] = (byte)-3;
		data[54] = (byte)56;
		data[55] = (byte)31;
		data[56] = (byte)-14;
		data[57] = (byte)99;
		data[58] = (byte)-20;
		data[59] = (byte)-6;
		data[60] = (byte)-39;
		data[61] = (byte)-85;
		data[62] = (byte)14;
		data[63] = (byte)-51;
		data[64] = (byte)92;
		data[65] = (byte)-18;
		data[66] = (byte)81;
		data[67] = (byte)75;
		data[68] = (byte)-53;
		data[69] = (byte)-84;
		data[70] = (byte)94;
		data[71] = (byte)-42;
		data[72] = (byte)-105;
		data[73] = (byte)41;
		data[74] = (byte)-32;
		data[75] = (byte)-105;
		data[76] = (byte)-29;
		data[77] = (byte)111;
		data[78] = (byte)-101;
		data[79] = (byte)66;
		data[80] = (byte)115;
		data[81] = (byte)-32;
		data[82] = (byte)2;
		data[83] = (byte)-80;
		data[84] = (byte)-128;
		data[85] = (byte)-49;
		data[86] = (byte)-105;
		data[87] = (byte)-80;
		data[88] = (byte)50;
		data[89] = (byte)103;
		data[90] = (byte)-115;
		data[91] = (byte)-111;
		data[92] = (byte)67;
		data[93] = (byte)-47;
		data[94] = (byte)119;
		data[95] = (byte)108;
		data[96] = (byte)83;
		data[97] = (byte)-29;
		data[98] = (byte)-86;
		data[99] = (byte)-23;
		data[100] = (byte)74;
		data[101] = (byte)76;
		data[102] = (byte)120;
		data[103] = (byte)74;
		data[104] = (byte)78;
		data[105] = (byte)-77;
		data[106] = (byte)125;
		data[107] = (byte)-108;
		data[108] = (byte)115;
		data[109] = (byte)-49;
		data[110] = (byte)103;
		data[111] = (byte)-120;
		data[112] = (byte)-96;
		data[113] = (byte)69;
		data[114] = (byte)-87;
		data[115] = (byte)-14;
		data[116] = (byte)92;
		data[117] = (byte)-127;
		data[118] = (byte)-128;
		data[119] = (byte)-88;
		data[120] = (byte)-66;
		data[121] = (byte)-108;
		data[122] = (byte)35;
		data[123] = (byte)-44;
		data[124] = (byte)-103;
		data[125] = (byte)112;
		data[126] = (byte)-104;
		data[127] = (byte)-4;
		data[128] = (byte)84;
		data[129] = (byte)-40;
		data[130] = (byte)16;
		data[131] = (byte)-96;
		data[132] = (byte)85;
		data[133] = (byte)-57;
		data[134] = (byte)56;
		data[135] = (byte)83;
		data[136] = (byte)103;
		data[137] = (byte)7;
		data[138] = (byte)-34;
		data[139] = (byte)44;
		data[140] = (byte)-65;
		data[141] = (byte)74;
		data[142] = (byte)37;
		data[143] = (byte)-59;
		data[144] = (byte)-39;
		data[145] = (byte)86;
		data[146] = (byte)-15;
		data[147] = (byte)81;
		data[148] = (byte)102;
		data[149] = (byte)52;
		data[150] = (byte)64;
		data[151] = (byte)-83;
		data[152] = (byte)19;
		data[153] = (byte)71;
		data[154] = (byte)52;
		data[155] = (byte)123;
		data[156] = (byte)-72;
		data[157] = (byte)-67;
		data[158] = (byte)-116;
		data[159] = (byte)-11;
		data[160] = (byte)-20;
		data[161] = (byte)86;
		data[162] = (byte)-2;
		data[163] = (byte)-59;
		data[164] = (byte)-14;
		data[165] = (byte)-83;
		data[166] = (byte)-65;
		data[167] = (byte)-124;
		data[168] = (byte)-10;
		data[169] = (byte)-12;
		data[170] = (byte)-122;
		data[171] = (byte)-93;
		data[172] = (byte)-46;
		data[173] = (byte)92;
		data[174] = (byte)87;
		data[175] = (byte)119;
		data[176] = (byte)-29;
		data[177] = (byte)-8;
		data[178] = (byte)49;
		data[179] = (byte)-108;
		data[180] = (byte)-102;
		data[181] = (byte)80;
		data[182] = (byte)51;
		data[183] = (byte)21;
		data[184] = (byte)93;
		data[185] = (byte)-65;
		data[186] = (byte)-98;
		data[187] = (byte)42;
		data[188] = (byte)24;
		data[189] = (byte)-105;
		data[190] = (byte)-8;
		data[191] = (byte)113;
		data[192] = (byte)52;
		data[193] = (byte)-78;
		data[194] = (byte)-5;
		data[195] = (byte)93;
		data[196] = (byte)-71;
		data[197] = (byte)26;
		data[198] = (byte)-68;
		data[199] = (byte)79;
		data[200] = (byte)-54;
		data[201] = (byte)13;
		data[202] = (byte)35;
		data[203] = (byte)95;
		data[204] = (byte)-92;
		data[205] = (byte)-43;
		data[206] = (byte)-90;
		data[207] = (byte)95;
		data[208] = (byte)-104;
		data[209] = (byte)-15;
		data[210] = (byte)-103;
		data[211] = (byte)44;
		data[212] = (byte)-114;
		data[213] = (byte)-62;
		data[214] = (byte)-1;
		data[215] = (byte)-122;
		data[216] = (byte)80;
		data[217] = (byte)101;
		data[218] = (byte)-21;
		data[219] = (byte)39;
		data[220] = (byte)48;
		data[221] = (byte)-96;
		data[222] = (byte)60;
		data[223] = (byte)-6;
		data[224] = (byte)111;
		data[225] = (byte)-128;
		data[226] = (byte)-6;
		data[227] = (byte)122;
		data[228] = (byte)60;
		data[229] = (byte)23;
		data[230] = (byte)-120;
		data[231] = (byte)-64;
		data[232] = (byte)46;
		data[233] = (byte)54;
		data[234] = (byte)39;
		data[235] = (byte)-112;
		data[236] = (byte)-11;
		data[237] = (byte)-66;
		data[238] = (byte)68;
		data[239] = (byte)85;
		data[240] = (byte)115;
		data[241] = (byte)73;
		data[242] = (byte)-126;
		data[243] = (byte)102;
		data[244] = (byte)76;
		data[245] = (byte)-115;
		data[246] = (byte)-80;
		data[247] = (byte)42;
		data[248] = (byte)-50;
		data[249] = (byte)-73;
		data[250] = (byte)76;
		data[251] = (byte)89;
		data[252] = (byte)-109;
		data[253] = (byte)87;
		data[254] = (byte)-108;
		data[255] = (byte)53;
		data[256] = (byte)-45;
		data[257] = (byte)126;
		data[258] = (byte)43;
		data[259] = (byte)25;
		data[260] = (byte)-67;
		data[261] = (byte)-56;
		data[262] = (byte)-66;
		data[263] = (byte)19;
		data[264] = (byte)70;
		data[265] = (byte)-82;
		data[266] = (byte)13;
		data[267] = (byte)-49;
		data[268] = (byte)48;
		data[269] = (byte)-75;
		data[270] = (byte)0;
		data[271] = (byte)98;
		data[272] = (byte)-14;
		data[273] = (byte)-58;
		data[274] = (byte)-1;
		data[275] = (byte)119;
		data[276] = (byte)11;
		data[277] = (byte)17;
		data[278] = (byte)-113;
		data[279] = (byte)30;
		data[280] = (byte)71;
		data[281] = (byte)-56;
		data[282] = (byte)50;
		data[283] = (byte)-115;
		data[284] = (byte)-12;
		data[285] = (byte)0;
		data[286] = (byte)23;
		data[287] = (byte)-53;
		data[288] = (byte)13;
		data[289] = (byte)113;
		data[290] = (byte)-32;
		data[291] = (byte)119;
		data[292] = (byte)-60;
		data[293] = (byte)-35;
		data[294] = (byte)-46;
		data[295] = (byte)-96;
		data[296] = (byte)-79;
		data[297] = (byte)9;
		data[298] = (byte)-89;
		data[299] = (byte)107;
		data[300] = (byte)-17;
		data[301] = (byte)26;
		data[302] = (byte)21;
		data[303] = (byte)50;
		data[304] = (byte)-107;
		data[305] = (byte)81;
		data[306] = (byte)54;
		data[307] = (byte)-107;
		data[308] = (byte)-83;
		data[309] = (byte)13;
		data[310] = (byte)-127;
		data[311] = (byte)-8;
		data[312] = (byte)74;
		data[313] = (byte)3;
		data[314] = (byte)-47;
		data[315] = (byte)-49;
		data[316] = (byte)-31;
		data[317] = (byte)54;
		data[318] = (byte)-96;
		data[319] = (byte)36;
		data[320] = (byte)110;
		data[321] = (byte)-118;
		data[322] = (byte)88;
		data[323] = (byte)83;
		data[324] = (byte)125;
		data[325] = (byte)13;
		data[326] = (byte)73;
		data[327] = (byte)5;
		data[328] = (byte)-114;
		data[329] = (byte)46;
		data[330] = (byte)62;
		data[331] = (byte)-87;
		data[332] = (byte)16;
		data[333] = (byte)35;
		data[334] = (byte)-1;
		data[335] = (byte)52;
		data[336] = (byte)-90;
		data[337] = (byte)-2;
		data[338] = (byte)-117;
		data[339] = (byte)-42;
		data[340] = (byte)53;
		data[341] = (byte)-51;
		data[342] = (byte)42;
		data[343] = (byte)89;
		data[344] = (byte)25;
		data[345] = (byte)-10;
		data[346] = (byte)-78;
		data[347] = (byte)-109;
		data[348] = (byte)-84;
		data[349] = (byte)96;
		data[350] = (byte)7;
		data[351] = (byte)100;
		data[352] = (byte)-121;
		data[353] = (byte)-73;
		data[354] = (byte)5;
		data[355] = (byte)7;
		data[356] = (byte)-68;
		data[357] = (byte)-46;
		data[358] = (byte)115;
		data[359] = (byte)26;
		data[360] = (byte)95;
		data[361] = (byte)-118;
		data[362] = (byte)-83;
		data[363] = (byte)-66;
		data[364] = (byte)85;
		data[365] = (byte)86;
		data[366] = (byte)71;
		data[367] = (byte)-71;
		data[368] = (byte)85;
		data[369] = (byte)66;
		data[370] = (byte)45;
		data[371] = (byte)20;
		data[372] = (byte)-44;
		data[373] = (byte)-89;
		data[374] = (byte)39;
		data[375] = (byte)32;
		data[376] = (byte)-128;
		data[377] = (byte)38;
		data[378] = (byte)-123;
		data[379] = (byte)-41;
		data[380] = (byte)-125;
		data[381] = (byte)10;
		data[382] = (byte)-12;
		data[383] = (byte)-109;
		data[384] = (byte)50;
		data[385] = (byte)-109;
		data[386] = (byte)-2;
		data[387] = (byte)-121;
		data[388] = (byte)-34;
		data[389] = (byte)-106;
		data[390] = (byte)-119;
		data[391] = (byte)-44;
		data[392] = (byte)124;
		data[393] = (byte)-88;
		data[394] = (byte)-3;
		data[395] = (byte)-93;
		data[396] = (byte)5;
		data[397] = (byte)22;
		data[398] = (byte)-63;
		data[399] = (byte)-121;
		data[400] = (byte)-39;
		data[401] = (byte)-80;
		data[402] = (byte)-28;
		data[403] = (byte)12;
		data[404] = (byte)93;
		data[405] = (byte)8;
		data[406] = (byte)92;
		data[407] = (byte)-98;
		data[408] = (byte)49;
		data[409] = (byte)-124;
		data[410] = (byte)-110;
		data[411] = (byte)95;
		data[412] = (byte)118;
		data[413] = (byte)-112;
		data[414] = (byte)-31;
		data[415] = (byte)102;
		data[416] = (byte)88;
		data[417] = (byte)117;
		data[418] = (byte)51;
		data[419] = (byte)-27;
		data[420] = (byte)116;
		data[421] = (byte)-17;
		data[422] = (byte)-25;
		data[423] = (byte)101;
		data[424] = (byte)-53;
		data[425] = (byte)-96;
		data[426] = (byte)-2;
		data[427] = (byte)23;
		data[428] = (byte)54;
		data[429] = (byte)45;
		data[430] = (byte)85;
		data[431] = (byte)88;
		data[432] = (byte)-12;
		data[433] = (byte)101;
		data[434] = (byte)88;
		data[435] = (byte)-87;
		data[436] = (byte)113;
		data[437] = (byte)116;
		data[438] = (byte)11;
		data[439] = (byte)-11;
		data[440] = (byte)45;
		data[441] = (byte)-46;
		data[442] = (byte)92;
		data[443] = (byte)-103;
		data[444] = (byte)79;
		data[445] = (byte)-39;
		data[446] = (byte)31;
		data[447] = (byte)-108;
		data[448] = (byte)32;
		data[449] = (byte)12;
		data[450] = (byte)29;
		data[451] = (byte)51;
		data[452] = (byte)74;
		data[453] = (byte)46;
		data[454] = (byte)59;
		data[455] = (byte)-72;
		data[456] = (byte)117;
		data[457] = (byte)-125;
		data[458] = (byte)-70;
		data[459] = (byte)14;
		data[460] = (byte)83;
		data[461] = (byte)-55;
		data[462] = (byte)-24;
		data[463] = (byte)26;
		data[464] = (byte)118;
		data[465] = (byte)47;
		data[466] = (byte)-51;
		data[467] = (byte)100;
		data[468] = (byte)53;
		data[469] = (byte)112;
		data[470] = (byte)58;
		data[471] = (byte)-70;
		data[472] = (byte)107;
		data[473] = (byte)-90;
		data[474] = (byte)106;
		data[475] = (byte)-120;
		data[476] = (byte)85;
		data[477] = (byte)-19;
		data[478] = (byte)82;
		data[479] = (byte)-34;
		data[480] = (byte)82;
		data[481] = (byte)92;
		data[482] = (byte)-41;
		data[483] = (byte)-21;
		data[484] = (byte)-17;
		data[485] = (byte)-30;
		data[486] = (byte)-20;
		data[487] = (byte)34;
		data[488] = (byte)-106;
		data[489] = (byte)88;
		data[490] = (byte)3;
		data[491] = (byte)100;
		data[492] = (byte)-87;
		data[493] = (byte)36;
		data[494] = (byte)63;
		data[495] = (byte)-60;
		data[496] = (byte)-124;
		data[497] = (byte)71;
		data[498] = (byte)16;
		data[499] = (byte)84;
		data[500] = (byte)-43;
		data[501] = (byte)-17;
		data[502] = (byte)-103;
		data[503] = (byte)36;
		data[504] = (byte)28;
		data[505] = (byte)-7;
		data[506] = (byte)70;
		data[507] = (byte)4;
		data[508] = (byte)-63;
		data[509] = (byte)-113;
		data[510] = (byte)-9;
		data[511] = (byte)57;
		data[512] = (byte)66;
		data[513] = (byte)-98;
		data[514] = (byte)-31;
		data[515] = (byte)-19;
		data[516] = (byte)-123;
		data[517] = (byte)-48;
		data[518] = (byte)50;
		data[519] = (byte)-101;
		data[520] = (byte)51;
		data[521] = (byte)71;
		data[522] = (byte)87;
		data[523] = (byte)58;
		data[524] = (byte)82;
		data[525] = (byte)26;
		data[526] = (byte)59;
		data[527] = (byte)-33;
		data[528] = (byte)108;
		data[529] = (byte)-98;
		data[530] = (byte)-71;
		data[531] = (byte)25;
		data[532] = (byte)102;
		data[533] = (byte)8;
		data[534] = (byte)-82;
		data[535] = (byte)-91;
		data[536] = (byte)67;
		data[537] = (byte)121;
		data[538] = (byte)115;
		data[539] = (byte)-1;
		data[540] = (byte)-61;
		data[541] = (byte)65;
		data[542] = (byte)-65;
		data[543] = (byte)46;
		data[544] = (byte)89;
		data[545] = (byte)112;
		data[546] = (byte)-51;
		data[547] = (byte)60;
		data[548] = (byte)32;
		data[549] = (byte)12;
		data[550] = (byte)126;
		data[551] = (byte)-28;
		data[552] = (byte)-45;
		data[553] = (byte)-46;
		data[554] = (byte)-99;
		data[555] = (byte)102;
		data[556] = (byte)63;
		data[557] = (byte)102;
		data[558] = (byte)122;
		data[559] = (byte)-36;
		data[560] = (byte)5;
		data[561] = (byte)10;
		data[562] = (byte)95;
		data[563] = (byte)46;
		data[564] = (byte)126;
		data[565] = (byte)-76;
		data[566] = (byte)-56;
		data[567] = (byte)-98;
		data[568] = (byte)19;
		data[569] = (byte)-89;
		data[570] = (byte)71;
		data[571] = (byte)51;
		data[572] = (byte)-62;
		data[573] = (byte)11;
		data[574] = (byte)73;
		data[575] = (byte)7;
		data[576] = (byte)86;
		data[577] = (byte)-76;
		data[578] = (byte)41;
		data[579] = (byte)108;
		data[580] = (byte)-119;
		data[581] = (byte)-25;
		data[582] = (byte)47;
		data[583] = (byte)-77;
		data[584] = (byte)-73;
		data[585] = (byte)-125;
		data[586] = (byte)46;
		data[587] = (byte)74;
		data[588] = (byte)-98;
		data[589] = (byte)32;
		data[590] = (byte)-20;
		data[591] = (byte)63;
		data[592] = (byte)-107;
		data[593] = (byte)-80;
		data[594] = (byte)107;
		data[595] = (byte)-18;
		data[596] = (byte)-104;
		data[597] = (byte)53;
		data[598] = (byte)114;
		data[599] = (byte)-73;
		data[600] = (byte)41;
		data[601] = (byte)-81;
		data[602] = (byte)-90;
		data[603] = (byte)-5;
		data[604] = (byte)51;
		data[605] = (byte)115;
		data[606] = (byte)42;
		data[607] = (byte)-22;
		data[608] = (byte)122;
		data[609] = (byte)-44;
		data[610] = (byte)-15;
		data[611] = (byte)-16;
		data[612] = (byte)18;
		data[613] = (byte)51;
		data[614] = (byte)-51;
		data[615] = (byte)-53;
		data[616] = (byte)73;
		data[617] = (byte)-13;
		data[618] = (byte)-61;
		data[619] = (byte)-115;
		data[620] = (byte)108;
		data[621] = (byte)3;
		data[622] = (byte)-60;
		data[623] = (byte)18;
		data[624] = (byte)-48;
		data[625] = (byte)32;
		data[626] = (byte)117;
		data[627] = (byte)5;
		data[628] = (byte)15;
		data[629] = (byte)-106;
		data[630] = (byte)18;
		data[631] = (byte)-6;
		data[632] = (byte)14;
		data[633] = (byte)7;
		data[634] = (byte)-116;
		data[635] = (byte)-116;
		data[636] = (byte)-21;
		data[637] = (byte)-100;
		data[638] = (byte)127;
		data[639] = (byte)-71;
		data[640] = (byte)-118;
		data[641] = (byte)44;
		data[642] = (byte)126;
		data[643] = (byte)96;
		data[644] = (byte)-52;
		data[645] = (byte)77;
		data[646] = (byte)-56;
		data[647] = (byte)-57;
		data[648] = (byte)-67;
		data[649] = (byte)-32;
		data[650] = (byte)44;
		data[651] = (byte)25;
		data[652] = (byte)-120;
		data[653] = (byte)21;
		data[654] = (byte)84;
		data[655] = (byte)-107;
		data[656] = (byte)-42;
		data[657] = (byte)-65;
		data[658] = (byte)6;
		data[659] = (byte)13;
		data[660] = (byte)-33;
		data[661] = (byte)50;
		data[662] = (byte)-5;
		data[663] = (byte)81;
		data[664] = (byte)-85;
		data[665] = (byte)53;
		data[666] = (byte)-113;
		data[667] = (byte)-121;
		data[668] = (byte)115;
		data[669] = (byte)-69;
		data[670] = (byte)125;
		data[671] = (byte)-74;
		data[672] = (byte)-48;
		data[673] = (byte)33;
		data[674] = (byte)-41;
		data[675] = (byte)-31;
		data[676] = (byte)-102;
		data[677] = (byte)84;
		data[678] = (byte)0;
		data[679] = (byte)-24;
		data[680] = (byte)-116;
		data[681] = (byte)-107;
		data[682] = (byte)-47;
		data[683] = (byte)35;
		data[684] = (byte)-66;
		data[685] = (byte)26;
		data[686] = (byte)106;
		data[687] = (byte)-16;
		data[688] = (byte)57;
		data[689] = (byte)123;
		data[690] = (byte)-67;
		data[691] = (byte)-102;
		data[692] = (byte)-118;
		data[693] = (byte)75;
		data[694] = (byte)58;
		data[695] = (byte)-10;
		data[696] = (byte)-81;
		data[697] = (byte)105;
		data[698] = (byte)-62;
		data[699] = (byte)-83;
		data[700] = (byte)-56;
		data[701] = (byte)-38;
		data[702] = (byte)-16;
		data[703] = (byte)-13;
		data[704] = (byte)-54;
		data[705] = (byte)98;
		data[706] = (byte)39;
		data[707] = (byte)112;
		data[708] = (byte)-53;
		data[709] = (byte)79;
		data[710] = (byte)-90;
		data[711] = (byte)-99;
		data[712] = (byte)34;
		data[713] = (byte)-112;
		data[714] = (byte)64;
		data[715] = (byte)-119;
		data[716] = (byte)115;
		data[717] = (byte)-112;
		data[718] = (byte)81;
		data[719] = (byte)-36;
		data[720] = (byte)-64;
		data[721] = (byte)16;
		data[722] = (byte)-74;
		data[723] = (byte)103;
		data[724] = (byte)29;
		data[725] = (byte)-6;
		data[726] = (byte)66;
		data[727] = (byte)-3;
		data[728] = (byte)125;
		data[729] = (byte)108;
		data[730] = (byte)116;
		data[731] = (byte)113;
		data[732] = (byte)-82;
		data[733] = (byte)-113;
		data[734] = (byte)-108;
		data[735] = (byte)66;
		data[736] = (byte)29;
		data[737] = (byte)114;
		data[738] = (byte)98;
		data[739] = (byte)-54;
		data[740] = (byte)-15;
		data[741] = (byte)10;
		data[742] = (byte)71;
		data[743] = (byte)121;
		data[744] = (byte)-64;
		data[745] = (byte)-115;
		data[746] = (byte)69;
		data[747] = (byte)75;
		data[748] = (byte)-3;
		data[749] = (byte)-48;
		data[750] = (byte)59;
		data[751] = (byte)-89;
		data[752] = (byte)87;
		data[753] = (byte)-6;
		data[754] = (byte)-83;
		data[755] = (byte)71;
		data[756] = (byte)-82;
		data[757] = (byte)34;
		data[758] = (byte)17;
		data[759] = (byte)85;
		data[760] = (byte)-15;
		data[761] = (byte)-49;
		data[762] = (byte)-59;
		data[763] = (byte)-101;
		data[764] = (byte)-76;
		data[765] = (byte)-87;
		data[766] = (byte)-104;
		data[767] = (byte)8;
		data[768] = (byte)19;
		data[769] = (byte)-96;
		data[770] = (byte)7;
		data[771] = (byte)34;
		data[772] = (byte)115;
		data[773] = (byte)-46;
		data[774] = (byte)-64;
		data[775] = (byte)29;
		data[776] = (byte)-117;
		data[777] = (byte)113;
		data[778] = (byte)101;
		data[779] = (byte)-46;
		data[780] = (byte)127;
		data[781] = (byte)91;
		data[782] = (byte)114;
		data[783] = (byte)70;
		data[784] = (byte)-73;
		data[785] = (byte)-96;
		data[786] = (byte)20;
		data[787] = (byte)-56;
		data[788] = (byte)-78;
		data[789] = (byte)-103;
		data[790] = (byte)124;
		data[791] = (byte)106;
		data[792] = (byte)-76;
		data[793] = (byte)14;
		data[794] = (byte)28;
		data[795] = (byte)97;
		data[796] = (byte)21;
		data[797] = (byte)-87;
		data[798] = (byte)-120;
		data[799] = (byte)-48;
		data[800] = (byte)-79;
		data[801] = (byte)108;
		data[802] = (byte)-88;
		data[803] = (byte)7;
		data[804] = (byte)127;
		data[805] = (byte)104;
		data[806] = (byte)50;
		data[807] = (byte)-14;
		data[808] = (byte)-90;
		data[809] = (byte)-118;
		data[810] = (byte)-70;
		data[811] = (byte)87;
		data[812] = (byte)-26;
		data[813] = (byte)72;
		data[814] = (byte)5;
		data[815] = (byte)-35;
		data[816] = (byte)-119;
		data[817] = (byte)75;
		data[818] = (byte)5;
		data[819] = (byte)12;
		data[820] = (byte)33;
		data[821] = (byte)39;
		data[822] = (byte)101;
		data[823] = (byte)-71;
		data[824] = (byte)36;
		data[825] = (byte)-108;
		data[826] = (byte)-15;
		data[827] = (byte)49;
		data[828] = (byte)-122;
		data[829] = (byte)-79;
		data[830] = (byte)-67;
		data[831] = (byte)-73;
		data[832] = (byte)113;
		data[833] = (byte)99;
		data[834] = (byte)-82;
		data[835] = (byte)23;
		data[836] = (byte)35;
		data[837] = (byte)109;
		data[838] = (byte)-94;
		data[839] = (byte)-79;
		data[840] = (byte)35;
		data[841] = (byte)-83;
		data[842] = (byte)108;
		data[843] = (byte)-67;
		data[844] = (byte)-112;
		data[845] = (byte)-74;
		data[846] = (byte)51;
		data[847] = (byte)43;
		data[848] = (byte)-15;
		data[849] = (byte)56;
		data[850] = (byte)96;
		data[851] = (byte)-72;
		data[852] = (byte)24;
		data[853] = (byte)21;
		data[854] = (byte)-90;
		data[855] = (byte)-51;
		data[856] = (byte)123;
		data[857] = (byte)88;
		data[858] = (byte)-45;
		data[859] = (byte)-32;
		data[860] = (byte)-13;
		data[861] = (byte)-42;
		data[862] = (byte)115;
		data[863] = (byte)-78;
		data[864] = (byte)-36;
		data[865] = (byte)-18;
		data[866] = (byte)67;
		data[867] = (byte)-39;
		data[868] = (byte)106;
		data[869] = (byte)107;
		data[870] = (byte)58;
		data[871] = (byte)89;
		data[872] = (byte)86;
		data[873] = (byte)-62;
		data[874] = (byte)123;
		data[875] = (byte)64;
		data[876] = (byte)80;
		data[877] = (byte)-21;
		data[878] = (byte)-126;
		data[879] = (byte)-61;
		data[880] = (byte)124;
		data[881] = (byte)26;
		data[882] = (byte)15;
		data[883] = (byte)124;
		data[884] = (byte)-81;
		data[885] = (byte)-16;
		data[886] = (byte)-119;
		data[887] = (byte)69;
		data[888] = (byte)62;
		data[889] = (byte)-110;
		data[890] = (byte)69;
		data[891] = (byte)-90;
		data[892] = (byte)-12;
		data[893] = (byte)-126;
		data[894] = (byte)-67;
		data[895] = (byte)-24;
		data[896] = (byte)-5;
		data[897] = (byte)46;
		data[898] = (byte)-111;
		data[899] = (byte)-120;
		data[900] = (byte)-42;
		data[901] = (byte)-122;
		data[902] = (byte)-59;
		data[903] = (byte)-88;
		data[904] = (byte)30;
		data[905] = (byte)74;
		data[906] = (byte)117;
		data[907] = (byte)-119;
		data[908] = (byte)62;
		data[909] = (byte)-9;
		data[910] = (byte)55;
		data[911] = (byte)-17;
		data[912] = (byte)-82;
		data[913] = (byte)104;
		data[914] = (byte)-57;
		data[915] = (byte)105;
		data[916] = (byte)15;
		data[917] = (byte)-36;
		data[918] = (byte)-92;
		data[919] = (byte)17;
		data[920] = (byte)-114;
		data[921] = (byte)40;
		data[922] = (byte)46;
		data[923] = (byte)36;
		data[924] = (byte)36;
		data[925] = (byte)-53;
		data[926] = (byte)94;
		data[927] = (byte)35;
		data[928] = (byte)98;
		data[929] = (byte)-18;
		data[930] = (byte)-104;
		data[931] = (byte)124;
		data[932] = (byte)-80;
		data[933] = (byte)38;
		data[934] = (byte)72;
		data[935] = (byte)23;
		data[936] = (byte)-78;
		data[937] = (byte)7;
		data[938] = (byte)116;
		data[939] = (byte)79;
		data[940] = (byte)14;
		data[941] = (byte)-32;
		data[942] = (byte)44;
		data[943] = (byte)-122;
		data[944] = (byte)55;
		data[945] = (byte)-6;
		data[946] = (byte)-128;
		data[947] = (byte)-14;
		data[948] = (byte)-19;
		data[949] = (byte)48;
		data[950] = (byte)-49;
		data[951] = (byte)51;
		data[952] = (byte)39;
		data[953] = (byte)111;
		data[954] = (byte)16;
		data[955] = (byte)-44;
		data[956] = (byte)-112;
		data[957] = (byte)-65;
		data[958] = (byte)20;
		data[959] = (byte)-31;
		data[960] = (byte)24;
		data[961] = (byte)-53;
		data[962] = (byte)54;
		data[963] = (byte)18;
		data[964] = (byte)-56;
		data[965] = (byte)-110;
		data[966] = (byte)-41;
		data[967] = (byte)-76;
		data[968] = (byte)69;
		data[969] = (byte)35;
		data[970] = (byte)-100;
		data[971] = (byte)-69;
		data[972] = (byte)33;
		data[973] = (byte)107;
		data[974] = (byte)14;
		data[975] = (byte)52;
		data[976] = (byte)121;
		data[977] = (byte)100;
		data[978] = (byte)21;
		data[979] = (byte)-89;
		data[980] = (byte)-33;
		data[981] = (byte)-97;
		data[982] = (byte)-88;
		data[983] = (byte)-122;
		data[984] = (byte)-66;
		data[985] = (byte)-77;
		data[986] = (byte)127;
		data[987] = (byte)110;
		data[988] = (byte)-121;
		data[989] = (byte)-64;
		data[990] = (byte)30;
		data[991] = (byte)-120;
		data[992] = (byte)-91;
		data[993] = (byte)92;
		data[994] = (byte)-28;
		data[995] = (byte)94;
		data[996] = (byte)89;
		data[997] = (byte)-55;
		data[998] = (byte)-128;
		data[999] = (byte)58;
		data[1000] = (byte)-81;
		data[1001] = (byte)17;
		data[1002] = (byte)-52;
		data[1003] = (byte)67;
		data[1004] = (byte)74;
		data[1005] = (byte)-48;
		data[1006] = (byte)-4;
		data[1007] = (byte)-4;
		data[1008] = (byte)43;
		data[1009] = (byte)89;
		data[1010] = (byte)76;
		data[1011] = (byte)117;
		data[1012] = (byte)65;
		data[1013] = (byte)93;
		data[1014] = (byte)-71;
		data[1015] = (byte)-55;
		data[1016] = (byte)-38;
		data[1017] = (byte)-49;
		data[1018] = (byte)19;
		data[1019] = (byte)98;
		data[1020] = (byte)3;
		data[1021] = (byte)-53;
		data[1022] = (byte)-18;
		data[1023] = (byte)-123;
		data[1024] = (byte)105;
		data[1025] = (byte)59;
		data[1026] = (byte)-15;
		data[1027] = (byte)68;
		data[1028] = (byte)125;
		data[1029] = (byte)-32;
		data[1030] = (byte)121;
		data[1031] = (byte)108;
		data[1032] = (byte)69;
		data[1033] = (byte)-55;
		data[1034] = (byte)62;
		data[1035] = (byte)-113;
		data[1036] = (byte)99;
		data[1037] = (byte)-114;
		data[1038] = (byte)-40;
		data[1039] = (byte)50;
		data[1040] = (byte)-57;
		data[1041] = (byte)102;
		data[1042] = (byte)16;
		data[1043] = (byte)-33;
		data[1044] = (byte)112;
		data[1045] = (byte)-128;
		data[1046] = (byte)125;
		data[1047] = (byte)125;
		data[1048] = (byte)113;
		data[1049] = (byte)-1;
		data[1050] = (byte)-39;
		data[1051] = (byte)127;
		data[1052] = (byte)80;
		data[1053] = (byte)-54;
		data[1054] = (byte)-92;
		data[1055] = (byte)-68;
		data[1056] = (byte)48;
		data[1057] = (byte)-26;
		data[1058] = (byte)98;
		data[1059] = (byte)126;
		data[1060] = (byte)-112;
		data[1061] = (byte)81;
		data[1062] = (byte)-122;
		data[1063] = (byte)-115;
		data[1064] = (byte)53;
		data[1065] = (byte)98;
		data[1066] = (byte)105;
		data[1067] = (byte)-91;
		data[1068] = (byte)-96;
		data[1069] = (byte)88;
		data[1070] = (byte)-27;
		data[1071] = (byte)-63;
		data[1072] = (byte)22;
		data[1073] = (byte)-95;
		data[1074] = (byte)-56;
		data[1075] = (byte)50;
		data[1076] = (byte)-21;
		data[1077] = (byte)-76;
		data[1078] = (byte)-7;
		data[1079] = (byte)-102;
		data[1080] = (byte)-25;
		data[1081] = (byte)59;
		data[1082] = (byte)-105;
		data[1083] = (byte)-52;
		data[1084] = (byte)64;
		data[1085] = (byte)-5;
		data[1086] = (byte)10;
		data[1087] = (byte)-61;
		data[1088] = (byte)-35;
		data[1089] = (byte)-128;
		data[1090] = (byte)-18;
		data[1091] = (byte)5;
		data[1092] = (byte)59;
		data[1093] = (byte)84;
		data[1094] = (byte)-92;
		data[1095] = (byte)-128;
		data[1096] = (byte)-61;
		data[1097] = (byte)-95;
		data[1098] = (byte)90;
		data[1099] = (byte)-115;
		data[1100] = (byte)67;
		data[1101] = (byte)-48;
		data[1102] = (byte)-29;
		data[1103] = (byte)95;
		data[1104] = (byte)104;
		data[1105] = (byte)92;
		data[1106] = (byte)-17;
		data[1107] = (byte)80;
		data[1108] = (byte)112;
		data[1109] = (byte)105;
		data[1110] = (byte)-53;
		data[1111] = (byte)-56;
		data[1112] = (byte)-3;
		data[1113] = (byte)15;
		data[1114] = (byte)-20;
		data[1115] = (byte)13;
		data[1116] = (byte)-61;
		data[1117] = (byte)-17;
		data[1118] = (byte)70;
		data[1119] = (byte)74;
		data[1120] = (byte)-73;
		data[1121] = (byte)61;
		data[1122] = (byte)-128;
		data[1123] = (byte)-63;
		data[1124] = (byte)31;
		data[1125] = (byte)-28;
		data[1126] = (byte)-77;
		data[1127] = (byte)-88;
		data[1128] = (byte)120;
		data[1129] = (byte)-59;
		data[1130] = (byte)-15;
		data[1131] = (byte)-26;
		data[1132] = (byte)-10;
		data[1133] = (byte)119;
		data[1134] = (byte)-15;
		data[1135] = (byte)95;
		data[1136] = (byte)-51;
		data[1137] = (byte)-86;
		data[1138] = (byte)40;
		data[1139] = (byte)-49;
		data[1140] = (byte)-54;
		data[1141] = (byte)-94;
		data[1142] = (byte)20;
		data[1143] = (byte)122;
		data[1144] = (byte)43;
		data[1145] = (byte)39;
		data[1146] = (byte)6;
		data[1147] = (byte)112;
		data[1148] = (byte)-58;
		data[1149] = (byte)44;
		data[1150] = (byte)50;
		data[1151] = (byte)-37;
		data[1152] = (byte)-80;
		data[1153] = (byte)-14;
		data[1154] = (byte)32;
		data[1155] = (byte)28;
		data[1156] = (byte)116;
		data[1157] = (byte)9;
		data[1158] = (byte)121;
		data[1159] = (byte)14;
		data[1160] = (byte)29;
		data[1161] = (byte)1;
		data[1162] = (byte)-41;
		data[1163] = (byte)39;
		data[1164] = (byte)-75;
		data[1165] = (byte)40;
		data[1166] = (byte)127;
		data[1167] = (byte)-108;
		data[1168] = (byte)118;
		data[1169] = (byte)-123;
		data[1170] = (byte)-40;
		data[1171] = (byte)119;
		data[1172] = (byte)-111;
		data[1173] = (byte)-40;
		data[1174] = (byte)82;
		data[1175] = (byte)-125;
		data[1176] = (byte)-36;
		data[1177] = (byte)-77;
		data[1178] = (byte)-4;
		data[1179] = (byte)-10;
		data[1180] = (byte)-24;
		data[1181] = (byte)-26;
		data[1182] = (byte)-99;
		data[1183] = (byte)-50;
		data[1184] = (byte)-87;
		data[1185] = (byte)65;
		data[1186] = (byte)-21;
		data[1187] = (byte)110;
		data[1188] = (byte)52;
		data[1189] = (byte)107;
		data[1190] = (byte)-63;
		data[1191] = (byte)-87;
		data[1192] = (byte)-53;
		data[1193] = (byte)93;
		data[1194] = (byte)-34;
		data[1195] = (byte)-101;
		data[1196] = (byte)62;
		data[1197] = (byte)-68;
		data[1198] = (byte)59;
		data[1199] = (byte)126;
		data[1200] = (byte)121;
		data[1201] = (byte)-48;
		data[1202] = (byte)-52;
		data[1203] = (byte)-4;
		data[1204] = (byte)18;
		data[1205] = (byte)119;
		data[1206] = (byte)-113;
		data[1207] = (byte)-10;
		data[1208] = (byte)69;
		data[1209] = (byte)101;
		data[1210] = (byte)125;
		data[1211] = (byte)77;
		data[1212] = (byte)115;
		data[1213] = (byte)-117;
		data[1214] = (byte)-51;
		data[1215] = (byte)-57;
		data[1216] = (byte)26;
		data[1217] = (byte)8;
		data[1218] = (byte)85;
		data[1219] = (byte)-85;
		data[1220] = (byte)14;
		data[1221] = (byte)127;
		data[1222] = (byte)8;
		data[1223] = (byte)101;
		data[1224] = (byte)-68;
		data[1225] = (byte)99;
		data[1226] = (byte)-66;
		data[1227] = (byte)32;
		data[1228] = (byte)32;
		data[1229] = (byte)-110;
		data[1230] = (byte)-41;
		data[1231] = (byte)-78;
		data[1232] = (byte)74;
		data[1233] = (byte)99;
		data[1234] = (byte)-71;
		data[1235] = (byte)-118;
		data[1236] = (byte)57;
		data[1237] = (byte)-41;
		data[1238] = (byte)-47;
		data[1239] = (byte)-25;
		data[1240] = (byte)85;
		data[1241] = (byte)-74;
		data[1242] = (byte)121;
		data[1243] = (byte)83;
		data[1244] = (byte)87;
		data[1245] = (byte)-91;
		data[1246] = (byte)68;
		data[1247] = (byte)-120;
		data[1248] = (byte)116;
		data[1249] = (byte)11;
		data[1250] = (byte)-10;
		data[1251] = (byte)36;
		data[1252] = (byte)96;
		data[1253] = (byte)117;
		data[1254] = (byte)57;
		data[1255] = (byte)33;
		data[1256] = (byte)-107;
		data[1257] = (byte)-54;
		data[1258] = (byte)-126;
		data[1259] = (byte)-84;
		data[1260] = (byte)7;
		data[1261] = (byte)73;
		data[1262] = (byte)49;
		data[1263] = (byte)-126;
		data[1264] = (byte)96;
		data[1265] = (byte)-120;
		data[1266] = (byte)-87;
		data[1267] = (byte)35;
		data[1268] = (byte)-84;
		data[1269] = (byte)66;
		data[1270] = (byte)-85;
		data[1271] = (byte)-69;
		data[1272] = (byte)44;
		data[1273] = (byte)33;
		data[1274] = (byte)-76;
		data[1275] = (byte)-125;
		data[1276] = (byte)-114;
		data[1277] = (byte)101;
		data[1278] = (byte)22;
		data[1279] = (byte)-57;
		data[1280] = (byte)-96;
		data[1281] = (byte)86;
		data[1282] = (byte)13;
		data[1283] = (byte)60;
		data[1284] = (byte)99;
		data[1285] = (byte)52;
		data[1286] = (byte)-25;
		data[1287] = (byte)-67;
		data[1288] = (byte)95;
		data[1289] = (byte)75;
		data[1290] = (byte)-93;
		data[1291] = (byte)45;
		data[1292] = (byte)111;
		data[1293] = (byte)59;
		data[1294] = (byte)90;
		data[1295] = (byte)94;
		data[1296] = (byte)72;
		data[1297] = (byte)-77;
		data[1298] = (byte)-113;
		data[1299] = (byte)94;
		data[1300] = (byte)-124;
		data[1301] = (byte)-102;
		data[1302] = (byte)39;
		data[1303] = (byte)-73;
		data[1304] = (byte)96;
		data[1305] = (byte)-32;
		data[1306] = (byte)-10;
		data[1307] = (byte)-23;
		data[1308] = (byte)108;
		data[1309] = (byte)2;
		data[1310] = (byte)58;
		data[1311] = (byte)-81;
		data[1312] = (byte)26;
		data[1313] = (byte)-107;
		data[1314] = (byte)73;
		data[1315] = (byte)-60;
		data[1316] = (byte)43;
		data[1317] = (byte)112;
		data[1318] = (byte)121;
		data[1319] = (byte)-91;
		data[1320] = (byte)86;
		data[1321] = (byte)9;
		data[1322] = (byte)90;
		data[1323] = (byte)28;
		data[1324] = (byte)-21;
		data[1325] = (byte)52;
		data[1326] = (byte)66;
		data[1327] = (byte)-6;
		data[1328] = (byte)59;
		data[1329] = (byte)90;
		data[1330] = (byte)-17;
		data[1331] = (byte)-115;
		data[1332] = (byte)-44;
		data[1333] = (byte)-9;
		data[1334] = (byte)-1;
		data[1335] = (byte)35;
		data[1336] = (byte)-15;
		data[1337] = (byte)40;
		data[1338] = (byte)-50;
		data[1339] = (byte)84;
		data[1340] = (byte)91;
		data[1341] = (byte)99;
		data[1342] = (byte)110;
		data[1343] = (byte)-114;
		data[1344] = (byte)115;
		data[1345] = (byte)-95;
		data[1346] = (byte)-121;
		data[1347] = (byte)109;
		data[1348] = (byte)-102;
		data[1349] = (byte)90;
		data[1350] = (byte)-115;
		data[1351] = (byte)50;
		data[1352] = (byte)61;
		data[1353] = (byte)15;
		data[1354] = (byte)48;
		data[1355] = (byte)-86;
		data[1356] = (byte)-76;
		data[1357] = (byte)-57;
		data[1358] = (byte)86;
		data[1359] = (byte)114;
		data[1360] = (byte)-87;
		data[1361] = (byte)-20;
		data[1362] = (byte)16;
		data[1363] = (byte)48;
		data[1364] = (byte)-119;
		data[1365] = (byte)-12;
		data[1366] = (byte)-8;
		data[1367] = (byte)12;
		data[1368] = (byte)-67;
		data[1369] = (byte)-86;
		data[1370] = (byte)-47;
		data[1371] = (byte)-41;
		data[1372] = (byte)-11;
		data[1373] = (byte)32;
		data[1374] = (byte)-59;
		data[1375] = (byte)65;
		data[1376] = (byte)-34;
		data[1377] = (byte)-23;
		data[1378] = (byte)24;
		data[1379] = (byte)35;
		data[1380] = (byte)-56;
		data[1381] = (byte)105;
		data[1382] = (byte)-12;
		data[1383] = (byte)35;
		data[1384] = (byte)-81;
		data[1385] = (byte)99;
		data[1386] = (byte)-79;
		data[1387] = (byte)-126;
		data[1388] = (byte)34;
		data[1389] = (byte)-63;
		data[1390] = (byte)33;
		data[1391] = (byte)-58;
		data[1392] = (byte)-85;
		data[1393] = (byte)32;
		data[1394] = (byte)70;
		data[1395] = (byte)47;
		data[1396] = (byte)-41;
		data[1397] = (byte)35;
		data[1398] = (byte)4;
		data[1399] = (byte)106;
		data[1400] = (byte)-58;
		data[1401] = (byte)107;
		data[1402] = (byte)-69;
		data[1403] = (byte)121;
		data[1404] = (byte)-13;
		data[1405] = (byte)13;
		data[1406] = (byte)109;
		data[1407] = (byte)-40;
		data[1408] = (byte)96;
		data[1409] = (byte)-21;
		data[1410] = (byte)17;
		data[1411] = (byte)-13;
		data[1412] = (byte)2;
		data[1413] = (byte)102;
		data[1414] = (byte)-108;
		data[1415] = (byte)-20;
		data[1416] = (byte)53;
		data[1417] = (byte)37;
		data[1418] = (byte)100;
		data[1419] = (byte)113;
		data[1420] = (byte)97;
		data[1421] = (byte)54;
		data[1422] = (byte)-48;
		data[1423] = (byte)-82;
		data[1424] = (byte)-75;
		data[1425] = (byte)31;
		data[1426] = (byte)58;
		data[1427] = (byte)-100;
		data[1428] = (byte)100;
		data[1429] = (byte)-26;
		data[1430] = (byte)112;
		data[1431] = (byte)8;
		data[1432] = (byte)-127;
		data[1433] = (byte)-10;
		data[1434] = (byte)106;
		data[1435] = (byte)-48;
		data[1436] = (byte)63;
		data[1437] = (byte)90;
		data[1438] = (byte)-51;
		data[1439] = (byte)-103;
		data[1440] = (byte)-32;
		data[1441] = (byte)-22;
		data[1442] = (byte)-81;
		data[1443] = (byte)-14;
		data[1444] = (byte)-71;
		data[1445] = (byte)63;
		data[1446] = (byte)27;
		data[1447] = (byte)-33;
		data[1448] = (byte)-98;
		data[1449] = (byte)-104;
		data[1450] = (byte)5;
		data[1451] = (byte)-69;
		data[1452] = (byte)-43;
		data[1453] = (byte)125;
		data[1454] = (byte)86;
		data[1455] = (byte)-9;
		data[1456] = (byte)-14;
		data[1457] = (byte)-7;
		data[1458] = (byte)25;
		data[1459] = (byte)86;
		data[1460] = (byte)49;
		data[1461] = (byte)-90;
		data[1462] = (byte)-39;
		data[1463] = (byte)-107;
		data[1464] = (byte)109;
		data[1465] = (byte)-64;
		data[1466] = (byte)-24;
		data[1467] = (byte)86;
		data[1468] = (byte)-29;
		data[1469] = (byte)-28;
		data[1470] = (byte)13;
		data[1471] = (byte)40;
		data[1472] = (byte)18;
		data[1473] = (byte)67;
		data[1474] = (byte)16;
		data[1475] = (byte)2;
		data[1476] = (byte)77;
		data[1477] = (byte)-18;
		data[1478] = (byte)18;
		data[1479] = (byte)36;
		data[1480] = (byte)46;
		data[1481] = (byte)-1;
		data[1482] = (byte)-28;
		data[1483] = (byte)-33;
		data[1484] = (byte)-13;
		data[1485] = (byte)-72;
		data[1486] = (byte)-98;
		data[1487] = (byte)83;
		data[1488] = (byte)94;
		data[1489] = (byte)-86;
		data[1490] = (byte)87;
		data[1491] = (byte)-30;
		data[1492] = (byte)76;
		data[1493] = (byte)-6;
		data[1494] = (byte)36;
		data[1495] = (byte)-83;
		data[1496] = (byte)-53;
		data[1497] = (byte)-9;
		data[1498] = (byte)-5;
		data[1499] = (byte)-46;
		data[1500] = (byte)7;
		data[1501] = (byte)-1;
		data[1502] = (byte)-18;
		data[1503] = (byte)-83;
		data[1504] = (byte)47;
		data[1505] = (byte)116;
		data[1506] = (byte)40;
		data[1507] = (byte)30;
		data[1508] = (byte)-63;
		data[1509] = (byte)125;
		data[1510] = (byte)4;
		data[1511] = (byte)48;
		data[1512] = (byte)5;
		data[1513] = (byte)64;
		data[1514] = (byte)-93;
		data[1515] = (byte)93;
		data[1516] = (byte)-51;
		data[1517] = (byte)-34;
		data[1518] = (byte)113;
		data[1519] = (byte)96;
		data[1520] = (byte)-1;
		data[1521] = (byte)105;
		data[1522] = (byte)10;
		data[1523] = (byte)6;
		data[1524] = (byte)-35;
		data[1525] = (byte)-73;
		data[1526] = (byte)-62;
		data[1527] = (byte)121;
		data[1528] = (byte)-98;
		data[1529] = (byte)126;
		data[1530] = (byte)44;
		data[1531] = (byte)-90;
		data[1532] = (byte)116;
		data[1533] = (byte)63;
		data[1534] = (byte)42;
		data[1535] = (byte)112;
		data[1536] = (byte)-8;
		data[1537] = (byte)74;
		data[1538] = (byte)-28;
		data[1539] = (byte)7;
		data[1540] = (byte)120;
		data[1541] = (byte)44;
		data[1542] = (byte)109;
		data[1543] = (byte)-46;
		data[1544] = (byte)75;
		data[1545] = (byte)-79;
		data[1546] = (byte)109;
		data[1547] = (byte)-59;
		data[1548] = (byte)-58;
		data[1549] = (byte)12;
		data[1550] = (byte)-85;
		data[1551] = (byte)80;
		data[1552] = (byte)-29;
		data[1553] = (byte)63;
		data[1554] = (byte)-106;
		data[1555] = (byte)-67;
		data[1556] = (byte)64;
		data[1557] = (byte)-51;
		data[1558] = (byte)80;
		data[1559] = (byte)83;
		data[1560] = (byte)-78;
		data[1561] = (byte)-61;
		data[1562] = (byte)-38;
		data[1563] = (byte)-99;
		data[1564] = (byte)-93;
		data[1565] = (byte)-26;
		data[1566] = (byte)10;
		data[1567] = (byte)-27;
		data[1568] = (byte)0;
		data[1569] = (byte)87;
		data[1570] = (byte)5;
		data[1571] = (byte)-11;
		data[1572] = (byte)-62;
		data[1573] = (byte)101;
		data[1574] = (byte)79;
		data[1575] = (byte)-75;
		data[1576] = (byte)-37;
		data[1577] = (byte)5;
		data[1578] = (byte)16;
		data[1579] = (byte)-26;
		data[1580] = (byte)-122;
		data[1581] = (byte)16;
		data[1582] = (byte)44;
		data[1583] = (byte)-10;
		data[1584] = (byte)-73;
		data[1585] = (byte)60;
		data[1586] = (byte)81;
		data[1587] = (byte)-90;
		data[1588] = (byte)26;
		data[1589] = (byte)-95;
		data[1590] = (byte)-120;
		data[1591] = (byte)92;
		data[1592] = (byte)61;
		data[1593] = (byte)1;
		data[1594] = (byte)-71;
		data[1595] = (byte)57;
		data[1596] = (byte)67;
		data[1597] = (byte)-37;
		data[1598] = (byte)66;
		data[1599] = (byte)-49;
		data[1600] = (byte)51;
		data[1601] = (byte)-128;
		data[1602] = (byte)58;
		data[1603] = (byte)-79;
		data[1604] = (byte)72;
		data[1605] = (byte)105;
		data[1606] = (byte)83;
		data[1607] = (byte)-24;
		data[1608] = (byte)-43;
		data[1609] = (byte)126;
		data[1610] = (byte)-113;
		data[1611] = (byte)67;
		data[1612] = (byte)-85;
		data[1613] = (byte)-7;
		data[1614] = (byte)-32;
		data[1615] = (byte)126;
		data[1616] = (byte)123;
		data[1617] = (byte)46;
		data[1618] = (byte)28;
		data[1619] = (byte)-66;
		data[1620] = (byte)46;
		data[1621] = (byte)113;
		data[1622] = (byte)-61;
		data[1623] = (byte)93;
		data[1624] = (byte)-24;
		data[1625] = (byte)47;
		data[1626] = (byte)-99;
		data[1627] = (byte)-77;
		data[1628] = (byte)-14;
		data[1629] = (byte)120;
		data[1630] = (byte)-45;
		data[1631] = (byte)-44;
		data[1632] = (byte)22;
		data[1633] = (byte)38;
		data[1634] = (byte)101;
		data[1635] = (byte)102;
		data[1636] = (byte)73;
		data[1637] = (byte)72;
		data[1638] = (byte)-115;
		data[1639] = (byte)-35;
		data[1640] = (byte)74;
		data[1641] = (byte)45;
		data[1642] = (byte)-68;
		data[1643] = (byte)-33;
		data[1644] = (byte)26;
		data[1645] = (byte)-6;
		data[1646] = (byte)1;
		data[1647] = (byte)-128;
		data[1648] = (byte)116;
		data[1649] = (byte)113;
		data[1650] = (byte)-30;
		data[1651] = (byte)55;
		data[1652] = (byte)-24;
		data[1653] = (byte)55;
		data[1654] = (byte)-15;
		data[1655] = (byte)52;
		data[1656] = (byte)-112;
		data[1657] = (byte)83;
		data[1658] = (byte)96;
		data[1659] = (byte)125;
		data[1660] = (byte)-21;
		data[1661] = (byte)28;
		data[1662] = (byte)4;
		data[1663] = (byte)92;
		data[1664] = (byte)-41;
		data[1665] = (byte)50;
		data[1666] = (byte)108;
		data[1667] = (byte)72;
		data[1668] = (byte)100;
		data[1669] = (byte)-6;
		data[1670] = (byte)49;
		data[1671] = (byte)119;
		data[1672] = (byte)46;
		data[1673] = (byte)52;
		data[1674] = (byte)95;
		data[1675] = (byte)92;
		data[1676] = (byte)-100;
		data[1677] = (byte)52;
		data[1678] = (byte)-28;
		data[1679] = (byte)9;
		data[1680] = (byte)1;
		data[1681] = (byte)-74;
		data[1682] = (byte)-45;
		data[1683] = (byte)-98;
		data[1684] = (byte)-34;
		data[1685] = (byte)92;
		data[1686] = (byte)61;
		data[1687] = (byte)88;
		data[1688] = (byte)-115;
		data[1689] = (byte)110;
		data[1690] = (byte)31;
		data[1691] = (byte)-14;
		data[1692] = (byte)7;
		data[1693] = (byte)-126;
		data[1694] = (byte)18;
		data[1695] = (byte)-124;
		data[1696] = (byte)-26;
		data[1697] = (byte)117;
		data[1698] = (byte)76;
		data[1699] = (byte)10;
		data[1700] = (byte)27;
		data[1701] = (byte)4;
		data[1702] = (byte)-54;
		data[1703] = (byte)59;
		data[1704] = (byte)-19;
		data[1705] = (byte)-10;
		data[1706] = (byte)126;
		data[1707] = (byte)-121;
		data[1708] = (byte)-19;
		data[1709] = (byte)76;
		data[1710] = (byte)70;
		data[1711] = (byte)-43;
		data[1712] = (byte)-38;
		data[1713] = (byte)25;
		data[1714] = (byte)-43;
		data[1715] = (byte)-40;
		data[1716] = (byte)19;
		data[1717] = (byte)-64;
		data[1718] = (byte)-14;
		data[1719] = (byte)125;
		data[1720] = (byte)-17;
		data[1721] = (byte)102;
		data[1722] = (byte)-44;
		data[1723] = (byte)-13;
		data[1724] = (byte)-90;
		data[1725] = (byte)-19;
		data[1726] = (byte)44;
		data[1727] = (byte)117;
		data[1728] = (byte)114;
		data[1729] = (byte)-117;
		data[1730] = (byte)-43;
		data[1731] = (byte)-112;
		data[1732] = (byte)-116;
		data[1733] = (byte)-67;
		data[1734] = (byte)30;
		data[1735] = (byte)1;
		data[1736] = (byte)56;
		data[1737] = (byte)57;
		data[1738] = (byte)-70;
		data[1739] = (byte)101;
		data[1740] = (byte)-21;
		data[1741] = (byte)-79;
		data[1742] = (byte)-112;
		data[1743] = (byte)15;
		data[1744] = (byte)53;
		data[1745] = (byte)106;
		data[1746] = (byte)13;
		data[1747] = (byte)60;
		data[1748] = (byte)68;
		data[1749] = (byte)-78;
		data[1750] = (byte)31;
		data[1751] = (byte)15;
		data[1752] = (byte)-121;
		data[1753] = (byte)-12;
		data[1754] = (byte)0;
		data[1755] = (byte)108;
		data[1756] = (byte)102;
		data[1757] = (byte)48;
		data[1758] = (byte)-73;
		data[1759] = (byte)-29;
		data[1760] = (byte)-100;
		data[1761] = (byte)-3;
		data[1762] = (byte)-69;
		data[1763] = (byte)-102;
		data[1764] = (byte)-62;
		data[1765] = (byte)-84;
		data[1766] = (byte)98;
		data[1767] = (byte)61;
		data[1768] = (byte)68;
		data[1769] = (byte)-69;
		data[1770] = (byte)26;
		data[1771] = (byte)89;
		data[1772] = (byte)89;
		data[1773] = (byte)66;
		data[1774] = (byte)-8;
		data[1775] = (byte)11;
		data[1776] = (byte)68;
		data[1777] = (byte)15;
		data[1778] = (byte)-13;
		data[1779] = (byte)24;
		data[1780] = (byte)41;
		data[1781] = (byte)-98;
		data[1782] = (byte)121;
		data[1783] = (byte)-106;
		data[1784] = (byte)-84;
		data[1785] = (byte)-56;
		data[1786] = (byte)108;
		data[1787] = (byte)85;
		data[1788] = (byte)110;
		data[1789] = (byte)40;
		data[1790] = (byte)-48;
		data[1791] = (byte)-1;
		data[1792] = (byte)120;
		data[1793] = (byte)-87;
		data[1794] = (byte)-116;
		data[1795] = (byte)50;
		data[1796] = (byte)27;
		data[1797] = (byte)127;
		data[1798] = (byte)117;
		data[1799] = (byte)38;
		data[1800] = (byte)0;
		data[1801] = (byte)73;
		data[1802] = (byte)16;
		data[1803] = (byte)41;
		data[1804] = (byte)17;
		data[1805] = (byte)5;
		data[1806] = (byte)87;
		data[1807] = (byte)-123;
		data[1808] = (byte)-23;
		data[1809] = (byte)-7;
		data[1810] = (byte)95;
		data[1811] = (byte)-96;
		data[1812] = (byte)-72;
		data[1813] = (byte)70;
		data[1814] = (byte)116;
		data[1815] = (byte)-30;
		data[1816] = (byte)-114;
		data[1817] = (byte)-39;
		data[1818] = (byte)-96;
		data[1819] = (byte)-29;
		data[1820] = (byte)91;
		data[1821] = (byte)-17;
		data[1822] = (byte)-110;
		data[1823] = (byte)90;
		data[1824] = (byte)38;
		data[1825] = (byte)-124;
		data[1826] = (byte)117;
		data[1827] = (byte)67;
		data[1828] = (byte)102;
		data[1829] = (byte)-70;
		data[1830] = (byte)89;
		data[1831] = (byte)114;
		data[1832] = (byte)63;
		data[1833] = (byte)2;
		data[1834] = (byte)74;
		data[1835] = (byte)76;
		data[1836] = (byte)5;
		data[1837] = (byte)-89;
		data[1838] = (byte)-93;
		data[1839] = (byte)-63;
		data[1840] = (byte)-114;
		data[1841] = (byte)21;
		data[1842] = (byte)-83;
		data[1843] = (byte)38;
		data[1844] = (byte)-65;
		data[1845] = (byte)65;
		data[1846] = (byte)-76;
		data[1847] = (byte)4;
		data[1848] = (byte)-26;
		data[1849] = (byte)-102;
		data[1850] = (byte)3;
		data[1851] = (byte)-41;
		data[1852] = (byte)-96;
		data[1853] = (byte)-102;
		data[1854] = (byte)-39;
		data[1855] = (byte)-80;
		data[1856] = (byte)-51;
		data[1857] = (byte)100;
		data[1858] = (byte)33;
		data[1859] = (byte)-62;
		data[1860] = (byte)68;
		data[1861] = (byte)-28;
		data[1862] = (byte)-107;
		data[1863] = (byte)111;
		data[1864] = (byte)-83;
		data[1865] = (byte)-98;
		data[1866] = (byte)-16;
		data[1867] = (byte)96;
		data[1868] = (byte)65;
		data[1869] = (byte)-42;
		data[1870] = (byte)8;
		data[1871] = (byte)-13;
		data[1872] = (byte)-35;
		data[1873] = (byte)59;
		data[1874] = (byte)-125;
		data[1875] = (byte)-87;
		data[1876] = (byte)88;
		data[1877] = (byte)101;
		data[1878] = (byte)127;
		data[1879] = (byte)-65;
		data[1880] = (byte)12;
		data[1881] = (byte)127;
		data[1882] = (byte)26;
		data[1883] = (byte)-47;
		data[1884] = (byte)-48;
		data[1885] = (byte)-88;
		data[1886] = (byte)35;
		data[1887] = (byte)86;
		data[1888] = (byte)-52;
		data[1889] = (byte)-110;
		data[1890] = (byte)-124;
		data[1891] = (byte)-122;
		data[1892] = (byte)79;
		data[1893] = (byte)-37;
		data[1894] = (byte)-119;
		data[1895] = (byte)61;
		data[1896] = (byte)62;
		data[1897] = (byte)-39;
		data[1898] = (byte)82;
		data[1899] = (byte)111;
		data[1900] = (byte)54;
		data[1901] = (byte)19;
		data[1902] = (byte)114;
		data[1903] = (byte)-53;
		data[1904] = (byte)-60;
		data[1905] = (byte)62;
		data[1906] = (byte)-28;
		data[1907] = (byte)-87;
		data[1908] = (byte)-36;
		data[1909] = (byte)6;
		data[1910] = (byte)20;
		data[1911] = (byte)54;
		data[1912] = (byte)9;
		data[1913] = (byte)43;
		data[1914] = (byte)-93;
		data[1915] = (byte)-57;
		data[1916] = (byte)-75;
		data[1917] = (byte)-23;
		data[1918] = (byte)34;
		data[1919] = (byte)-90;
		data[1920] = (byte)64;
		data[1921] = (byte)-73;
		data[1922] = (byte)-2;
		data[1923] = (byte)115;
		data[1924] = (byte)-66;
		data[1925] = (byte)127;
		data[1926] = (byte)91;
		data[1927] = (byte)63;
		data[1928] = (byte)-118;
		data[1929] = (byte)-93;
		data[1930] = (byte)106;
		data[1931] = (byte)65;
		data[1932] = (byte)-37;
		data[1933] = (byte)77;
		data[1934] = (byte)77;
		data[1935] = (byte)-70;
		data[1936] = (byte)52;
		data[1937] = (byte)71;
		data[1938] = (byte)-104;
		data[1939] = (byte)-41;
		data[1940] = (byte)4;
		data[1941] = (byte)112;
		data[1942] = (byte)109;
		data[1943] = (byte)-14;
		data[1944] = (byte)58;
		data[1945] = (byte)61;
		data[1946] = (byte)4;
		data[1947] = (byte)19;
		data[1948] = (byte)112;
		data[1949] = (byte)8;
		data[1950] = (byte)-61;
		data[1951] = (byte)56;
		data[1952] = (byte)-108;
		data[1953] = (byte)-56;
		data[1954] = (byte)85;
		data[1955] = (byte)-21;
		data[1956] = (byte)106;
		data[1957] = (byte)72;
		data[1958] = (byte)122;
		data[1959] = (byte)-26;
		data[1960] = (byte)28;
		data[1961] = (byte)41;
		data[1962] = (byte)-74;
		data[1963] = (byte)17;
		data[1964] = (byte)83;
		data[1965] = (byte)-93;
		data[1966] = (byte)-73;
		data[1967] = (byte)77;
		data[1968] = (byte)-94;
		data[1969] = (byte)92;
		data[1970] = (byte)47;
		data[1971] = (byte)-124;
		data[1972] = (byte)-69;
		data[1973] = (byte)-65;
		data[1974] = (byte)40;
		data[1975] = (byte)-81;
		data[1976] = (byte)22;
		data[1977] = (byte)-86;
		data[1978] = (byte)8;
		data[1979] = (byte)99;
		data[1980] = (byte)125;
		data[1981] = (byte)41;
		data[1982] = (byte)32;
		data[1983] = (byte)21;
		data[1984] = (byte)-103;
		data[1985] = (byte)-122;
		data[1986] = (byte)46;
		data[1987] = (byte)-99;
		data[1988] = (byte)31;
		data[1989] = (byte)91;
		data[1990] = (byte)-85;
		data[1991] = (byte)-35;
		data[1992] = (byte)103;
		data[1993] = (byte)120;
		data[1994] = (byte)77;
		data[1995] = (byte)-13;
		data[1996] = (byte)25;
		data[1997] = (byte)-65;
		data[1998] = (byte)-117;
		data[1999] = (byte)20;
		data[2000] = (byte)-18;
		data[2001] = (byte)91;
		data[2002] = (byte)-90;
		data[2003] = (byte)-15;
		data[2004] = (byte)105;
		data[2005] = (byte)-117;
		data[2006] = (byte)-42;
		data[2007] = (byte)-86;
		data[2008] = (byte)-51;
		data[2009] = (byte)-31;
		data[2010] = (byte)93;
		data[2011] = (byte)-37;
		data[2012] = (byte)-39;
		data[2013] = (byte)97;
		data[2014] = (byte)103;
		data[2015] = (byte)120;
		data[2016] = (byte)-104;
		data[2017] = (byte)-3;
		data[2018] = (byte)115;
		data[2019] = (byte)-21;
		data[2020] = (byte)8;
		data[2021] = (byte)-128;
		data[2022] = (byte)-17;
		data[2023] = (byte)50;
		data[2024] = (byte)13;
		data[2025] = (byte)-80;
		data[2026] = (byte)77;
		data[2027] = (byte)-5;
		data[2028] = (byte)121;
		data[2029] = (byte)1;
		data[2030] = (byte)95;
		data[2031] = (byte)82;
		data[2032] = (byte)32;
		data[2033] = (byte)-69;
		data[2034] = (byte)-37;
		data[2035] = (byte)-108;
		data[2036] = (byte)120;
		data[2037] = (byte)-6;
		data[2038] = (byte)-12;
		data[2039] = (byte)-126;
		data[2040] = (byte)-39;
		data[2041] = (byte)115;
		data[2042] = (byte)114;
		data[2043] = (byte)81;
		data[2044] = (byte)63;
		data[2045] = (byte)-102;
		data[2046] = (byte)-4;
		data[2047] = (byte)-1;
		data[2048] = (byte)-111;
		data[2049] = (byte)-102;
		data[2050] = (byte)86;
		data[2051] = (byte)-51;
		data[2052] = (byte)33;
		data[2053] = (byte)-13;
		data[2054] = (byte)-29;
		data[2055] = (byte)-83;
		data[2056] = (byte)91;
		data[2057] = (byte)-117;
		data[2058] = (byte)-104;
		data[2059] = (byte)-81;
		data[2060] = (byte)-31;
		data[2061] = (byte)39;
		data[2062] = (byte)56;
		data[2063] = (byte)117;
		data[2064] = (byte)40;
		data[2065] = (byte)-111;
		data[2066] = (byte)76;
		data[2067] = (byte)14;
		data[2068] = (byte)-82;
		data[2069] = (byte)-108;
		data[2070] = (byte)54;
		data[2071] = (byte)126;
		data[2072] = (byte)-14;
		data[2073] = (byte)107;
		data[2074] = (byte)34;
		data[2075] = (byte)-97;
		data[2076] = (byte)-3;
		data[2077] = (byte)-123;
		data[2078] = (byte)99;
		data[2079] = (byte)-95;
		data[2080] = (byte)-59;
		data[2081] = (byte)-46;
		data[2082] = (byte)30;
		data[2083] = (byte)53;
		data[2084] = (byte)52;
		data[2085] = (byte)-28;
		data[2086] = (byte)74;
		data[2087] = (byte)63;
		data[2088] = (byte)-58;
		data[2089] = (byte)107;
		data[2090] = (byte)71;
		data[2091] = (byte)-20;
		data[2092] = (byte)-64;
		data[2093] = (byte)87;
		data[2094] = (byte)80;
		data[2095] = (byte)18;
		data[2096] = (byte)-34;
		data[2097] = (byte)-36;
		data[2098] = (byte)13;
		data[2099] = (byte)99;
		data[2100] = (byte)17;
		data[2101] = (byte)-102;
		data[2102] = (byte)30;
		data[2103] = (byte)-44;
		data[2104] = (byte)81;
		data[2105] = (byte)-28;
		data[2106] = (byte)35;
		data[2107] = (byte)-100;
		data[2108] = (byte)-56;
		data[2109] = (byte)-42;
		data[2110] = (byte)-106;
		data[2111] = (byte)125;
		data[2112] = (byte)53;
		data[2113] = (byte)84;
		data[2114] = (byte)-5;
		data[2115] = (byte)-9;
		data[2116] = (byte)92;
		data[2117] = (byte)-42;
		data[2118] = (byte)45;
		data[2119] = (byte)-30;
		data[2120] = (byte)-102;
		data[2121] = (byte)66;
		data[2122] = (byte)0;
		data[2123] = (byte)94;
		data[2124] = (byte)-72;
		data[2125] = (byte)-44;
		data[2126] = (byte)27;
		data[2127] = (byte)-120;
		data[2128] = (byte)90;
		data[2129] = (byte)-103;
		data[2130] = (byte)111;
		data[2131] = (byte)42;
		data[2132] = (byte)-65;
		data[2133] = (byte)5;
		data[2134] = (byte)25;
		data[2135] = (byte)71;
		data[2136] = (byte)-61;
		data[2137] = (byte)-118;
		data[2138] = (byte)12;
		data[2139] = (byte)-85;
		data[2140] = (byte)-9;
		data[2141] = (byte)73;
		data[2142] = (byte)-103;
		data[2143] = (byte)73;
		data[2144] = (byte)118;
		data[2145] = (byte)-5;
		data[2146] = (byte)-95;
		data[2147] = (byte)34;
		data[2148] = (byte)-76;
		data[2149] = (byte)-15;
		data[2150] = (byte)110;
		data[2151] = (byte)-15;
		data[2152] = (byte)-72;
		data[2153] = (byte)-102;
		data[2154] = (byte)-63;
		data[2155] = (byte)119;
		data[2156] = (byte)-27;
		data[2157] = (byte)82;
		data[2158] = (byte)22;
		data[2159] = (byte)-113;
		data[2160] = (byte)-119;
		data[2161] = (byte)55;
		data[2162] = (byte)-42;
		data[2163] = (byte)-108;
		data[2164] = (byte)106;
		data[2165] = (byte)-90;
		data[2166] = (byte)99;
		data[2167] = (byte)-22;
		data[2168] = (byte)12;
		data[2169] = (byte)-2;
		data[2170] = (byte)-120;
		data[2171] = (byte)-33;
		data[2172] = (byte)-98;
		data[2173] = (byte)20;
		data[2174] = (byte)26;
		data[2175] = (byte)-107;
		data[2176] = (byte)-12;
		data[2177] = (byte)122;
		data[2178] = (byte)60;
		data[2179] = (byte)-88;
		data[2180] = (byte)12;
		data[2181] = (byte)81;
		data[2182] = (byte)-10;
		data[2183] = (byte)-102;
		data[2184] = (byte)-43;
		data[2185] = (byte)-93;
		data[2186] = (byte)-25;
		data[2187] = (byte)-64;
		data[2188] = (byte)-77;
		data[2189] = (byte)115;
		data[2190] = (byte)55;
		data[2191] = (byte)86;
		data[2192] = (byte)27;
		data[2193] = (byte)-99;
		data[2194] = (byte)-75;
		data[2195] = (byte)82;
		data[2196] = (byte)-109;
		data[2197] = (byte)-84;
		data[2198] = (byte)67;
		data[2199] = (byte)93;
		data[2200] = (byte)-84;
		data[2201] = (byte)34;
		data[2202] = (byte)-126;
		data[2203] = (byte)107;
		data[2204] = (byte)-126;
		data[2205] = (byte)-56;
		data[2206] = (byte)-93;
		data[2207] = (byte)14;
		data[2208] = (byte)-47;
		data[2209] = (byte)-37;
		data[2210] = (byte)49;
		data[2211] = (byte)-19;
		data[2212] = (byte)-104;
		data[2213] = (byte)47;
		data[2214] = (byte)92;
		data[2215] = (byte)74;
		data[2216] = (byte)-121;
		data[2217] = (byte)125;
		data[2218] = (byte)47;
		data[2219] = (byte)47;
		data[2220] = (byte)-34;
		data[2221] = (byte)-61;
		data[2222] = (byte)-94;
		data[2223] = (byte)11;
		data[2224] = (byte)-122;
		data[2225] = (byte)-74;
		data[2226] = (byte)-95;
		data[2227] = (byte)40;
		data[2228] = (byte)55;
		data[2229] = (byte)122;
		data[2230] = (byte)-94;
		data[2231] = (byte)-61;
		data[2232] = (byte)-53;
		data[2233] = (byte)43;
		data[2234] = (byte)10;
		data[2235] = (byte)-77;
		data[2236] = (byte)93;
		data[2237] = (byte)-75;
		data[2238] = (byte)110;
		data[2239] = (byte)-81;
		data[2240] = (byte)-90;
		data[2241] = (byte)-123;
		data[2242] = (byte)38;
		data[2243] = (byte)-57;
		data[2244] = (byte)9;
		data[2245] = (byte)-19;
		data[2246] = (byte)103;
		data[2247] = (byte)-53;
		data[2248] = (byte)6;
		data[2249] = (byte)100;
		data[2250] = (byte)43;
		data[2251] = (byte)89;
		data[2252] = (byte)-51;
		data[2253] = (byte)98;
		data[2254] = (byte)78;
		data[2255] = (byte)-10;
		data[2256] = (byte)-81;
		data[2257] = (byte)-46;
		data[2258] = (byte)20;
		data[2259] = (byte)-81;
		data[2260] = (byte)-21;
		data[2261] = (byte)-6;
		data[2262] = (byte)-56;
		data[2263] = (byte)75;
		data[2264] = (byte)-9;
		data[2265] = (byte)-94;
		data[2266] = (byte)81;
		data[2267] = (byte)-6;
		data[2268] = (byte)40;
		data[2269] = (byte)-68;
		data[2270] = (byte)-78;
		data[2271] = (byte)9;
		data[2272] = (byte)15;
		data[2273] = (byte)-80;
		data[2274] = (byte)-19;
		data[2275] = (byte)-94;
		data[2276] = (byte)87;
		data[2277] = (byte)2;
		data[2278] = (byte)9;
		data[2279] = (byte)47;
		data[2280] = (byte)107;
		data[2281] = (byte)-50;
		data[2282] = (byte)-110;
		data[2283] = (byte)33;
		data[2284] = (byte)100;
		data[2285] = (byte)-65;
		data[2286] = (byte)-44;
		data[2287] = (byte)4;
		data[2288] = (byte)72;
		data[2289] = (byte)-82;
		data[2290] = (byte)19;
		data[2291] = (byte)17;
		data[2292] = (byte)62;
		data[2293] = (byte)77;
		data[2294] = (byte)-7;
		data[2295] = (byte)-105;
		data[2296] = (byte)6;
		data[2297] = (byte)-88;
		data[2298] = (byte)56;
		data[2299] = (byte)-72;
		data[2300] = (byte)-36;
		data[2301] = (byte)100;
		data[2302] = (byte)-126;
		data[2303] = (byte)49;
		data[2304] = (byte)-13;
		data[2305] = (byte)-97;
		data[2306] = (byte)98;
		data[2307] = (byte)47;
		data[2308] = (byte)-101;
		data[2309] = (byte)-81;
		data[2310] = (byte)27;
		data[2311] = (byte)65;
		data[2312] = (byte)-24;
		data[2313] = (byte)106;
		data[2314] = (byte)125;
		data[2315] = (byte)79;
		data[2316] = (byte)-22;
		data[2317] = (byte)49;
		data[2318] = (byte)91;
		data[2319] = (byte)126;
		data[2320] = (byte)-114;
		data[2321] = (byte)-23;
		data[2322] = (byte)-40;
		data[2323] = (byte)-66;
		data[2324] = (byte)16;
		data[2325] = (byte)58;
		data[2326] = (byte)72;
		data[2327] = (byte)-91;
		data[2328] = (byte)15;
		data[2329] = (byte)86;
		data[2330] = (byte)117;
		data[2331] = (byte)-71;
		data[2332] = (byte)-13;
		data[2333] = (byte)33;
		data[2334] = (byte)-42;
		data[2335] = (byte)-46;
		data[2336] = (byte)-28;
		data[2337] = (byte)121;
		data[2338] = (byte)78;
		data[2339] = (byte)-114;
		data[2340] = (byte)-15;
		data[2341] = (byte)-13;
		data[2342] = (byte)-36;
		data[2343] = (byte)-122;
		data[2344] = (byte)30;
		data[2345] = (byte)-89;
		data[2346] = (byte)85;
		data[2347] = (byte)91;
		data[2348] = (byte)34;
		data[2349] = (byte)106;
		data[2350] = (byte)30;
		data[2351] = (byte)-93;
		data[2352] = (byte)103;
		data[2353] = (byte)15;
		data[2354] = (byte)14;
		data[2355] = (byte)20;
		data[2356] = (byte)-35;
		data[2357] = (byte)-27;
		data[2358] = (byte)31;
		data[2359] = (byte)72;
		data[2360] = (byte)125;
		data[2361] = (byte)75;
		data[2362] = (byte)19;
		data[2363] = (byte)121;
		data[2364] = (byte)-80;
		data[2365] = (byte)44;
		data[2366] = (byte)-121;
		data[2367] = (byte)96;
		data[2368] = (byte)119;
		data[2369] = (byte)-1;
		data[2370] = (byte)85;
		data[2371] = (byte)-24;
		data[2372] = (byte)-42;
		data[2373] = (byte)111;
		data[2374] = (byte)99;
		data[2375] = (byte)123;
		data[2376] = (byte)-125;
		data[2377] = (byte)103;
		data[2378] = (byte)53;
		data[2379] = (byte)-109;
		data[2380] = (byte)74;
		data[2381] = (byte)56;
		data[2382] = (byte)5;
		data[2383] = (byte)-90;
		data[2384] = (byte)93;
		data[2385] = (byte)109;
		data[2386] = (byte)-39;
		data[2387] = (byte)-120;
		data[2388] = (byte)-36;
		data[2389] = (byte)5;
		data[2390] = (byte)80;
		data[2391] = (byte)-124;
		data[2392] = (byte)66;
		data[2393] = (byte)27;
		data[2394] = (byte)109;
		data[2395] = (byte)-89;
		data[2396] = (byte)-38;
		data[2397] = (byte)51;
		data[2398] = (byte)-114;
		data[2399] = (byte)-93;
		data[2400] = (byte)21;
		data[2401] = (byte)97;
		data[2402] = (byte)-26;
		data[2403] = (byte)0;
		data[2404] = (byte)31;
		data[2405] = (byte)-6;
		data[2406] = (byte)119;
		data[2407] = (byte)73;
		data[2408] = (byte)-88;
		data[2409] = (byte)-14;
		data[2410] = (byte)12;
		data[2411] = (byte)103;
		data[2412] = (byte)40;
		data[2413] = (byte)-24;
		data[2414] = (byte)103;
		data[2415] = (byte)47;
		data[2416] = (byte)72;
		data[2417] = (byte)-2;
		data[2418] = (byte)71;
		data[2419] = (byte)-29;
		data[2420] = (byte)0;
		data[2421] = (byte)46;
		data[2422] = (byte)-80;
		data[2423] = (byte)-125;
		data[2424] = (byte)94;
		data[2425] = (byte)-49;
		data[2426] = (byte)-93;
		data[2427] = (byte)17;
		data[2428] = (byte)3;
		data[2429] = (byte)100;
		data[2430] = (byte)76;
		data[2431] = (byte)-26;
		data[2432] = (byte)78;
		data[2433] = (byte)-17;
		data[2434] = (byte)65;
		data[2435] = (byte)-33;
		data[2436] = (byte)-53;
		data[2437] = (byte)-104;
		data[2438] = (byte)-105;
		data[2439] = (byte)-37;
		data[2440] = (byte)103;
		data[2441] = (byte)52;
		data[2442] = (byte)55;
		data[2443] = (byte)-33;
		data[2444] = (byte)42;
		data[2445] = (byte)-51;
		data[2446] = (byte)9;
		data[2447] = (byte)-21;
		data[2448] = (byte)-18;
		data[2449] = (byte)-119;
		data[2450] = (byte)-7;
		data[2451] = (byte)-81;
		data[2452] = (byte)-61;
		data[2453] = (byte)0;
		data[2454] = (byte)123;
		data[2455] = (byte)72;
		data[2456] = (byte)-116;
		data[2457] = (byte)-42;
		data[2458] = (byte)19;
		data[2459] = (byte)46;
		data[2460] = (byte)-43;
		data[2461] = (byte)108;
		data[2462] = (byte)9;
		data[2463] = (byte)-65;
		data[2464] = (byte)43;
		data[2465] = (byte)-98;
		data[2466] = (byte)-96;
		data[2467] = (byte)22;
		data[2468] = (byte)-68;
		data[2469] = (byte)31;
		data[2470] = (byte)21;
		data[2471] = (byte)79;
		data[2472] = (byte)69;
		data[2473] = (byte)98;
		data[2474] = (byte)-97;
		data[2475] = (byte)91;
		data[2476] = (byte)76;
		data[2477] = (byte)47;
		data[2478] = (byte)-5;
		data[2479] = (byte)10;
		data[2480] = (byte)-54;
		data[2481] = (byte)-28;
		data[2482] = (byte)-27;
		data[2483] = (byte)27;
		data[2484] = (byte)-26;
		data[2485] = (byte)-56;
		data[2486] = (byte)59;
		data[2487] = (byte)-112;
		data[2488] = (byte)81;
		data[2489] = (byte)-114;
		data[2490] = (byte)-7;
		data[2491] = (byte)-109;
		data[2492] = (byte)111;
		data[2493] = (byte)-106;
		data[2494] = (byte)76;
		data[2495] = (byte)67;
		data[2496] = (byte)-44;
		data[2497] = (byte)41;
		data[2498] = (byte)-76;
		data[2499] = (byte)33;
		data[2500] = (byte)-32;
		data[2501] = (byte)48;
		data[2502] = (byte)113;
		data[2503] = (byte)94;
		data[2504] = (byte)-114;
		data[2505] = (byte)-115;
		data[2506] = (byte)8;
		data[2507] = (byte)-52;
		data[2508] = (byte)112;
		data[2509] = (byte)17;
		data[2510] = (byte)34;
		data[2511] = (byte)51;
		data[2512] = (byte)57;
		data[2513] = (byte)7;
		data[2514] = (byte)83;
		data[2515] = (byte)71;
		data[2516] = (byte)35;
		data[2517] = (byte)100;
		data[2518] = (byte)-126;
		data[2519] = (byte)87;
		data[2520] = (byte)124;
		data[2521] = (byte)-11;
		data[2522] = (byte)85;
		data[2523] = (byte)100;
		data[2524] = (byte)74;
		data[2525] = (byte)-45;
		data[2526] = (byte)14;
		data[2527] = (byte)15;
		data[2528] = (byte)65;
		data[2529] = (byte)71;
		data[2530] = (byte)-30;
		data[2531] = (byte)-96;
		data[2532] = (byte)127;
		data[2533] = (byte)-17;
		data[2534] = (byte)-24;
		data[2535] = (byte)-4;
		data[2536] = (byte)48;
		data[2537] = (byte)22;
		data[2538] = (byte)-29;
		data[2539] = (byte)-28;
		data[2540] = (byte)31;
		data[2541] = (byte)-126;
		data[2542] = (byte)118;
		data[2543] = (byte)94;
		data[2544] = (byte)-81;
		data[2545] = (byte)45;
		data[2546] = (byte)-109;
		data[2547] = (byte)-7;
		data[2548] = (byte)-117;
		data[2549] = (byte)92;
		data[2550] = (byte)10;
		data[2551] = (byte)122;
		data[2552] = (byte)-90;
		data[2553] = (byte)16;
		data[2554] = (byte)90;
		data[2555] = (byte)23;
		data[2556] = (byte)118;
		data[2557] = (byte)112;
		data[2558] = (byte)-108;
		data[2559] = (byte)-11;
		data[2560] = (byte)42;
		data[2561] = (byte)123;
		data[2562] = (byte)33;
		data[2563] = (byte)-27;
		data[2564] = (byte)21;
		data[2565] = (byte)-54;
		data[2566] = (byte)-25;
		data[2567] = (byte)14;
		data[2568] = (byte)-111;
		data[2569] = (byte)92;
		data[2570] = (byte)127;
		data[2571] = (byte)-80;
		data[2572] = (byte)-64;
		data[2573] = (byte)-121;
		data[2574] = (byte)3;
		data[2575] = (byte)-76;
		data[2576] = (byte)-29;
		data[2577] = (byte)123;
		data[2578] = (byte)70;
		data[2579] = (byte)55;
		data[2580] = (byte)-50;
		data[2581] = (byte)-100;
		data[2582] = (byte)86;
		data[2583] = (byte)104;
		data[2584] = (byte)-57;
		data[2585] = (byte)-37;
		data[2586] = (byte)33;
		data[2587] = (byte)73;
		data[2588] = (byte)73;
		data[2589] = (byte)69;
		data[2590] = (byte)68;
		data[2591] = (byte)75;
		data[2592] = (byte)-81;
		data[2593] = (byte)116;
		data[2594] = (byte)-94;
		data[2595] = (byte)-107;
		data[2596] = (byte)-16;
		data[2597] = (byte)-120;
		data[2598] = (byte)98;
		data[2599] = (byte)26;
		data[2600] = (byte)5;
		data[2601] = (byte)-11;
		data[2602] = (byte)116;
		data[2603] = (byte)-66;
		data[2604] = (byte)82;
		data[2605] = (byte)23;
		data[2606] = (byte)-56;
		data[2607] = (byte)-89;
		data[2608] = (byte)62;
		data[2609] = (byte)13;
		data[2610] = (byte)110;
		data[2611] = (byte)-28;
		data[2612] = (byte)-3;
		data[2613] = (byte)4;
		data[2614] = (byte)-9;
		data[2615] = (byte)-107;
		data[2616] = (byte)117;
		data[2617] = (byte)53;
		data[2618] = (byte)-97;
		data[2619] = (byte)115;
		data[2620] = (byte)109;
		data[2621] = (byte)-128;
		data[2622] = (byte)-41;
		data[2623] = (byte)71;
		data[2624] = (byte)-101;
		data[2625] = (byte)93;
		data[2626] = (byte)92;
		data[2627] = (byte)4;
		data[2628] = (byte)-80;
		data[2629] = (byte)-36;
		data[2630] = (byte)-43;
		data[2631] = (byte)-62;
		data[2632] = (byte)65;
		data[2633] = (byte)60;
		data[2634] = (byte)-41;
		data[2635] = (byte)-102;
		data[2636] = (byte)-32;
		data[2637] = (byte)-121;
		data[2638] = (byte)-101;
		data[2639] = (byte)82;
		data[2640] = (byte)106;
		data[2641] = (byte)-29;
		data[2642] = (byte)-66;
		data[2643] = (byte)74;
		data[2644] = (byte)-104;
		data[2645] = (byte)115;
		data[2646] = (byte)-2;
		data[2647] = (byte)-78;
		data[2648] = (byte)127;
		data[2649] = (byte)21;
		data[2650] = (byte)-76;
		data[2651] = (byte)17;
		data[2652] = (byte)-61;
		data[2653] = (byte)-28;
		data[2654] = (byte)113;
		data[2655] = (byte)-37;
		data[2656] = (byte)-42;
		data[2657] = (byte)-41;
		data[2658] = (byte)9;
		data[2659] = (byte)112;
		data[2660] = (byte)11;
		data[2661] = (byte)-90;
		data[2662] = (byte)125;
		data[2663] = (byte)-5;
		data[2664] = (byte)-80;
		data[2665] = (byte)-118;
		data[2666] = (byte)-74;
		data[2667] = (byte)-48;
		data[2668] = (byte)-97;
		data[2669] = (byte)-68;
		data[2670] = (byte)-32;
		data[2671] = (byte)-92;
		data[2672] = (byte)20;
		data[2673] = (byte)-66;
		data[2674] = (byte)60;
		data[2675] = (byte)37;
		data[2676] = (byte)119;
		data[2677] = (byte)-17;
		data[2678] = (byte)86;
		data[2679] = (byte)-89;
		data[2680] = (byte)6;
		data[2681] = (byte)-48;
		data[2682] = (byte)93;
		data[2683] = (byte)73;
		data[2684] = (byte)-100;
		data[2685] = (byte)80;
		data[2686] = (byte)53;
		data[2687] = (byte)26;
		data[2688] = (byte)43;
		data[2689] = (byte)-23;
		data[2690] = (byte)-116;
		data[2691] = (byte)63;
		data[2692] = (byte)-27;
		data[2693] = (byte)-71;
		data[2694] = (byte)-50;
		data[2695] = (byte)-40;
		data[2696] = (byte)37;
		data[2697] = (byte)5;
		data[2698] = (byte)-39;
		data[2699] = (byte)-51;
		data[2700] = (byte)126;
		data[2701] = (byte)-25;
		data[2702] = (byte)-25;
		data[2703] = (byte)40;
		data[2704] = (byte)100;
		data[2705] = (byte)-2;
		data[2706] = (byte)-35;
		data[2707] = (byte)-74;
		data[2708] = (byte)58;
		data[2709] = (byte)5;
		data[2710] = (byte)92;
		data[2711] = (byte)98;
		data[2712] = (byte)124;
		data[2713] = (byte)94;
		data[2714] = (byte)121;
		data[2715] = (byte)97;
		data[2716] = (byte)-41;
		data[2717] = (byte)0;
		data[2718] = (byte)-104;
		data[2719] = (byte)-121;
		data[2720] = (byte)-113;
		data[2721] = (byte)43;
		data[2722] = (byte)-1;
		data[2723] = (byte)-27;
		data[2724] = (byte)-98;
		data[2725] = (byte)19;
		data[2726] = (byte)-90;
		data[2727] = (byte)-116;
		data[2728] = (byte)-74;
		data[2729] = (byte)51;
		data[2730] = (byte)-76;
		data[2731] = (byte)-77;
		data[2732] = (byte)24;
		data[2733] = (byte)121;
		data[2734] = (byte)88;
		data[2735] = (byte)28;
		data[2736] = (byte)6;
		data[2737] = (byte)-9;
		data[2738] = (byte)-128;
		data[2739] = (byte)73;
		data[2740] = (byte)-30;
		data[2741] = (byte)-43;
		data[2742] = (byte)22;
		data[2743] = (byte)-52;
		data[2744] = (byte)-100;
		data[2745] = (byte)71;
		data[2746] = (byte)37;
		data[2747] = (byte)-56;
		data[2748] = (byte)27;
		data[2749] = (byte)-60;
		data[2750] = (byte)-35;
		data[2751] = (byte)-44;
		data[2752] = (byte)-116;
		data[2753] = (byte)-109;
		data[2754] = (byte)-56;
		data[2755] = (byte)-76;
		data[2756] = (byte)-63;
		data[2757] = (byte)-75;
		data[2758] = (byte)-32;
		data[2759] = (byte)-71;
		data[2760] = (byte)-111;
		data[2761] = (byte)32;
		data[2762] = (byte)-89;
		data[2763] = (byte)-34;
		data[2764] = (byte)33;
		data[2765] = (byte)-11;
		data[2766] = (byte)69;
		data[2767] = (byte)123;
		data[2768] = (byte)25;
		data[2769] = (byte)-51;
		data[2770] = (byte)77;
		data[2771] = (byte)-74;
		data[2772] = (byte)-34;
		data[2773] = (byte)-100;
		data[2774] = (byte)-80;
		data[2775] = (byte)-61;
		data[2776] = (byte)49;
		data[2777] = (byte)62;
		data[2778] = (byte)-103;
		data[2779] = (byte)-107;
		data[2780] = (byte)-55;
		data[2781] = (byte)69;
		data[2782] = (byte)127;
		data[2783] = (byte)6;
		data[2784] = (byte)-52;
		data[2785] = (byte)28;
		data[2786] = (byte)-5;
		data[2787] = (byte)-111;
		data[2788] = (byte)101;
		data[2789] = (byte)-12;
		data[2790] = (byte)-9;
		data[2791] = (byte)41;
		data[2792] = (byte)56;
		data[2793] = (byte)29;
		data[2794] = (byte)-110;
		data[2795] = (byte)-69;
		data[2796] = (byte)90;
		data[2797] = (byte)-128;
		data[2798] = (byte)-21;
		data[2799] = (byte)21;
		data[2800] = (byte)20;
		data[2801] = (byte)9;
		data[2802] = (byte)-111;
		data[2803] = (byte)-35;
		data[2804] = (byte)76;
		data[2805] = (byte)39;
		data[2806] = (byte)-107;
		data[2807] = (byte)107;
		data[2808] = (byte)122;
		data[2809] = (byte)-88;
		data[2810] = (byte)-104;
		data[2811] = (byte)-88;
		data[2812] = (byte)24;
		data[2813] = (byte)-32;
		data[2814] = (byte)-82;
		data[2815] = (byte)-120;
		data[2816] = (byte)-16;
		data[2817] = (byte)-69;
		data[2818] = (byte)112;
		data[2819] = (byte)-35;
		data[2820] = (byte)112;
		data[2821] = (byte)-118;
		data[2822] = (byte)44;
		data[2823] = (byte)4;
		data[2824] = (byte)65;
		data[2825] = (byte)-84;
		data[2826] = (byte)-51;
		data[2827] = (byte)-124;
		data[2828] = (byte)109;
		data[2829] = (byte)19;
		data[2830] = (byte)120;
		data[2831] = (byte)-32;
		data[2832] = (byte)30;
		data[2833] = (byte)-92;
		data[2834] = (byte)33;
		data[2835] = (byte)-114;
		data[2836] = (byte)-106;
		data[2837] = (byte)66;
		data[2838] = (byte)3;
		data[2839] = (byte)-114;
		data[2840] = (byte)-38;
		data[2841] = (byte)115;
		data[2842] = (byte)-32;
		data[2843] = (byte)-96;
		data[2844] = (byte)84;
		data[2845] = (byte)78;
		data[2846] = (byte)-86;
		data[2847] = (byte)56;
		data[2848] = (byte)64;
		data[2849] = (byte)22;
		data[2850] = (byte)68;
		data[2851] = (byte)-76;
		data[2852] = (byte)36;
		data[2853] = (byte)-25;
		data[2854] = (byte)92;
		data[2855] = (byte)125;
		data[2856] = (byte)-109;
		data[2857] = (byte)2;
		data[2858] = (byte)-97;
		data[2859] = (byte)-10;
		data[2860] = (byte)125;
		data[2861] = (byte)0;
		data[2862] = (byte)-69;
		data[2863] = (byte)27;
		data[2864] = (byte)6;
		data[2865] = (byte)95;
		data[2866] = (byte)46;
		data[2867] = (byte)-39;
		data[2868] = (byte)-93;
		data[2869] = (byte)-79;
		data[2870] = (byte)103;
		data[2871] = (byte)-39;
		data[2872] = (byte)-86;
		data[2873] = (byte)-59;
		data[2874] = (byte)-94;
		data[2875] = (byte)-45;
		data[2876] = (byte)24;
		data[2877] = (byte)-52;
		data[2878] = (byte)16;
		data[2879] = (byte)29;
		data[2880] = (byte)-6;
		data[2881] = (byte)86;
		data[2882] = (byte)-52;
		data[2883] = (byte)-57;
		data[2884] = (byte)-36;
		data[2885] = (byte)-12;
		data[2886] = (byte)35;
		data[2887] = (byte)-118;
		data[2888] = (byte)33;
		data[2889] = (byte)-107;
		data[2890] = (byte)-19;
		data[2891] = (byte)-107;
		data[2892] = (byte)-63;
		data[2893] = (byte)38;
		data[2894] = (byte)8;
		data[2895] = (byte)16;
		data[2896] = (byte)-38;
		data[2897] = (byte)-95;
		data[2898] = (byte)-116;
		data[2899] = (byte)30;
		data[2900] = (byte)96;
		data[2901] = (byte)-81;
		data[2902] = (byte)-88;
		data[2903] = (byte)53;
		data[2904] = (byte)-23;
		data[2905] = (byte)90;
		data[2906] = (byte)95;
		data[2907] = (byte)39;
		data[2908] = (byte)-116;
		data[2909] = (byte)93;
		data[2910] = (byte)-25;
		data[2911] = (byte)92;
		data[2912] = (byte)66;
		data[2913] = (byte)42;
		data[2914] = (byte)14;
		data[2915] = (byte)103;
		data[2916] = (byte)-38;
		data[2917] = (byte)83;
		data[2918] = (byte)-94;
		data[2919] = (byte)75;
		data[2920] = (byte)-71;
		data[2921] = (byte)97;
		data[2922] = (byte)95;
		data[2923] = (byte)109;
		data[2924] = (byte)-26;
		data[2925] = (byte)114;
		data[2926] = (byte)-83;
		data[2927] = (byte)61;
		data[2928] = (byte)-43;
		data[2929] = (byte)-10;
		data[2930] = (byte)-122;
		data[2931] = (byte)-32;
		data[2932] = (byte)-4;
		data[2933] = (byte)63;
		data[2934] = (byte)-94;
		data[2935] = (byte)68;
		data[2936] = (byte)12;
		data[2937] = (byte)37;
		data[2938] = (byte)1;
		data[2939] = (byte)-94;
		data[2940] = (byte)65;
		data[2941] = (byte)-29;
		data[2942] = (byte)114;
		data[2943] = (byte)-109;
		data[2944] = (byte)-117;
		data[2945] = (byte)-57;
		data[2946] = (byte)-48;
		data[2947] = (byte)22;
		data[2948] = (byte)-62;
		data[2949] = (byte)59;
		data[2950] = (byte)-16;
		data[2951] = (byte)-93;
		data[2952] = (byte)89;
		data[2953] = (byte)-124;
		data[2954] = (byte)-57;
		data[2955] = (byte)-81;
		data[2956] = (byte)93;
		data[2957] = (byte)71;
		data[2958] = (byte)-5;
		data[2959] = (byte)-2;
		data[2960] = (byte)-44;
		data[2961] = (byte)-81;
		data[2962] = (byte)38;
		data[2963] = (byte)-24;
		data[2964] = (byte)24;
		data[2965] = (byte)122;
		data[2966] = (byte)116;
		data[2967] = (byte)-52;
		data[2968] = (byte)81;
		data[2969] = (byte)106;
		data[2970] = (byte)-107;
		data[2971] = (byte)-66;
		data[2972] = (byte)66;
		data[2973] = (byte)69;
		data[2974] = (byte)-115;
		data[2975] = (byte)123;
		data[2976] = (byte)-69;
		data[2977] = (byte)-127;
		data[2978] = (byte)106;
		data[2979] = (byte)-17;
		data[2980] = (byte)47;
		data[2981] = (byte)-80;
		data[2982] = (byte)-23;
		data[2983] = (byte)-124;
		data[2984] = (byte)-67;
		data[2985] = (byte)83;
		data[2986] = (byte)23;
		data[2987] = (byte)-38;
		data[2988] = (byte)7;
		data[2989] = (byte)47;
		data[2990] = (byte)-30;
		data[2991] = (byte)-36;
		data[2992] = (byte)-22;
		data[2993] = (byte)63;
		data[2994] = (byte)99;
		data[2995] = (byte)-64;
		data[2996] = (byte)52;
		data[2997] = (byte)62;
		data[2998] = (byte)-30;
		data[2999] = (byte)57;
		data[3000] = (byte)-86;
		data[3001] = (byte)-58;
		data[3002] = (byte)45;
		data[3003] = (byte)-73;
		data[3004] = (byte)116;
		data[3005] = (byte)94;
		data[3006] = (byte)-83;
		data[3007] = (byte)-120;
		data[3008] = (byte)-47;
		data[3009] = (byte)-2;
		data[3010] = (byte)-28;
		data[3011] = (byte)-15;
		data[3012] = (byte)90;
		data[3013] = (byte)-126;
		data[3014] = (byte)-14;
		data[3015] = (byte)72;
		data[3016] = (byte)-105;
		data[3017] = (byte)68;
		data[3018] = (byte)-18;
		data[3019] = (byte)84;
		data[3020] = (byte)19;
		data[3021] = (byte)-98;
		data[3022] = (byte)-106;
		data[3023] = (byte)67;
		data[3024] = (byte)-84;
		data[3025] = (byte)91;
		data[3026] = (byte)77;
		data[3027] = (byte)-71;
		data[3028] = (byte)119;
		data[3029] = (byte)-89;
		data[3030] = (byte)109;
		data[3031] = (byte)-13;
		data[3032] = (byte)-119;
		data[3033] = (byte)16;
		data[3034] = (byte)-72;
		data[3035] = (byte)-60;
		data[3036] = (byte)62;
		data[3037] = (byte)117;
		data[3038] = (byte)-41;
		data[3039] = (byte)105;
		data[3040] = (byte)58;
		data[3041] = (byte)34;
		data[3042] = (byte)0;
		data[3043] = (byte)72;
		data[3044] = (byte)55;
		data[3045] = (byte)-48;
		data[3046] = (byte)121;
		data[3047] = (byte)112;
		data[3048] = (byte)14;
		data[3049] = (byte)19;
		data[3050] = (byte)-60;
		data[3051] = (byte)81;
		data[3052] = (byte)37;
		data[3053] = (byte)-68;
		data[3054] = (byte)90;
		data[3055] = (byte)-90;
		data[3056] = (byte)79;
		data[3057] = (byte)-17;
		data[3058] = (byte)-84;
		data[3059] = (byte)44;
		data[3060] = (byte)1;
		data[3061] = (byte)-22;
		data[3062] = (byte)-91;
		data[3063] = (byte)-90;
		data[3064] = (byte)33;
		data[3065] = (byte)-45;
		data[3066] = (byte)-115;
		data[3067] = (byte)19;
		data[3068] = (byte)112;
		data[3069] = (byte)88;
		data[3070] = (byte)-19;
		data[3071] = (byte)53;
		data[3072] = (byte)124;
		data[3073] = (byte)-103;
		data[3074] = (byte)-95;
		data[3075] = (byte)-128;
		data[3076] = (byte)15;
		data[3077] = (byte)-22;
		data[3078] = (byte)-83;
		data[3079] = (byte)-7;
		data[3080] = (byte)124;
		data[3081] = (byte)71;
		data[3082] = (byte)37;
		data[3083] = (byte)104;
		data[3084] = (byte)98;
		data[3085] = (byte)103;
		data[3086] = (byte)36;
		data[3087] = (byte)-80;
		data[3088] = (byte)-7;
		data[3089] = (byte)-59;
		data[3090] = (byte)98;
		data[3091] = (byte)-96;
		data[3092] = (byte)0;
		data[3093] = (byte)98;
		data[3094] = (byte)-110;
		data[3095] = (byte)16;
		data[3096] = (byte)126;
		data[3097] = (byte)116;
		data[3098] = (byte)6;
		data[3099] = (byte)50;
		data[3100] = (byte)89;
		data[3101] = (byte)52;
		data[3102] = (byte)-76;
		data[3103] = (byte)83;
		data[3104] = (byte)109;
		data[3105] = (byte)59;
		data[3106] = (byte)64;
		data[3107] = (byte)-118;
		data[3108] = (byte)-18;
		data[3109] = (byte)-61;
		data[3110] = (byte)-8;
		data[3111] = (byte)10;
		data[3112] = (byte)-5;
		data[3113] = (byte)-32;
		data[3114] = (byte)97;
		data[3115] = (byte)-22;
		data[3116] = (byte)-56;
		data[3117] = (byte)-102;
		data[3118] = (byte)81;
		data[3119] = (byte)52;
		data[3120] = (byte)24;
		data[3121] = (byte)-45;
		data[3122] = (byte)-43;
		data[3123] = (byte)-13;
		data[3124] = (byte)-17;
		data[3125] = (byte)-96;
		data[3126] = (byte)44;
		data[3127] = (byte)-27;
		data[3128] = (byte)-122;
		data[3129] = (byte)78;
		data[3130] = (byte)-34;
		data[3131] = (byte)-12;
		data[3132] = (byte)-63;
		data[3133] = (byte)90;
		data[3134] = (byte)-11;
		data[3135] = (byte)-4;
		data[3136] = (byte)11;
		data[3137] = (byte)15;
		data[3138] = (byte)105;
		data[3139] = (byte)-9;
		data[3140] = (byte)-101;
		data[3141] = (byte)23;
		data[3142] = (byte)26;
		data[3143] = (byte)-85;
		data[3144] = (byte)120;
		data[3145] = (byte)53;
		data[3146] = (byte)-63;
		data[3147] = (byte)-98;
		data[3148] = (byte)-59;
		data[3149] = (byte)42;
		data[3150] = (byte)-84;
		data[3151] = (byte)69;
		data[3152] = (byte)-62;
		data[3153] = (byte)113;
		data[3154] = (byte)12;
		data[3155] = (byte)-42;
		data[3156] = (byte)-50;
		data[3157] = (byte)-59;
		data[3158] = (byte)72;
		data[3159] = (byte)109;
		data[3160] = (byte)-75;
		data[3161] = (byte)-6;
		data[3162] = (byte)-29;
		data[3163] = (byte)75;
		data[3164] = (byte)-73;
		data[3165] = (byte)9;
		data[3166] = (byte)1;
		data[3167] = (byte)117;
		data[3168] = (byte)-32;
		data[3169] = (byte)-111;
		data[3170] = (byte)72;
		data[3171] = (byte)124;
		data[3172] = (byte)23;
		data[3173] = (byte)-17;
		data[3174] = (byte)123;
		data[3175] = (byte)-3;
		data[3176] = (byte)70;
		data[3177] = (byte)-87;
		data[3178] = (byte)-122;
		data[3179] = (byte)-82;
		data[3180] = (byte)-10;
		data[3181] = (byte)17;
		data[3182] = (byte)-20;
		data[3183] = (byte)-66;
		data[3184] = (byte)82;
		data[3185] = (byte)-113;
		data[3186] = (byte)10;
		data[3187] = (byte)-82;
		data[3188] = (byte)-8;
		data[3189] = (byte)56;
		data[3190] = (byte)43;
		data[3191] = (byte)29;
		data[3192] = (byte)-40;
		data[3193] = (byte)42;
		data[3194] = (byte)117;
		data[3195] = (byte)-59;
		data[3196] = (byte)52;
		data[3197] = (byte)-119;
		data[3198] = (byte)-60;
		data[3199] = (byte)90;
		data[3200] = (byte)-14;
		data[3201] = (byte)82;
		data[3202] = (byte)123;
		data[3203] = (byte)-128;
		data[3204] = (byte)20;
		data[3205] = (byte)51;
		data[3206] = (byte)-70;
		data[3207] = (byte)94;
		data[3208] = (byte)-125;
		data[3209] = (byte)-61;
		data[3210] = (byte)-58;
		data[3211] = (byte)104;
		data[3212] = (byte)75;
		data[3213] = (byte)-9;
		data[3214] = (byte)-55;
		data[3215] = (byte)55;
		data[3216] = (byte)59;
		data[3217] = (byte)63;
		data[3218] = (byte)-124;
		data[3219] = (byte)89;
		data[3220] = (byte)-9;
		data[3221] = (byte)-10;
		data[3222] = (byte)11;
		data[3223] = (byte)-74;
		data[3224] = (byte)-10;
		data[3225] = (byte)85;
		data[3226] = (byte)-76;
		data[3227] = (byte)-4;
		data[3228] = (byte)12;
		data[3229] = (byte)112;
		data[3230] = (byte)-86;
		data[3231] = (byte)22;
		data[3232] = (byte)46;
		data[3233] = (byte)46;
		data[3234] = (byte)-118;
		data[3235] = (byte)40;
		data[3236] = (byte)-62;
		data[3237] = (byte)-124;
		data[3238] = (byte)-19;
		data[3239] = (byte)79;
		data[3240] = (byte)45;
		data[3241] = (byte)89;
		data[3242] = (byte)-64;
		data[3243] = (byte)108;
		data[3244] = (byte)-44;
		data[3245] = (byte)-26;
		data[3246] = (byte)23;
		data[3247] = (byte)-49;
		data[3248] = (byte)14;
		data[3249] = (byte)-51;
		data[3250] = (byte)-114;
		data[3251] = (byte)-42;
		data[3252] = (byte)55;
		data[3253] = (byte)123;
		data[3254] = (byte)-88;
		data[3255] = (byte)2;
		data[3256] = (byte)-57;
		data[3257] = (byte)99;
		data[3258] = (byte)-46;
		data[3259] = (byte)58;
		data[3260] = (byte)-20;
		data[3261] = (byte)86;
		data[3262] = (byte)124;
		data[3263] = (byte)-86;
		data[3264] = (byte)3;
		data[3265] = (byte)120;
		data[3266] = (byte)60;
		data[3267] = (byte)89;
		data[3268] = (byte)-38;
		data[3269] = (byte)127;
		data[3270] = (byte)-105;
		data[3271] = (byte)33;
		data[3272] = (byte)-69;
		data[3273] = (byte)93;
		data[3274] = (byte)53;
		data[3275] = (byte)94;
		data[3276] = (byte)110;
		data[3277] = (byte)-52;
		data[3278] = (byte)10;
		data[3279] = (byte)-78;
		data[3280] = (byte)-11;
		data[3281] = (byte)-64;
		data[3282] = (byte)-14;
		data[3283] = (byte)-40;
		data[3284] = (byte)-4;
		data[3285] = (byte)2;
		data[3286] = (byte)-109;
		data[3287] = (byte)4;
		data[3288] = (byte)-34;
		data[3289] = (byte)-81;
		data[3290] = (byte)1;
		data[3291] = (byte)-74;
		data[3292] = (byte)-123;
		data[3293] = (byte)0;
		data[3294] = (byte)2;
		data[3295] = (byte)-9;
		data[3296] = (byte)-43;
		data[3297] = (byte)-65;
		data[3298] = (byte)34;
		data[3299] = (byte)-48;
		data[3300] = (byte)-16;
		data[3301] = (byte)-26;
		data[3302] = (byte)-77;
		data[3303] = (byte)-82;
		data[3304] = (byte)53;
		data[3305] = (byte)-101;
		data[3306] = (byte)-75;
		data[3307] = (byte)2;
		data[3308] = (byte)-8;
		data[3309] = (byte)-32;
		data[3310] = (byte)-87;
		data[3311] = (byte)1;
		data[3312] = (byte)102;
		data[3313] = (byte)-60;
		data[3314] = (byte)-23;
		data[3315] = (byte)-23;
		data[3316] = (byte)-25;
		data[3317] = (byte)39;
		data[3318] = (byte)-47;
		data[3319] = (byte)19;
		data[3320] = (byte)126;
		data[3321] = (byte)-128;
		data[3322] = (byte)-14;
		data[3323] = (byte)-101;
		data[3324] = (byte)-11;
		data[3325] = (byte)52;
		data[3326] = (byte)103;
		data[3327] = (byte)110;
		data[3328] = (byte)76;
		data[3329] = (byte)27;
		data[3330] = (byte)62;
		data[3331] = (byte)63;
		data[3332] = (byte)2;
		data[3333] = (byte)-105;
		data[3334] = (byte)-119;
		data[3335] = (byte)-120;
		data[3336] = (byte)69;
		data[3337] = (byte)46;
		data[3338] = (byte)32;
		data[3339] = (byte)87;
		data[3340] = (byte)7;
		data[3341] = (byte)19;
		data[3342] = (byte)98;
		data[3343] = (byte)95;
		data[3344] = (byte)-91;
		data[3345] = (byte)8;
		data[3346] = (byte)48;
		data[3347] = (byte)-62;
		data[3348] = (byte)-2;
		data[3349] = (byte)72;
		data[3350] = (byte)-97;
		data[3351] = (byte)-111;
		data[3352] = (byte)-40;
		data[3353] = (byte)-43;
		data[3354] = (byte)110;
		data[3355] = (byte)20;
		data[3356] = (byte)116;
		data[3357] = (byte)75;
		data[3358] = (byte)-85;
		data[3359] = (byte)-12;
		data[3360] = (byte)-114;
		data[3361] = (byte)-125;
		data[3362] = (byte)-28;
		data[3363] = (byte)122;
		data[3364] = (byte)-99;
		data[3365] = (byte)-15;
		data[3366] = (byte)-114;
		data[3367] = (byte)-90;
		data[3368] = (byte)43;
		data[3369] = (byte)96;
		data[3370] = (byte)-50;
		data[3371] = (byte)-115;
		data[3372] = (byte)-127;
		data[3373] = (byte)8;
		data[3374] = (byte)-87;
		data[3375] = (byte)94;
		data[3376] = (byte)-112;
		data[3377] = (byte)-20;
		data[3378] = (byte)-34;
		data[3379] = (byte)-105;
		data[3380] = (byte)-67;
		data[3381] = (byte)6;
		data[3382] = (byte)86;
		data[3383] = (byte)-51;
		data[3384] = (byte)118;
		data[3385] = (byte)58;
		data[3386] = (byte)3;
		data[3387] = (byte)-69;
		data[3388] = (byte)-79;
		data[3389] = (byte)86;
		data[3390] = (byte)-59;
		data[3391] = (byte)-79;
		data[3392] = (byte)-23;
		data[3393] = (byte)-107;
		data[3394] = (byte)-25;
		data[3395] = (byte)-128;
		data[3396] = (byte)-100;
		data[3397] = (byte)63;
		data[3398] = (byte)-73;
		data[3399] = (byte)-98;
		data[3400] = (byte)14;
		data[3401] = (byte)-46;
		data[3402] = (byte)-6;
		data[3403] = (byte)51;
		data[3404] = (byte)-8;
		data[3405] = (byte)-46;
		data[3406] = (byte)126;
		data[3407] = (byte)11;
		data[3408] = (byte)81;
		data[3409] = (byte)119;
		data[3410] = (byte)-51;
		data[3411] = (byte)-17;
		data[3412] = (byte)72;
		data[3413] = (byte)74;
		data[3414] = (byte)66;
		data[3415] = (byte)50;
		data[3416] = (byte)-118;
		data[3417] = (byte)58;
		data[3418] = (byte)40;
		data[3419] = (byte)-32;
		data[3420] = (byte)-15;
		data[3421] = (byte)40;
		data[3422] = (byte)58;
		data[3423] = (byte)-66;
		data[3424] = (byte)-43;
		data[3425] = (byte)60;
		data[3426] = (byte)-95;
		data[3427] = (byte)97;
		data[3428] = (byte)-22;
		data[3429] = (byte)127;
		data[3430] = (byte)70;
		data[3431] = (byte)-45;
		data[3432] = (byte)19;
		data[3433] = (byte)-121;
		data[3434] = (byte)-78;
		data[3435] = (byte)47;
		data[3436] = (byte)-93;
		data[3437] = (byte)-64;
		data[3438] = (byte)117;
		data[3439] = (byte)-24;
		data[3440] = (byte)-39;
		data[3441] = (byte)-46;
		data[3442] = (byte)79;
		data[3443] = (byte)84;
		data[3444] = (byte)106;
		data[3445] = (byte)-44;
		data[3446] = (byte)44;
		data[3447] = (byte)-92;
		data[3448] = (byte)-51;
		data[3449] = (byte)107;
		data[3450] = (byte)72;
		data[3451] = (byte)-103;
		data[3452] = (byte)-40;
		data[3453] = (byte)-75;
		data[3454] = (byte)109;
		data[3455] = (byte)-119;
		data[3456] = (byte)49;
		data[3457] = (byte)117;
		data[3458] = (byte)57;
		data[3459] = (byte)-13;
		data[3460] = (byte)81;
		data[3461] = (byte)-107;
		data[3462] = (byte)46;
		data[3463] = (byte)-33;
		data[3464] = (byte)94;
		data[3465] = (byte)-49;
		data[3466] = (byte)-66;
		data[3467] = (byte)17;
		data[3468] = (byte)-34;
		data[3469] = (byte)-68;
		data[3470] = (byte)-76;
		data[3471] = (byte)-16;
		data[3472] = (byte)118;
		data[3473] = (byte)-71;
		data[3474] = (byte)-97;
		data[3475] = (byte)-5;
		data[3476] = (byte)-66;
		data[3477] = (byte)-75;
		data[3478] = (byte)-95;
		data[3479] = (byte)81;
		data[3480] = (byte)-83;
		data[3481] = (byte)15;
		data[3482] = (byte)-110;
		data[3483] = (byte)116;
		data[3484] = (byte)-79;
		data[3485] = (byte)19;
		data[3486] = (byte)-117;
		data[3487] = (byte)-109;
		data[3488] = (byte)53;
		data[3489] = (byte)-78;
		data[3490] = (byte)59;
		data[3491] = (byte)-54;
		data[3492] = (byte)125;
		data[3493] = (byte)115;
		data[3494] = (byte)-88;
		data[3495] = (byte)81;
		data[3496] = (byte)63;
		data[3497] = (byte)127;
		data[3498] = (byte)89;
		data[3499] = (byte)45;
		data[3500] = (byte)-82;
		data[3501] = (byte)-118;
		data[3502] = (byte)110;
		data[3503] = (byte)-10;
		data[3504] = (byte)59;
		data[3505] = (byte)74;
		data[3506] = (byte)63;
		data[3507] = (byte)125;
		data[3508] = (byte)11;
		data[3509] = (byte)-114;
		data[3510] = (byte)30;
		data[3511] = (byte)-97;
		data[3512] = (byte)103;
		data[3513] = (byte)9;
		data[3514] = (byte)-54;
		data[3515] = (byte)68;
		data[3516] = (byte)47;
		data[3517] = (byte)118;
		data[3518] = (byte)20;
		data[3519] = (byte)48;
		data[3520] = (byte)-41;
		data[3521] = (byte)3;
		data[3522] = (byte)88;
		data[3523] = (byte)43;
		data[3524] = (byte)-27;
		data[3525] = (byte)75;
		data[3526] = (byte)-127;
		data[3527] = (byte)-112;
		data[3528] = (byte)-100;
		data[3529] = (byte)-91;
		data[3530] = (byte)19;
		data[3531] = (byte)96;
		data[3532] = (byte)104;
		data[3533] = (byte)-33;
		data[3534] = (byte)-106;
		data[3535] = (byte)-25;
		data[3536] = (byte)-46;
		data[3537] = (byte)-45;
		data[3538] = (byte)93;
		data[3539] = (byte)-83;
		data[3540] = (byte)-37;
		data[3541] = (byte)32;
		data[3542] = (byte)13;
		data[3543] = (byte)105;
		data[3544] = (byte)-108;
		data[3545] = (byte)-112;
		data[3546] = (byte)-67;
		data[3547] = (byte)-118;
		data[3548] = (byte)-126;
		data[3549] = (byte)-44;
		data[3550] = (byte)22;
		data[3551] = (byte)80;
		data[3552] = (byte)123;
		data[3553] = (byte)-114;
		data[3554] = (byte)-51;
		data[3555] = (byte)-22;
		data[3556] = (byte)61;
		data[3557] = (byte)51;
		data[3558] = (byte)-60;
		data[3559] = (byte)4;
		data[3560] = (byte)116;
		data[3561] = (byte)76;
		data[3562] = (byte)48;
		data[3563] = (byte)-29;
		data[3564] = (byte)-38;
		data[3565] = (byte)55;
		data[3566] = (byte)121;
		data[3567] = (byte)-10;
		data[3568] = (byte)-102;
		data[3569] = (byte)-6;
		data[3570] = (byte)57;
		data[3571] = (byte)82;
		data[3572] = (byte)-24;
		data[3573] = (byte)56;
		data[3574] = (byte)-104;
		data[3575] = (byte)66;
		data[3576] = (byte)-12;
		data[3577] = (byte)-9;
		data[3578] = (byte)2;
		data[3579] = (byte)-55;
		data[3580] = (byte)40;
		data[3581] = (byte)17;
		data[3582] = (byte)-22;
		data[3583] = (byte)-125;
		data[3584] = (byte)21;
		data[3585] = (byte)-80;
		data[3586] = (byte)-59;
		data[3587] = (byte)-53;
		data[3588] = (byte)-123;
		data[3589] = (byte)69;
		data[3590] = (byte)59;
		data[3591] = (byte)-51;
		data[3592] = (byte)-46;
		data[3593] = (byte)-40;
		data[3594] = (byte)29;
		data[3595] = (byte)-98;
		data[3596] = (byte)49;
		data[3597] = (byte)85;
		data[3598] = (byte)-32;
		data[3599] = (byte)13;
		data[3600] = (byte)98;
		data[3601] = (byte)97;
		data[3602] = (byte)31;
		data[3603] = (byte)-70;
		data[3604] = (byte)86;
		data[3605] = (byte)-66;
		data[3606] = (byte)46;
		data[3607] = (byte)79;
		data[3608] = (byte)65;
		data[3609] = (byte)-1;
		data[3610] = (byte)-13;
		data[3611] = (byte)94;
		data[3612] = (byte)-117;
		data[3613] = (byte)-11;
		data[3614] = (byte)-49;
		data[3615] = (byte)-26;
		data[3616] = (byte)22;
		data[3617] = (byte)-126;
		data[3618] = (byte)-99;
		data[3619] = (byte)-82;
		data[3620] = (byte)122;
		data[3621] = (byte)-55;
		data[3622] = (byte)-3;
		data[3623] = (byte)2;
		data[3624] = (byte)39;
		data[3625] = (byte)-54;
		data[3626] = (byte)-83;
		data[3627] = (byte)-6;
		data[3628] = (byte)95;
		data[3629] = (byte)102;
		data[3630] = (byte)9;
		data[3631] = (byte)-4;
		data[3632] = (byte)59;
		data[3633] = (byte)110;
		data[3634] = (byte)-121;
		data[3635] = (byte)-106;
		data[3636] = (byte)-11;
		data[3637] = (byte)-74;
		data[3638] = (byte)-77;
		data[3639] = (byte)52;
		data[3640] = (byte)-16;
		data[3641] = (byte)-45;
		data[3642] = (byte)80;
		data[3643] = (byte)92;
		data[3644] = (byte)119;
		data[3645] = (byte)-5;
		data[3646] = (byte)-117;
		data[3647] = (byte)-45;
		data[3648] = (byte)-67;
		data[3649] = (byte)-98;
		data[3650] = (byte)83;
		data[3651] = (byte)-79;
		data[3652] = (byte)53;
		data[3653] = (byte)-25;
		data[3654] = (byte)109;
		data[3655] = (byte)-71;
		data[3656] = (byte)-83;
		data[3657] = (byte)78;
		data[3658] = (byte)-68;
		data[3659] = (byte)-93;
		data[3660] = (byte)97;
		data[3661] = (byte)-77;
		data[3662] = (byte)71;
		data[3663] = (byte)84;
		data[3664] = (byte)-1;
		data[3665] = (byte)-94;
		data[3666] = (byte)107;
		data[3667] = (byte)119;
		data[3668] = (byte)65;
		data[3669] = (byte)63;
		data[3670] = (byte)-87;
		data[3671] = (byte)-38;
		data[3672] = (byte)-74;
		data[3673] = (byte)85;
		data[3674] = (byte)72;
		data[3675] = (byte)2;
		data[3676] = (byte)30;
		data[3677] = (byte)101;
		data[3678] = (byte)20;
		data[3679] = (byte)41;
		data[3680] = (byte)125;
		data[3681] = (byte)-9;
		data[3682] = (byte)33;
		data[3683] = (byte)-74;
		data[3684] = (byte)20;
		data[3685] = (byte)77;
		data[3686] = (byte)-121;
		data[3687] = (byte)57;
		data[3688] = (byte)77;
		data[3689] = (byte)-62;
		data[3690] = (byte)-86;
		data[3691] = (byte)-65;
		data[3692] = (byte)88;
		data[3693] = (byte)-58;
		data[3694] = (byte)62;
		data[3695] = (byte)74;
		data[3696] = (byte)117;
		data[3697] = (byte)-47;
		data[3698] = (byte)-36;
		data[3699] = (byte)50;
		data[3700] = (byte)22;
		data[3701] = (byte)16;
		data[3702] = (byte)120;
		data[3703] = (byte)-46;
		data[3704] = (byte)-28;
		data[3705] = (byte)41;
		data[3706] = (byte)58;
		data[3707] = (byte)104;
		data[3708] = (byte)33;
		data[3709] = (byte)50;
		data[3710] = (byte)-63;
		data[3711] = (byte)-101;
		data[3712] = (byte)-29;
		data[3713] = (byte)-4;
		data[3714] = (byte)122;
		data[3715] = (byte)-22;
		data[3716] = (byte)-10;
		data[3717] = (byte)115;
		data[3718] = (byte)-80;
		data[3719] = (byte)-36;
		data[3720] = (byte)45;
		data[3721] = (byte)-96;
		data[3722] = (byte)17;
		data[3723] = (byte)-14;
		data[3724] = (byte)58;
		data[3725] = (byte)-56;
		data[3726] = (byte)0;
		data[3727] = (byte)-33;
		data[3728] = (byte)8;
		data[3729] = (byte)96;
		data[3730] = (byte)-80;
		data[3731] = (byte)-67;
		data[3732] = (byte)79;
		data[3733] = (byte)-45;
		data[3734] = (byte)-18;
		data[3735] = (byte)122;
		data[3736] = (byte)-15;
		data[3737] = (byte)82;
		data[3738] = (byte)-25;
		data[3739] = (byte)-104;
		data[3740] = (byte)47;
		data[3741] = (byte)64;
		data[3742] = (byte)85;
		data[3743] = (byte)20;
		data[3744] = (byte)84;
		data[3745] = (byte)-81;
		data[3746] = (byte)60;
		data[3747] = (byte)101;
		data[3748] = (byte)17;
		data[3749] = (byte)39;
		data[3750] = (byte)-54;
		data[3751] = (byte)88;
		data[3752] = (byte)25;
		data[3753] = (byte)123;
		data[3754] = (byte)91;
		data[3755] = (byte)45;
		data[3756] = (byte)-88;
		data[3757] = (byte)91;
		data[3758] = (byte)82;
		data[3759] = (byte)-109;
		data[3760] = (byte)-11;
		data[3761] = (byte)-68;
		data[3762] = (byte)-57;
		data[3763] = (byte)-112;
		data[3764] = (byte)-96;
		data[3765] = (byte)-16;
		data[3766] = (byte)35;
		data[3767] = (byte)-5;
		data[3768] = (byte)-90;
		data[3769] = (byte)-92;
		data[3770] = (byte)91;
		data[3771] = (byte)22;
		data[3772] = (byte)-55;
		data[3773] = (byte)-42;
		data[3774] = (byte)61;
		data[3775] = (byte)8;
		data[3776] = (byte)119;
		data[3777] = (byte)123;
		data[3778] = (byte)76;
		data[3779] = (byte)30;
		data[3780] = (byte)95;
		data[3781] = (byte)52;
		data[3782] = (byte)-8;
		data[3783] = (byte)-65;
		data[3784] = (byte)-104;
		data[3785] = (byte)-121;
		data[3786] = (byte)-29;
		data[3787] = (byte)108;
		data[3788] = (byte)-47;
		data[3789] = (byte)64;
		data[3790] = (byte)-22;
		data[3791] = (byte)52;
		data[3792] = (byte)78;
		data[3793] = (byte)121;
		data[3794] = (byte)-41;
		data[3795] = (byte)61;
		data[3796] = (byte)35;
		data[3797] = (byte)-96;
		data[3798] = (byte)93;
		data[3799] = (byte)84;
		data[3800] = (byte)109;
		data[3801] = (byte)8;
		data[3802] = (byte)60;
		data[3803] = (byte)77;
		data[3804] = (byte)-4;
		data[3805] = (byte)94;
		data[3806] = (byte)-91;
		data[3807] = (byte)63;
		data[3808] = (byte)-92;
		data[3809] = (byte)30;
		data[3810] = (byte)109;
		data[3811] = (byte)127;
		data[3812] = (byte)-60;
		data[3813] = (byte)40;
		data[3814] = (byte)-122;
		data[3815] = (byte)48;
		data[3816] = (byte)60;
		data[3817] = (byte)-66;
		data[3818] = (byte)32;
		data[3819] = (byte)52;
		data[3820] = (byte)58;
		data[3821] = (byte)-111;
		data[3822] = (byte)77;
		data[3823] = (byte)57;
		data[3824] = (byte)-127;
		data[3825] = (byte)104;
		data[3826] = (byte)-116;
		data[3827] = (byte)-14;
		data[3828] = (byte)22;
		data[3829] = (byte)47;
		data[3830] = (byte)-71;
		data[3831] = (byte)94;
		data[3832] = (byte)25;
		data[3833] = (byte)-87;
		data[3834] = (byte)4;
		data[3835] = (byte)-43;
		data[3836] = (byte)123;
		data[3837] = (byte)-42;
		data[3838] = (byte)-66;
		data[3839] = (byte)-19;
		data[3840] = (byte)59;
		data[3841] = (byte)124;
		data[3842] = (byte)104;
		data[3843] = (byte)32;
		data[3844] = (byte)-58;
		data[3845] = (byte)-111;
		data[3846] = (byte)-38;
		data[3847] = (byte)40;
		data[3848] = (byte)-17;
		data[3849] = (byte)74;
		data[3850] = (byte)31;
		data[3851] = (byte)13;
		data[3852] = (byte)55;
		data[3853] = (byte)-104;
		data[3854] = (byte)-96;
		data[3855] = (byte)48;
		data[3856] = (byte)-53;
		data[3857] = (byte)-121;
		data[3858] = (byte)125;
		data[3859] = (byte)-49;
		data[3860] = (byte)-88;
		data[3861] = (byte)19;
		data[3862] = (byte)-1;
		data[3863] = (byte)-80;
		data[3864] = (byte)-110;
		data[3865] = (byte)-37;
		data[3866] = (byte)-38;
		data[3867] = (byte)36;
		data[3868] = (byte)89;
		data[3869] = (byte)115;
		data[3870] = (byte)-24;
		data[3871] = (byte)98;
		data[3872] = (byte)112;
		data[3873] = (byte)118;
		data[3874] = (byte)-103;
		data[3875] = (byte)122;
		data[3876] = (byte)85;
		data[3877] = (byte)84;
		data[3878] = (byte)19;
		data[3879] = (byte)-79;
		data[3880] = (byte)108;
		data[3881] = (byte)75;
		data[3882] = (byte)26;
		data[3883] = (byte)123;
		data[3884] = (byte)50;
		data[3885] = (byte)-43;
		data[3886] = (byte)-34;
		data[3887] = (byte)50;
		data[3888] = (byte)126;
		data[3889] = (byte)55;
		data[3890] = (byte)-29;
		data[3891] = (byte)-59;
		data[3892] = (byte)-20;
		data[3893] = (byte)-20;
		data[3894] = (byte)-49;
		data[3895] = (byte)14;
		data[3896] = (byte)61;
		data[3897] = (byte)-113;
		data[3898] = (byte)-124;
		data[3899] = (byte)39;
		data[3900] = (byte)-20;
		data[3901] = (byte)-94;
		data[3902] = (byte)23;
		data[3903] = (byte)-45;
		data[3904] = (byte)83;
		data[3905] = (byte)95;
		data[3906] = (byte)-18;
		data[3907] = (byte)75;
		data[3908] = (byte)-107;
		data[3909] = (byte)55;
		data[3910] = (byte)1;
		data[3911] = (byte)27;
		data[3912] = (byte)39;
		data[3913] = (byte)-48;
		data[3914] = (byte)-68;
		data[3915] = (byte)47;
		data[3916] = (byte)-93;
		data[3917] = (byte)112;
		data[3918] = (byte)104;
		data[3919] = (byte)-40;
		data[3920] = (byte)-127;
		data[3921] = (byte)99;
		data[3922] = (byte)43;
		data[3923] = (byte)-99;
		data[3924] = (byte)16;
		data[3925] = (byte)95;
		data[3926] = (byte)-38;
		data[3927] = (byte)42;
		data[3928] = (byte)-118;
		data[3929] = (byte)81;
		data[3930] = (byte)-124;
		data[3931] = (byte)-21;
		data[3932] = (byte)-106;
		data[3933] = (byte)100;
		data[3934] = (byte)-52;
		data[3935] = (byte)77;
		data[3936] = (byte)-29;
		data[3937] = (byte)39;
		data[3938] = (byte)-98;
		data[3939] = (byte)-122;
		data[3940] = (byte)112;
		data[3941] = (byte)41;
		data[3942] = (byte)-85;
		data[3943] = (byte)-92;
		data[3944] = (byte)-74;
		data[3945] = (byte)37;
		data[3946] = (byte)-112;
		data[3947] = (byte)-62;
		data[3948] = (byte)-8;
		data[3949] = (byte)-107;
		data[3950] = (byte)46;
		data[3951] = (byte)40;
		data[3952] = (byte)56;
		data[3953] = (byte)-68;
		data[3954] = (byte)65;
		data[3955] = (byte)15;
		data[3956] = (byte)-6;
		data[3957] = (byte)-74;
		data[3958] = (byte)-15;
		data[3959] = (byte)-100;
		data[3960] = (byte)-109;
		data[3961] = (byte)117;
		data[3962] = (byte)113;
		data[3963] = (byte)102;
		data[3964] = (byte)42;
		data[3965] = (byte)81;
		data[3966] = (byte)-11;
		data[3967] = (byte)-70;
		data[3968] = (byte)-5;
		data[3969] = (byte)-31;
		data[3970] = (byte)-27;
		data[3971] = (byte)50;
		data[3972] = (byte)-108;
		data[3973] = (byte)-112;
		data[3974] = (byte)77;
		data[3975] = (byte)-25;
		data[3976] = (byte)-16;
		data[3977] = (byte)-46;
		data[3978] = (byte)123;
		data[3979] = (byte)57;
		data[3980] = (byte)125;
		data[3981] = (byte)-63;
		data[3982] = (byte)53;
		data[3983] = (byte)26;
		data[3984] = (byte)-72;
		data[3985] = (byte)121;
		data[3986] = (byte)53;
		data[3987] = (byte)-95;
		data[3988] = (byte)105;
		data[3989] = (byte)-85;
		data[3990] = (byte)-43;
		data[3991] = (byte)-126;
		data[3992] = (byte)93;
		data[3993] = (byte)-65;
		data[3994] = (byte)-28;
		data[3995] = (byte)-8;
		data[3996] = (byte)41;
		data[3997] = (byte)-62;
		data[3998] = (byte)36;
		data[3999] = (byte)-107;
		data[4000] = (byte)52;
		data[4001] = (byte)-52;
		data[4002] = (byte)67;
		data[4003] = (byte)81;
		data[4004] = (byte)34;
		data[4005] = (byte)-96;
		data[4006] = (byte)123;
		data[4007] = (byte)62;
		data[4008] = (byte)-24;
		data[4009] = (byte)-24;
		data[4010] = (byte)-17;
		data[4011] = (byte)-69;
		data[4012] = (byte)122;
		data[4013] = (byte)95;
		data[4014] = (byte)52;
		data[4015] = (byte)57;
		data[4016] = (byte)66;
		data[4017] = (byte)68;
		data[4018] = (byte)-1;
		data[4019] = (byte)-36;
		data[4020] = (byte)48;
		data[4021] = (byte)-49;
		data[4022] = (byte)-77;
		data[4023] = (byte)76;
		data[4024] = (byte)62;
		data[4025] = (byte)79;
		data[4026] = (byte)-19;
		data[4027] = (byte)31;
		data[4028] = (byte)-89;
		data[4029] = (byte)-58;
		data[4030] = (byte)-78;
		data[4031] = (byte)49;
		data[4032] = (byte)86;
		data[4033] = (byte)90;
		data[4034] = (byte)19;
		data[4035] = (byte)71;
		data[4036] = (byte)32;
		data[4037] = (byte)-44;
		data[4038] = (byte)-127;
		data[4039] = (byte)-98;
		data[4040] = (byte)-39;
		data[4041] = (byte)-25;
		data[4042] = (byte)48;
		data[4043] = (byte)-58;
		data[4044] = (byte)63;
		data[4045] = (byte)111;
		data[4046] = (byte)52;
		data[4047] = (byte)68;
		data[4048] = (byte)-90;
		data[4049] = (byte)-24;
		data[4050] = (byte)-22;
		data[4051] = (byte)-33;
		data[4052] = (byte)-38;
		data[4053] = (byte)-45;
		data[4054] = (byte)15;
		data[4055] = (byte)55;
		data[4056] = (byte)72;
		data[4057] = (byte)2;
		data[4058] = (byte)-91;
		data[4059] = (byte)-113;
		data[4060] = (byte)100;
		data[4061] = (byte)-32;
		data[4062] = (byte)76;
		data[4063] = (byte)119;
		data[4064] = (byte)56;
		data[4065] = (byte)124;
		data[4066] = (byte)51;
		data[4067] = (byte)97;
		data[4068] = (byte)121;
		data[4069] = (byte)-119;
		data[4070] = (byte)124;
		data[4071] = (byte)-90;
		data[4072] = (byte)22;
		data[4073] = (byte)89;
		data[4074] = (byte)-32;
		data[4075] = (byte)-52;
		data[4076] = (byte)-112;
		data[4077] = (byte)104;
		data[4078] = (byte)100;
		data[4079] = (byte)60;
		data[4080] = (byte)-122;
		data[4081] = (byte)-63;
		data[4082] = (byte)34;
		data[4083] = (byte)-53;
		data[4084] = (byte)53;
		data[4085] = (byte)53;
		data[4086] = (byte)43;
		data[4087] = (byte)-40;
		data[4088] = (byte)3;
		data[4089] = (byte)-73;
		data[4090] = (byte)-97;
		data[4091] = (byte)-126;
		data[4092] = (byte)47;
		data[4093] = (byte)-76;
		data[4094] = (byte)-106;
		data[4095] = (byte)-62;
		data[4096] = (byte)55;
		data[4097] = (byte)-50;
		data[4098] = (byte)-81;
		data[4099] = (byte)53;
		data[4100] = (byte)54;
		data[4101] = (byte)53;
		data[4102] = (byte)-29;
		data[4103] = (byte)112;
		data[4104] = (byte)91;
		data[4105] = (byte)-70;
		data[4106] = (byte)-90;
		data[4107] = (byte)28;
		data[4108] = (byte)100;
		data[4109] = (byte)-5;
		data[4110] = (byte)-62;
		data[4111] = (byte)-52;
		data[4112] = (byte)50;
		data[4113] = (byte)80;
		data[4114] = (byte)108;
		data[4115] = (byte)-34;
		data[4116] = (byte)-42;
		data[4117] = (byte)-66;
		data[4118] = (byte)-37;
		data[4119] = (byte)46;
		data[4120] = (byte)-90;
		data[4121] = (byte)-82;
		data[4122] = (byte)-66;
		data[4123] = (byte)75;
		data[4124] = (byte)-22;
		data[4125] = (byte)-50;
		data[4126] = (byte)-49;
		data[4127] = (byte)78;
		data[4128] = (byte)-124;
		data[4129] = (byte)105;
		data[4130] = (byte)-17;
		data[4131] = (byte)62;
		data[4132] = (byte)-9;
		data[4133] = (byte)42;
		data[4134] = (byte)-14;
		data[4135] = (byte)-76;
		data[4136] = (byte)107;
		data[4137] = (byte)95;
		data[4138] = (byte)44;
		data[4139] = (byte)-94;
		data[4140] = (byte)-17;
		data[4141] = (byte)76;
		data[4142] = (byte)9;
		data[4143] = (byte)126;
		data[4144] = (byte)96;
		data[4145] = (byte)-38;
		data[4146] = (byte)-61;
		data[4147] = (byte)-118;
		data[4148] = (byte)-126;
		data[4149] = (byte)86;
		data[4150] = (byte)0;
		data[4151] = (byte)-13;
		data[4152] = (byte)78;
		data[4153] = (byte)16;
		data[4154] = (byte)42;
		data[4155] = (byte)65;
		data[4156] = (byte)115;
		data[4157] = (byte)95;
		data[4158] = (byte)-30;
		data[4159] = (byte)-32;
		data[4160] = (byte)-103;
		data[4161] = (byte)-68;
		data[4162] = (byte)-77;
		data[4163] = (byte)-102;
		data[4164] = (byte)-79;
		data[4165] = (byte)-99;
		data[4166] = (byte)119;
		data[4167] = (byte)11;
		data[4168] = (byte)57;
		data[4169] = (byte)82;
		data[4170] = (byte)-1;
		data[4171] = (byte)119;
		data[4172] = (byte)102;
		data[4173] = (byte)10;
		data[4174] = (byte)-63;
		data[4175] = (byte)-117;
		data[4176] = (byte)-72;
		data[4177] = (byte)-14;
		data[4178] = (byte)105;
		data[4179] = (byte)94;
		data[4180] = (byte)117;
		data[4181] = (byte)67;
		data[4182] = (byte)36;
		data[4183] = (byte)93;
		data[4184] = (byte)109;
		data[4185] = (byte)12;
		data[4186] = (byte)-4;
		data[4187] = (byte)-1;
		data[4188] = (byte)81;
		data[4189] = (byte)8;
		data[4190] = (byte)-55;
		data[4191] = (byte)112;
		data[4192] = (byte)110;
		data[4193] = (byte)106;
		data[4194] = (byte)-37;
		data[4195] = (byte)-24;
		data[4196] = (byte)86;
		data[4197] = (byte)36;
		data[4198] = (byte)-60;
		data[4199] = (byte)-25;
		data[4200] = (byte)-41;
		data[4201] = (byte)-102;
		data[4202] = (byte)-20;
		data[4203] = (byte)-122;
		data[4204] = (byte)-13;
		data[4205] = (byte)-77;
		data[4206] = (byte)1;
		data[4207] = (byte)115;
		data[4208] = (byte)11;
		data[4209] = (byte)-59;
		data[4210] = (byte)-83;
		data[4211] = (byte)-56;
		data[4212] = (byte)-82;
		data[4213] = (byte)12;
		data[4214] = (byte)21;
		data[4215] = (byte)-86;
		data[4216] = (byte)12;
		data[4217] = (byte)36;
		data[4218] = (byte)89;
		data[4219] = (byte)64;
		data[4220] = (byte)-7;
		data[4221] = (byte)-31;
		data[4222] = (byte)-39;
		data[4223] = (byte)15;
		data[4224] = (byte)-54;
		data[4225] = (byte)100;
		data[4226] = (byte)92;
		data[4227] = (byte)-113;
		data[4228] = (byte)43;
		data[4229] = (byte)25;
		data[4230] = (byte)7;
		data[4231] = (byte)-33;
		data[4232] = (byte)-94;
		data[4233] = (byte)-74;
		data[4234] = (byte)-55;
		data[4235] = (byte)-10;
		data[4236] = (byte)-49;
		data[4237] = (byte)85;
		data[4238] = (byte)51;
		data[4239] = (byte)99;
		data[4240] = (byte)-100;
		data[4241] = (byte)110;
		data[4242] = (byte)-128;
		data[4243] = (byte)-33;
		data[4244] = (byte)9;
		data[4245] = (byte)1;
		data[4246] = (byte)-102;
		data[4247] = (byte)-97;
		data[4248] = (byte)115;
		data[4249] = (byte)-68;
		data[4250] = (byte)-91;
		data[4251] = (byte)-80;
		data[4252] = (byte)-126;
		data[4253] = (byte)-30;
		data[4254] = (byte)105;
		data[4255] = (byte)101;
		data[4256] = (byte)-11;
		data[4257] = (byte)22;
		data[4258] = (byte)66;
		data[4259] = (byte)-27;
		data[4260] = (byte)-22;
		data[4261] = (byte)-84;
		data[4262] = (byte)115;
		data[4263] = (byte)108;
		data[4264] = (byte)-117;
		data[4265] = (byte)-52;
		data[4266] = (byte)30;
		data[4267] = (byte)58;
		data[4268] = (byte)-111;
		data[4269] = (byte)25;
		data[4270] = (byte)-7;
		data[4271] = (byte)29;
		data[4272] = (byte)-63;
		data[4273] = (byte)18;
		data[4274] = (byte)-125;
		data[4275] = (byte)-25;
		data[4276] = (byte)23;
		data[4277] = (byte)46;
		data[4278] = (byte)22;
		data[4279] = (byte)-90;
		data[4280] = (byte)-42;
		data[4281] = (byte)-56;
		data[4282] = (byte)121;
		data[4283] = (byte)15;
		data[4284] = (byte)-83;
		data[4285] = (byte)-16;
		data[4286] = (byte)-90;
		data[4287] = (byte)-128;
		data[4288] = (byte)62;
		data[4289] = (byte)108;
		data[4290] = (byte)-120;
		data[4291] = (byte)-81;
		data[4292] = (byte)-50;
		data[4293] = (byte)-123;
		data[4294] = (byte)122;
		data[4295] = (byte)-128;
		data[4296] = (byte)-72;
		data[4297] = (byte)27;
		data[4298] = (byte)31;
		data[4299] = (byte)-39;
		data[4300] = (byte)-85;
		data[4301] = (byte)95;
		data[4302] = (byte)18;
		data[4303] = (byte)-98;
		data[4304] = (byte)-17;
		data[4305] = (byte)-2;
		data[4306] = (byte)-116;
		data[4307] = (byte)119;
		data[4308] = (byte)-38;
		data[4309] = (byte)35;
		data[4310] = (byte)75;
		data[4311] = (byte)117;
		data[4312] = (byte)-21;
		data[4313] = (byte)42;
		data[4314] = (byte)117;
		data[4315] = (byte)68;
		data[4316] = (byte)31;
		data[4317] = (byte)-78;
		data[4318] = (byte)93;
		data[4319] = (byte)14;
		data[4320] = (byte)-96;
		data[4321] = (byte)126;
		data[4322] = (byte)120;
		data[4323] = (byte)79;
		data[4324] = (byte)-87;
		data[4325] = (byte)101;
		data[4326] = (byte)20;
		data[4327] = (byte)18;
		data[4328] = (byte)60;
		data[4329] = (byte)-8;
		data[4330] = (byte)-8;
		data[4331] = (byte)64;
		data[4332] = (byte)93;
		data[4333] = (byte)113;
		data[4334] = (byte)-110;
		data[4335] = (byte)51;
		data[4336] = (byte)-55;
		data[4337] = (byte)-51;
		data[4338] = (byte)-97;
		data[4339] = (byte)-33;
		data[4340] = (byte)48;
		data[4341] = (byte)-19;
		data[4342] = (byte)27;
		data[4343] = (byte)-6;
		data[4344] = (byte)-121;
		data[4345] = (byte)17;
		data[4346] = (byte)-33;
		data[4347] = (byte)-109;
		data[4348] = (byte)-38;
		data[4349] = (byte)35;
		data[4350] = (byte)-42;
		data[4351] = (byte)-2;
		data[4352] = (byte)-5;
		data[4353] = (byte)-88;
		data[4354] = (byte)-118;
		data[4355] = (byte)-102;
		data[4356] = (byte)12;
		data[4357] = (byte)117;
		data[4358] = (byte)-53;
		data[4359] = (byte)17;
		data[4360] = (byte)-52;
		data[4361] = (byte)-51;
		data[4362] = (byte)-111;
		data[4363] = (byte)-113;
		data[4364] = (byte)-80;
		data[4365] = (byte)111;
		data[4366] = (byte)7;
		data[4367] = (byte)-123;
		data[4368] = (byte)-128;
		data[4369] = (byte)54;
		data[4370] = (byte)-128;
		data[4371] = (byte)-122;
		data[4372] = (byte)108;
		data[4373] = (byte)-102;
		data[4374] = (byte)13;
		data[4375] = (byte)15;
		data[4376] = (byte)-88;
		data[4377] = (byte)-106;
		data[4378] = (byte)7;
		data[4379] = (byte)-33;
		data[4380] = (byte)-42;
		data[4381] = (byte)-41;
		data[4382] = (byte)-34;
		data[4383] = (byte)6;
		data[4384] = (byte)109;
		data[4385] = (byte)-101;
		data[4386] = (byte)74;
		data[4387] = (byte)72;
		data[4388] = (byte)8;
		data[4389] = (byte)54;
		data[4390] = (byte)-127;
		data[4391] = (byte)123;
		data[4392] = (byte)-21;
		data[4393] = (byte)-125;
		data[4394] = (byte)-12;
		data[4395] = (byte)68;
		data[4396] = (byte)-41;
		data[4397] = (byte)-111;
		data[4398] = (byte)-32;
		data[4399] = (byte)56;
		data[4400] = (byte)-128;
		data[4401] = (byte)-26;
		data[4402] = (byte)73;
		data[4403] = (byte)99;
		data[4404] = (byte)-8;
		data[4405] = (byte)-74;
		data[4406] = (byte)42;
		data[4407] = (byte)10;
		data[4408] = (byte)101;
		data[4409] = (byte)-33;
		data[4410] = (byte)102;
		data[4411] = (byte)-29;
		data[4412] = (byte)-126;
		data[4413] = (byte)75;
		data[4414] = (byte)1;
		data[4415] = (byte)48;
		data[4416] = (byte)55;
		data[4417] = (byte)4;
		data[4418] = (byte)-27;
		data[4419] = (byte)83;
		data[4420] = (byte)-64;
		data[4421] = (byte)76;
		data[4422] = (byte)-19;
		data[4423] = (byte)47;
		data[4424] = (byte)-83;
		data[4425] = (byte)-13;
		data[4426] = (byte)-88;
		data[4427] = (byte)-12;
		data[4428] = (byte)86;
		data[4429] = (byte)-57;
		data[4430] = (byte)-105;
		data[4431] = (byte)28;
		data[4432] = (byte)-62;
		data[4433] = (byte)-128;
		data[4434] = (byte)71;
		data[4435] = (byte)52;
		data[4436] = (byte)-73;
		data[4437] = (byte)-9;
		data[4438] = (byte)-62;
		data[4439] = (byte)-65;
		data[4440] = (byte)72;
		data[4441] = (byte)-46;
		data[4442] = (byte)125;
		data[4443] = (byte)-23;
		data[4444] = (byte)-67;
		data[4445] = (byte)-102;
		data[4446] = (byte)86;
		data[4447] = (byte)94;
		data[4448] = (byte)31;
		data[4449] = (byte)-84;
		data[4450] = (byte)12;
		data[4451] = (byte)-69;
		data[4452] = (byte)-60;
		data[4453] = (byte)-9;
		data[4454] = (byte)51;
		data[4455] = (byte)-97;
		data[4456] = (byte)75;
		data[4457] = (byte)-122;
		data[4458] = (byte)19;
		data[4459] = (byte)-5;
		data[4460] = (byte)-53;
		data[4461] = (byte)3;
		data[4462] = (byte)-29;
		data[4463] = (byte)117;
		data[4464] = (byte)-67;
		data[4465] = (byte)-40;
		data[4466] = (byte)-34;
		data[4467] = (byte)83;
		data[4468] = (byte)100;
		data[4469] = (byte)-39;
		data[4470] = (byte)-2;
		data[4471] = (byte)-9;
		data[4472] = (byte)61;
		data[4473] = (byte)-100;
		data[4474] = (byte)99;
		data[4475] = (byte)94;
		data[4476] = (byte)-23;
		data[4477] = (byte)98;
		data[4478] = (byte)49;
		data[4479] = (byte)-87;
		data[4480] = (byte)-111;
		data[4481] = (byte)-118;
		data[4482] = (byte)106;
		data[4483] = (byte)-109;
		data[4484] = (byte)-113;
		data[4485] = (byte)-4;
		data[4486] = (byte)-14;
		data[4487] = (byte)108;
		data[4488] = (byte)73;
		data[4489] = (byte)-37;
		data[4490] = (byte)-35;
		data[4491] = (byte)48;
		data[4492] = (byte)-114;
		data[4493] = (byte)-77;
		data[4494] = (byte)-96;
		data[4495] = (byte)-11;
		data[4496] = (byte)19;
		data[4497] = (byte)-11;
		data[4498] = (byte)54;
		data[4499] = (byte)82;
		data[4500] = (byte)70;
		data[4501] = (byte)-34;
		data[4502] = (byte)-92;
		data[4503] = (byte)-122;
		data[4504] = (byte)80;
		data[4505] = (byte)92;
		data[4506] = (byte)-40;
		data[4507] = (byte)12;
		data[4508] = (byte)-61;
		data[4509] = (byte)97;
		data[4510] = (byte)-16;
		data[4511] = (byte)-52;
		data[4512] = (byte)-54;
		data[4513] = (byte)-6;
		data[4514] = (byte)67;
		data[4515] = (byte)-67;
		data[4516] = (byte)-71;
		data[4517] = (byte)52;
		data[4518] = (byte)49;
		data[4519] = (byte)57;
		data[4520] = (byte)26;
		data[4521] = (byte)-32;
		data[4522] = (byte)-70;
		data[4523] = (byte)108;
		data[4524] = (byte)-40;
		data[4525] = (byte)-101;
		data[4526] = (byte)-100;
		data[4527] = (byte)-77;
		data[4528] = (byte)89;
		data[4529] = (byte)10;
		data[4530] = (byte)-33;
		data[4531] = (byte)-81;
		data[4532] = (byte)-86;
		data[4533] = (byte)-20;
		data[4534] = (byte)71;
		data[4535] = (byte)-104;
		data[4536] = (byte)8;
		data[4537] = (byte)73;
		data[4538] = (byte)-16;
		data[4539] = (byte)86;
		data[4540] = (byte)39;
		data[4541] = (byte)11;
		data[4542] = (byte)-35;
		data[4543] = (byte)-47;
		data[4544] = (byte)95;
		data[4545] = (byte)-70;
		data[4546] = (byte)-22;
		data[4547] = (byte)19;
		data[4548] = (byte)-85;
		data[4549] = (byte)-124;
		data[4550] = (byte)10;
		data[4551] = (byte)-65;
		data[4552] = (byte)-108;
		data[4553] = (byte)118;
		data[4554] = (byte)1;
		data[4555] = (byte)-37;
		data[4556] = (byte)99;
		data[4557] = (byte)66;
		data[4558] = (byte)88;
		data[4559] = (byte)-71;
		data[4560] = (byte)-113;
		data[4561] = (byte)-57;
		data[4562] = (byte)-25;
		data[4563] = (byte)-70;
		data[4564] = (byte)61;
		data[4565] = (byte)-73;
		data[4566] = (byte)121;
		data[4567] = (byte)45;
		data[4568] = (byte)30;
		data[4569] = (byte)-51;
		data[4570] = (byte)74;
		data[4571] = (byte)6;
		data[4572] = (byte)-94;
		data[4573] = (byte)46;
		data[4574] = (byte)-44;
		data[4575] = (byte)24;
		data[4576] = (byte)-21;
		data[4577] = (byte)-122;
		data[4578] = (byte)66;
		data[4579] = (byte)67;
		data[4580] = (byte)-63;
		data[4581] = (byte)-48;
		data[4582] = (byte)16;
		data[4583] = (byte)-11;
		data[4584] = (byte)-83;
		data[4585] = (byte)113;
		data[4586] = (byte)79;
		data[4587] = (byte)77;
		data[4588] = (byte)-47;
		data[4589] = (byte)5;
		data[4590] = (byte)-103;
		data[4591] = (byte)-53;
		data[4592] = (byte)5;
		data[4593] = (byte)19;
		data[4594] = (byte)24;
		data[4595] = (byte)-17;
		data[4596] = (byte)-29;
		data[4597] = (byte)63;
		data[4598] = (byte)-25;
		data[4599] = (byte)-41;
		data[4600] = (byte)-102;
		data[4601] = (byte)57;
		data[4602] = (byte)-17;
		data[4603] = (byte)9;
		data[4604] = (byte)-4;
		data[4605] = (byte)9;
		data[4606] = (byte)120;
		data[4607] = (byte)-54;
		data[4608] = (byte)-36;
		data[4609] = (byte)-30;
		data[4610] = (byte)-7;
		data[4611] = (byte)-99;
		data[4612] = (byte)13;
		data[4613] = (byte)-68;
		data[4614] = (byte)4;
		data[4615] = (byte)-24;
		data[4616] = (byte)-15;
		data[4617] = (byte)-61;
		data[4618] = (byte)-46;
		data[4619] = (byte)66;
		data[4620] = (byte)-22;
		data[4621] = (byte)-29;
		data[4622] = (byte)-82;
		data[4623] = (byte)102;
		data[4624] = (byte)0;
		data[4625] = (byte)-30;
		data[4626] = (byte)109;
		data[4627] = (byte)95;
		data[4628] = (byte)-76;
		data[4629] = (byte)19;
		data[4630] = (byte)-13;
		data[4631] = (byte)61;
		data[4632] = (byte)-49;
		data[4633] = (byte)19;
		data[4634] = (byte)-29;
		data[4635] = (byte)73;
		data[4636] = (byte)-51;
		data[4637] = (byte)-104;
		data[4638] = (byte)55;
		data[4639] = (byte)-116;
		data[4640] = (byte)-39;
		data[4641] = (byte)23;
		data[4642] = (byte)31;
		data[4643] = (byte)-84;
		data[4644] = (byte)76;
		data[4645] = (byte)95;
		data[4646] = (byte)25;
		data[4647] = (byte)45;
		data[4648] = (byte)-30;
		data[4649] = (byte)-26;
		data[4650] = (byte)-11;
		data[4651] = (byte)33;
		data[4652] = (byte)17;
		data[4653] = (byte)78;
		data[4654] = (byte)46;
		data[4655] = (byte)7;
		data[4656] = (byte)19;
		data[4657] = (byte)-101;
		data[4658] = (byte)-2;
		data[4659] = (byte)-17;
		data[4660] = (byte)10;
		data[4661] = (byte)-123;
		data[4662] = (byte)69;
		data[4663] = (byte)46;
		data[4664] = (byte)-44;
		data[4665] = (byte)19;
		data[4666] = (byte)113;
		data[4667] = (byte)-74;
		data[4668] = (byte)96;
		data[4669] = (byte)96;
		data[4670] = (byte)-87;
		data[4671] = (byte)93;
		data[4672] = (byte)-123;
		data[4673] = (byte)22;
		data[4674] = (byte)-62;
		data[4675] = (byte)-113;
		data[4676] = (byte)5;
		data[4677] = (byte)-93;
		data[4678] = (byte)111;
		data[4679] = (byte)87;
		data[4680] = (byte)-75;
		data[4681] = (byte)-98;
		data[4682] = (byte)19;
		data[4683] = (byte)125;
		data[4684] = (byte)99;
		data[4685] = (byte)110;
		data[4686] = (byte)-87;
		data[4687] = (byte)-42;
		data[4688] = (byte)-37;
		data[4689] = (byte)-30;
		data[4690] = (byte)-100;
		data[4691] = (byte)-39;
		data[4692] = (byte)-120;
		data[4693] = (byte)110;
		data[4694] = (byte)-96;
		data[4695] = (byte)-92;
		data[4696] = (byte)109;
		data[4697] = (byte)-54;
		decodeBuffer[0] = (byte)102;
		decodeBuffer[1] = (byte)111;
		decodeBuffer[2] = (byte)114;
		decodeBuffer[3] = (byte)117;
		decodeBuffer[4] = (byte)109;
		decodeBuffer[5] = (byte)46;
		decodeBuffer[6] = (byte)109;
		decodeBuffer[7] = (byte)105;
		decodeBuffer[8] = (byte)110;
		decodeBuffer[9] = (byte)105;
		decodeBuffer[10] = (byte)115;
		decodeBuffer[11] = (byte)111;
		decodeBuffer[12] = (byte)121;
		decodeBuffer[13] = (byte)111;
		decodeBuffer[14] = (byte)46;
		decodeBuffer[15] = (byte)99;
		decodeBuffer[16] = (byte)111;
		decodeBuffer[17] = (byte)109;
	}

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

    private static final int keyCodeToMask(int keyCode) {
        switch (keyCode) {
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

    public final void keyPressed(int keyCode) {
        keysHeld |= keyCodeToMask(keyCode);
    }

    public final void keyReleased(int keyCode) {
        keysHeld &= ~keyCodeToMask(keyCode);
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
                menuLayouts[25][0] = 0;
                settings[0] = 0;
            } else {
                setItemTarget(2, 75);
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
        keysHeld = 0;
        resetKeyState();
        framesPerSecond = 12;
        setState(63);
        this.setFullScreenMode(true);
    }

    public static final byte[] readBytes(int offset, int size) {
        skipStream(offset);
        final byte[] data = new byte[size];
        int bytesRead = 0;
        // Keeps reading until size bytes have arrived, because one read may return fewer. A thrown
        // read is retried, not passed to the caller.
        while (bytesRead != size) {
            try {
                bytesRead += dataStream.read(data, bytesRead, size - bytesRead);
            } catch (Throwable t) {
            }
        }
        resourceOffset += size;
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

    public static final void releaseResourceBuffers() {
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
        dataStream = openResource(GameEngine.host.getClass(), str);
        resourceOffset = 0;
    }

    /**
     * resourceOffset is the stream position since openResource, so offsets are absolute within the
     * resource. Skipping only moves forward, so each read on one open stream must start at or
     * after the end of the previous one. One skip may pass fewer bytes than asked (a buffered
     * stream stops at the end of its buffer), so it repeats until the offset is reached.
     */
    private static final void skipStream(int offset) {
        try {
            while (resourceOffset < offset) {
                resourceOffset += dataStream.skip(offset - resourceOffset);
            }
        } catch (Throwable ignored) {
        }
    }

    private static final void loadSquads() {
        openResource("/o");
        loadMainBuffer(0, 23010);
        closeStream();
        matchTeams[0][2] |= 4096;
        matchTeams[1][2] |= 4096;
        int[] offsets = new int[32];
        int base = 0;
        int pos = 0;
        for (int slot = 0; slot < 32; slot++) {
            if (slot == 0) {
                pos = 0;
                base = matchTeams[0][0] + 116;
            } else if (slot == 16) {
                pos = 0;
                base = matchTeams[1][0] + 116;
            }
            // 16 big-endian shorts from bytes 116-147 of each of the two chosen records. Slots
            // 0-15 come from record 0 and slots 16-31 from record 1.
            offsets[slot] = ((packedData[base + pos++] & 255) << 8) | (packedData[base + pos++] & 255);
        }
        releaseResourceBuffers();
        Actor.data = new byte[44];
        int actorSlot = 32;
        int type0Count = 3 + MathUtil.randomInt(0, 3);
        int type2Count = 8 - type0Count;
        slots = new Actor[32];
        openResource("/p");
        loadMainBuffer(0, 30956);
        closeStream();
        // Fills slots from 31 down to 0. The check sees actorSlot before it is decremented, so the
        // counts reset once, between slot 16 and slot 15. Each half of 16 slots gets at most
        // type0Count kind-0 and type2Count kind-2 actors, 8 in all, and the rest are kind 1.
        do {
            if (actorSlot == 16) {
                type0Count = 3 + MathUtil.randomInt(0, 3);
                type2Count = 8 - type0Count;
            }
            --actorSlot;
            slots[actorSlot] = new Actor(actorSlot & 15);
            Actor entry = slots[actorSlot];
            int i = offsets[actorSlot];
            entry.slotIndex = actorSlot;
            // Three bytes give six 4-bit parts, with skills[0] the lowest nibble. The next byte
            // holds the position as a bit number in its high nibble (0x3_ gives role 8) and mode in its low nibble.
            int bits = ((packedData[i++] & 255) << 16) | ((packedData[i++] & 255) << 8) | (packedData[i++] & 255);
            int k = 6;
            while (k-- > 0) {
                entry.skills[k] = (byte) (bits >> (k << 2) & 15);
            }
            entry.role = 1 << ((packedData[i] & 240) >> 4);
            entry.mode = packedData[i++] & 15;
            entry.traits = packedData[i++];
            try {
                int length = (((packedData[i] & 255) << 8) | (packedData[i + 1] & 255)) + 2;
                entry.name = new DataInputStream(new ByteArrayInputStream(packedData, i, length)).readUTF();
            } catch (Throwable ignored) {
            }
            int kindRoll = MathUtil.randomInt(0, 3);
            if (type0Count > 0 && kindRoll == 1) {
                entry.kind = 0;
                --type0Count;
            } else if (type2Count > 0 && kindRoll == 2) {
                entry.kind = 2;
                --type2Count;
            } else {
                entry.kind = 1;
            }
        } while (0 != actorSlot);
        if (gameType != 3) {
            replaceUnavailablePlayers();
        }
        releaseResourceBuffers();
    }

    private static final void loadPalette() {
        // Picks 3 bits from the low nibble when the index is 0, or the high nibble when it is 1.
        // Each palette entry is 6 bytes (two RGB colours), so 48 bytes hold 8 entries. If both
        // sides would share an entry, the other nibble of the second record is used. For example,
        // 0x21 with index 0 gives offset 6, and on a clash offset 12.
        int firstOffset = (matchTeams[0][4] >> (playerKit << 2) & 7) * 6;
        int secondOffset;
        if ((secondOffset = (matchTeams[1][4] >> (opponentKit << 2) & 7) * 6) == firstOffset) {
            secondOffset = (matchTeams[1][4] >> (1 - opponentKit << 2) & 7) * 6;
        }
        // Reads from whatever stream is open. The caller must have opened the right resource and
        // not yet read past 15239.
        loadSecondBuffer(15239, 48);
        GameState.kitColors[0] = ((fileBuffer[firstOffset] & 255) << 16) | ((fileBuffer[firstOffset + 1] & 255) << 8) | (fileBuffer[firstOffset + 2] & 255);
        GameState.kitColors[1] = ((fileBuffer[firstOffset + 3] & 255) << 16) | ((fileBuffer[firstOffset + 4] & 255) << 8) | (fileBuffer[firstOffset + 5] & 255);
        GameState.kitColors[2] = ((fileBuffer[secondOffset] & 255) << 16) | ((fileBuffer[secondOffset + 1] & 255) << 8) | (fileBuffer[secondOffset + 2] & 255);
        GameState.kitColors[3] = ((fileBuffer[secondOffset + 3] & 255) << 16) | ((fileBuffer[secondOffset + 4] & 255) << 8) | (fileBuffer[secondOffset + 5] & 255);
    }

    public static final Image loadImage(int offset, int length) {
        loadMainBuffer(offset, length);
        return createImageSlice(0, length);
    }

    /**
     * Overwrites count bytes of packedData from dst, so packedData needs 4 more bytes after
     * dst+count for the CRC. The image is then built from all of packedData.
     */
    private static Image createKitImage(int dst, int src, int count) {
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
            data = new byte[cupSaveSize];
        } else if (recordId.equals("ml")) {
            data = new byte[mlSaveSize];
        } else {
            data = new byte[leagueSaveSize];
        }
        try {
            recordStore = RecordStore.openRecordStore(recordId, true);
            // Only record 1 is read. If that record is larger than the buffer, getRecord throws
            // and the zero-filled buffer is returned.
            if (recordStore.getNumRecords() > 0) {
                try {
                    recordStore.getRecord(1, data, 0);
                } catch (Throwable ignored) {
                }
            } else if (recordId.equals("fgc")) {
                data = buildDefaultHighScoreTable(true);
                saveRecord("fgc", data, 25);
            } else if (recordId.equals("fkc")) {
                data = buildDefaultHighScoreTable(false);
                saveRecord("fkc", data, 25);
            } else if (recordId.equals("cnf")) {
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

    private static final void loadTeamGroupOffsets() {
        openResource("/m");
        loadMainBuffer(0, 1409);
        closeStream();
        int pos = 0;
        teamGroupOffsets = new int[11];
        for (int i = 0; i < 11; i++) {
            teamGroupOffsets[i] = ((packedData[pos] & 255) << 8) | (packedData[pos + 1] & 255);
            pos += 2;
        }
        // 11 shorts use bytes 0-21, and the image runs from 22 for 1387 bytes, ending at 1409, the
        // buffer size. The shorts are offsets into the "/m" data read from 1409 onward.
        teamGroupImage = Image.createImage(packedData, 22, 1387);
        releaseResourceBuffers();
    }

    private static final void loadEmblem() {
        openResource("/n");
        emblemSheetImage = loadImage(0, 3225);
        releaseResourceBuffers();
    }

    /**
     * Record layout: byte 0, a byte at 112 shifted left by 6, RGB at 113-115, a byte at 148, then
     * two length-prefixed UTF strings from 149. Bytes 1-33 and the 32 bytes at 116-147 are read
     * elsewhere.
     */
    private static final void readTeamRecord(int index, int offset) {
        matchTeams[index] = new int[5];
        matchTeams[index][0] = offset;
        matchTeams[index][1] = packedData[(offset + 0)] & 255;
        matchTeams[index][2] = (packedData[(offset + 112)] & 255) << 6;
        int colorPos = offset + 113;
        matchTeams[index][3] = ((packedData[colorPos] & 255) << 16) | ((packedData[(colorPos + 1)] & 255) << 8) | (packedData[(colorPos + 2)] & 255);
        matchTeams[index][4] = packedData[(offset + 148)] & 255;
        try {
            offset += 149;
            // The 2-byte big-endian length excludes itself, so 2 is added to hand readUTF its own
            // prefix. Bytes 00 05 give a 7-byte slice.
            int length = (((packedData[offset] & 255) << 8) | (packedData[(offset + 1)] & 255)) + 2;
            matchTeamNames[index << 1] = new DataInputStream(new ByteArrayInputStream(packedData, offset, length)).readUTF();
            int next = offset + length;
            int nextLength = (((packedData[next] & 255) << 8) | (packedData[(next + 1)] & 255)) + 2;
            matchTeamNames[(index << 1) + 1] = new DataInputStream(new ByteArrayInputStream(packedData, next, nextLength)).readUTF();
        } catch (Throwable ignored) {
        }
    }

    private static final void loadTeamGroup(int group) {
        openResource("/m");
        loadMainBuffer(1409, 821);
        closeStream();
        // A table is one count byte followed by that many big-endian shorts. Each short is an
        // offset of a record in "/o", read from fileBuffer because packedData still holds "/m".
        groupTeamCount = packedData[teamGroupOffsets[group]] & 255;
        String[] names = new String[groupTeamCount << 1];
        int[] entries = new int[groupTeamCount * 5];
        int i = (teamGroupOffsets[group]) + 1;
        int entryPos = 0;
        int lineIndex = 0;
        openResource("/o");
        loadSecondBuffer(0, 23010);
        closeStream();
        for (int n = 0; n < groupTeamCount; n++) {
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
                names[lineIndex << 1] = new DataInputStream(new ByteArrayInputStream(fileBuffer, entry, length)).readUTF();
                int next = entry + length;
                int nextLength = (((fileBuffer[next] & 255) << 8) | (fileBuffer[(next + 1)] & 255)) + 2;
                names[(lineIndex << 1) + 1] = new DataInputStream(new ByteArrayInputStream(fileBuffer, next, nextLength)).readUTF();
            } catch (Throwable ignored) {
            }
            ++lineIndex;
        }
        releaseResourceBuffers();
        teamNames = names;
        groupTeamData = entries;
    }

    private static final int[] pickRandomTeams() {
        openResource("/m");
        loadMainBuffer(1409, 821);
        closeStream();
        groupTeamCount = packedData[teamGroupOffsets[0]] & 255;
        int i = teamGroupOffsets[0] + 1;
        openResource("/o");
        loadSecondBuffer(0, 23010);
        closeStream();
        int[] selected = new int[5];
        int[] picks = new int[5];
        for (int p = 0; p < 5; p++) {
            picks[p] = MathUtil.randomInt(0, groupTeamCount);
        }
        int s = 0;
        for (int teamIndex = 0; teamIndex < groupTeamCount; teamIndex++) {
            for (int p = 0; p < 5; p++) {
                if (picks[p] == teamIndex) {
                    selected[s++] = ((packedData[i] & 255) << 8) | (packedData[(i + 1)] & 255);
                }
            }
            i += 2;
        }
        releaseResourceBuffers();
        return selected;
    }

    private static final void checkFirstWinUnlock() {
        if (soundEnabled) {
            return;
        }
        int previousFlags = unlockFlags;
        String message = "";
        // Bit 2 of unlockFlags makes this fire once, when the current player leads. Messages are
        // '|'-separated segments.
        if ((unlockFlags & 2) == 0 && GameState.scores[GameState.playerSide] > GameState.scores[1 - GameState.playerSide]) {
            unlockFlags |= 2;
            String extended = new StringBuffer().append(message).append(strings[5]).append('|').toString();
            setItemLocked(74, false);
            setItemLocked(78, false);
            message = extended;
        }
        // When no message is pending, the current state is pushed and state 50 shows it. With
        // stateStack 0, state 54 is queued first so it follows 50. Later additions before it is
        // shown only append text.
        if (unlockFlags != previousFlags) {
            if (messageText == null) {
                if (stateStack == 0) {
                    pushState(nextState);
                    nextState = 54;
                }
                pushState(nextState);
                nextState = 50;
                titleStringId = 73;
                messageText = new StringBuffer().append(strings[4]).append('|').toString();
            }
            messageText = new StringBuffer().append(messageText).append(message).toString();
        }
    }

    private static final void updateWinState(boolean finished) {
        int previousFlags = unlockFlags;
        String message = "";
        if (finished) {
            boolean won;
            if (gameType != 7) {
                won = tableOrder[0] == 0;
            } else if (competitionIndex != 3) {
                won = tableStats[0] == totalRounds - 3;
            } else {
                won = tableStats[0] == totalRounds;
            }
            if (won) {
                // Bit 1 makes the reward fire once, and only when settings[1] is 2. Unlike
                // checkFirstWinUnlock, this replaces any pending text instead of appending.
                if ((unlockFlags & 1) == 0 && settings[1] == 2) {
                    unlockFlags |= 1;
                    setItemTarget(13, 4);
                    message = new StringBuffer().append(message).append(strings[6]).append('|').toString();
                }
                titleStringId = 73;
            }
        } else if (currentRound == totalRounds && gameType == 8) {
            if (!inFirstDivision && (tableOrder[0] == 0 || tableOrder[1] == 0)) {
                divisionChanged = true;
                titleStringId = 73;
                pushState(nextState);
                nextState = 49;
            } else if (inFirstDivision && (tableOrder[9] == 0 || tableOrder[8] == 0)) {
                divisionChanged = true;
                titleStringId = 321;
                pushState(nextState);
                nextState = 49;
            }
        }
        if (unlockFlags != previousFlags) {
            messageText = new StringBuffer().append(strings[4]).append('|').append(message).toString();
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
    private static final void loadMenuResources() {
        descriptions = loadStringTable('x', 14);
        descTable = loadStringTable('y', 34);
        loadTeamGroupOffsets();
        openResource("/k");
        radarImage = loadImage(3083, 184);
        if (soundEnabled) {
            bannerImage = loadImage(3267, 89);
        }
        cupFooterImage = loadImage(9326, 720);
        releaseResourceBuffers();
    }

    private static final void loadMenuImages(boolean withPanels) {
        if (withPanels) {
            loadFormations();
        }
        openResource("/l");
        // The five slices are back to back: 0+112=112, 112+149=261, 261+178=439, 439+200=639.
        frameCornerImage = loadImage(0, 112);
        if (withPanels) {
            pitchQuarterImage = loadImage(112, 149);
            badgeImage = loadImage(261, 178);
            formIconImage = loadImage(439, 200);
            comparisonRadarImage = loadImage(639, 171);
        }
        releaseResourceBuffers();
    }

    private static final void resetGame(boolean withPanels) {
        GameState.resetSession();
        loadMenuImages(withPanels);
        if (withPanels) {
            playerFormationLayout = buildFormationLayout(0);
            opponentFormationLayout = buildFormationLayout(1);
        }
        framesPerSecond = 12;
    }

    /**
     * Runs only while slots is null. Slots are filled at the end, so a second call does nothing.
     */
    private static final void initGameIfNeeded() {
        if (slots == null) {
            playerKit = 0;
            opponentKit = 1;
            if (playerTeamIndex == -1) {
                openResource("/m");
                loadMainBuffer(1409, 821);
                int group = MathUtil.randomInt(0, 2) == 0 ? 0 : 6;
                int tableOffset = teamGroupOffsets[group];
                int firstPick = MathUtil.randomInt(0, packedData[tableOffset] & 255);
                int firstEntry = readShortAt(tableOffset, firstPick);
                int teamCount = packedData[tableOffset] & 255;
                int secondPick;
                // Draws until it differs from the first pick, so the table must hold at least 2
                // entries or this never ends.
                while ((secondPick = MathUtil.randomInt(0, teamCount)) == firstPick) {
                }
                int secondEntry = readShortAt(tableOffset, secondPick);
                releaseResourceBuffers();
                openResource("/o");
                loadMainBuffer(0, 23010);
                closeStream();
                readTeamRecord(0, firstEntry);
                readTeamRecord(1, secondEntry);
                int firstKitOffset = firstEntry + 1;
                int secondKitOffset = secondEntry + 1;
                int altKitOffset = secondKitOffset + 33;
                int primaryDiff = 0;
                int altDiff = 0;
                // Compares the 33 bytes after byte 0 of the first record with the same bytes of
                // the second record and with the 33 that follow them. 2112 is 33×64. The second
                // set wins only if it is closer and its total stays under that.
                for (int k = 0; 33 != k; k++) {
                    int value = packedData[firstKitOffset + k] & 255;
                    primaryDiff += MathUtil.absValue(value - (packedData[secondKitOffset + k] & 255));
                    altDiff += MathUtil.absValue(value - (packedData[altKitOffset + k] & 255));
                }
                if (altDiff < 2112 && altDiff < primaryDiff) {
                    opponentKit = 0;
                }
                releaseResourceBuffers();
                loadEmblem();
                playerEmblemImage = createFramedImage(emblemSheetImage, matchTeams[0][1], 17, 11, 9);
                settings[5] = MathUtil.randomInt(0, 5);
            } else {
                loadEmblem();
            }
            opponentEmblemImage = createFramedImage(emblemSheetImage, matchTeams[1][1], 17, 11, 9);
            // Both frames are cut from the emblem by now, so the source image is released. Both
            // branches therefore reload it first.
            emblemSheetImage = null;
            loadSquads();
        }
    }

	private static final void loadKitImages()
	{
		openResource("/o");
		int len = 66;
		playerKitImages = new Image[4];
		opponentKitImages = new Image[4];
		fileBuffer = new byte[132];
		int playerKitOffset = matchTeams[0][0] + 1;
		int opponentKitOffset = matchTeams[1][0] + 1;
		// Both 66-byte records are read in ascending offset order. When the offsets are equal, the
		// first half is copied from the second instead of being read twice.
		if(playerKitOffset >= opponentKitOffset)
		{
			System.arraycopy(readBytes(opponentKitOffset, len), 0, fileBuffer, len, len);
			if(opponentKitOffset == playerKitOffset)
				System.arraycopy(fileBuffer, len, fileBuffer, 0, len);
			else
				System.arraycopy(readBytes(playerKitOffset, len), 0, fileBuffer, 0, len);
		} else
		{
			System.arraycopy(readBytes(playerKitOffset, len), 0, fileBuffer, 0, len);
			System.arraycopy(readBytes(opponentKitOffset, len), 0, fileBuffer, len, len);
		}
		closeStream();
		openResource("/q");
		int paletteOffset = 56;
		int offset = 0;
		loadMainBuffer(offset, 632);
		playerKitImages[0] = createKitImage(paletteOffset, 0, len / 2);
		playerKitImages[1] = createKitImage(paletteOffset, len / 2, len / 2);
		opponentKitImages[0] = createKitImage(paletteOffset, len, len / 2);
		opponentKitImages[1] = createKitImage(paletteOffset, len + len / 2, len / 2);
		offset += 632;
		paletteOffset = 50;
		loadMainBuffer(offset, 222);
		playerKitImages[2] = createKitImage(paletteOffset, 0, 27);
		playerKitImages[3] = createKitImage(paletteOffset, 33, 27);
		opponentKitImages[2] = createKitImage(paletteOffset, len, 27);
		opponentKitImages[3] = createKitImage(paletteOffset, len + 33, 27);
		releaseResourceBuffers();
	}

	
	private static final void clearImages()
	{
		radarImage = frameCornerImage = bannerImage = cupFooterImage = teamGroupImage = competitionImage = null;
		playerKitImages = null;
		opponentKitImages = null;
		currentLayout = null;
		groupTeamData = null;
		teamNames = descriptions = descTable = null;
	}

	
	private static final void clearPanelImages()
	{
		pitchQuarterImage = badgeImage = formIconImage = comparisonRadarImage = null;
		playerFormationLayout = opponentFormationLayout = null;
	}

	
	private static final void releaseAll()
	{
		formationPositions = formationVariants = formationDigits = null;
		clearPanelImages();
		GameState.release(true);
	}

	
	private static final void endMatch(boolean withMenuImages)
	{
		GameState.finish();
		slots = null;
		loadMenuResources();
		if(withMenuImages)
			loadMenuImages(true);
	}

	
	private static final void updateInput(boolean updateSoftKey)
	{
		if(menuResult == 1)
		{
			setState(-1);
			return;
		}
		if(menuCursor >= entryCount)
			return;
		if(menuResult == 0)
		{
			// Entries are three shorts, and the third is a flag word. Bits 0-1 give the type, bits
			// 2-3 the action kind, bits 4-10 a target state or option count, and bits 11-14 a
			// setting index.
			short itemFlags = menuItems[currentLayout[menuCursor] * 3 + 2];
			if((itemFlags & 2) != 0)
			{
				menuResult = 1;
				setState(-1);
			} else
			{
				setState(itemFlags >> 4 & 0x7f);
			}
			switch(itemFlags & 0xc)
			{
			case 8:
				gameType = itemFlags >> 11 & 0xf;
				break;

			case 12:
				competitionIndex = itemFlags >> 11 & 0xf;
				break;

			case 4:
				settings[itemFlags >> 11 & 0xf] = menuCursor;
				break;
			}
		} else
		if((inputFlags[4] & 0x8203) != 0)
		{
			previousCursor = menuCursor;
			// skip entries flagged as not selectable
			do
			{
				if((inputFlags[4] & 0x8002) != 0)
					menuCursor = (menuCursor + 1) % entryCount;
				else
				{
					menuCursor--;
					if(menuCursor < 0)
						menuCursor = entryCount - 1;
				}
			} while((menuItems[currentLayout[menuCursor] * 3 + 2] & 0x8000) != 0);
			if(entryCount > 10)
			{
				// This keeps a 10-row window around the cursor. Example: cursor 12 with visibleEnd
				// 10 gives scrollPos 3 and visibleEnd 13.
				if(menuCursor < scrollPos)
				{
					scrollPos = menuCursor;
					dirtyFlags |= 0x20;
				} else
				if(menuCursor >= visibleEnd)
				{
					scrollPos = (menuCursor - 10) + 1;
					dirtyFlags |= 0x20;
				}
				visibleEnd = scrollPos + 10;
			}
			GameEngine.playSound(1, false);
		} else
		if((menuItems[currentLayout[menuCursor] * 3 + 2] & 3) == 1 && (inputFlags[4] & 0x280c) != 0)
		{
			short optionFlags = menuItems[currentLayout[menuCursor] * 3 + 2];
			int optionCount = optionFlags >> 4 & 0x7f;
			int settingIndex = optionFlags >> 11 & 0xf;
			int optionValue = settings[settingIndex];
			if((inputFlags[4] & 0x2008) != 0)
			{
				// Options wrap both ways within 0..optionCount-1, so the option count in bits 4-10 must be
				// nonzero.
				optionValue = (optionValue + 1) % optionCount;
			} else
			{
				--optionValue;
				if(optionValue < 0)
					optionValue = optionCount - 1;
			}
			settings[settingIndex] = optionValue;
			if(settingIndex == 2)
			 if(optionValue == 0)
			 	GameEngine.playSound(0, false);
			 else
			 	GameEngine.stopSound();
		}
		if(updateSoftKey)
			if((menuItems[currentLayout[menuCursor] * 3 + 2] & 3) == 1)
				leftSoftKeyLabel = -1;
			else
				leftSoftKeyLabel = 238;
	}

	
	private static final void drawStandingsTable(int rows, int yBase)
	{
		int h = rows * 24;
		drawButton(0, 0, yBase, 176, 10, false);
		graphics.setColor(0x222222);
		graphics.fillRect(0, yBase + 12, 176, h);
		graphics.setColor(0xcc0011);
		graphics.fillRect(0, yBase + 12, 176, 1);
		drawText((new StringBuffer()).append(strings[86]).append(' ').append(String.valueOf(currentRound + 1)).toString(), 2, yBase + 6, 6);
		int x = 36;
		// There are seven 20-pixel columns starting at x = 36, with alternating shades.
		for(int i = 0; i < 7; i++)
		{
			drawText(strings[tableColumnHeaders[i]], x + 10, yBase + 6, 3);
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
			int tableRow = scrollPos + j;
			String rankLabel;
			// In gameType 7 the row labels cycle 1 to 4 instead of counting up.
			if(gameType == 7)
				rankLabel = String.valueOf((scrollPos + j & 3) + 1);
			else
				rankLabel = String.valueOf(scrollPos + j + 1);
			drawText((new StringBuffer()).append(rankLabel).append('.').toString(), 14, y + 15, 40);
			drawTeamEmblem(15, y + 2, tournamentTeams[tableOrder[tableRow] * 3 + 1], 0);
			drawText(teamNames[tableOrder[tableRow]], 23, y + 15, 17);
			int columnX = 36;
			for(int column = 0; column < 7; column++)
			{
				if(tableOrder[tableRow] == 0)
				{
					if((column & 1) != 0)
						graphics.setColor(0x7799aa);
					else
						graphics.setColor(0x99ddee);
					graphics.fillRect(columnX, y, 20, 24);
					graphics.setColor(0x222222);
				}
				drawText(String.valueOf(tableStats[(tableOrder[tableRow] << 3) + column]), columnX + 10, y + 12, 3);
				columnX += 20;
			}

			graphics.setColor(0x222222);
			graphics.fillRect(36, y + 23, 176, 1);
			y += 24;
		}

		drawDivider(0, y, 176);
	}

	
	public static final void drawSoftKeyLabels()
	{
		// Hints are redrawn only while some dirty flag is set.
		if(dirtyFlags != 0)
		{
			if(rightSoftKeyLabel != -1)
			{
				graphics.drawImage(softKeyImage, 176, 208, 40);
				drawText(strings[rightSoftKeyLabel], 171, 207, 40);
			}
			if(leftSoftKeyLabel != -1)
			{
				drawTransformed(graphics, softKeyImage, 0, 0, 50, 11, 2, 0, 208, 36);
				drawText(strings[leftSoftKeyLabel], 5, 207, 36);
			}
		}
	}

	
	private static void handleSoftKeyInput()
	{
		if(leftSoftKeyLabel != -1 && (inputFlags[4] & 0x1030) != 0)
		{
			menuResult = 0;
			GameEngine.playSound(0, false);
		}
		if(rightSoftKeyLabel != -1 && (inputFlags[4] & 0x40) != 0)
		{
			menuResult = 1;
			if(rightSoftKeyLabel == 1)
				GameEngine.playSound(2, false);
		}
	}

	
	private static final int positionLabelId(int positionBit)
	{
		if(1 == positionBit) 	return 253;
		if(2 == positionBit) 	return 250;
		if(4 == positionBit) 	return 255;
		if(8 == positionBit) 	return 252;
		if(16 == positionBit) 	return 256;
		if(32 == positionBit)	return 254;
		if(128 == positionBit) return 257;
		if(64 == positionBit) return 251;
		return 0;
	}

	
	private static final int positionGroup(int positionBit)
	{
		// Position bits are grouped: 1 gives 0, 2/4 give 1, 8/16/32 give 2, 64/128 give 3, and anything
		// else gives 0.
		if((positionBit & 1) != 0)
			return 0;
		if((positionBit & 6) != 0)
			return 1;
		if((positionBit & 0x38) != 0)
			return 2;
		return (positionBit & 0xc0) == 0 ? 0 : 3;
	}

	
	public static final void swapActors(int i, int j)
	{
		Actor first;
		(first = slots[i]).slotIndex = j;
		slots[j].slotIndex = i;
		slots[i] = slots[j];
		slots[j] = first;
	}

	
	private static final void loadCompetitionImage(boolean won)
	{
		int galleryBit = 0;
		openResource("/k");
		if(gameType == 6)
		{
			if(competitionIndex == 1)
			{
				competitionImage = loadImage(4285, 908);
				if(won)
					titleStringId = 69;
				else
					titleStringId = 234;
				galleryBit = 0x10;
			} else
			{
				competitionImage = loadImage(3356, 929);
				if(won)
					titleStringId = 62;
				else
					titleStringId = 58;
				galleryBit = 32;
			}
		} else
		if(gameType == 8)
		{
			if(divisionChanged)
			{
				if(!inFirstDivision)
					competitionImage = loadImage(0x2e8e, 730);
			} else
			if(competitionIndex == 1)
			{
				competitionImage = loadImage(0x273e, 999);
				galleryBit = 64;
				if(won)
					titleStringId = 68;
				else
					titleStringId = 289;
			} else
			{
				competitionImage = loadImage(0x2b25, 873);
				galleryBit = 128;
				if(won)
					titleStringId = 67;
				else
					titleStringId = 287;
			}
		} else
		{
			switch(competitionIndex)
			{
			case 1:
				competitionImage = loadImage(0x19c0, 661);
				if(won)
					titleStringId = 66;
				else
					titleStringId = 82;
				galleryBit = 1;
				break;

			case 2:
				competitionImage = loadImage(0x1449, 853);
				if(won)
					titleStringId = 63;
				else
					titleStringId = 78;
				galleryBit = 4;
				break;

			case 3:
				competitionImage = loadImage(0x179e, 546);
				if(won)
					titleStringId = 64;
				else
					titleStringId = 79;
				galleryBit = 8;
				break;

			case 4:
				competitionImage = loadImage(0x1c55, 846);
				if(won)
					titleStringId = 65;
				else
					titleStringId = 81;
				galleryBit = 2;
				break;
			}
		}
		// Unlocked entries are recorded as bits in galleryUnlocks. loadGalleryImage tests bit 1<<pageIndex
		// to choose between a galleryImageSlices image and the default.
		if(won)
			galleryUnlocks |= galleryBit;
		releaseResourceBuffers();
	}

	
	private static final void setCompetitionTitle()
	{
		switch(gameType)
		{
		case 6:
			titleStringId = 122;
			break;

		case 7:
			titleStringId = 121;
			break;

		case 8:
			titleStringId = 123;
			break;

		default:
			titleStringId = 227;
			break;
		}
	}

	
	private static final int cupImageFrame()
	{
		switch(competitionIndex)
		{
		default:
			return 3;

		case 1:
			return 2;

		case 2:
			return 0;

		case 3:
			return 1;
		}
	}

	private static final Image selectTeamFromGroup(int row, int src)
	{
		matchTeams[row] = new int[5];
		for(int i = 0; i < 5; i++)
			matchTeams[row][i] = groupTeamData[src * 5 + i];

		// Each row owns two consecutive strings, so row r uses matchTeamNames[2r] and [2r+1].
		matchTeamNames[row << 1] = teamNames[src << 1];
		matchTeamNames[(row << 1) + 1] = teamNames[(src << 1) + 1];
		return createFramedImage(emblemSheetImage, matchTeams[row][1], 17, 11, 9);
	}

	
	public static final Image createFramedImage(Image source, int index, int w, int h, int frameHeight)
	{
		Image image = Image.createImage(w, h);
		int border = 1;
		Graphics g = image.getGraphics();
		// The source is shifted up by index*frameHeight so that strip shows inside a 1-pixel border.
		// Example: index 2, frameHeight 9 gives y = 1 - 18 = -17.
		g.drawImage(source, border, border + index * -frameHeight, 20);
		g.setColor(0x777777);
		g.drawRect(0, 0, w - 1, h - 1);
		return image;
	}

	
	public static final void loadFormations()
	{
		openResource("/r");
		byte formationCount = 10;
		byte stride = 3;
		byte startsOffset = 10;
		loadMainBuffer(0, 808);
		closeStream();
		byte recordTotal = 0;
		formationVariants = new byte[20];
		formationDigits = new byte[30];
		int byteOff = 0;
		boolean digitsRead = false;
		int index = 0;
		// entries alternate: three code bytes, then one count byte
		do
		{
			if(index >= formationCount)
				break;
			if(!digitsRead)
			{
				formationDigits[index * stride + 0] = packedData[byteOff++];
				formationDigits[index * stride + 1] = packedData[byteOff++];
				formationDigits[index * stride + 2] = packedData[byteOff++];
				digitsRead = true;
				continue;
			}
			formationVariants[index] = packedData[byteOff++];
			formationVariants[index + startsOffset] = recordTotal;
			recordTotal += formationVariants[index];
			digitsRead = false;
			++index;
		} while(true);
		// formationVariants[0..9] hold the per-entry counts and formationVariants[10..19] their running start
		// offsets. Example: counts 2, 3 give starts 0, 2, 5. Each formation record is 32 bytes.
		formationPositions = new byte[recordTotal * 32];
		index = 0;
		int byteLen = formationPositions.length;
		do
		{
			if(byteLen == index)
				break;
			formationPositions[index++] = packedData[byteOff++];
		} while(true);
		releaseResourceBuffers();
	}

	
	public static final int formationRecordIndex(int code)
	{
		// There are two encodings, chosen by bit 0x1000. Each picks a group start from
		// formationVariants[10..] plus an index 0-3. Example: code 9 gives group 2 and index 1, so
		// formationVariants[12] + 1.
		if((code & 0x1000) != 0)
			return formationVariants[((code >> 8) & 0xf) + 10] + ((code >> 6) & 3);
		else
			return formationVariants[((code >> 2) & 0xf) + 10] + (code & 3);
	}

	
	private static final int[] buildFormationLayout(int side)
	{
		int dst = 0;
		int layout[] = new int[33];
		int code = matchTeams[side][2];
		int srcIdx = formationRecordIndex(code) * 32;
		layout[dst++] = -34;
		layout[dst++] = 0;
		layout[dst++] = 1;
		for(int i = 1; i < 11; i++)
		{
			// Each triple scales the raw bytes to about x*37/128 and y*24/128, rounded, plus a bit
			// mask. Example: 64 gives (64*37 + 64) >> 7 = 19. The header takes 3 ints, so 3 + 10*3
			// = 33. Only 30 of each 32-byte record are read.
			layout[dst++] = (formationPositions[srcIdx++] * 37 + 64) >> 7;
			layout[dst++] = (formationPositions[srcIdx++] * 24 + 64) >> 7;
			layout[dst++] = 1 << formationPositions[srcIdx++];
		}

		return layout;
	}

	
	private static final void layoutTextPanel(int panel, int itemIndex, int top, int bandHeight, int lineCount, boolean fitToText)
	{
		// Each item owns seven ints in textPanelLayout: string index, x, y, anchor, text height, band
		// top, band height.
		int base = panel * 7;
		textPanelLayout[base + 0] = itemIndex;
		textPanelLayout[base + 4] = measureTextHeight(strings[itemIndex], '|');
		textPanelLayout[base + 5] = top + 1;
		int alignFlags;
		int textX;
		if(itemIndex != 187 && itemIndex != 191)
		{
			alignFlags = 1;
			textX = 88;
		} else
		{
			alignFlags = 4;
			textX = 10;
		}
		if(lineCount > 1)
		{
			textPanelLayout[base + 1] = textX;
			for(int i = 1; i < lineCount; i++)
				textPanelLayout[base + 4] += 8 + measureTextHeight(strings[itemIndex + i], '|');

			// Text taller than the band starts at the band top and is later scrolled by
			// scrollTextPanel. Shorter text is centred in the band.
			if(textPanelLayout[base + 4] > bandHeight)
			{
				textBoxHeight = bandHeight;
				textPanelLayout[base + 2] = textPanelLayout[base + 5] + 1;
			} else
			{
				if(fitToText)
					textBoxHeight = textPanelLayout[base + 4] + 10;
				else
					textBoxHeight = bandHeight;
				textPanelLayout[base + 2] = textPanelLayout[base + 5] + (textBoxHeight - textPanelLayout[base + 4] >> 1);
			}
			textPanelLayout[base + 3] = 16 | alignFlags;
		} else
		{
			textPanelLayout[base + 1] = textX;
			if(textPanelLayout[base + 4] > bandHeight)
			{
				textBoxHeight = bandHeight;
				textPanelLayout[base + 2] = textPanelLayout[base + 5] + 1;
				textPanelLayout[base + 3] = 17;
			} else
			{
				if(fitToText)
					textBoxHeight = textPanelLayout[base + 4] + 10;
				else
					textBoxHeight = bandHeight;
				textPanelLayout[base + 2] = top + (textBoxHeight >> 1);
				textPanelLayout[base + 3] = 2 | alignFlags;
			}
		}
		textPanelLayout[base + 6] = textBoxHeight - 1;
		// The scroll waits 30 calls before it starts moving.
		delayTimer = 30;
	}

	
	private static final void scrollTextPanel(int panel)
	{
		int base = panel * 7;
		if(textPanelLayout[base + 4] > textPanelLayout[base + 6])
			if(delayTimer == 0)
			{
				int textY = textPanelLayout[base + 2];
				--textY;
				// The text moves up a pixel per call. Once its bottom passes the band top, it
				// restarts at the band's bottom edge.
				if(textY + textPanelLayout[base + 4] < textPanelLayout[base + 5] + 1)
					textY = textPanelLayout[base + 5] + textPanelLayout[base + 6];
				textPanelLayout[base + 2] = textY;
			} else
			{
				--delayTimer;
			}
	}

	
	private static final void loadSquadsAndFormations()
	{
		loadSquads();
		playerFormationLayout = buildFormationLayout(0);
		opponentFormationLayout = buildFormationLayout(1);
	}

	
	private static final void loadGalleryImage()
	{
		openResource("/k");
		// pageIndex indexes both the galleryUnlocks bit and galleryImageSlices, so it must be a valid galleryImageSlices row.
		if((galleryUnlocks & 1 << pageIndex) != 0)
			competitionImage = loadImage(galleryImageSlices[pageIndex][0], galleryImageSlices[pageIndex][1]);
		else
			competitionImage = loadImage(0x3168, 212);
		releaseResourceBuffers();
	}

	
	private static final void buildLookup(byte charMap[], int start, int count)
	{
		loadMainBuffer(start, count);
		for(int i = 0; i < charMap.length; i++)
			charMap[i] = -1;

		// This builds an inverse map from byte value to position, with -1 for values absent. If a
		// value repeats, its last position wins.
		for(int i = 0; i < count; i++)
			charMap[packedData[i] & 0xff] = (byte)i;

	}

	
	public static final void selectFont(Screen screen, byte table[])
	{
		currentFont = screen;
		currentCharMap = table;
		fontHeight = screen.getFrameHeight(0, 0);
	}

	
	public static final int charWidth(char c)
	{
		return currentFont.getFrameWidth(0, currentCharMap[c]);
	}

	
	public static final int stringWidth(String s)
	{
		if(s == null)
			return 0;
		int len = s.length();
		if(len == 0)
			return 0;
		char chars[] = new char[len];
		s.getChars(0, len, chars, 0);
		int width = 0;
		for(int j = len; j-- > 0;)
		{
			char c = chars[j];
			if(c == ' ' || c == '|')
			{
				width += 4;
				continue;
			}
			byte frame;
			// Characters with no glyph (-1) fall back to entry 90 of the map.
			if((frame = currentCharMap[c]) == -1)
				frame = currentCharMap[90];
			width += currentFont.getFrameWidth(0, frame);
		}

		// Glyphs overlap by one pixel, so each gap between characters subtracts 1. Example: widths
		// 5 and 6 give 5 + 6 - 1 = 10. drawText advances by width - 1 to match.
		return width + ((len - 1) * -1);
	}

	
	private static final String[] loadStringTable(char code, int count)
	{
		String table[] = new String[count];
		DataInputStream input = new DataInputStream(openResource(GameEngine.host.getClass(), new StringBuffer().append('/').append(String.valueOf(code)).toString()));
		try
		{
			for(int i = 0; i < count; i++)
				table[i] = input.readUTF();

			return table;
		}
		catch(Throwable throwable) { }
		finally
		{
			try { input.close(); } catch(Throwable throwable) { }
		}
		// Any read failure returns null, not a partly filled table.
		return null;
	}

	
	private static final int countLines(String s, char c)
	{
		int count = 0;
		int pos = 0;
		// This counts pieces, not separators: "a|b" gives 2, and a string with no separator, even
		// an empty one, gives 1.
		do
		{
			pos = s.indexOf(c, pos);
			count++;
			if(pos != -1)
				pos++;
		} while(pos != -1);
		return count;
	}

	
	public static final int measureTextHeight(String s, char c)
	{
		int lineCount = countLines(s, c);
		// This is the height of all pieces with 4-pixel gaps between them. Example: fontHeight 8
		// and 3 pieces give 3*12 - 4 = 32.
		return lineCount * (fontHeight + 4) - 4;
	}

	
	private static final void drawTextBand(int panel)
	{
		int base = panel * 7;
		drawSeparated(strings[textPanelLayout[base + 0]], '|', textPanelLayout[base + 1], textPanelLayout[base + 2], textPanelLayout[base + 3], panel);
	}

	
	public static final void drawSeparated(String s, char c, int x, int y, int anchor, int panel)
	{
		int lineCount = countLines(s, c);
		int len = s.length();
		int start = 0;
		if((anchor & 0x42) != 0)
			y -= (lineCount * fontHeight + (lineCount - 1) * 4) >> 1;
		else
		if((anchor & 0x20) != 0)
			y -= lineCount * fontHeight + (lineCount - 1) * 4;
		// Because + binds tighter than & and & tighter than ^, this clears bits 0x02, 0x10 and
		// 0x20 (mask 50), dropping the vertical anchor already applied above.
		anchor = anchor ^ anchor & 0x20 + 18;
		int clipTop;
		int clipHeight;
		if(panel == -1)
		{
			clipTop = 0;
			clipHeight = 208;
		} else
		{
			clipTop = textPanelLayout[panel * 7 + 5];
			clipHeight = textPanelLayout[panel * 7 + 6];
		}
		// Drawing is clipped to the item's band. Lines wholly above it are skipped, and the loop
		// stops once y passes its bottom.
		graphics.setClip(0, clipTop, 176, clipHeight);
		do
		{
			if(start >= len || y >= clipTop + clipHeight)
				break;
			int end;
			if((end = s.indexOf(c, start)) == -1)
				end = len;
			if(y + fontHeight >= clipTop)
				drawText(s.substring(start, end), x, y, anchor | 0x10);
			start = end + 1;
			y += fontHeight + 4;
		} while(true);
		// The full-screen clip is restored so later drawing is not cut off.
		graphics.setClip(0, 0, 176, 208);
	}

	
	public static final void drawText(String s, int x, int y, int anchor)
	{
		int len = s.length();
		char chars[] = new char[len];
		int glyphs[][] = new int[len][2];
		int widthSum = 0;
		s.getChars(0, len, chars, 0);
		for(int l = 0; l < len; l++)
			if(chars[l] == ' ' || chars[l] == '|')
			{
				glyphs[l][0] = -1;
				glyphs[l][1] = 4;
				widthSum += 4;
			} else
			{
				byte frame;
				if((frame = currentCharMap[chars[l] & 0xff]) == -1)
					frame = currentCharMap[90];
				glyphs[l][0] = frame;
				glyphs[l][1] = currentFont.getFrameWidth(0, frame);
				widthSum += glyphs[l][1];
			}

		int textWidth = widthSum + ((len - 1) * -1);
		if((anchor & 0x42) != 0)
			y -= fontHeight >> 1;
		else
		if((anchor & 0x20) != 0)
			y -= fontHeight;
		// The anchor bits follow the Graphics constants: 1 centres horizontally, 8 right-aligns,
		// 0x42 centres vertically, 0x20 aligns to the bottom.
		if((anchor & 1) != 0)
			x -= textWidth >> 1;
		else
		if((anchor & 8) != 0)
			x -= textWidth;
		for(int j1 = 0; j1 < len; j1++)
		{
			if(glyphs[j1][0] != -1)
			{
				currentFont.setFrame(glyphs[j1][0]);
				currentFont.draw(x, y, 0, false);
			}
			x += glyphs[j1][1] - 1;
		}

	}

    private static final void loadConfig() {
        int versionHash = midlet.getAppProperty("MIDlet-Version").hashCode();
        byte[] data = openRecordBytes("cnf");
        // a config written by another application version invalidates all stored data
        if (versionHash != ((data[0] & 0xff) << 24) + ((data[1] & 0xff) << 16) + ((data[2] & 0xff) << 8)
                + (data[3] & 0xff)) {
            deleteHighScoreTables();
            deleteCompetitionSaves(true);
            return;
        }
        // The byte layout must match buildConfig: 19 bytes, with multi-byte values big-endian.
        languageChosen = data[4];
        settings[9] = data[5];
        // Byte 6 packs settings[3] in bit 1, settings[1] in bits 2-3 and settings[0] in bits 4-5.
        settings[3] = data[6] >> 1 & 1;
        settings[1] = data[6] >> 2 & 3;
        settings[0] = data[6] >> 4 & 3;
        tutorialDeclined = data[7];
        unlockFlags = data[8] & 0xff;
        savedTournaments = data[9];
        cupSaveSize = ((data[10] & 0xff) << 8) + (data[11] & 0xff);
        leagueSaveSize = ((data[12] & 0xff) << 8) + (data[13] & 0xff);
        mlSaveSize = ((data[14] & 0xff) << 8) + (data[15] & 0xff);
        galleryUnlocks = (short) (((data[16] & 0xff) << 8) + (data[17] & 0xff));
        challengeSaved = (byte) (data[18] & 0xff);
        if (!soundEnabled) {
            if ((unlockFlags & 1) != 0) {
                setItemTarget(13, 4);
            }
            if ((unlockFlags & 2) != 0) {
                setItemLocked(74, false);
                setItemLocked(78, false);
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
        data[4] = languageChosen;
        data[5] = (byte) settings[9];
        // settings[3] must be 0 or 1, and settings[1] and settings[0] 0 to 3, or the fields spill
        // into each other.
        data[6] = (byte) ((settings[3] << 1) + (settings[1] << 2) + (settings[0] << 4));
        data[7] = tutorialDeclined;
        data[8] = (byte) (unlockFlags & 0xff);
        data[9] = savedTournaments;
        // Sizes and galleryUnlocks are kept as 16 bits, so larger values lose their high bits.
        data[10] = (byte) ((cupSaveSize & 0xff00) >> 8);
        data[11] = (byte) (cupSaveSize & 0xff);
        data[12] = (byte) ((leagueSaveSize & 0xff00) >> 8);
        data[13] = (byte) (leagueSaveSize & 0xff);
        data[14] = (byte) ((mlSaveSize & 0xff00) >> 8);
        data[15] = (byte) (mlSaveSize & 0xff);
        data[16] = (byte) ((galleryUnlocks & 0xff00) >> 8);
        data[17] = (byte) (galleryUnlocks & 0xff);
        data[18] = challengeSaved;
        return data;
    }

    private static final void saveConfig() {
        saveRecord("cnf", buildConfig(), 19);
    }

    /**
     * Five rows of five bytes each: the row number, a 16-bit team offset, and a 16-bit word from
     * defaultRecordTimes or defaultRecordPoints. loadHighScoreTable reads each row back as three ints.
     */
    private static final byte[] buildDefaultHighScoreTable(boolean primary) {
        byte[] data = new byte[25];
        int[] teamOffsets = pickRandomTeams();
        int pos = 0;
        for (int row = 0; row < 5; row++) {
            data[pos + 0] = (byte) row;
            data[pos + 1] = (byte) ((teamOffsets[row] & 0xff00) >> 8);
            data[pos + 2] = (byte) (teamOffsets[row] & 0xff);
            if (primary) {
                data[pos + 3] = (byte) ((defaultRecordTimes[row] & 0xff00) >> 8);
                data[pos + 4] = (byte) (defaultRecordTimes[row] & 0xff);
            } else {
                data[pos + 3] = (byte) ((defaultRecordPoints[row] & 0xff00) >> 8);
                data[pos + 4] = (byte) (defaultRecordPoints[row] & 0xff);
            }
            pos += 5;
        }
        return data;
    }

    private static final void loadHighScoreTable(boolean primary) {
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

    private static final void releaseHighScoreTable() {
        highScores = null;
    }

    private static final void resetHighScoreTables() {
        challengeSaved = 0;
        saveRecord("fgc", buildDefaultHighScoreTable(true), 25);
        saveRecord("fkc", buildDefaultHighScoreTable(false), 25);
    }

    private static final void deleteHighScoreTables() {
        challengeSaved = 0;
        deleteRecord("fgc");
        deleteRecord("fkc");
    }

    private static final void setupCompetition() {
        eliminated = false;
        fixtureCount = 0;
        int teamCount;
        int counterSize;
        // In gameType 7, up to three elapsed rounds are a group stage with 8 counters per team.
        // Later rounds are knock-out with half the teams and 2 counters each. Example: 32 teams in
        // groups need 256 counters, and 16 teams in the knock-out need 32.
        if (gameType == 7) {
            int shift;
            if (competitionIndex != 3) {
                if (competitionIndex == 4) {
                    teamCount = 16;
                    totalRounds = 6;
                    columnCount = 2;
                } else {
                    teamCount = 32;
                    totalRounds = 7;
                    columnCount = 3;
                }
                if (currentRound > 3) {
                    shift = 1;
                    teamCount >>= 1;
                    inGroupStage = false;
                    settings[4] = 0;
                } else {
                    shift = 3;
                    inGroupStage = true;
                    // tableOrder starts as the identity order, with team i in place i.
                    tableOrder = new byte[teamCount];
                    int index = teamCount;
                    while (index-- > 0) {
                        tableOrder[index] = (byte) index;
                    }
                    settings[4] = 1;
                }
            } else {
                shift = 1;
                teamCount = 16;
                totalRounds = 4;
                columnCount = 3;
                inGroupStage = false;
                settings[4] = 0;
            }
            counterSize = teamCount << shift;
        } else {
            if (gameType == 8) {
                teamCount = 16;
                counterSize = 128;
                totalRounds = 15;
                inFirstDivision = false;
                otherDivisionTeams = new int[16];
                tableOrder = new byte[16];
                int index = 16;
                while (index-- > 0) {
                    tableOrder[index] = (byte) index;
                }
                divisionChanged = false;
            } else {
                teamCount = 32;
                counterSize = 256;
                totalRounds = 31;
                tableOrder = new byte[32];
                int index = 32;
                while (index-- > 0) {
                    tableOrder[index] = (byte) index;
                }
            }
            inGroupStage = false;
            columnCount = 0;
            settings[4] = 1;
        }
        // From here on tournamentTeamCount is the team count, and tournamentTeams keeps three ints per team.
        tournamentTeams = new int[teamCount * 3];
        tableStats = new short[counterSize];
        tournamentTeamCount = teamCount;
    }

    /**
     * Dropping these references lets the arrays be garbage-collected.
     */
    private static final void releaseCompetitionData() {
        tournamentTeams = null;
        tableStats = null;
        tableOrder = null;
        otherDivisionTeams = null;
        playerRecords = null;
    }

    private static final void pickCompetitionTeams() {
        openResource("/m");
        loadMainBuffer(1409, 821);
        closeStream();
        int tableIndex;
        if (competitionIndex != 2 && competitionIndex != 3) {
            if (competitionIndex == 4) {
                tableIndex = 8;
            } else {
                tableIndex = 0;
            }
        } else {
            tableIndex = 6;
        }
        // competitionIndex 2 or 3 uses table 6, 4 uses table 8, and all others use table 0. teamGroupOffsets
        // gives the offset of a count byte in the /m data, followed by 16-bit big-endian entries.
        int pos = teamGroupOffsets[tableIndex] + 1;
        int poolSize;
        int[] pool;
        if (settings[6] == 0) {
            pool = new int[poolSize = packedData[teamGroupOffsets[tableIndex]] & 0xff];
            for (int index = 0; index < poolSize; index++) {
                pool[index] = (packedData[pos++] & 0xff) << 8 | packedData[pos++] & 0xff;
            }
            if (gameType == 8) {
                int slot = tournamentTeamCount;
                while (slot-- > 0) {
                    int pick;
                    int entry;
                    // This loop only ends when it finds an unused entry other than the player's
                    // team. In gameType 8 the pool must therefore hold tournamentTeamCount such entries
                    // for otherDivisionTeams plus tournamentTeamCount-1 more for the draw below, or it never
                    // returns.
                    do {
                        pick = MathUtil.randomInt(0, poolSize);
                    } while ((entry = pool[pick]) == -1 || entry == tournamentTeams[0]);
                    otherDivisionTeams[slot] = entry;
                    pool[pick] = -1;
                }
            }
        } else {
            int available = packedData[teamGroupOffsets[tableIndex]] & 0xff;
            int needed;
            if (gameType == 8) {
                needed = tournamentTeamCount << 1;
            } else {
                needed = tournamentTeamCount;
            }
            pool = new int[poolSize = tournamentTeamCount - 1];
            // When the table holds more entries than needed, reading starts after the first list
            // of available entries. Table 6 always reads from the first list.
            if (available > needed && tableIndex != 6) {
                pos += available << 1;
            }
            // This reads needed-1 entries because slot 0 is the player's team. In gameType 8 the
            // first tournamentTeamCount entries go to otherDivisionTeams and the remaining tournamentTeamCount-1 go into
            // pool.
            for (int index = 0; index < needed - 1; index++) {
                int entry;
                // skip the player's own team
                while ((entry = (packedData[pos++] & 0xff) << 8 | packedData[pos++] & 0xff) == tournamentTeams[0]) {}
                if (gameType != 8) {
                    pool[index] = entry;
                } else if (index < tournamentTeamCount) {
                    otherDivisionTeams[index] = entry;
                } else {
                    pool[index - tournamentTeamCount] = entry;
                }
            }
        }
        // pool holds only offsets copied out of the /m data. From here on they are used as offsets
        // into the /o data loaded now.
        openResource("/o");
        loadMainBuffer(0, 23010);
        closeStream();
        int slot = tournamentTeamCount;
        // Slot 0 stays the player's team. Slots 1 to tournamentTeamCount-1 get random picks from the pool,
        // and each pick is used once.
        while (slot-- > 1) {
            int pick;
            int entry;
            do {
                pick = MathUtil.randomInt(0, poolSize);
            } while ((entry = pool[pick]) == -1 || entry == tournamentTeams[0]);
            // Each team takes three ints in tournamentTeams: its /o offset, the byte at that offset,
            // and the 24-bit value at offset+113.
            tournamentTeams[slot * 3] = entry;
            tournamentTeams[slot * 3 + 1] = packedData[entry] & 0xff;
            tournamentTeams[slot * 3 + 2] = (packedData[entry + 113] & 0xff) << 16
                    | (packedData[entry + 113 + 1] & 0xff) << 8 | packedData[entry + 113 + 2] & 0xff;
            teamNames[slot] = readTeamName(entry);
            pool[pick] = -1;
        }
        releaseResourceBuffers();
    }

    private static final int getCompetitionTeamGroup() {
        switch (competitionIndex) {
            case 1:
                return 0;
            case 4:
                return 8;
            default:
                return -1;
        }
    }

    private static final String readTeamName(int entry) {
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

    private static final void loadTeamNames() {
        openResource("/o");
        loadMainBuffer(0, 23010);
        closeStream();
        teamNames = new String[tournamentTeamCount];
        for (int index = 0; index < tournamentTeamCount; index++) {
            teamNames[index] = readTeamName(tournamentTeams[index * 3]);
        }
        releaseResourceBuffers();
    }

    private static final int[] simulateCompetitionMatch(int home, int away) {
        return simulateMatch(tournamentTeams[home * 3 + 2], tournamentTeams[away * 3 + 2]);
    }

    // The match simulation on two teams' packed ratings; the match engine plays its matches with it.
    static final int[] simulateMatch(int homeRatings, int awayRatings) {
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
        if (MathUtil.randomInt(0, 6) == 5) {
            bonus = MathUtil.randomInt(0, 3);
        } else {
            bonus = 0;
        }
        int drawWeight;
        // Draws are ruled out outside gameType 6 and 8 when competitionIndex is 3 or currentRound is 3
        // or more. Otherwise a draw gets half the combined weight.
        if (gameType != 6 && gameType != 8 && (competitionIndex == 3 || currentRound >= 3)) {
            drawWeight = 0;
        } else {
            drawWeight = homeWeight + awayWeight >> 1;
        }
        int roll;
        int awayGoals;
        int homeGoals;
        if ((roll = MathUtil.randomInt(0, homeWeight + awayWeight + drawWeight)) < homeWeight) {
            awayGoals = MathUtil.randomInt(0, 2);
            // The winner scores one more than the loser plus a random extra, so a decided match is
            // never level. bonus only widens that margin.
            homeGoals = 1 + awayGoals + MathUtil.randomInt(0, 3 - awayGoals + bonus);
        } else if (roll < homeWeight + awayWeight) {
            homeGoals = MathUtil.randomInt(0, 2);
            awayGoals = 1 + homeGoals + MathUtil.randomInt(0, 3 - homeGoals + bonus);
        } else {
            awayGoals = homeGoals = MathUtil.randomInt(0, 2);
        }
        // result holds home goals and away goals first. Each side's goals are then spread at
        // random over three counters: 2 to 4 for home, 5 to 7 for away.
        int[] result = new int[8];
        result[0] = homeGoals;
        result[1] = awayGoals;
        if (homeGoals != 0) {
            int goal = homeGoals;
            while (goal-- > 0) {
                result[2 + MathUtil.randomInt(0, 3)]++;
            }
        }
        if (awayGoals != 0) {
            int goal = awayGoals;
            while (goal-- > 0) {
                result[5 + MathUtil.randomInt(0, 3)]++;
            }
        }
        return result;
    }

    private static final void sortByScore(int from, int to) {
        int used = 0;
        // This is a selection sort into tableOrder[from..to), ranked by points, then goal difference,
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
                    short points = tableStats[base];
                    short difference = tableStats[base + 6];
                    short goals = tableStats[base + 4];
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
            tableOrder[slot] = (byte) best;
            used |= 1 << best;
        }
    }

    private static final void playLeagueRound() {
        // roundFixtures holds pairs of team indexes. Pair 0 is the player's match, scored from
        // GameState.scores with the player as team 0. Pairs 1 to fixtureCount-1 are simulated.
        updateScores(0, roundFixtures[1] << 3, (short) GameState.scores[0], (short) GameState.scores[1]);
        recordMatchEvents();
        for (int pairing = 1; fixtureCount != pairing; pairing++) {
            byte home = roundFixtures[pairing << 1];
            byte away = roundFixtures[(pairing << 1) + 1];
            int[] result = simulateCompetitionMatch(home, away);
            updateScores(home << 3, away << 3, (short) result[0], (short) result[1]);
            addSimulatedGoals(result, home, away);
        }
        if (!inGroupStage) {
            sortByScore(0, tournamentTeamCount);
        } else {
            // In group mode each block of four teams is ranked on its own.
            int groupCount = tournamentTeamCount >> 2;
            for (int group = 0; groupCount != group; group++) {
                int start;
                sortByScore(start = group << 2, start + 4);
            }
            // With currentRound at 2, if neither of group 0's top two places is team 0, eliminated
            // is set and currentRound no longer advances.
            if (currentRound == 2 && tableOrder[0] != 0 && tableOrder[1] != 0) {
                eliminated = true;
            }
        }
        if (!eliminated) {
            currentRound++;
        }
        sortRecords();
        pruneRecords(false);
    }

    /**
     * homeBase and awayBase are counter bases (team << 3), not team indexes. Each team has eight counters:
     * 0 points, 1 wins, 2 draws, 3 losses, 4 goals for, 5 goals against, 6 difference, 7 goals in
     * the latest match. A win is worth 3 points and a draw 1.
     */
    private static final void updateScores(int homeBase, int awayBase, short homeGoals, short awayGoals) {
        tableStats[homeBase + 7] = homeGoals;
        tableStats[awayBase + 7] = awayGoals;
        tableStats[homeBase + 4] += homeGoals;
        tableStats[homeBase + 5] += awayGoals;
        tableStats[homeBase + 6] += homeGoals;
        tableStats[homeBase + 6] -= awayGoals;
        tableStats[awayBase + 4] += awayGoals;
        tableStats[awayBase + 5] += homeGoals;
        tableStats[awayBase + 6] += awayGoals;
        tableStats[awayBase + 6] -= homeGoals;
        if (homeGoals > awayGoals) {
            tableStats[homeBase + 1]++;
            tableStats[homeBase + 0] += 3;
            tableStats[awayBase + 3]++;
            return;
        }
        if (awayGoals > homeGoals) {
            tableStats[awayBase + 1]++;
            tableStats[awayBase + 0] += 3;
            tableStats[homeBase + 3]++;
            return;
        }
        tableStats[awayBase + 2]++;
        tableStats[awayBase + 0]++;
        tableStats[homeBase + 2]++;
        tableStats[homeBase + 0]++;
    }

    private static final void saveCompetition() {
        int recordCount;
        if (playerRecords == null) {
            recordCount = 0;
        } else {
            recordCount = playerRecords.length;
        }
        // loadCompetition reads this layout back in the same order. Byte 0 holds competitionIndex in the high
        // nibble and settings[1] in the low nibble, and byte 1 holds currentRound. Then come a
        // marker byte for cups, two bytes per team, the mode block, a count byte and four bytes
        // per player record. Example: a 32-team group cup with no records takes 2 + 64 + 1 + 1 +
        // 192 = 260 bytes.
        int baseSize = 2 + (tournamentTeamCount << 1) + 1 + (recordCount << 2);
        int size;
        int flagBit;
        String recordName;
        if (gameType == 7) {
            if (inGroupStage) {
                size = baseSize + (1 + tournamentTeamCount * 6);
            } else {
                size = baseSize + (1 + tournamentTeamCount);
            }
            flagBit = 2;
            recordName = "cup";
        } else if (gameType == 6) {
            size = baseSize + tournamentTeamCount * 6;
            flagBit = 1;
            recordName = "lg";
        } else {
            // The gameType 8 block holds two bytes of otherDivisionTeams and six bytes of slot data per
            // team, plus the inFirstDivision byte: 8 per team plus 1.
            size = baseSize + ((tournamentTeamCount << 3) + 1);
            flagBit = 4;
            recordName = "ml";
        }
        byte[] data = new byte[size];
        int pos = 0;
        data[pos++] = (byte) (((competitionIndex & 0xf) << 4) + settings[1]);
        data[pos++] = (byte) currentRound;
        if (gameType == 7) {
            if (inGroupStage) {
                data[pos++] = 15;
            } else {
                data[pos++] = 0;
            }
        }
        for (int team = 0; tournamentTeamCount != team; team++) {
            data[pos++] = (byte) ((tournamentTeams[team * 3] & 0xff00) >> 8);
            data[pos++] = (byte) (tournamentTeams[team * 3] & 0xff);
        }
        int end;
        if (gameType == 7) {
            end = writeResults(data, pos);
            // The record size is kept in the config, which saveConfig writes right after the
            // record.
            cupSaveSize = size;
        } else if (gameType == 6) {
            end = writeLeagueTable(data, pos);
            leagueSaveSize = size;
        } else {
            end = writeTeamData(data, pos);
            mlSaveSize = size;
        }
        // recordCount is stored in one byte, so more than 255 records would not survive a reload.
        data[end++] = (byte) recordCount;
        for (int index = 0; recordCount != index; index++) {
            data[end++] = (byte) ((playerRecords[index] & ~0xffffff) >> 24);
            data[end++] = (byte) ((playerRecords[index] & 0xff0000) >> 16);
            data[end++] = (byte) ((playerRecords[index] & 0xff00) >> 8);
            data[end++] = (byte) (playerRecords[index] & 0xff);
        }
        // savedTournaments marks which saves exist: 1 for league, 2 for cup, 4 for the gameType 8 save.
        // deleteCompetitionSaves clears the same bits.
        savedTournaments |= flagBit;
        saveRecord(recordName, data, size);
        saveConfig();
    }

    private static final void deleteCompetitionSaves(boolean all) {
        if (gameType == 7 || all) {
            savedTournaments &= ~2;
            cupSaveSize = 0;
            deleteRecord("cup");
        }
        if (gameType == 6 || all) {
            savedTournaments &= ~1;
            leagueSaveSize = 0;
            deleteRecord("lg");
        }
        if (gameType == 8 || all) {
            savedTournaments &= ~4;
            mlSaveSize = 0;
            deleteRecord("ml");
        }
        saveConfig();
    }

    private static final void loadCompetitionHeader() {
        byte[] data;
        if (gameType == 7) {
            data = openRecordBytes("cup");
        } else if (gameType == 6) {
            data = openRecordBytes("lg");
        } else {
            data = openRecordBytes("ml");
        }
        // This reads only the header, without setupCompetition. savedCompetitionIndex and savedLevel receive the
        // saved competitionIndex and settings[1].
        savedCompetitionIndex = (byte) ((data[0] & 0xf0) >> 4);
        savedLevel = data[0] & 0xf;
        currentRound = data[1] & 0xff;
        if (gameType == 7) {
            inGroupStage = data[2] == 15;
            switch (savedCompetitionIndex) {
                case 1:
                    savedCompetitionName = 82;
                    return;
                case 2:
                    savedCompetitionName = 78;
                    return;
                case 3:
                    savedCompetitionName = 79;
                    return;
                default:
                    savedCompetitionName = 81;
                    return;
            }
        }
        if (savedCompetitionIndex == 1) {
            if (gameType == 6) {
                savedCompetitionName = 234;
                return;
            }
            savedCompetitionName = 289;
            return;
        }
        if (gameType == 6) {
            savedCompetitionName = 54;
            return;
        }
        savedCompetitionName = 287;
    }

    private static final void loadCompetition() {
        int pos = 0;
        byte[] data;
        if (gameType == 7) {
            data = openRecordBytes("cup");
        } else if (gameType == 6) {
            data = openRecordBytes("lg");
        } else {
            data = openRecordBytes("ml");
        }
        // competitionIndex and currentRound must be restored before setupCompetition, which sizes every array
        // from them. For cups, the marker byte read next then replaces the inGroupStage that setupCompetition
        // derived.
        competitionIndex = (data[0] & 0xf0) >> 4;
        settings[1] = data[pos++] & 0xf;
        currentRound = data[pos++] & 0xff;
        setupCompetition();
        if (gameType == 7) {
            inGroupStage = data[pos++] == 15;
        }
        openResource("/o");
        loadMainBuffer(0, 23010);
        closeStream();
        teamNames = new String[tournamentTeamCount];
        for (int team = 0; tournamentTeamCount != team; team++) {
            int entry = (data[pos++] & 0xff) << 8 | data[pos++] & 0xff;
            tournamentTeams[team * 3] = entry;
            tournamentTeams[team * 3 + 1] = packedData[entry] & 0xff;
            tournamentTeams[team * 3 + 2] = (packedData[entry + 113] & 0xff) << 16
                    | (packedData[entry + 113 + 1] & 0xff) << 8 | packedData[entry + 113 + 2] & 0xff;
            teamNames[team] = readTeamName(entry);
        }
        readTeamRecord(0, tournamentTeams[0]);
        releaseResourceBuffers();
        if (gameType == 7) {
            if (!inGroupStage) {
                // A knock-out cup keeps one byte per team, stored at every second counter.
                for (int team = 0; tournamentTeamCount != team; team++) {
                    tableStats[team << 1] = (short) (data[pos++] & 0xff);
                }
            } else {
                pos = readLeagueTable(data, pos);
            }
        } else {
            if (gameType != 6) {
                for (int team = 0; tournamentTeamCount != team; team++) {
                    otherDivisionTeams[team] = (data[pos++] & 0xff) << 8 | data[pos++] & 0xff;
                }
                if (data[pos++] == 15) {
                    inFirstDivision = true;
                }
            }
            pos = readLeagueTable(data, pos);
        }
        int recordCount;
        if ((recordCount = data[pos++] & 0xff) != 0) {
            playerRecords = new int[recordCount];
            for (int index = 0; recordCount != index; index++) {
                playerRecords[index] = (data[pos++] & 0xff) << 24 | (data[pos++] & 0xff) << 16
                        | (data[pos++] & 0xff) << 8 | data[pos++] & 0xff;
            }
        }
        // Table order lives in tableOrder and is not saved, so it is rebuilt from the restored
        // tableStats.
        if (gameType == 7 && inGroupStage) {
            int groupCount = tournamentTeamCount >> 2;
            for (int group = 0; groupCount != group; group++) {
                int start;
                sortByScore(start = group << 2, start + 4);
            }
            return;
        }
        if (gameType == 6 || gameType == 8) {
            sortByScore(0, tournamentTeamCount);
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
    private static final byte[] buildGroupPairings(int count) {
        int groupCount = count >> 1;
        byte[] pairings = new byte[count << 1];
        byte[] basePairings = buildPairings(2);
        System.arraycopy(basePairings, 0, pairings, 0, 4);
        // every further block of four repeats the first one, shifted by its offset
        for (int group = 1; groupCount != group; group++) {
            for (int index = 0; 4 != index; index++) {
                pairings[(group << 2) + index] = (byte) (pairings[index] + (group << 2));
            }
        }
        return pairings;
    }

    private static final int computeRoundSize() {
        int blockSize;
        if (inGroupStage) {
            // League mode: every entry plays, giving half as many pairs as entries, and -1 is
            // returned in place of a block size.
            fixtureCount = tournamentTeamCount >> 1;
            return -1;
        }
        // Knockout size: with totalRounds 4 and currentRound 0, m is 3, so 8 pairs come from blocks
        // of 2 entries. Each later round halves fixtureCount and doubles the block. When competitionIndex
        // is not 3, the three group rounds are left out of the block size.
        int m = totalRounds - currentRound - 1;
        if (competitionIndex == 3) {
            blockSize = 1 << (currentRound + 1);
        } else {
            blockSize = 1 << ((currentRound - 3) + 1);
        }
        fixtureCount = (byte) (1 << m);
        return blockSize;
    }

    private static final byte[] collectPairs(int blockSize) {
        int pSize = fixtureCount << 1;
        byte[] pairs = new byte[pSize];
        int turn = competitionIndex != 3 ? currentRound - 3 : currentRound;
        int i = 0;
        int p = 0;
        // The loop ends only when exactly pSize entries have qualified, so the blocks scanned must
        // supply that many between them.
        while (pSize != p) {
            for (int k = 0; blockSize != k; k++) {
                int team = i + k;
                // Before eliminated is set, only entries whose win count equals the round still
                // count. Once eliminated, every entry at or past the round qualifies.
                if ((!eliminated && tableStats[team << 1] == turn) || (eliminated && tableStats[team << 1] >= turn)) {
                    pairs[p++] = (byte) team;
                }

            }

            i += blockSize;
        }

        return pairs;
    }

    private static final boolean advanceToKnockoutStage() {
        int offs;
        if (tableOrder[0] == 0) {
            offs = 0;
        } else if (tableOrder[1] == 0) {
            offs = 1;
        } else {
            return false;
        }


        settings[4] = 0;

        // Each group of 8 in tableOrder contributes 4 entries, two to each half, picked by offs, so
        // tournamentTeamCount must be a multiple of 8. With 16 entries, groups 0 and 8 fill slots 0, 1, 4,
        // 5 and 2, 3, 6, 7.
        int qualifiedCount = tournamentTeamCount >> 1;
        int[] qualifiedTeams = new int[qualifiedCount];
        int index = 0;
        for (int j = 0; j < tournamentTeamCount; j += 8) {
            qualifiedTeams[index] = tableOrder[j + offs];
            qualifiedTeams[index + 1] = tableOrder[j + 5 - offs];
            qualifiedTeams[index + (qualifiedCount >> 1)] = tableOrder[j + 1 - offs];
            qualifiedTeams[index + (qualifiedCount >> 1) + 1] = tableOrder[j + 4 + offs];
            index += 2;
        }

        String[] newNames = new String[qualifiedCount];
        int[] newTeams = new int[qualifiedCount * 3];
        int count = 0;
        for (int j = 0; j < qualifiedCount; j++) {
            int team = qualifiedTeams[j];
            newNames[j] = teamNames[team];
            int currIndex = team * 3;
            newTeams[count++] = tournamentTeams[currIndex++];
            newTeams[count++] = tournamentTeams[currIndex++];
            newTeams[count++] = tournamentTeams[currIndex];
        }

        // Names and the three ints per team are reordered together, so index j refers to
        // the same entry in both.
        teamNames = newNames;
        tournamentTeams = newTeams;

        tournamentTeamCount = qualifiedCount;
        // The table is halved and tableStats switches to the two-shorts-per-entry knockout layout,
        // which writeResults uses only while inGroupStage is false.
        tableStats = new short[tournamentTeamCount << 1];

        inGroupStage = false;

        return true;
    }

    private static final void playKnockoutRound() {
        // Entry 0 plays entry roundFixtures[1] in the played match, and the other pairs are simulated
        // from pair 1 on. Slot 2e holds wins and 2e+1 the last score.
        tableStats[1] = (short) GameState.scores[0];
        tableStats[(roundFixtures[1] << 1) + 1] = (short) GameState.scores[1];

        // If result bit 0 is clear, entry 0 advances. Otherwise the opponent advances and the run
        // is marked eliminated.
        if ((GameState.matchResult & 1) == 0) {
            tableStats[0]++;
        } else {
            tableStats[(roundFixtures[1] << 1)]++;
            eliminated = true;
        }

        recordMatchEvents();

        for (int i = 1; fixtureCount != i; i++) {
            byte home = roundFixtures[i << 1];
            byte away = roundFixtures[(i << 1) + 1];

            int[] result = simulateCompetitionMatch(home, away);

            tableStats[(home << 1) + 1] = (short) result[0];
            tableStats[(away << 1) + 1] = (short) result[1];

            // Equal scores send the second entry through.
            if (result[0] > result[1])
                tableStats[home << 1]++;
            else
                tableStats[away << 1]++;

            addSimulatedGoals(result, home, away);
        }

        // currentRound stops advancing once eliminated is set. From then on, collectPairs admits
        // every entry with at least that many wins.
        if (!eliminated) {
            currentRound++;
        }

        sortRecords();
        pruneRecords(false);
    }

    private static final int writeResults(byte[] data, int offset) {
        if (inGroupStage) {
            return writeLeagueTable(data, offset);
        }

        for (int i = 0; tournamentTeamCount != i; i++) {
            // The knockout save is one byte per entry: its win count.
            data[offset++] = (byte) tableStats[i << 1];
        }

        return offset;
    }

    /**
     * Draws the path of entry team for each round it has won. Each step goes 7 px across, then
     * up when bit i of team is set (the lower entry of its pair) or down otherwise, and the step
     * doubles each level. Wins past levelCount draw a 29 px stretch toward the centre. rightSide draws
     * right to left.
     */
    private static final void drawBracketLeaf(int x, int y, int yStep, int team, int levelCount, boolean rightSide) {
        short wins = tableStats[team << 1];

        if (wins <= 0) {
            return;
        }

        graphics.setColor(0xFF0000);

        int tx = x;
        int ty = y;

        for (int i = 0; i < wins; i++) {
            if (i >= levelCount) {
                if (!rightSide) {
                    graphics.fillRect(tx, ty, 29, 1);
                } else {
                    graphics.fillRect(tx - 29, ty, 29, 1);
                }
                continue;
            }

            if (rightSide) {
                tx -= 7;
            }

            graphics.fillRect(tx, ty, 7, 1);

            if (!rightSide) {
                tx += 7;
            }

            if ((team & (1 << i)) != 0) {
                graphics.drawLine(tx, ty, tx, ty - yStep);
                ty -= yStep;
            } else {
                graphics.drawLine(tx, ty, tx, ty + yStep);
                ty += yStep;
            }

            yStep <<= 1;
        }


    }

    private static final void drawBracket(int x, int y, int node, int depth, int levelCount, boolean rightSide) {
        // Each level halves the edge: 80 at depth 0, 40 at depth 1, 20 at depth 2.
        int subEdgeLen = 80 >> depth;
        int sTop = y - (subEdgeLen >> 1);
        int sBottom = y + (subEdgeLen >> 1);

        graphics.setColor(0x666666);
        graphics.drawLine(x, sTop, x, sBottom);

        if (!rightSide) {
            x -= 7;
        }

        graphics.fillRect(x, sTop, 7, 1);
        graphics.fillRect(x, sBottom, 7, 1);

        if (rightSide) {
            x += 7;
        }

        int child = node << 1;

        if (++depth >= levelCount) {
            if (rightSide) {
                // The right-hand half holds entries from 1 << levelCount upward.
                child += (1 << levelCount);
            }

            drawBracketLeaf(x, sTop, subEdgeLen >> 1, child, levelCount, rightSide);
            drawBracketLeaf(x, sBottom, subEdgeLen >> 1, child + 1, levelCount, rightSide);

            if (!rightSide) {
                x -= 19;
            }

            sTop -= 6;
            sBottom -= 6;

            graphics.setColor(0xEEEEEE);
            graphics.drawRect(x, sTop, 18, 12);
            graphics.drawRect(x, sBottom, 18, 12);

            sTop++;
            sBottom++;

            drawTeamEmblem(x + 1, sTop, tournamentTeams[child * 3 + 1], 0);
            drawTeamEmblem(x + 1, sBottom, tournamentTeams[(child + 1) * 3 + 1], 0);

            return;
        }

        drawBracket(x, sTop, child, depth, levelCount, rightSide);
        drawBracket(x, sBottom, child + 1, depth, levelCount, rightSide);
    }

    private static final void setLeagueFixtureCount() {
        if (gameType == 6) {
            fixtureCount = 16;
        } else {
            fixtureCount = 8;
        }
    }

    private static final byte[] buildPairings(int size) {
        final int teamCount = size << 1;

        final byte[] homeTeams = new byte[size];
        final byte[] awayTeams = new byte[size];
        final byte[] pairings = new byte[teamCount];

        // Circle schedule: entry 0 stays fixed while the rest rotate by currentRound, wrapping
        // from teamCount-1 back to 1. With size 4 and currentRound 0, the pairs are 0-7, 1-6, 2-5,
        // 3-4. With currentRound 1 they are 0-1, 2-7, 3-6, 4-5. currentRound+1 must stay below
        // teamCount for the wrap to fire.
        byte next = (byte) (currentRound + 1);

        homeTeams[0] = 0;
        for (int i = 1; i < size; i++) {
            homeTeams[i] = next++;
            if (next == teamCount)
                next = 1;
        }

        // The second column is filled back to front, so the rotation continues round the circle.
        for (int i = size; i-- > 0; ) {
            awayTeams[i] = next++;
            if (next == teamCount)
                next = 1;
        }

        for (int i = 0; i < size; i++) {
            pairings[i << 1] = homeTeams[i];
            pairings[(i << 1) + 1] = awayTeams[i];
        }

        return pairings;
    }

    private static final int readLeagueTable(final byte[] saveData, int offset) {
        int base;
        short wins;
        short draws;
        short goalsFor;
        short goalsAgainst;

        for (int j = 0; tournamentTeamCount != j; j++) {
            base = j << 3;

            // Each entry takes six bytes: two unsigned single bytes, then two big-endian 16-bit
            // values. In tableStats each entry takes 8 shorts.
            wins = (short) (saveData[offset++] & 0xFF);
            draws = (short) (saveData[offset++] & 0xFF);
            goalsFor = (short) ((saveData[offset++] & 0xFF) << 8 | (saveData[offset++] & 0xFF));
            goalsAgainst = (short) ((saveData[offset++] & 0xFF) << 8 | (saveData[offset++] & 0xFF));

            tableStats[base + 1] = wins;
            tableStats[base + 2] = draws;
            tableStats[base + 4] = goalsFor;
            tableStats[base + 5] = goalsAgainst;

            // This slot is derived rather than stored: rounds played minus the two stored counts.
            // Points are 3 per win plus 1 per draw, so 4 and 2 give 14. The last slot is
            // goalsFor minus goalsAgainst.
            tableStats[base + 3] = (short) (currentRound - wins - draws);
            tableStats[base] = (short) (3 * wins + draws);
            tableStats[base + 6] = (short) (goalsFor - goalsAgainst);
        }

        return offset;
    }

    private static final int writeLeagueTable(final byte[] saveData, int offset) {
        for (int i = 0; tournamentTeamCount != i; i++) {
            // This mirrors readLeagueTable. The first two counts are cut to one byte, and the
            // derived slots 0, 3 and 6 are not written.
            saveData[offset++] = (byte) tableStats[i * 8 + 1];
            saveData[offset++] = (byte) tableStats[i * 8 + 2];

            final short goalsFor = tableStats[i * 8 + 4];
            saveData[offset++] = (byte) (goalsFor >> 8);
            saveData[offset++] = (byte) (goalsFor & 0xFF);

            final short goalsAgainst = tableStats[i * 8 + 5];
            saveData[offset++] = (byte) (goalsAgainst >> 8);
            saveData[offset++] = (byte) (goalsAgainst & 0xFF);
        }

        return offset;
    }

    private static final void startNextSeason() {
        if (inFirstDivision && 0 == tableOrder[0]) {
            return;
        }

        int place;

        if (!inFirstDivision) {
            place = 0;
        } else {
            place = 14;
        }

        int firstMover, secondMover;
        int playerMoves;

        firstMover = tableOrder[place++];
        secondMover = tableOrder[place];

        // If either mover is team 0 (the player), playerMoves is 1 and inFirstDivision flips. In that case every entry except
        // those two is swapped.
        if (0 == firstMover || 0 == secondMover)
            playerMoves = 1;
        else
            playerMoves = 0;

        if (playerMoves != 0) {
            inFirstDivision = !inFirstDivision;
        }

        openResource("/o");
        // packedData must hold the 23010 bytes of "/o" while offsets from otherDivisionTeams are read.
        loadMainBuffer(0, 23010);
        closeStream();

        int pos = 0;

        for (int j = 0; j < tournamentTeamCount; j++) {

            int oldEntry = tournamentTeams[pos];

            // With playerMoves 0, only the two movers swap with their otherDivisionTeams entry. With playerMoves 1, all the others
            // do.
            if ((playerMoves ^ (firstMover == j || secondMover == j ? (byte) 1 : 0)) != 0) {
                int newEntry = otherDivisionTeams[j];

                // The team offset is exchanged with otherDivisionTeams[j]. The second value is the byte at
                // that offset, and the third is a big-endian 24-bit value 113 bytes further on.
                tournamentTeams[pos++] = newEntry;
                tournamentTeams[pos++] = packedData[newEntry] & 0xFF;
                tournamentTeams[pos++] =
                        ((packedData[newEntry + 113] & 255) << 16) | ((packedData[newEntry + 113 + 1] & 255) << 8) | (packedData[newEntry + 113 + 2] & 255);
                teamNames[j] = readTeamName(newEntry);
                otherDivisionTeams[j] = oldEntry;
            } else {
                pos += 3;
            }

            // tableOrder is reset to the identity order.
            tableOrder[j] = (byte) j;
        }

        releaseResourceBuffers();

        // A new season starts here: 128 shorts is 16 entries in the 8-short league layout, and all
        // player records are dropped.
        currentRound = 0;
        tableStats = new short[128];
        playerRecords = null;
    }

    private static final int writeTeamData(byte[] out, int offset) {
        for (int i = 0; tournamentTeamCount != i; i++) {
            // otherDivisionTeams is saved as its low 16 bits, big-endian, followed by one byte for inFirstDivision
            // (0xF or 0).
            out[offset++] = (byte) (otherDivisionTeams[i] >> 8);
            out[offset++] = (byte) otherDivisionTeams[i];
        }

        if (inFirstDivision) {
            out[offset++] = 0xF;
        } else {
            out[offset++] = 0;
        }

        return writeLeagueTable(out, offset);
    }

    private static final void applyRecordStatus() {
        if (playerRecords == null) {
            return;
        }

        int size = playerRecords.length;

        while (size-- > 0) {
            // Bits 4 to 19 hold the team. Only records of the team at tournamentTeams[0] are applied,
            // with the low 4 bits matched to an actor slot.
            if (((playerRecords[size] & 0xFFFF0) >> 4) != tournamentTeams[0]) {
                continue;
            }
            byte recordStatus = (byte) ((playerRecords[size] & 0x700000) >> 20);
            if (recordStatus == 0) {
                continue;
            }

            int playerSlot = playerRecords[size] & 0x0F;

            for (int i = 16; i-- > 0; ) {
                if (playerSlot == slots[i].slot) {
                    slots[i].status = recordStatus;
                    // Bit 4, or bits 1 and 2 together, makes the actor unavailable.
                    if ((recordStatus & 4) == 4 || (recordStatus & 3) == 3) {
                        slots[i].unavailable = true;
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
        final int formationIndex = formationRecordIndex(formationCode);
        final int formationStart = formationIndex * 32;

        int j;
        int roleMask;

        for (int i = 0; i < 11; i++) {
            if (!slots[i].unavailable) {
                continue;
            }

            roleMask = 0;

            // Three passes widen the search among bench actors 11 to 15: first the same position
            // bit, then the 0xC0, 0x38 or 0x06 group containing it, then any position. Setting k
            // to 3 ends the passes after the first swap. If nothing fits, the starter stays.
            for (int k = 0; k < 3; k++) {
                if (k == 0) {
                    if (i == 0) {
                        roleMask = 1;
                    } else {
                        roleMask = 1 << formationPositions[formationStart + i * 3 - 1];
                    }
                } else if (k == 1) {
                    if ((roleMask & 0xC0) != 0) {
                        roleMask = 0xC0;
                    } else if ((roleMask & 0x38) != 0) {
                        roleMask = 0x38;
                    } else {
                        roleMask = 0x06;
                    }
                } else {
                    roleMask = -1;
                }

                for (j = 11; j < 16; j++) {
                    if (!slots[j].unavailable && (slots[j].role & roleMask) != 0) {
                        swapActors(i, j);
                        k = 3;
                        break;
                    }
                }
            }

        }
    }

    private static final void pruneRecords(boolean clearStatuses) {
        if (playerRecords == null) {
            return;
        }

        int size = playerRecords.length;
        int keptCount = 0;

        for (int i = 0; i < size; i++) {
            int recordStatus;
            // When clearStatuses is true, statuses that do not make a player unavailable are wiped first,
            // so only those outlast this call.
            if (clearStatuses && (((recordStatus = ((playerRecords[i] & 0x700000) >> 20)) & 4) != 4) && ((recordStatus & 3) != 3)) {
                playerRecords[i] &= ~0x700000;
            }

            // Records with neither status nor goals above bit 19 are dropped. The array is rebuilt
            // at the exact length and can end up empty but not null.
            if ((playerRecords[i] & ~0xFFFFF) == 0) {
                continue;
            }

            playerRecords[keptCount++] = playerRecords[i];
        }

        int[] trimmed = new int[keptCount];

        System.arraycopy(playerRecords, 0, trimmed, 0, keptCount);

        playerRecords = trimmed;

    }

    private static final void recordMatchEvents() {
        int playerOffset = matchTeams[0][0];
        int opponentOffset = matchTeams[1][0];

        int goalCount = 0;

        if (GameState.scorers[0] != null) {
            goalCount = GameState.scores[0] + GameState.scores[1];
        }

        int key = 0;
        int recordBits;

        for (int i = 0; goalCount + 16 != i; i++) {
            if (i < 16) {
                if (slots[i].status == 0) {
                    continue;
                }
                // The record key is team << 4 plus slot, so slots must be below 16.
                key = (playerOffset << 4) + slots[i].slot;

                final int actorStatus = slots[i].status;

                // A status with bit 4, or with both low bits set, is one that made the actor
                // unavailable. Its record status is reset to 0 rather than carried forward.
                if ((actorStatus & 4) != 4 && (actorStatus & 3) != 3) {
                    // Status bits are folded into the stored 3-bit form: 0x10 becomes 4, bit 1
                    // implies bit 2, bit 8 sets bit 1 and its absence clears it, then 8 and 0x10
                    // drop. So 1 gives 2, 8 gives 1, 9 gives 3 and 0x10 gives 4.
                    int storedStatus = actorStatus;
                    if ((actorStatus & 0x10) != 0)
                        storedStatus = 4;
                    else {
                        if ((storedStatus & 1) != 0)
                            storedStatus |= 2;
                        if ((storedStatus & 8) != 0)
                            storedStatus |= 1;
                        else
                            storedStatus &= ~1;
                    }

                    storedStatus = (storedStatus & ~0x18);
                    recordBits = (storedStatus << 20);
                } else {
                    recordBits = 0;
                }
            } else {
                // Scorers follow the 16 actors. Team 0 means the player's side and anything else the opponent's, and
                // each scorer adds one at bit 23.
                if (GameState.scorers[i - 16].team == 0) {
                    key = (playerOffset << 4) + GameState.scorers[i - 16].slot;
                } else {
                    key = (opponentOffset << 4) + GameState.scorers[i - 16].slot;
                }

                recordBits = (1 << 23);
            }

            int j;

            if (playerRecords != null) {
                j = playerRecords.length;

                while (j-- > 0) {
                    if ((playerRecords[j] & 0xFFFFF) != key) {
                        continue;
                    }

                    if (i < 16) {
                        playerRecords[j] &= ~0x700000;
                        playerRecords[j] |= recordBits;
                    } else {
                        playerRecords[j] += recordBits;
                    }
                    break;
                }

                // No record has this key yet, so one is appended.
                if (j < 0) {
                    int recordCount = playerRecords.length;

                    int[] oldRecords = playerRecords;
                    playerRecords = new int[recordCount + 1];
                    System.arraycopy(oldRecords, 0, playerRecords, 0, recordCount);

                    playerRecords[recordCount] = key | recordBits;
                }

            } else {
                playerRecords = new int[1];
                playerRecords[0] = key | recordBits;
            }
        }
    }

    private static final void addSimulatedGoals(int[] result, int home, int away) {
        // A 0-0 result adds no records.
        if (result[0] == 0 && result[1] == 0) {
            return;
        }

        int recordCount;

        if (playerRecords == null) {
            recordCount = 0;
        } else {
            recordCount = playerRecords.length;
        }

        int homeOffset = tournamentTeams[home * 3];
        int awayOffset = tournamentTeams[away * 3];

        int j;
        int key;
        int goals;

        // result[2..4] are goals by slots 10, 9 and 8 of the first team, and result[5..7] the same slots of
        // the second.
        for (int i = 0; i < 6; i++) {
            if ((goals = result[2 + i]) == 0) {
                continue;
            }

            if (i < 3) {
                key = (homeOffset << 4) + (10 - i);
            } else {
                key = (awayOffset << 4) + (10 - (i - 3));
            }

            for (j = 0; j < recordCount; j++) {
                if ((playerRecords[j] & 0xFFFFF) != key) {
                    continue;
                }

                playerRecords[j] += (goals << 23);
                break;
            }

            if (j == recordCount) {
                int[] oldRecords = playerRecords;
                playerRecords = new int[++recordCount];

                if (j != 0) {
                    System.arraycopy(oldRecords, 0, playerRecords, 0, j);
                }

                playerRecords[j] = key | (goals << 23);
            }
        }


    }

    private static final void sortRecords() {
        if (playerRecords == null) {
            return;
        }

        int l = playerRecords.length;

        // Each pass moves the smallest goal count to the end, leaving records in descending goal
        // order. The unsigned shift keeps counts that reach bit 31 non-negative. Order among equal
        // counts is not kept.
        for (; l-- > 1; ) {
            int minGoals = playerRecords[l] >>> 23;
            for (int j = l; j-- > 0; ) {
                int goals = playerRecords[j] >>> 23;
                if (minGoals <= goals)
                    continue;

                minGoals = goals;
                int temp = playerRecords[l];
                playerRecords[l] = playerRecords[j];
                playerRecords[j] = temp;
            }
        }
    }

    public static final void startBanner(String label, int kind) {
        bannerText = label;
        bannerKind = kind;

        // bannerFrames is the banner's frame count: 54 for kind 3, 24 for kinds 1 and 2, and 24 plus
        // groupTeamCount otherwise.
        switch (kind) {
            case 3:
                bannerFrames = 54;
                break;

            case 1:
            case 2:
                bannerFrames = 24;
                break;

            default:
                bannerFrames = 24 + groupTeamCount;
        }
    }

    public static final void drawAnimatedBanner(int y, boolean holdWhileRunning) {
        if (0 == bannerFrames) {
            return;
        }

        int extraFrames = 0;
        if (bannerKind == 3) {
            extraFrames = 24;
        }

        int fullHeight;

        // Kind 3 draws nothing while bannerFrames is above 48. The height opens over 3 frames and
        // closes over the last 3. For kind 1 (fullHeight 21), bannerFrames 24, 23, 22 and 21 give 0, 7, 14 and
        // 21.
        if (bannerFrames - extraFrames <= 24) {
            switch (bannerKind) {
                case 3:
                    fullHeight = 26;
                    break;

                case 1:
                    fullHeight = 21;
                    break;

                default:
                    fullHeight = 17;
                    break;
            }

            int height;

            if (bannerFrames - extraFrames >= 21) {
                height = ((24 - bannerFrames + extraFrames) * fullHeight) / 3;
            } else {
                if (3 < bannerFrames) {
                    height = fullHeight;
                } else {
                    height = (bannerFrames * fullHeight) / 3;
                }
            }

            final int hTop = y - (height >> 1);
            final int hBottom = hTop + height;

            int w;

            // Bars slide in from both edges of the 176 px width over 3 frames (bannerFrames-extraFrames of 20
            // gives 42 px). They stay at 128 px, then slide out as bannerFrames falls from 6 to 3.
            if (3 < bannerFrames && bannerFrames - extraFrames < 21) {

                if (bannerFrames - extraFrames >= 18) {
                    w = ((21 - bannerFrames + extraFrames) * 128) / 3;
                } else {
                    if (6 < bannerFrames) {
                        w = 128;
                    } else {
                        w = ((bannerFrames - 3) * 128) / 3;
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
                if (6 < bannerFrames && bannerFrames - extraFrames < 18) {
                    switch (bannerKind) {
                        case 1:
                            selectFont(titleFont, titleCharMap);
                            drawText("G O A L !", 88, y, 3);
                            selectFont(textFont, textCharMap);
                            break;

                        case 3:
                            y = (hTop + (fontHeight | 1));
                            int y2 = hBottom - 1 - fontHeight;
                            graphics.drawImage(playerEmblemImage, 15, y, 3);
                            graphics.drawImage(opponentEmblemImage, 161, y2, 3);

                            drawText(matchTeamNames[0], 30, y, 6);
                            drawText(matchTeamNames[2], 146, y2, 10);
                            break;

                        case 4:
                            graphics.setColor(GameState.highlightColor);
                            graphics.fillRect(84, y - 6, 8, 12);

                            graphics.setColor(0x000000);
                            graphics.drawRect(83, y - 6 - 1, 9, 13);

                            break;

                        default:
                            selectFont(titleFont, titleCharMap);
                            drawText(bannerText, 88, y, 3);
                            selectFont(textFont, textCharMap);
                    }
                }
            }

        }

        // While holdWhileRunning is set during a running match, the countdown holds its frame.
        if (!holdWhileRunning || !GameState.running)
            bannerFrames--;
    }

    /**
     * Only entries created with imgBoss false are dropped.
     */
    public static final void releaseTransformedImages() {
        for (int i = cachedImageCount; i-- > 0; ) {
            if (imageCache[i] != null && !cachedImageKept[i]) {
                imageCache[i] = null;
                transformedImages[i] = null;
                if (i == cachedImageCount - 1) cachedImageCount--;
            }
        }
    }

    /**
     * Caches one transformed copy per image and transform pair. Returns -1 for null or when all
     * 500 slots are used. keep marks the entry to survive releaseTransformedImages.
     */
    private static int findCachedImage(Image img, int transform, boolean keep) {
        if (img == null) {
            return -1;
        }

        // Scanning down leaves emptyIndex at the lowest free slot. A new slot is taken only when
        // none is free.
        int emptyIndex = cachedImageCount;
        int j = cachedImageCount;

        while (j-- > 0) {
            if (imageCache[j] == img && cachedTransforms[j] == transform) {
                return j;
            }

            if (imageCache[j] == null) {
                emptyIndex = j;
            }
        }

        if (emptyIndex == cachedImageCount) {
            if (cachedImageCount < 500) {
                cachedImageCount++;
            } else {
                return -1;
            }
        }

        imageCache[emptyIndex] = img;
        transformedImages[emptyIndex] = Image.createImage(img, 0, 0, img.getWidth(), img.getHeight(), transform);
        cachedTransforms[emptyIndex] = transform;
        cachedImageKept[emptyIndex] = keep;

        return emptyIndex;

    }

	/**
	 * Draws an 11-slot row around (x, y). layout holds three ints per slot, so it needs at least
	 * 33 entries: an x offset, a y offset, then the position bit for the badge. With opponentSide set, the x
	 * offsets are mirrored to the left and slots 16 onward are checked for the cross-out line.
	 */
	private static void drawFormation(final int[] layout, int x, int y, int flashMask, boolean opponentSide)
		{
		// the frame is drawn four times, mirrored into each quadrant around (x, y)
		drawTransformed(graphics, pitchQuarterImage, 0, 0, 38, 25, 0, x + 1, y + 1, Graphics.BOTTOM | Graphics.RIGHT);
		drawTransformed(graphics, pitchQuarterImage, 0, 0, 38, 25, 2, x, y + 1, Graphics.BOTTOM | Graphics.LEFT);
		drawTransformed(graphics, pitchQuarterImage, 0, 0, 38, 25, 1, x + 1, y, Graphics.TOP | Graphics.RIGHT);
		drawTransformed(graphics, pitchQuarterImage, 0, 0, 38, 25, 3, x, y, Graphics.TOP | Graphics.LEFT);

		int paramIndex = 0;
		int slotOffset = (opponentSide ? 16 : 0);
		for (int slotIdx = 0; slotIdx < 11; slotIdx++)
			{
			final int bx = x - 3;
			int offsetX;
			if (opponentSide)
				{
				offsetX = bx - layout[paramIndex];
				}
			else
				{
				offsetX = bx + layout[paramIndex];
				}
			paramIndex++;

			final int cellX = offsetX;
			final int cellY = y - 3 - layout[paramIndex];
			paramIndex++;

			int badgeCol;
			// A slot whose bit is set in flashMask shows badge column 4 instead of its own while bit
			// 2 of frameCounter is clear, so toggling that bit makes it flash.
			if ((frameCounter & 0x04) == 0 && (flashMask & (1 << slotIdx)) != 0)
				{
				badgeCol = 4;
				}
			else
				{
				badgeCol = positionGroup(layout[paramIndex]);
				}
			paramIndex++;

			// The clip leaves a 7x7 window, and shifting the strip left by badgeCol * 7 puts the
			// wanted badge inside it. For example, column 4 draws the strip at cellX - 28.
			graphics.setClip(cellX, cellY, 7, 7);
			graphics.drawImage(badgeImage, cellX - badgeCol * 7, cellY, Graphics.LEFT | Graphics.TOP);

			if (slots[slotOffset + slotIdx].unavailable)
				{
				graphics.setColor(0);
				graphics.drawLine(cellX, cellY, cellX + 7, cellY + 7);
				}
			}
		// Restores the full 176x208 clip so later drawing is not cut to the last cell.
		graphics.setClip(0, 0, 176, 208);
		}

	/**
	 * Draws a 22x12 box with a 2-pixel tint stripe along the bottom and centred text. Both the
	 * tint and the label are picked from role.
	 */
	private static void drawPositionBox(int role, final int x, final int y)
		{
		graphics.setColor(3359795);
		graphics.fillRect(x, y, 22, 12);
		graphics.setColor(positionColors[positionGroup(role)]);
		graphics.fillRect(x, y + 10, 22, 2);
		drawText(strings[positionLabelId(role)], x + 11, y + 6, Graphics.HCENTER | Graphics.VCENTER);
		}

	/**
	 * The list has 16 entries shown through a 9-row window [scrollPos, visibleEnd). Every branch
	 * keeps visibleEnd - scrollPos at 9 and menuCursor inside the window.
	 */
	private static void scrollSelection()
		{
		if ((inputFlags[4] & 0x0201) != 0)
			{
			if (--menuCursor < scrollPos)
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
					menuCursor = 16 - 1;
					}
				}
			}
		else if ((inputFlags[4] & 0x8002) != 0)
			{
			if (++menuCursor >= visibleEnd)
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
					menuCursor = 0;
					}
				}
			}
		else if ((inputFlags[4] & 0x280C) != 0)
			{
			// Switches the value column in drawSquadList between stamina bars and stat boxes.
			showStaminaBars = !showStaminaBars;
			}
		}
	
	/**
	 * Draws the slot list window. When dirtyFlags is zero, only the status markers are redrawn,
	 * and only with showActive set. With showActive set and markedPlayer not -1, that slot is
	 * compared against the cursor row.
	 */
	private static void drawSquadList(boolean showActive)
		{
		if (dirtyFlags != 0)
			{
			drawHeaderStrip(18, 17, 23);
			drawTeamPanel(0, 20, 8, false, false);
			graphics.setColor(15658734);
			graphics.fillRect(3, 85, 111, 110);
			drawScrollArrows(16, 110, 77, 195, 8);
			drawFramedPanel(116, 68, 57, 50);
			if (showActive && markedPlayer != -1)
				{
				drawComparison(slots[markedPlayer], slots[menuCursor]);
				}
			else
				{
				drawComparison(null, slots[menuCursor]);
				}
			graphics.setColor(13421772);
			graphics.fillRect(128, 135, 33, 58);
			graphics.setColor(15658734);
			graphics.drawRect(128, 134, 32, 59);
			int y = 137;
			drawPositionBox(slots[menuCursor].role, 133, 137);
			int bit = 0;
			// show up to three set trait bits, padding with empty boxes
			for (int boxCount = 0; boxCount < 3;)
				{
				// Once past bit 7, every remaining box is an empty grey one. The loop therefore
				// always ends with exactly three boxes under the role box, spaced 14 pixels apart.
				if (bit >= 8)
					{
					y += 14;
					graphics.setColor(7829367);
					graphics.fillRect(133, y, 22, 12);
					boxCount++;
					}
				else
					{
					final int traitBit = slots[menuCursor].traits & (1 << bit);
					if (traitBit != 0)
						{
						y += 14;
						drawPositionBox(traitBit, 133, y);
						boxCount++;
						}
					}
				bit++;
				}

			}
		int y = 86;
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
				if (menuCursor != slotRow)
					{
					if (showActive && markedPlayer == slotRow)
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
					if (showActive && (linkedActor = slots[menuCursor].partner) != null)
						{
						graphics.setColor(15658734);
						graphics.fillRect(79, 47, 95, 14);
						drawPositionBox(linkedActor.role, 80, 48);
						if (menuCursor < 11)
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
				graphics.fillRect(4, y, 11, 12);
				graphics.setClip(5, y + 1, 9, 9);
				graphics.drawImage(formIconImage, 5 - slots[slotRow].kind * 9, y + 1, Graphics.LEFT | Graphics.TOP);
				graphics.setClip(0, 0, 176, 208);
				if (showStaminaBars)
					{
					graphics.setColor(3355443);
					graphics.fillRect(16, y, 22, 12);
					graphics.setColor(12303291);
					graphics.fillRect(16, y + 2, 22, 7);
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
					graphics.fillRect(16, y + 2, 22 * slots[slotRow].stamina >> 16, 7);
					graphics.setColor(15658734);
					graphics.drawRect(16, y + 2, 22, 7);
					}
				else if (slotRow < 11)
					{
					// Rows below 11 take their stat from the third int of that row's triple in
					// playerFormationLayout.
					drawPositionBox(playerFormationLayout[slotRow * 3 + 2], 16, y);
					}
				else
					{
					drawPositionBox(slots[slotRow].role, 16, y);
					}
				graphics.setColor(rowColor);
				graphics.fillRect(39, y, 74, 12);
				drawText(slots[slotRow].name, 42, y + 6, Graphics.LEFT | Graphics.VCENTER);
				}
			if (showActive)
				{
				// translate the status flags into which markers to draw and whether they blink
				final byte flagCode = slots[slotRow].status;
				// The flag codes are tested in priority order, so 0x10 wins over 0x04 and so on.
				// Bits 0x02 and 0x04 draw the front marker, and 0x10 draws a second marker 2
				// pixels left and down. Bits 0x01 and 0x08 make the front or second marker turn
				// black while bits 1 and 2 of frameCounter are clear. Red comes only from 0x02;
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
					if ((markerFlags & 0x01) != 0 && (frameCounter & 0x06) == 0)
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
					// The shift applies after the subtraction, which centres a fontHeight-high
					// marker in the 12-pixel row. For example, fontHeight 8 gives (12 - 8) >> 1 =
					// 2.
					graphics.fillRect(105, y + (12 - fontHeight >> 1), 6, fontHeight);
					graphics.setColor(0);
					graphics.drawRect(105, y + (12 - fontHeight >> 1), 5, fontHeight - 1);
					}
				if ((markerFlags & 0x10) != 0)
					{
					if ((markerFlags & 0x08) != 0 && (frameCounter & 0x06) == 0)
						{
						graphics.setColor(0);
						}
					else
						{
						graphics.setColor(16768256);
						}
					graphics.fillRect(103, y + (12 - fontHeight >> 1) + 2, 6, fontHeight);
					graphics.setColor(0);
					graphics.drawRect(103, y + (12 - fontHeight >> 1) + 2, 5, fontHeight - 1);
					}
				}
			y += 12;
			}
		}


	static void drawScoreHeader()
		{
		drawHeaderStrip(34, 17, 23);
		drawTeamPanel(0, 36, 4, false, false);
		drawTeamPanel(1, 36, 8, false, false);
		drawText("-", 88, 41, Graphics.HCENTER | Graphics.VCENTER);
		// The score digits are drawn with titleFont and its layout. textFont is restored
		// afterwards so later text does not keep the banner renderer.
		selectFont(titleFont, titleCharMap);
		drawText(String.valueOf(GameState.scores[0]), 83, 41, Graphics.RIGHT | Graphics.VCENTER);
		drawText(String.valueOf(GameState.scores[1]), 93, 41, Graphics.LEFT | Graphics.VCENTER);
		selectFont(textFont, textCharMap);
		}

	private static void drawBanner(final String str, final int y)
		{
		graphics.setColor(13421772);
		graphics.fillRect(0, y, 176, textBoxHeight);
		drawRowFrame(0, y, y + textBoxHeight, 176, (byte) 0);
		drawSeparated(str, '|', 88, y + (textBoxHeight >> 1), Graphics.HCENTER | Graphics.VCENTER, -1);
		}

	/**
	 * Draws one ranked row and returns where the next row starts: 19 pixels of row plus a 1-pixel
	 * divider, so y = 50 returns 70.
	 */
	private static int drawTallyRow(int y, int rank, final int emblemFrame, final String label, final String value, int tint, final int color)
		{
		graphics.setColor(tint);
		graphics.fillRect(0, y, 130, 19);
		graphics.setColor(color);
		graphics.fillRect(130, y, 46, 19);
		drawText(new StringBuffer().append(rank).append(" .").toString(), 19, y + 9, Graphics.RIGHT | Graphics.VCENTER);
		drawTeamEmblem(24, y + 4, emblemFrame, 0);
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
		if (GameState.period > 3)
			{
			drawButton(0, 176, 50, 76, 0, true);
			int homeExtra = GameState.scores[2] & 0xff;
			int awayExtra = GameState.scores[3] & 0xff;
			if (GameState.period == 5)
				{
				homeExtra += GameState.scores[4];
				awayExtra += GameState.scores[5];
				}

			final String homeText = String.valueOf(homeExtra);
			final String awayText = String.valueOf(awayExtra);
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
	 * matchTeams[n][0] and index from playerKit or opponentKit.
	 */
	private static void loadTeamKits()
		{
		openResource("/n");
		backgroundImage = loadImage(3225, 1982);
		GameState.prepareTeams();
		releaseResourceBuffers();
		openResource("/o");
		// two 33-byte records, read in file order
		final byte[] teamBytes = new byte[66];
		final int playerOffset = 1 + matchTeams[0][0] + 33 * playerKit;
		final int opponentOffset = 1 + matchTeams[1][0] + 33 * opponentKit;
		// The lower offset is always read first. When both bases and offsets are equal, the record
		// is read once and copied into both halves.
		if (matchTeams[0][0] == matchTeams[1][0])
			{
			if (playerOffset >= opponentOffset)
				{
				final byte[] firstRecord = readBytes(opponentOffset, 33);
				for (int i = 0; i < 33;)
					{
					teamBytes[i + 33] = firstRecord[i];
					i++;
					}
				if (playerOffset == opponentOffset)
					{
					for (int j = 33, i = 0; i < 33; i++)
						{
						teamBytes[i] = teamBytes[j];
						j++;
						}
					}
				else
					{
					final byte[] secondRecord = readBytes(playerOffset, 33);
					for (int i = 0; i < 33;)
						{
						teamBytes[i] = secondRecord[i];
						i++;
						}
					}
				}
			else
				{
				final byte[] firstRecord = readBytes(playerOffset, 33);
				for (int i = 0; i < 33;)
					{
					teamBytes[i] = firstRecord[i];
					i++;
					}
				final byte[] secondRecord = readBytes(opponentOffset, 33);
				for (int i = 0; i < 33;)
					{
					teamBytes[i + 33] = secondRecord[i];
					i++;
					}
				}
			// base + 67 equals base + 1 + 2 * 33, the byte right after the first two records at
			// matchTeams[0][0]. The 45-byte block is loaded from there.
			loadSecondBuffer(matchTeams[0][0] + 67, 45);
			}
		else
			{
			final boolean opponentFirst = matchTeams[0][0] > matchTeams[1][0];
			final byte[] firstRecord;
			int i;
			byte[] secondRecord;
			if (opponentFirst)
				{
				firstRecord = readBytes(opponentOffset, 33);
				for (i = 0; i < 33;)
					{
					teamBytes[i + 33] = firstRecord[i];
					i++;
					}
				secondRecord = readBytes(playerOffset, 33);
				for (i = 0; i < 33;)
					{
					teamBytes[i] = secondRecord[i];
					i++;
					}
				loadSecondBuffer(matchTeams[0][0] + 67, 45);
				}
			else
				{
				firstRecord = readBytes(playerOffset, 33);
				for (i = 0; i < 33;)
					{
					teamBytes[i] = firstRecord[i];
					i++;
					}
				loadSecondBuffer(matchTeams[0][0] + 67, 45);
				secondRecord = readBytes(opponentOffset, 33);
				for (i = 0; i < 33;)
					{
					teamBytes[i + 33] = secondRecord[i];
					i++;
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
		GameState.kitFrames[0] = GameState.loadFrames(47, 0, 33, 36);
		GameState.kitFrames[1] = GameState.loadFrames(47, 33, 33, 36);
		GameState.kitPalettes[0] = GameState.loadBytes(31849, 318);
		// Both sides share one palette array, so a change to one also changes the other.
		GameState.kitPalettes[1] = GameState.kitPalettes[0];
		releaseResourceBuffers();
		}

	/**
	 * Creates fresh three-entry kitFrames and kitPalettes arrays and fills only entry 2. Entries 0
	 * and 1 are filled by loadTeamKits, so this has to run before it (loading steps 12 and
	 * 14); run later, the new arrays would drop those entries.
	 */
	private static void loadSpriteSets()
		{
		GameState.bodyFrames = new Image[1][];
		GameState.bodyFrames[0] = GameState.loadImages(1622, 4643);
		GameState.bodyPalette = GameState.loadBytes(6265, 88);
		GameState.headFrames = new Image[3][];
		GameState.headFrames[2] = GameState.loadImages(6353, 2091);
		loadSecondBuffer(8444, 6);
		GameState.headFrames[1] = GameState.loadFrames(44, 0, 3, 6);
		GameState.headFrames[0] = GameState.loadFrames(44, 3, 3, 6);
		GameState.headPalette = GameState.loadBytes(8450, 40);
		GameState.kitFrames = new Image[3][];
		GameState.kitPalettes = new byte[3][];
		GameState.kitFrames[2] = GameState.loadImages(8490, 6661);
		GameState.kitPalettes[2] = GameState.loadBytes(15151, 88);
		}

	/**
	 * Loads the sprites of all 22 players from "/v", going from index 21 down to 0.
	 */
	private static void loadAllPlayerSprites()
		{
		openResource("/v");
		int index = 22;
		do
			{
			index--;
			GameState.players[index].loadSprite(index);
			}
		while (0 != index);
		releaseResourceBuffers();
		}

	private static void enterIntro()
		{
		openResource("/0");
		splashImage = loadImage(0, 221);
		introLogoImage = loadImage(221, 426);
		releaseResourceBuffers();
		loadConfig();
		delayTimer = -1;
		// delayTimer starts at -1 so the first drawIntro frame counts as 0. The intro cannot leave
		// before lastFrameTime passes 1500 beyond its value here.
		introEndTime = lastFrameTime + 1500L;
		}

	private static void drawIntro()
		{
		graphics.setColor(0xFFFFFF);
		graphics.fillRect(0, 0, 176, 208);
		
		if (++delayTimer < 8)
			{
			// fade the logo background in from white over eight frames
			int blue, green, red;
			// Each channel moves from 255 toward introFadeColor by delayTimer / 8. At frame 4, a target
			// of 0 gives 255 - (255 * 4 >> 3) = 128.
			red = 255 - ((255 - introFadeColor[0]) * delayTimer >> 3);
			green = 255 - ((255 - introFadeColor[1]) * delayTimer >> 3);
			blue = 255 - ((255 - introFadeColor[2]) * delayTimer >> 3);
			graphics.setColor(red, green, blue);
			graphics.fillRect(42, 93, 100, 21);
			graphics.drawImage(splashImage, 42, 93, Graphics.LEFT | Graphics.TOP);
			}
		else
			{
			graphics.drawImage(introLogoImage, 42, 93, Graphics.LEFT | Graphics.TOP);
			// delayTimer equals 9 on one frame only, so the banner font, sound and menu images are
			// loaded once, one frame after the final logo first shows.
			if (delayTimer == 9)
				{
				openResource("/0");
				buildLookup(titleCharMap, 2737, 55);
				titleFont = new Screen(1, GameState.loadBytes(2792, 224), null);
				titleFont.addData(0, GameState.readData(3016, 872));
				titleFont.addData(0, GameState.loadBytes(3888, 208));
				titleFont.setFrame(0);
				GameEngine.init();
				titleImage = loadImage(29519, 22419);
				releaseResourceBuffers();
				titleY = 8 + (titleFont.getFrameHeight(0, 0) >> 1);
				raisedTitleY = 3 + (titleFont.getFrameHeight(0, 0) >> 1);
				openResource("/j");
				scrollArrowImage = loadImage(0, 121);
				cursorImage = loadImage(121, 152);
				softKeyImage = loadImage(273, 141);
				highlightButtonLeftImage = loadImage(414, 113);
				highlightButtonRightImage = loadImage(527, 127);
				buttonLeftImage = loadImage(654, 109);
				buttonRightImage = loadImage(763, 129);
				lockedButtonLeftImage = loadImage(892, 103);
				lockedButtonRightImage = loadImage(995, 116);
				sliderCapImage = loadImage(1111, 95);
				busyIconImage = loadImage(1206, 124);
				GameState.menuIcon = loadImage(1330, 178);
				releaseResourceBuffers();
				}

			// Leaving needs both the time mark and delayTimer >= 9, so the frame-9 loading has
			// always run first. exitLanguageList sets languageChosen to 1 after loading and saving a
			// string table. With it set, the table for settings[9] ('1' plus its value) is
			// reloaded and state 1 follows; otherwise state 0 follows.
			if (lastFrameTime >= introEndTime && delayTimer >= 9)
				{
				if (languageChosen == 1)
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

	private static void exitIntro()
		{
		splashImage = null;
		introLogoImage = null;
		loadMenuResources();
		loadMenuImages(true);

		}

	private static void enterLanguageList()
		{
		strings = descTable;
		currentLayout = menuLayouts[0];
		setItemLabelIndex(67, 21);
		setItemType(67, 0);
		setItemTarget(67, 1);
		initItemList(-1);
		leftSoftKeyLabel = 33;
		rightSoftKeyLabel = -1;
		}

	private static void updateLanguageList()
		{
		handleSoftKeyInput();
		updateInput(false);
		// Any dirty bit other than bit 0 repaints the background; bit 0 alone repaints only the
		// rows and soft-key labels.
		if ((dirtyFlags & 0xFFFFFFFE) != 0)
			{
			drawGradientBackground(0xFFFFFF, 0xBBBBBB);
			}
		drawHeading(27 + menuCursor);
		drawItemRows(null);
		drawSoftKeyLabels();
		}

	private static void exitLanguageList()
		{
		strings = loadStringTable((char) (49 + settings[9]), 343);
		setItemLabelIndex(67, 202);
		setItemType(67, 2);
		setItemTarget(67, 0);
		languageChosen = 1;
		saveConfig();
		}
	
	private static void enterSoundPrompt()
		{
		stateStack = 0L;
		currentLayout = menuLayouts[1];
		initItemList(-1);
		rightSoftKeyLabel = -1;
		}

	private static void updateSoundPrompt()
		{
		handleSoftKeyInput();
		updateInput(true);
		if ((dirtyFlags & 0xFFFFFFFE) != 0)
			{
			drawGradientBackground(0xFFFFFF, 0xBBBBBB);
			drawHeading(277);
			}
		drawItemRows(null);
		drawSoftKeyLabels();
		}

	private static void enterTitleScreen()
		{
		GameEngine.playJingle(10);
		}

	private static void drawTitleScreen()
		{
		graphics.drawImage(titleImage, 88, 104, Graphics.HCENTER | Graphics.VCENTER);
		if (soundEnabled != false)
			{
			drawText(strings[115], 5, 5, Graphics.LEFT | Graphics.TOP);
			}
		// blink the prompt
		if (frameCounter % 12 < 6)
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
		titleImage = null;
		}

	/**
	 * Picks action group 2 + (isDirty ? 2 : 0) + (soundEnabled ? 1 : 0). It then resets the
	 * per-match values to -1 and drops board images, slots and button records so the next load
	 * reuses none of them.
	 */
	private static void enterMainMenu()
		{
		stateStack = 0L;
		if (isDirty != false)
			{
			if (soundEnabled != false)
				{
				currentLayout = menuLayouts[5];
				}
			else
				{
				currentLayout = menuLayouts[4];
				}
			}
		else if (soundEnabled != false)
			{
			currentLayout = menuLayouts[3];
			}
		else
			{
			currentLayout = menuLayouts[2];
			}
		if (soundEnabled == false && tutorialDeclined == 0)
			{
			setItemTarget(1, 53);
			}
		else
			{
			setItemTarget(1, 5);
			}
		initItemList(50);
		rightSoftKeyLabel = -1;
		settings[5] = 0;
		settings[4] = 0;
		gameType = -1;
		competitionIndex = -1;
		playerTeamIndex = -1;
		opponentTeamIndex = -1;
		playerTeamGroup = -1;
		opponentTeamGroup = -1;
		playerEmblemImage = null;
		opponentEmblemImage = null;
		playerKitImages = null;
		opponentKitImages = null;
		slots = null;
		matchTeams[0] = null;
		matchTeams[1] = null;
		releaseCompetitionData();
		}

	private static void updateMainMenu()
		{
		handleSoftKeyInput();
		// A failing platformRequest is ignored, and state 62 follows either way. labelText is used
		// only with isDirty set. Each request needs menuResult 0 and the cursor on an item of code
		// 0 or 7.
		if (statusText != null && menuResult == 0 && currentLayout[menuCursor] == 0)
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
		else if (isDirty != false && labelText != null && menuResult == 0 && currentLayout[menuCursor] == 7)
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
		drawItemRows(null);
		drawSoftKeyLabels();
		}

	private static void prepareLoading()
		{
		// Starting at -1 makes the first runLoadingStep call do nothing; step 0 runs on the
		// following call.
		loadingStep = -1;
		if (GameEngine.getCurrent() >= 10)
			{
			GameEngine.stopSound();
			}
		stateStack = 0L;
		pushState(60);
		if (0 == gameType)
			{
			// '|' splits infoText into lines for drawSeparated. Only gameType 0 shows it.
			infoText = new StringBuffer().append(strings[91]).append(' ').append(strings[92 + settings[1]]).append('|').append(strings[117]).append(' ').append(strings[229 + settings[0]]).toString();
			}
		else
			{
			infoText = null;
			}
		}

	private static void runLoadingStep()
		{
		drawGradientBackground(0x000000, 0x667788);
		// one loading step per frame
		switch (loadingStep)
			{
			case 0:
				initGameIfNeeded();
				break;
			case 1:
				clearImages();
				clearPanelImages();
				releaseTransformedImages();
				break;
			case 2:
				GameState.resetMatch();
				break;
			case 3:
				GameState.initTeams();
				break;
			case 4:
				GameState.initPlayers(false);
				break;
			case 5:
				GameState.initBall();
				break;
			case 6:
				GameState.initPitch();
				break;
			case 7:
				GameState.initCamera();
				break;
			case 8:
				GameState.initReferee();
				break;
			case 9:
				GameState.initRules();
				break;
			case 10:
				Formations.load();
				break;
			case 11:
				openResource("/v");

				GameState.loadPlayerSprites();
				break;
			case 12:
				loadSpriteSets();
				break;
			case 13:
				loadPalette();
				releaseResourceBuffers();
				break;
			case 14:
				loadTeamKits();
				break;
			case 15:
				loadAllPlayerSprites();
				break;
			case 16:
				new MatchSetup();
				break;
			case 17:
				GameState.initHud();
				break;
			case 18:
				GameState.initPositions();
				break;
			case 19:
				GameState.initTactics();
				break;
			case 20:
				GameState.initEffects();
				break;
			case 21:
				GameState.prepareKickoff(0);
				break;
			case 23:
				GameState.finishSetup();
				break;
			case 24:
				setState(-1);
				break;
			default:
				break;
			}
		loadingStep++;
		drawText(strings[222], 88, 99, Graphics.HCENTER | Graphics.BOTTOM);
		drawFramedPanel(24, 109, 127, loadingPanelHeight);
		int rowY;
		int tintIndex;
		int barWidth;
		rowY = 110;
		
		// The bar grows 5 pixels per step and draws one row per loadingBarColors entry. After step 24,
		// loadingStep is 25 and the bar is 125 pixels wide.
		barWidth = loadingStep * 5;
		for (tintIndex = 0; tintIndex < loadingBarColors.length;)
			{
			graphics.setColor(loadingBarColors[tintIndex]);
			graphics.fillRect(25, rowY++, barWidth, 1);
			tintIndex++;
			}
		if (null != infoText)
			{
			drawSeparated(infoText, '|', 88, loadingTextY, Graphics.TOP | Graphics.HCENTER, -1);
			}
		}

	private static void clearInfo()
		{
		infoText = null;
		keysHeld = 0;
		}

	private static void enterMatchSettings()
		{
		// Only states up to 5 load optionPreviewImage. exitMatchSettings releases it under the same test,
		// and updateMatchSettings draws the preview only then, so these three tests must stay in
		// step.
		if (gameType > 5)
			{
			currentLayout = menuLayouts[7];
			}
		else
			{
			currentLayout = menuLayouts[6];
			openResource("/k");
			optionPreviewImage = loadImage(0, 3083);
			releaseResourceBuffers();
			}
		initItemList(50);
		rightSoftKeyLabel = 1;
		leftSoftKeyLabel = 238;
		}

	private static void updateMatchSettings()
		{
		handleSoftKeyInput();
		if (menuResult == 0)
			{
			if (gameType > 5)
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
			if (gameType <= 5)
				{
				drawPreview();
				}
			}
		drawItemRows(null);
		drawSoftKeyLabels();
		}

	private static void exitMatchSettings()
		{
		saveConfig();
		if (gameType <= 5)
			{
			optionPreviewImage = null;
			}
		}

	private static void enterTournamentMenu()
		{
		setContinueTargetIfSaved(22, (byte) 1);
		setContinueTargetIfSaved(23, (byte) 2);
		setContinueTargetIfSaved(24, (byte) 4);
		currentLayout = menuLayouts[28];
		initItemList(50);
		rightSoftKeyLabel = 1;
		}

	private static final void updateTournamentMenu() {
		handleSoftKeyInput();
		updateInput(true);

		// Bit 0 alone only redraws the menu; any other flag also repaints background, title and
		// soft keys.
		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 0x667788);

			drawTitle(61, titleY);

			drawHint();
		}

		drawItemRows(null);

		drawSoftKeyLabels();
	}

	private static final void exitTournamentMenu() {
		// Modes above 5 start the next visit with the cursor at the top.
		if (gameType > 5) competitionIndex = 0;
	}

	private static final void initContinueScreen() {
		currentLayout = menuLayouts[29];

		if (gameType == 3) {
			titleStringId = 14;
			setItemLabelIndex(25, 39);
			setItemTarget(25, 37);
			setItemTarget(26, 5);

			byte[] data = openRecordBytes("fkcp");
			// Record layout read here and on exit: byte 0 round, 1 rank, 2–3 points, 4 team group,
			// 5–6 home id, 7 player slot, 8 level.
			savedRound = data[0] & 255;
			savedRank = data[1] & 255;
			// Points are stored big-endian in bytes 2 and 3; e.g. 0x01, 0x2C gives 300.
			savedPoints = ((data[2] & 255) << 8) + (data[3] & 255);
			savedChallengeLevel = data[8] & 255;

			// '|' splits the text into lines for measureTextHeight and drawSeparated. The season is stored
			// from zero, so one is added for display.
			infoText = new StringBuffer().append(strings[12]).append(' ').append(savedRound + 1).append(" - ").append(strings[34]).append(' ').append(savedRank).append('|').append(strings[30]).append(' ').append(savedPoints).append(" - ").append(strings[16]).append(' ').append(strings[17 + savedChallengeLevel]).toString();
		} else {
			setCompetitionTitle();

			loadCompetitionHeader();

			if (gameType == 7) {
				setItemLabelIndex(25, 236);

				if (inGroupStage) setItemTarget(26, 34); else setItemTarget(26, 32);
			} else if (gameType == 8 && currentRound == 15) {
				setItemLabelIndex(25, 237);

				setItemTarget(26, 51);
			} else {
				setItemLabelIndex(25, 237);

				setItemTarget(26, 33);
			}

			matchTeams[0] = null;
			infoText = new StringBuffer().append(strings[savedCompetitionName]).append(" - ").append(strings[86]).append(' ').append(String.valueOf(currentRound + 1)).append('|').append(strings[91]).append(' ').append(strings[92 + savedLevel]).toString();
		}

		initItemList(50);

		menuCursor = 1;
		leftSoftKeyLabel = 238;
		rightSoftKeyLabel = 1;
	}

	private static final void paintContinueScreen() {
		handleSoftKeyInput();
		updateInput(true);

		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 0x667788);

			drawTitle(titleStringId, titleY);
		}

		if (dirtyFlags != 0) {
			String text;

			if (currentLayout[menuCursor] == 26) text = infoText; else if (gameType == 3) text = strings[36]; else text = strings[235];

			// The grey panel and its lower divider follow the text height, so longer text pushes
			// the divider down.
			textBoxHeight = measureTextHeight(text, '|') + 10;

			graphics.setColor(0x777777);
			graphics.fillRect(0, 120, 176, textBoxHeight);

			drawSeparated(text, '|', 88, 125, 17, -1);

			drawDivider(0, 117, 176);
			drawDivider(0, 120 + textBoxHeight, 176);
		}

		drawItemRows(null);

		drawSoftKeyLabels();
	}

	private static final void exitContinueScreen() {
		infoText = null;

		// Only a confirm (action 0) goes on to load or reset anything.
		if (menuResult != 0) return;

		if (gameType == 3) {
			if (currentLayout[menuCursor] == 25) return;

			byte[] data = openRecordBytes("fkcp");
			playerTeamGroup = data[4] & 255;

			int homeId = ((data[5] & 255) << 8) + (data[6] & 255);
			int playerSlot = data[7] & 255;

			openResource("/m");

			loadMainBuffer(1409, 821);

			int offset = teamGroupOffsets[7] + 1;

			// The away id is a big-endian pair right after teamGroupOffsets[7]. It is read out before
			// the buffers are released and "/o" is loaded.
			int awayId = (packedData[offset] & 255) << 8 | packedData[offset + 1] & 255;

			releaseResourceBuffers();

			openResource("/o");

			loadMainBuffer(0, 23010);
			closeStream();

			readTeamRecord(0, homeId);
			readTeamRecord(1, awayId);

			releaseResourceBuffers();
			loadSquadsAndFormations();
			loadEmblem();

			// This uses the rectangle set by readTeamRecord for the home team. The sheet is dropped
			// right after, so any later badge needs loadEmblem first.
			playerEmblemImage = createFramedImage(emblemSheetImage, matchTeams[0][1], 17, 11, 9);
			emblemSheetImage = null;

			// Player slots 11 and up are moved into a regular slot: 11 to slot 0, anything higher to
			// slot 10. GameState.selectedPlayer gets the slot, not the stored value.
			if (playerSlot >= 11) {
				if (playerSlot == 11) markedPlayer = 0; else markedPlayer = 10;
				swapActors(markedPlayer, playerSlot);
				GameState.selectedPlayer = markedPlayer;
			} else {
				GameState.selectedPlayer = playerSlot;
			}

			GameState.roundIndex = savedRound;
			GameState.rank = savedRank;
			GameState.totalPoints = savedPoints;
			settings[1] = savedChallengeLevel;
		} else {
			if (currentLayout[menuCursor] == 25) {
				deleteCompetitionSaves(false);
				stateStack = 0L;
				pushState(4);
			} else {
				loadCompetition();
			}
		}
	}

	private static final void initSeasonScreen() {
		currentRound = 0;
		competitionIndex = -1;
		setCompetitionTitle();
		playerTeamGroup = -1;

		if (gameType != 7) currentLayout = menuLayouts[31]; else currentLayout = menuLayouts[30];

		initItemList(50);
		rightSoftKeyLabel = 1;
	}

	private static final void paintSeasonScreen() {
		handleSoftKeyInput();
		updateInput(true);

		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 0x667788);

			drawTitle(titleStringId, titleY);
		}

		drawItemRows(null);

		drawSoftKeyLabels();
	}

	private static final void exitSeasonScreen() {
		// Only a confirm on cursor position 1 sets level 0; otherwise playerTeamGroup stays -1 from
		// the init.
		if (menuResult == 0 && competitionIndex == 1) playerTeamGroup = 0;
	}

	private static final void enterCupChoice() {
		playerTeamGroup = -1;

		if (currentMode == 30) currentLayout = menuLayouts[33]; else currentLayout = menuLayouts[32];

		initItemList(50);
		rightSoftKeyLabel = 1;
	}

	private static final void updateCupChoice() {
		handleSoftKeyInput();
		updateInput(true);

		if (dirtyFlags != 0) {
			drawGradientBackground(0, 0x667788);

			// Anchor 33 is HCENTER | BOTTOM, so the footer hangs from y 172 centred on x 88.
			if (currentLayout[menuCursor] == 33) graphics.drawImage(cupFooterImage, 88, 172, 33);

			if (currentMode != 30 && currentMode != 29) drawTitle(269, titleY); else drawTitle(267, titleY);
		}

		drawItemRows(null);

		drawSoftKeyLabels();
	}

	private static final void exitCupChoice() {
		if (menuResult == 0) {
			// Each menu item takes three shorts in menuItems; the first is used as the title
			// string id.
			titleStringId = menuItems[currentLayout[menuCursor] * 3];
			playerTeamGroup = getCompetitionTeamGroup();
			currentRound = 0;
		}
	}

	private static final void initTeamSetup() {
		leftSoftKeyLabel = 275;
		rightSoftKeyLabel = 1;

		loadCompetitionImage(false);
		startBanner(strings[titleStringId], 2);
		setupCompetition();

		// The first team triplet is taken from entries 0, 1 and 3 of the home rectangle.
		tournamentTeams[0] = matchTeams[0][0];
		tournamentTeams[1] = matchTeams[0][1];
		tournamentTeams[2] = matchTeams[0][3];

		// One name slot per team, with only the first filled here.
		teamNames = new String[tournamentTeamCount];
		teamNames[0] = matchTeamNames[1];

		pickCompetitionTeams();
	}

	private static final void paintBannerScreen() {
		// With no banner frames left the screen confirms by itself and ignores input.
		if (bannerFrames <= 0) menuResult = 0; else handleSoftKeyInput();

		if (menuResult == 1) setState(-1); else if (menuResult == 0) if (gameType != 7) setState(33); else if (inGroupStage) setState(34); else setState(32);

		if (dirtyFlags != 0) drawGradientBackground(0, 0x667788);

		drawFrame(0, 104, 6);

		graphics.drawImage(competitionImage, 88, 104, 3);

		// The banner renderer is only in force for the countdown. textFont is put back before the
		// frame ends, so other screens draw with it.
		selectFont(titleFont, titleCharMap);

		drawAnimatedBanner(104, false);

		selectFont(textFont, textCharMap);

		drawSoftKeyLabels();
	}

	private static final void exitBannerScreen() {
		if (menuResult == 0) {
			stateStack = 0L;
			pushState(4);
		}

		competitionImage = null;
	}

	private static final void initBracketScreen() {
		leftSoftKeyLabel = 238;
		rightSoftKeyLabel = 1;

		loadEmblem();

		openResource("/k");
		bracketCupImage = loadImage(8099, 1227);
		releaseResourceBuffers();
	}

	private static final void paintBracketScreen() {
		handleSoftKeyInput();

		if (menuResult == 1) {
			setState(-1);
		} else if (menuResult == 0) {
			if (playerRecords != null && currentRound < totalRounds && !eliminated) setState(27); else setState(35);
		}

		if (dirtyFlags != 0) {
			drawGradientBackground(0, 0x667788);

			drawTitle(80, raisedTitleY);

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

			int y = 22 + (height >> 1);
			graphics.setColor(0x666666);
			graphics.fillRect(59, y, 58, 1);

			drawBracket(59, y, 0, 0, columnCount, false);
			drawBracket(117, y, 0, 0, columnCount, true);

			// This centres the 44-pixel strip frame vertically inside the panel.
			y = 22 + (height - 44 >> 1);

			// the strip holds frames of 44 pixels, one of them is shown
			graphics.setClip(68, y, 39, 44);
			// The strip is anchored by its top centre (17 = HCENTER | TOP), so moving it up by
			// index × 44 brings frame "index" into the 39 × 44 clip; e.g. index 2 draws the strip
			// at y − 88.
			graphics.drawImage(bracketCupImage, 88, y - cupImageFrame() * 44, 17);
			// The clip goes back to the full 176 × 208 screen, or later drawing this frame would
			// be cut to the frame window.
			graphics.setClip(0, 0, 176, 208);
		}

		drawSoftKeyLabels();
	}

	private static final void exitBracketScreen() {
		emblemSheetImage = null;
		bracketCupImage = null;
	}

	private static final void initTableScreen() {
		scrollPos = 0;

		screenParam = 5;
		visibleEnd = scrollPos + screenParam;

		rightSoftKeyLabel = 1;

		if (gameType == 8 && currentRound == 15 && fixtureCount == 0) leftSoftKeyLabel = -1; else leftSoftKeyLabel = 238;

		loadEmblem();
	}

	private static final void paintTableScreen() {
		handleSoftKeyInput();

		if (menuResult == 1) {
			setState(-1);
			opponentTeamIndex = -1;
			opponentEmblemImage = null;
		} else if (menuResult == 0) {
			// A first entry whose upper bits are zero counts as empty. In mode 8, round 15 with no
			// fixtures, confirming changes nothing, which matches leftSoftKeyLabel = -1 in the init.
			if (playerRecords != null && (playerRecords[0] & ~0x7fffff) >>> 23 != 0 && currentRound < totalRounds) setState(27); else if (gameType != 8 || currentRound != 15 || fixtureCount != 0) setState(35);
		} else if ((inputFlags[4] & 0x201) != 0 && scrollPos > 0) {
			--scrollPos;
			visibleEnd = scrollPos + screenParam;
		} else if ((inputFlags[4] & 0x8002) != 0 && visibleEnd < tournamentTeamCount) {
			++scrollPos;
			visibleEnd = scrollPos + screenParam;
		}

		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 0x667788);

			drawTitle(213, titleY);

			int tableY;
			int y;
			int bottom;

			if (gameType == 8) {
				String label = new StringBuffer().append(strings[96]).append(' ').toString();

				String text;

				if (inFirstDivision) text = new StringBuffer().append(label).append(String.valueOf(1)).toString(); else text = new StringBuffer().append(label).append(String.valueOf(2)).toString();

				drawButton(1, 0, 35, 151, 0, false);

				drawText(text, 88, 41, 3);

				tableY = 48;
				y = 40;
				bottom = 184;
			} else {
				tableY = 35;
				y = 27;
				bottom = 171;
			}

			drawStandingsTable(screenParam, tableY);

			drawScrollArrows(tournamentTeamCount, 168, y, bottom, 1);
		}

		drawSoftKeyLabels();
	}

	private static final void exitTableScreen() {
		emblemSheetImage = null;
	}

	private static final void initGroupScreen() {
		menuCursor = 0;
		scrollPos = 0;
		leftSoftKeyLabel = 238;
		rightSoftKeyLabel = 1;

		loadEmblem();
	}

	private static final void paintGroupScreen() {
		int groupCount = tournamentTeamCount >> 2;

		handleSoftKeyInput();

		if (menuResult == 1) {
			setState(-1);
			opponentTeamIndex = -1;
			opponentEmblemImage = null;
		} else if (menuResult == 0) {
			// After round 3, confirming rebuilds the units and queues state 4 with 32 next. It
			// returns early so this frame does no repaint.
			if (currentRound != 3) {
				if (playerRecords != null && currentRound < totalRounds && !eliminated) setState(27); else setState(35);
			} else if (eliminated) {
				setState(35);
			} else {
				advanceToKnockoutStage();
				pruneRecords(true);

				stateStack = 0L;
				pushState(4);

				nextState = 32;
				return;
			}
		} else if ((inputFlags[4] & 0x804) != 0) {
			scrollPos -= 4;

			// Scrolling moves a whole group of four and wraps at both ends; e.g. with 16 entries
			// (4 groups) going back from group 0 lands on scrollPos 12.
			if (scrollPos < 0) scrollPos = 4 * (groupCount - 1);
		} else if ((inputFlags[4] & 0x2008) != 0) {
			scrollPos += 4;

			if (scrollPos > 4 * (groupCount - 1)) scrollPos = 0;
		}

		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 0x667788);

			drawTitle(80, titleY);

			drawButton(1, 0, 45, 151, 0, false);

			// groups of four are labelled A, B, C, ...
			char ch = (char) (65 + (scrollPos >> 2));
			drawText(new StringBuffer().append(strings[137]).append(' ').append(ch).toString(), 88, 51, 3);

			drawLeftRightArrows(0, 50, 118, 48);
			drawStandingsTable(4, 58);
		}

		drawSoftKeyLabels();
	}

	private static final void exitGroupScreen() {
		emblemSheetImage = null;
	}

	private static final void initRoundScreen() {
		setCompetitionTitle();

		currentLayout = menuLayouts[34];

		initItemList(50);
		rightSoftKeyLabel = 1;
	}

	private static final void paintRoundScreen() {
		handleSoftKeyInput();
		updateInput(true);

		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 0x667788);

			drawTitle(titleStringId, titleY);
		}

		drawItemRows(null);

		drawSoftKeyLabels();
	}

	private static final void initScorersScreen() {
		leftSoftKeyLabel = -1;
		rightSoftKeyLabel = 1;

		openResource("/n");
		emblemSheetImage = loadImage(0, 3225);
		releaseResourceBuffers();

		openResource("/o");
		loadMainBuffer(0, 23010);
		closeStream();

		openResource("/p");
		loadSecondBuffer(0, 30956);
		closeStream();
	}

	private static final void paintScorersScreen() {
		handleSoftKeyInput();

		if (menuResult == 1) setState(-1);

		if (dirtyFlags != 0) {
			drawGradientBackground(0, 0x667788);

			drawTitle(266, titleY);

			int y = 50;
			drawDivider(0, 47, 176);

			int count;

			// At most five scorers are listed.
			if (playerRecords.length > 5) count = 5; else count = playerRecords.length;

			int entry;

			// the list ends at the first entry whose upper bits are zero
			for (int i = 0; i < count && ((entry = playerRecords[i]) & ~0x7fffff) >>> 23 != 0; ++i) {
				// Packed entry: bits 23 and up hold the number shown, bits 4–19 a byte offset into
				// packedData, bits 0–3 a slot in a table of 16-bit name offsets at teamOffset + 116.
				// E.g. entry (3 << 23) | (0x120 << 4) | 2 gives teamOffset 0x120, nameIndex 0x120 +
				// 116 + 4, shown value "3".
				int teamOffset = (entry & 0xffff0) >> 4;
				int nameIndex = teamOffset + 116 + ((entry & 15) << 1);
				int bufferOffset = ((packedData[nameIndex] & 255) << 8 | packedData[nameIndex + 1] & 255) + 5;

				try {
					// The length prefix itself is two bytes, so the stream is bounded to prefix
					// plus payload and readUTF sees exactly one string.
					int length = ((fileBuffer[bufferOffset] & 255) << 8 | fileBuffer[bufferOffset + 1] & 255) + 2;
					String text = DataInputStream.readUTF(new DataInputStream(new ByteArrayInputStream(fileBuffer, bufferOffset, length)));

					// The returned y is where the next row starts, so the closing divider sits
					// under the last drawn row.
					y = drawTallyRow(y, i + 1, packedData[teamOffset] & 255, text, Integer.toString((entry & ~0x7fffff) >>> 23), 0xCCCCCC, 0x777777);
				} catch (Throwable error) {
					// an entry that cannot be read is left out
				}
			}

			drawDivider(0, y - 1, 176);
		}

		drawSoftKeyLabels();
	}

	private static final void exitScorersScreen() {
		emblemSheetImage = null;
		releaseResourceBuffers();
	}

	private static final void initFixturesScreen() {
		// With the season over there is no next state.
		if (currentRound != totalRounds && !eliminated) leftSoftKeyLabel = 238; else leftSoftKeyLabel = -1;

		if (stateStack != 0L) {
			if (currentRound != totalRounds) {
				if (gameType == 7) {
					int blockSize = computeRoundSize();
					// roundFixtures holds two bytes per fixture, the indices of both sides.
					roundFixtures = new byte[fixtureCount << 1];

					if (!inGroupStage) roundFixtures = collectPairs(blockSize); else roundFixtures = buildGroupPairings(fixtureCount);
				} else {
					setLeagueFixtureCount();

					roundFixtures = new byte[fixtureCount << 1];
					roundFixtures = buildPairings(fixtureCount);
				}
			}

			rightSoftKeyLabel = 1;
		} else {
			rightSoftKeyLabel = -1;
		}

		scrollPos = 0;
		visibleEnd = scrollPos + 7;

		loadEmblem();
	}

	private static final void paintFixturesScreen() {
		handleSoftKeyInput();

		if (menuResult == 1) {
			setState(-1);
		} else {
			if (menuResult == 0) {
				// With no match pending, confirm goes back to the screen for the mode and queues
				// state 4.
				if (stateStack == 0L) {
					if (gameType != 7) setState(33); else if (inGroupStage) setState(34); else setState(32);

					stateStack = 0L;
					pushState(4);
					return;
				}

				// The first fixture is the one played on confirm and is drawn in its own colour
				// below.
				playerTeamIndex = roundFixtures[0];
				opponentTeamIndex = roundFixtures[1];

				if (playerEmblemImage == null) playerEmblemImage = createFramedImage(emblemSheetImage, matchTeams[0][1], 17, 11, 9);

				openResource("/o");
				loadMainBuffer(0, 23010);
				closeStream();

				// tournamentTeams keeps three ints per team: the first is the team id given to
				// readTeamRecord, the second the value given to drawTeamEmblem.
				readTeamRecord(1, tournamentTeams[opponentTeamIndex * 3]);
				releaseResourceBuffers();

				opponentEmblemImage = createFramedImage(emblemSheetImage, matchTeams[1][1], 17, 11, 9);

				setState(39);

				return;
			}

			if ((inputFlags[4] & 0x201) != 0 && scrollPos > 0) {
				--scrollPos;
				visibleEnd = scrollPos + 7;
			} else if ((inputFlags[4] & 0x8002) != 0 && visibleEnd < fixtureCount) {
				++scrollPos;
				visibleEnd = scrollPos + 7;
			}
		}

		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 0x667788);

			drawTitle(226, titleY);
			drawScrollArrows(fixtureCount, 168, 32, 179, 1);

			int count;

			if (fixtureCount > 7) count = 7; else count = fixtureCount;

			int y = 43;

			drawDivider(0, 40, 176);

			for (int i = 0; i < count; ++i) {
				int index = i + scrollPos;

				byte homeTeam = roundFixtures[index << 1];
				byte awayTeam = roundFixtures[(index << 1) + 1];

				// Odd rows are darker so the rows alternate; row 0 is highlighted unless it is
				// odd.
				if ((index & 1) != 0) graphics.setColor(0x777777);
				else if (index == 0) graphics.setColor(0x99DDEE); else graphics.setColor(0xCCCCCC);

				graphics.fillRect(0, y, 176, 19);

				drawTeamEmblem(23, y + 4, tournamentTeams[homeTeam * 3 + 1], 0);

				drawText(teamNames[homeTeam], 44, y + 9, 6);

				drawTeamEmblem(136, y + 4, tournamentTeams[awayTeam * 3 + 1], 0);

				drawText(teamNames[awayTeam], 132, y + 9, 10);

				drawText("-", 88, y + 9, 3);

				// Scores appear only when no match is pending.
				if (stateStack == 0L || currentRound == totalRounds || eliminated) {
					int homeGoalsIndex;
					int awayGoalsIndex;

					// Counters are laid out per team with a stride of 2 in mode 7 after the group stage,
					// otherwise 8, and the last slot of each team is shown; e.g. team 3 with
					// stride 8 uses slot 31.
					if (gameType == 7 && !inGroupStage) {
						homeGoalsIndex = (homeTeam << 1) + 1;
						awayGoalsIndex = (awayTeam << 1) + 1;
					} else {
						homeGoalsIndex = (homeTeam << 3) + 7;
						awayGoalsIndex = (awayTeam << 3) + 7;
					}

					drawText(String.valueOf(tableStats[homeGoalsIndex]), 81, y + 9, 10);
					drawText(String.valueOf(tableStats[awayGoalsIndex]), 95, y + 9, 6);
				}

				y += 19;
			}

			drawDivider(0, y, 176);
		}

		drawSoftKeyLabels();
	}

	private static final void exitFixturesScreen() {
		emblemSheetImage = null;
	}

	private static final void initStartScreen() {
		if (gameType == 2) {
			currentLayout = menuLayouts[9];
			fading = false;
		} else {
			if (stateStack == 0L) {
				// With no match pending, the following states are queued first. Mode 3 queues 66
				// instead of the second 37, 38, 39 run.
				pushState(4);
				pushState(65);
				pushState(37);
				pushState(38);

				if (gameType == 3) pushState(66); else {
					pushState(37);
					pushState(38);
					pushState(39);
				}

				// Tables are refreshed only on that path, before the layout is chosen.
				loadSquadsAndFormations();
			}

			currentLayout = menuLayouts[10];
		}

		initItemList(50);
		leftSoftKeyLabel = 238;
		rightSoftKeyLabel = 1;
	}

	private static final void paintStartScreen() {
		handleSoftKeyInput();

		if (menuResult == 0) {
			if (gameType == 3) {
				GameState.roundIndex = 0;
				GameState.rank = 1;
				GameState.totalPoints = 0;
			}

			setState(5);
		} else {
			updateInput(false);
		}

		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 0x667788);

			drawTitle(128, titleY);
		}

		drawItemRows(null);

		drawSoftKeyLabels();
	}

	private static final void enterOptionsMenu() {
		if (gameType == -1) {
			currentLayout = menuLayouts[11];

			initItemList(50);
		} else {
			if (gameType == 2) {
				currentLayout = menuLayouts[20];
			} else if (gameType == 5) {
				currentLayout = menuLayouts[21];
			} else {
				currentLayout = menuLayouts[19];
			}

			initItemList(-1);
		}

		rightSoftKeyLabel = 1;
	}

	private static final void paintOptionsMenu() {
		handleSoftKeyInput();

		updateInput(true);

		if ((dirtyFlags & ~1) != 0) {
			if (gameType == -1) {
				drawGradientBackground(0, 0x667788);

				drawTitle(244, titleY);

				drawHint();
			} else {
				GameState.render();
				drawHeading(244);
				drawItemBackground();
			}
		}

		drawItemRows(null);

		drawSoftKeyLabels();
	}

	private static final void exitOptionsMenu() {
		saveConfig();
	}

	private static final void initHelpList() {
		if (currentMode == 16) {
			currentLayout = menuLayouts[42];
			screenParam = 74;
		} else if (currentMode == 14) {
			currentLayout = menuLayouts[41];
			screenParam = 118;
		} else {
			currentLayout = menuLayouts[43];
			screenParam = 198;
		}

		initItemList(50);
		rightSoftKeyLabel = 1;
	}

	private static final void paintHelpList() {
		handleSoftKeyInput();

		updateInput(true);

		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 0x667788);

			drawTitle(screenParam, titleY);

			drawHint();
		}

		drawItemRows(null);

		drawSoftKeyLabels();
	}

	private static final void enterHelpTopic() {
		textPanelLayout = new int[7];

		layoutTextPanel(0, topicHelpTexts[menuCursor], 56, 70, 0, false);

		leftSoftKeyLabel = -1;
		rightSoftKeyLabel = 1;
	}

	private static final void paintHelpTopic() {
		handleSoftKeyInput();

		if (menuResult == 1) {
			setState(-1);
		} else if ((inputFlags[4] & 0x280c) != 0) {
			// The selection wraps over entryCount in both directions; mask 0x2008 steps forward,
			// the rest of 0x280c steps back.
			if ((inputFlags[4] & 0x2008) != 0) menuCursor = (menuCursor + 1) % entryCount; else {
				--menuCursor;

				if (menuCursor < 0) menuCursor = entryCount - 1;
			}

			layoutTextPanel(0, topicHelpTexts[menuCursor], 56, 70, 0, false);
		} else {
			scrollTextPanel(0);
		}

		if (dirtyFlags != 0) {
			drawGradientBackground(0, 0x667788);

			drawButton(1, 0, 40, 156, 0, false);

			drawText(strings[157 + menuCursor], 88, 46, 3);

			drawLeftRightArrows(menuCursor, 16, 152, 43);

			drawRowFrame(0, 56, 126, 176, (byte) 1);
		}

		// The text band scrolls, so its area is cleared every frame rather than only when
		// dirtyFlags is set.
		graphics.setColor(0xCCCCCC);
		graphics.fillRect(0, 56, 176, 70);

		drawTextBand(0);

		drawSoftKeyLabels();
	}

	private static final void exitHelpTopic() {
		textPanelLayout = null;
	}

	private static final void initHelpScreen() {
		if (previousState == 59) resetGame(false);

		if (descTable != null && descriptions != null) {
			currentLayout = menuLayouts[39];
		} else {
			currentLayout = menuLayouts[40];
		}

		initItemList(50);
		rightSoftKeyLabel = 1;
	}

	private static final void paintHelpScreen() {
		handleSoftKeyInput();

		updateInput(true);

		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 0x667788);

			drawTitle(139, titleY);

			drawHint();
		}

		drawItemRows(null);

		drawSoftKeyLabels();
	}

	private static final void exitHelpScreen() {
		if (nextState == 59) releaseAll();
	}

	private static final void enterHelpPage() {
		textPanelLayout = new int[7];

		// help tables hold pairs of (text string id, line count)
		if (currentMode == 18) {
			// E.g. menuCursor 2 takes the text id from slot 4 and the line count from slot 5.
			screenParam = iconHelpTexts[(menuCursor << 1) + 1];
			layoutTextPanel(0, iconHelpTexts[menuCursor << 1], 48, 115, screenParam, true);

			titleStringId = 194;
		} else {
			screenParam = modeHelpTexts[(menuCursor << 1) + 1];
			layoutTextPanel(0, modeHelpTexts[menuCursor << 1], 48, 115, screenParam, true);

			titleStringId = 119;
		}

		leftSoftKeyLabel = -1;
		rightSoftKeyLabel = 1;
	}

    private static final void paintHelpPage() {
        handleSoftKeyInput();
        if (menuResult == 1) {
            setState(-1);
        } else if ((inputFlags[4] & 0x280c) != 0) {
            // 0x2008 lies inside 0x280c, so the else branch handles only the remaining 0x804 bits.
            // Both directions wrap around entryCount, which must be above zero.
            if ((inputFlags[4] & 0x2008) != 0) {
                menuCursor = (menuCursor + 1) % entryCount;
            } else {
                menuCursor--;
                if (menuCursor < 0) {
                    menuCursor = entryCount - 1;
                }
            }
            // Both tables hold pairs. The even entry goes to layoutTextPanel, and the odd entry
            // becomes screenParam, the number of lines drawn below.
            if (currentMode == 18) {
                screenParam = iconHelpTexts[(menuCursor << 1) + 1];
                layoutTextPanel(0, iconHelpTexts[menuCursor << 1], 48, 115, screenParam, true);
            } else {
                screenParam = modeHelpTexts[(menuCursor << 1) + 1];
                layoutTextPanel(0, modeHelpTexts[menuCursor << 1], 48, 115, screenParam, true);
            }
        } else {
            scrollTextPanel(0);
        }
        if (dirtyFlags != 0) {
            drawGradientBackground(0, 6715272);
            drawButton(1, 0, 30, 156, 0, false);
            drawText(strings[titleStringId + menuCursor], 88, 36, 3);
            drawLeftRightArrows(menuCursor, 30, 138, 33);
        }
        graphics.setColor(13421772);
        graphics.fillRect(0, 48, 176, textBoxHeight);
        if (screenParam > 1) {
            // textPanelLayout must already be filled: entry 0 is the first string id, 1 and 2 the start
            // position, 3 the drawSeparated argument, and 5 and 6 the clip top and height.
            int first = textPanelLayout[0];
            int y = textPanelLayout[2];
            for (int line = 0; line < screenParam; line++) {
                int x = textPanelLayout[1];
                switch (first + line) {
                    case 187:
                    case 188:
                    case 189:
                        graphics.setClip(0, textPanelLayout[5], 176, textPanelLayout[6]);
                        graphics.clipRect(x, y, 8, 5);
                        // Each of these lines shows its own 5-pixel row of the banner. The 8 by 5
                        // clip stays put while the image is raised by line * 5, so line 2 shows
                        // image rows 10 to 14.
                        graphics.drawImage(GameState.menuIcon, x, y - line * 5, 20);
                        // After an icon the text is indented to x 25. Other lines start at
                        // textPanelLayout[1].
                        x = 25;
                        break;
                    case 192:
                        graphics.setClip(0, textPanelLayout[5], 176, textPanelLayout[6]);
                        GameState.drawIcon(x + 2, y + 2);
                        x = 25;
                        break;
                    case 193:
                        graphics.setClip(0, textPanelLayout[5], 176, textPanelLayout[6]);
                        GameState.drawBadge(x + 2, y + 2, 0);
                        x = 25;
                        break;
                    default:
                        break;
                }
                drawSeparated(strings[first + line], '|', x, y, textPanelLayout[3], 0);
                y += 8 + measureTextHeight(strings[first + line], '|');
            }
        } else {
            drawTextBand(0);
        }
        drawRowFrame(0, 48, 48 + textBoxHeight, 176, (byte) 1);
        drawSoftKeyLabels();
    }

    private static final void exitHelpPage() {
        textPanelLayout = null;
    }

    private static final void initInfoScreen() {
        pageIndex = 0;
        menuCursor = 0;
        leftSoftKeyLabel = -1;
        rightSoftKeyLabel = 1;
        setTopIndex(0);
    }

    private static final void paintInfoScreen() {
        handleSoftKeyInput();
        if (menuResult == 1) {
            setState(-1);
        } else if ((inputFlags[4] & 0x804) != 0) {
            // pageIndex selects one of three pages: 0 is the text list, 1 the title and description
            // pairs, and any other value the closing text. Running past the end of a page moves to
            // the next one, and the two key groups cycle the pages in opposite orders.
            switch (pageIndex) {
                case 0:
                    if (scrollPos == 0) {
                        pageIndex = 2;
                        break;
                    }
                    setBottomIndex(scrollPos);
                    break;
                case 1:
                    if (scrollPos == 0) {
                        pageIndex = 0;
                        setBottomIndex(aboutEntryCount);
                        break;
                    }
                    scrollPos -= 2;
                    break;
                default:
                    pageIndex = 1;
                    // Entering page 1 from this side starts at its last view. 13 minus its odd
                    // remainder gives 12, the same limit the other direction stops at.
                    scrollPos = 13;
                    scrollPos -= scrollPos % 2;
                    break;
            }
        } else if ((inputFlags[4] & 0x2008) != 0) {
            switch (pageIndex) {
                case 0:
                    if (visibleEnd >= aboutEntryCount) {
                        pageIndex = 1;
                        scrollPos = 0;
                        break;
                    }
                    setTopIndex(visibleEnd);
                    break;
                case 1:
                    if (scrollPos >= 12) {
                        pageIndex = 2;
                        break;
                    }
                    scrollPos += 2;
                    break;
                default:
                    pageIndex = 0;
                    setTopIndex(0);
                    break;
            }
        } else if (menuResult == 1) {
            setState(-1);
        }
        if (dirtyFlags != 0) {
            drawGradientBackground(0, 6715272);
            drawTitle(0, titleY);
            drawButton(1, 0, 28, 151, 0, false);
            drawLeftRightArrows(0, 40, 128, 31);
            graphics.setColor(13421772);
            int y = 44;
            switch (pageIndex) {
                case 0:
                    drawText(strings[198], 88, 34, 3);
                    for (int row = scrollPos; row < visibleEnd; row++) {
                        String text;
                        if (row == 0) {
                            text = midlet.getAppProperty("MIDlet-Name");
                        } else {
                            int stringId;
                            // Row 0 is always the MIDlet name. Entry 323 appends the version, and
                            // the build only when the descriptor has MIDlet-Build.
                            if ((stringId = aboutEntries[row << 1]) == 323) {
                                text = new StringBuffer().append(strings[stringId]).append(' ')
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
                        // textBoxHeight is reused as each row's height, so after the loop it holds
                        // the last row's height, not the total.
                        textBoxHeight = measureTextHeight(text, '|') + 10;
                        graphics.fillRect(0, y, 176, textBoxHeight);
                        drawSeparated(text, '|', 8, y + (textBoxHeight >> 1), 6, -1);
                        y += textBoxHeight;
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
                            textBoxHeight = measureTextHeight(text, '|') + 8;
                            if ((entry & 1) != 0) {
                                graphics.fillRect(0, y, 176, textBoxHeight + 8);
                                drawSeparated(text, '|', 88, y + (textBoxHeight >> 1), 3, -1);
                                y += textBoxHeight + 8;
                            } else {
                                graphics.fillRect(0, y, 176, textBoxHeight);
                                drawSeparated(text, '|', 8, y + (textBoxHeight >> 1), 6, -1);
                                y += textBoxHeight;
                            }
                        }
                        break;
                    }
                default:
                    drawText(strings[77], 88, 34, 3);
                    textBoxHeight = measureTextHeight(strings[87], '|') + 32;
                    graphics.fillRect(0, 44, 176, textBoxHeight);
                    drawSeparated(strings[87], '|', 88, 44 + (textBoxHeight >> 1), 3, -1);
                    y = 44 + textBoxHeight;
                    break;
            }
            drawRowFrame(0, 44, y, 176, (byte) 1);
        }
        drawSoftKeyLabels();
    }

    private static final void initPrompt() {
        entryCount = 0;
        textPanelLayout = new int[7];
        int textId;
        // The second test compares only the low 7 bits of stateStack with previousState.
        if (currentMode == 22) {
            textId = 133;
            leftSoftKeyLabel = -1;
            rightSoftKeyLabel = 1;
        } else if ((stateStack & 0x7fL) == previousState) {
            textId = 131;
            leftSoftKeyLabel = -1;
            rightSoftKeyLabel = 1;
        } else {
            leftSoftKeyLabel = 238;
            if (statusText == null) {
                textId = 131;
                rightSoftKeyLabel = -1;
            } else {
                textId = 129;
                if (previousState == 23) {
                    rightSoftKeyLabel = 99;
                } else {
                    rightSoftKeyLabel = 275;
                }
            }
        }
        layoutTextPanel(0, textId, 50, 130, 0, true);
    }

    private static final void paintPlatformLink() {
        handleSoftKeyInput();
        if (menuResult == -1) {
            scrollTextPanel(0);
        } else if (statusText != null && menuResult == 0) {
            try {
                // A request is made only when statusText is set and menuResult is 0. Any failure is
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
            graphics.fillRect(0, 50, 176, textBoxHeight);
            drawTextBand(0);
            drawRowFrame(0, 50, 50 + textBoxHeight, 176, (byte) 1);
        }
        drawSoftKeyLabels();
    }

    private static final void enterQuitConfirm() {
        currentLayout = menuLayouts[12];
        int textId;
        if (currentMode == 23) {
            setItemTarget(11, 62);
            titleStringId = 99;
            if (gameType == 3) {
                textId = 22;
            } else {
                textId = 100;
            }
        } else {
            setItemTarget(11, 4);
            titleStringId = 224;
            if (gameType == 3) {
                textId = 27;
            } else {
                textId = 265;
            }
        }
        if (gameType == 3) {
            infoText = strings[textId];
        } else if (gameType != -1 && (gameType != 2 || fading) && gameType != 5 && !soundEnabled) {
            // '*' (char 42) marks cut points in the text. Either every mark becomes a space, or
            // the text ends at the last mark, or, below, at the first mark. The cutting paths need
            // a '*' in the string, since substring rejects an end of -1.
            if (gameType != 0 && gameType != 1 && !fading) {
                infoText = strings[textId].replace('*', ' ');
            } else {
                infoText = strings[textId].substring(0, strings[textId].lastIndexOf(42)).replace('*', ' ');
            }
        } else {
            infoText = strings[textId].substring(0, strings[textId].indexOf(42));
        }
        textBoxHeight = measureTextHeight(infoText, '|') + 10;
        if (previousState != 59) {
            initItemList(50 + textBoxHeight + 8);
        } else {
            initItemList(-1);
            // + binds tighter than >>, so this adds half of textBoxHeight + 8. A 30-pixel text block
            // adds 19.
            listTop += textBoxHeight + 8 >> 1;
        }
        rightSoftKeyLabel = 1;
    }

    private static final void paintQuitConfirm() {
        handleSoftKeyInput();
        updateInput(true);
        if ((dirtyFlags & ~1) != 0) {
            if (previousState != 59) {
                drawGradientBackground(0, 6715272);
                drawTitle(titleStringId, titleY);
                drawBanner(infoText, 53);
            } else {
                GameState.render();
                drawHeading(titleStringId);
                // The text is placed above the list by its height plus the 8-pixel gap added in
                // enterQuitConfirm.
                drawBanner(infoText, listTop - textBoxHeight - 8);
                drawItemBackground();
            }
        }
        drawItemRows(null);
        drawSoftKeyLabels();
    }

    private static final void leaveScreen() {
        infoText = null;
        if (menuResult == 0 && previousState != 4) {
            endMatch(true);
            if (soundEnabled) {
                // nextState is passed to pushState before being replaced with 21, so its old value
                // is not lost.
                pushState(nextState);
                nextState = 21;
            }
        }
    }

    private static final void initChoiceGrid() {
        if (gameType > 5) {
            choicesPerRow = 3;
            choiceCount = 5;
            // 62 enables bits 1 to 5 and leaves choice 0 out. 63 enables bits 0 to 5, matching
            // choiceCount 6.
            choiceMask = 62;
            choiceGridX = 33;
        } else {
            choicesPerRow = 3;
            choiceCount = 6;
            choiceMask = 63;
            choiceGridX = 33;
        }
        // gridRowCount is the row count rounded up: 5 choices in rows of 3 give 2 rows, and 6 also
        // give 2.
        gridRowCount = choiceCount / choicesPerRow;
        if (choiceCount % choicesPerRow != 0) {
            gridRowCount++;
        }
        rightSoftKeyLabel = 1;
        leftSoftKeyLabel = 238;
        screenParam = 0;
        if (soundEnabled) {}
        menuCursor = 0;
        if (stateStack == 0L) {
            matchTeams[0] = null;
            matchTeams[1] = null;
            opponentTeamGroup = -1;
            playerTeamGroup = -1;
            playerTeamIndex = -1;
            opponentTeamIndex = -1;
            pushState(4);
            if (gameType == 1) {
                pushState(24);
            } else if (gameType == 5 || gameType == 4 || gameType == 3) {
                pushState(65);
            }
        } else if (playerTeamGroup != -1) {
            int selected;
            if (opponentTeamGroup != -1) {
                selected = opponentTeamGroup;
                opponentTeamGroup = -1;
            } else if (matchTeams[0] == null) {
                selected = playerTeamGroup;
                playerTeamGroup = -1;
            } else {
                selected = -1;
            }
            // selected must appear at an even position of teamGroupChoices, as the search below has no
            // other stop. menuCursor ends as the number of enabled choices before it, which is
            // its place in the visible grid.
            if (!soundEnabled && selected > -1) {
                // Move the cursor onto the previously selected choice.
                for (int choice = 0; selected != teamGroupChoices[choice << 1]; choice++) {
                    if ((choiceMask & 1 << choice) != 0) {
                        screenParam = choice;
                        menuCursor++;
                    }
                }
            }
        }
        if (playerTeamGroup != -1) {
            titleStringId = 270;
            return;
        }
        if (gameType == 6) {
            titleStringId = 269;
            return;
        }
        titleStringId = 271;
    }

    private static final void paintChoiceGrid() {
        handleSoftKeyInput();
        if (menuResult == 1) {
            setState(-1);
        } else if (menuResult == 0) {
            setState(38);
        } else if (!soundEnabled) {
            moveGridCursor(choiceCount, choicesPerRow, gridRowCount, true);
        }
        if (dirtyFlags != 0) {
            drawGradientBackground(0, 6715272);
            drawTitle(titleStringId, titleY);
            if (matchTeams[0] != null) {
                drawHeaderStrip(33, 17, 23);
                drawTeamPanel(0, 35, 4, false, false);
            }
            // Each grid row is 42 pixels tall, so two rows fill 84 pixels.
            int gridHeight = gridRowCount * 42;
            graphics.setColor(13421772);
            graphics.fillRect(0, 80, 176, gridHeight);
            drawRowFrame(0, 80, 80 + gridHeight, 176, (byte) 3);
            int x = choiceGridX;
            int y = 85;
            int choice = 0;
            int shown = 0;
            // choice walks every bit of choiceMask while shown counts only the set bits. So
            // menuCursor is a position among visible choices, and screenParam becomes the bit index
            // under it. The loop stops only after choiceCount set bits, so the mask must hold that
            // many.
            while (shown < choiceCount) {
                if ((choiceMask & 1 << choice) != 0) {
                    if (menuCursor == shown) {
                        screenParam = choice;
                        graphics.setColor(15658734);
                        graphics.drawRect(x - 3, y - 3, 35, 37);
                        graphics.setColor(13369361);
                        graphics.drawRect(x - 2, y - 2, 33, 35);
                    }
                    drawTeamGroupIcon(x, y, choice);
                    shown++;
                    if (shown % choicesPerRow != 0) {
                        x += 40;
                    } else {
                        x = choiceGridX;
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
            drawLeftRightArrows(menuCursor, 30, 138, 67);
            int nameId = teamGroupChoices[(screenParam << 1) + 1];
            drawText(strings[nameId], 88, 70, 3);
        }
        drawSoftKeyLabels();
    }

    private static final void confirmChoice() {
        if (menuResult == 0) {
            int choice;
            if (!soundEnabled) {
                choice = teamGroupChoices[screenParam << 1];
            } else if (!compactMode) {
                choice = 9;
            } else {
                choice = 10;
            }
            // The first confirmation fills playerTeamGroup. Once matchTeams[0] is set, the choice
            // goes to opponentTeamGroup instead.
            if (matchTeams[0] == null) {
                playerTeamGroup = choice;
                return;
            }
            opponentTeamGroup = choice;
        }
    }

    private static final void enterTeamSelect() {
        leftSoftKeyLabel = 238;
        rightSoftKeyLabel = 1;
        // A pending selection from a later screen puts the cursor back on it. In gameType 2 the
        // first selection is restored and cleared as well.
        if (opponentTeamIndex != -1) {
            if (gameType == 2) {
                menuCursor = playerTeamIndex;
                playerTeamIndex = -1;
                matchTeams[0] = null;
                playerEmblemImage = null;
            } else {
                menuCursor = opponentTeamIndex;
            }
            opponentTeamIndex = -1;
            matchTeams[1] = null;
            opponentEmblemImage = null;
        } else if (playerTeamIndex != -1 && opponentTeamGroup == -1) {
            menuCursor = playerTeamIndex;
            playerTeamIndex = -1;
            matchTeams[0] = null;
            playerEmblemImage = null;
        } else {
            menuCursor = 0;
        }
        if (playerTeamIndex == -1) {
            titleStringId = 271;
            loadTeamGroup(playerTeamGroup);
        } else {
            titleStringId = 270;
            loadTeamGroup(opponentTeamGroup);
        }
        // gridRowCount is the number of 8-item rows, rounded up: 30 items give 4.
        gridRowCount = groupTeamCount / 8;
        if (groupTeamCount % 8 != 0) {
            gridRowCount++;
        }
        int rows;
        if (!soundEnabled) {
            rows = gridRowCount;
        } else {
            if (!compactMode) {}
            rows = 1;
        }
        // At most three rows of 8 (24 items) are visible. With 30 items and the cursor on 29, the
        // window would start at 24 and run past the end, so it is pulled back to 8 and shows items
        // 8 to 29.
        if (rows > 3) {
            scrollPos = menuCursor / 8 * 8;
            if (scrollPos + 24 > groupTeamCount) {
                scrollPos = (rows - 3) * 8;
            }
        } else {
            scrollPos = 0;
        }
        visibleEnd = scrollPos + 24;
        if (visibleEnd > groupTeamCount) {
            visibleEnd = groupTeamCount;
        }
        loadEmblem();
    }

    private static final void paintTeamSelect() {
        handleSoftKeyInput();
        if (menuResult == 1) {
            setState(-1);
        } else {
            if (menuResult == 0) {
                if (matchTeams[0] == null) {
                    playerTeamIndex = menuCursor;
                    playerEmblemImage = selectTeamFromGroup(0, playerTeamIndex);
                    if (gameType > 5) {
                        setState(31);
                    } else if (gameType == 2) {
                        opponentTeamIndex = playerTeamIndex;
                        opponentEmblemImage = selectTeamFromGroup(1, opponentTeamIndex);
                        setState(10);
                    } else if (gameType != 3 && gameType != 4) {
                        setState(37);
                    } else {
                        loadTeamGroup(7);
                        opponentTeamIndex = 0;
                        opponentEmblemImage = selectTeamFromGroup(1, opponentTeamIndex);
                        pushState(38);
                        if (gameType == 3) {
                            setState(66);
                        } else {
                            setState(40);
                        }
                    }
                } else {
                    opponentTeamIndex = menuCursor;
                    opponentEmblemImage = selectTeamFromGroup(1, opponentTeamIndex);
                    setState(39);
                }
                // groupTeamData is dropped on every confirmation, whichever state follows.
                groupTeamData = null;
                return;
            }
            if (!soundEnabled) {
                moveGridCursor(groupTeamCount, 8, gridRowCount, false);
            } else if (!compactMode) {
                moveGridCursor(8, 8, 1, false);
            } else {
                moveGridCursor(2, 8, 1, false);
            }
        }
        if (dirtyFlags != 0) {
            drawGradientBackground(0, 6715272);
            drawTitle(titleStringId, titleY);
            drawHeaderStrip(33, 17, 23);
            drawFramedPanel(50, 53, 75, 48);
            drawRadar();
            if (matchTeams[0] == null) {
                drawTeamPanel(0, 35, 4, true, true);
            } else {
                drawTeamPanel(0, 35, 4, false, true);
                drawTeamPanel(1, 35, 8, true, true);
            }
            drawTeamGrid();
        }
        drawSoftKeyLabels();
    }

    private static final void exitTeamSelect() {
        emblemSheetImage = null;
    }

    private static final void enterKitSelect() {
        if (slots == null) {
            kitChoiceStep = 1;
            playerKit = 0;
            opponentKit = 1;
        }
        if (playerKitImages == null) {
            loadKitImages();
        }
        rightSoftKeyLabel = 1;
        leftSoftKeyLabel = 238;
    }

    private static final void paintKitSelect() {
        handleSoftKeyInput();
        if (menuResult == 1) {
            // Backing out releases the loaded shapes and the hud list. enterKitSelect reloads shapes
            // when they are null and resets the flags when slots is null.
            playerKitImages = null;
            opponentKitImages = null;
            slots = null;
            if (gameType > 5) {
                matchTeams[1] = null;
                opponentEmblemImage = null;
                opponentTeamIndex = -1;
            }
            setState(-1);
            return;
        }
        if (menuResult == 0) {
            if (gameType == 5) {
                setState(10);
            } else {
                setState(40);
            }
        } else if ((inputFlags[4] & 0x280c) != 0) {
            if ((inputFlags[4] & 0x2008) != 0) {
                kitChoiceStep--;
            } else if ((inputFlags[4] & 0x804) != 0) {
                kitChoiceStep++;
            }
            // The two flags take bit 1 of kitChoiceStep and of kitChoiceStep + 1. Steps 0, 1, 2, 3 give
            // (0,0), (0,1), (1,1), (1,0) and then repeat, so only one flag changes per step.
            // Negative values follow the same cycle because >> keeps the sign and & 1 keeps the
            // low bit.
            playerKit = kitChoiceStep >> 1 & 1;
            opponentKit = kitChoiceStep + 1 >> 1 & 1;
        }
        // screenParam advances every second frame through 0 to 5. It picks one 28-pixel-tall frame
        // from each vertical strip through the 18 by 28 clips below.
        if (frameCounter % 2 == 0) {
            screenParam = ++screenParam % 6;
        }
        if (dirtyFlags != 0) {
            drawGradientBackground(0, 6715272);
            drawTitle(272, titleY);
            drawHeaderStrip(33, 17, 23);
            drawFramedPanel(50, 53, 75, 48);
            drawRadar();
            drawTeamPanel(0, 35, 4, false, true);
            drawTeamPanel(1, 35, 8, false, true);
            drawButton(1, 0, 107, 151, 0, false);
            drawText(strings[322], 88, 113, 3);
            drawLeftRightArrows(menuCursor, 26, 142, 110);
            graphics.setColor(13421772);
            graphics.fillRect(0, 123, 176, 46);
            drawRowFrame(0, 123, 169, 176, (byte) 3);
        }
        drawText(strings[291 + playerKit], 32, 133, 24);
        drawText(strings[291 + opponentKit], 144, 133, 20);
        graphics.drawImage(playerKitImages[2 + playerKit], 26, 143, 17);
        drawTransformed(graphics, opponentKitImages[2 + opponentKit], 0, 0, 15, 22, 2, 150, 143, 17);
        graphics.setColor(11184759);
        graphics.fillRect(43, 129, 29, 34);
        graphics.fillRect(104, 129, 29, 34);
        graphics.setColor(8947797);
        graphics.drawRect(43, 129, 29, 34);
        graphics.drawRect(104, 129, 29, 34);
        graphics.setClip(48, 132, 18, 28);
        graphics.drawImage(playerKitImages[playerKit], 48, 132 - screenParam * 28, 20);
        graphics.setClip(110, 132, 18, 28);
        graphics.drawImage(opponentKitImages[opponentKit], 110, 132 - screenParam * 28, 20);
        // The full-screen clip is restored so the preview clips above do not cut later drawing.
        graphics.setClip(0, 0, 176, 208);
        drawSoftKeyLabels();
    }

    private static final void enterPreMatchMenu() {
        if (stateStack == 0L) {
            pushState(4);
            if (gameType == 4) {
                pushState(65);
            } else {
                pushState(24);
            }
            pushState(37);
            pushState(38);
            if (gameType != 4) {
                pushState(37);
                pushState(38);
                pushState(39);
            }
        }
        if (slots == null) {
            loadSquadsAndFormations();
        }
        if (!soundEnabled && tutorialDeclined == 0 && gameType != 4) {
            setItemTarget(18, 53);
        } else {
            setItemTarget(18, 5);
        }
        // currentLayout refers to the menuLayouts[8] array itself, so writing entry 0 changes
        // that group for every later use.
        currentLayout = menuLayouts[8];
        boolean enoughAvailable;
        if (gameType > 5) {
            int availableCount = 0;
            int index = 11;
            // This counts available slots among the first 11 slots. Seven or more put 18 in the
            // first layout entry, and fewer put 65, which exitPreMatchMenu turns into an action.
            while (index-- > 0) {
                if (!slots[index].unavailable) {
                    availableCount++;
                }
            }
            enoughAvailable = availableCount >= 7;
        } else {
            enoughAvailable = true;
        }
        if (enoughAvailable) {
            currentLayout[0] = 18;
        } else {
            currentLayout[0] = 65;
        }
        initItemList(50);
        rightSoftKeyLabel = 1;
    }

    private static final void paintPreMatchMenu() {
        handleSoftKeyInput();
        // In gameType 4 the 0x40 bits leave at once, releasing slots and both selections before
        // the state change.
        if (gameType == 4 && (inputFlags[4] & 0x40) != 0) {
            slots = null;
            playerTeamIndex = -1;
            opponentTeamIndex = -1;
            matchTeams[1] = null;
            matchTeams[0] = null;
            opponentEmblemImage = null;
            playerEmblemImage = null;
            setState(-1);
            return;
        }
        updateInput(true);
        if ((dirtyFlags & ~1) != 0) {
            drawGradientBackground(0, 6715272);
            drawTitle(228, titleY);
            drawHint();
        }
        drawItemRows(null);
        drawSoftKeyLabels();
    }

    private static final void exitPreMatchMenu() {
        if (menuResult == 0 && currentLayout[menuCursor] == 65) {
            GameState.triggerAction(3);
        }
    }

    private static final void enterLineUpScreen() {
        menuCursor = 0;
        leftSoftKeyLabel = -1;
        rightSoftKeyLabel = 1;
        scrollPos = 0;
        visibleEnd = 9;
        markedPlayer = -1;
        highlightColor = 14483473;
        showStaminaBars = false;
    }

    private static final void paintLineUpScreen() {
        handleSoftKeyInput();
        if ((inputFlags[4] & 0x40) != 0) {
            setState(-1);
        } else if ((inputFlags[4] & 0x1010) != 0) {
            if (markedPlayer == -1) {
                markedPlayer = menuCursor;
                highlightColor = 8960972;
            } else {
                if (markedPlayer != menuCursor) {
                    // Two entries of the same group are swapped; across groups they are linked or unlinked.
                    if ((markedPlayer < 11) ^ (menuCursor >= 11)) {
                        swapActors(markedPlayer, menuCursor);
                    } else {
                        // Across groups the entry below 11 is always the main slot and the other
                        // the reserve slot, whichever of the two was marked first.
                        Actor mainSlot;
                        Actor reserveSlot;
                        if (markedPlayer < 11) {
                            mainSlot = slots[markedPlayer];
                            reserveSlot = slots[menuCursor];
                        } else {
                            mainSlot = slots[menuCursor];
                            reserveSlot = slots[markedPlayer];
                        }
                        // A linked pair always has role 2 on the main slot and role 1 on the
                        // reserve slot. A reserve slot carrying role 2 is refused.
                        if (reserveSlot.pairRole == 2) {
                            // Each early return here leaves markedPlayer and highlightColor as they
                            // were, so the first entry stays marked for another try.
                            return;
                        }
                        if (mainSlot.unavailable || reserveSlot.unavailable) {
                            return;
                        }
                        // Without a link session, a cross-group press is a plain swap, the same as
                        // within one group.
                        if (GameState.linkSession == null) {
                            swapActors(markedPlayer, menuCursor);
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
                            partnerLinkCount--;
                        } else {
                            // At most three links exist at once. partnerLinkCount must move in step with
                            // the partner fields set here and cleared above.
                            if (reserveSlot.partner != null || partnerLinkCount >= 3) {
                                return;
                            }
                            mainSlot.pairRole = 2;
                            mainSlot.partner = reserveSlot;
                            reserveSlot.pairRole = 1;
                            reserveSlot.partner = mainSlot;
                            partnerLinkCount++;
                        }
                    }
                }
                markedPlayer = -1;
                highlightColor = 14483473;
            }
        } else {
            scrollSelection();
        }
        if (dirtyFlags != 0) {
            drawGradientBackground(0, 6715272);
            drawTitle(47, raisedTitleY);
        }
        drawSquadList(true);
        // When markedPlayer is -1, Java keeps only the low five bits of a shift count, so 1 << -1
        // sets bit 31. With nothing marked, the mask is the cursor bit plus the sign bit.
        drawFormation(playerFormationLayout, 40, 59, 1 << menuCursor | 1 << markedPlayer, false);
        drawSoftKeyLabels();
    }

	// builds the formation list from the current player configuration
	private static final void initFormationMenu() {
		int config;
		int formation;
		// Bit 0x1000 means row 0 is chosen; that row's formation sits in bits 8 to 11. Otherwise
		// the formation is in bits 2 to 5 and is shown one row lower, because row 0 comes first.
		if (((config = matchTeams[0][2]) & 0x1000) != 0) {
			formation = config >> 8 & 0xf;
			menuCursor = 0;
		} else {
			menuCursor = (formation = config >> 2 & 0xf) + 1;
		}
		// row layout: text id (-1 for formation digits), formation, variant count, variant, offset
		currentLayout = new short[55];
		// Row 0 has a fixed text id and a single variant. Its formation comes from bits 8 to 11
		// and its variant from bits 6 and 7.
		currentLayout[0] = 88;
		currentLayout[1] = (short) (config >> 8 & 0xf);
		currentLayout[2] = 1;
		currentLayout[3] = (short) (config >> 6 & 3);
		currentLayout[4] = 0;
		for (int i = 0; i < 10; i++) {
			int base = (i + 1) * 5;
			currentLayout[base + 0] = -1;
			currentLayout[base + 1] = (short) i;
			currentLayout[base + 2] = (short) formationVariants[i];
			if (menuCursor == i + 1) {
				// Only the selected formation row shows the stored variant (bits 0 and 1); every
				// other row starts at variant 0.
				currentLayout[base + 3] = (short) (config & 3);
			} else {
				currentLayout[base + 3] = 0;
			}
			currentLayout[base + 4] = 0;
		}
		// Puts the selection in a seven-row window. For example, menuCursor 9 gives rows 3 to 9
		// (scrollPos 3, visibleEnd 10).
		scrollPos = MathUtil.max(0, menuCursor - 6);
		visibleEnd = scrollPos + 7;
		textPanelLayout = new int[7];
		textPanelLayout[0] = 103 + formation;
		textPanelLayout[1] = 91;
		textPanelLayout[2] = 122;
		textPanelLayout[3] = 20;
		textPanelLayout[4] = measureTextHeight(strings[textPanelLayout[0]], '|');
		textPanelLayout[5] = 122;
		textPanelLayout[6] = 58;
		delayTimer = 30;
		leftSoftKeyLabel = -1;
		rightSoftKeyLabel = 1;
	}

	private static final void updateFormationMenu() {
		int rowBase = 5 * menuCursor;
		// Taken before input is handled, so the row edits below refer to the row that was selected
		// when this frame began.
		handleSoftKeyInput();
		if (menuResult == 1) {
			setState(-1);
		} else if ((inputFlags[4] & 0x201) != 0 && menuCursor > 0
				|| (inputFlags[4] & 0x8002) != 0 && menuCursor < 10) {
			GameEngine.playSound(1, false);
			previousCursor = menuCursor;
			if (menuCursor != 0) {
				// The row being left goes back to variant 0, because the config bits are cleared
				// below.
				currentLayout[rowBase + 3] = 0;
			}
			if ((inputFlags[4] & 0x8002) != 0) {
				menuCursor++;
				// The window stops scrolling once it ends at row 11, the end of the list.
				if (visibleEnd < 11 && menuCursor == visibleEnd) {
					scrollPos++;
					visibleEnd = scrollPos + 7;
					dirtyFlags |= 0x20;
				}
			} else {
				menuCursor--;
				if (scrollPos > 0 && menuCursor < scrollPos) {
					scrollPos--;
					visibleEnd = scrollPos + 7;
					dirtyFlags |= 0x20;
				}
			}
			int newBase = 5 * menuCursor;
			short formationIndex = currentLayout[newBase + 1];
			// Keeps only bits 6 to 11, the row-0 formation and variant. This drops the 0x1000 flag
			// and the previous formation and variant, so a newly selected row always starts at
			// variant 0.
			matchTeams[0][2] &= 0xfc0;
			if (menuCursor == 0) {
				matchTeams[0][2] |= 0x1000;
			} else {
				matchTeams[0][2] |= formationIndex << 2;
			}
			playerFormationLayout = buildFormationLayout(0);
			textPanelLayout[0] = 103 + formationIndex;
			textPanelLayout[2] = 122;
			textPanelLayout[4] = measureTextHeight(strings[textPanelLayout[0]], '|');
			delayTimer = 30;
		} else if ((inputFlags[4] & 0x280c) != 0 && currentLayout[rowBase + 2] > 1) {
			// cycle through the variants of the selected formation
			int variant = currentLayout[rowBase + 3];
			if ((inputFlags[4] & 0x804) != 0) {
				if (variant > 0) {
					variant--;
				} else {
					// Wraps backwards to the last variant. With three variants, 0 becomes 2.
					variant = currentLayout[rowBase + 2] - 1;
				}
			} else {
				variant++;
				variant %= currentLayout[rowBase + 2];
			}
			// The variant is stored in the two lowest bits of the config.
			matchTeams[0][2] = matchTeams[0][2] & ~3 | variant;
			playerFormationLayout = buildFormationLayout(0);
			currentLayout[rowBase + 3] = (short) variant;
		} else {
			scrollTextPanel(0);
		}
		// Any flag other than bit 0 forces a full repaint of the static parts of the screen.
		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 6715272);
			drawTitle(46, raisedTitleY);
			drawHeaderStrip(20, 17, 23);
			drawTeamPanel(0, 22, 4, false, false);
			drawTeamPanel(1, 22, 8, false, false);
			graphics.setColor(13421772);
			graphics.fillRect(0, 38, 176, 53);
			drawRowFrame(0, 38, 91, 176, (byte) 0);
			drawButton(1, 176, 105, 72, 6, true);
			drawText(strings[90], 126, 111, 3);
			drawFramedPanel(90, 121, 84, 60);
		}
		int y = 105;
		// Rows are 12 pixels tall and start at y 105.
		for (int row = scrollPos; row < visibleEnd; row++) {
			int base = row * 5;
			short offset = currentLayout[base + 4];
			int barStyle;
			// A row with no variants keeps its stored offset. Otherwise the selected row is
			// shifted by 6 and every other row by 0.
			if (currentLayout[base + 2] == 0) {
				barStyle = 2;
			} else if (row == menuCursor) {
				offset = 6;
				barStyle = 1;
			} else {
				offset = 0;
				barStyle = 0;
			}
			// Outside a full repaint, only the newly and previously selected rows are redrawn.
			if ((dirtyFlags & ~1) != 0 || row == menuCursor || row == previousCursor) {
				graphics.setColor(listBackgroundColor);
				graphics.fillRect(0, y, 88, 12);
				drawButton(barStyle, 0, y, 72, offset, false);
				String label;
				if (currentLayout[base + 0] != -1) {
					label = strings[currentLayout[base + 0]];
				} else {
					int digitIndex = currentLayout[base + 1] * 3;
					label = new StringBuffer().append(String.valueOf(formationDigits[digitIndex])).append('-')
							.append(String.valueOf(formationDigits[digitIndex + 1])).append('-')
							.append(String.valueOf(formationDigits[digitIndex + 2])).toString();
				}
				if (currentLayout[base + 2] > 1) {
					// 65 is 'A', so variants are labelled A, B, C and so on.
					char variantLetter = (char) (65 + currentLayout[base + 3]);
					String prefix = new StringBuffer().append(label).append(' ').toString();
					label = new StringBuffer().append(prefix).append(variantLetter).toString();
					drawLeftRightArrows(row, 16 + offset, 64 + offset, y + 3);
				}
				drawText(label, 44 + offset, y + 6, 3);
			}
			// Stored so that rows which are not recomputed keep their offset on the next frame.
			currentLayout[base + 4] = offset;
			y += 12;
		}
		if (dirtyFlags != 0) {
			drawFormation(playerFormationLayout, 44, 64, 0, false);
			drawFormation(opponentFormationLayout, 132, 64, 0, true);
			drawScrollArrows(11, 88, 96, 188, 1);
		}
		graphics.setColor(2236962);
		graphics.fillRect(90, 121, 84, 60);
		drawTextBand(0);
		drawSoftKeyLabels();
	}

	private static final void exitFormationMenu() {
		textPanelLayout = null;
	}

	private static final void enterTacticsMenu() {
		if (previousState == 59) {
			resetGame(true);
		}
		currentLayout = menuLayouts[22];
		initItemList(50);
		rightSoftKeyLabel = 1;
	}

	private static final void updateTacticsMenu() {
		handleSoftKeyInput();
		updateInput(true);
		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 6715272);
			drawTitle(102, titleY);
		}
		drawItemRows(null);
		drawSoftKeyLabels();
	}

	private static final void exitTacticsMenu() {
		if (nextState == 59) {
			releaseAll();
		}
	}

	private static final void enterInMatchMenu() {
		// A menuResult of -1 means the screen was entered fresh rather than returned to by select
		// or back, so only then are the menu images and formations loaded.
		if (menuResult == -1) {
			resetGame(true);
		}
		if (soundEnabled) {
			currentLayout = menuLayouts[24];
		} else {
			currentLayout = menuLayouts[23];
		}
		// The item is enabled only inside a running game and only while the link is not hidden.
		setItemLocked(51, soundEnabled && !compactMode);
		setItemLabelIndex(51, inMatchMenuContinueLabelId);
		initItemList(64);
		rightSoftKeyLabel = -1;
	}

	private static final void updateInMatchMenu() {
		handleSoftKeyInput();
		// Choosing item id 0 opens statusText through the platform. Any failure there is ignored, and
		// state 62 follows either way.
		if (statusText != null && menuResult == 0 && currentLayout[menuCursor] == 0) {
			try {
				midlet.platformRequest(statusText);
			} catch (Throwable e) {}
			setState(62);
		} else {
			updateInput(true);
		}
		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 6715272);
			drawTitle(inMatchMenuTitleId, titleY);
			drawScoreHeader();
			drawSummary();
		}
		drawItemRows(null);
		drawSoftKeyLabels();
	}

	private static final void exitInMatchMenu() {
		setItemLocked(51, false);
		if (menuResult == 1) {
			GameState.finish(true);
			releaseAll();
		}
	}

	private static final void enterMatchStats() {
		if (menuResult == -1) {
			// No jingle in mode 5 or on a draw (GameState.matchResult 2). Jingle 11 plays when the
			// result equals the player's side, jingle 12 otherwise.
			if (gameType != 5 && (GameState.matchResult & 2) == 0) {
				if ((GameState.matchResult & 3) == GameState.playerSide) {
					GameEngine.playJingle(11);
				} else {
					GameEngine.playJingle(12);
				}
			}
			resetGame(true);
			leftSoftKeyLabel = 238;
			rightSoftKeyLabel = -1;
			return;
		}
		leftSoftKeyLabel = -1;
		rightSoftKeyLabel = 1;
	}

	private static final void updateMatchStats() {
		handleSoftKeyInput();
		if (menuResult == 0) {
			setState(48);
		} else if (menuResult == 1) {
			setState(-1);
		}
		if (dirtyFlags != 0) {
			drawGradientBackground(0, 6715272);
			drawTitle(225, titleY);
			drawScoreHeader();
			drawSummary();
			drawDivider(0, 63, 176);
			int y = 66;
			// Statistics come in triples (home, away, label string id), so 18 entries give six
			// rows.
			for (int entry = 0; entry < 18; entry += 3) {
				int home = GameState.statistics[entry];
				int away = GameState.statistics[entry + 1];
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
				drawText(strings[GameState.statistics[entry + 2]], 88, y, 3);
				drawText(new StringBuffer().append(home).append(suffix).toString(), 28, y, 3);
				drawText(new StringBuffer().append(away).append(suffix).toString(), 148, y, 3);
				y += 8;
			}
			drawDivider(0, y, 176);
		}
		drawSoftKeyLabels();
	}

	private static final void enterScorersList() {
		leftSoftKeyLabel = -1;
		rightSoftKeyLabel = 1;
		scrollPos = 0;
		visibleEnd = scrollPos + 7;
	}

	private static final void updateScorersList() {
		handleSoftKeyInput();
		if (menuResult == 1) {
			setState(-1);
			return;
		}
		// Key mask 0x201 scrolls up and 0x8002 scrolls down. Scrolling down is allowed only while
		// the window ends before the total number of goals.
		if ((inputFlags[4] & 0x201) != 0 && scrollPos > 0) {
			scrollPos--;
			visibleEnd = scrollPos + 7;
		} else if ((inputFlags[4] & 0x8002) != 0 && visibleEnd < GameState.scores[0] + GameState.scores[1]) {
			scrollPos++;
			visibleEnd = scrollPos + 7;
		}
		if (dirtyFlags != 0) {
			drawGradientBackground(0, 6715272);
			drawTitle(135, titleY);
			drawScoreHeader();
			drawSummary();
			int row = scrollPos;
			if (GameState.scorers[row] != null) {
				drawDivider(0, 66, 176);
				int y = 69;
				while (true) {
					// Each goal takes two bytes, minute then team. The 0xff mask undoes the sign
					// of the byte, so values of 128 and up remain usable.
					int minute = GameState.goalEvents[row << 1] & 0xff;
					byte team = GameState.goalEvents[(row << 1) + 1];
					graphics.setColor(13421772);
					graphics.fillRect(0, y, 130, 14);
					graphics.setColor(7829367);
					graphics.fillRect(130, y, 46, 14);
					if (team == 0) {
						graphics.drawImage(playerEmblemImage, 15, y + 2, 20);
					} else {
						graphics.drawImage(opponentEmblemImage, 15, y + 2, 20);
					}
					String label = GameState.scorers[row].name;
					// When the goal's team differs from the scorer's own team, an extra label is
					// appended in brackets.
					if (team != GameState.scorers[row].team) {
						label = new StringBuffer().append(label).append(" ( ").append(strings[136]).append(" )").toString();
					}
					drawText(label, 40, y + 7, 6);
					String time;
					// minutes from 128 up are stoppage time
					if (minute >= 128) {
						// A minute of 131, for example, is shown as "3 ' +".
						time = new StringBuffer().append(minute - 128).append(" ' +").toString();
					} else {
						time = new StringBuffer().append(minute).append(" '").toString();
					}
					drawText(time, 153, y + 7, 3);
					y += 14;
					graphics.setColor(2236962);
					graphics.fillRect(0, y, 176, 1);
					y++;
					row++;
					// Stops at the end of the array, at the first empty slot, or after seven rows.
					if (row >= GameState.scorers.length || GameState.scorers[row] == null || row >= scrollPos + 7) {
						drawDivider(0, y - 1, 176);
						drawScrollArrows(GameState.scores[0] + GameState.scores[1], 172, 58, y + 2, 8);
						break;
					}
				}
			}
		}
		drawSoftKeyLabels();
	}

	private static final void enterMatchEndMenu() {
		if (menuResult == -1) {
			resetGame(true);
		}
		if (soundEnabled) {
			currentLayout = menuLayouts[25];
		} else if (gameType == 1) {
			currentLayout = menuLayouts[26];
			setItemTarget(60, 40);
		} else if (gameType == 5) {
			currentLayout = menuLayouts[27];
			setItemTarget(60, 10);
		} else {
			currentLayout = menuLayouts[25];
			if (gameType > 5) {
				currentLayout[0] = 66;
				if (gameType == 7) {
					setItemLabelIndex(66, 83);
				} else {
					setItemLabelIndex(66, 212);
				}
				if (currentRound < totalRounds - 1) {
					setItemTarget(66, 35);
				} else {
					setItemTarget(66, 51);
				}
			} else {
				currentLayout[0] = 59;
				setItemTarget(59, 5);
			}
		}
		initItemList(64);
		leftSoftKeyLabel = 238;
		rightSoftKeyLabel = -1;
	}

	private static final void updateMatchEndMenu() {
		handleSoftKeyInput();
		if (statusText != null && menuResult == 0 && currentLayout[menuCursor] == 0) {
			try {
				midlet.platformRequest(statusText);
			} catch (Throwable e) {}
			setState(62);
		} else {
			updateInput(true);
		}
		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 6715272);
			drawTitle(227, titleY);
			drawScoreHeader();
			drawSummary();
		}
		drawItemRows(null);
		drawSoftKeyLabels();
	}

	private static final void leaveMatchEndMenu() {
		short item;
		// Items 57, 58 and 0 leave without any result processing.
		if ((item = currentLayout[menuCursor]) != 57 && item != 58 && item != 0) {
			stateStack = 0L;
			if (soundEnabled) {
				// Inside a running game, the current state is kept on the stack before state 21 is
				// set.
				pushState(nextState);
				nextState = 21;
			}
			if (gameType > 5) {
				if (gameType == 7 && !inGroupStage) {
					playKnockoutRound();
				} else {
					playLeagueRound();
				}
				// An aborted match saves progress under state 51 and shows no result.
				if (GameCanvas.eliminated) {
					nextState = 51;
					deleteCompetitionSaves(false);
				}
				pushState(nextState);
				nextState = 54;
				if (!GameCanvas.eliminated) {
					boolean finished;
					// The run ends after the last round. In mode 8 it also requires a win with
					// tableOrder[0] equal to 0; otherwise the next round is prepared.
					if (currentRound == totalRounds && (gameType != 8 || inFirstDivision && tableOrder[0] == 0)) {
						finished = true;
						deleteCompetitionSaves(false);
						if (gameType == 7 || tableOrder[0] == 0) {
							pushState(nextState);
							nextState = 49;
						}
					} else {
						finished = false;
						saveCompetition();
					}
					updateWinState(finished);
				}
				checkFirstWinUnlock();
				endMatch(false);
				loadTeamNames();
				return;
			}
			checkFirstWinUnlock();
			endMatch(false);
			return;
		}
	}

	private static final void enterResultScreen() {
		GameEngine.playJingle(13);
		leftSoftKeyLabel = 238;
		rightSoftKeyLabel = -1;
		pageIndex = 0;
		startBanner(strings[titleStringId], 2);
		loadCompetitionImage(true);
		saveConfig();
	}

	private static final void updateResultScreen() {
		handleSoftKeyInput();
		if (menuResult == 0) {
			// The first confirm dismisses a pending notice, the next one moves to the message page
			// if there is one, and only then does the screen close. Setting menuResult to -1
			// consumes the press.
			if (bannerFrames > 0) {
				bannerFrames = 0;
				menuResult = -1;
			} else if (messageText != null && pageIndex == 0) {
				pageIndex++;
				menuResult = -1;
			} else {
				setState(-1);
			}
		}
		if (dirtyFlags != 0) {
			drawGradientBackground(0, 6715272);
		}
		drawFrame(0, 104, 6);
		if (competitionImage != null) {
			graphics.drawImage(competitionImage, 88, 104, 3);
		}
		if (bannerFrames > 0) {
			selectFont(titleFont, titleCharMap);
			drawAnimatedBanner(104, false);
			selectFont(textFont, textCharMap);
		} else if (pageIndex == 0) {
			String text;
			if (!divisionChanged) {
				text = new StringBuffer().append(strings[72]).append('|').append(strings[titleStringId]).toString();
			} else if (!inFirstDivision) {
				text = strings[71];
			} else {
				text = strings[70];
			}
			drawSeparated(text, '|', 88, 104, 3, -1);
		} else if (messageText != null) {
			selectFont(titleFont, titleCharMap);
			drawText(strings[3], 88, 94, 33);
			selectFont(textFont, textCharMap);
			drawSeparated(messageText, '|', 88, 98, 17, -1);
		}
		drawSoftKeyLabels();
	}

	private static final void leaveResultScreen() {
		if (divisionChanged) {
			divisionChanged = false;
		}
		competitionImage = null;
		messageText = null;
	}

	private static final void enterMessageScreen() {
		saveConfig();
		GameEngine.playJingle(13);
		leftSoftKeyLabel = 238;
		rightSoftKeyLabel = -1;
		pageIndex = 0;
	}

	private static final void updateMessageScreen() {
		handleSoftKeyInput();
		if (menuResult == 0) {
			setState(-1);
		}
		if (dirtyFlags != 0) {
			drawGradientBackground(0, 6715272);
			drawFrame(0, 104, 6);
			selectFont(titleFont, titleCharMap);
			drawText(strings[3], 88, 94, 33);
			selectFont(textFont, textCharMap);
			drawSeparated(messageText, '|', 88, 98, 17, -1);
		}
		drawSoftKeyLabels();
	}

	private static final void leaveMessageScreen() {
		messageText = null;
	}

	private static final void enterTournamentEndMenu() {
		if (gameType == 7) {
			titleStringId = 83;
		} else {
			titleStringId = 212;
		}
		// In mode 8, a loss or a nonzero tableOrder[0] selects the alternative layout.
		if (gameType == 8 && (!inFirstDivision || tableOrder[0] != 0)) {
			currentLayout = menuLayouts[36];
			setItemLabelIndex(64, 213);
			setItemTarget(64, 33);
		} else {
			currentLayout = menuLayouts[35];
			if (gameType == 7) {
				if (!inGroupStage) {
					setItemTarget(64, 32);
				} else {
					setItemTarget(64, 34);
				}
				setItemLabelIndex(64, 80);
			} else {
				setItemLabelIndex(64, 213);
				setItemTarget(64, 33);
			}
		}
		initItemList(50);
		rightSoftKeyLabel = -1;
	}

	private static final void updateTournamentEndMenu() {
		handleSoftKeyInput();
		updateInput(true);
		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 6715272);
			drawTitle(titleStringId, titleY);
		}
		drawItemRows(null);
		drawSoftKeyLabels();
	}

	private static final void exitTournamentEndMenu() {
		if (currentLayout[menuCursor] == 63) {
			stateStack = 0L;
			pushState(4);
			startNextSeason();
		}
	}

	private static final void enterConfirmMenu() {
		currentLayout = menuLayouts[13];
		// Text height plus 10 pixels; the menu starts below the paragraph with 8 more pixels of
		// gap.
		textBoxHeight = measureTextHeight(strings[320], '|') + 10;
		initItemList(50 + textBoxHeight + 8);
		rightSoftKeyLabel = 1;
		savedGameType = gameType;
	}

	private static final void updateConfirmMenu() {
		handleSoftKeyInput();
		updateInput(true);
		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 6715272);
			drawTitle(302, titleY);
			drawBanner(strings[320], 53);
		}
		drawItemRows(null);
		drawSoftKeyLabels();
	}

	private static final void leaveConfirmMenu() {
		if (menuResult == 0) {
			// Item 72 only sets fading. Any other confirmed item sets tutorialDeclined 1,
			// updates items 1 and 18, and saves settings.
			if (currentLayout[menuCursor] == 72) {
				fading = true;
				return;
			}
			tutorialDeclined = 1;
			setItemTarget(1, 5);
			setItemTarget(18, 5);
			saveConfig();
		}
	}

	private static final void enterNoticeScreen() {
		delayTimer = 18;
	}

	private static final void updateNoticeScreen() {
		if (dirtyFlags != 0) {
			drawGradientBackground(0, 6715272);
			drawFrame(0, 104, 6);
			drawText(strings[85], 88, 104, 3);
		}
		// Shown for 18 frames, then the previous state returns.
		if (delayTimer != 0) {
			delayTimer--;
			return;
		}
		setState(-1);
	}

	private static final void enterExtrasMenu() {
		currentLayout = menuLayouts[44];
		initItemList(50);
		rightSoftKeyLabel = 1;
	}

	private static final void updateExtrasMenu() {
		handleSoftKeyInput();
		updateInput(true);
		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 6715272);
			drawTitle(223, titleY);
			drawHint();
		}
		drawItemRows(null);
		drawSoftKeyLabels();
	}

	private static final void enterGalleryScreen() {
		leftSoftKeyLabel = -1;
		rightSoftKeyLabel = 1;
		pageIndex = 0;
		loadGalleryImage();
	}

	private static final void updateGalleryScreen() {
		handleSoftKeyInput();
		if (menuResult == 1) {
			setState(-1);
			return;
		}
		if ((inputFlags[4] & 0x280c) != 0) {
			// eight pages, wrapping around in both directions
			if ((inputFlags[4] & 0x2008) != 0) {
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
			loadGalleryImage();
			return;
		}
		if (dirtyFlags != 0) {
			drawGradientBackground(0, 6715272);
			drawTitle(116, titleY);
			drawButton(1, 0, 34, 156, 0, false);
			drawText(strings[galleryPageTitles[pageIndex]], 88, 40, 3);
			drawLeftRightArrows(menuCursor, 16, 152, 37);
			drawFrame(88, 50, 17);
			graphics.drawImage(competitionImage, 88, 104, 3);
			graphics.setColor(13421772);
			graphics.fillRect(0, 165, 176, 12);
			drawRowFrame(0, 165, 177, 176, (byte) 0);
			int x = 45;
			for (int page = 0; page < 8; page++) {
				int fillColor;
				if (pageIndex == page) {
					graphics.setColor(10031377);
					fillColor = 15636753;
				} else if ((galleryUnlocks & 1 << page) != 0) {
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
		drawSoftKeyLabels();
	}

	private static final void leaveGalleryScreen() {
		competitionImage = null;
	}

	private static final void enterResetMenu() {
		currentLayout = menuLayouts[12];
		setItemTarget(11, 57);
		textBoxHeight = measureTextHeight(strings[262], '|') + 10;
		initItemList(-1);
		rightSoftKeyLabel = 1;
	}

	private static final void updateResetMenu() {
		handleSoftKeyInput();
		updateInput(true);
		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 6715272);
			drawTitle(98, titleY);
			drawBanner(strings[262], 53);
		}
		drawItemRows(null);
		drawSoftKeyLabels();
	}

	private static final void enterResetDoneScreen() {
		// Unlocks and progress are cleared together; setting 1 goes back to 0 only when it was 3.
		galleryUnlocks = 0;
		unlockFlags = 0;
		if (settings[1] == 3) {
			settings[1] = 0;
		}
		setItemTarget(13, 3);
		setItemLocked(74, true);
		setItemLocked(78, true);
		deleteHighScoreTables();
		deleteCompetitionSaves(true);
		delayTimer = 18;
		resetHighScoreTables();
	}

	private static final void updateResetDoneScreen() {
		if (dirtyFlags != 0) {
			drawGradientBackground(0, 6715272);
			drawFrame(0, 104, 6);
			drawSeparated(strings[84], '|', 88, 104, 3, -1);
		}
		if (delayTimer != 0) {
			delayTimer--;
			return;
		}
		setState(-1);
	}

	private static final void enterLanguageMenu() {
		currentLayout = menuLayouts[0];
		initItemList(50);
		screenParam = settings[9];
		menuCursor = screenParam;
		// When the saved language lies below the window, the ten-row window is moved so that it
		// ends at that language. Selection 12, for example, gives rows 3 to 12.
		if (menuCursor >= visibleEnd) {
			scrollPos = menuCursor - 10 + 1;
			visibleEnd = menuCursor + 1;
		}
		rightSoftKeyLabel = 1;
	}

	private static final void updateLanguageMenu() {
		handleSoftKeyInput();
		updateInput(true);
		if ((dirtyFlags & ~1) != 0) {
			drawGradientBackground(0, 6715272);
			drawTitle(201, titleY);
			drawHint();
		}
		drawItemRows(null);
		drawSoftKeyLabels();
	}

	private static final void leaveLanguageMenu() {
		// reload the string table when another language was picked
		if (screenParam != settings[9]) {
			// 49 is '1', so language index 0 loads the table keyed '1'.
			strings = loadStringTable((char) (49 + settings[9]), 343);
			saveConfig();
		}
	}

	private static final void enterChallengeMenu() {
		currentLayout = menuLayouts[37];
		if (challengeSaved == 1) {
			setItemTarget(37, 25);
		} else {
			setItemTarget(37, 37);
		}
		initItemList(50);
		if (menuCursor < entryCount) {
			// Help text ids start at index 12 of modeHelpTexts with two ids per entry; menuCursor 2
			// reads index 16.
			infoText = strings[modeHelpTexts[12 + (menuCursor << 1)]];
			textBoxHeight = measureTextHeight(infoText, '|') + 10;
		}
		rightSoftKeyLabel = 1;
	}

  private static final void updateChallengeMenu()
  {
    handleSoftKeyInput();
    updateInput(true);
    if (((inputFlags[4] & 0x8203) != 0) && (menuCursor < entryCount))
    {
      // Each entry has a pair in modeHelpTexts starting at index 12, and the first of the pair is the string id of
      // its description. For example, entry 3 uses modeHelpTexts[18].
      infoText = strings[modeHelpTexts[(12 + (menuCursor << 1))]];
      textBoxHeight = (measureTextHeight(infoText, '|') + 10);
      dirtyFlags |= 0x20;
    }
    // The background is redrawn only when a dirty bit other than bit 0 is set. The item rows below
    // are drawn every frame either way.
    if ((dirtyFlags & ~1) != 0)
    {
      drawGradientBackground(0, 6715272);
      drawTitle(8, titleY);
      drawHint();
      if (menuCursor < entryCount)
      {
        graphics.setColor(13421772);
        graphics.fillRect(0, 130, 176, textBoxHeight);
        drawRowFrame(0, 130, 130 + textBoxHeight, 176, (byte)0);
        drawSeparated(infoText, '|', 88, 130 + (textBoxHeight >> 1), 3, -1);
      }
    }
    drawItemRows(null);
    drawSoftKeyLabels();
  }
  
  private static final void exitChallengeMenu()
  {
    infoText = null;
  }
  
  private static final void enterPlayerSelect()
  {
    if (GameState.eventType != -1)
    {
      menuCursor = GameState.selectedPlayer;
      resetGame(true);
    }
    else
    {
      menuCursor = 0;
      loadSquadsAndFormations();
    }
    leftSoftKeyLabel = 238;
    rightSoftKeyLabel = 1;
    scrollPos = 0;
    visibleEnd = 9;
    highlightColor = 14483473;
    showStaminaBars = false;
  }
  
  private static final void updatePlayerSelect()
  {
    handleSoftKeyInput();
    if ((inputFlags[4] & 0x40) != 0)
    {
      // Outside an event, leaving this screen drops the slots, the match teams and their emblem images.
      if (GameState.eventType == -1)
      {
        slots = null;
        playerTeamIndex = -1;
        opponentTeamIndex = -1;
        matchTeams[1] = null;
        matchTeams[0] = null;
        opponentEmblemImage = null;
        playerEmblemImage = null;
      }
      setState(-1);
    }
    else if ((inputFlags[4] & 0x1030) != 0)
    {
      if (GameState.eventType == -1)
      {
        // Entries 11 and up are partners: entry 11 pairs with slot 0, and every later one with
        // slot 10.
        if (menuCursor >= 11)
        {
          if (menuCursor == 11) {
            markedPlayer = 0;
          } else {
            markedPlayer = 10;
          }
          swapActors(markedPlayer, menuCursor);
          GameState.selectedPlayer = markedPlayer;
        }
        else
        {
          GameState.selectedPlayer = menuCursor;
        }
        setState(10);
        return;
      }
      else if (menuCursor >= 11)
      {
        if (menuCursor == 11) {
          markedPlayer = 0;
        } else {
          markedPlayer = 10;
        }
        Actor actor = slots[markedPlayer];
        actor.partner = slots[menuCursor];
        GameState.applyActor(actor);
        GameState.selectedPlayer = markedPlayer;
      }
      else
      {
        GameState.selectedPlayer = menuCursor;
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
      scrollSelection();
      if (dirtyFlags != 0)
      {
        drawGradientBackground(0, 6715272);
        drawTitle(268, raisedTitleY);
      }
      drawSquadList(false);
      drawFormation(playerFormationLayout, 40, 59, 1 << menuCursor, false);
      drawSoftKeyLabels();
    }
  }
  
  private static final void exitPlayerSelect()
  {
    if (GameState.eventType != -1) {
      leaveScreen();
    }
  }
  
  private static final void enterPointsRoundResult()
  {
    resetGame(true);
    leftSoftKeyLabel = 238;
    rightSoftKeyLabel = -1;
    GameState.resetRound();
    newRecordRow = -1;
    challengeSaved = 0;
    saveConfig();
  }
  
  private static final void updatePointsRoundResult()
  {
    handleSoftKeyInput();
    if (menuResult == 0) {
      if (GameState.roundIndex >= GameState.roundCount - 1)
      {
        endMatch(true);
        loadHighScoreTable(false);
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
        releaseHighScoreTable();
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
      int subtotalBoxHeight = 16 + fontHeight * 3;
      drawButton(1, 0, 25, 151, 0, false);
      drawText(strings[125], 10, 31, 6);
      drawText(new StringBuffer().append(Integer.toString(GameState.roundIndex + 1)).append('/').append(Integer.toString(GameState.roundCount))
        .toString(), 125, 31, 10);
      graphics.setColor(13421772);
      graphics.fillRect(0, 43, 176, subtotalBoxHeight);
      drawRowFrame(0, 43, 43 + subtotalBoxHeight, 176, (byte)0);
      drawText(strings[21], 10, 47, 20);
      // distance carries 8 fractional bits, so 2560 shows as 10.
      drawText(new StringBuffer().append(Integer.toString(GameState.distance >> 8)).append(strings[23]).toString(), 70, 47, 20);
      drawText(Integer.toString(GameState.distancePoints), 150, 47, 24);
      int angleRowY = 47 + fontHeight + 4;
      drawText(strings[13], 10, angleRowY, 20);
      // angle maps a 0..64 range onto 90..0 degrees: 0 shows 90°, 32 shows 45° and 64 shows 0°.
      // The integer division truncates, so 10 shows 76°.
      drawText(new StringBuffer().append(Integer.toString(90 - GameState.angle * 90 / 64)).append('°').toString(), 70, angleRowY, 20);
      drawText(Integer.toString(GameState.anglePoints), 150, angleRowY, 24);
      int timeRowY = angleRowY + (fontHeight + 4);
      drawText(strings[44], 10, timeRowY, 20);
      drawText(GameState.resultText(), 70, timeRowY, 20);
      drawText(Integer.toString(GameState.timePoints), 150, timeRowY, 24);
      int sectionY = 49 + subtotalBoxHeight;
      drawButton(0, 176, sectionY, 151, 0, true);
      drawText(strings[31], 40, sectionY + 6, 6);
      drawText(Integer.toString(GameState.subtotal), 150, sectionY + 6, 10);
      drawText(new StringBuffer().append(' ').append(strings[25]).toString(), 150, sectionY + 6, 6);
      sectionY += 18;
      int bonusBoxHeight = 20 + fontHeight * 4;
      graphics.setColor(13421772);
      graphics.fillRect(0, sectionY, 176, bonusBoxHeight);
      drawRowFrame(0, sectionY, sectionY + bonusBoxHeight, 176, (byte)0);
      sectionY += 4;
      drawText(strings[34], 10, sectionY, 20);
      drawText(new StringBuffer().append('#').append(Integer.toString(GameState.rank)).toString(), 70, sectionY, 20);
      drawText(new StringBuffer().append("/ ").append(Integer.toString(GameState.rank)).toString(), 110, sectionY, 20);
      drawText(Integer.toString(GameState.rankPoints), 150, sectionY, 24);
      int firstConditionRowY = sectionY + (4 + fontHeight);
      int firstConditionValueId;
      int secondConditionValueId;
      String multiplierText;
      // Columns 3 and 2 of the round's conditions pick both labels (37 when the flag is 1, 38 when
      // 0) and the multiplier text.
      if ((GameState.roundConditions[GameState.roundIndex][3] == 1)&& (GameState.roundConditions[GameState.roundIndex][2] == 1)) {
              firstConditionValueId = 37;
              secondConditionValueId = 37;
              multiplierText = "x 1.0";
      } else if ((GameState.roundConditions[GameState.roundIndex][3] == 1)&& (GameState.roundConditions[GameState.roundIndex][2] == 0)) {
              firstConditionValueId = 37;
              secondConditionValueId = 38;
              multiplierText = "x 0.7";
      } else if ((GameState.roundConditions[GameState.roundIndex][3] == 0)&& (GameState.roundConditions[GameState.roundIndex][2] == 1)) {
              firstConditionValueId = 38;
              secondConditionValueId = 37;
              multiplierText = "x 0.5";
      } else {
              firstConditionValueId = 38;
              secondConditionValueId = 38;
              multiplierText = "x 0.3";
      }

      drawText(strings[50], 10, firstConditionRowY, 20);
      drawText(strings[firstConditionValueId], 70, firstConditionRowY, 20);
      // These two rows are half a line apart, so the multiplier sits between them.
      int multiplierRowY = firstConditionRowY + (fontHeight + 4 >> 1);
      drawText(multiplierText, 110, multiplierRowY, 20);
      drawText(Integer.toString(GameState.conditionPoints), 150, multiplierRowY, 24);
      int secondConditionRowY = multiplierRowY + (fontHeight + 4 >> 1);
      drawText(strings[35], 10, secondConditionRowY, 20);
      drawText(strings[secondConditionValueId], 70, secondConditionRowY, 20);
      int levelRowY = secondConditionRowY + (4 + fontHeight);
      String levelMultiplierText;
      // Any settings[1] above 2 falls to x 1.4, but its label at strings[17 + settings[1]] must
      // still exist.
      switch (settings[1])
      {
      case 0: 
        levelMultiplierText = "x 0.8"; break;
      case 1: 
        levelMultiplierText = "x 1.0"; break;
      case 2: 
        levelMultiplierText = "x 1.2"; break;
      default: 
        levelMultiplierText = "x 1.4";
      }
      drawText(strings[16], 10, levelRowY, 20);
      drawText(strings[(17 + settings[1])], 70, levelRowY, 20);
      drawText(levelMultiplierText, 110, levelRowY, 20);
      drawText(Integer.toString(GameState.speedPoints), 150, levelRowY, 24);
      int footerY = levelRowY + (fontHeight + 10);
      drawButton(0, 176, footerY, 151, 0, true);
      drawText(strings[32], 40, footerY + 6, 6);
      drawText(Integer.toString(GameState.speedPoints), 150, footerY + 6, 10);
      drawText(new StringBuffer().append(' ').append(strings[25]).toString(), 150, footerY + 6, 6);
      
      footerY += 15;
      drawButton(1, 176, footerY, 151, 0, true);
      
      footerY += 6;
      drawText(strings[33], 40, footerY, 6);
      drawText(Integer.toString(GameState.totalPoints), 150, footerY, 10);
      drawText(new StringBuffer().append(' ').append(strings[25]).toString(), 150, footerY, 6);
    }
    drawSoftKeyLabels();
  }
  
  private static final void exitPointsRoundResult()
  {
    if (GameState.roundIndex < GameState.roundCount - 1) {
      leaveScreen();
    }
  }
  
  private static final void enterTimeChallengeResult()
  {
    endMatch(true);
    leftSoftKeyLabel = 238;
    rightSoftKeyLabel = -1;
    newRecordRow = -1;
  }
  
  private static final void updateTimeChallengeResult()
  {
    handleSoftKeyInput();
    if (menuResult == 0) {
      if (GameState.eventResults[GameState.currentEvent] == 0)
      {
        setState(70);
      }
      else
      {
        setState(72);
        loadHighScoreTable(true);
        if (GameState.finalTime < highScores[14])
        {
          // Lower times rank higher, so this compares less-than against the last table entry. The
          // push order is the same as in updatePointsRoundResult.
          pushState(nextState);
          pushState(54);
          nextState = 69;
        }
        releaseHighScoreTable();
      }
    }
    if (dirtyFlags != 0)
    {
      drawGradientBackground(0, 6715272);
      drawFrame(0, 104, 6);
      drawTitle(127, titleY);
      if (GameState.eventResults[GameState.currentEvent] == 0)
      {
        selectFont(titleFont, titleCharMap);
        drawText(strings[11], 88, 99, 33);
        selectFont(textFont, textCharMap);
        drawSeparated(strings[9], '|', 88, 103, 17, -1);
      }
      else
      {
        selectFont(titleFont, titleCharMap);
        drawText(strings[328], 88, 99, 33);
        selectFont(textFont, textCharMap);
        drawText(GameState.resultText(), 88, 103, 17);
      }
    }
    drawSoftKeyLabels();
  }
  
  private static final void enterNewHighScore()
  {
    int score;
    if (gameType == 4)
    {
      loadHighScoreTable(true);
      score = GameState.finalTime;
    }
    else
    {
      loadHighScoreTable(false);
      score = GameState.totalPoints;
    }
    int index;
    // highScores holds five rows of three ints (code, id, score), best first. The walk goes up
    // from row 3 (index 9) and shifts each row the new score beats down by one; row 4 is
    // overwritten. The loop never breaks for a gameType other than 3 or 4.
    for (index = 9; index >= 0; index -= 3)
    {
      int prevScore = highScores[(index + 2)];
      // For gameType 4 the walk stops at the first row with a smaller time, and for 3 at the
      // first larger total. Ties do not stop it, so a new entry goes above an equal older one.
      if (((gameType == 4) && (score > prevScore)) || ((gameType == 3) && (score < prevScore))) {
        break;
      }
      highScores[(index + 3 + 0)] = highScores[(index + 0)];
      highScores[(index + 3 + 1)] = highScores[(index + 1)];
      highScores[(index + 3 + 2)] = prevScore;
    }
    // index is the row just above the insertion point, or -3 when the new score is best, so row
    // index+3 is free. Code 5 marks an entry made here, and updateHighScoreTable shows it with strings[45].
    highScores[(index + 3 + 0)] = 5;
    highScores[(index + 3 + 1)] = matchTeams[0][0];
    highScores[(index + 3 + 2)] = score;
    // This is the row number 0..4 of the new entry, which updateHighScoreTable highlights.
    newRecordRow = ((index + 3) / 3);
    byte[] recordBytes = new byte[25];
    int byteIndex = 0;
    int scoreIndex = 0;
    // Each row packs into 5 bytes: code as one byte, then id and score as 16-bit big-endian,
    // giving 25 bytes for five rows. Values above 65535 lose their high bits; a score of 1234 is
    // stored as 0x04, 0xD2.
    while (scoreIndex < 15)
    {
      recordBytes[(byteIndex + 0)] = ((byte)highScores[(scoreIndex++)]);
      recordBytes[(byteIndex + 1)] = ((byte)((highScores[scoreIndex] & 0xFF00) >> 8));
      recordBytes[(byteIndex + 2)] = ((byte)(highScores[(scoreIndex++)] & 0xFF));
      recordBytes[(byteIndex + 3)] = ((byte)((highScores[scoreIndex] & 0xFF00) >> 8));
      recordBytes[(byteIndex + 4)] = ((byte)(highScores[(scoreIndex++)] & 0xFF));
      byteIndex += 5;
    }
    if (gameType == 4)
    {
      saveRecord("fgc", recordBytes, 25);
      screenParam = 127;
    }
    else
    {
      saveRecord("fkc", recordBytes, 25);
      screenParam = 26;
    }
    releaseHighScoreTable();
    leftSoftKeyLabel = 238;
    rightSoftKeyLabel = -1;
  }
  
  private static final void updateNewHighScore()
  {
    handleSoftKeyInput();
    if (menuResult == 0) {
      setState(-1);
    }
    if (dirtyFlags != 0)
    {
      drawGradientBackground(0, 6715272);
      drawTitle(screenParam, titleY);
      drawFrame(0, 104, 6);
      selectFont(titleFont, titleCharMap);
      drawText(strings[73], 88, 99, 33);
      selectFont(textFont, textCharMap);
      String prefix = new StringBuffer().append(strings[24]).append('|').toString();
      String message;
      if (gameType == 4) {
        message = new StringBuffer().append(prefix).append(GameState.resultText()).toString();
      } else {
        message = new StringBuffer().append(prefix).append(Integer.toString(GameState.totalPoints)).append(' ').append(strings[25])
          .toString();
      }
      drawSeparated(message, '|', 88, 103, 17, -1);
    }
    drawSoftKeyLabels();
  }
  
  private static final void enterChallengeEndMenu()
  {
    currentLayout = menuLayouts[38];
    if (gameType == 3)
    {
      setItemTarget(61, 10);
      currentLayout[2] = 77;
      screenParam = 125;
    }
    else
    {
      setItemTarget(61, 40);
      currentLayout[2] = 78;
      screenParam = 127;
    }
    initItemList(50);
    rightSoftKeyLabel = -1;
  }
  
  private static final void updateChallengeEndMenu()
  {
    handleSoftKeyInput();
    updateInput(true);
    if ((dirtyFlags & ~1) != 0)
    {
      drawGradientBackground(0, 6715272);
      drawTitle(screenParam, titleY);
    }
    drawItemRows(null);
    drawSoftKeyLabels();
  }
  
  private static final void exitChallengeEndMenu()
  {
    if ((currentLayout[menuCursor] == 61) || (currentLayout[menuCursor] == 62)) {
      // For items 61 and 62 the state stack is emptied the same way.
      stateStack = 0L;
    }
  }
  
  private static final void enterHighScoreTable()
  {
    if (currentMode == 72)
    {
      screenParam = 127;
      loadHighScoreTable(true);
    }
    else
    {
      screenParam = 29;
      loadHighScoreTable(false);
    }
    openResource("/n");
    emblemSheetImage = loadImage(0, 3225);
    releaseResourceBuffers();
    openResource("/o");
    loadMainBuffer(0, 23010);
    closeStream();
    openResource("/p");
    loadSecondBuffer(0, 30956);
    closeStream();
    // Arriving from state 55 or 70 clears newRecordRow, so no table row is highlighted.
    if ((previousState == 55) || (previousState == 70))
    {
      newRecordRow = -1;
      leftSoftKeyLabel = -1;
      rightSoftKeyLabel = 1;
    }
    else
    {
      leftSoftKeyLabel = 238;
      rightSoftKeyLabel = -1;
    }
  }
  
  private static final void updateHighScoreTable()
  {
    handleSoftKeyInput();
    if (menuResult == 0)
    {
      setState(70);
      return;
    }
    if (menuResult == 1)
    {
      setState(-1);
      return;
    }
    if (dirtyFlags != 0)
    {
      drawGradientBackground(0, 6715272);
      drawTitle(screenParam, titleY);
      int y = 50;
      drawDivider(0, 47, 176);
      for (int i = 0; i < 5; i++)
      {
        int base = i * 3;
        int code;
        String label;
        // Code 5 marks rows written by enterNewHighScore. Other codes index labels for the time table
        // (mode 72) and defaultPointsRecordNames otherwise.
        if ((code = highScores[(base + 0)]) == 5) {
          label = strings[45];
        } else if (currentMode == 72) {
          label = defaultTimeRecordNames[code];
        } else {
          label = defaultPointsRecordNames[code];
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
        if (i == newRecordRow)
        {
          fg = 12312029;
          bg = 6723993;
        }
        else
        {
          fg = 13421772;
          bg = 7829367;
        }
        // packedData is read unsigned, so stored bytes 128..255 count as 128..255.
        y = drawTallyRow(y, i + 1, packedData[highScores[(base + 1)]] & 0xFF, label, detail, fg, bg);
      }
      drawDivider(0, y - 1, 176);
    }
    drawSoftKeyLabels();
  }
  
  private static final void exitHighScoreTable()
  {
    emblemSheetImage = null;
    releaseResourceBuffers();
    releaseHighScoreTable();
  }
  
  private static final void enterRestartConfirm()
  {
    currentLayout = menuLayouts[12];
    if (gameType == 3) {
      setItemTarget(11, 10);
    } else {
      setItemTarget(11, 40);
    }
    textBoxHeight = (measureTextHeight(strings[41], '|') + 10);
    initItemList(-1);
    // listTop moves down by half the status box plus its margin, and updateRestartConfirm places the text
    // textBoxHeight + 8 above it.
    listTop += textBoxHeight + 8 >> 1;
    rightSoftKeyLabel = 1;
  }
  
  private static final void updateRestartConfirm()
  {
    handleSoftKeyInput();
    updateInput(true);
    if ((dirtyFlags & ~1) != 0)
    {
      GameState.render();
      drawHeading(42);
      drawBanner(strings[41], listTop - textBoxHeight - 8);
    }
    drawItemRows(null);
    drawSoftKeyLabels();
  }
  
  private static final void exitRestartConfirm()
  {
    if (menuResult == 0)
    {
      endMatch(true);
      stateStack = 0L;
    }
  }
  
  private static final void enterPauseMenu()
  {
    if ((gameType == 4) && (previousState == 60)) {
      savedFrameCounter = frameCounter;
    }
    textBoxHeight = 0;
    if ((gameType == 2) || (gameType == 5))
    {
      if ((gameType == 5) || (!fading)) {
        currentLayout = menuLayouts[15];
      } else {
        currentLayout = menuLayouts[16];
      }
    }
    else
    {
      if ((gameType == 3) || (gameType == 4)) {
        if (gameType == 3)
        {
          currentLayout = menuLayouts[17];
          setItemLocked(75, GameState.unlockLevel > 2);
        }
        else
        {
          currentLayout = menuLayouts[18];
        }
      }
      else {
        currentLayout = menuLayouts[14];
      }
      // The load item 52 is enabled only when a saved count exists and its data is present.
      if ((GameState.savedCount > 0) && (GameState.savedData != null)) {
        setItemLocked(52, false);
      } else {
        setItemLocked(52, true);
      }
    }
    if ((gameType == 3) || (gameType == 5) || (gameType == 4)) {
      setItemLabelIndex(51, 43);
    } else if (gameType == 2) {
      setItemLabelIndex(51, 264);
    } else {
      setItemLabelIndex(51, 263);
    }
    initItemList(-1);
    rightSoftKeyLabel = 1;
    framesPerSecond = 12;
    delayTimer = 0;
  }
  
  private static final void updatePauseMenu()
  {
    if (gameType == 3)
    {
      if (delayTimer > 0) {
        delayTimer -= 1;
      } else {
        rightSoftKeyLabel = 1;
      }
    }
    if (delayTimer == 0)
    {
      handleSoftKeyInput();
      if ((menuResult == 0) && (currentLayout[menuCursor] == 79))
      {
        // The strings[85] box shows for 18 frames, and input is ignored until delayTimer counts
        // back to 0.
        delayTimer = 18;
        menuResult = -1;
        rightSoftKeyLabel = -1;
        leftSoftKeyLabel = -1;
        // Record layout: round index, rank, total points as 16-bit big-endian, low byte of
        // playerTeamGroup, matchTeams[0][0] as 16-bit big-endian, low byte of the player id, then
        // settings[1]. Totals over 65535 wrap.
        byte[] data;
        (data = new byte[9])[0] = ((byte)GameState.roundIndex);
        data[1] = ((byte)GameState.rank);
        data[2] = ((byte)(GameState.totalPoints >> 8 & 0xFF));
        data[3] = ((byte)(GameState.totalPoints & 0xFF));
        data[4] = ((byte)(playerTeamGroup & 0xFF));
        data[5] = ((byte)(matchTeams[0][0] >> 8 & 0xFF));
        data[6] = ((byte)(matchTeams[0][0] & 0xFF));
        data[7] = ((byte)(GameState.currentPlayer.slotIndex & 0xFF));
        data[8] = ((byte)settings[1]);
        saveRecord("fkcp", data, 9);
        challengeSaved = 1;
        saveConfig();
      }
      else
      {
        updateInput(true);
      }
    }
    if ((dirtyFlags & ~1) != 0)
    {
      GameState.render();
      drawHeading(245);
      drawItemBackground();
    }
    drawItemRows(null);
    if (delayTimer > 0)
    {
      graphics.setColor(13421772);
      graphics.fillRect(0, 89, 176, 30);
      drawRowFrame(0, 89, 119, 176, (byte)0);
      drawSeparated(strings[85], '|', 88, 104, 3, -1);
    }
    drawSoftKeyLabels();
  }
  
  private static final void exitPauseMenu()
  {
    if (menuResult == 1)
    {
      if ((gameType == 3) && (GameState.playerChanged))
      {
        GameState.setPhase(11);
        GameState.playerChanged = false;
      }
      else if (gameType == 4)
      {
        frameCounter = savedFrameCounter;
      }
      else if (currentLayout[menuCursor] == 54)
      {
        gameType = savedGameType;
        tutorialDeclined = 1;
        setItemTarget(1, 5);
        setItemTarget(18, 5);
        saveConfig();
        GameState.setMode(0);
        GameState.startRound(true, false);
        int playerIndex = GameState.players.length;
        // The countdown from the last player reaches index 0, so every player is reset.
        while (playerIndex-- > 0) {
          GameState.players[playerIndex].stamina = 65536;
        }
        GameState.setPhase(0);
      }
      else if (gameType == 2)
      {
        GameState.startRound(false, true);
      }
    }
    else if (currentLayout[menuCursor] == 52)
    {
      GameState.loadSaved(false);
    }
  }
  
  private static final void enterMatchScreen()
  {
    // Zeroing stateStack empties the whole state stack, so a later setState(-1) pops 0.
    stateStack = 0L;
    framesPerSecond = 12;
    GameState.pauseRequested = false;
    // Modes 2 and 5 reset the timers but start no music.
    if ((gameType == 2) || (gameType == 5)) {
      return;
    }
    if ((GameState.eventType == 0) || (GameState.eventType == 16)) {
      GameEngine.playSound(9, true);
    } else if ((GameState.phase == 3) && (0 != (GameState.phaseFlags & 0xC))) {
      GameEngine.playSound(9, false);
    }
  }
  
  private static final void updateMatchScreen()
  {
    // gameOver takes priority over pauseRequested. setState only records the next state, so this frame
    // still updates and renders.
    if (GameState.gameOver) {
      setState(61);
    } else if (GameState.pauseRequested) {
      setState(59);
    }
    GameState.update();
    GameState.render();
  }
  
  private static final void exitMatchScreen()
  {
    clearKeyBits(-1);
    GameEngine.stopSound();
  }
  
  private static final void enterFullTimeScreen()
  {
    framesPerSecond = 12;
  }
  
  private static final void updateFullTimeScreen()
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
    buildLookup(textCharMap, 647, 124);
    textFont = new Screen(1, GameState.loadBytes(771, 496), null);
    textFont.addData(0, GameState.readData(1267, 1026));
    textFont.addData(0, GameState.loadBytes(2293, 444));
    textFont.setFrame(0);
    selectFont(textFont, textCharMap);
    releaseResourceBuffers();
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
    releaseResourceBuffers();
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
        if (stringWidth(infoText.substring(lineStart, nextSpace)) > 165)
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
    textBoxHeight = (measureTextHeight(strings[89], '|') + 10);
    leftSoftKeyLabel = 238;
    rightSoftKeyLabel = 1;
  }
  
  private static final void drawHelp()
  {
    handleSoftKeyInput();
    if (menuResult == 0)
    {
      // This pushes the help screen and then discards it at once, so backing out of state 24 skips
      // the help screen.
      setState(24);
      popState();
    }
    else if (menuResult == 1)
    {
      setState(-1);
    }
    if (dirtyFlags != 0)
    {
      drawGradientBackground(0, 6715272);
      drawTitle(115, titleY);
      drawBanner(strings[89], 104 - (textBoxHeight >> 1));
    }
    drawSoftKeyLabels();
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
    stateStack = stateStack << 7 | code;
  }
  
  private static final int popState()
  {
    // The most recent entry is in the low 7 bits. The unsigned shift fills with zeros, so popping
    // an empty stack yields 0, not -1.
    int value = (int)(stateStack & 0x7F);
    stateStack >>>= 7;
    return value;
  }

	private void tick()
	{

	}

	/**
	 * The splash lasts 2048 ms of counted 64 ms frames. Resources are loaded before the canvas is
	 * made current so that the first paint can use them.
	 */
	public GameCanvas( MIDlet _midlet, int flag )
	{
		canvasState = 64;
		lastPaintTime = 2048L;
		launchTime = 0L;

		hostMidlet = _midlet;

		initResources();

		Display.getDisplay( hostMidlet ).setCurrent( this );
	}

	public void startThread()
	{
		new Thread( this ).start();
	}

	/**
	 * Returns true when the string's hash, less launchTime, differs from the stored value, so the
	 * result depends on how far launchTime has run.
	 */
	public static boolean verifyHash0()
	{
		return longKeyHotel != hashString( encodedStrings[ 15 ] ) - launchTime;
	}

	public static boolean verifyHash9()
	{
		return longKeyEcho != hashString( encodedStrings[ 9 ] ) - launchTime;
	}

	public static boolean verifyHash15()
	{
		return intKeyAlpha != hashString( encodedStrings[ 0 ] ) - launchTime;
	}

	/**
	 * Only the low 8 bits of j are kept, so the signed S-box bytes still give standard RC4
	 * indices. The key must not be empty.
	 */
	private void initRc4( byte[] key )
	{
		for ( int i = 0; i < 256; i ++ )
		{
			readBuffer[ i ] = (byte) i;
		}

		int j = 0;

		for ( int i = 0; i < 256; i ++ )
		{
			j = ( j + readBuffer[ i ] + key[ i % key.length ] ) & 255;
			byte tmp = readBuffer[ i ];
			readBuffer[ i ] = readBuffer[ j ];
			readBuffer[ j ] = tmp;
		}

		bufferPos = 0;
		bufferLength = 0;
	}

	/**
	 * Hashes the bytes last to first: h starts at 147, then h = h * 147 ^ b with signed bytes. The
	 * single byte 65 gives 21609 ^ 65 = 21544. getBytes uses the platform default charset.
	 */
	private static final int hashString( String s )
	{
		byte[] s1 = s.getBytes();
		int i = 147;
		try {
			for( int j = s1.length; j > 0; )
				i = (i * 147) ^ s1[ --j ];
			return i;
		} catch ( Exception e ) {
		}

		return i;
	}

	/**
	 * Before markReady this returns 0, and the other dataCursor guards return null.
	 */
	public static long currentTime()
	{
		if ( dataCursor < 1 )
		{
			return 0L;
		}

		return System.currentTimeMillis();
	}

	public static InputStream openResource( Class cls, String url )
	{
		if ( dataCursor < 1 )
		{
			return null;
		}

		if ( cls != null )
		{
			return cls.getResourceAsStream( url );
		}

		if ( !url.startsWith( "/" ) )
		{
			url = new StringBuffer().append( "/" ).append( url ).toString();
		}

		return "".getClass().getResourceAsStream( url );
	}

	/**
	 * Each char becomes (c - 1) ^ i for its index i; for example "B" at index 0 gives 'A'.
	 */
	private String decodeString( String s )
	{
		char[] chars = new char[ s.length() ];

		s.getChars( 0, s.length(), chars, 0 );

		int shift = '\0';

		for ( int i = 0; i < chars.length; i ++ )
		{
			chars[ i ] = (char) ( ( chars[ i ] - '\001' ) ^ shift ++ );
		}

		return new String( chars );
	}


	/**
	 * The indices are saved back so that consecutive calls continue one keystream. initRc4 must
	 * run first.
	 */
	private void rc4Transform( byte[] src, int srcOff, byte[] dst, int dstOff, int len )
	{
		int x = bufferPos;
		int y = bufferLength;

		for ( int n = 0; n < len; n ++ )
		{
			x = ( x + 1 ) & 255;
			y = ( y + readBuffer[ x ] ) & 255;
			byte tmp = readBuffer[ x ];
			readBuffer[ x ] = readBuffer[ y ];
			readBuffer[ y ] = tmp;
			dst[ dstOff + n ] = (byte) ( src[ srcOff + n ] ^ readBuffer[ ( readBuffer[ x ] + readBuffer[ y ] ) & 255 ] );
		}

		bufferPos = x;
		bufferLength = y;
	}

	private final void sha1Init()
	{
		bitBuffer = 0x67452301;
		sha1H1 = 0xefcdab89;
		decodeIndex = 0x98badcfe;
		decodeLength = 0x10325476;
		decodeValue = 0;
		sleepTime = 0L;
		threadState = 0;
		decodeValue = 0xc3d2e1f0;
		sha1Block = new byte[ 64 ];
		unpackedPixels = new int[ 80 ];
	}

	private static void writeIntBE( byte[] buf, int off, int d )
	{
		buf[ off ]     = (byte) ( d >>> 24 );
		buf[ off + 1 ] = (byte) ( d >>> 16 );
		buf[ off + 2 ] = (byte) ( d >>> 8 );
		buf[ off + 3 ] = (byte) ( d );
	}

	/**
	 * Standard SHA-1 compression of one 64-byte block. The first byte needs no mask because << 24
	 * drops its sign bits.
	 */
	private void sha1ProcessBlock( byte[] block, int off )
	{
		int[] w = unpackedPixels;

		int wi = 0;

		while ( wi < 16 )
		{
			w[ wi ] = ( block[ off ] << 24 ) | ( ( block[ off + 1 ] & 255 ) << 16 ) | ( ( block[ off + 2 ] & 255 ) << 8 ) | ( block[ off + 3 ] & 255 );
			wi ++;
			off += 4;
		}

		for ( int t = 16; t < 80; t ++ )
		{
			int x = w[ t - 3 ] ^ w[ t - 8 ] ^ w[ t - 14 ] ^ w[ t - 16 ];
			w[ t ] = ( x << 1 ) | ( x >>> 31 );
		}

		int a = bitBuffer;
		int b = sha1H1;
		int c = decodeIndex;
		int d = decodeLength;
		int e = decodeValue;
		int r;

		for ( r = 0; r < 20; r ++ )
		{
			// The round constants are the SHA-1 values 0x5A827999, 0x6ED9EBA1, 0x8F1BBCDC and
			// 0xCA62C1D6.
			int temp = ( ( a << 5 | a >>> 27 ) + ( b & c | ~b & d ) + e + w[ r ] + 1518500249 );
			e = d;
			d = c;
			c = ( b << 30 | b >>> 2 );
			b = a;
			a = temp;
		}

		for ( ; r < 40; r ++ )
		{
			int temp = ( ( a << 5 | a >>> 27 ) + ( b ^ c ^ d ) + e + w[ r ] + 1859775393 );
			e = d;
			d = c;
			c = ( b << 30 | b >>> 2 );
			b = a;
			a = temp;
		}

		for ( ; r < 60; r ++ )
		{
			int temp = ( ( a << 5 | a >>> 27 ) + ( b & c | b & d | c & d ) + e + w[ r ] - 1894007588 );
			e = d;
			d = c;
			c = ( b << 30 | b >>> 2 );
			b = a;
			a = temp;
		}

		for ( ; r < 80; r ++ )
		{
			int temp = ( ( a << 5 | a >>> 27 ) + ( b ^ c ^ d ) + e + w[ r ] - 899497514 );
			e = d;
			d = c;
			c = ( b << 30 | b >>> 2 );
			b = a;
			a = temp;
		}

		bitBuffer += a;
		sha1H1 += b;
		decodeIndex += c;
		decodeLength += d;
		decodeValue += e;

		// This counter is kept in bits: 512 per block.
		sleepTime += 512L;
	}

	/**
	 * Pads with 0x80 and zeros, then a 64-bit big-endian bit length. If 60 bytes are buffered, the
	 * 0x80 lands at 60 and the length no longer fits, so one extra zero block is processed first.
	 * With 55 bytes it fits in one block. Buffers are dropped afterwards, so sha1Init must run
	 * before hashing again.
	 */
	private final void sha1Finish( byte[] out, int outOff )
	{
		byte[] block = sha1Block;

		if ( block != null )
		{
			int pos = threadState;
			long bits = sleepTime + (long) ( pos << 3 );

			block[ pos ++ ] = (byte) -128;

			if ( pos > 56 )
			{
				while ( pos < 64 )
				{
					block[ pos ++ ] = (byte) 0;
				}

				sha1ProcessBlock( block, 0 );
				pos = 0;
			}

			while ( pos < 56 )
			{
				block[ pos ++ ] = (byte) 0;
			}

			writeIntBE( block, 56, (int) ( bits >> 32 ) );
			writeIntBE( block, 60, (int) bits );
			sha1ProcessBlock( block, 0 );

			sha1Block = null;
			unpackedPixels = null;
		}

		writeIntBE( out, outOff, bitBuffer );
		writeIntBE( out, outOff + 4, sha1H1 );
		writeIntBE( out, outOff + 8, decodeIndex );
		writeIntBE( out, outOff + 12, decodeLength );
		writeIntBE( out, outOff + 16, decodeValue );
	}
	private final byte[] sha1Digest()
	{
		byte[] digest = new byte[ 20 ];
		sha1Finish( digest, 0 );
		return digest;
	}

	/**
	 * The buffered part is topped up only when len fills it. Whole blocks are then hashed straight
	 * from the input and the rest is buffered.
	 */
	private final void sha1Update( byte[] in, int off, int len )
	{
		if ( threadState > 0 )
		{
			int fill = 64 - threadState;

			if ( len >= fill )
			{
				System.arraycopy( in, off, sha1Block, threadState, fill );
				sha1ProcessBlock( sha1Block, 0 );
				threadState = 0;
				off += fill;
				len -= fill;
			}
		}

		for (; len >= 64; len -= 64 )
		{
			sha1ProcessBlock( in, off );
			off += 64;
		}

		System.arraycopy( in, off, sha1Block, threadState, len );
		threadState += len;
	}


	public static Displayable getCurrentDisplayable()
	{
		return Display.getDisplay( hostMidlet ).getCurrent() == null ? null : dataCursor < 1 ? null : Display.getDisplay( hostMidlet ).getCurrent();
	}

	private void markReady()
	{
		dataCursor ++;
	}

	private static int readIntBE( byte[] buf, int off )
	{
		return ( ( buf[ off ] & 255 ) << 24 ) | ( ( buf[ off + 1 ] & 255 ) << 16 ) | ( ( buf[ off + 2 ] & 255 ) << 8 ) | ( buf[ off + 3 ] & 255 );
	}

	/**
	 * Packed layout: byte 0 must equal renderMode, bytes 1..7 are mixed with the key into the
	 * RC4 key, and the rest is enciphered. After deciphering, plain holds the size, a marker, the
	 * payload, and a 20-byte SHA-1 at the end. The 36-byte minimum is 8 header bytes, 8 size and
	 * marker bytes and 20 digest bytes. For example, packed length 100 gives 92 plain bytes, a
	 * digest at plain[72..92) and 64 payload bytes.
	 */
	private byte[] unpackData( byte[] key, byte[] packed )
	{
		int length = packed.length;

		if ( length < 36 || packed[ 0 ] != renderMode )
		{
			throw new IllegalArgumentException();
		}

		sha1Init();
		sha1Update( packed, 1, 7 );
		sha1Update( key, 0, key.length );
		initRc4( sha1Digest() );

		byte[] plain = new byte[ length - 8 ];

		rc4Transform( packed, 8, plain, 0, length - 8 );

		// The check hashes the clear 8-byte header plus everything in plain before the digest, so
		// a change to any header byte or deciphered byte fails it.
		sha1Init();
		sha1Update( packed, 0, 8 );
		sha1Update( plain, 0, length - 28 );
		byte[] digest = sha1Digest();

		for ( int k = 0; k < 20; k ++ )
		{
			if ( digest[ k ] != plain[ length - 28 + k ] )
			{
				throw new IllegalArgumentException();
			}
		}

		int size = readIntBE( plain, 0 );
		int marker = readIntBE( plain, 4 );

		// The size field must be at least length - 36, or the copy below throws; loadData turns
		// that into null.
		byte[] out = new byte[ size ];

		if ( marker == -1 )
		{
			System.arraycopy( plain, 8, out, 0, length - 36 );
			return out;
		}

		throw new IllegalArgumentException();
	}

	/**
	 * Any failure in unpacking gives null rather than an exception.
	 */
	private byte[] loadData()
	{
		try
		{
			byte[] key = new byte[ 16 ];

			System.arraycopy( decodeString( ":983c741" ).getBytes(), 0, key, 0, 8 );
			System.arraycopy( decodeString( "6dbc5b46" ).getBytes(), 0, key, 8, 8 );

			return unpackData( key, data );
		}
		catch ( Exception e )
		{
			return null;
		}
	}

	/**
	 * With 20 strings, the 4-byte ints fill exactly the 80 bytes before the image data. If
	 * loadData failed, data is null, and the exception here destroys the MIDlet.
	 */
	private void initResources()
	{
		try
		{
			data = loadData();

			int pos = 0;

			for ( int i = 0; i < encodedStrings.length; i ++ )
			{
				encodedStrings[ i ] = new StringBuffer().append( "" ).append(
						( ( data[ pos ] & 255 ) << 24 ) |
						( ( data[ pos + 1 ] & 255 ) << 16 ) |
						( ( data[ pos + 2 ] & 255 ) << 8 ) |
						( data[ pos + 3 ] & 255 )
				).toString();
				pos += 4;
			}

			backBuffer = Image.createImage( data, 80, data.length - 80 );
			data = null;

			if ( backBuffer == null )
			{
				hostMidlet.notifyDestroyed();
			}
		}
		catch ( Exception e )
		{
			data = null;
			hostMidlet.notifyDestroyed();
		}
	}

	/**
	 * Draws the text in black at the four one-pixel offsets, then in white on top, to outline it.
	 * Anchor 20 is TOP | LEFT.
	 */
	private static final void DrawEffect( Graphics g, String str, int x, int y )
	{
		g.setColor( 0 );
		g.drawString( str, x, y - 1, 20 );
		g.drawString( str, x - 1, y, 20 );
		g.drawString( str, x + 1, y, 20 );
		g.drawString( str, x, y + 1, 20 );
		g.setColor( 16777215 );
		g.drawString( str, x, y, 20 );
	}

	public void shutdownGame() throws Exception
	{
		((MainMidlet) hostMidlet).initGame();
		((MainMidlet) hostMidlet).startGame();
	}

	// Runs one frame of the state machine: on a mode change, leaves the old mode and
	// enters the requested one, then updates the current mode.
	private static final void runFrame()
	{
		inputFlags[ 0 ] = keysHeld;

		updateKeyState();

		if ( nextState != currentMode )
		{
			dirtyFlags |= 8;

			// Some target modes first get one frame with the busy icon shown. The mask is bit 39, so
			// only requested mode 39 does. Java takes the shift count mod 64, so mode 103 would also match.
			if ( !busyIconShown && ( 0x8000000000L & 1L << nextState ) != 0L )
			{
				busyIconShown = true;
				// Anchor 24 is TOP | RIGHT, so the icon's right edge sits at x = 175.
				graphics.drawImage( busyIconImage, 175, 1, 24 );
				// This early return skips exit, enter, update, saveKeyState and the flag reset. Flag 8
				// stays set, and the transition runs on the next frame because busyIconShown
				// is now true.
				return;
			}

			busyIconShown = false;

			// Order matters: exit the old mode, record it as previous, switch, enter the new mode.
			// The new mode's update then runs in this same frame.
			switch ( currentMode )
			{
				case 0:
					exitLanguageList();
					break;
				case 2:
					exitIntro();
					break;
				case 3:
					releaseTitleImage();
					break;
				case 5:
					clearInfo();
					break;
				case 11:
					exitOptionsMenu();
					break;
				case 13:
					exitHelpScreen();
					break;
				case 17:
				case 18:
					exitHelpPage();
					break;
				case 19:
					exitHelpTopic();
					break;
				case 23:
				case 47:
					leaveScreen();
					break;
				case 24:
					exitMatchSettings();
					break;
				case 25:
					exitContinueScreen();
					break;
				case 26:
					exitSeasonScreen();
					break;
				case 28:
					exitScorersScreen();
					break;
				case 29:
				case 30:
					exitCupChoice();
					break;
				case 31:
					exitBannerScreen();
					break;
				case 32:
					exitBracketScreen();
					break;
				case 33:
					exitTableScreen();
					break;
				case 34:
					exitGroupScreen();
					break;
				case 35:
					exitFixturesScreen();
					break;
				case 37:
					confirmChoice();
					break;
				case 38:
					exitTeamSelect();
					break;
				case 40:
					exitPreMatchMenu();
					break;
				case 42:
					exitFormationMenu();
					break;
				case 43:
					exitTacticsMenu();
					break;
				case 44:
					exitInMatchMenu();
					break;
				case 48:
					leaveMatchEndMenu();
					break;
				case 49:
					leaveResultScreen();
					break;
				case 50:
					leaveMessageScreen();
					break;
				case 51:
					exitTournamentEndMenu();
					break;
				case 53:
					leaveConfirmMenu();
					break;
				case 58:
					leaveLanguageMenu();
					break;
				case 59:
					exitPauseMenu();
					break;
				case 60:
					exitMatchScreen();
					break;
				case 63:
					clearDisclaimer();
					break;
				case 64:
					exitTournamentMenu();
					break;
				case 65:
					exitChallengeMenu();
					break;
				case 66:
					exitPlayerSelect();
					break;
				case 67:
					exitPointsRoundResult();
					break;
				case 70:
					exitChallengeEndMenu();
					break;
				case 71:
				case 72:
					exitHighScoreTable();
					break;
				case 73:
					exitRestartConfirm();
					break;
				case 74:
					leaveGalleryScreen();
					break;
				default:
					break;
			}

			previousState = currentMode;

			currentMode = nextState;

			switch ( currentMode )
			{
				case 0:
					enterLanguageList();
					break;
				case 1:
					enterSoundPrompt();
					break;
				case 2:
					enterIntro();
					break;
				case 3:
					enterTitleScreen();
					break;
				case 4:
					enterMainMenu();
					break;
				case 5:
					prepareLoading();
					break;
				case 10:
					initStartScreen();
					break;
				case 11:
					enterOptionsMenu();
					break;
				case 13:
					initHelpScreen();
					break;
				case 14:
				case 15:
				case 16:
					initHelpList();
					break;
				case 17:
				case 18:
					enterHelpPage();
					break;
				case 19:
					enterHelpTopic();
					break;
				case 20:
					initInfoScreen();
					break;
				case 21:
				case 22:
					initPrompt();
					break;
				case 23:
				case 47:
					enterQuitConfirm();
					break;
				case 24:
					enterMatchSettings();
					break;
				case 25:
					initContinueScreen();
					break;
				case 26:
					initSeasonScreen();
					break;
				case 27:
					initRoundScreen();
					break;
				case 28:
					initScorersScreen();
					break;
				case 29:
				case 30:
					enterCupChoice();
					break;
				case 31:
					initTeamSetup();
					break;
				case 32:
					initBracketScreen();
					break;
				case 33:
					initTableScreen();
					break;
				case 34:
					initGroupScreen();
					break;
				case 35:
					initFixturesScreen();
					break;
				case 37:
					initChoiceGrid();
					break;
				case 38:
					enterTeamSelect();
					break;
				case 39:
					enterKitSelect();
					break;
				case 40:
					enterPreMatchMenu();
					break;
				case 41:
					enterLineUpScreen();
					break;
				case 42:
					initFormationMenu();
					break;
				case 43:
					enterTacticsMenu();
					break;
				case 44:
					enterInMatchMenu();
					break;
				case 45:
					enterMatchStats();
					break;
				case 46:
					enterScorersList();
					break;
				case 48:
					enterMatchEndMenu();
					break;
				case 49:
					enterResultScreen();
					break;
				case 50:
					enterMessageScreen();
					break;
				case 51:
					enterTournamentEndMenu();
					break;
				case 53:
					enterConfirmMenu();
					break;
				case 54:
					enterNoticeScreen();
					break;
				case 55:
					enterExtrasMenu();
					break;
				case 56:
					enterResetMenu();
					break;
				case 57:
					enterResetDoneScreen();
					break;
				case 58:
					enterLanguageMenu();
					break;
				case 59:
					enterPauseMenu();
					break;
				case 60:
					enterMatchScreen();
					break;
				case 61:
					enterFullTimeScreen();
					break;
				case 62:
					break;
				case 63:
					loadDisclaimer();
					break;
				case 64:
					enterTournamentMenu();
					break;
				case 65:
					enterChallengeMenu();
					break;
				case 66:
					enterPlayerSelect();
					break;
				case 67:
					enterPointsRoundResult();
					break;
				case 68:
					enterTimeChallengeResult();
					break;
				case 69:
					enterNewHighScore();
					break;
				case 70:
					enterChallengeEndMenu();
					break;
				case 71:
				case 72:
					enterHighScoreTable();
					break;
				case 73:
					enterRestartConfirm();
					break;
				case 74:
					enterGalleryScreen();
					break;
				case 75:
					measureText();
					break;
				default:
					break;
			}

			// The entered mode starts with menuResult at -1.
			menuResult = -1;
		}

		switch ( currentMode )
		{
			case 0:
				updateLanguageList();
				break;
			case 1:
				updateSoundPrompt();
				break;
			case 2:
				drawIntro();
				break;
			case 3:
				drawTitleScreen();
				break;
			case 4:
				updateMainMenu();
				break;
			case 5:
				runLoadingStep();
				break;
			case 10:
				paintStartScreen();
				break;
			case 11:
				paintOptionsMenu();
				break;
			case 13:
				paintHelpScreen();
				break;
			case 14:
			case 15:
			case 16:
				paintHelpList();
				break;
			case 17:
			case 18:
				paintHelpPage();
				break;
			case 19:
				paintHelpTopic();
				break;
			case 20:
				paintInfoScreen();
				break;
			case 21:
			case 22:
				paintPlatformLink();
				break;
			case 23:
			case 47:
				paintQuitConfirm();
				break;
			case 24:
				updateMatchSettings();
				break;
			case 25:
				paintContinueScreen();
				break;
			case 26:
				paintSeasonScreen();
				break;
			case 27:
				paintRoundScreen();
				break;
			case 28:
				paintScorersScreen();
				break;
			case 29:
			case 30:
				updateCupChoice();
				break;
			case 31:
				paintBannerScreen();
				break;
			case 32:
				paintBracketScreen();
				break;
			case 33:
				paintTableScreen();
				break;
			case 34:
				paintGroupScreen();
				break;
			case 35:
				paintFixturesScreen();
				break;
			case 37:
				paintChoiceGrid();
				break;
			case 38:
				paintTeamSelect();
				break;
			case 39:
				paintKitSelect();
				break;
			case 40:
				paintPreMatchMenu();
				break;
			case 41:
				paintLineUpScreen();
				break;
			case 42:
				updateFormationMenu();
				break;
			case 43:
				updateTacticsMenu();
				break;
			case 44:
				updateInMatchMenu();
				break;
			case 45:
				updateMatchStats();
				break;
			case 46:
				updateScorersList();
				break;
			case 48:
				updateMatchEndMenu();
				break;
			case 49:
				updateResultScreen();
				break;
			case 50:
				updateMessageScreen();
				break;
			case 51:
				updateTournamentEndMenu();
				break;
			case 53:
				updateConfirmMenu();
				break;
			case 54:
				updateNoticeScreen();
				break;
			case 55:
				updateExtrasMenu();
				break;
			case 56:
				updateResetMenu();
				break;
			case 57:
				updateResetDoneScreen();
				break;
			case 58:
				updateLanguageMenu();
				break;
			case 59:
				updatePauseMenu();
				break;
			case 60:
				updateMatchScreen();
				break;
			case 61:
				updateFullTimeScreen();
				break;
			case 62:
				midlet.notifyDestroyed();
				break;
			case 63:
				drawDisclaimer();
				break;
			case 64:
				updateTournamentMenu();
				break;
			case 65:
				updateChallengeMenu();
				break;
			case 66:
				updatePlayerSelect();
				break;
			case 67:
				updatePointsRoundResult();
				break;
			case 68:
				updateTimeChallengeResult();
				break;
			case 69:
				updateNewHighScore();
				break;
			case 70:
				updateChallengeEndMenu();
				break;
			case 71:
			case 72:
				updateHighScoreTable();
				break;
			case 73:
				updateRestartConfirm();
				break;
			case 74:
				updateGalleryScreen();
				break;
			case 75:
				drawHelp();
				break;
			default:
				break;
		}

		saveKeyState();

		// Flags set by paint, showNotify or a mode change are seen by exactly one frame.
		dirtyFlags = 0;
	}

	public final void run()
	{
		if ( dataCursor < 1 )
		{
			// Splash phase: redraw at a fixed rate until the splash time has passed
			while ( launchTime < lastPaintTime )
			{
				if ( isShown() == true )
				{
					long start = System.currentTimeMillis();
					tick();
					this.repaint();
					serviceRepaints();
					int elapsed = (int) ( System.currentTimeMillis() - start );

					if ( elapsed < canvasState )
					{
						try
						{
							Thread.sleep( (long) ( canvasState - elapsed ) );
						}
						catch ( Exception e )
						{
						}

						launchTime += (long) canvasState;
					}
					else
					{
						launchTime += (long) canvasState;
					}
				}
			}

			markReady();

			try
			{
				shutdownGame();
			}
			catch ( Exception e )
			{
			}
		}
		else
		{
			this.repaint();

			// After the splash, paint queues run through callSerially, and run sleeps until one
			// frame period after the last one, at least 2 ms. framesPerSecond must be non-zero; a value
			// of 20 gives 50 ms frames.
			long deadline = lastFrameTime + 1000 / framesPerSecond;
			long remaining;

			try
			{
				remaining = deadline - System.currentTimeMillis();

				if ( remaining < 2L )
				{
					remaining = 2L;
				}

				Thread.sleep( remaining );
			}
			catch ( Exception e )
			{
			}

			lastFrameTime = System.currentTimeMillis();
		}
	}

	public final void paint( Graphics g )
	{
		if ( dataCursor < 1 )
		{
			// One string is decoded per splash paint, 20 in all, so all are decoded only after 20
			// splash paints.
			if ( initState < 20 )
			{
				encodedStrings[ initState ] = decodeString( encodedStrings[ initState ] );
				initState ++;
			}

			g.setColor( 0 );
			g.fillRect( 0, 0, this.getWidth(), this.getHeight() );

			g.setColor( 16777215 );

			if ( backBuffer != null )
			{
				// Anchor 3 is HCENTER | VCENTER, which centres the image on the canvas.
				g.drawImage( backBuffer, this.getWidth() / 2, this.getHeight() / 2, 3 );
			}

			DrawEffect( g, new String( decodeBuffer ), 2, 2 );
		}
		else
		{
			// Flag 4 tells the frame that a new Graphics object is in use.
			if ( graphics != g )
			{
				graphics = g;
				dirtyFlags |= 4;
			}

			frameCounter ++;

			// Flag 16 is raised once every framesPerSecond paints, which is once a second at the target
			// rate.
			if ( frameCounter % framesPerSecond == 0 )
			{
				dirtyFlags |= 16;
			}

			runFrame();
			MainMidlet.display.callSerially( this );
		}
	}

	public final void hideNotify()
	{
		// dataCursor is 0 during the splash and 1 after it. The first hide after that only
		// advances it to 2 rather than pausing the game.
		if ( dataCursor == 1 )
		{
			dataCursor ++;
		}
		else
		{
			MainMidlet.pause();

			if ( currentMode == 60 )
			{
				GameSession.interrupted = true;
			}
		}
	}

	public final void showNotify()
	{
		dirtyFlags |= 2;
		keysHeld = 0;

		this.repaint();

		serviceRepaints();
	}

    public static final void drawTransformed(Graphics graphics, Image image, int x, int y, int width, int height, int flip, int destX, int destY, int anchor) {
        int cacheSlot;
        int transform;
        // The low three bits are a Sprite transform constant. When a pre-transformed copy of the
        // image is cached, the source rectangle is remapped into that copy's coordinates and drawn
        // with no transform; otherwise drawRegion applies the transform itself.
        if ((transform = flip & 7) > 0 && (cacheSlot = findCachedImage(image, transform, false)) != -1) {
            // Transforms 4 to 7 swap the axes, so in the cached copy the region's width and height
            // trade places.
            if (transform == 5) {
                graphics.drawRegion(transformedImages[cacheSlot], image.getHeight() - y - height, x, height, width, 0, destX, destY, anchor);
            } else if (transform == 3) {
                graphics.drawRegion(transformedImages[cacheSlot], image.getWidth() - x - width, image.getHeight() - y - height, width, height, 0, destX, destY, anchor);
            } else if (transform == 6) {
                graphics.drawRegion(transformedImages[cacheSlot], y, image.getWidth() - x - width, height, width, 0, destX, destY, anchor);
            } else if (transform == 2) {
                graphics.drawRegion(transformedImages[cacheSlot], image.getWidth() - x - width, y, width, height, 0, destX, destY, anchor);
            } else if (transform == 1) {
                graphics.drawRegion(transformedImages[cacheSlot], x, image.getHeight() - y - height, width, height, 0, destX, destY, anchor);
            } else if (transform == 7) {
                graphics.drawRegion(transformedImages[cacheSlot], image.getHeight() - y - height, image.getWidth() - x - width, height, width, 0, destX, destY, anchor);
            } else if (transform == 4) {
                graphics.drawRegion(transformedImages[cacheSlot], y, x, height, width, 0, destX, destY, anchor);
            }
        } else {
            graphics.drawRegion(image, x, y, width, height, transform, destX, destY, anchor);
        }
    }

    /**
     * Each entry has two aboutEntries slots, and the second one orders rows. visibleEnd becomes one
     * past the last entry on the top entry's row, or aboutEntryCount if no lower row follows.
     */
    private static final void setTopIndex(int topIndex) {
        scrollPos = topIndex;
        int topY = aboutEntries[(scrollPos << 1) + 1];
        for (int i = scrollPos; i < aboutEntryCount; i++) {
            if (aboutEntries[(i << 1) + 1] > topY) {
                visibleEnd = i;
                return;
            }
        }
        visibleEnd = aboutEntryCount;
    }

    private static final void setBottomIndex(int bottomIndex) {
        visibleEnd = bottomIndex;
        // bottomIndex must be at least 1. scrollPos becomes the first entry on the same row as
        // entry bottomIndex - 1, or 0.
        int bottomY = aboutEntries[(visibleEnd << 1) - 1];
        for (int i = visibleEnd; i-- > 0; ) {
            if (aboutEntries[(i << 1) + 1] < bottomY) {
                scrollPos = i + 1;
                return;
            }
        }
        scrollPos = 0;
    }

    private static final void drawTeamGrid() {
        drawButton(1, 0, 107, 151, 0, false);
        // teamNames holds two strings per entry: the title at the even index and the description
        // at the odd one.
        drawText(teamNames[(menuCursor << 1)], 88, 113, 3);
        drawLeftRightArrows(menuCursor, 26, 142, 110);
        // The grid shows 17 px per row of gridRowCount, up to three rows.
        int gridHeight = (gridRowCount > 3 ? 3 * 17 : 17 * gridRowCount);
        int gridTop = 123;
        drawRowFrame(0, gridTop, gridTop + gridHeight, 176, (byte) 0);
        graphics.setColor(13421772);
        graphics.fillRect(0, gridTop, 176, gridHeight);
        for (int i = 0; i + scrollPos < groupTeamCount && i + scrollPos < visibleEnd; i++) {
            int index = i + scrollPos;
            // Each row holds eight 22 x 17 px cells, so i = 9 sits at (24, 143).
            int x = 2 + (i % 8) * 22;
            int y = 126 + (i / 8) * 17;
            // The selected cell gets three nested frames, but only on the active column.
            if (playerTeamIndex == index && playerTeamGroup == opponentTeamGroup) {
                graphics.setColor(15658734);
                graphics.drawRect(x - 3, y - 3, 22, 16);
                graphics.setColor(13369361);
                graphics.drawRect(x - 2, y - 2, 20, 14);
                graphics.setColor(6684672);
                graphics.drawRect(x - 1, y - 1, 18, 12);
            }
            if (menuCursor == index) {
                graphics.setColor(6710835);
                graphics.drawRect(x - 2, y - 2, 20, 14);
            }
            drawTeamEmblem(x, y, groupTeamData[index * 5 + 1], 0);
            // The overlay covers slots from the second row on, or from the third slot in compact
            // mode.
            if (soundEnabled && ((!compactMode && i >= 8) || (compactMode && i >= 2))) {
                graphics.setClip(x + 1, y + 1, 15, 9);
                graphics.drawImage(bannerImage, x + 1, y + 1, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, 176, 208);
            }
        }
        drawScrollArrows(groupTeamCount, 166, 112, gridTop + gridHeight + 3, 8 / 2);
    }

    /**
     * Moves menuCursor over a grid of total entries, rowSize to a row, viewed through a
     * three-row window. Horizontal moves wrap within the current row and never scroll.
     */
    private static final void moveGridCursor(int total, int rowSize, int numRows, boolean wrap) {
        if ((inputFlags[4] & (8 | 8192)) != 0) {
            menuCursor++;
            if (menuCursor % rowSize == 0) {
                menuCursor -= rowSize;
            } else if (menuCursor >= total) {
                // Past the end of a short last row, the cursor jumps back to that row's start:
                // rowSize 8, total 13 takes 12 to 13 and then to 8.
                menuCursor -= total % rowSize;
            }
        } else if ((inputFlags[4] & (4 | 2048)) != 0) {
            if (menuCursor % rowSize != 0) {
                menuCursor--;
            } else if ((menuCursor += rowSize - 1) >= total) {
                menuCursor = total - 1;
            }
        } else if ((inputFlags[4] & (1 | 2 | 512 | 32768)) != 0) {
            if ((inputFlags[4] & (1 | 512)) != 0) {
                if (menuCursor >= rowSize) {
                    menuCursor -= rowSize;
                    if (menuCursor < scrollPos) {
                        scrollPos -= rowSize;
                    }
                } else {
                    // Up from the top row lands in the same column of the bottom row. If that cell
                    // does not exist, a grid of at most three rows without wrap steps one row
                    // further up; otherwise the last entry is chosen.
                    menuCursor += rowSize * (numRows - 1);
                    if (menuCursor >= total) {
                        if (!wrap && numRows <= 3) {
                            menuCursor -= rowSize;
                        } else {
                            menuCursor = total - 1;
                        }
                    }
                    if (numRows > 3) {
                        // With more than three rows, the window moves to show the last three.
                        scrollPos = (numRows - 3) * rowSize;
                    }
                }
            } else if ((menuCursor += rowSize) < total) {
                if (menuCursor >= visibleEnd) {
                    scrollPos += rowSize;
                }
            } else if (!wrap && numRows <= 3 || menuCursor >= numRows * rowSize) {
                menuCursor = menuCursor % rowSize;
                scrollPos = 0;
            } else {
                menuCursor = total - 1;
                if (numRows > 3) {
                    scrollPos = (numRows - 3) * rowSize;
                }
            }
            // The window is always three rows, and only vertical moves recompute it.
            visibleEnd = scrollPos + rowSize * 3;
        }
    }

    private static final void drawHeaderStrip(int y, int x, int width) {
        graphics.setColor(13421772);
        graphics.fillRect(0, y, 176, 10 + 5);
        graphics.setColor(7829367);
        graphics.fillRect(0, y, 176, 1);
        graphics.fillRect(0, (y + 10 + 5) - 1, 176, 1);
        graphics.setColor(2236962);
        graphics.drawImage(sliderCapImage, x, y, Graphics.TOP | Graphics.LEFT);
        graphics.fillRect(x + 11, y + 2, width, 11);
        // Each slider is an 11 px cap, a bar, and the cap turned 180 degrees. The second slider
        // mirrors the first about x = 88.
        drawTransformed(graphics, sliderCapImage, 0, 0, 11, 10 + 5, 3, x + 11 + width, y, Graphics.TOP | Graphics.LEFT);
        drawTransformed(graphics, sliderCapImage, 0, 0, 11, 10 + 5, 2, 165 - x, y, Graphics.TOP | Graphics.LEFT);
        graphics.fillRect(165 - x - width, y + 2, width, 11);
        drawTransformed(graphics, sliderCapImage, 0, 0, 11, 10 + 5, 1, 154 - x - width, y, Graphics.TOP | Graphics.LEFT);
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
                leftImage = highlightButtonLeftImage;
                rightImage = highlightButtonRightImage;
                edgeColor = 15658734;
                highColor = 10031377;
                shadowColor = 13369361;
                midColor = 15597568;
                lowColor = 6684672;
                break;
            case 2:
                leftImage = lockedButtonLeftImage;
                rightImage = lockedButtonRightImage;
                edgeColor = 1118481;
                highColor = 4473924;
                shadowColor = 5592405;
                midColor = 6710886;
                lowColor = 3355443;
                break;
            case 0:
            default:
                leftImage = buttonLeftImage;
                rightImage = buttonRightImage;
                edgeColor = 2236962;
                highColor = 11184810;
                shadowColor = 13421772;
                midColor = 16777215;
                lowColor = 7829367;
                break;
        }
        // The button is 12 px tall. offset widens it with an indent band in the low colour, and
        // flip grows it to the left of x with mirrored end caps 13 and 10 px wide.
        int buttonWidth = width + offset;
        int buttonLeft = x - (flip ? buttonWidth : 0);
        int indentShift = (flip ? offset : 0);
        graphics.setColor(edgeColor);
        graphics.fillRect(buttonLeft, y, buttonWidth, 1);
        graphics.setColor(highColor);
        graphics.fillRect(buttonLeft, y + 1, buttonWidth, 8);
        graphics.setColor(shadowColor);
        graphics.fillRect(buttonLeft, y + 3, buttonWidth, 5);
        graphics.setColor(midColor);
        graphics.fillRect(buttonLeft, y + 4, buttonWidth, 2);
        graphics.setColor(highColor);
        graphics.fillRect(x - indentShift, y + 5, offset, 1);
        graphics.setColor(lowColor);
        graphics.fillRect(x - indentShift, y + 6, offset, 5);
        graphics.fillRect(buttonLeft, y + 9, buttonWidth, 2);
        graphics.setColor(edgeColor);
        graphics.fillRect(buttonLeft, y + 11, buttonWidth, 1);
        if (!flip) {
            graphics.drawImage(leftImage, buttonLeft + offset, y, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(rightImage, buttonLeft + buttonWidth, y, Graphics.TOP | Graphics.LEFT);
        } else {
            drawTransformed(graphics, leftImage, 0, 0, 13, 12, 2, x - 13 - offset, y, Graphics.TOP | Graphics.LEFT);
            drawTransformed(graphics, rightImage, 0, 0, 10, 12, 2, buttonLeft - 10, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * The up arrow is the same image flipped vertically. Anchor 4 is Graphics.LEFT.
     */
    private static final void drawScrollArrows(int total, int x, int upArrowY, int downArrowY, int anchor) {
        if (scrollPos > 0) {
            drawTransformed(graphics, scrollArrowImage, 0, 0, 9, 8, 1, x, upArrowY, Graphics.TOP | anchor);
        }
        if (visibleEnd < total) {
            graphics.drawImage(scrollArrowImage, x, downArrowY, Graphics.TOP | anchor);
        }
    }

    /**
     * cursorImage holds two 8 px frames side by side, and the second is used on the cursor row.
     * The right arrow is the left one mirrored.
     */
    private static final void drawLeftRightArrows(int index, int x, int rightX, int y) {
        int frame = 0;
        if (index == menuCursor) {
            frame = 1;
        }
        graphics.setClip(x, y, 8, 6);
        graphics.drawImage(cursorImage, x - frame * 8, y, Graphics.TOP | Graphics.LEFT);
        graphics.setClip(0, 0, 176, 208);
        drawTransformed(graphics, cursorImage, frame * 8, 0, 8, 6, 2, rightX, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * The first colour fills the middle and is kept in listBackgroundColor for clearing rows. The second
     * is the colour of the outermost top and bottom rows.
     */
    private static final void drawGradientBackground(int fillColor, int edgeColor) {
        int r;
        int g;
        int b;
        listBackgroundColor = fillColor;
        r = ((edgeColor >> 16) & 0xff);
        g = ((edgeColor >> 8) & 0xff);
        b = (edgeColor & 0xff);
        int dR = ((fillColor >> 16) & 0xff) - r;
        int dG = ((fillColor >> 8) & 0xff) - g;
        int dB = (fillColor & 0xff) - b;
        // Blend from the edge color towards the fill color at the top and bottom bands
        for (int i = 0; i < 34 + 1; i++) {
            // pos runs from 0 to 248 out of 256, so the bands never fully reach the fill colour: i
            // = 34 gives 8704 / 35 = 248.
            int pos = (i << 8) / (34 + 1);
            graphics.setColor(((pos * dR) >> 8) + r, ((pos * dG) >> 8) + g, ((pos * dB) >> 8) + b);
            graphics.fillRect(0, i, 176, 1);
            graphics.fillRect(0, (208 - 1) - i, 176, 1);
        }
        graphics.setColor(fillColor);
        // The fill covers y 35 to 172, between the two 35-row bands.
        graphics.fillRect(0, 34 + 1, 176, 208 - 70);
    }

    private static final void drawItemBackground() {
        listBackgroundColor = 13421772;
        drawRowFrame(0, listTop, listTop + entryCount * 12, 176, (byte) 0);
    }

    private static final void drawTitle(int index, int y) {
        selectFont(titleFont, titleCharMap);
        drawText(strings[index], 88, y, 3);
        selectFont(textFont, textCharMap);
    }

    private static final void drawHeading(int index) {
        // The heading sits above the list top: 21 px higher without extra height, or 28 +
        // textBoxHeight px higher with it.
        int y = listTop - 15;
        y -= 3;
        if (textBoxHeight != 0) {
            y -= textBoxHeight + 8 + 2;
        } else {
            y -= 3;
        }
        drawHeaderStrip(y, 5, 11);
        selectFont(titleFont, titleCharMap);
        drawText(strings[index], 88, y + 7, 3);
        selectFont(textFont, textCharMap);
    }

    /**
     * menuItems holds three shorts per item: a label string index, a value string base (-1 for a
     * plain number), and a flag word. This writes bits 0-1 of the flag word, so level must be
     * 0..3; bit 0 also marks a row that shows a setting value.
     */
    private static final void setItemType(int item, int level) {
        int i = item * 3 + 2;
        menuItems[i] = (short) ((menuItems[i] & (~3)) | level);
    }

    private static final void setItemTarget(int item, int value) {
        int i = item * 3 + 2;
        // Writes bits 4-10. The value must be 0..127, or it spills into the setting index held in
        // bits 11-14.
        menuItems[i] = (short) ((menuItems[i] & (~0x7f0)) | (value << 4));
    }

    private static final void setItemLabelIndex(int item, int index) {
        menuItems[item * 3 + 0] = (short) index;
    }

    private static final void setItemLocked(int item, boolean locked) {
        int i = item * 3 + 2;
        if (locked) {
            // Bit 15 is the short's sign bit, so a locked flag word is negative. Readers mask
            // after shifting for that reason.
            menuItems[i] = (short) (menuItems[i] | 0x8000);
        } else {
            menuItems[i] = (short) (menuItems[i] & (~0x8000));
        }
    }

    private static final void setContinueTargetIfSaved(int item, byte mask) {
        if ((savedTournaments & mask) != 0) {
            setItemTarget(item, 25);
        } else {
            setItemTarget(item, 24);
        }
    }

    private static final void initItemList(int y) {
        // A layout starting with -1 means: {-1, count, item} repeated count times
        if (currentLayout[0] == -1) {
            // The expanded rows share one item, so drawItemRows adds the row number to its label
            // index.
            repeatedItemList = true;
            entryCount = currentLayout[1];
            short fill = currentLayout[2];
            // currentLayout is replaced by the expanded array, so a later call sees the plain
            // form.
            currentLayout = new short[entryCount];
            for (int i = 0; i < entryCount; i++) {
                currentLayout[i] = fill;
            }
        } else {
            repeatedItemList = false;
            entryCount = currentLayout.length;
        }
        rowIndents = new byte[entryCount];
        menuCursor = 0;
        // Place the cursor on the first entry that is not locked
        for (int i = 0; i < entryCount; i++) {
            int itemBase = (currentLayout[i] * 3);
            if (menuCursor != i) {
                rowIndents[i] = 0;
            } else {
                // States 20 and 4 are the selected indents drawItemRows uses for plain and value
                // rows. A locked entry pushes the cursor on to the next one.
                if ((menuItems[itemBase + 2] & 0x8000) == 0) {
                    if ((menuItems[itemBase + 2] & 1) == 0) {
                        rowIndents[i] = 20;
                        continue;
                    } else {
                        rowIndents[i] = 4;
                        continue;
                    }
                }
                menuCursor++;
                rowIndents[i] = 0;
            }
        }
        // Every entry is locked.
        if (menuCursor >= entryCount) {
            leftSoftKeyLabel = -1;
        }
        int visibleRows;
        scrollPos = 0;
        // At most 10 rows of 12 px are shown at once.
        if (entryCount > 10) {
            visibleEnd = scrollPos + 10;
            visibleRows = 10;
        } else {
            visibleEnd = entryCount;
            visibleRows = entryCount;
        }
        if (y == -1) {
            // Centres the list vertically: 5 entries give (208 - 60) / 2 = 74.
            listTop = (208 - (visibleRows * 12)) >> 1;
        } else {
            listTop = y;
        }
    }

    private static final void drawHint() {
        if (soundEnabled) {
            drawButton(0, 176, 31, 90, 0, true);
            drawText(strings[115], 164, 37, 10);
        }
    }

    private static final void drawItemRows(String[] labels) {
        String[] textArray = (labels == null ? strings : labels);
        int rowY = listTop;
        for (int j = scrollPos; j < visibleEnd; j++) {
            int itemBase = (currentLayout[j] * 3);
            byte indent = rowIndents[j];
            int selectedIndent;
            int width;
            // Value rows are wider and get a smaller indent when selected.
            if ((menuItems[itemBase + 2] & 1) != 0) {
                selectedIndent = 4;
                width = 162;
            } else {
                selectedIndent = 20;
                width = 131;
            }
            int type;
            if ((menuItems[itemBase + 2] & 0x8000) != 0) {
                type = 2;
            } else if (j == menuCursor) {
                indent = (byte) selectedIndent;
                type = 1;
            } else {
                indent = 0;
                type = 0;
            }
            // A row is repainted only when a flag other than bit 0 is set, or when it is the
            // cursor or hover row. Other rows keep what was drawn before.
            if ((dirtyFlags & ~1) != 0 || j == menuCursor || j == previousCursor) {
                graphics.setColor(listBackgroundColor);
                graphics.fillRect(0, rowY, 176, 12);
                drawButton(type, 0, rowY, width, indent, false);
                int labelIndex = 0;
                // When labels are given, labels are read from it starting at 0 instead of through the
                // item's label index.
                if (labels == null) {
                    labelIndex = menuItems[itemBase + 0];
                }
                if (repeatedItemList) {
                    labelIndex += j;
                }
                drawText(textArray[labelIndex], 12 + indent, rowY + 6, 6);
                if ((menuItems[itemBase + 2] & 1) != 0) {
                    drawLeftRightArrows(j, 77, 157, rowY + 3);
                    // Value rows show settings[index] as the string at base + value, or as a
                    // number when the base is -1.
                    int settingIndex = (menuItems[itemBase + 2] >> 11) & 15, settingValue = settings[settingIndex];
                    drawText((menuItems[itemBase + 1] != -1 ? strings[menuItems[itemBase + 1] + settings[settingIndex]] : String.valueOf(settingValue)), 121, rowY + 6, 3);
                }
            }
            // Stores the indent actually drawn.
            rowIndents[j] = indent;
            rowY += 12;
        }
        if (entryCount > 10) {
            drawScrollArrows(entryCount, 166, listTop - 8, rowY, 8 / 2);
        }
    }

    /**
     * Flag bit 0 adds the corner image at bottom left; bit 1 adds the same image rotated to the
     * top right.
     */
    private static final void drawRowFrame(int x, int y, int bottomY, int width, byte flag) {
        graphics.setColor(15658734);
        graphics.fillRect(x, y - 3, 176, 1);
        graphics.fillRect(0, bottomY + 2, width, 1);
        graphics.setColor(10031377);
        graphics.fillRect(0, y - 2, width, 2);
        graphics.fillRect(0, bottomY, width, 2);
        if ((flag & 1) != 0) {
            graphics.drawImage(frameCornerImage, x, bottomY + 3, Graphics.BOTTOM | Graphics.LEFT);
        }
        if ((flag & 1 << 1) != 0) {
            drawTransformed(graphics, frameCornerImage, 0, 0, 12, 12, 3, x + width - 12, y - 3, Graphics.TOP | Graphics.LEFT);
        }
    }

    private static final void drawPreview() {
        final int frameHeight = 35 - 1;
        int y = listTop + entryCount * 12 + 6;
        graphics.setColor(13421772);
        graphics.fillRect(0, y, 176, 40);
        drawRowFrame(0, y, y + 40, 176, (byte) (1 | 1 << 1));
        graphics.setClip(59, y + 3, 57, frameHeight);
        // optionPreviewImage is a column of 34 px frames, chosen by settings[5].
        graphics.drawImage(optionPreviewImage, 59, y + 3 - frameHeight * settings[5], Graphics.TOP | Graphics.LEFT);
        graphics.setClip(0, 0, 176, 208);
    }

    private static final void drawTeamEmblem(int x, int y, int frame, int color) {
        graphics.setColor(color);
        graphics.drawRect(x, y, 16, 10);
        graphics.setClip(x + 1, y + 1, 15, 9);
        // Frames in emblemSheetImage are 9 px tall.
        graphics.drawImage(emblemSheetImage, x + 1, y + 1 - frame * 9, Graphics.TOP | Graphics.LEFT);
        graphics.setClip(0, 0, 176, 208);
    }

    private static final void drawTeamGroupIcon(int x, int y, int frame) {
        graphics.setColor(6715238);
        graphics.drawRect(x - 1, y - 1, 31, 33);
        graphics.setClip(x, y, 29 + 1, 31 + 1);
        // Frames are 32 px tall, and the overlay is tiled every 10 px down the frame.
        graphics.drawImage(teamGroupImage, x, y - frame * (31 + 1), Graphics.TOP | Graphics.LEFT);
        if (soundEnabled && frame != 0) {
            int overlayY = y;
            do {
                graphics.drawImage(bannerImage, x, overlayY, Graphics.TOP | Graphics.LEFT);
                overlayY += 10;
            } while (overlayY < y + (31 + 1));
        }
        graphics.setClip(0, 0, 176, 208);
    }

    private static final void drawTeamPanel(int side, int y, int anchor, boolean showCursorTeam, boolean drawRadar) {
        Image image;
        String desc;
        int radarBits, emblemX, textX, color;
        // Anchor 4 (Graphics.LEFT) puts the panel on the left. Any other value uses the right-hand
        // layout and colour.
        if (anchor == 4) {
            emblemX = 10;
            textX = 32;
            color = 13369361;
        } else {
            emblemX = 149;
            textX = 144;
            color = 2285055;
        }
        if (showCursorTeam) {
            // groupTeamData holds five ints per entry: slot 1 is the icon frame and slot 3 the
            // packed radar values.
            drawTeamEmblem(emblemX, y, groupTeamData[menuCursor * 5 + 1], 7829367);
            desc = teamNames[(menuCursor << 1) + 1];
            radarBits = groupTeamData[menuCursor * 5 + 3];
        } else {
            image = (side == 0 ? playerEmblemImage : opponentEmblemImage);
            graphics.drawImage(image, emblemX, y, Graphics.TOP | Graphics.LEFT);
            desc = matchTeamNames[(side << 1) + 1];
            radarBits = matchTeams[side][3];
        }
        drawText(desc, textX, y + 5, 2 | anchor);
        if (drawRadar) {
            drawRadarPolygon(color, radarBits);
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
        graphics.drawImage(radarImage, 88, 81, Graphics.HCENTER | Graphics.VCENTER);
        for (int i = 0; i < 5; i++) {
            drawText(strings[radarAxes[i][0]], 88 + radarAxes[i][1] + radarAxes[i][3], 81 + radarAxes[i][2] + radarAxes[i][4], 33);
        }
    }

    /**
     * bits holds five 4-bit values, with axis i at bits 4i. The radius 3*v + 19 runs from 19 to
     * 64, and radarAxes directions are scaled by 64. So v = 15 reaches the full direction vector
     * and v = 0 reaches 19/64 of it.
     */
    private static final void drawRadarPolygon(int color, int bits) {
        graphics.setColor(color);
        int mult = 3;
        // Each axis value is a 4-bit field of bits; the last axis closes the outline
        int ox = 88 + ((mult * ((bits >> 16) & 0xf) + 18 + 1) * radarAxes[4][1] >> 6);
        int oy = 81 + ((mult * ((bits >> 16) & 0xf) + 18 + 1) * radarAxes[4][2] >> 6);
        for (int i = 0; i < 5; i++) {
            int x = 88 + ((mult * ((bits >> ((i << 2))) & 0xf) + 18 + 1) * radarAxes[i][1] >> 6);
            int y = 81 + ((mult * ((bits >> ((i << 2))) & 0xf) + 18 + 1) * radarAxes[i][2] >> 6);
            graphics.drawLine(ox, oy, x, y);
            ox = x;
            oy = y;
        }
    }

    /**
     * Draws the same five-axis chart around (145, 93) using radarAxes columns 5-8. altView
     * relabels axis 2 with strings[50] and plots skills[5] there. It holds when either actor has
     * slotIndex 0, or when a lone actor of slotIndex 11 or more has mode 1.
     */
    private static final void drawComparison(Actor left, Actor right) {
        int startRadius;
        int labelIndex;
        boolean altView = ((left != null && (left.slotIndex == 0 || ((right == null || right == left) && left.slotIndex >= 11 && left.mode == 1)))
                || (right != null && (right.slotIndex == 0 || (left == null && right.slotIndex >= 11 && right.mode == 1))));
        graphics.drawImage(comparisonRadarImage, 145, 93, Graphics.HCENTER | Graphics.VCENTER);
        for (int i = 0; i < 5; i++) {
            if (i == 2 && altView) {
                labelIndex = 50;
            } else {
                labelIndex = radarAxes[i][0];
            }
            drawText(strings[labelIndex], 145 + radarAxes[i][5] + radarAxes[i][7], 93 + radarAxes[i][6] + radarAxes[i][8], 33);
        }
        // The left actor is drawn first, then the right one in the highlight color
        Actor subject = left;
        graphics.setColor(14483473);
        while (true) {
            if (subject != null) {
                startRadius = 3 * subject.skills[4] + 19;
                int ox = 145 + (startRadius * radarAxes[4][5] >> 6);
                int oy = 93 + (startRadius * radarAxes[4][6] >> 6);
                for (int i = 0; i < 5; i++) {
                    byte skill;
                    if (i == 2 && altView) {
                        skill = subject.skills[5];
                    } else {
                        skill = subject.skills[i];
                    }
                    int scale = 3 * skill + 19;
                    int x = 145 + (scale * radarAxes[i][5] >> 6);
                    int y = 93 + (scale * radarAxes[i][6] >> 6);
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
