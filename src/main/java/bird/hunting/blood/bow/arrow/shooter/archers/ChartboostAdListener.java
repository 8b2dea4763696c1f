package bird.hunting.blood.bow.arrow.shooter.archers;

class ChartboostAdListener extends com.chartboost.sdk.q {
    ChartboostAdListener() {
    }

    @Override
    public void a(String location) {
        GameState.log("didCacheRewardedVideo()");
        AdManager.chartboostVideoReady = true;
    }

    @Override
    public void a(String location, int reward) {
        GameState.log("didCompleteRewardedVideo()");
        GameState.grantReward();
        AdManager.initRevmob();
    }

    @Override
    public void a(String location, com.chartboost.sdk.c.d error) {
        GameState.log("didFailToLoadRewardedVideo()" + error);
        if (String.valueOf(error).equals("NO_AD_FOUND")) {
            AdManager.initRevmob();
        }
    }

    @Override
    public void b(String location) {
        GameState.log("didCacheInterstitial()");
        AdManager.chartboostReady = true;
    }

    @Override
    public void b(String location, com.chartboost.sdk.c.d error) {
        GameState.log("didFailToLoadInterstitial()" + error);
        if (String.valueOf(error).equals("NO_AD_FOUND")) {
            AdManager.initRevmobVideo();
        }
    }

    @Override
    public boolean c(String location) {
        GameState.log("shouldRequestInterstitial()");
        return true;
    }

    @Override
    public boolean d(String location) {
        GameState.log("shouldDisplayInterstitial()");
        return true;
    }

    @Override
    public void e(String location) {
        GameState.log("didDismissInterstitial()");
        AdManager.initRevmobVideo();
    }

    @Override
    public void f(String location) {
        GameState.log("didCloseInterstitial()");
        AdManager.initRevmobVideo();
    }

    @Override
    public void g(String location) {
        GameState.log("didClickInterstitial()");
    }

    @Override
    public void h(String location) {
        GameState.log("didDisplayInterstitial()");
    }
}
