/*
 * A Runnable that passes the Default location to com.chartboost.sdk.a_2.e, then logs an
 * interstitial load.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class LoadChartboostInterstitial implements Runnable {
    LoadChartboostInterstitial() {
    }

    @Override
    public void run() {
        com.chartboost.sdk.a_2.e("Default");
        GameData.log("loadCBInterstitial()");
    }
}
