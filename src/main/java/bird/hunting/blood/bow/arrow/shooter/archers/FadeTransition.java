/*
 * Shared full-screen fade overlay kept in static fields, so every class that uses it sees the same
 * state. A start method sets one flag and zeroes the single shared timer; the caller then feeds
 * frame time to the matching update method each frame and calls draw while a sprite batch is open.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import app.framework.impl.GLGame;

public class FadeTransition {
    public static float timer;
    public static boolean fadingOut = false;
    public static boolean fadingIn = false;
    
    public static void startFadeOut() {
        fadingOut = true;
        timer = 0.0f;
    }
    
    public static void draw(GLGame game) {
        if (fadingOut)
            game.spriteBatch.drawSprite(360f, 240f, 720f, 480f,
                Assets.dotsReverseAnimation.getKeyFrame(FadeTransition.timer, 1));
        else if (fadingIn)
            game.spriteBatch.drawSprite(360f, 240f, 720f, 480f,
                Assets.dotsAnimation.getKeyFrame(FadeTransition.timer, 1));
    }
    
    /**
     * Returns true while the fade still runs. With dt 0.16 the timer reads 0.16 and then 0.32, so
     * the flag clears on the second call.
     */
    public static boolean updateFadeOut(float dt) {
        timer += dt;
        if (timer >= 0.3f) {
            timer = 0.0f;
            fadingOut = false;
        }
        return fadingOut;
    }
    
    public static void startFadeIn() {
        fadingIn = true;
        timer = 0.0f;
    }
    
    public static boolean updateFadeIn(float dt) {
        timer += dt;
        if (timer >= 0.3f) {
            timer = 0.0f;
            fadingIn = false;
        }
        return fadingIn;
    }
}
