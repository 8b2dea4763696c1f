/*
 * Checks how AdManager chooses a provider from its ready flags and its call counter, once toMenu
 * has let the providers become ready. AdManager's state is static, so tests set its fields
 * directly to reach a given turn or provider state.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdsTest extends GameTest {
    @Test
    public void interstitialsTakeEverySecondCallInProviderOrder() {
        toMenu();
        assertTrue(AdManager.admobReady);
        assertTrue(AdManager.chartboostReady);
        assertTrue(AdManager.showInterstitial());
        assertTrue(AdManager.interstitialShowing);
        // The counter counts every call, showing or not: 1 after the first, 2 after the second.
        assertEquals(1, AdManager.callCount);
        assertFalse(AdManager.showInterstitial());
        assertEquals(2, AdManager.callCount);

        // While AdMob's shows, RevMob comes first, then Chartboost.
        device.run(0.1f);
        assertTrue(AdManager.showInterstitial());
        assertFalse(AdManager.chartboostReady);
        assertFalse(AdManager.interstitialShowing);
        // Chartboost's close loads a RevMob fullscreen.
        device.run(0.1f);
        assertTrue(AdManager.revmobInterstitialReady);
        AdManager.admobReady = false;
        // The next call becomes the fifth, an odd turn, which the first calls show to be a showing
        // one.
        AdManager.callCount = 4;
        assertTrue(AdManager.showInterstitial());
        assertFalse(AdManager.revmobInterstitialReady);

        AdManager.admobReady = AdManager.chartboostReady = false;
        AdManager.callCount = 6;
        assertFalse(AdManager.showInterstitial());
        // With no provider ready the call returns false and the count stays at 6.
        assertEquals(6, AdManager.callCount);
    }

    @Test
    public void rewardedVideosPreferChartboostThenRevMob() {
        toMenu();
        assertTrue(AdManager.chartboostVideoReady);
        assertTrue(AdManager.showRewardedVideo());
        assertFalse(AdManager.chartboostVideoReady);
        // Once Chartboost's video is used, RevMob's ready video still makes one available.
        assertTrue(AdManager.hasRewardedVideo());
        assertTrue(AdManager.showRewardedVideo());
        AdManager.revmobVideoReady = false;
        assertFalse(AdManager.hasRewardedVideo());
        assertFalse(AdManager.showRewardedVideo());
    }
}
