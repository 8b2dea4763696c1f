/*
 * A Runnable that acts only when com.chartboost.sdk.a_2.a returns true for Default. It then calls
 * c and clears chartboostVideoReady, which stays false until ChartboostAdListener sets it again.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class ShowChartboostRewarded implements Runnable {
    ShowChartboostRewarded() {
    }

    @Override
    public void run() {
        if (com.chartboost.sdk.a_2.a("Default")) {
            GameData.log("showCBRewardedVideo()");
            com.chartboost.sdk.a_2.c("Default");
            AdManager.chartboostVideoReady = false;
        }
    }
}
