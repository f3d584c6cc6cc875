import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class GameCanvas extends Canvas implements Runnable
{
	public static final int CONFIG_VALUE;

	private static final int[] VALUE_TABLE;

	public static int activeTab;

	public static final int[] savedTabs;

	private static MIDlet ownerMidlet;

	public static Graphics graphics;

	private static Image busyIcon;

	private static Image spareImage;

	private static boolean transitionPending;

	public static int previousMode;

	public static int currentMode;

	public static int requestedMode;

	private static int stateVar0;
	private static int stateVar1;
	private static int stateVar2;
	private static int stateVar3;
	private static int stateVar4;
	private static int stateVar5;
	private static int stateVar6;
	private static int stateVar7;

	public static int stateStep;

	private static int stateVar8;
	private static int stateVar9;
	private static int stateVar10;
	private static int stateVar11;
	private static int stateVar12;
	private static int stateVar13;
	private static int stateVar14;
	private static int stateVar15;
	private static int stateVar16;
	private static int stateVar17;

	public static int cursorSave;

	private static int baseTimer;

	public static long lastFrameTime;

	public static int dirtyFlags;

	private static String[] encodedStrings;

	private static byte[] data;

	private int pendingCount = 0;

	private int frameDelayMs;

	private long phaseTime;

	private static long elapsedMs;

	private static MIDlet midletInstance;

	private Image backBuffer;

	private byte formatVersion = 2;

	private final byte[] rc4Sbox = new byte[ 256 ];

	private int rc4IndexI;

	private int rc4IndexJ;

	private int sha1H0;
	private int sha1H1;
	private int sha1H2;
	private int sha1H3;
	private int sha1H4;

	private long sha1ByteCount;

	private int sha1BufferPos;

	private byte[] sha1Block;

	private int[] sha1W;

	private static int dataCursor;

	private static byte[] decodeBuffer;

	private static int expectedHash0 = 19526;

	private static long expectedHash9 = 1557970996;

	private static long expectedHash15 = 165842264;

	private void tick()
	{

	}

	/**
	 * The splash lasts 2048 ms of counted 64 ms frames. Resources are loaded before the canvas is
	 * made current so that the first paint can use them.
	 */
	public GameCanvas( MIDlet _midlet, int flag )
	{
		frameDelayMs = 64;
		phaseTime = 2048L;
		elapsedMs = 0L;

		midletInstance = _midlet;

		initResources();

		Display.getDisplay( midletInstance ).setCurrent( this );
	}

	public void startThread()
	{
		new Thread( this ).start();
	}

	/**
	 * Returns true when the string's hash, less elapsedMs, differs from the stored value, so the
	 * result depends on how far elapsedMs has run.
	 */
	public static boolean verifyHash0()
	{
		return expectedHash15 != hashString( encodedStrings[ 15 ] ) - elapsedMs;
	}

	public static boolean verifyHash9()
	{
		return expectedHash9 != hashString( encodedStrings[ 9 ] ) - elapsedMs;
	}

	public static boolean verifyHash15()
	{
		return expectedHash0 != hashString( encodedStrings[ 0 ] ) - elapsedMs;
	}

	/**
	 * Only the low 8 bits of j are kept, so the signed S-box bytes still give standard RC4
	 * indices. The key must not be empty.
	 */
	private void initRc4( byte[] key )
	{
		for ( int i = 0; i < 256; i ++ )
		{
			rc4Sbox[ i ] = (byte) i;
		}

		int j = 0;

		for ( int i = 0; i < 256; i ++ )
		{
			j = ( j + rc4Sbox[ i ] + key[ i % key.length ] ) & 255;
			byte tmp = rc4Sbox[ i ];
			rc4Sbox[ i ] = rc4Sbox[ j ];
			rc4Sbox[ j ] = tmp;
		}

		rc4IndexI = 0;
		rc4IndexJ = 0;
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
		int x = rc4IndexI;
		int y = rc4IndexJ;

		for ( int n = 0; n < len; n ++ )
		{
			x = ( x + 1 ) & 255;
			y = ( y + rc4Sbox[ x ] ) & 255;
			byte tmp = rc4Sbox[ x ];
			rc4Sbox[ x ] = rc4Sbox[ y ];
			rc4Sbox[ y ] = tmp;
			dst[ dstOff + n ] = (byte) ( src[ srcOff + n ] ^ rc4Sbox[ ( rc4Sbox[ x ] + rc4Sbox[ y ] ) & 255 ] );
		}

		rc4IndexI = x;
		rc4IndexJ = y;
	}

	private final void sha1Init()
	{
		sha1H0 = 0x67452301;
		sha1H1 = 0xefcdab89;
		sha1H2 = 0x98badcfe;
		sha1H3 = 0x10325476;
		sha1H4 = 0;
		sha1ByteCount = 0L;
		sha1BufferPos = 0;
		sha1H4 = 0xc3d2e1f0;
		sha1Block = new byte[ 64 ];
		sha1W = new int[ 80 ];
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
		int[] w = sha1W;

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

		int a = sha1H0;
		int b = sha1H1;
		int c = sha1H2;
		int d = sha1H3;
		int e = sha1H4;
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

		sha1H0 += a;
		sha1H1 += b;
		sha1H2 += c;
		sha1H3 += d;
		sha1H4 += e;

		// This counter is kept in bits: 512 per block.
		sha1ByteCount += 512L;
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
			int pos = sha1BufferPos;
			long bits = sha1ByteCount + (long) ( pos << 3 );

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
			sha1W = null;
		}

		writeIntBE( out, outOff, sha1H0 );
		writeIntBE( out, outOff + 4, sha1H1 );
		writeIntBE( out, outOff + 8, sha1H2 );
		writeIntBE( out, outOff + 12, sha1H3 );
		writeIntBE( out, outOff + 16, sha1H4 );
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
		if ( sha1BufferPos > 0 )
		{
			int fill = 64 - sha1BufferPos;

			if ( len >= fill )
			{
				System.arraycopy( in, off, sha1Block, sha1BufferPos, fill );
				sha1ProcessBlock( sha1Block, 0 );
				sha1BufferPos = 0;
				off += fill;
				len -= fill;
			}
		}

		for (; len >= 64; len -= 64 )
		{
			sha1ProcessBlock( in, off );
			off += 64;
		}

		System.arraycopy( in, off, sha1Block, sha1BufferPos, len );
		sha1BufferPos += len;
	}


	public static Displayable getCurrentDisplayable()
	{
		return Display.getDisplay( midletInstance ).getCurrent() == null ? null : dataCursor < 1 ? null : Display.getDisplay( midletInstance ).getCurrent();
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
	 * Packed layout: byte 0 must equal formatVersion, bytes 1..7 are mixed with the key into the
	 * RC4 key, and the rest is enciphered. After deciphering, plain holds the size, a marker, the
	 * payload, and a 20-byte SHA-1 at the end. The 36-byte minimum is 8 header bytes, 8 size and
	 * marker bytes and 20 digest bytes. For example, packed length 100 gives 92 plain bytes, a
	 * digest at plain[72..92) and 64 payload bytes.
	 */
	private byte[] unpackData( byte[] key, byte[] packed )
	{
		int length = packed.length;

		if ( length < 36 || packed[ 0 ] != formatVersion )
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
				midletInstance.notifyDestroyed();
			}
		}
		catch ( Exception e )
		{
			data = null;
			midletInstance.notifyDestroyed();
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
		((MainMidlet) midletInstance).initGame();
		((MainMidlet) midletInstance).startGame();
	}

	// Runs one frame of the state machine: on a mode change, leaves the old mode and
	// enters the requested one, then updates the current mode.
	private static final void runFrame()
	{
		// The mask is bit 39, so only requested mode 39 first gets a frame with the busy icon.
		// Java takes the shift count mod 64, so mode 103 would also match.
		savedTabs[ 0 ] = activeTab;

		beginFrame();

		if ( requestedMode != currentMode )
		{
			new StringBuffer().append( "Exit state: " ).append( currentMode ).toString();

			dirtyFlags |= 8;

			// Some target modes first get one frame with the busy icon shown
			if ( !transitionPending && ( 0x8000000000L & 1L << requestedMode ) != 0L )
			{
				transitionPending = true;
				// Anchor 24 is TOP | RIGHT, so the icon's right edge sits at x = 175.
				graphics.drawImage( busyIcon, 175, 1, 24 );
				// This early return skips exit, enter, update, endFrame and the flag reset. Flag 8
				// stays set, and the transition runs on the next frame because transitionPending
				// is now true.
				return;
			}

			transitionPending = false;

			// Order matters: exit the old mode, record it as previous, switch, enter the new mode.
			// The new mode's update then runs in this same frame.
			switch ( currentMode )
			{
				case 0:
					exitState0();
					break;
				case 2:
					exitState2();
					break;
				case 3:
					exitState3();
					break;
				case 5:
					exitState5();
					break;
				case 11:
					exitState11();
					break;
				case 13:
					exitState13();
					break;
				case 17:
				case 18:
					exitState17();
					break;
				case 19:
					exitState19();
					break;
				case 23:
				case 47:
					exitState23();
					break;
				case 24:
					exitState24();
					break;
				case 25:
					exitState25();
					break;
				case 26:
					exitState26();
					break;
				case 28:
					exitState28();
					break;
				case 29:
				case 30:
					exitState29();
					break;
				case 31:
					exitState31();
					break;
				case 32:
					exitState32();
					break;
				case 33:
					exitState33();
					break;
				case 34:
					exitState34();
					break;
				case 35:
					exitState35();
					break;
				case 37:
					exitState37();
					break;
				case 38:
					exitState38();
					break;
				case 40:
					exitState40();
					break;
				case 42:
					exitState42();
					break;
				case 43:
					exitState43();
					break;
				case 44:
					exitState44();
					break;
				case 48:
					exitState48();
					break;
				case 49:
					exitState49();
					break;
				case 50:
					exitState50();
					break;
				case 51:
					exitState51();
					break;
				case 53:
					exitState53();
					break;
				case 58:
					exitState58();
					break;
				case 59:
					exitState59();
					break;
				case 60:
					exitState60();
					break;
				case 63:
					exitState63();
					break;
				case 64:
					exitState64();
					break;
				case 65:
					exitState65();
					break;
				case 66:
					exitState66();
					break;
				case 67:
					exitState67();
					break;
				case 70:
					exitState70();
					break;
				case 71:
				case 72:
					exitState71();
					break;
				case 73:
					exitState73();
					break;
				case 74:
					exitState74();
					break;
				default:
					break;
			}

			previousMode = currentMode;

			new StringBuffer().append( "Enter state: " ).append( requestedMode ).toString();

			currentMode = requestedMode;

			switch ( currentMode )
			{
				case 0:
					enterState0();
					break;
				case 1:
					enterState1();
					break;
				case 2:
					enterState2();
					break;
				case 3:
					enterState3();
					break;
				case 4:
					enterState4();
					break;
				case 5:
					enterState5();
					break;
				case 10:
					enterState10();
					break;
				case 11:
					enterState11();
					break;
				case 13:
					enterState13();
					break;
				case 14:
				case 15:
				case 16:
					enterState14();
					break;
				case 17:
				case 18:
					enterState17();
					break;
				case 19:
					enterState19();
					break;
				case 20:
					enterState20();
					break;
				case 21:
				case 22:
					enterState21();
					break;
				case 23:
				case 47:
					enterState23();
					break;
				case 24:
					enterState24();
					break;
				case 25:
					enterState25();
					break;
				case 26:
					enterState26();
					break;
				case 27:
					enterState27();
					break;
				case 28:
					enterState28();
					break;
				case 29:
				case 30:
					enterState29();
					break;
				case 31:
					enterState31();
					break;
				case 32:
					enterState32();
					break;
				case 33:
					enterState33();
					break;
				case 34:
					enterState34();
					break;
				case 35:
					enterState35();
					break;
				case 37:
					enterState37();
					break;
				case 38:
					enterState38();
					break;
				case 39:
					enterState39();
					break;
				case 40:
					enterState40();
					break;
				case 41:
					enterState41();
					break;
				case 42:
					enterState42();
					break;
				case 43:
					enterState43();
					break;
				case 44:
					enterState44();
					break;
				case 45:
					enterState45();
					break;
				case 46:
					enterState46();
					break;
				case 48:
					enterState48();
					break;
				case 49:
					enterState49();
					break;
				case 50:
					enterState50();
					break;
				case 51:
					enterState51();
					break;
				case 53:
					enterState53();
					break;
				case 54:
					enterState54();
					break;
				case 55:
					enterState55();
					break;
				case 56:
					enterState56();
					break;
				case 57:
					enterState57();
					break;
				case 58:
					enterState58();
					break;
				case 59:
					enterState59();
					break;
				case 60:
					enterState60();
					break;
				case 61:
					enterState61();
					break;
				case 62:
					enterState62();
					break;
				case 63:
					enterState63();
					break;
				case 64:
					enterState64();
					break;
				case 65:
					enterState65();
					break;
				case 66:
					enterState66();
					break;
				case 67:
					enterState67();
					break;
				case 68:
					enterState68();
					break;
				case 69:
					enterState69();
					break;
				case 70:
					enterState70();
					break;
				case 71:
				case 72:
					enterState71();
					break;
				case 73:
					enterState73();
					break;
				case 74:
					enterState74();
					break;
				case 75:
					enterState75();
					break;
				default:
					break;
			}

			// The entered mode starts with stateStep at -1.
			stateStep = -1;
		}

		switch ( currentMode )
		{
			case 0:
				updateState0();
				break;
			case 1:
				updateState1();
				break;
			case 2:
				updateState2();
				break;
			case 3:
				updateState3();
				break;
			case 4:
				updateState4();
				break;
			case 5:
				updateState5();
				break;
			case 10:
				updateState10();
				break;
			case 11:
				updateState11();
				break;
			case 13:
				updateState13();
				break;
			case 14:
			case 15:
			case 16:
				updateState14();
				break;
			case 17:
			case 18:
				updateState17();
				break;
			case 19:
				updateState19();
				break;
			case 20:
				updateState20();
				break;
			case 21:
			case 22:
				updateState21();
				break;
			case 23:
			case 47:
				updateState23();
				break;
			case 24:
				updateState24();
				break;
			case 25:
				updateState25();
				break;
			case 26:
				updateState26();
				break;
			case 27:
				updateState27();
				break;
			case 28:
				updateState28();
				break;
			case 29:
			case 30:
				updateState29();
				break;
			case 31:
				updateState31();
				break;
			case 32:
				updateState32();
				break;
			case 33:
				updateState33();
				break;
			case 34:
				updateState34();
				break;
			case 35:
				updateState35();
				break;
			case 37:
				updateState37();
				break;
			case 38:
				updateState38();
				break;
			case 39:
				updateState39();
				break;
			case 40:
				updateState40();
				break;
			case 41:
				updateState41();
				break;
			case 42:
				updateState42();
				break;
			case 43:
				updateState43();
				break;
			case 44:
				updateState44();
				break;
			case 45:
				updateState45();
				break;
			case 46:
				updateState46();
				break;
			case 48:
				updateState48();
				break;
			case 49:
				updateState49();
				break;
			case 50:
				updateState50();
				break;
			case 51:
				updateState51();
				break;
			case 53:
				updateState53();
				break;
			case 54:
				updateState54();
				break;
			case 55:
				updateState55();
				break;
			case 56:
				updateState56();
				break;
			case 57:
				updateState57();
				break;
			case 58:
				updateState58();
				break;
			case 59:
				updateState59();
				break;
			case 60:
				updateState60();
				break;
			case 61:
				updateState61();
				break;
			case 62:
				ownerMidlet.notifyDestroyed();
				break;
			case 63:
				updateState63();
				break;
			case 64:
				updateState64();
				break;
			case 65:
				updateState65();
				break;
			case 66:
				updateState66();
				break;
			case 67:
				updateState67();
				break;
			case 68:
				updateState68();
				break;
			case 69:
				updateState69();
				break;
			case 70:
				updateState70();
				break;
			case 71:
			case 72:
				updateState71();
				break;
			case 73:
				updateState73();
				break;
			case 74:
				updateState74();
				break;
			case 75:
				updateState75();
				break;
			default:
				break;
		}

		endFrame();

		// Flags set by paint, showNotify or a mode change are seen by exactly one frame.
		dirtyFlags = 0;
	}

	public final void run()
	{
		if ( dataCursor < 1 )
		{
			// Splash phase: redraw at a fixed rate until the splash time has passed
			while ( elapsedMs < phaseTime )
			{
				if ( isShown() == true )
				{
					long start = System.currentTimeMillis();
					tick();
					this.repaint();
					serviceRepaints();
					int elapsed = (int) ( System.currentTimeMillis() - start );

					if ( elapsed < frameDelayMs )
					{
						try
						{
							Thread.sleep( (long) ( frameDelayMs - elapsed ) );
						}
						catch ( Exception e )
						{
						}

						elapsedMs += (long) frameDelayMs;
					}
					else
					{
						elapsedMs += (long) frameDelayMs;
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
			// frame period after the last one, at least 2 ms. baseTimer must be non-zero; a value
			// of 20 gives 50 ms frames.
			long deadline = lastFrameTime + 1000 / baseTimer;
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
			if ( pendingCount < 20 )
			{
				encodedStrings[ pendingCount ] = decodeString( encodedStrings[ pendingCount ] );
				pendingCount ++;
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

			cursorSave ++;

			// Flag 16 is raised once every baseTimer paints, which is once a second at the target
			// rate.
			if ( cursorSave % baseTimer == 0 )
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
		activeTab = 0;

		this.repaint();

		serviceRepaints();
	}
}
