/*
 * Tests the engine layer through the running game rather than alone. The first test checks that an
 * Android touch reaches the input queue and maps back to world coordinates. The second checks the
 * pause path and the texture reload on a new GL surface. The third checks TextRenderer's glyph
 * placement through a sprite batch that records sprites instead of drawing them. Each test starts
 * from GameTest's new Device and reaches its screen with the shared helpers.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;

import app.framework.TouchEvent;
import app.framework.gl.Camera2D;
import app.framework.gl.SpriteBatcher;
import app.framework.gl.TextureRegion;
import app.geometry.Vec2;

public class FrameworkTest extends GameTest {
    @Test
    public void aTouchOnTheViewReachesTheScreenInWorldCoordinates() {
        toMenu();
        // The view's x grows right like the world's, so world x 180 of 720 is a quarter of the
        // view width.
        float px = 180f / 720 * device.view().getWidth();
        // The view's y grows downward while the world's grows upward, so world y 120 of 480 lies
        // three quarters of the way down the view.
        float py = (1 - 120f / 480) * device.view().getHeight();
        long now = SystemClock.uptimeMillis();
        device.view().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        device.view().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, px, py, 0));

        List<TouchEvent> events = device.main.getInput().getTouchEvents();
        // Both the down and the move are queued, the move as a drag.
        assertEquals(2, events.size());
        assertEquals(TouchEvent.TOUCH_DOWN, events.get(0).type);
        assertEquals(TouchEvent.TOUCH_DRAGGED, events.get(1).type);
        Vec2 touch = new Vec2(events.get(0).x, events.get(0).y);
        // A fresh camera with the screen's 720x480 size converts the point, allowing one unit of
        // rounding.
        new Camera2D(device.main.glGraphics, 720, 480).touchToWorld(touch);
        assertEquals(180, touch.x, 1);
        assertEquals(120, touch.y, 1);
        // Fetching empties the queue, so a second fetch right after returns nothing.
        assertEquals(0, device.main.getInput().getTouchEvents().size());
    }

    @Test
    public void pausingPausesTheScreenAndTheNextSurfaceGetsTheTexturesAgain() {
        PlayScreen play = playLevel();
        device.controller.pause();
        assertEquals(PlayScreen.STATE_PAUSED, play.state);
        device.controller.resume();

        int[] textures = { 0 };
        // A proxy GL answers every call with null, which suits the void calls the surface setup
        // makes, and counts the glGenTextures calls.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("glGenTextures"))
                        textures[0]++;
                    return null;
                });
        device.main.onSurfaceCreated(gl, null);
        // Creating the surface again regenerates the textures, two in all.
        assertEquals(2, textures[0]);
        device.frame();
        assertSame(play, device.main.getCurrentScreen());
        // A tap at (360, 345) takes the paused level into aiming.
        device.tap(360, 345);
        assertEquals(PlayScreen.STATE_AIMING, play.state);
    }

    @Test
    public void textIsDrawnAGlyphPerCharacterAtItsPlaceAndAlignment() {
        toMenu();
        List<Object[]> drawn = new ArrayList<>();
        // The subclass records the place and region of each sprite instead of drawing it.
        device.main.spriteBatch = new SpriteBatcher(device.main.glGraphics, 10) {
            @Override
            public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
                drawn.add(new Object[] { x, y, region });
            }
        };
        // Draws 407 right-aligned at x 700 in style 1, gold, at size 1.
        TextRenderer.drawNumber(407, 700, 455, 2, 1, 1);
        // With setup's scale of 0.75 the step is 15.
        float step = 20 * TextRenderer.font.scale;
        assertEquals(3, drawn.size());
        String digits = "407";
        for (int i = 0; i < 3; i++) {
            // The right edge sits at 700, so the glyph centres are 662.5, 677.5 and 692.5.
            assertEquals(700 - (2.5f - i) * step, (Float) drawn.get(i)[0], 0.01f);
            assertEquals(455f, (Float) drawn.get(i)[1], 0f);
            // A digit's glyph index equals its value because GLYPH_STRING begins with 0 to 9.
            assertSame(Assets.fontGlyphs[1][digits.charAt(i) - '0'], drawn.get(i)[2]);
        }

        drawn.clear();
        TextRenderer.drawGoalText(168, 300, "20", 0);
        String text = TextRenderer.texts.challenges[0][0] + " 20 " + TextRenderer.texts.challenges[0][1];
        // Spaces draw nothing, so the sprite count equals the non-space characters, which holds
        // only while every character has a glyph.
        assertEquals(text.replace(" ", "").length(), drawn.size());
        // Left-aligned, the first glyph centres half a step, scaled by modChallenges, to the right
        // of x 168.
        assertEquals(168 + step * TextRenderer.texts.modChallenges / 2, (Float) drawn.get(0)[0], 0.01f);
    }
}
