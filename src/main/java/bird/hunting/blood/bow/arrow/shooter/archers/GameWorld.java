/*
 * Runs one level of the shooting game. The constructor builds the level through LevelSetup, places
 * each bird just off screen and applies the items the player owns. Each update then moves the
 * bars, spawns birds, moves arrows and birds, and handles hits, platform landings and water
 * splashes. Touch input comes in through startAim, aimBow and releaseBow, which drive the
 * Slingshot and use up arrows. Goal checks go through Records and each goal reached raises a
 * banner. Counters are kept partly in fields for this run and partly in static GameData arrays
 * indexed by the current level.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import engine.core.SpriteRect;
import app.geometry.Collision;
import app.geometry.Vec2;
import java.util.ArrayList;
import java.util.List;

public class GameWorld {
    public static final Vec2 gravity = new Vec2(0.0f, -450.0f);
    /**
     * The number of arrows that can still be brought back to the bow after flying off screen.
     * applyItems sets it.
     */
    int arrowRecoveries;
    GameListener events;
    SpriteRect player;
    SpriteRect[] platforms;
    boolean[] platformSlots;
    Target bonusBird;
    Target rainbowBird;
    BobbingBar topBar;
    BobbingBar bottomBar;
    boolean hasSight;
    boolean hasFishingRod;
    int worldWidth = 720;
    int worldHeight = 480;
    /**
     * This runs before the constructor body, so LevelSetup.setup receives the per-level arrow
     * count.
     */
    int arrowsLeft = GameData.arrowsPerLevel();
    List birds = new ArrayList();
    List arrows = new ArrayList();
    Slingshot bow = new Slingshot();
    /**
     * A round-robin cursor into birds used by the spawner. It wraps to 0 when it reaches
     * birdCount.
     */
    int spawnIndex;
    float spawnTimer;
    int birdCount;
    int score;
    /**
     * Indexed by bird kind. Kind 9 is never counted here, because resolveHit returns early for it.
     */
    int[] hitsByKind;
    int[] killsByType;
    int[] scoreByType;
    int consecutiveHits;
    boolean firstFrame;
    int goalsReached;
    boolean goalBannerActive;
    int goalBannerIndex;
    float goalBannerTimer;
    boolean allArrowsSettled;
    boolean bonusHit;
    boolean specialHit;
    /**
     * Becomes 1 once every arrow has reached state 3.
     */
    int endState;

    public GameWorld() {
        // Setup must come first, because placeBird and birdCount need the birds it fills in.
        // applyItems comes last so that halving speed and doubling value act on the full bird
        // list.
        LevelSetup.setup(this, this.arrowsLeft);
        for (Target bird : (List<Target>) this.birds) {
            placeBird(bird);
        }
        this.spawnIndex = 0;
        this.spawnTimer = 0.0f;
        this.birdCount = this.birds.size();
        this.score = 0;
        this.hitsByKind = new int[9];
        this.killsByType = new int[9];
        this.scoreByType = new int[9];
        this.consecutiveHits = 0;
        this.firstFrame = true;
        this.goalsReached = 0;
        this.goalBannerActive = false;
        this.goalBannerIndex = 0;
        this.goalBannerTimer = 0.0f;
        this.allArrowsSettled = false;
        this.bonusHit = false;
        this.specialHit = false;
        this.endState = 0;
        applyItems();
    }

    private void showGoalReached(int goal) {
        this.events.onAchievement();
        this.goalsReached++;
        this.goalBannerActive = true;
        this.goalBannerIndex = goal;
        this.goalBannerTimer = 0.0f;
    }

    /**
     * Kind 9 only pins the arrow and slows it, with no counters or goals. Every other kind updates
     * the run and per-level hit counts and then checks each goal in turn. One hit can therefore
     * raise several banners, and the last goal reached sets goalBannerIndex.
     */
    private void resolveHit(Arrow arrow, Target bird) {
        this.events.onBirdHit(bird.kind);
        if (bird.kind == 9) {
            bird.attach(arrow);
            arrow.slowDown();
            return;
        }
        this.hitsByKind[bird.kind]++;
        if (bird.kind == 8) {
            this.specialHit = true;
            GameData.specialHitsByLevel[GameData.currentLevel]++;
            if (Records.tryReachSpecialGoal()) {
                showGoalReached(6);
            }
        }
        // Because of the else-if, a kind that is both the goal kind and the second goal kind only
        // moves the first goal forward.
        if (bird.kind == LevelSetup.goalKind[GameData.currentLevel]) {
            if (Records.tryReachKindGoal(this.hitsByKind[LevelSetup.goalKind[GameData.currentLevel]])) {
                showGoalReached(4);
            }
        } else if (bird.kind == LevelSetup.secondGoalKind[GameData.currentLevel] && Records.tryReachSecondKindGoal(this.hitsByKind[LevelSetup.secondGoalKind[GameData.currentLevel]])) {
            showGoalReached(5);
        }
        GameData.hitsByLevel[GameData.currentLevel]++;
        if (Records.tryReachHitGoal()) {
            showGoalReached(2);
        }
        this.consecutiveHits++;
        if (Records.tryReachHitsInRowGoal(this.consecutiveHits)) {
            showGoalReached(3);
        }
        // For every kind except 9, the arrow is attached and slowed only after all the goal checks
        // have run.
        bird.attach(arrow);
        arrow.slowDown();
    }

    /**
     * The starting height comes from pose. For example, pose 1 in a 480-high world gives 240 + 120
     * = 360, and pose 2 gives 240 plus the bird's height. Any other pose keeps the old y. In every
     * case wobble is then subtracted.
     */
    private void placeBird(Target bird) {
        // Start just outside the edge the bird flies in from
        if (bird.dirX == -1) {
            bird.position.x = this.worldWidth + bird.bounds.width;
        } else {
            bird.position.x = 0.0f - bird.bounds.width;
        }
        switch (bird.pose) {
            case 0:
                bird.position.y = (this.worldHeight - (bird.bounds.height / 2.0f)) - 15.0f;
                break;
            case 1:
                bird.position.y = (this.worldHeight / 2) + (this.worldHeight / 4);
                break;
            case 2:
                bird.position.y = (this.worldHeight / 2) + bird.bounds.height;
                break;
        }
        bird.position.y -= bird.wobble;
    }

    /**
     * The bird is moved to y 77 and its rectangle is synced before scoring. This is checked once
     * per platform for each falling bird.
     */
    private void checkPlatformHit(Target bird, SpriteRect platform) {
        if (Collision.overlaps(bird.bounds, platform.bounds)) {
            this.events.onMoneyEarned();
            bird.position.y = 77.0f;
            bird.syncRect();
            scoreBird(bird);
        }
    }

    /**
     * Uses a 75-unit margin on every side. In the 720 by 480 world, an arrow counts as gone once
     * its top passes 555, its right edge passes 795, or its bottom or left edge drops below -75.
     */
    private boolean isOutOfBounds(Arrow arrow) {
        return arrow.top > this.worldHeight + 75 || arrow.bottom < -75.0f || arrow.right > this.worldWidth + 75 || arrow.left < -75.0f;
    }

    /**
     * Only flying birds (state 1) can be hit. The return means one arrow hits at most the first
     * overlapping bird in list order in each frame.
     */
    private void checkArrowHits(Arrow arrow) {
        for (Target bird : (List<Target>) this.birds) {
            if (bird.state == 1 && Collision.overlaps(arrow.bounds, bird.bounds)) {
                if (bird.kind == 9) {
                    this.events.onHelicopterStop();
                }
                resolveHit(arrow, bird);
                return;
            }
        }
    }

    private void recycleBird(Target bird) {
        if (bird.state != 1) {
            return;
        }
        // A bird that flies 75 units past the edge it is heading for is turned with turnAround and
        // placed again by placeBird, which reads dirX to choose its starting edge.
        if ((bird.dirX == 1 && bird.right > this.worldWidth + 75) || (bird.dirX == -1 && bird.left < -75.0f)) {
            bird.turnAround();
            if (bird.kind == 9) {
                this.events.onHelicopterStop();
            }
            placeBird(bird);
        }
    }

    /**
     * Kind 9 is released and only sets bonusHit, so it earns nothing. Every other kind adds its
     * value to both GameData.coins and this run's score, and adds to the per-type tallies, before
     * the score goal is checked.
     */
    private void scoreBird(Target bird) {
        if (bird.kind == 9) {
            bird.release();
            this.bonusHit = true;
            return;
        }
        bird.release();
        GameData.coins += bird.value;
        this.score += bird.value;
        this.killsByType[bird.kind]++;
        this.scoreByType[bird.kind] += bird.value;
        if (Records.tryReachScoreGoal(this.score)) {
            showGoalReached(0);
        }
    }

    /**
     * Each effect turns on when either the item for this level or the lasting item is owned. The
     * two arrays use different indexes for the same effect; for example, sight is levelItems[1]
     * but lastingItems[2].
     */
    private void applyItems() {
        this.hasSight = GameData.levelItems[1] || GameData.lastingItems[2];
        this.hasFishingRod = GameData.levelItems[5] || GameData.lastingItems[6];
        this.arrowRecoveries = (GameData.levelItems[2] || GameData.lastingItems[3]) ? GameData.maxArrowRecoveries : 0;
        if (GameData.levelItems[3] || GameData.lastingItems[4]) {
            doubleBirdValues();
        }
        if (GameData.levelItems[4] || GameData.lastingItems[5]) {
            slowBirds();
        }
    }

    /**
     * Returns the first arrow still in state 0, or null when every arrow has left that state.
     */
    private Arrow findFreeArrow() {
        for (Arrow arrow : (List<Arrow>) this.arrows) {
            if (arrow.state == 0) {
                return arrow;
            }
        }
        return null;
    }

    /**
     * Halves each bird's speed and sets its scale to 0.5. Calling this again halves the speed
     * again, but the scale stays at 0.5.
     */
    public void slowBirds() {
        for (Target bird : (List<Target>) this.birds) {
            bird.speed /= 2.0f;
            bird.scale = 0.5f;
        }
    }

    public void update(float dt) {
        // Clamping means a half-second stall is simulated as only 0.03 seconds, so nothing jumps
        // far in one step.
        if (dt > 0.03f) {
            dt = 0.03f;
        }
        // The level start is counted once, on the first update rather than in the constructor.
        if (this.firstFrame) {
            this.firstFrame = false;
            GameData.startsByLevel[GameData.currentLevel]++;
            if (Records.tryReachPlayGoal()) {
                showGoalReached(1);
            }
        }
        this.topBar.update(dt);
        this.bottomBar.update(dt);
        this.spawnTimer += dt;
        if (this.spawnTimer > 1.0f) {
            this.spawnTimer = 0.0f;
            // Launch at most one idle bird per second, cycling through the list
            int checked = 0;
            // checked counts birds skipped because they are already busy. After birdCount misses
            // the loop stops without a launch, and by then spawnIndex has wrapped back to where it
            // started.
            while (true) {
                if (checked < this.birdCount) {
                    Target bird = (Target) this.birds.get(this.spawnIndex);
                    this.spawnIndex++;
                    if (this.spawnIndex >= this.birdCount) {
                        this.spawnIndex = 0;
                    }
                    if (bird.state == 0) {
                        if (bird.kind == 9) {
                            this.events.onHelicopterStart();
                        }
                        bird.launch();
                        break;
                    } else {
                        checked++;
                    }
                } else {
                    break;
                }
            }
        }
        this.bow.update(dt);
        // Assumed true until any arrow is found that is not in state 3.
        this.allArrowsSettled = true;
        for (Arrow arrow : (List<Arrow>) this.arrows) {
            arrow.update(dt);
            if (arrow.state == 1) {
                if (isOutOfBounds(arrow)) {
                    // A recovery puts the arrow back at the player's x and y 119 in state 0 and
                    // refunds it, without breaking the hit streak. With no recoveries left, the
                    // arrow lands and the streak resets to 0.
                    if (this.arrowRecoveries > 0) {
                        this.arrowRecoveries--;
                        this.arrowsLeft++;
                        arrow.setPosition(this.player.position.x, 119.0f);
                        this.events.onCrocodile();
                    } else {
                        this.consecutiveHits = 0;
                        arrow.land();
                    }
                } else {
                    checkArrowHits(arrow);
                }
            } else if (arrow.state == 2 && arrow.bottom < -150.0f) {
                arrow.land();
            }
            if (arrow.state != 3) {
                this.allArrowsSettled = false;
            }
        }
        // If there are no arrows at all, the loop is skipped and the level is marked ended at
        // once.
        if (this.allArrowsSettled) {
            this.endState = 1;
        }
        for (Target bird : (List<Target>) this.birds) {
            bird.update(dt);
            if (bird.state == 1) {
                recycleBird(bird);
            } else if (bird.state == 2) {
                // Platforms are only checked once a falling bird is at or below y 93. The state is
                // read again below because scoring on a platform may have changed it.
                if (bird.position.y <= 93.0f) {
                    for (SpriteRect platform : this.platforms) {
                        checkPlatformHit(bird, platform);
                    }
                }
                if (bird.state == 2 && bird.position.y < 0.0f) {
                    this.events.onWaterSplash();
                    // With the fishing rod, a bird that reaches the water still pays out before
                    // finish is called.
                    if (this.hasFishingRod) {
                        scoreBird(bird);
                    }
                    bird.finish();
                }
            }
        }
    }

    public void startAim(Vec2 touch) {
        // Dragging can only start when the bow is in state 0 or 3 and at least one arrow is left.
        if ((this.bow.state == 0 || this.bow.state == 3) && this.arrowsLeft > 0) {
            this.bow.beginDrag(touch);
        }
    }

    public void doubleBirdValues() {
        for (Target bird : (List<Target>) this.birds) {
            bird.value *= 2;
        }
    }

    public void aimBow(Vec2 touch) {
        if (this.bow.state != 0 && this.arrowsLeft > 0) {
            // The pull length is stored in GameData, where other code can read it.
            GameData.pullDistance = touch.distance(this.bow.anchor);
            // Pulls shorter than 18 units are ignored until the bow is in state 2, so a short tap
            // does not draw it. After that, every move is passed to drag.
            if (GameData.pullDistance < 18.0f && this.bow.state != 2) {
                return;
            }
            if (this.bow.state != 2) {
                this.events.onBowDrawn();
            }
            this.bow.drag(touch);
        }
    }

    public void releaseBow(Vec2 touch) {
        // Only a bow in state 2 shoots. Any other release, including one with no arrows left,
        // resets the bow instead.
        if (this.bow.state == 2 && this.arrowsLeft > 0) {
            this.arrowsLeft--;
            this.bow.release(touch, findFreeArrow());
            this.events.onArrowShot();
            return;
        }
        this.bow.reset();
    }
}
