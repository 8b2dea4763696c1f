/*
 * Runs the title menu: a live GameWorld plays behind a large panel, and touches either collect the
 * daily bonus or fade to level select. The constructor overwrites GameData's page and level before
 * building the world, so every draw here indexes level assets by the random level;
 * updateTransition puts the saved values back just before the screen switch. update advances the
 * world every frame, fades included, and reads touches only when updateTransition reports no fade.
 * present draws world, panel, optional bonus overlay and fade in one sprite batch. Ambience starts
 * in the constructor and stops on pause or when leaving.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import app.framework.Game;
import app.framework.TouchEvent;
import app.geometry.Vec2;
import app.framework.gl.Camera2D;
import app.framework.gl.SpriteBatcher;
import app.framework.impl.GLScreen;

/**
 * Plays with a randomly picked page and level. The player's own choice is saved here and
 * restored on leaving.
 */
public class MenuScreen extends GLScreen {
	SpriteBatcher renderer;
	Camera2D camera;
	GameWorld world;
	GameListener listener;
	Vec2 touch;
	/**
	 * The amount from the last collectDailyBonus call; present shows it only while
	 * showingDailyBonus is true.
	 */
	int dailyBonus;
	int savedPage;
	int savedLevel;
	boolean showingDailyBonus;

	public MenuScreen(Game sm) {
		super(sm);
		this.renderer = glGame.spriteBatch;
		// The world is 720x480 units, and every draw coordinate below assumes this size.
		this.camera = new Camera2D(this.glGraphics, 720.0F, 480.0F);
		this.touch = new Vec2();
		this.dailyBonus = 0;
		this.showingDailyBonus = false;
		this.savedPage = GameData.currentPage;
		this.savedLevel = GameData.currentLevel;
		// Every draw method below reads levelBackgrounds, platformTiles and groundTiles at
		// GameData.currentLevel, so these random picks decide what the demo shows.
		GameData.currentPage = GameData.random.nextInt(GameData.pageCount());
		// Each page owns four consecutive levels: page 2 picks from levels 8 to 11.
		GameData.currentLevel = GameData.random.nextInt(4) + GameData.currentPage * 4;

		this.world = new GameWorld();
		this.world.firstFrame = false;
		this.listener = new MenuEventListener(this);
		// The world reports its events through this listener, which turns them into sounds.
		this.world.events = this.listener;
		glGame.prepare();
		glGame.active = true;
		// Touches are ignored for as long as updateFadeOut keeps returning true.
		FadeTransition.startFadeOut();
		// Called after the world exists because startMusic reads world.bonusBird.
		this.startMusic();
	}

	/**
	 * Returns true while a fade runs, which makes update ignore touches. When fade-in finishes it
	 * leaves for level select.
	 */
	private boolean updateTransition(float deltaTime) {
		if (FadeTransition.fadingOut) {
			// Once updateFadeOut returns false, this same frame falls through to return false and
			// already handles touches.
			if (FadeTransition.updateFadeOut(deltaTime)) {
				return true;
			}
		} else if (FadeTransition.fadingIn) {
			// During fade-in every frame returns true, the switching frame included, so no touch
			// is handled while leaving.
			if (!FadeTransition.updateFadeIn(deltaTime)) {
				// Restored before switching so LevelSelectScreen sees the player's own page and
				// level.
				GameData.currentPage = this.savedPage;
				GameData.currentLevel = this.savedLevel;
				this.stopMusic();
				this.game.setScreen(new LevelSelectScreen(this.game, false, true));
			}
			return true;
		}

		return false;
	}

	private void startMusic() {
		Assets.playIfEnabled(Assets.forestAmbience);

		// The helicopter loop joins the ambience only when a bonus bird exists and is in state 1,
		// matching what onHelicopterStart would have started.
		if (this.world.bonusBird != null && this.world.bonusBird.state == 1) {
			Assets.playIfEnabled(Assets.helicopterLoop);
		}
	}

	/**
	 * Stops both loops unconditionally, whether or not the helicopter was playing.
	 */
	private void stopMusic() {
		Assets.stop(Assets.forestAmbience);
		Assets.stop(Assets.helicopterLoop);
	}

	/**
	 * Batch order sets layering: later sprites cover earlier ones, so the bottom bar is drawn over
	 * any bird passing behind it.
	 */
	private void drawWorld() {
		this.drawBackground();
		this.drawBirds();
		this.drawBottomTiles();
	}

	private void drawBackground() {
		// One sprite centred at (360, 240) with the full 720x480 size covers the whole view.
		this.renderer.drawSprite(360.0F, 240.0F, 720.0F, 480.0F, Assets.levelBackgrounds[GameData.currentLevel]);
		// The top bar goes right after the background, so the platforms and birds drawn next
		// appear over it.
		this.drawTopTiles();

		// Ten 72-unit columns fill the 720 width, and x * 72 + 36 centres a tile (x = 3 gives
		// 252). A flagged column is drawn only at either end or beside another flagged one. A lone
		// interior column is skipped.
		for (int x = 0; x < 10; ++x) {
			if (this.world.platformSlots[x]) {
				// The end checks come first so that short-circuit evaluation never reads
				// platformSlots[x + 1] at x = 9 or platformSlots[x - 1] at x = 0.
				if (x >= 9 || x <= 0 || this.world.platformSlots[x + 1] || this.world.platformSlots[x - 1]) {
					// Tile 1 is used when the left neighbour is empty, tile 2 when the right one
					// is, tile 0 when both are filled. Example: slots 3 and 4 only give tile 1 at
					// 3 and tile 2 at 4.
					if (x > 0 && !this.world.platformSlots[x - 1]) {
						this.renderer.drawSprite(x * 72 + 36, 36.0F, 72.0F, 72.0F, Assets.platformTiles[GameData.currentLevel][1]);
					} else if (x < 9 && !this.world.platformSlots[x + 1]) {
						this.renderer.drawSprite(x * 72 + 36, 36.0F, 72.0F, 72.0F, Assets.platformTiles[GameData.currentLevel][2]);
					} else {
						this.renderer.drawSprite(x * 72 + 36, 36.0F, 72.0F, 72.0F, Assets.platformTiles[GameData.currentLevel][0]);
					}
				}
			}
		}

	}

	private void drawBirds() {
		Iterator birdIterator = this.world.birds.iterator();

		while (birdIterator.hasNext()) {
			Target bird = (Target) birdIterator.next();
			switch (bird.state) {
				// State 1 animates from stateTime; states 2 and 3 freeze on frame 0, and any other
				// state draws nothing.
				case 1:
					// Width carries the sign of dirX.
					this.renderer.drawSprite(bird.position.x, bird.position.y, (float) (bird.dirX * 64), 104.0F, Assets.birdAnimations[bird.kind].getKeyFrame(bird.stateTime, 0));
					break;
				case 2:
				case 3:
					this.renderer.drawSprite(bird.position.x, bird.position.y, (float) (bird.dirX * 64), 104.0F, Assets.birdFrames[bird.kind][0]);
			}
		}

	}

	private void drawTopTiles() {
		// Twelve 72-unit tiles span 864 units, wider than the view, so the bar still covers it
		// when offset by position.
		for (int x = 0; x < 12; ++x) {
			// The bar's x shifts the whole strip; with position.x = -50 the first tile centres at
			// -14 and the last at 778, still past the right edge of 720.
			this.renderer.drawSprite((float) (this.world.topBar.position.x + x * 72) + 36.0F, this.world.topBar.position.y, 72.0F, 72.0F, Assets.groundTiles[GameData.currentLevel]);
		}

	}

	private void drawBottomTiles() {
		for (int x = 0; x < 12; ++x) {
			this.renderer.drawSprite((float) (this.world.bottomBar.position.x + x * 72) + 36.0F, this.world.bottomBar.position.y, 72.0F, 72.0F, Assets.groundTiles[GameData.currentLevel]);
		}

	}

	@Override
	public void resume() {
	}

	@Override
	public void update(float deltaTime) {
		// Key events are fetched and dropped; only touches drive this screen.
		this.game.getInput().getKeyEvents();
		// Touches are fetched before the world update, and the same list is used even when a fade
		// makes them ignored.
		List touchEvents = this.game.getInput().getTouchEvents();
		// The world keeps updating during fades.
		this.world.update(deltaTime);
		if (!this.updateTransition(deltaTime)) {
			Iterator eventIterator = touchEvents.iterator();

			while (true) {
				TouchEvent event;
				// Skip to the next event of type 1
				do {
					if (!eventIterator.hasNext()) {
						// Running out of events ends this frame's input handling.
						return;
					}

					event = (TouchEvent) eventIterator.next();
					this.touch.set(event.x, event.y);
					// Converted into world units for every event, including the types skipped by
					// the loop.
					this.camera.touchToWorld(this.touch);
				} while (event.type != 1);

				// Each type-1 touch toggles the overlay. With it open, the touch closes it.
				// Otherwise it opens only when dailyBonus is above zero; with no dailyBonus the fade back to
				// level select starts.
				if (this.showingDailyBonus) {
					this.showingDailyBonus = false;
					Assets.playSoundIfEnabled(Assets.keyPressedSound);
				} else {
					// Called on every tap while the overlay is closed, so a tap reaches the fade
					// only when this returns 0 or less.
					this.dailyBonus = GameData.collectDailyBonus();
					if (this.dailyBonus > 0) {
						this.showingDailyBonus = true;
						Assets.playSoundIfEnabled(Assets.achievedSound);
					} else {
						Assets.playSoundIfEnabled(Assets.arrowShootSound);
						// From the next frame updateTransition swallows touches and, when
						// updateFadeIn returns false, restores the saved page and level and
						// switches screens.
						FadeTransition.startFadeIn();
					}
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = this.glGraphics.getGL();
		// Maps the 720x480 world onto the current viewport before anything is drawn.
		this.camera.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Standard alpha blending, so transparent pixels of the sprites and the fade let the
		// layers below show through.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.renderer.beginBatch(Assets.gameAtlas);
		this.drawWorld();
		// The panel is centred above the screen middle, at y 294, and covers the world behind it.
		this.renderer.drawSprite(360.0F, 294.0F, 608.0F, 272.0F, Assets.panelLarge);
		if (this.showingDailyBonus) {
			this.renderer.drawSprite(360.0F, 240.0F, 480.0F, 360.0F, Assets.dialogPanel);
			// The overlay's title, earned amount and two tomorrow lines are stacked from y 355
			// down to 130 on the 360-high dialog.
			TextRenderer.drawDailyBonusTitle(355.0F);
			TextRenderer.drawDailyBonusEarned(this.dailyBonus, 260.0F);
			TextRenderer.drawDailyBonusTomorrow(170.0F, 130.0F);
		}

		// Drawn last so the fade covers the world, panel and overlay.
		FadeTransition.draw(this.glGame);
		this.renderer.endBatch();
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	@Override
	public void pause() {
		// resume is empty, so the music stays off after a pause until the screen is built again.
		this.stopMusic();
	}

	@Override
	public void dispose() {
	}
}
