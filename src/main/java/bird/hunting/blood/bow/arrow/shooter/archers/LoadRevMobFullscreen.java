/*
 * A Runnable that stores the result of revmobAd.a in AdManager.revmobFullscreen, passing a
 * RevMobFullscreenListener tied to this loader.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class LoadRevMobFullscreen implements Runnable {
    LoadRevMobFullscreen() {
    }

    @Override
    public void run() {
        AdManager.revmobFullscreen = AdManager.revmobAd.a(AdManager.activity, new RevMobFullscreenListener(this));
    }
}
