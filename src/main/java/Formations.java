// Stand-in for the match engine's formation loader (loading step 10); the canvas reads its own
// formation table from /r.
public class Formations
{
	/**
	 * Does nothing: no formation data is read here.
	 */
	public static void load()
	{
	}
}
