import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// Tournaments played from the main menu to their end; each test ends on the main menu.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TournamentTest {
    static final int D = Emulator.DOWN, F = Emulator.FIRE;

    @BeforeClass
    public static void start() throws Exception {
        Emulator.startOnMainMenu();
    }

    // Plays each of the player's matches until the tournament is over (51); returns the points
    // the player's results earn (3 a win, 1 a draw) and asserts a cup knock-out match is never
    // left a draw.
    static int playToTheEnd() throws Exception {
        int points = 0;
        // 60 means a match is next and 51 means the tournament is over; any other state stops the
        // loop too.
        while (Emulator.confirmUntil(60, 51) == 60) {
            Emulator.playToTheEnd();
            int us = GameState.scores[0], them = GameState.scores[1];
            // For example, 2-1 gives 3, 1-1 gives 1 and 0-1 gives 0.
            points += us > them ? 3 : us == them ? 1 : 0;
            // Type 7 from round 3 on is treated as the cup's knock-out stage, where matchResult 2
            // is a draw.
            if (GameCanvas.gameType == 7 && (Integer) Emulator.field("currentRound") >= 3) {
                assertNotEquals("a knock-out match has a winner", 2, GameState.matchResult);
            }
            Emulator.press(F);
        }
        assertEquals("", Emulator.errors.toString());
        return points;
    }

    static void toMainMenu() throws InterruptedException {
        // From the final screen, D, D, F reaches the main menu (4).
        Emulator.press(D, D, F);
        assertTrue(Emulator.waitForState(4, 3));
    }

    @Test
    public void a_aLeagueIsPlayedToItsEndAndItsTableAddsUp() throws Exception {
        int[] keys = {D, D, F, D, F, Emulator.LEFT_SOFT, F, F};
        int[] states = {4, 4, 64, 64, 24, 26, 38, 31};
        Emulator.walk(keys, states);
        int points = playToTheEnd();
        short[] table = (short[]) Emulator.field("tableStats");
        // eight counters a team: points, won, drawn, lost, goals for, against, difference, last
        assertEquals("the player's points", points, table[0]);
        int won = 0, lost = 0, goals = 0;
        for (int team = 0; team < 32; team++) {
            // Each team has eight shorts, so team 2's counters start at 16.
            int t = team << 3;
            assertEquals("31 matches a team", 31, table[t + 1] + table[t + 2] + table[t + 3]);
            assertEquals(3 * table[t + 1] + table[t + 2], table[t]);
            assertEquals(table[t + 4] - table[t + 5], table[t + 6]);
            won += table[t + 1];
            lost += table[t + 3];
            goals += table[t + 4] - table[t + 5];
        }
        // Every win is another team's loss, and every goal scored is a goal conceded somewhere
        // else, so across all 32 teams these balance.
        assertEquals(won, lost);
        assertEquals(0, goals);
        toMainMenu();
    }

    @Test
    public void b_aCupIsPlayedThroughItsGroupsToItsResult() throws Exception {
        int[] keys = {D, D, F, F, Emulator.LEFT_SOFT, F, F, F, F};
        int[] states = {4, 4, 64, 24, 26, 29, 38, 31, 34};
        Emulator.walk(keys, states);
        playToTheEnd();
        // The cup ends either with the player out or with the current round equal to the total.
        assertTrue("out, or through the last round", (Boolean) Emulator.field("eliminated")
                || Emulator.field("currentRound").equals(Emulator.field("totalRounds")));
        toMainMenu();
    }
}
