import java.util.Random;

public final class MathUtil
{
	private static final Random random = new Random();

	// A uniform int in [lo, hi); lo when the range is empty.
	public static int randomInt( int lo, int hi )
	{
		return hi > lo ? lo + random.nextInt( hi - lo ) : lo;
	}

	public static int absValue( int value )
	{
		// Integer.MIN_VALUE stays negative, because its negation overflows back to itself.
		return value < 0 ? -value : value;
	}

	public static int max( int a, int b )
	{
		// On a tie this returns b.
		return a > b ? a : b;
	}
}
