import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SetupTest {
    @Test
    public void eachModeIsSetUpToItsMatch() throws Exception {
        final int D = Emulator.DOWN, F = Emulator.FIRE, OK = Emulator.LEFT_SOFT, BACK = Emulator.RIGHT_SOFT;
        Emulator.startOnMainMenu();
        // challenge: group, team, then the player to change
        Emulator.walk(new int[] {D, D, D, D, F, F, F, F, BACK, BACK, BACK, BACK},
                new int[] {4, 4, 4, 4, 65, 37, 38, 66, 38, 37, 65, 4});
        // friendly: settings, two teams, kits, pre-match menu with line-up and formation, kick-off
        Emulator.walk(new int[] {D, F, OK, F, F, F, F, F, D, F, BACK, D, D, F, BACK, F, F, F},
                new int[] {4, 24, 37, 38, 37, 38, 39, 40, 40, 41, 40, 40, 40, 42, 40, 53, 5, 60});
        // the friendly is played to its end between the teams chosen
        int[][] teams = GameCanvas.matchTeams.clone();
        Emulator.playToTheEnd();
        assertEquals(teams[0][0], GameCanvas.matchTeams[0][0]);
        assertEquals(teams[1][0], GameCanvas.matchTeams[1][0]);
        assertEquals("", Emulator.errors.toString());
    }
}
