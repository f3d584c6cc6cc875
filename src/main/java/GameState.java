import javax.microedition.lcdui.Image;

// Stand-in for the game's real-time match engine, which is not rebuilt. It holds every member
// the canvas uses, reads its resource blocks through the canvas' stream, and keeps the data the
// screens read valid before any match.
public class GameState
{
	// -1 while no match or challenge event runs.
	public static int eventType = -1;

	public static boolean gameOver, roundOver, running, playerChanged;

	public static int phase, phaseFlags, period, flags, playerSide, highlightColor;

	// Goals of side 0 (the player) and side 1, then the extra-time and penalty scores.
	public static int[] scores = new int[ 6 ];

	// Six rows of (side 0, side 1, label string id).
	public static int[] statistics = new int[ 18 ];

	// Two bytes per goal: minute and credited side.
	public static byte[] goalEvents = new byte[ 64 ];

	public static Actor[] scorers = new Actor[ 32 ];

	public static Actor[] players = new Actor[ 22 ];

	public static Actor currentPlayer;

	public static int selectedPlayer;

	public static int[] colors = new int[ 4 ];

	public static Image menuIcon;

	public static Image[][] kitFrames, bodyFrames, headFrames;

	public static byte[][] kitPalettes;

	public static byte[] bodyPalette, headPalette;

	// Challenge rounds and their scoring.
	public static int roundIndex, rank, totalPoints;

	public static int roundCount = 1;

	public static int[][] roundConditions = new int[ 1 ][ 4 ];

	public static int distance, angle, distancePoints, anglePoints, timePoints, subtotal, rankPoints, conditionPoints, speedPoints;

	public static int[] eventResults = new int[ 1 ];

	public static int currentEvent, finalTime;

	public static int unlockLevel, savedCount;

	public static Object savedData, linkSession;

	static
	{
		for ( int i = 0; i < players.length; i++ )
		{
			players[ i ] = new Actor( i );
		}

		currentPlayer = players[ 0 ];
	}

	public static byte[] loadBytes( int offset, int length )
	{
		return GameCanvas.readBytes( offset, length );
	}

	public static Object readData( int offset, int length )
	{
		return GameCanvas.readBytes( offset, length );
	}

	// The engine's sprite sets are not rebuilt: their bytes are left unread, and the canvas'
	// next read skips past them.
	public static Image[] loadImages( int offset, int length )
	{
		return null;
	}

	public static Image[] loadFrames( int destination, int source, int count, int frames )
	{
		return null;
	}

	public static void resetMatch()
	{
		gameOver = roundOver = false;
		period = flags = 0;
		eventType = 0;

		for ( int i = 0; i < scores.length; i++ )
		{
			scores[ i ] = 0;
		}

		for ( int i = 0; i < scorers.length; i++ )
		{
			scorers[ i ] = null;
		}
	}

	public static void prepareTeams()
	{
	}

	public static void initTeams()
	{
	}

	public static void initPlayers( boolean restart )
	{
	}

	public static void initBall()
	{
	}

	public static void initPitch()
	{
	}

	public static void initCamera()
	{
	}

	public static void initReferee()
	{
	}

	public static void initRules()
	{
	}

	public static void loadPlayerSprites()
	{
	}

	public static void initHud()
	{
	}

	public static void initPositions()
	{
	}

	public static void initTactics()
	{
	}

	public static void initEffects()
	{
	}

	public static void prepareKickoff( int side )
	{
	}

	public static void finishSetup()
	{
	}

	public static void update()
	{
	}

	public static void render()
	{
	}

	public static void finish()
	{
		eventType = -1;
	}

	public static void finish( boolean resume )
	{
	}

	public static void release( boolean all )
	{
		eventType = -1;
	}

	public static void resetSession()
	{
		eventType = -1;
	}

	public static void resetRound()
	{
	}

	public static void setPhase( int value )
	{
		phase = value;
	}

	public static void setMode( int mode )
	{
	}

	public static void startRound( boolean restart, boolean resume )
	{
	}

	public static void loadSaved( boolean resume )
	{
	}

	public static void applyActor( Actor actor )
	{
	}

	public static void triggerAction( int action )
	{
	}

	public static void drawIcon( int x, int y )
	{
	}

	public static void drawBadge( int x, int y, int frame )
	{
	}

	public static String resultText()
	{
		return Integer.toString( totalPoints );
	}

	public static String formatTime( int time )
	{
		return Integer.toString( time );
	}
}
