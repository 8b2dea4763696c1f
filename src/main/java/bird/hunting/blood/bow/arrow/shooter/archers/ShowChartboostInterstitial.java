/*
 * A Runnable that acts only when com.chartboost.sdk.a_2.d returns true for Default. It then calls
 * f and clears chartboostReady; otherwise it does nothing and logs nothing.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class ShowChartboostInterstitial implements Runnable {
    ShowChartboostInterstitial() {
    }

    @Override
    public void run() {
        if (com.chartboost.sdk.a_2.d("Default")) {
            com.chartboost.sdk.a_2.f("Default");
            AdManager.chartboostReady = false;
            GameData.log("showCBInterstitial()");
        }
    }
}
