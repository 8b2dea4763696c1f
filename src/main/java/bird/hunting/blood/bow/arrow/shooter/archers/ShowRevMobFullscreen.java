/*
 * A Runnable that acts only when revmobInterstitialReady is set. It calls a() on the stored RevMob
 * fullscreen, clears the flag and at once queues a Chartboost interstitial load.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class ShowRevMobFullscreen implements Runnable {
    ShowRevMobFullscreen() {
    }

    @Override
    public void run() {
        if (AdManager.revmobInterstitialReady) {
            AdManager.revmobFullscreen.a();
            AdManager.revmobInterstitialReady = false;
            AdManager.loadChartboostInterstitial();
        }
    }
}
