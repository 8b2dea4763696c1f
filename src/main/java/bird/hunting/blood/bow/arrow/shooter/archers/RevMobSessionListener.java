/*
 * When e is called, loads a Chartboost interstitial and a RevMob rewarded video.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class RevMobSessionListener extends com.revmob.b_2 {
    RevMobSessionListener() {
    }

    @Override
    public void e() {
        AdManager.loadChartboostInterstitial();
        AdManager.loadRevmobRewarded();
    }
}
