/*
 * Turns each GameListener event into a call on Assets, mostly one play call per event, and starts
 * or stops the helicopterLoop asset for helicopter events.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class LevelEventListener implements GameListener {

    final PlayScreen screen;

    LevelEventListener(PlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onBowDrawn() {
        Assets.playSoundIfEnabled(Assets.retainBowSound);
    }

    @Override
    public void onBirdHit(int birdKind) {
        // Kinds 8 and 9 get their own sounds. Every other kind, including unexpected values, falls
        // back to stabSound.
        if (birdKind == 8) {
            Assets.playSoundIfEnabled(Assets.stabSoundAlt);
        } else if (birdKind == 9) {
            Assets.playSoundIfEnabled(Assets.hitAppleSound);
            // A kind-9 hit also stops helicopterLoop, the same call onHelicopterStop makes, so
            // that asset can end without a separate stop event.
            Assets.stop(Assets.helicopterLoop);
        } else {
            Assets.playSoundIfEnabled(Assets.stabSound);
        }
    }

    @Override
    public void onArrowShot() {
        Assets.playSoundIfEnabled(Assets.arrowShootSound);
    }

    @Override
    public void onWaterSplash() {
        // Pages 0 to 2 use one splash sound and every later page uses the other.
        if (GameData.currentPage < 3)
            Assets.playSoundIfEnabled(Assets.waterSplashSound);
        else
            Assets.playSoundIfEnabled(Assets.waterSplashSoundAlt);
    }

    @Override
    public void onMoneyEarned() {
        Assets.playSoundIfEnabled(Assets.earnedMoneySound);
    }

    @Override
    public void onAchievement() {
        Assets.playSoundIfEnabled(Assets.achievedSoundAlt);
    }

    @Override
    public void onCrocodile() {
        Assets.playSoundIfEnabled(Assets.crocSound);
    }

    @Override
    public void onHelicopterStart() {
        // Uses playIfEnabled rather than playSoundIfEnabled. In this listener, helicopterLoop is
        // stopped only by onHelicopterStop or a kind-9 hit.
        Assets.playIfEnabled(Assets.helicopterLoop);
    }

    @Override
    public void onHelicopterStop() {
        Assets.stop(Assets.helicopterLoop);
    }
}
