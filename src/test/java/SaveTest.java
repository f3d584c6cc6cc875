import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

// What a tournament or a challenge saves is there after a restart: each game runs in a JVM of
// its own (Emulator.run), with its saves in files under a new home folder, and starts on the
// main menu.
public class SaveTest {
    static final int D = Emulator.DOWN, F = Emulator.FIRE;

    // The league's round and the player's points, won, drawn and lost.
    static String standing() throws Exception {
        short[] table = (short[]) Emulator.field("tableStats");
        return Emulator.field("currentRound") + " " + Arrays.toString(Arrays.copyOf(table, 4));
    }

    // A league's first match is played, and the round saved.
    static String playALeagueRound() throws Exception {
        // Each key is followed by the state it should lead to; the last one, 31, is the league
        // table.
        Emulator.walk(new int[] {D, D, F, D, F, Emulator.LEFT_SOFT, F, F}, new int[] {4, 4, 64, 64, 24, 26, 38, 31});
        // This confirms screens until the match state 60, which playToTheEnd starts from.
        Emulator.confirmUntil(60);
        Emulator.playToTheEnd();
        Emulator.press(F);
        Emulator.confirmUntil(35);
        return standing();
    }

    // The saved league goes on: continue (item 26 of 25) shows its table.
    static String continueTheLeague() throws Exception {
        Emulator.walk(new int[] {D, D, F, D, F, F}, new int[] {4, 4, 64, 64, 25, 33});
        return standing();
    }

    @Test
    public void aSavedLeagueGoesOnAfterARestart() throws Exception {
        File home = Files.createTempDirectory("home").toFile();
        // Emulator.run returns the child's output, with the method's value after "result ".
        String saved = Emulator.run(home, "SaveTest", "playALeagueRound");
        assertTrue(saved, saved.contains("result 1 ["));
        String result = saved.substring(saved.indexOf("result "));
        // The greedy (?s).* keeps only the text from the last "result " onward, to compare with
        // the first run's value.
        assertEquals(result, Emulator.run(home, "SaveTest", "continueTheLeague").replaceAll("(?s).*(result )", "$1"));
    }

    // The points challenge at the second level, played until its total beats the record table
    // (69); returns that total.
    static String setAPointsRecord() throws Exception {
        // A total may not beat the table, so there are up to three tries.
        for (int attempt = 0; attempt < 3; attempt++) {
            Emulator.walk(new int[] {D, D, D, D, F, F, F, F}, new int[] {4, 4, 4, 4, 65, 37, 38, 66});
            Emulator.walk(new int[] {F, Emulator.RIGHT, Emulator.RIGHT, F}, new int[] {10, 10, 10, 5});
            // This returns whichever of 69 or 71 came first. On 71, the walk below passes through
            // 70 back to the main menu for another try.
            if (Emulator.confirmUntil(69, 71) == 69) {
                return String.valueOf(GameState.totalPoints);
            }
            Emulator.walk(new int[] {F, D, D, D, F}, new int[] {70, 70, 70, 70, 4});
        }
        return "no record";
    }

    // The points record table, from the extras.
    static String pointsTable() throws Exception {
        Emulator.walk(new int[] {D, D, D, D, D, F, D, F}, new int[] {4, 4, 4, 4, 4, 55, 55, 71});
        return Arrays.toString((int[]) Emulator.field("highScores"));
    }

    @Test
    public void aChallengeRecordIsInItsTableAfterARestart() throws Exception {
        File home = Files.createTempDirectory("home").toFile();
        String record = Emulator.run(home, "SaveTest", "setAPointsRecord");
        // 7 is the length of "result ".
        record = record.substring(record.indexOf("result ") + 7).trim();
        assertTrue(record, record.matches("\\d+"));
        String table = Emulator.run(home, "SaveTest", "pointsTable");
        // The \b on each side keeps a record of 12 from matching inside 123.
        assertTrue(table, table.matches("(?s).*\\b5, \\d+, " + record + "\\b.*"));
    }
}
