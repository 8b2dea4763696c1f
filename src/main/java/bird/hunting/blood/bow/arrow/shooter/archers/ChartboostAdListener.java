/*
 * Reacts to Chartboost rewarded-video and interstitial callbacks by setting the AdManager ready
 * flags, granting the reward through GameData and handing the next load to the RevMob loaders. A
 * failure falls back to RevMob only when the error text is exactly NO_AD_FOUND; any other error is
 * just logged. The two boolean hooks always return true, so nothing here ever stops a request or a
 * display.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class ChartboostAdListener extends com.chartboost.sdk.q {
    ChartboostAdListener() {
    }

    @Override
    public void a(String location) {
        GameData.log("didCacheRewardedVideo()");
        AdManager.chartboostVideoReady = true;
    }

    @Override
    public void a(String location, int reward) {
        GameData.log("didCompleteRewardedVideo()");
        GameData.grantReward();
        // After a finished video, the next rewarded load goes to RevMob, not back to Chartboost.
        AdManager.loadRevmobRewarded();
    }

    @Override
    public void a(String location, com.chartboost.sdk.c.d error) {
        GameData.log("didFailToLoadRewardedVideo()" + error);
        // String.valueOf turns a null error into the text null, which does not match, so no
        // fallback load is made.
        if (String.valueOf(error).equals("NO_AD_FOUND")) {
            AdManager.loadRevmobRewarded();
        }
    }

    @Override
    public void b(String location) {
        GameData.log("didCacheInterstitial()");
        AdManager.chartboostReady = true;
    }

    @Override
    public void b(String location, com.chartboost.sdk.c.d error) {
        GameData.log("didFailToLoadInterstitial()" + error);
        if (String.valueOf(error).equals("NO_AD_FOUND")) {
            AdManager.loadRevmobFullscreen();
        }
    }

    @Override
    public boolean c(String location) {
        GameData.log("shouldRequestInterstitial()");
        return true;
    }

    @Override
    public boolean d(String location) {
        GameData.log("shouldDisplayInterstitial()");
        return true;
    }

    @Override
    public void e(String location) {
        GameData.log("didDismissInterstitial()");
        AdManager.loadRevmobFullscreen();
    }

    @Override
    public void f(String location) {
        GameData.log("didCloseInterstitial()");
        AdManager.loadRevmobFullscreen();
    }

    @Override
    public void g(String location) {
        GameData.log("didClickInterstitial()");
    }

    @Override
    public void h(String location) {
        GameData.log("didDisplayInterstitial()");
    }
}
