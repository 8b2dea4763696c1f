/*
 * Base class for the game tests. Robolectric runs the game on the host in an 800x480 landscape
 * setup. Each test gets a new Device, and the helpers tap and drag from the start through the
 * menu, level select and play. They are layered, each starting with the one before, so a test can
 * begin at whatever screen it needs.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.Device;

/** Starts Main on the host for each test; helpers walk the screens with touches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTest {
    Device device;

    @Before
    public void startGame() {
        // The game's state is static and the sandbox is shared between tests.
        FadeTransition.fadingIn = FadeTransition.fadingOut = false;
        // A fixed seed makes MenuScreen's random page and level the same in every run.
        GameData.random.setSeed(7);
        device = new Device();
    }

    <T> T screen(Class<T> type) {
        // The cast throws ClassCastException when a different screen is current, which fails the
        // test at once.
        return type.cast(device.main.getCurrentScreen());
    }

    MenuScreen toMenu() {
        MenuScreen menu = device.until(MenuScreen.class, 5);
        device.run(0.4f);
        return menu;
    }

    /** From the start: the menu's daily bonus, closed, then the level select's pages. */
    LevelSelectScreen toLevelSelect() {
        toMenu();
        // The first tap opens the daily bonus overlay, the second closes it, and the third starts
        // the fade, matching how MenuScreen.update handles taps.
        device.tap(360, 240);
        device.tap(360, 240);
        device.tap(360, 240);
        LevelSelectScreen select = device.until(LevelSelectScreen.class, 2);
        device.run(0.4f);
        return select;
    }

    /** Opens the view of a level on the current page (0 to 3). */
    LevelSelectScreen openLevel(int slot) {
        LevelSelectScreen select = toLevelSelect();
        // Taps the slot's position taken from LevelSelectScreen's startX and startY tables.
        device.tap(LevelSelectScreen.startX[slot], LevelSelectScreen.startY[slot]);
        device.run(0.3f);
        return select;
    }

    /** Level 0 (free), through the interstitial that the first Play shows. */
    PlayScreen playLevel() {
        openLevel(0);
        // Play is tapped twice: the first brings up the interstitial, and the second, after 0.2 of
        // run time, starts the level.
        device.tap(360, 286);
        device.run(0.2f);
        device.tap(360, 286);
        PlayScreen play = device.until(PlayScreen.class, 1);
        device.run(0.1f);
        return play;
    }

    /** Shoots straight up: the bow is drawn back downwards and let go. */
    void shootUp() {
        device.drag(300, 300, 300, 200);
    }

    /** Holds a bird still in flight just above the arrow that was just shot, so it is hit. */
    void putInFlight(Target bird, GameWorld level) {
        // If several arrows are in state 1, the last one in the list is used.
        Arrow arrow = null;
        for (Arrow a : (java.util.List<Arrow>) level.arrows)
            if (a.state == 1)
                arrow = a;
        bird.state = 1;
        bird.velocity.set(0, 0);
        // Placed 40 units straight above the arrow, so the rising arrow runs into it.
        bird.position.set(arrow.position.x, arrow.position.y + 40);
        // Needed so the bounds used for hits follow the new position.
        bird.syncRect();
    }

    /** With the birds gone, shoots every arrow left into the air and waits for the level to end. */
    void shootAllAndFinish(PlayScreen play) {
        for (Target bird : (java.util.List<Target>) play.level.birds)
            bird.finish();
        while (play.level.arrowsLeft > 0)
            shootUp();
        // Capped at 300 frames so the test ends even if the level never reaches the complete
        // state.
        for (int frame = 0; frame < 300 && play.state != PlayScreen.STATE_LEVEL_COMPLETE; frame++)
            device.frame();
    }
}
