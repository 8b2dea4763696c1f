/*
 * Tracks AdManager.revmobVideoReady for the RevMob rewarded video and keeps another one on the
 * way: a failure, a completion and a dismissal each ask AdManager.loadRevmobRewarded for a new
 * load. Completion also grants the reward through GameData.grantReward. Only the ready callback
 * sets the flag to true.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class RevMobRewardedListener extends com.revmob.b_2 {
    final LoadRevMobRewarded loader;

    RevMobRewardedListener(LoadRevMobRewarded loader) {
        this.loader = loader;
    }

    @Override
    public void a(String error) {
        AdManager.revmobVideoReady = false;
        GameData.log("RevMob: Rewarded Video failed to load");
        AdManager.loadRevmobRewarded();
    }

    @Override
    public void b() {
        AdManager.revmobVideoReady = true;
        GameData.log("RevMob: Rewarded Video ready to be displayed");
    }

    @Override
    public void c() {
        GameData.log("RevMob: Rewarded Video completed. You earned a coin!");
        GameData.grantReward();
        AdManager.loadRevmobRewarded();
    }

    @Override
    public void d() {
        GameData.log("RevMob: Video dismissed.");
        AdManager.loadRevmobRewarded();
    }
}
