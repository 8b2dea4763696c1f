package bird.hunting.blood.bow.arrow.shooter.archers;

class RevMobRewardedListener extends com.revmob.b_2 {
    final LoadRevMobRewarded loader;

    RevMobRewardedListener(LoadRevMobRewarded loader) {
        this.loader = loader;
    }

    @Override
    public void a(String error) {
        AdManager.revmobVideoReady = false;
        GameState.log("RevMob: Rewarded Video failed to load");
        AdManager.showRevmobVideo();
    }

    @Override
    public void b() {
        AdManager.revmobVideoReady = true;
        GameState.log("RevMob: Rewarded Video ready to be displayed");
    }

    @Override
    public void c() {
        GameState.log("RevMob: Rewarded Video completed. You earned a coin!");
        GameState.grantReward();
        AdManager.showRevmobVideo();
    }

    @Override
    public void d() {
        GameState.log("RevMob: Video dismissed.");
        AdManager.showRevmobVideo();
    }
}
