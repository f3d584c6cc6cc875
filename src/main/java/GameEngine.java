// Stand-in for the game's sound device: it plays nothing. It remembers the id it was asked to
// play until it is stopped, and takes no id while the sound setting (settings[2]) is off. Its
// static host is the anchor whose class the canvas opens the resources through.
public class GameEngine
{
	public static GameEngine host = new GameEngine();

	private static int current = -1;

	public static void init()
	{
	}

	public static void playSound( int id, boolean loop )
	{
		// A settings[2] of zero lets the id through; any other value leaves current as it was.
		if ( GameCanvas.settings[ 2 ] == 0 )
		{
			current = id;
		}
	}

	public static void playJingle( int id )
	{
		// The jingle is played as a sound that does not loop.
		playSound( id, false );
	}

	public static void stopSound()
	{
		// -1 means no sound; getCurrent returns it until the next accepted playSound.
		current = -1;
	}

	public static int getCurrent()
	{
		return current;
	}
}
