/*
 * Plays matches in a single emulator shared by the whole class. The tests run in name order (a_ to
 * d_), because only the first quick match offers the tutorial, and each test starts from where the
 * previous one left the game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// Matches played from the main menu to their end; each test starts and ends on the main menu.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MatchTest {
    static final int D = Emulator.DOWN, F = Emulator.FIRE;

    /**
     * One start for all four tests, so the game's static state and the error stream carry over
     * between them.
     */
    @BeforeClass
    public static void start() throws Exception {
        Emulator.startOnMainMenu();
    }

    // The match-end menu's last item; a first win shows its unlock message (50) on the way.
    static void toMainMenu() throws InterruptedException {
        // Three downs from the first row pick the fourth item.
        Emulator.press(D, D, D, F);
        // Up to three extra confirms, each followed by a two-second wait, step past messages such
        // as the unlock (50).
        for (int i = 0; i < 3 && !Emulator.waitForState(4, 2); i++) {
            Emulator.press(F);
        }
        assertEquals(4, GameCanvas.currentMode);
        // errors is never cleared, so an exception printed anywhere earlier in the class fails
        // this check.
        assertEquals("", Emulator.errors.toString());
    }

    // The first quick match offers a tutorial (53, item 72); its pause menu's item 54 makes it a
    // quick match from kick-off, and leaves the tournaments' team choice (26, item 28) as it was.
    @Test
    public void a_theTutorialRestartsAsAQuickMatch() throws Exception {
        Emulator.press(F);
        assertTrue(Emulator.waitForState(53, 3));
        // The offer's second row starts the tutorial, which plays as game type 2.
        Emulator.press(D, F);
        assertTrue(Emulator.waitForState(60, 20));
        assertEquals(2, GameCanvas.gameType);
        Emulator.press(Emulator.RIGHT_SOFT);
        assertTrue(Emulator.waitForState(59, 3));
        // The pause menu's second row; the check below expects game type 0, a quick match.
        Emulator.press(D, F);
        assertTrue(Emulator.waitForState(60, 3));
        assertEquals(0, GameCanvas.gameType);
        Emulator.press(Emulator.RIGHT_SOFT);
        assertTrue(Emulator.waitForState(59, 3));
        // Four downs and confirm open the quit prompt (47, as test d shows), and its second row
        // returns to the main menu.
        Emulator.press(D, D, D, D, F, D, F);
        assertTrue(Emulator.waitForState(4, 3));
        // Retraces a path from the main menu's third row; reaching the team choice (37) shows the
        // restart left it as it was.
        Emulator.press(D, D, F, D, F, Emulator.LEFT_SOFT, D, F);
        assertTrue("the team choice", Emulator.waitForState(37, 3));
        // Backs out with the right soft key, at most five presses, until the main menu shows.
        for (int k = 0; k < 5 && !Emulator.waitForState(4, 1); k++) {
            Emulator.press(Emulator.RIGHT_SOFT);
        }
        assertEquals(4, GameCanvas.currentMode);
    }

    @Test
    public void b_quickMatchEndsWithAScorerForEachGoal() throws Exception {
        Emulator.press(F);
        Emulator.playToTheEnd();
        int goals = GameState.scores[0] + GameState.scores[1];
        // 2 for a draw, else the winning side, as GameState.update sets at full time.
        assertEquals("a draw, or the winner's side", GameState.scores[0] == GameState.scores[1] ? 2
                : GameState.scores[0] > GameState.scores[1] ? 0 : 1, GameState.matchResult);
        int[] perSide = new int[2];
        for (int i = 0; i < goals; i++) {
            Actor scorer = GameState.scorers[i];
            // goalEvents holds two bytes per goal, minute then side, so goal i sits at 2i and
            // 2i+1.
            int side = GameState.goalEvents[2 * i + 1];
            assertEquals(side, scorer.team);
            // slotIndex >> 4 is the side: slots 0 to 15 belong to side 0, 16 to 31 to side 1.
            assertTrue("a player of the side that scored", scorer.slotIndex >> 4 == side && GameCanvas.slots[scorer.slotIndex] == scorer);
            assertTrue("in minute order", i == 0 || GameState.goalEvents[2 * i] >= GameState.goalEvents[2 * i - 2]);
            perSide[side]++;
        }
        // resetMatch clears scorers before each match, so the entry right after the last goal
        // stays null.
        assertEquals(null, GameState.scorers[goals]);
        assertEquals(GameState.scores[0], perSide[0]);
        assertEquals(GameState.scores[1], perSide[1]);
        toMainMenu();
    }

    @Test
    public void c_theItemFourMatchEnds() throws Exception {
        Emulator.press(D, D, D, F);
        assertTrue(Emulator.waitForState(37, 3));
        // Three confirms from the choice screen reach loading (5) before kick-off.
        Emulator.press(F, F, F);
        assertTrue(Emulator.waitForState(5, 3));
        Emulator.playToTheEnd();
        toMainMenu();
    }

    @Test
    public void d_thePauseMenuQuitsToTheMainMenu() throws Exception {
        Emulator.press(F);
        assertTrue(Emulator.waitForState(60, 20));
        Emulator.press(Emulator.RIGHT_SOFT);
        assertTrue("pause menu", Emulator.waitForState(59, 3));
        Emulator.press(Emulator.RIGHT_SOFT);
        assertTrue("back to the match", Emulator.waitForState(60, 3));
        Emulator.press(Emulator.RIGHT_SOFT);
        assertTrue(Emulator.waitForState(59, 3));
        Emulator.press(D, D, D, D, F);
        assertTrue("quit?", Emulator.waitForState(47, 3));
        Emulator.press(D, F);
        assertTrue(Emulator.waitForState(4, 3));
        // -1 means no match or challenge event runs.
        assertEquals("no match runs", -1, GameState.eventType);
        assertEquals("", Emulator.errors.toString());
    }
}
