/*
 * A Runnable that stores the result of revmobAd.b in AdManager.revmobVideo, passing a
 * RevMobRewardedListener tied to this loader.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class LoadRevMobRewarded implements Runnable {
    LoadRevMobRewarded() {
    }

    @Override
    public void run() {
        AdManager.revmobVideo = AdManager.revmobAd.b(AdManager.activity, new RevMobRewardedListener(this));
    }
}
