/*
 * Checks start-up and the screens before play: the splash loading into the menu, the daily bonus,
 * turning and unlocking pages on level select, and the price and interstitial when a level is
 * started. Each test reaches its screen through GameTest's helpers, then taps fixed world
 * coordinates and reads static GameData and AdManager state.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuAndSelectTest extends GameTest {
    @Test
    public void startShowsTheSplashThenLoadsEverythingAndOpensTheMenu() {
        assertTrue(device.main.getCurrentScreen() instanceof SplashScreen);
        // Settings are already loaded while the splash shows, before any asset loading.
        assertTrue(device.main.settingsLoaded);
        device.until(MenuScreen.class, 4);
        device.run(0.4f);
        // The menu's background level counts no start.
        assertEquals(0, java.util.Arrays.stream(GameData.startsByLevel).sum());
        assertNotNull(Assets.gameAtlas);
        assertNotNull(Assets.achievedEarnedSound);
        // AdManager keeps the running activity for the ad calls.
        assertSame(device.main, AdManager.activity);
    }

    @Test
    public void theFirstTapOfADayGrantsTheDailyBonusOnce() {
        MenuScreen menu = toMenu();
        // The first tap shows the bonus and pays it, the second closes it, and the third goes on;
        // coins stay at one bonus, so it is paid once.
        device.tap(360, 240);
        assertTrue(menu.showingDailyBonus);
        assertEquals(GameData.DAILY_BONUS, menu.dailyBonus);
        assertEquals(GameData.DAILY_BONUS, GameData.coins);
        device.tap(360, 240);
        assertFalse(menu.showingDailyBonus);
        device.tap(360, 240);
        device.until(LevelSelectScreen.class, 1);
        assertEquals(GameData.DAILY_BONUS, GameData.coins);
    }

    @Test
    public void pagesTurnBothWaysAndALockedPageOpensOnlyWithEnoughGems() {
        LevelSelectScreen select = toLevelSelect();
        // A page holds four levels, so page 1 starts at level 4 and page 3 at level 12.
        device.tap(660, 194);
        assertEquals(1, GameData.currentPage);
        assertEquals(4, GameData.currentLevel);
        assertFalse(GameData.unlocked[1]);

        // Opening a page costs 10 gems: 9 leaves it locked and untouched, 12 opens it and leaves
        // 2.
        GameData.gems = 9;
        device.tap(360, 76);
        assertFalse(GameData.unlocked[1]);
        assertEquals(9, GameData.gems);
        GameData.gems = 12;
        device.tap(360, 76);
        assertTrue(GameData.unlocked[1]);
        assertEquals(2, GameData.gems);

        device.run(0.2f);
        // Turning back twice from page 1 passes page 0 and wraps round to page 3, the last.
        device.tap(60, 194);
        device.run(0.2f);
        device.tap(60, 194);
        assertEquals(3, GameData.currentPage);
        assertEquals(12, GameData.currentLevel);
        assertFalse(select.showingLevels);
    }

    @Test
    public void aLevelOpensShowsItsGoalsAndClosesAgain() {
        LevelSelectScreen select = openLevel(1);
        assertTrue(select.showingLevels);
        assertEquals(1, GameData.currentLevel);
        device.tap(360, 86);
        assertTrue(select.showGoals);
        device.tap(600, 400);
        assertFalse(select.showGoals);
        assertTrue(select.showingLevels);
        device.tap(68, 428);
        device.run(0.3f);
        assertFalse(select.showingLevels);
        assertSame(select, device.main.getCurrentScreen());
    }

    @Test
    public void playingALevelCostsItsPriceAndTheFirstPlayShowsAnInterstitial() {
        openLevel(1);
        // Five coins is too little for the level: nothing starts and no ad is asked for.
        GameData.coins = 5;
        device.tap(360, 286);
        device.run(0.2f);
        assertTrue(device.main.getCurrentScreen() instanceof LevelSelectScreen);
        assertEquals(0, AdManager.callCount);

        GameData.coins = 50;
        // With enough coins the first start shows an interstitial instead, charging nothing yet.
        device.tap(360, 286);
        device.run(0.2f);
        assertEquals(1, AdManager.callCount);
        assertTrue(AdManager.interstitialShowing);
        assertTrue(device.main.getCurrentScreen() instanceof LevelSelectScreen);
        assertEquals(50, GameData.coins);

        // The next tap starts the level and charges its price of 10 (50 to 40), with no second ad.
        device.tap(360, 286);
        device.until(PlayScreen.class, 1);
        assertEquals(40, GameData.coins);
        assertEquals(1, AdManager.callCount);
    }
}
