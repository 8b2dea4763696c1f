/*
 * A Runnable that calls c() on AdManager.revmobVideo only when revmobVideoReady is set, and leaves
 * that flag unchanged.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class ShowRevMobRewarded implements Runnable {
    ShowRevMobRewarded() {
    }

    @Override
    public void run() {
        if (AdManager.revmobVideoReady) {
            AdManager.revmobVideo.c();
        }
    }
}
