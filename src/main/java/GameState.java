import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Stand-in for the game's real-time match engine, which is not rebuilt. It holds every member
// the canvas uses, reads its resource blocks through the canvas' stream, and keeps the data the
// screens read valid before any match. A match is no play of players and ball: its clock runs
// through both halves, and its goals, from the canvas' own match simulation on the two teams
// that play, show as the clock reaches them.
public class GameState
{
	// A round of the points challenge (game type 3) lasts this many frames, and the challenge
	// this many rounds.
	private static final int ROUND_FRAMES = 36, ROUNDS = 5;

	// Match minutes since kick-off, one a frame; the goals shown so far, and all the match's
	// goals: minute, then side, in minute order.
	private static int clock, goalCount;

	/**
	 * Two ints per goal, sized by finishSetup; update reads it, so finishSetup must run before the
	 * first update of a match.
	 */
	private static int[] goals;

	// -1 while no match or challenge event runs.
	public static int eventType = -1;

	public static boolean gameOver, pauseRequested, running, playerChanged;

	public static int phase, phaseFlags, period, matchResult, playerSide, highlightColor;

	// Goals of side 0 (the player) and side 1, then the extra-time and penalty scores.
	public static int[] scores = new int[ 6 ];

	// Six rows of (side 0, side 1, label string id): possession, shots, shots on target, corners,
	// fouls, offsides.
	public static int[] statistics = { 0, 0, 305, 0, 0, 306, 0, 0, 307, 0, 0, 308, 0, 0, 309, 0, 0, 310 };

	// Two bytes per goal: minute and credited side.
	public static byte[] goalEvents = new byte[ 64 ];

	/**
	 * Indexed by goal number. resetMatch nulls every entry, so the first null after the shown
	 * goals marks their end.
	 */
	public static Actor[] scorers = new Actor[ 32 ];

	/**
	 * Built once in the static block below, indices 0..21; selectedPlayer picks one of them.
	 */
	public static Actor[] players = new Actor[ 22 ];

	public static Actor currentPlayer;

	public static int selectedPlayer;

	public static int[] kitColors = new int[ 4 ];

	public static Image menuIcon;

	public static Image[][] kitFrames, bodyFrames, headFrames;

	public static byte[][] kitPalettes;

	public static byte[] bodyPalette, headPalette;

	// Challenge rounds and their scoring.
	public static int roundIndex, rank, totalPoints;

	/**
	 * Stays 1 outside the points challenge; finishSetup sets it to ROUNDS for game type 3.
	 */
	public static int roundCount = 1;

	public static int[][] roundConditions = new int[ 1 ][ 4 ];

	public static int distance, angle, distancePoints, anglePoints, timePoints, subtotal, rankPoints, conditionPoints, speedPoints;

	public static int[] eventResults = new int[ 1 ];

	public static int currentEvent, finalTime;

	public static int unlockLevel, savedCount;

	public static Object savedData, linkSession;

	/**
	 * Built before any match, so the screens never find players or currentPlayer null.
	 */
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
		gameOver = pauseRequested = false;
		period = matchResult = playerSide = clock = goalCount = 0;
		// 0 marks a running match; finish sets it back to -1.
		eventType = 0;

		for ( int i = 0; i < scores.length; i++ )
		{
			scores[ i ] = 0;
		}

		for ( int i = 0; i < scorers.length; i++ )
		{
			scorers[ i ] = null;
		}

		// Only the two counts of each row are cleared; every third entry is the row's label string
		// id and must stay.
		for ( int i = 0; i < statistics.length; i += 3 )
		{
			statistics[ i ] = statistics[ i + 1 ] = 0;
		}
	}

	public static void prepareTeams()
	{
	}

	public static void initTeams()
	{
	}

	// The player picked for a challenge is the one the player controls.
	public static void initPlayers( boolean restart )
	{
		currentPlayer = players[ selectedPlayer ];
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

	// The last loading step: the match's result comes from the canvas' simulation of the two teams
	// that play, side 0 the player's; each goal gets a minute, and the goals are sorted by it.
	public static void finishSetup()
	{
		int[] result = GameCanvas.simulateMatch( GameCanvas.matchTeams[ 0 ][ 3 ], GameCanvas.matchTeams[ 1 ][ 3 ] );
		// result[0] is side 0's goals and result[1] side 1's.
		goalCount = result[ 0 ] + result[ 1 ];
		goals = new int[ goalCount << 1 ];

		for ( int i = 0; i < goalCount; i++ )
		{
			// Minutes 1..90, because randomInt excludes 91; every goal falls within the clock's
			// run to 90.
			int minute = MathUtil.randomInt( 1, 91 );
			// The first result[0] goals are side 0's and the rest side 1's; the sort below mixes
			// them by minute.
			int side = i < result[ 0 ] ? 0 : 1;
			int j = i;

			// Insertion sort on the minute. A new goal goes after any goal of the same minute.
			// Drawn minutes 30 then 12 end as 12, 30.
			for ( ; j > 0 && goals[ ( j - 1 ) << 1 ] > minute; j-- )
			{
				goals[ j << 1 ] = goals[ ( j - 1 ) << 1 ];
				goals[ ( j << 1 ) + 1 ] = goals[ ( ( j - 1 ) << 1 ) + 1 ];
			}

			goals[ j << 1 ] = minute;
			goals[ ( j << 1 ) + 1 ] = side;
		}

		// From here on, the count of goals already shown; update raises it as the clock passes
		// each minute.
		goalCount = 0;
		period = 1;
		running = true;

		if ( GameCanvas.gameType == 3 )
		{
			roundCount = ROUNDS;
			roundConditions = new int[ ROUNDS ][ 4 ];
			newRound();
		}
	}

	// A round of the points challenge: the kick's distance and angle, and the conditions of
	// the round (columns 2 and 3, each 1 or 0).
	private static void newRound()
	{
		// The clock restarts, so scoreRound runs after ROUND_FRAMES more frames.
		eventType = clock = 0;
		period = 1;
		// 8.8 fixed point, 16.0 up to just under 36.0; the whole part is what render and scoring
		// use.
		distance = MathUtil.randomInt( 16 << 8, 36 << 8 );
		// 0..64. render shows 90 - angle * 90 / 64 degrees: 0 shows 90, 32 shows 45, 64 shows 0.
		angle = MathUtil.randomInt( 0, 65 );
		roundConditions[ roundIndex ][ 2 ] = MathUtil.randomInt( 0, 2 );
		roundConditions[ roundIndex ][ 3 ] = MathUtil.randomInt( 0, 2 );
	}

	// The kick of a points round takes its time and attempts (rank); distance, angle, time and
	// attempts give points, which the round's conditions and the level (settings[1]) weigh.
	// The round's points add to the total, and the round's result (67) shows.
	private static void scoreRound()
	{
		// 2..15, so timePoints runs from 720 down to 200 and never goes negative.
		finalTime = MathUtil.randomInt( 2, 16 );
		rank = MathUtil.randomInt( 1, 4 );
		distancePoints = ( distance >> 8 ) * 60;
		anglePoints = angle * 20;
		timePoints = ( 20 - finalTime ) * 40;
		subtotal = distancePoints + anglePoints + timePoints;
		// rank is 1..3, so this is 1200, 600 or 400 and never a division by zero.
		rankPoints = 1200 / rank;
		int[] conditions = roundConditions[ roundIndex ];
		// Both conditions at 1 keep 10/10 of the subtotal. Column 3 alone keeps 7/10, column 2
		// alone 5/10, and neither 3/10.
		conditionPoints = subtotal * ( conditions[ 3 ] == 1 ? ( conditions[ 2 ] == 1 ? 10 : 7 ) : ( conditions[ 2 ] == 1 ? 5 : 3 ) ) / 10;
		// Distance 20, angle 10 and time 5 give 1200 + 200 + 600 = 2000. With rank 2 and column 3
		// alone: (1400 + 600) * 8 / 10 = 1600 at settings[1] 0.
		speedPoints = ( conditionPoints + rankPoints ) * ( 8 + 2 * GameCanvas.settings[ 1 ] ) / 10;
		totalPoints += speedPoints;
		// period 3 makes the next update start the next round.
		period = 3;
		GameCanvas.setState( 67 );
	}

	// The time challenge (game type 4) ends at the player's first goal, or fails at full time.
	private static void endEvent( boolean scored )
	{
		eventResults[ currentEvent ] = scored ? 1 : 0;
		// Whole minutes of the clock plus 0..59 random seconds: clock 37 gives 2220..2279, shown
		// as 37:00..37:59.
		finalTime = clock * 60 + MathUtil.randomInt( 0, 60 );
		period = 3;
		GameCanvas.setState( 68 );
	}

	// One frame of the match: a soft key or a hidden game pauses it; the clock runs, goals show as
	// it reaches them, half time opens the in-match menu (44), and full time ends the match (61).
	// Back from full time, the game goes on to the match stats (45). Back from a points round's
	// result, the next round starts.
	public static void update()
	{
		// period 3 follows full time, a points round's result or a finished time challenge; the
		// next frame leaves through here.
		if ( period == 3 )
		{
			if ( GameCanvas.gameType == 3 )
			{
				roundIndex++;
				newRound();
			}
			else if ( !gameOver )
			{
				// After full time, gameOver holds back the stats until render has let the banner
				// run out.
				GameCanvas.setState( 45 );
			}

			return;
		}

		if ( GameSession.interrupted || ( GameCanvas.inputFlags[ 4 ] & 0x60 ) != 0 )
		{
			// Cleared here so that one hiding pauses the match only once.
			GameSession.interrupted = false;
			pauseRequested = true;
		}

		if ( pauseRequested )
		{
			return;
		}

		clock++;

		// A points round has no goals or statistics; it only counts frames up to ROUND_FRAMES.
		if ( GameCanvas.gameType == 3 )
		{
			if ( clock == ROUND_FRAMES )
			{
				scoreRound();
			}

			return;
		}

		playMinute();

		// Several goals can share a minute, so every goal due by now shows in this frame.
		while ( goalCount << 1 < goals.length && goals[ goalCount << 1 ] <= clock )
		{
			int side = goals[ ( goalCount << 1 ) + 1 ];
			// A random one of the side's slots 1..10: slot 0 and the bench (11..15) are never
			// credited.
			Actor scorer = GameCanvas.slots[ ( side << 4 ) + MathUtil.randomInt( 1, 11 ) ];
			scorer.team = side;
			scorers[ goalCount ] = scorer;
			// The minute fits a byte, since it stays within 1..90.
			goalEvents[ goalCount << 1 ] = (byte) clock;
			goalEvents[ ( goalCount << 1 ) + 1 ] = (byte) side;
			scores[ side ]++;
			// A goal also counts as a shot (row 1) and as a shot on target (row 2).
			statistics[ 3 + side ]++;
			statistics[ 6 + side ]++;
			goalCount++;
			GameCanvas.startBanner( null, 1 );

			// Only the player's goal ends the time challenge; a side 1 goal only shows.
			if ( side == 0 && GameCanvas.gameType == 4 )
			{
				endEvent( true );
				return;
			}
		}

		// The time challenge is checked first, so it never opens the half-time menu. The period
		// test keeps minute 45 from opening it twice.
		if ( clock == 90 && GameCanvas.gameType == 4 )
		{
			endEvent( false );
		}
		else if ( clock == 45 && period == 1 && GameCanvas.gameType != 4 )
		{
			period = 2;
			GameCanvas.inMatchMenuTitleId = 303;
			GameCanvas.inMatchMenuContinueLabelId = 304;
			GameCanvas.setState( 44 );
		}
		else if ( clock == 90 )
		{
			period = 3;
			running = false;
			// 0 if the player won, 1 if side 1 won, 2 for a draw.
			matchResult = scores[ 0 ] == scores[ 1 ] ? 2 : scores[ 0 ] > scores[ 1 ] ? 0 : 1;
			gameOver = true;
			GameCanvas.startBanner( GameCanvas.strings[ 227 ], 2 );
		}
	}

	// A minute of play: possession goes to one side, and now and then a side has a shot (on
	// target or wide), a corner, a foul or an offside.
	private static void playMinute()
	{
		// One possession point a minute to a random side, so row 0 sums to the clock: 90 at full
		// time.
		statistics[ MathUtil.randomInt( 0, 2 ) ]++;
		int side = MathUtil.randomInt( 0, 2 );
		// Values 0..11; only 0..4 mark a row, so about five minutes in twelve have an event.
		int event = MathUtil.randomInt( 0, 12 );

		if ( event < 5 )
		{
			// Event e counts in row e + 1: 0 shots, 1 on target, 2 corners, 3 fouls, 4 offsides.
			statistics[ 3 * event + 3 + side ]++;

			// A shot on target is a shot too, so shots never falls below shots on target.
			if ( event == 1 )
			{
				statistics[ 3 + side ]++;
			}
		}
	}

	// The pitch, the two teams with the score, the clock, and the canvas' goal or full-time banner;
	// in a points round, the round, the kick's distance and its angle. While the match is over
	// (61), the banner runs out and then gives the game back.
	public static void render()
	{
		Graphics g = GameCanvas.graphics;
		g.setColor( 0x2E8B2E );
		// Fills the whole 176 by 208 screen on every frame.
		g.fillRect( 0, 0, 176, 208 );
		g.setColor( 0xFFFFFF );
		g.drawRect( 8, 54, 159, 146 );
		g.drawLine( 8, 127, 167, 127 );
		g.drawArc( 70, 109, 36, 36, 0, 360 );
		g.drawRect( 48, 54, 80, 24 );
		g.drawRect( 48, 176, 80, 24 );
		if ( GameCanvas.gameType == 3 )
		{
			GameCanvas.drawText( new StringBuffer().append( roundIndex + 1 ).append( " / " ).append( roundCount ).toString(), 88, 17, 3 );
			GameCanvas.drawText( new StringBuffer().append( distance >> 8 ).append( GameCanvas.strings[ 23 ] ).append( "  " )
				.append( 90 - angle * 90 / 64 ).append( '°' ).toString(), 88, 40, 3 );
		}
		else
		{
			GameCanvas.drawScoreHeader();
			GameCanvas.drawText( new StringBuffer().append( clock ).append( " '" ).toString(), 88, 17, 3 );
			GameCanvas.drawAnimatedBanner( 127, false );
		}

		// gameOver is cleared only once the banner has run out; update then moves on to the stats.
		if ( gameOver && GameCanvas.bannerFrames <= 0 )
		{
			gameOver = false;
		}
	}

	public static void finish()
	{
		// -1 tells the screens that no match runs; MatchTest checks this after a quit.
		eventType = -1;
	}

	public static void finish( boolean resume )
	{
	}

	public static void release( boolean all )
	{
	}

	public static void resetSession()
	{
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

	// A restart in place (the pause menu's item 54) plays the match again from kick-off.
	public static void startRound( boolean restart, boolean resume )
	{
		if ( restart )
		{
			// The replay draws a new simulated result, so its score can differ from the one left
			// behind.
			resetMatch();
			finishSetup();
		}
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

	// The time of the last points round or time challenge.
	public static String resultText()
	{
		return formatTime( finalTime );
	}

	// Seconds as minutes and seconds: 147 is "2:27".
	public static String formatTime( int time )
	{
		return new StringBuffer().append( time / 60 ).append( time % 60 < 10 ? ":0" : ":" ).append( time % 60 ).toString();
	}
}
