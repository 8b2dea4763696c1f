/*
 * Shows a full-screen splash while the game assets load, then hands over to MenuScreen. update
 * walks a small state machine built on firstFrame and waiting: one frame with no work so the
 * splash can appear, one frame that runs Assets.load, and then a wait until the summed frame time
 * passes three seconds.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import javax.microedition.khronos.opengles.GL10;

import app.framework.Game;
import app.framework.impl.GLScreen;
import app.framework.gl.SpriteBatcher;
import app.framework.gl.Camera2D;

public class SplashScreen extends GLScreen {
    boolean firstFrame;
    boolean waiting;
    SpriteBatcher spriteBatch;
    Camera2D viewport;
    /**
     * Sum of every dt from the first update, not from when loading finished.
     */
    float elapsed;
    
    public SplashScreen(Game game) {
        super(game);
        
        firstFrame = true;
        waiting = false;
        spriteBatch = new SpriteBatcher(glGraphics, 5);
        viewport = new Camera2D(glGraphics, 720f, 480f);
        elapsed = 0.0f;
    }

    @Override
    public void pause() { }

    @Override
    public void update(float dt) {
        // Input is read and ignored, so taps and keys do nothing on this screen.
        game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
                
        elapsed += dt;
        
        // show the splash for one frame before loading assets
        if (firstFrame) {
            firstFrame = false;
            waiting = true;
        }
        // load assets on the next frame
        else if (waiting) {
            Assets.load(glGame);
            waiting = false;
        }
        // switch to the menu after three seconds
        else {
            if (elapsed > 3.0f)
                game.setScreen(new MenuScreen(game));
        }
    }

    @Override
    public void resume() { }

    @Override
    public void present(float dt) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        viewport.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // Draws from splashAtlas rather than gameAtlas, because frames are shown here before
        // update has run Assets.load.
        spriteBatch.beginBatch(Assets.splashAtlas);
        spriteBatch.drawSprite(360f, 240f, 720f, 480f, Assets.splashRegion);
        spriteBatch.endBatch();
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    @Override
    public void dispose() { }
}
