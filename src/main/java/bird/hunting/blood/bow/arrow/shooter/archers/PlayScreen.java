/*
 * Runs one level as a state machine with four states: aiming, paused, level complete and ad offer.
 * Each update converts touch events to 720 by 480 world coordinates and dispatches them on the
 * current state. It then advances the GameWorld, the blink timer and the completion check, but
 * only while aiming. present draws the scene and then an overlay chosen by state and phase, all in
 * one sprite batch, so it shows whatever update last set. The level-complete state steps through
 * the stats, goals, bonus and rate phases on taps. Progress, currency and saving are shared with
 * GameData, and rewarded video with AdManager.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import app.framework.Game;
import app.framework.TouchEvent;
import app.framework.gl.Camera2D;
import app.framework.gl.SpriteBatcher;
import app.framework.impl.GLScreen;
import app.geometry.Collision;
import app.geometry.Rect;
import app.geometry.Vec2;

public class PlayScreen extends GLScreen {
    // Game screen states
    static final int STATE_AIMING = 0;
    static final int STATE_PAUSED = 1;
    static final int STATE_LEVEL_COMPLETE = 2;
    static final int STATE_SHOW_AD = 3;

    // Phases of the level-complete panel
    static final int PHASE_STATS = 0;
    static final int PHASE_GOALS = 1;
    static final int PHASE_BONUS = 2;
    static final int PHASE_RATE = 3;

    /**
     * The world being played. The constructor installs listener as its event sink, and this screen
     * also reads and clears flags on it, such as bonusHit and goalsReached.
     */
    GameWorld level;
    GameListener listener;
    /**
     * The world is 720 by 480 units; every button Rect below and every draw position use these
     * units.
     */
    Camera2D viewport;
    SpriteBatcher painter;

    /**
     * Scratch vector that each touch overwrites and converts to world coordinates in place.
     */
    Vec2 touchPoint;

    /**
     * Covers the bottom-left 72 by 72 corner, around the close icon drawn at 32, 32.
     */
    Rect backButton;
    /**
     * Pause rows are 600 by 68 and start at x 60. Their centres, 345, 270, 195 and 120, match the
     * y values of the resume, goals, sound and quit labels.
     */
    Rect resumeButton;
    /**
     * In the pause menu this row opens the goal list.
     */
    Rect retryButton;
    Rect soundButton;
    Rect quitButton;
    /**
     * Rate buttons are 184 wide at x 60, 268 and 476. They are centred at 152, 360 and 568 with a
     * y centre of 106, matching drawRatePrompt.
     */
    Rect rateYesButton;
    Rect rateLaterButton;
    Rect rateNoButton;
    /**
     * The accept and dismiss buttons centre at 260 and 460, and the close button at 360, all at y
     * 130, matching the ad dialog drawing.
     */
    Rect adAcceptButton;
    Rect adDismissButton;
    Rect adCloseButton;

    /**
     * While set, the paused overlay shows the goal list, and the next release anywhere closes it.
     */
    boolean showGoals;
    /**
     * In the ad dialog, a release counts only after a press has been seen in that state.
     */
    boolean touchDown;

    /**
     * Scratch strings that drawGoalRow rebuilds for each row it draws.
     */
    String valueText = new String();
    String extraText = new String();

    /**
     * Counts time once the level has ended and every arrow is in state 3; past 2, the level
     * completes.
     */
    float completionTimer;
    float playingTime; // Time spent in the aiming state, reported on completion

    /**
     * Meaningful only in STATE_LEVEL_COMPLETE, where it holds one of the PHASE_ constants.
     */
    int phase;
    int state;

    /**
     * Decided once in the constructor. It chooses whether the goals and bonus phases end in the
     * rate phase or go straight to level selection.
     */
    boolean showRatePrompt;
    /**
     * The zoom lasts 0.1 in delta units. drawBonusCountdown scales the panel by animTimer * 10, so
     * the scale grows from 0 to 1 and stays at 1 afterwards.
     */
    boolean zoomActive;
    float animTimer;

    /**
     * blinkTimer wraps to 0 once it reaches blinkPeriod, in the same units as delta.
     */
    int blinkPeriod;
    float blinkTimer;

    /**
     * adPending marks a rewarded video as shown, which switches the dialog to its thanks and close
     * view. adShown marks an accepted offer that the next update acts on.
     */
    boolean adPending;
    boolean adShown;

    public PlayScreen(Game game, GameWorld level) {
        super(game);
        this.level = level;
        listener = new LevelEventListener(this); // Event listener that plays sound effects
        // Hooking the listener into the world lets level events reach this screen.
        this.level.events = listener;

        viewport = new Camera2D(glGraphics, 720.0f, 480.0f);
        // Uses the game's shared sprite batch rather than creating a new one.
        painter = glGame.spriteBatch;

        touchPoint = new Vec2();
        backButton = new Rect(0, 0, 72, 72);
        resumeButton = new Rect(60, 311, 600, 68);
        retryButton = new Rect(60, 236, 600, 68);
        soundButton = new Rect(60, 161, 600, 68);
        quitButton = new Rect(60, 86, 600, 68);
        rateYesButton = new Rect(60, 70, 184, 72);
        rateLaterButton = new Rect(268, 70, 184, 72);
        rateNoButton = new Rect(476, 70, 184, 72);
        adAcceptButton = new Rect(180, 94, 160, 72);
        adDismissButton = new Rect(380, 94, 160, 72);
        adCloseButton = new Rect(280, 94, 160, 72);

        showGoals = false;

        completionTimer = 0;
        playingTime = 0;
        phase = PHASE_STATS;
        state = STATE_AIMING;

        startLevelMusic();
        glGame.trackScreen("GameScreen_Level" + (GameData.currentLevel + 1)); // Track level entry

        // Count level starts toward the rate prompt
        GameData.ratePopupCounter++;
        GameData.log("controlRatePopUp = " + GameData.ratePopupCounter);

        // If rating is disabled, or two or fewer levels have been played, when the counter reaches
        // 5, the next start moves it past 5 and this check never matches again.
        if (GameData.rateEnabled && GameData.levelsPlayed() > 2 && GameData.ratePopupCounter == 5) {
            showRatePrompt = true;
            GameData.ratePopupCounter++; // Increment past 5 to prevent showing again
        } else {
            showRatePrompt = false;
        }

        zoomActive = false;
        animTimer = 0;
        // Random blink period in [15, 25)
        blinkPeriod = GameData.random.nextInt(10) + 15;
        blinkTimer = 0;
        adPending = false;
        adShown = false;

        // When no rewarded video is loaded, bonusBird is finished before play begins. The analytics
        // label records which case applied.
        if (!AdManager.hasRewardedVideo()) {
            this.level.bonusBird.finish();
            glGame.trackEvent("LEVEL_START", "rewardedVideo", "notLoaded", 1L);
        } else {
            glGame.trackEvent("LEVEL_START", "rewardedVideo", "loaded", 1L);
        }
    }

    // Draws one goal row of the current level followed by its status icon
    private void drawGoalRow(int statIndex, float x, float y, int animFlags) {
        // statIndex selects both the goal in Records.currentGoals and the layout below. Values 0..6 are
        // drawn; any other index draws only the status icon.
        valueText = String.valueOf(Records.currentGoals[GameData.currentLevel][statIndex].target);
        // spacing is one space in scaled font units, used as the gap before each badge.
        float scale = TextRenderer.font.scale;
        float spacing = TextRenderer.textWidth(" ") * scale;
        switch (statIndex) {
            case 0:
                TextRenderer.drawGoalText(x, y, valueText, animFlags);
                break;
            case 1:
                extraText = String.valueOf(GameData.startsByLevel[GameData.currentLevel]);
                TextRenderer.drawGoalTextWithCount(x, y, valueText, extraText, animFlags);
                break;
            case 2:
                extraText = String.valueOf(GameData.hitsByLevel[GameData.currentLevel]);
                TextRenderer.drawGoalTextWithTotal(x, y, valueText, extraText, animFlags);
                break;
            case 3:
                TextRenderer.drawGoalTextPlain(x, y, valueText, animFlags);
                break;
            case 4: {
                // The draw call returns an x position; adding spacing gives the badge's left edge,
                // so the 72-wide badge is centred 36 units further on, both values scaled.
                float step = TextRenderer.drawKindGoalText(x, y, valueText, animFlags) + spacing;
                painter.drawSprite(step + 36.0f * scale, y, 72.0f * scale, 24.0f * scale,
                        Assets.kindBadges[LevelSetup.goalKind[GameData.currentLevel]]);
                break;
            }
            case 5: {
                float step = TextRenderer.drawSecondKindGoalText(x, y, valueText, animFlags) + spacing;
                painter.drawSprite(step + 36.0f * scale, y, 72.0f * scale, 24.0f * scale,
                        Assets.kindBadges[LevelSetup.secondGoalKind[GameData.currentLevel]]);
                break;
            }
            case 6: {
                extraText = String.valueOf(GameData.specialHitsByLevel[GameData.currentLevel]);
                float step = TextRenderer.drawSpecialGoalText(x, y, valueText, animFlags) + spacing;
                // Same layout, but with the fixed badge at index 8. The count text then starts
                // after the badge width plus one more space.
                painter.drawSprite(36.0f * scale + step, y, 72.0f * scale, 24.0f * scale,
                        Assets.kindBadges[8]);
                TextRenderer.drawSpecialGoalCount(72.0f * scale + spacing + step, y, extraText, valueText, animFlags);
                break;
            }
        }
        // The status icon sits at a fixed x of 162 whatever the text length, and shows the goal's
        // achieved flag.
        painter.drawSprite(162.0f, y, 48.0f, 48.0f,
                Records.currentGoals[GameData.currentLevel][statIndex].achieved ? Assets.goalReachedIcon : Assets.goalOpenIcon);
    }

    // Advances the zoom animation timer; returns true while animation is in progress
    private boolean updateAnimation(float delta) {
        // update returns early while this is true, so input and the world are frozen during the
        // zoom. At a delta of 0.016, six updates return true, and the seventh clamps the timer to
        // 0.1 and returns false.
        if (!zoomActive) return false;
        animTimer += delta;
        if (animTimer >= 0.1f) {
            animTimer = 0.1f;
            zoomActive = false;
            return false;
        }
        return true;
    }

    // Shows the rewarded video if possible, otherwise returns to aiming
    private void checkRewardedAd() {
        // Runs one update after the accept tap. If a video was shown, the dialog stays open in its
        // thanks view; otherwise play resumes at once.
        if (AdManager.showRewardedVideo()) {
            adPending = true;
        } else {
            state = STATE_AIMING;
        }
    }

    // Increments the idle blink timer and resets when the period elapses
    private void updateBlink(float delta) {
        blinkTimer += delta;
        if (blinkTimer >= blinkPeriod) blinkTimer = 0;
    }

    /**
     * The helicopter loop resumes only when bonusBird exists and is in state 1.
     */
    private void startLevelMusic() {
        // The helicopter loop is added on top of the ambience only in the case described above.
        Assets.playIfEnabled(Assets.forestAmbience);
        if (level.bonusBird != null && level.bonusBird.state == 1) {
            Assets.playIfEnabled(Assets.helicopterLoop);
        }
    }

    private void updateLevelCompletion(float delta) {
        // Completion is checked only after the world reports endState 1.
        if (level.endState != 1) return;
        // Any arrow not in state 3 returns early. This pauses the timer without resetting it, so
        // the 2-second wait resumes once the last arrow settles.
        for (Arrow a : (List<Arrow>) level.arrows) {
            if (a.state != 3) return;
        }

        completionTimer += delta;
        // Example: at a delta of 0.016 the timer passes 2 after about 126 updates. The state
        // change stops further calls, since this runs only while aiming.
        if (completionTimer > 2) {
            state = STATE_LEVEL_COMPLETE;
            stopLevelMusic();

            // All events for this completion are queued before the single flushEvents call.
            glGame.trackEvent("LEVEL" + (GameData.currentLevel + 1), "completed", "score", level.score);
            // The bonus is reported only when goals were reached, matching the bonus phase being skipped
            // at zero goals.
            if (level.goalsReached != 0) {
                glGame.trackEvent("LEVEL" + (GameData.currentLevel + 1), "completed", "bonus", GameData.gems);
            }
            glGame.trackEvent("LEVEL" + (GameData.currentLevel + 1), "completed", "playingTime", (int) (playingTime));
            if (level.specialHit) {
                glGame.trackEvent("HIT_WHITE_DRAGON", "hit", "whiteDragon", 1);
            }
            glGame.flushEvents();

            GameData.log("playingTime = " + playingTime);
            // save runs after finishLevel, so whatever finishLevel records gets written.
            GameData.finishLevel();
            GameData.save(game.getFileIO());
        }
    }

    private void stopLevelMusic() {
        Assets.stop(Assets.forestAmbience);
        Assets.stop(Assets.helicopterLoop);
    }

    private void drawScene(float delta) {
        // Draw order is layering order within the batch. Bottom tiles cover birds, and the overlay
        // that present draws later covers everything.
        drawBackground();
        drawShooter();
        drawBirds();
        drawBottomTiles();

        // The close icon lies inside backButton's 0 to 72 square.
        if (state == STATE_AIMING) {
            // Draw back button
            painter.drawSprite(32, 32, 48, 48, Assets.closeIcon);
            drawBonusBanner(delta);
        }

        // The HUD stays visible under the pause menu but is hidden on the level-complete and ad
        // screens.
        if (state == STATE_AIMING || state == STATE_PAUSED) {
            drawHud();
        }
    }

    private void drawBackground() {
        // A full-view background centred in the 720 by 480 world.
        painter.drawSprite(360, 240, 720.0f, 480.0f, Assets.levelBackgrounds[GameData.currentLevel]);

        drawTopTiles();

        // Draw tiles for flagged columns, using end pieces at the edges of each run
        for (int col = 0; col < 10; col++) {
            if (level.platformSlots[col])
            {
                // Isolated inner columns are not drawn
                if (col < 9 && col > 0 && !level.platformSlots[col + 1] && !level.platformSlots[col - 1])
                    continue;

                // Ten 72-wide columns fill 720 units, each centred at col * 72 + 36. Piece 1 marks
                // a run's left end, 2 its right end and 0 the middle; with slots 3, 4 and 5 set,
                // column 3 gets 1, column 4 gets 0 and column 5 gets 2. Columns 0 and 9 skip the
                // neighbour check past the edge, so an isolated edge column is still drawn as a
                // run end.
                if (col > 0 && !level.platformSlots[col - 1]) {
                    painter.drawSprite(col * 72 + 36, 36, 72, 72, Assets.platformTiles[GameData.currentLevel][1]);
                } else if (col < 9 && !level.platformSlots[col + 1]) {
                    painter.drawSprite(col * 72 + 36, 36, 72, 72, Assets.platformTiles[GameData.currentLevel][2]);
                } else {
                    painter.drawSprite(col * 72 + 36, 36, 72, 72, Assets.platformTiles[GameData.currentLevel][0]);
                }
            }
        }
    }

    private void drawBonusBanner(float delta) {
        // The banner lasts 2 s after goalBannerActive is set, then clears the flag. Its timer
        // advances with the render delta, not in update().
        if (!level.goalBannerActive) return;

        level.goalBannerTimer += delta;

        // Drawn 24 below worldHeight, so the 48-high bar reaches the top edge.
        painter.drawSprite(360, level.worldHeight - 24, 456, 48, Assets.goalBannerBar);

        // The banner row passes the level's rankBase as its animation flags, where the goal list
        // passes 0.
        drawGoalRow(level.goalBannerIndex, 194, level.worldHeight - 24, LevelSetup.rankBase[GameData.currentLevel]);

        if (level.goalBannerTimer > 2) {
            level.goalBannerTimer = 0;
            level.goalBannerActive = false;
        }
    }

    private void drawShooter() {
        float aimAngle = 0;

        painter.drawSprite(level.player.position.x, 102, level.bow.facing * 24, 72, Assets.sideBar);

        switch (level.bow.state) {
            case 0:
            case 1:
                aimAngle = level.bow.angle;
                painter.drawSprite(level.player.position.x, 104, level.bow.facing * 120, 72, Assets.bowFrames[GameData.selectedBow][3]);
                // The nocked arrow is shown only while arrows remain.
                if (level.arrowsLeft > 0) {
                    painter.drawSprite(level.player.position.x, 104, level.bow.facing * 120, 72, Assets.nockedArrow);
                }
                break;

            case 2:
                // While drawing or releasing, the small icon's angle depends on facing. When
                // facing is not 1 it is bow.angle - 180, so 200 becomes 20.
                aimAngle = level.bow.facing == 1 ? level.bow.angle : level.bow.angle - 180;
                painter.drawRotatedSprite(level.player.position.x, 119, 120, level.bow.facing * 72, level.bow.angle, Assets.bowAnimations[GameData.selectedBow].getKeyFrame(level.bow.stateTime, 1));
                if (level.hasSight) {
                    // The 3072-long sight line shares the bow's centre and angle, so it extends
                    // along the aim.
                    painter.drawRotatedSprite(level.player.position.x, 119, 3072, 24, level.bow.angle, Assets.sightLine);
                }
                break;

            case 3:
                aimAngle = level.bow.facing == 1 ? level.bow.angle : level.bow.angle - 180;
                painter.drawRotatedSprite(level.player.position.x, 119, 120, level.bow.facing * 72, level.bow.angle, Assets.bowFrames[GameData.selectedBow][4]);
                break;
        }

        // Draw arrows in states 1 and 2
        for (Arrow arr : (List<Arrow>) level.arrows) {
            if (arr.state == 1 || arr.state == 2) {
                painter.drawRotatedSprite(arr.position.x, arr.position.y, 48, 24, arr.angle, Assets.flyingArrow);
            }
        }

        // aimAngle stays 0 for bow states outside 0 to 3.
        painter.drawRotatedSprite(level.player.position.x, 127, level.bow.facing * 32, 32, aimAngle, Assets.smallIcon);
    }

    private void drawBirds() {
        for (Target bird : (List<Target>) level.birds) {
            // Birds in any state other than 1, 2 or 3 are not drawn.
            switch (bird.state) {
                case 1:
                    painter.drawSprite(bird.position.x, bird.position.y, bird.dirX * 64, 104,
                            Assets.birdAnimations[bird.kind].getKeyFrame(bird.stateTime * bird.scale, 0));
                    break;

                case 2:
                    // A hit draws the hit animation at the arrow's x and the bird's y, rotated to
                    // the arrow's angle, beneath the bird's still frame.
                    painter.drawRotatedSprite(bird.arrow.position.x, bird.position.y, 256, 48, bird.arrow.angle,
                            Assets.hitAnimation.getKeyFrame(bird.stateTime, 1));
                    painter.drawSprite(bird.position.x, bird.position.y, bird.dirX * 64, 104, Assets.birdFrames[bird.kind][0]);
                    break;

                case 3:
                    painter.drawSprite(bird.position.x, bird.position.y, bird.dirX * 64, 104, Assets.birdFrames[bird.kind][0]);
                    break;
            }
        }
    }

    private void drawTopTiles() {
        // Twelve 72-wide tiles span 864 units, 144 more than the view width, measured from
        // topBar's x.
        for (int i = 0; i < 12; i++) {
            painter.drawSprite(level.topBar.position.x + i * 72 + 36, level.topBar.position.y, 72, 72, Assets.groundTiles[GameData.currentLevel]);
        }
    }

    private void drawBottomTiles() {
        for (int i = 0; i < 12; i++) {
            painter.drawSprite(level.bottomBar.position.x + i * 72 + 36, level.bottomBar.position.y, 72, 72, Assets.groundTiles[GameData.currentLevel]);
        }
    }

    private void drawHud() {
        // The 288-wide bar spans x 216 to 504. The arrow and recovery counts sit beside their
        // tabs, with the score to their right.
        painter.drawSprite(360, 24, 288, 48, Assets.textBar);
        painter.drawSprite(252, 24, 24, 48, Assets.tabLeft);
        TextRenderer.drawNumber(level.arrowsLeft, 269, 24, 0, 0, 1);

        painter.drawSprite(332, 24, 24, 48, Assets.tabRight);
        TextRenderer.drawNumber(level.arrowRecoveries, 349, 24, 0, 0, 1);
        TextRenderer.drawNumber(level.score, 436, 24, 1, 0, 1);

        // Four indicator icons, each shown in one of three states
        int firstRank = ShopCatalog.isMaxed(1, 2) ? 0 : ShopCatalog.isMaxed(0, 1) ? 1 : 2;
        // For each icon, isMaxed(1, n) gives rank 0, otherwise isMaxed(0, n - 1) gives rank 1,
        // otherwise the rank is 2. For the first icon, n is 2.
        int secondRank = ShopCatalog.isMaxed(1, 4) ? 0 : ShopCatalog.isMaxed(0, 3) ? 1 : 2;
        int thirdRank = ShopCatalog.isMaxed(1, 5) ? 0 : ShopCatalog.isMaxed(0, 4) ? 1 : 2;
        int fourthRank = ShopCatalog.isMaxed(1, 6) ? 0 : ShopCatalog.isMaxed(0, 5) ? 1 : 2;

        // Icons are 52 apart, centred at 540, 592, 644 and 696. The rank picks the row of
        // itemIcons and the column is fixed per icon.
        painter.drawSprite(516 + 24, 24, 48, 48, Assets.itemIcons[firstRank][0]);
        painter.drawSprite(568 + 24, 24, 48, 48, Assets.itemIcons[secondRank][1]);
        painter.drawSprite(620 + 24, 24, 48, 48, Assets.itemIcons[thirdRank][2]);
        painter.drawSprite(672 + 24, 24, 48, 48, Assets.itemIcons[fourthRank][3]);
    }

    private void drawOverlay() {
        if (state == STATE_AIMING) return;

        switch (state) {
            case STATE_PAUSED:
                if (showGoals) {
                    drawGoalList();
                } else {
                    // Coin and gem totals appear at the top right only on the main pause menu, not
                    // over the goal list.
                    TextRenderer.drawNumber(GameData.coins, 710.0f, 455, 2, 1, 1);
                    TextRenderer.drawNumber(GameData.gems, 710.0f, 420, 2, 1, 1);
                    TextRenderer.drawResumeLabel(345);
                    TextRenderer.drawGoalsLabel(270);
                    TextRenderer.drawSoundLabel(195);
                    TextRenderer.drawQuitLabel(120);
                }
                break;

            case STATE_LEVEL_COMPLETE:
                switch (phase) {
                    case PHASE_STATS:
                        drawStatsPanel();
                        break;

                    case PHASE_GOALS:
                        drawGoalList();
                        break;

                    case PHASE_BONUS:
                        drawBonusCountdown();
                        break;

                    case PHASE_RATE:
                        drawRatePrompt();
                        break;
                }
                break;

            case STATE_SHOW_AD:
                painter.drawSprite(360, 240, 480, 360, Assets.dialogPanel);
                TextRenderer.drawAdTitle(360);

                // adPending switches between the accept/dismiss offer and the thanks view with a
                // single close button.
                if (adPending) {
                    TextRenderer.drawAdThanks(260);
                    painter.drawSprite(360, 130, 160, 72, Assets.buttonMenu);
                    TextRenderer.drawAdCloseLabel(360, 130);
                } else {
                    TextRenderer.drawAdOffer(282, 230);
                    painter.drawSprite(260, 130, 160, 72, Assets.buttonMenu);
                    painter.drawSprite(460, 130, 160, 72, Assets.buttonMenu);
                    TextRenderer.drawAdAcceptLabel(260, 130);
                    TextRenderer.drawAdDismissLabel(460, 130);
                }
                break;
        }
    }

    private void drawStatsPanel() {
        painter.drawSprite(360, 240, 336, 288, Assets.dialogPanel);
        TextRenderer.drawResultsTitle(346);
        painter.drawSprite(360, 150, 288, 16, Assets.divider);
        TextRenderer.drawTotalLabel(350, 123);
        TextRenderer.drawNumber(level.score, 408, 123, 0, 0, 1);

        int statRow = 0;
        int[] rowYPositions = {300, 263, 226, 189};

        // Lists at most four kinds in kind order, skipping zero counts. With kills only for kinds
        // 1 and 3, kind 1 goes at y 300 and kind 3 at y 263. A fifth or later kind with kills is
        // not listed.
        for (int i = 0; i < 9 && statRow <= 3; i++) {
            if (level.killsByType[i] != 0) {
                TextRenderer.drawNumber(level.killsByType[i], 272.0f, rowYPositions[statRow], 1, 0, 1);
                painter.drawSprite(341, rowYPositions[statRow], 72, 24, Assets.kindBadges[i]);
                TextRenderer.drawNumber(level.scoreByType[i], 408.0f, rowYPositions[statRow], 0, 0, 1);
                statRow++;
            }
        }
    }

    private void drawGoalList() {
        painter.drawSprite(360, 240, 504, 416, Assets.dialogPanel);
        TextRenderer.drawGoalsTitle(415);

        for (int i = 0; i < 7; i++) {
            // A target of 99999 leaves a slot out. Row y comes from i, so slot 0 sits at 362 and
            // slot 6 at 74, and skipped slots leave gaps.
            if (Records.currentGoals[GameData.currentLevel][i].target != 99999) {
                painter.drawSprite(360, 338 - i * 48 + 24, 456, 48, Assets.panelWide);
                drawGoalRow(i, 194, 338 - i * 48 + 24, 0);
            }
        }
    }

    private void drawBonusCountdown() {
        // During the zoom the panel and title grow from nothing to full size.
        float scale = animTimer * 10;
        painter.drawSprite(360, 240, 408 * scale, 240 * scale, Assets.bonusPanel);
        TextRenderer.drawBonusTitle(276, scale);
        // Each tap in the bonus phase lowers goalsReached, so the value climbs toward gems.
        // With 500 gems, 50 per goal and 3 goals, it reads 350, then 400, then 450. At zero the
        // screen leaves the phase, so 500 itself is never shown.
        TextRenderer.drawNumber(GameData.gems - level.goalsReached * GameData.gemsPerGoal, 360, 214, 1, 0, 2 * scale);
    }

    private void drawRatePrompt() {
        painter.drawSprite(360, 240, 648, 408, Assets.dialogPanel);
        TextRenderer.drawRateTitle(380);
        TextRenderer.drawRateMessage(305, 255, 205);
        painter.drawSprite(152, 106, 184, 72, Assets.buttonMenu);
        TextRenderer.drawRateYesLabel(152, 108);
        painter.drawSprite(360, 106, 184, 72, Assets.buttonMenu);
        TextRenderer.drawRateLaterLabel(360, 108);
        painter.drawSprite(568, 106, 184, 72, Assets.buttonMenu);
        TextRenderer.drawRateNoLabel(568, 108);
    }

    @Override
    public void resume() {
    }

    @Override
    public void update(float delta) {
        game.getInput().getKeyEvents();
        List<TouchEvent> touches = game.getInput().getTouchEvents();

        // Returning here, and in the adShown branch, leaves this update's touches unhandled.
        if (updateAnimation(delta)) return;

        // Handled one update after the accept tap, so the dialog still shows the offer while the
        // video is requested.
        if (adShown) {
            adShown = false;
            checkRewardedAd();
            return;
        }

        for (int i = 0; i < touches.size(); i++) {
            TouchEvent touch = touches.get(i);
            touchPoint.set(touch.x, touch.y);
            // Converts the screen touch to world units in place.
            viewport.touchToWorld(touchPoint);

            switch (state) {
                case STATE_AIMING: {
                    if (touch.type == 0) {
                        // A press or drag on the back button does not aim. A release over it
                        // pauses the game even if the drag began elsewhere, resetting the bow
                        // instead of firing.
                        if (!Collision.containsPoint(backButton, touchPoint)) {
                            level.startAim(touchPoint);
                        }
                    } else if (touch.type == 2) {
                        if (!Collision.containsPoint(backButton, touchPoint)) {
                            level.aimBow(touchPoint);
                        }
                    } else if (touch.type == 1) {
                        if (Collision.containsPoint(backButton, touchPoint)) {
                            Assets.playSoundIfEnabled(Assets.keyPressedSound);
                            stopLevelMusic();
                            state = STATE_PAUSED;
                            level.bow.reset();
                        } else {
                            level.releaseBow(touchPoint);
                        }
                    }
                    break;
                }

                case STATE_PAUSED: {
                    if (touch.type == 1) {
                        // An open goal list consumes the release wherever it lands.
                        if (showGoals) {
                            Assets.playSoundIfEnabled(Assets.keyPressedSound);
                            showGoals = false;
                        } else if (Collision.containsPoint(resumeButton, touchPoint)) {
                            Assets.playSoundIfEnabled(Assets.keyPressedSound);
                            state = STATE_AIMING;
                            startLevelMusic();
                        } else if (Collision.containsPoint(retryButton, touchPoint)) {
                            Assets.playSoundIfEnabled(Assets.keyPressedSound);
                            showGoals = true;
                        } else if (Collision.containsPoint(soundButton, touchPoint)) {
                            // The toggle happens first, so the click request sees the new setting.
                            GameData.soundEnabled = !GameData.soundEnabled;
                            Assets.playSoundIfEnabled(Assets.keyPressedSound);
                        } else if (Collision.containsPoint(quitButton, touchPoint)) {
                            Assets.playSoundIfEnabled(Assets.keyPressedSound);
                            GameData.finishLevel();
                            // Return at once: this screen has been replaced, and the remaining
                            // touches must not reach it.
                            game.setScreen(new LevelSelectScreen(game, true, false));
                            return;
                        }
                    }
                    break;
                }

                case STATE_LEVEL_COMPLETE: {
                    if (touch.type == 1) {
                        switch (phase) {
                            // Any release advances from the stats panel to the goal list.
                            case PHASE_STATS:
                                Assets.playSoundIfEnabled(Assets.keyPressedSound);
                                phase = PHASE_GOALS;
                                break;

                            case PHASE_GOALS:
                                // With no goals reached, the bonus phase is skipped entirely.
                                if (level.goalsReached != 0) {
                                    Assets.playSoundIfEnabled(Assets.achievedEarnedSound);
                                    phase = PHASE_BONUS;
                                    // Starting the zoom freezes input until it ends, so taps
                                    // cannot skip the bonus animation.
                                    zoomActive = true;
                                    animTimer = 0;
                                } else {
                                    Assets.playSoundIfEnabled(Assets.keyPressedSound);
                                    if (showRatePrompt) {
                                        phase = PHASE_RATE;
                                    } else {
                                        game.setScreen(new LevelSelectScreen(game, true, false));
                                        return;
                                    }
                                }
                                break;

                            case PHASE_BONUS:
                                // Each tap spends one goal and replays the zoom. The count lives
                                // in the level, so this is its final use.
                                level.goalsReached--;
                                // With 3 goals, the bonus phase takes three taps: at 2 and 1 the
                                // zoom replays, and at 0 the screen leaves the phase.
                                if (level.goalsReached != 0) {
                                    Assets.playSoundIfEnabled(Assets.achievedEarnedSound);
                                    zoomActive = true;
                                    animTimer = 0;
                                } else {
                                    Assets.playSoundIfEnabled(Assets.keyPressedSound);
                                    if (showRatePrompt) {
                                        phase = PHASE_RATE;
                                    } else {
                                        game.setScreen(new LevelSelectScreen(game, true, false));
                                        return;
                                    }
                                }
                                break;

                            case PHASE_RATE:
                                // Yes and No both clear rateEnabled and save, so the prompt's
                                // condition fails from then on; Later leaves it set. A release
                                // outside the three buttons does nothing.
                                if (Collision.containsPoint(rateYesButton, touchPoint)) {
                                    Assets.playSoundIfEnabled(Assets.keyPressedSound);
                                    glGame.openRatePage();
                                    glGame.trackEvent("RATE", "rate", "success", 1L);
                                    GameData.rateEnabled = false;
                                    GameData.save(game.getFileIO());
                                    game.setScreen(new LevelSelectScreen(game, true, false));
                                    return;
                                } else if (Collision.containsPoint(rateLaterButton, touchPoint)) {
                                    Assets.playSoundIfEnabled(Assets.keyPressedSound);
                                    glGame.trackEvent("RATE", "rate", "later", 0L);
                                    game.setScreen(new LevelSelectScreen(game, true, false));
                                    return;
                                } else if (Collision.containsPoint(rateNoButton, touchPoint)) {
                                    Assets.playSoundIfEnabled(Assets.keyPressedSound);
                                    glGame.trackEvent("RATE", "rate", "no", 0L);
                                    GameData.rateEnabled = false;
                                    GameData.save(game.getFileIO());
                                    game.setScreen(new LevelSelectScreen(game, true, false));
                                    return;
                                }
                                break;
                        }
                    }
                    break;
                }

                case STATE_SHOW_AD: {
                    if (touch.type == 0) {
                        touchDown = true;
                    }
                    if (touch.type == 1 && touchDown) {
                        touchDown = false;
                        if (!adPending) {
                            if (Collision.containsPoint(adAcceptButton, touchPoint)) {
                                glGame.trackEvent("ADCALL", "rewardedVideo", "accepted", 1L);
                                // The video is requested on the next update through
                                // checkRewardedAd.
                                adShown = true;
                                return;
                            } else if (Collision.containsPoint(adDismissButton, touchPoint)) {
                                glGame.trackEvent("ADCALL", "rewardedVideo", "dismiss", 1L);
                                // Dismissing the offer goes straight back to aiming.
                                state = STATE_AIMING;
                                startLevelMusic();
                                return;
                            }
                        } else {
                            if (Collision.containsPoint(adCloseButton, touchPoint)) {
                                glGame.trackEvent("ADCALL", "rewardedVideo", "completed", 1L);
                                // Clearing adPending means a later offer starts in its
                                // accept/dismiss view.
                                adPending = false;
                                state = STATE_AIMING;
                                startLevelMusic();
                                return;
                            }
                        }
                    }
                    break;
                }
            }
        }

        if (state == STATE_AIMING) {
            // The world and playingTime advance only while aiming, so pauses, dialogs and the zoom
            // are left out of the reported time.
            playingTime += delta;
            level.update(delta);
            updateBlink(delta);
            // Completion is checked after the world update, so the arrow states it reads are this
            // frame's.
            updateLevelCompletion(delta);
            if (level.bonusHit) {
                // bonusHit is cleared as soon as it is read, so each hit opens the offer once.
                state = STATE_SHOW_AD;
                level.bonusHit = false;
                level.bow.reset();
            }
        }
    }

    @Override
    public void pause() {
        // Every pause saves and silences the game. Only the aiming state is turned into the pause
        // menu and other states are kept; resume does nothing, so play continues only from the
        // resume button.
        GameData.save(game.getFileIO());
        stopLevelMusic();
        if (state == STATE_AIMING) {
            state = STATE_PAUSED;
        }
    }

    @Override
    public void present(float delta) {
        GL10 gl = glGraphics.getGL();

        // Camera matrices are set before drawing, so sprites land in world units.
        viewport.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        // Every sprite in the frame comes from gameAtlas in one batch. Alpha blending is enabled
        // before any sprite is added, and both GL states are turned off only after endBatch.
        painter.beginBatch(Assets.gameAtlas);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        drawScene(delta);
        // The overlay is drawn after the scene, so dialogs cover it.
        drawOverlay();

        painter.endBatch();

        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    @Override
    public void dispose() {
    }
}
