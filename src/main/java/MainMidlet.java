import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

// The MIDlet that starts the game: the splash canvas first, whose thread then calls initGame
// and startGame to show the game canvas.
public class MainMidlet extends MIDlet
{
	public static Display display;

	private boolean launched;

	/**
	 * null until initGame runs.
	 */
	private GameCanvas game;

	protected void startApp()
	{
		display = Display.getDisplay( this );

		// startApp runs again after each pause; only the first run builds the splash.
		if ( !launched )
		{
			launched = true;
			// The splash's showNotify calls serviceRepaints, which MicroEmulator runs on the
			// screen already current: an empty one stands there first.
			display.setCurrent( new Form( "" ) );
			final GameCanvas splash = new GameCanvas( this, 0 );

			// The splash thread spins without pause until its canvas is shown, so it starts
			// once the display has shown the canvas.
			display.callSerially( new Runnable()
			{
				public void run()
				{
					splash.startThread();
				}
			} );
		}
		else if ( game != null )
		{
			// A resume after a pause shows the game again; showNotify restarts its loop.
			display.setCurrent( game );
		}
	}

	public void initGame()
	{
		// The splash thread calls this before startGame, which shows the canvas built here.
		game = new GameCanvas( this );
	}

	public void startGame()
	{
		display.setCurrent( game );
	}

	public static void pause()
	{
		// Pausing silences the sound and clears the id the sound device remembers.
		GameEngine.stopSound();
	}

	protected void pauseApp()
	{
		pause();
	}

	protected void destroyApp( boolean unconditional )
	{
	}
}
