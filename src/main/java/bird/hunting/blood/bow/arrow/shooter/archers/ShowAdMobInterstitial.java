/*
 * A Runnable that calls a() on AdManager.admobInterstitial and then logs. It does not read
 * admobReady itself.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class ShowAdMobInterstitial implements Runnable {
    ShowAdMobInterstitial() {
    }

    @Override
    public void run() {
        AdManager.admobInterstitial.a();
        GameData.log("showAdMobInterstitial()");
    }
}
