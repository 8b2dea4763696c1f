/*
 * Runs the shop screen: present draws a tiled background, the item panel, the coin and gem counts
 * and the fade overlay into one sprite batch, and update turns touches into tab, item and purchase
 * changes. selectedTab and selectedItem are the state both methods share, and ShopCatalog turns
 * them into icons, prices and purchases. Two short timers give the item arrows a pressed look.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import java.util.Calendar;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import app.framework.Game;
import app.framework.TouchEvent;
import app.geometry.Collision;
import app.geometry.Rect;
import app.geometry.Vec2;
import app.framework.impl.GLScreen;
import app.framework.gl.SpriteBatcher;
import app.framework.gl.Camera2D;

/**
 * Shop with three tabs of items. It opens behind the fade-out overlay and ignores touches while
 * any fade runs. It leaves for LevelSelectScreen once the fade-in started by the menu button finishes.
 */
public class ShopScreen extends GLScreen {
    Calendar calendar;
    SpriteBatcher spriteBatch;
    Camera2D viewport;
    Vec2 touchPoint;
    /**
     * Tab index 0 to 2, used to index tabButtons, tabHeaders and registerSounds; selectedItem is
     * stepped only through ShopCatalog and reset to 0 on a tab change.
     */
    int selectedTab;
    int selectedItem;
    /**
     * Seconds left of the pressed look for each arrow: set to 0.1 on a tap, counted down in
     * updateArrows and compared with exactly 0 in drawScreen.
     */
    float prevArrowPressed;
    float nextArrowPressed;
    Rect menuButton;
    Rect prevItemButton;
    Rect nextItemButton;
    /**
     * Left edges 40, 256 and 472 are 216 apart, so the header drawn at x = selectedTab * 216 + 144
     * is the left edge plus half the 208 width; tab 2 gives 576 = 472 + 104.
     */
    Rect tabButtons[] = {
        new Rect(40f, 308f, 208f, 64f),
        new Rect(256f, 308f, 208f, 64f),
        new Rect(472f, 308f, 208f, 64f)
    };
    Rect buyButton;
    
    public ShopScreen(Game game) {
        super(game);
        
        calendar = Calendar.getInstance();
        spriteBatch = glGame.spriteBatch;
        viewport = new Camera2D(glGraphics, 720f, 480f);
        touchPoint = new Vec2();
        selectedTab = 0;
        selectedItem = 0;
        menuButton = new Rect(0.0f, 380.0f, 150.0f, 100.0f);
        prevItemButton = new Rect(16.0f, 76.0f, 128.0f, 176.0f);
        nextItemButton = new Rect(576.0f, 76.0f, 128.0f, 176.0f);
        buyButton = new Rect(224.0f, 35.0f, 272.0f, 88.0f);
        // Starting the fade-out here makes updateTransition block touches on the first frames
        // until the 0.3 s timer runs out.
        FadeTransition.startFadeOut();
        prevArrowPressed = 0.0f;
        nextArrowPressed = 0.0f;
    }
    
    /**
     * Returns true when update must stop before handling touches. A fade-out returns false on the
     * frame it ends, so that frame's touches are already handled; a fade-in returns true to the
     * end and switches to LevelSelectScreen on its last frame.
     */
    private boolean updateTransition(float dt) {
        if (FadeTransition.fadingOut) {
            if (FadeTransition.updateFadeOut(dt))
                return true;
        } else if (FadeTransition.fadingIn) {
            if (!FadeTransition.updateFadeIn(dt)) {
                game.setScreen(new LevelSelectScreen(game, true, true));
            }
            return true;
        }
        return false;
    }
    
    private void drawScreen() {
        // The 6 by 4 grid of 120-unit tiles covers the 720 by 480 view; column c is centered at c
        // * 120 + 60, so c = 5 gives 660.
        int r, c;
        // Draw background
        for (r = 0; r < 4; ++r)
            for (c = 0; c < 6; ++c)
                spriteBatch.drawSprite(c * 120 + 60, r * 120 + 60, 120f, 120f,
                    Assets.pageTiles[GameData.currentPage]);
    
        // Draw menu button
        spriteBatch.drawSprite(64f, 418f, 96f, 48f, Assets.backButton);
        TextRenderer.drawMenuButtonLabel(418f);
    
        // Draw dialog box
        spriteBatch.drawSprite(360f, 196f, 640f, 352f, Assets.shopPanel);
        
        // Draw tab header
        spriteBatch.drawSprite(selectedTab * 216 + 40 + 104, 332f, 208f, 80f,
            Assets.tabHeaders[selectedTab]);
        
        // While a press timer is above 0, the arrow is drawn 3 units right and 3 down.
        if (prevArrowPressed == 0.0f)
            spriteBatch.drawSprite(80f, 164f, 48f, 96f, Assets.arrowLeft);
        else
            spriteBatch.drawSprite(83f, 161f, 48f, 96f, Assets.arrowLeft);
        
        if (nextArrowPressed == 0.0f)
            spriteBatch.drawSprite(640f, 164f, 48f, 96f, Assets.arrowRight);
        else
            spriteBatch.drawSprite(643f, 161f, 48f, 96f, Assets.arrowRight);
    }
    
    /**
     * The clamp is needed because drawScreen tests for exactly 0. From 0.1 with dt 0.06 the value
     * goes to about 0.04, would then drop below 0, and is set to 0.
     */
    private void updateArrows(float dt) {
        if (prevArrowPressed > 0.0f) {
            prevArrowPressed -= dt;
            if (prevArrowPressed < 0.0f)
                prevArrowPressed = 0.0f;
        }
        
        if (nextArrowPressed > 0.0f) {
            nextArrowPressed -= dt;
            if (nextArrowPressed < 0.0f)
                nextArrowPressed = 0.0f;
        }
    }
    
    private void drawItemInfo() {
        spriteBatch.drawSprite(238f, 197f, 144f, 144f, ShopCatalog.getIcon(selectedTab, selectedItem));
        
        // Extra figure for tab 1 item 1: the next arrow level is capped at 5, then multiplied by 3
        // and increased by 10. So arrowLevel 2 shows 19, and any level from 4 up shows 25.
        if (selectedTab == 1 && selectedItem == 1)
            TextRenderer.drawNumber(
                (GameData.arrowLevel + 1 < 6 ? GameData.arrowLevel + 1 : 5) * 3 + 10,
                274f, 161f, 1, 0, 1.0f);
        
        // A maxed item gets the medal over its icon and a description at another position and
        // width, with no buy button or price.
        if (ShopCatalog.isMaxed(selectedTab, selectedItem)) {
            spriteBatch.drawSprite(238f, 197f, 144f, 144f, Assets.medal);
            TextRenderer.drawItemDescription(465f, 214f, 180f, selectedTab, selectedItem);
        } else {
            TextRenderer.drawItemDescription(465f, 236f, 202f, selectedTab, selectedItem);
            spriteBatch.drawSprite(360f, 79f, 192f, 48f, Assets.buyButton);
            
            // Tab 2 item 0 sells gems, so it shows earnings and a sell label, and is greyed only
            // when no gems are left. Every other item is greyed when coins fall short of its
            // price.
            if (selectedTab == 2 && selectedItem == 0) {
                TextRenderer.drawEarnings(453f, 158f, ShopCatalog.getPrice(selectedTab, selectedItem));
                TextRenderer.drawSellLabel(360f, 79f);
                if (GameData.gems == 0)
                    spriteBatch.drawSprite(360f, 79f, 192f, 48f, Assets.buyButtonDisabled);
            } else {
                TextRenderer.drawPrice(453f, 158f, ShopCatalog.getPrice(selectedTab, selectedItem));
                TextRenderer.drawBuyLabel(360f, 79f);
                if (GameData.coins < ShopCatalog.getPrice(selectedTab, selectedItem))
                    spriteBatch.drawSprite(360f, 79f, 192f, 48f, Assets.buyButtonDisabled);
            }
        }
    }
    
    @Override
    public void pause() { }

    @Override
    public void update(float dt) {
        // Runs before the fade check, so press timers keep counting down on frames where touches
        // are blocked.
        updateArrows(dt);
        
        game.getInput().getKeyEvents();
        // Fetched before the fade check; on fade frames the list is read and then ignored.
        List<TouchEvent> touches = game.getInput().getTouchEvents();
        
        if (updateTransition(dt))
            return;
        
        for (TouchEvent event : touches) {
            touchPoint.set(event.x, event.y);
            viewport.touchToWorld(touchPoint);
            // Only events of type 1 are handled. Every hit branch except the buy button returns,
            // so at most one of those acts per frame.
            if (event.type == 1) {                                   
                // Game data is written before the fade-in starts, so the state reached in the shop
                // is saved before the screen is switched.
                if (Collision.containsPoint(menuButton, touchPoint)) {
                    Assets.playSoundIfEnabled(Assets.keyPressedSound);
                    GameData.save(game.getFileIO());
                    FadeTransition.startFadeIn();
                    return;
                }
                
                int j;
                for (j = 0; j < 3; ++j)
                    if (Collision.containsPoint(tabButtons[j], touchPoint)) {
                        Assets.playSoundIfEnabled(Assets.keyPressedSound);
                        selectedTab = j;
                        selectedItem = 0;
                        return;
                    }
                
                if (Collision.containsPoint(prevItemButton, touchPoint)) {
                    Assets.playSoundIfEnabled(Assets.clickSoundAlt);
                    selectedItem = ShopCatalog.previousItem(selectedTab, selectedItem);
                    prevArrowPressed = 0.1f;
                    return;
                }
                
                if (Collision.containsPoint(nextItemButton, touchPoint)) {
                    Assets.playSoundIfEnabled(Assets.clickSoundAlt);
                    selectedItem = ShopCatalog.nextItem(selectedTab, selectedItem);
                    nextArrowPressed = 0.1f;
                    return;
                }
                        
                // The buy branch does not return, so later touches in the same list are still
                // checked.
                if (Collision.containsPoint(buyButton, touchPoint)) {
                    if (ShopCatalog.isMaxed(selectedTab, selectedItem))
                        continue;
                    // The sound tells the player whether the purchase succeeded: a success plays
                    // the current tab's register sound, a failure plays the knock.
                    if (ShopCatalog.buy(glGame, selectedTab, selectedItem))
                        Assets.playSoundIfEnabled(Assets.registerSounds[selectedTab]);
                    else
                        Assets.playSoundIfEnabled(Assets.knockSoundAlt);
                }
            }
        }
    }

    @Override
    public void resume() { }

    @Override
    public void present(float dt) {
        GL10 gl = glGraphics.getGL();
    
        viewport.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    
        spriteBatch.beginBatch(Assets.gameAtlas);
        
        drawScreen();
        drawItemInfo();
        TextRenderer.drawNumber(GameData.coins, 710f, 455f, 2, 1, 1.0f);
        TextRenderer.drawNumber(GameData.gems, 710f, 420f, 2, 1, 1.0f);
        // The overlay goes last in the same batch, because FadeTransition.draw uses
        // glGame.spriteBatch, the batcher this screen began; it covers everything drawn before it.
        FadeTransition.draw(glGame);
        
        spriteBatch.endBatch();
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    @Override
    public void dispose() { }
}
