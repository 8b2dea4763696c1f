package bird.hunting.blood.bow.arrow.shooter.archers;

class RevMobCloseListener extends com.revmob.b_2 {
    RevMobCloseListener() {
    }

    @Override
    public void e() {
        AdManager.loadChartboostInterstitial();
        AdManager.loadRevmobRewarded();
    }
}
