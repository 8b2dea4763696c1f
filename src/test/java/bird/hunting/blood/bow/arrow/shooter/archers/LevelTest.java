/*
 * Drives whole levels through the emulated device: taps go in at world coordinates, game time
 * moves with device.run, and each test then reads the static GameData and Records state and the
 * play screen's fields. Each step changes the state the next assertion reads, so the order of taps
 * and runs matters. Buttons are hit at fixed spots on the 720x480 world, so moving one breaks
 * these tests.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

public class LevelTest extends GameTest {
    @Test
    public void aLevelIsPlayedToItsEndScoredAndLeft() {
        PlayScreen play = playLevel();
        GameWorld level = play.level;
        // A level starts with ten arrows, and each shot takes one, so shootUp leaves nine.
        assertEquals(10, level.arrowsLeft);

        shootUp();
        assertEquals(9, level.arrowsLeft);
        putInFlight(level.rainbowBird, level);
        device.run(0.5f);
        // The white bird (kind 8) was hit: a goal is reached and its banner shows for 2 s.
        assertEquals(1, GameData.specialHitsByLevel[0]);
        assertTrue(level.goalBannerActive);
        // With the earlier 0.5 s, the hit bird has had 2 s to fall and land.
        device.run(1.5f);
        // It fell with the arrow onto the shore and was scored.
        assertEquals(400, level.score);
        // GameData.coins also holds the daily bonus paid on the first menu tap, so the difference
        // is exactly the bird's 400.
        assertEquals(400, GameData.coins - GameData.DAILY_BONUS);
        assertEquals(1, level.killsByType[8]);
        assertTrue(Records.scoreGoals[0][0].achieved);
        assertTrue(Records.specialGoals[0][0].achieved);
        // The score goal and the special goal were both reached by this one bird, and each paid
        // one gem.
        assertEquals(2, level.goalsReached);
        assertEquals(1 + 1, GameData.gems);
        // The banner lasts 2 s from the hit; 1.5 s plus 2.1 s is well past that.
        device.run(2.1f);
        assertFalse(level.goalBannerActive);

        shootAllAndFinish(play);
        assertEquals(PlayScreen.STATE_LEVEL_COMPLETE, play.state);
        assertEquals(2, GameData.stars[0]);
        assertEquals(1, GameData.levelsPlayed());
        // Taps at the centre step the end screen on: level complete, then goals, then bonus.
        device.tap(360, 240);
        assertEquals(PlayScreen.PHASE_GOALS, play.phase);
        device.tap(360, 240);
        assertEquals(PlayScreen.PHASE_BONUS, play.phase);
        // Each tap counts one reached goal off after the 0.1 s zoom.
        device.run(0.2f);
        device.tap(360, 240);
        // The first counting tap takes goalsReached from 2 to 1.
        assertEquals(1, level.goalsReached);
        device.run(0.2f);
        device.tap(360, 240);
        // The second counting tap takes the last goal off and leads to level select within a
        // second.
        LevelSelectScreen select = device.until(LevelSelectScreen.class, 1);
        assertTrue(select.showingLevels);
    }

    @Test
    public void thePauseMenuResumesShowsGoalsTurnsSoundOffAndQuits() {
        PlayScreen play = playLevel();
        // The pause button sits in the bottom-left corner, since world y counts up from the
        // bottom.
        device.tap(36, 36);
        assertEquals(PlayScreen.STATE_PAUSED, play.state);
        device.tap(360, 345);
        assertEquals(PlayScreen.STATE_AIMING, play.state);

        device.tap(36, 36);
        // In the pause menu, y 270 shows the goals, 345 closes them or resumes, 195 turns sound
        // off and 120 quits.
        device.tap(360, 270);
        assertTrue(play.showGoals);
        device.tap(360, 345);
        assertFalse(play.showGoals);
        assertEquals(PlayScreen.STATE_PAUSED, play.state);
        device.tap(360, 195);
        assertFalse(GameData.soundEnabled);
        // Quitting clears the items bought for the level and still counts it as played.
        GameData.levelItems[1] = true;
        device.tap(360, 120);
        device.until(LevelSelectScreen.class, 1);
        assertEquals(1, GameData.levelsPlayed());
        assertFalse(GameData.levelItems[1]);
    }

    @Test
    public void theBonusBirdOffersTheRewardedVideoWhichPaysOnceWhenWatched() {
        PlayScreen play = playLevel();
        GameWorld level = play.level;
        shootUp();
        putInFlight(level.bonusBird, level);
        device.run(2f);
        // Kind 9 is the bonus bird, whose hit opens the video offer.
        assertEquals(9, level.bonusBird.kind);
        assertEquals(PlayScreen.STATE_SHOW_AD, play.state);
        int coins = GameData.coins;

        // A pause (as when the video covers the game) stops the music; leaving the offer, dismissed
        // or watched, starts it again.
        device.pauseAndResume();
        // Dismissing the offer pays nothing and returns to aiming.
        device.tap(460, 130);
        assertEquals(PlayScreen.STATE_AIMING, play.state);
        assertTrue(musicPlaying());
        assertEquals(coins, GameData.coins);

        // Setting bonusHit directly brings the offer back without another shot.
        level.bonusHit = true;
        device.run(0.1f);
        assertEquals(PlayScreen.STATE_SHOW_AD, play.state);
        // Watching pays VIDEO_REWARD while adPending is still set.
        device.tap(260, 130);
        device.run(0.5f);
        assertTrue(play.adPending);
        assertEquals(coins + GameData.VIDEO_REWARD, GameData.coins);
        device.pauseAndResume();
        device.tap(360, 130);
        assertEquals(PlayScreen.STATE_AIMING, play.state);
        assertTrue(musicPlaying());
        // Another second with adPending still set must not pay the reward again.
        device.run(1f);
        assertEquals(coins + GameData.VIDEO_REWARD, GameData.coins);
    }

    private static boolean musicPlaying() {
        // Reads the private field "mediaPlayer" by reflection, so renaming that field in Assets'
        // music class breaks this check.
        return ((MediaPlayer) ReflectionHelpers.getField(Assets.forestAmbience, "mediaPlayer")).isPlaying();
    }

    @Test
    public void theRatePromptAfterTheFifthLevelOpensTheStorePage() {
        // These counts make the rate prompt due on the level played next.
        GameData.played = 3;
        GameData.ratePopupCounter = 4;
        PlayScreen play = playLevel();
        assertTrue(play.showRatePrompt);
        shootAllAndFinish(play);
        device.tap(360, 240);
        device.tap(360, 240);
        assertEquals(PlayScreen.PHASE_RATE, play.phase);
        // This spot is the rate button; it opens the store page for the app's own package.
        device.tap(152, 106);
        Intent store = Shadows.shadowOf(device.main).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + device.main.getPackageName(), store.getDataString());
        // After opening the store the prompt is turned off for good, and the screen still goes on
        // to level select.
        assertFalse(GameData.rateEnabled);
        device.until(LevelSelectScreen.class, 1);
    }
}
