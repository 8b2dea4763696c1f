/*
 * Unit tests of the game rules without the emulated screens: goals in Records, the arrows and
 * scoring of GameWorld, the bow's aim, the shop catalogue, fades and the geometry helpers. Every
 * test starts from a reset game with refreshed current goals. Worlds are built directly, with a
 * listener that records the names of the callbacks it receives, and are moved on by update in
 * steps of 0.03 s, so 60 steps make 1.8 s.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.geometry.Collision;
import app.geometry.Rect;
import app.geometry.Vec2;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Before
    public void newGame() {
        // Static state outlives a test, so each one starts from a new game.
        GameData.reset();
        Records.refreshCurrentGoals();
    }

    @Test
    public void goalsAreReachedOnceAtTheirTargetAndRefreshMovesOn() {
        GameData.currentLevel = 2;
        // Level 2's first score goal is 30: 29 misses it, 30 reaches it and pays gemsPerGoal, one
        // gem.
        assertFalse(Records.tryReachScoreGoal(29));
        assertTrue(Records.tryReachScoreGoal(30));
        assertEquals(1, GameData.gems);
        assertEquals(1, GameData.gemsPerGoal);
        // A reached goal stays current but doesn't fire again, whatever the score, until
        // refreshCurrentGoals moves on.
        assertFalse(Records.tryReachScoreGoal(1000));

        Records.refreshCurrentGoals();
        // After refreshing, the current score goal is the next in the list, whose target is 60.
        assertSame(Records.scoreGoals[2][1], Records.currentGoals[2][0]);
        assertTrue(Records.tryReachScoreGoal(60));
        assertEquals(1 + 1, GameData.gems);
        for (int goal = 0; goal < 5; goal++)
            Records.scoreGoals[2][goal].achieved = true;
        // With all five score goals achieved, no score reaches one.
        Records.refreshCurrentGoals();
        assertFalse(Records.tryReachScoreGoal(1000000));

        // Aim, range and stabilizer read the level's own counters.
        assertFalse(Records.tryReachPlayGoal());
        // No starts miss the play goal; 10 starts on the level reach it.
        GameData.startsByLevel[2] = 10;
        assertTrue(Records.tryReachPlayGoal());
        GameData.specialHitsByLevel[2] = 1;
        assertTrue(Records.tryReachSpecialGoal());
        assertFalse(Records.tryReachHitGoal());
    }

    private static GameWorld world(List<String> events) {
        GameData.currentPage = GameData.currentLevel = 0;
        GameWorld world = new GameWorld();
        // The proxy returns null for every call, so the listener's methods must not return a
        // primitive, or the call throws.
        world.events = (GameListener) Proxy.newProxyInstance(GameListener.class.getClassLoader(),
                new Class<?>[] { GameListener.class }, (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });
        for (Target bird : (List<Target>) world.birds)
            bird.finish();
        return world;
    }

    private static Arrow shootUp(GameWorld world) {
        // A pull from (300,300) down to (300,200) aims opposite the drag, straight up.
        world.startAim(new Vec2(300, 300));
        world.aimBow(new Vec2(300, 200));
        world.releaseBow(new Vec2(300, 200));
        for (Arrow arrow : (List<Arrow>) world.arrows)
            if (arrow.state == 1)
                return arrow;
        throw new AssertionError("no arrow shot");
    }

    @Test
    public void aMissedArrowLandsUnlessArrowRecoveryBringsItBack() {
        List<String> events = new ArrayList<>();
        GameWorld world = world(events);
        // A miss resets the hit streak, here from 3 to 0.
        world.consecutiveHits = 3;
        Arrow arrow = shootUp(world);
        assertEquals(9, world.arrowsLeft);
        for (int i = 0; i < 60; i++)
            world.update(0.03f);
        // After 1.8 s the missed arrow has landed (state 3), and the arrow it used is not given
        // back.
        assertEquals(3, arrow.state);
        assertEquals(0, world.consecutiveHits);
        assertEquals(9, world.arrowsLeft);

        // Item 2 fills the world's recoveries when it is built, so it must be set before
        // world(...) is called.
        GameData.levelItems[2] = true;
        world = world(events);
        assertEquals(GameData.maxArrowRecoveries, world.arrowRecoveries);
        arrow = shootUp(world);
        for (int i = 0; i < 60; i++)
            world.update(0.03f);
        // A recovered arrow is reset (state 0) at the player's x, the arrow count goes back to 10,
        // and one recovery is used up.
        assertEquals(0, arrow.state);
        assertEquals(world.player.position.x, arrow.position.x, 0);
        assertEquals(10, world.arrowsLeft);
        assertEquals(GameData.maxArrowRecoveries - 1, world.arrowRecoveries);
        assertTrue(events.contains("onCrocodile"));
    }

    /** A hit bird falls with its arrow from x; it scores on the shore, not in the water. */
    private static void dropHitBird(GameWorld world, Target bird, float x) {
        Arrow arrow = (Arrow) world.arrows.get(0);
        // The arrow is put in state 2 at rest and attached to the bird at (x, 200), so both simply
        // fall from there.
        arrow.setPosition(x, 200);
        arrow.velocity.set(0, 0);
        arrow.state = 2;
        bird.reset(bird.kind, 0);
        bird.position.set(x, 200);
        bird.attach(arrow);
        for (int i = 0; i < 60; i++)
            world.update(0.03f);
    }

    @Test
    public void aHitBirdScoresOnTheShoreAndInTheWaterOnlyWithTheFishingRod() {
        List<String> events = new ArrayList<>();
        GameWorld world = world(events);
        Target bird = (Target) world.birds.get(0);
        dropHitBird(world, bird, 300);
        assertEquals(Target.values[bird.kind], world.score);
        // Coins start at 0 after the reset, so they equal the score the bird earned.
        assertEquals(world.score, GameData.coins);
        assertEquals(1, world.killsByType[bird.kind]);
        assertTrue(events.contains("onMoneyEarned"));

        dropHitBird(world, bird, 60);
        // At x = 60 the bird falls into the water: the score stays at the first bird's value and a
        // splash is reported.
        assertEquals(Target.values[bird.kind], world.score);
        assertTrue(events.contains("onWaterSplash"));

        GameData.levelItems[5] = true;
        // A new world starts its score at 0, so a score equal to the bird's value shows that the
        // water drop scored with the fishing rod.
        world = world(events);
        bird = (Target) world.birds.get(0);
        dropHitBird(world, bird, 60);
        assertEquals(Target.values[bird.kind], world.score);
    }

    @Test
    public void theBowAimsOppositeTheDragAndClampsBelowTheHorizon() {
        Slingshot bow = new Slingshot();
        Arrow arrow = new Arrow(0, 0);
        // Each row holds the pull's dx and dy, then the expected angle and facing; (-50,-50) pulls
        // down-left, aims up-right at 45° and faces 1, while (50,20) would aim at about 202°,
        // below the horizon, and gives 180.
        float[][] pulls = { { -50, -50, 45, 1 }, { 50, 20, 180, -1 }, { -40, 60, 0, 1 }, { 0, 60, 270, -1 },
                { 50, -50, 135, -1 } };
        for (float[] pull : pulls) {
            bow.beginDrag(new Vec2(100, 100));
            bow.drag(new Vec2(100 + pull[0], 100 + pull[1]));
            assertEquals(2, bow.state);
            bow.release(new Vec2(100 + pull[0], 100 + pull[1]), arrow);
            assertEquals(pull[2], bow.angle, 0.01f);
            assertEquals((int) pull[3], bow.facing);
        }
        // The velocity is the one from the last release, at 135°, scaled to arrowSpeed.
        assertEquals(GameData.arrowSpeed() * Math.cos(Math.toRadians(135)), arrow.velocity.x, 0.1);
        assertEquals(GameData.arrowSpeed() * Math.sin(Math.toRadians(135)), arrow.velocity.y, 0.1);
        // 0.6 s after a release the bow is back in state 0.
        bow.update(0.6f);
        assertEquals(0, bow.state);
    }

    @Test
    public void shopBrowsingWrapsAndATopUpgradeIsNotSold() {
        // The tabs wrap round: tab 0 holds items 0 to 5, tab 1 items 0 to 6 and tab 2 items 0 and
        // 1.
        assertEquals(5, ShopCatalog.previousItem(0, 0));
        assertEquals(0, ShopCatalog.nextItem(0, 5));
        assertEquals(6, ShopCatalog.previousItem(1, 0));
        assertEquals(0, ShopCatalog.nextItem(2, 1));

        // Bow level 5 is the top, so buying it again fails and leaves the coins untouched.
        GameData.selectedBow = 5;
        GameData.coins = 100000;
        assertTrue(ShopCatalog.isMaxed(1, 0));
        assertFalse(ShopCatalog.buy(null, 1, 0));
        assertEquals(100000, GameData.coins);
        assertFalse(ShopCatalog.isMaxed(2, 0));
    }

    @Test
    public void aFadeRunsForThreeTenthsOfASecond() {
        FadeTransition.startFadeOut();
        // The fade is still running at 0.1 and 0.25 s and ends at 0.3 s, when its timer goes back
        // to 0.
        assertTrue(FadeTransition.updateFadeOut(0.1f));
        assertTrue(FadeTransition.updateFadeOut(0.15f));
        assertFalse(FadeTransition.updateFadeOut(0.05f));
        assertFalse(FadeTransition.fadingOut);
        assertEquals(0, FadeTransition.timer, 0);

        FadeTransition.startFadeIn();
        // One step longer than 0.3 s ends a fade-in at once.
        assertFalse(FadeTransition.updateFadeIn(0.31f));
        assertFalse(FadeTransition.fadingIn);
    }

    @Test
    public void rectsSharingAnEdgeDontOverlapButItsPointsAreInside() {
        Rect rect = new Rect(0, 0, 10, 10);
        // Overlap is strict, so a shared edge doesn't count, while containsPoint includes the
        // edge.
        assertFalse(Collision.overlaps(rect, new Rect(10, 0, 10, 10)));
        assertTrue(Collision.overlaps(rect, new Rect(9.5f, 9.5f, 10, 10)));
        assertTrue(Collision.containsPoint(rect, new Vec2(10, 10)));
        assertFalse(Collision.containsPoint(rect, new Vec2(10.01f, 5)));

        // Angles are in degrees from 0 to 360, so (0,-1) gives 270 rather than -90, and a zero
        // vector gives 0.
        assertEquals(270, new Vec2(0, -1).getAngle(), 0.001f);
        assertEquals(0, new Vec2(0, 0).getAngle(), 0);
        assertEquals(180, new Vec2(-1, 0).getAngle(), 0.001f);
        Vec2 v = new Vec2(3, 4);
        // subtract and add change the vector itself and return it: (3,4) becomes (2,3), then (3,4)
        // again, 5 from the origin.
        assertSame(v, v.subtract(1, 1).add(new Vec2(1, 1)));
        assertEquals(5, v.distance(new Vec2()), 0.0001f);
    }
}
