// Stand-in for the match engine's session state: set when the game is hidden during a match.
public class GameSession
{
	/**
	 * GameState.update clears it and pauses the match on the same frame.
	 */
	public static boolean interrupted;
}
