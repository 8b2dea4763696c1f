package bird.hunting.blood.bow.arrow.shooter.archers;

class AdMobListener extends com.google.android.gms.ads.a_2 {
    AdMobListener() {
    }

    @Override
    public void a() {
        if (AdManager.admobInterstitial != null) {
            AdManager.admobReady = true;
            GameState.log("Admob.onAdLoaded()");
        }
    }

    @Override
    public void a(int errorCode) {
        if (AdManager.admobInterstitial != null) {
            AdManager.admobReady = false;
            GameState.log("Admob.onAdFailedToLoad()");
            AdManager.initAdmobBanner();
        }
    }

    @Override
    public void b() {
        if (AdManager.admobInterstitial != null) {
            AdManager.admobReady = false;
            GameState.log("Admob.onAdClosed()");
            AdManager.initAdmobBanner();
        }
    }
}
