/*
 * Keeps AdManager.admobReady in step with the AdMob interstitial: one callback marks it ready, and
 * the other two clear it and at once ask AdManager for a fresh load. Every callback does nothing
 * while AdManager.admobInterstitial is null.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class AdMobListener extends com.google.android.gms.ads.a_2 {
    AdMobListener() {
    }

    @Override
    public void a() {
        if (AdManager.admobInterstitial != null) {
            AdManager.admobReady = true;
            GameData.log("Admob.onAdLoaded()");
        }
    }

    @Override
    public void a(int errorCode) {
        if (AdManager.admobInterstitial != null) {
            AdManager.admobReady = false;
            GameData.log("Admob.onAdFailedToLoad()");
            AdManager.loadAdmobInterstitial();
        }
    }

    @Override
    public void b() {
        if (AdManager.admobInterstitial != null) {
            AdManager.admobReady = false;
            GameData.log("Admob.onAdClosed()");
            AdManager.loadAdmobInterstitial();
        }
    }
}
