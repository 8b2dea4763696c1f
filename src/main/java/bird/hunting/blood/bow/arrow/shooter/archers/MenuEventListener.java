/*
 * Turns the menu world's events into sounds, each through an Assets call that checks whether sound
 * is enabled, except the stop of the helicopter loop. Most events map to one fixed sound. Bird
 * hits choose by kind, and water splashes by GameData's current page. The helicopter loop is the
 * only sound that also stops, so it has a paired start and stop callback. The stored screen is not
 * read by any of these methods.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

class MenuEventListener implements GameListener {
    final MenuScreen screen;

    MenuEventListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onBowDrawn() {
        Assets.playSoundIfEnabled(Assets.retainBowSound);
    }

    @Override
    public void onBirdHit(int birdKind) {
        // Only birdKind 8 and 9 have their own sounds; every other value plays stabSound.
        if (birdKind == 8) {
            Assets.playSoundIfEnabled(Assets.stabSoundAlt);
        } else if (birdKind == 9) {
            Assets.playSoundIfEnabled(Assets.hitAppleSound);
        } else {
            Assets.playSoundIfEnabled(Assets.stabSound);
        }

    }

    @Override
    public void onArrowShot() {
        // Also the sound MenuScreen plays itself when a tap starts the fade to level select.
        Assets.playSoundIfEnabled(Assets.arrowShootSound);
    }

    @Override
    public void onWaterSplash() {
        // Pages 0 to 2 share one splash sound, and page 3 and above use the alternate.
        if (GameData.currentPage < 3) {
            Assets.playSoundIfEnabled(Assets.waterSplashSound);
        } else {
            Assets.playSoundIfEnabled(Assets.waterSplashSoundAlt);
        }

    }

    @Override
    public void onMoneyEarned() {
            Assets.playSoundIfEnabled(Assets.earnedMoneySound);
    }

    @Override
    public void onAchievement() {
            // Uses the alternate achieved sound; MenuScreen plays the plain achievedSound when it
            // opens the daily bonus overlay.
            Assets.playSoundIfEnabled(Assets.achievedSoundAlt);
    }

    @Override
    public void onCrocodile() {
        Assets.playSoundIfEnabled(Assets.crocSound);
    }

    @Override
    public void onHelicopterStart() {
        // MenuScreen's startMusic and stopMusic also start and stop this loop.
        Assets.playIfEnabled(Assets.helicopterLoop);
    }

    @Override
    public void onHelicopterStop() {
        // Stops the loop with no enabled check, so it also ends a loop that started before sound
        // was turned off.
        Assets.stop(Assets.helicopterLoop);
    }
}
