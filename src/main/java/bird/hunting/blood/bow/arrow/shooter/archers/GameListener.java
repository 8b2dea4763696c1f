/*
 * Lists the nine events a GameWorld listener receives; only onBirdHit carries data, the hit bird's
 * kind, and none returns anything.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

/**
 * What GameWorld reports to its screen while a level or the menu's demo world runs.
 */
interface GameListener {
    void onBowDrawn();

    void onBirdHit(int birdKind);

    void onArrowShot();

    void onWaterSplash();

    void onMoneyEarned();

    void onAchievement();

    void onCrocodile();

    void onHelicopterStart();

    void onHelicopterStop();
}
