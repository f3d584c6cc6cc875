// Stand-in for the match engine's set-up object (loading step 16). teamData holds the first
// three kit colours of each side, written by the canvas at step 14.
public class MatchSetup
{
	public static byte[] teamData = new byte[18];
}
