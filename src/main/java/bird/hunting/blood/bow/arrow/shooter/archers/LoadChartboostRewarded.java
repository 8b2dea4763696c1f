/*
 * A Runnable that passes the Default location to com.chartboost.sdk.a_2.b, then logs a
 * rewarded-video load.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class LoadChartboostRewarded implements Runnable {
    LoadChartboostRewarded() {
    }

    @Override
    public void run() {
        com.chartboost.sdk.a_2.b("Default");
        GameData.log("loadCBRewardedVideo()");
    }
}
