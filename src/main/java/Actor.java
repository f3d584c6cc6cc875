// One squad player: slots 0-15 are team 0 and 16-31 team 1; in a squad 0-10 start and 11-15
// are on the bench. The match engine's players and the goal scorers are Actors too.
public class Actor
{
	// Scratch buffer of the player records, allocated by the canvas.
	public static byte[] data;

	// Slot within the team, 0..15: the key of stored player records.
	public int slot;

	// Position in GameCanvas.slots.
	public int slotIndex;

	// Six 4-bit skill values.
	public byte[] skills = new byte[6];

	// Position bit: 1 goalkeeper, 0x06 defence, 0x38 midfield, 0xC0 attack.
	public int role;

	// Positions the player can also play, one bit each.
	public int traits;

	public String name;

	// Form, 0..2: the frame of the player icon strip.
	public int kind;

	public int mode;

	// Substitution link.
	public Actor partner;

	public int pairRole;

	// Record bits: cards, injuries and suspension.
	public byte status;

	public boolean unavailable;

	// 16.16 fixed point; 65536 is full.
	public int stamina = 65536;

	// Side of a goal scorer, 0 or 1.
	public int team;

	public boolean idle;

	/**
	 * slot is kept as given; GameState builds its players with slots 0..21, one for each index of
	 * GameState.players.
	 */
	public Actor( int slot )
	{
		this.slot = slot;
		// Begins equal to slot; MatchTest expects GameCanvas.slots[slotIndex] to be this actor and
		// slotIndex >> 4 to be its side.
		slotIndex = slot;
	}

	// Stand-in: the match engine's player sprites are not rebuilt.
	public void loadSprite( int index )
	{
	}
}
