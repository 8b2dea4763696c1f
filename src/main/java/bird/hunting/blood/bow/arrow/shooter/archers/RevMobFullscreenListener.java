/*
 * Sets AdManager.revmobInterstitialReady when a fullscreen arrives. On failure it falls back to
 * loading a Chartboost interstitial instead of retrying RevMob. ShowRevMobFullscreen clears the
 * flag again after it calls the fullscreen.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class RevMobFullscreenListener extends com.revmob.b_2 {
    final LoadRevMobFullscreen loader;

    RevMobFullscreenListener(LoadRevMobFullscreen loader) {
        this.loader = loader;
    }

    @Override
    public void a() {
        GameData.log("RevMob: Fullscreen loaded.");
        AdManager.revmobInterstitialReady = true;
    }

    @Override
    public void a(String error) {
        GameData.log("RevMob: Fullscreen not received.");
        AdManager.loadChartboostInterstitial();
    }
}
