import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

// Main game canvas: static tables, images, resource and save data, and per-session state.
public final class GameCanvas extends Canvas implements Runnable
{
    /**
     * Fields declared static final without an initializer are blank finals, so the static
     * initializer must assign each one exactly once before use. A second assignment, or none, will
     * not compile.
     */
    private static final int[][] altLevelLayout;
    private static final int[] altKickData;
    /**
     * Final fixes only the array reference. Because it is public, any class can still overwrite
     * the elements.
     */
    public static final int[] shotTable;
    public static final int canvasWidth;
    public static final int canvasHeight;
    public static final int centerX;
    private static final int[] teamData;
    private static final String[] commentary;
    private static final int[] formations;
    private static final String[] statNames;
    public static final int[] powerTable;
    private static final int[] strengthData;
    private static final int[] skillData;
    private static final int[] shirtColor;
    private static final int headerSize;
    public static final short[] menuMap;
    private static int[] colorIndex;
    public static final int[] teamChar;
    public static final short[][] spriteFrames;
    private static final int[] collarColor;
    /**
     * Mutable and public, so any class can set the current state directly.
     */
    public static int gameState;
    public static final int[] keyMap;
    private static MIDlet midlet;
    public static Graphics graphics;
    private static boolean paused;
    public static String statusText;
    private static boolean soundEnabled;
    private static boolean vibrationEnabled;
    public static String playerName;
    private static Image logoImage;
    private static Image splashImage;
    private static Image menuBackgroundImage;
    private static Image titleImage;
    private static Image fontImage;
    private static Image pitchImage;
    private static Image ballImage;
    private static Image goalImage;
    private static Image arrowImage;
    private static Image panelImage;
    private static Image iconImage;
    private static Image flagImage;
    private static Image shadowImage;
    private static Image[] playerFrames;
    private static Image[] keeperFrames;
    private static Image crowdImage;
    private static Image scoreboardImage;
    private static Image cursorImage;
    private static Image buttonImage;
    private static Image frameImage;
    private static Image netImage;
    private static Image lineImage;
    private static Image markerImage;
    public static Image hudImage;
    public static Image softkeyImage;
    public static Image digitsImage;
    private static Image trophyImage;
    private static Image starImage;
    private static Image lockImage;
    private static Image tickImage;
    private static Image bannerImage;
    private static Image overlayImage;
    private static InputStream resourceStream;
    private static int resourceOffset;
    public static byte[] resourceData;
    public static byte[] saveData;
    public static int[] rgbBuffer;
    public static RecordStore recordStore;
    private static int recordId;
    /**
     * Held as a byte, so stored values must fit in -128..127 or they wrap when narrowed.
     */
    private static byte saveVersion;
    /**
     * Held as a short, so values above 32767 wrap to negative when narrowed into it.
     */
    private static short highScore;
    public static final int[][] fixtureTable;
    /**
     * Team indexes are bytes, so an index above 127 narrowed into these becomes negative.
     */
    private static byte homeTeam;
    private static byte awayTeam;
    private static byte difficulty;
    private static int scoreHome;
    private static int scoreAway;
    private static int matchTime;
    private static String messageText;
    private static int[] lineWidths;
    private static int lineCount;
    private static final int[] xCoords;
    private static final int[] yCoords;
    private static final int[] animTable;
    private static int[] menuIndexes;
    public static String[] textLines;
    private static String[] menuItems;
    private static String[] menuLabels;
    private static BitmapFont currentFont;
    public static BitmapFont smallFont;
    public static BitmapFont largeFont;
    private static byte[] charWidths;
    public static final byte[] formationX;
    public static final byte[] formationY;
    public static int viewX;
    public static int viewY;
    private static int ballX;
    private static int ballY;
    private static int ballZ;
    private static int ballSpeedX;
    private static int ballSpeedY;
    private static int[] playerPositions;
    private static int selectedPlayer;
    /**
     * Points are shorts, so coordinates must stay within -32768..32767.
     */
    private static short[] pathPoints;
    private static byte[] playerStates;
    private static byte[] playerDirections;
    private static int activeTeam;
    private static boolean kickPending;
    private static boolean goalScored;
    private static int replayIndex;
    private static int[] replayBuffer;
    private static boolean showHelp;
    private static boolean repaintAll;
    private static int[] tileMap;
    public static int menuSelection;
    public static String titleText;
    public static int menuScroll;
    private static int menuCount;
    /**
     * Final array references; the slots themselves can still be filled or cleared at any time.
     */
    private static final Image[] imageCache;
    private static final Image[] flagImages;
    private static final int[] imageIds;
    private static final boolean[] imageLoaded;
    private static int loadProgress;
    private static int loadTotal;
    private static boolean loadingDone;
    private static short[] soundOffsets;
    private static byte[] soundData;
    private static int currentSound;
    private static int soundVolume;
    private static int soundLoops;
    private static boolean soundPlaying;
    public static long frameTime;
    public static int clipX;
    public static int clipY;
    public static int clipWidth;
    public static int clipHeight;
    public static String versionText;
    public static int frameCount;
    private static int scrollX;
    private static int scrollY;
    private static int scrollSpeed;
    private static String[] helpLines;
    private static int[] helpPages;
    private static int helpPage;
    public static int touchX;
    public static int touchY;
    public static int touchStartX;
    public static int touchStartY;
    public static int[][] touchAreas;
    private static String[] resultLines;
    private static int roundNumber;
    private static int cupStage;
    private static int matchesPlayed;
    private static int matchesWon;
    private static int matchesLost;
    public static int goalsFor;
    public static int goalsAgainst;
    private static int penaltyRound;
    private static int penaltyHome;
    private static int penaltyAway;
    private static boolean extraTime;
    private static int halfNumber;
    private static int halfTimer;
    public static int keyState;
    public static byte[] teamStats;
    public static byte[] teamRatings;
    public static byte[] teamKits;
    private static int[] targetX;
    private static int[] targetY;
    public static int pressedKey;
    private static int repeatKey;
    private static int repeatDelay;
    private static int lastKey;
    private static long lastKeyTime;
    private static int fadeLevel;
    private static int fadeStep;
    private static boolean fading;
    public static int cameraX;
    public static int cameraY;
    public static int cameraTargetX;
    public static int cameraTargetY;
    public static int cameraZoom;
    public static Actor[] actors;
    private static int[] drawOrder;
    private static int actorCount;
    private static int controlledActor;
    private static int passTarget;
    private static int shotPower;
    private static int shotAngle;
    public static int stadiumIndex;
    private static int pitchTheme;
    public static long elapsedTime;
    public static int totalScore;
    private static String[] resourceNames;
    private static byte[] data;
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
    private final byte[] readBuffer = new byte[256];
    /**
     * Instance state, unlike the static fields above. Two GameCanvas objects each keep their own
     * read and decode position but share all the static state.
     */
    private int bufferPos;
    private int bufferLength;
    private int bitBuffer;
    private int bitCount;
    private int decodeIndex;
    private int decodeLength;
    private int decodeValue;
    private long sleepTime;
    private int threadState;
    private byte[] packedData;
    private int[] unpackedPixels;
    /**
     * Static, so the count is shared by every instance of the class.
     */
    private static int instanceCount;
    private static byte[] sharedBuffer;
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
}
