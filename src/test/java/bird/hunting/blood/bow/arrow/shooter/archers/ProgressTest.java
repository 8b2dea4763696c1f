/*
 * Checks what outlives a restart and what a bad save does. The activity is destroyed, static state
 * is reset and a new Device starts, so every value asserted afterwards can only have come back
 * from the save file. GameData.load is also called by hand, to show that no save or a cut-short
 * one gives a fresh game.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;

import org.junit.Test;

import host.Device;

public class ProgressTest extends GameTest {
    @Test
    public void progressIsKeptWhenTheAppIsPausedAndStartedAgain() {
        toMenu();
        GameData.coins = 321;
        GameData.gems = 12;
        GameData.unlocked[2] = true;
        GameData.lastingItems[4] = true;
        GameData.arrowLevel = 2;
        Records.hitsInRowGoals[3][0].achieved = true;
        GameData.ratePopupCounter = 6;
        GameData.currentPage = 3;
        GameData.currentLevel = 13;
        device.destroy();

        // Without the reset, the values left in memory would pass the checks even if nothing had
        // been saved.
        GameData.reset();
        device = new Device();
        assertEquals(321, GameData.coins);
        assertEquals(12, GameData.gems);
        assertTrue(GameData.unlocked[2]);
        assertTrue(GameData.lastingItems[4]);
        assertEquals(2, GameData.arrowLevel);
        assertTrue(Records.hitsInRowGoals[3][0].achieved);
        assertFalse(Records.hitsInRowGoals[3][1].achieved);
        // Not progress: the rate prompt's count starts over, and the page and level are the first.
        assertEquals(0, GameData.ratePopupCounter);
        assertEquals(0, GameData.currentPage);
        assertEquals(0, GameData.currentLevel);
    }

    @Test
    public void aMissingOrBrokenSaveStartsANewGame() throws Exception {
        toMenu();
        GameData.coins = 99;
        device.main.settingsLoaded = false;
        // No save has been written yet here, so loading gives the new-game defaults, with level 0
        // open.
        GameData.load(device.main.getFileIO());
        assertEquals(0, GameData.coins);
        assertTrue(GameData.unlocked[0]);
        assertTrue(device.main.settingsLoaded);

        GameData.save(device.main.getFileIO());
        // Three bytes replace a full save, so the file can't be read to its end.
        try (OutputStream out = device.main.getFileIO().writeFile(GameData.FILE)) {
            out.write(new byte[] { 1, 0, 0 });
        }
        GameData.coins = 99;
        Records.playGoals[0][0].achieved = true;
        // An unreadable save resets everything, achieved goals and gemsPerGoal included, not only
        // what was read before the failure.
        GameData.load(device.main.getFileIO());
        assertEquals(0, GameData.coins);
        assertEquals(1, GameData.gemsPerGoal);
        assertFalse(Records.playGoals[0][0].achieved);
    }
}
