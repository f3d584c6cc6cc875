import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// The game's bitmap font. Its glyph art is missing, so each frame draws its character with the
// MIDP system font on GameCanvas.graphics. The font data it is built from holds one 4-byte
// record per frame; the record's first byte is the character that frame draws.
public class Screen
{
	private static final Font font = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL );

	private final char[] frames;

	private int frame;

	public Screen( int layers, byte[] data, Object extra )
	{
		// One frame per whole 4-byte record; a trailing 1..3 bytes make no frame.
		frames = new char[ data.length >> 2 ];

		for ( int i = 0; i < frames.length; i++ )
		{
			// & 255 reads the byte unsigned, so 0x80..0xFF become chars 128..255 rather than
			// negative values.
			frames[ i ] = (char) ( data[ i << 2 ] & 255 );
		}
	}

	// The glyph art and palette blocks: nothing of them is drawn.
	public void addData( int layer, Object data )
	{
	}

	public void setFrame( int frame )
	{
		this.frame = frame;
	}

	public int getFrameHeight( int layer, int frame )
	{
		return font.getHeight();
	}

	// Glyphs overlap by one pixel when drawn, so a frame is one pixel wider than its character.
	public int getFrameWidth( int layer, int frame )
	{
		// A frame outside the table is 0 wide, so text measures without throwing.
		return frame < 0 || frame >= frames.length ? 0 : font.charWidth( frames[ frame ] ) + 1;
	}

	// Draws the current frame with its top-left corner at (x, y), light on a dark shadow.
	public void draw( int x, int y, int layer, boolean flip )
	{
		// The current frame must lie inside the table: unlike getFrameWidth, draw does not check
		// it.
		Graphics g = GameCanvas.graphics;
		int color = g.getColor();
		Font old = g.getFont();
		g.setFont( font );
		g.setColor( 0 );
		// The shadow goes first, one pixel down and right, and the glyph goes over it.
		// Emulator.screenText counts only the non-black pass.
		g.drawChar( frames[ frame ], x + 1, y + 1, Graphics.LEFT | Graphics.TOP );
		g.setColor( 0xFFFFFF );
		g.drawChar( frames[ frame ], x, y, Graphics.LEFT | Graphics.TOP );
		// Colour and font are restored so the caller's drawing carries on unchanged.
		g.setColor( color );
		g.setFont( old );
	}
}
