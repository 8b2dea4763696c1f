/*
 * Drives the level-select screen: a page of four level icons, a locked-page unlock panel, and a
 * zoomed view of one chosen level with play, shop and goals buttons. Each update first advances
 * the arrow press timers, then lets handleTransition take the frame while a fade or zoom runs,
 * then applies any deferred play request, and only then reads taps. The fields showingLevels,
 * animatingIn, animatingOut and animTimer form one small state machine, and present reads that
 * state to choose what to draw. Leaving goes through FadeTransition.startFadeIn, and openShop
 * picks the next screen once the fade ends.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import app.framework.Game;
import app.framework.TouchEvent;
import app.framework.gl.Camera2D;
import app.framework.gl.SpriteBatcher;
import app.geometry.Collision;
import app.geometry.Rect;
import app.geometry.Vec2;
import app.framework.impl.GLScreen;

public class LevelSelectScreen extends GLScreen {
	/**
	 * Centres of the four small icons on a page, indexed by a level's position in its page;
	 * drawPanels draws at these points and the zoom starts from them, in the same order as
	 * levelButtons.
	 */
	public static final int[] startX = { 232, 488, 232, 488 };
	public static final int[] startY = { 296, 296, 112, 112 };

	SpriteBatcher batch = glGame.spriteBatch;
	Camera2D viewport;
	Vec2 touchPoint;

	Rect backButton;
	Rect previousPageButton;
	Rect nextPageButton;
	Rect[] levelButtons;
	Rect playButton;
	Rect shopButton;
	Rect goalsButton;

	Rect unlockButton;

	/**
	 * showingLevels false means the page of icons is shown; true means the single-level view is
	 * shown.
	 */
	boolean showGoals;
	boolean firstPlay;
	boolean showingLevels;
	boolean animatingIn;
	boolean animatingOut;
	float animTimer;
	boolean openShop;
	float leftArrowTimer;
	float rightArrowTimer;
	boolean startRequested;

	String levelText;
	String extraText;

	public LevelSelectScreen(Game game, boolean showingLevels, boolean retrying) {
		super(game);
		this.showingLevels = showingLevels;
		viewport = new Camera2D(glGraphics, 720, 480);
		touchPoint = new Vec2();
		backButton = new Rect(0, 380, 150, 100);
		previousPageButton = new Rect(0, 80, 124, 228);
		nextPageButton = new Rect(596, 80, 124, 228);
		levelButtons = new Rect[] {
			new Rect(104, 204, 256, 184),
			new Rect(360, 204, 256, 184),
			new Rect(104, 20, 256, 184),
			new Rect(360, 20, 256, 184)
		};
		playButton = new Rect(192, 250, 336, 72);
		shopButton = new Rect(192, 150, 336, 72);
		goalsButton = new Rect(192, 50, 336, 72);
		unlockButton = new Rect(192, 40, 336, 72);
		showGoals = false;
		firstPlay = true;
		animatingIn = false;
		animatingOut = false;
		animTimer = 0.0f;
		openShop = false;
		leftArrowTimer = 0.0f;
		rightArrowTimer = 0.0f;
		startRequested = false;

		// The fade-out started here is played by handleTransition before any tap is handled.
		if (retrying) {
			FadeTransition.startFadeOut();
		}

		// Refreshed on entry so the goals panel reads current values from Records.currentGoals.
		Records.refreshCurrentGoals();
	}

	/**
	 * Draws goal row label (0 to 6) of the current level, using its target as the main text; some
	 * rows add a counter from GameData.
	 */
	private void drawLevelLabel(int label, float x, float y) {
		levelText = String.valueOf(Records.currentGoals[GameData.currentLevel][label].target);
		float scale = TextRenderer.font.scale;
		float spaceWidth = TextRenderer.textWidth(" ") * scale;

		switch (label) {
		case 0:
			TextRenderer.drawGoalText(x, y, levelText, 0);
			break;
		case 1:
			extraText = String.valueOf(GameData.startsByLevel[GameData.currentLevel]);
			TextRenderer.drawGoalTextWithCount(x, y, levelText, extraText, 0);
			break;
		case 2:
			extraText = String.valueOf(GameData.hitsByLevel[GameData.currentLevel]);
			TextRenderer.drawGoalTextWithTotal(x, y, levelText, extraText, 0);
			break;
		case 3:
			TextRenderer.drawGoalTextPlain(x, y, levelText, 0);
			break;
		case 4:
			// The badge centre is the value the text call returns plus one space plus half the
			// 72-unit badge width, so the badge sits right after the text.
			float kindWidth = TextRenderer.drawKindGoalText(x, y, levelText, 0) + spaceWidth;
			batch.drawSprite(kindWidth + 36 * scale, y, 72 * scale, 24 * scale, Assets.kindBadges[LevelSetup.goalKind[GameData.currentLevel]]);
			break;
		case 5:
			float secondKindWidth = TextRenderer.drawSecondKindGoalText(x, y, levelText, 0) + spaceWidth;
			batch.drawSprite(secondKindWidth + 36 * scale, y, 72 * scale, 24 * scale, Assets.kindBadges[LevelSetup.secondGoalKind[GameData.currentLevel]]);
			break;
		case 6:
			extraText = String.valueOf(GameData.specialHitsByLevel[GameData.currentLevel]);
			float medalWidth = TextRenderer.drawSpecialGoalText(x, y, levelText, 0) + spaceWidth;
			batch.drawSprite(medalWidth + 36 * scale, y, 72 * scale, 24 * scale, Assets.kindBadges[8]);
			// The counter starts after the badge: badge width plus one space past the value the
			// text call returned.
			TextRenderer.drawSpecialGoalCount(72 * scale + spaceWidth + medalWidth, y, extraText, levelText, 0);
			break;
		}
	}

	/**
	 * Draws a level preview centred on x,y: a 720x480 background scaled by scale, then ten ground
	 * slots with platform tiles on top.
	 */
	private void drawLevelIcon(int level, float x, float y, float scale) {
		int slot;

		batch.drawSprite(x, y, 720 * scale, 480 * scale, Assets.levelBackgrounds[level]);
		// drawSprite takes centres; this moves x,y to the icon's lower-left corner so ten 72-wide
		// tiles span the 720-wide icon.
		x -= 360 * scale;
		y -= 240 * scale;

		// Selected by the level's position on the current page, so level must belong to
		// GameData.currentPage.
		boolean[] sites = LevelSetup.slotsFor(level);
		for (slot = 0; slot < 10; slot++) {
			batch.drawSprite(slot * 72 * scale + x + 36 * scale, y + 36 * scale, 72 * scale, 72 * scale, Assets.groundTiles[level]);
			if (sites[slot]) {
				// A lone platform between two gaps is not drawn
				if (slot <= 0 || slot >= 9 || sites[slot - 1] || sites[slot + 1]) {
					// Tile 1 marks a platform whose left neighbour is a gap, tile 2 one whose
					// right neighbour is a gap, and tile 0 a middle piece. For the row
					// {F,F,T,T,T,T,T,T,F,F}, slot 2 gets tile 1, slot 7 gets tile 2, and slots 3
					// to 6 get tile 0.
					if (slot > 0 && !sites[slot - 1]) {
						batch.drawSprite(slot * (72 * scale) + x + 36 * scale, y + 36 * scale, 72 * scale, 72 * scale, Assets.platformTiles[level][1]);
					} else if (slot < 9 && !sites[slot + 1]) {
						batch.drawSprite(slot * (72 * scale) + x + 36 * scale, y + 36 * scale, 72 * scale, 72 * scale, Assets.platformTiles[level][2]);
					} else {
						batch.drawSprite(slot * (72 * scale) + x + 36 * scale, y + 36 * scale, 72 * scale, 72 * scale, Assets.platformTiles[level][0]);
					}
				}
			}
			// Drawn after the platform, this strip is 48 units tall at scale 1 and centred 24 up,
			// so it covers the lower two-thirds of the slot in front of the platform.
			batch.drawSprite(slot * (72 * scale) + x + 36 * scale, 36 * scale / 3 * 2 + y, 72 * scale, 72 * scale / 3 * 2, Assets.groundTiles[level]);
		}
	}

	// Returns true while the fade or the zoom animation takes the frame
	private boolean handleTransition(float delta) {
		if (FadeTransition.fadingOut) {
			// If the fade update returns false, control falls through to the zoom checks
			// below.
			if (FadeTransition.updateFadeOut(delta)) {
				return true;
			}
		} else if (FadeTransition.fadingIn) {
			// When the fade ends, openShop picks ShopScreen over MenuScreen.
			if (!FadeTransition.updateFadeIn(delta)) {
				if (openShop) {
					game.setScreen(new ShopScreen(game));
				} else {
					game.setScreen(new MenuScreen(game));
				}
			}
			return true;
		}

		// The zoom-in counts animTimer up to 0.25 and the zoom-out counts it down to 0; either way
		// the frame takes no input.
		if (animatingIn) {
			animTimer += delta;
			if (animTimer >= 0.25f) {
				animatingIn = false;
				showingLevels = true;
			}
			return true;
		} else if (animatingOut) {
			animTimer -= delta;
			if (animTimer <= 0.0f) {
				animatingOut = false;
				showingLevels = false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Runs at the start of the update after the play tap. It needs coins of at least
	 * GameData.unlockCost(); otherwise it plays the knock sound and does nothing else.
	 */
	private void tryStartLevel() {
		if (GameData.coins >= GameData.unlockCost()) {
			if (firstPlay) {
				firstPlay = false;
				// Only the first affordable attempt on this screen can show an interstitial; if
				// one shows, nothing is charged and nothing starts, and since firstPlay is now
				// false the next tap starts the level.
				if (AdManager.showInterstitial()) {
					return;
				}
			}
			GameData.coins -= GameData.unlockCost();
			Assets.playSoundIfEnabled(Assets.clickSound);
			game.setScreen(new PlayScreen(game, new GameWorld()));
		} else {
			Assets.playSoundIfEnabled(Assets.knockSound);
		}
	}

	/**
	 * Each timer is clamped to exactly 0 so drawPanels can test for 0.0f to draw the arrow
	 * unpressed.
	 */
	private void updateArrowTimers(float delta) {
		if (leftArrowTimer > 0.0f) {
			leftArrowTimer -= delta;
			if (leftArrowTimer < 0.0f) {
				leftArrowTimer = 0.0f;
			}
		}
		if (rightArrowTimer > 0.0f) {
			rightArrowTimer -= delta;
			if (rightArrowTimer < 0.0f) {
				rightArrowTimer = 0.0f;
			}
		}
	}

	/**
	 * Fills the 720x480 camera with a 6x4 grid of 120-unit tiles for the current page, using
	 * centres col*120+60 and row*120+60.
	 */
	private void drawLevelGrid() {
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 6; col++) {
				batch.drawSprite(col * 120 + 60, row * 120 + 60, 120, 120, Assets.pageTiles[GameData.currentPage]);
			}
		}
	}

	private void drawPanels() {
		// While a timer is above 0, after a page turn for 0.1 seconds, the arrow is drawn 3 units
		// right and 3 down as if pressed.
		if (leftArrowTimer == 0.0f) {
			batch.drawSprite(57, 194, 64, 128, Assets.pageArrowLeft);
		} else {
			batch.drawSprite(60, 191, 64, 128, Assets.pageArrowLeft);
		}
		if (rightArrowTimer == 0.0f) {
			batch.drawSprite(663, 194, 64, 128, Assets.pageArrowRight);
		} else {
			batch.drawSprite(666, 191, 64, 128, Assets.pageArrowRight);
		}

		// An unlocked page shows its four levels as 0.3-scale icons (216x144) inside frames; a
		// locked page shows only its first level as a preview, above the unlock button.
		if (GameData.unlocked[GameData.currentPage]) {
			batch.drawSprite(240, 288, 240, 160, Assets.levelFrame);
			drawLevelIcon(GameData.currentPage * 4, 232, 296, 0.3f);
			if (GameData.stars[GameData.currentPage * 4] > 0) {
				TextRenderer.drawNumber(GameData.stars[GameData.currentPage * 4], 232, 296, 1, 1, 1);
			}
			batch.drawSprite(496, 288, 240, 160, Assets.levelFrame);
			drawLevelIcon(GameData.currentPage * 4 + 1, 488, 296, 0.3f);
			TextRenderer.drawNumber(GameData.stars[GameData.currentPage * 4 + 1], 488, 296, 1, 1, 1);

			batch.drawSprite(240, 104, 240, 160, Assets.levelFrame);
			drawLevelIcon(GameData.currentPage * 4 + 2, 232, 112, 0.3f);
			TextRenderer.drawNumber(GameData.stars[GameData.currentPage * 4 + 2], 232, 112, 1, 1, 1);
			batch.drawSprite(496, 104, 240, 160, Assets.levelFrame);
			drawLevelIcon(GameData.currentPage * 4 + 3, 488, 112, 0.3f);
			TextRenderer.drawNumber(GameData.stars[GameData.currentPage * 4 + 3], 488, 112, 1, 1, 1);
		} else {
			batch.drawSprite(360, 200, 480, 360, Assets.dialogPanel);
			TextRenderer.drawLockedTitle(330);
			drawLevelIcon(GameData.currentPage * 4, 360, 207, 0.3f);

			batch.drawSprite(360, 76, 336, 72, Assets.wideButton);
			TextRenderer.drawUnlockText(76);
			// The disabled overlay is drawn over the button when there are too few gems, but the
			// button still takes taps.
			if (GameData.gems < GameData.gemsToUnlock()) {
				batch.drawSprite(360, 76, 336, 72, Assets.wideButtonDisabled);
			}
		}
	}

	private void drawOpening() {
		int slot = GameData.currentLevel - GameData.currentPage * 4;
		// animTimer*4 maps 0 to 0.25 onto 0 to 1. For slot 1 with animTimer 0.125: x = 488 +
		// (360-488)*0.5 = 424, y = 296 + (240-296)*0.5 = 268, scale = 0.65. At 0.25 it reaches
		// (360,240) at scale 1, which matches drawLevelView.
		float x = startX[slot] + (360 - startX[slot]) * animTimer * 4;
		float y = startY[slot] + (240 - startY[slot]) * animTimer * 4;
		float scale = 0.3f + 0.7f * animTimer * 4;
		drawLevelIcon(GameData.currentLevel, x, y, scale);
	}

	private void drawClosing() {
		// Uses the same interpolation as drawOpening; the zoom-out runs it backwards because
		// animTimer falls from 0.25 toward 0.
		int slot = GameData.currentLevel - GameData.currentPage * 4;
		float x = startX[slot] + (360 - startX[slot]) * animTimer * 4;
		float y = startY[slot] + (240 - startY[slot]) * animTimer * 4;
		float scale = 0.3f + 0.7f * animTimer * 4;
		drawLevelIcon(GameData.currentLevel, x, y, scale);
	}

	private void drawLevelView() {
		// A full-size icon covers the page panels that present has already drawn underneath.
		drawLevelIcon(GameData.currentLevel, 360, 240, 1);
		if (showGoals) {
			batch.drawSprite(360, 240, 480, 416, Assets.dialogPanel);
			TextRenderer.drawInfoTitle(410, GameData.currentLevel);
			for (int i = 0; i < 7; i++) {
				batch.drawSprite(360, 338 - i * 48 + 24, 408, 48, Assets.infoRow);
				// A row whose target equals 99999 shows a dash instead of its label.
				if (Records.currentGoals[GameData.currentLevel][i].target == 99999) {
					TextRenderer.drawDash(338 - i * 48 + 24, 0);
				} else {
					drawLevelLabel(i, 168, 338 - i * 48 + 24);
				}
			}
		} else {
			batch.drawSprite(68, 428, 96, 48, Assets.backButton);
			TextRenderer.drawNumber(GameData.coins, 710, 455, 2, 1, 1);
			TextRenderer.drawNumber(GameData.gems, 710, 420, 2, 1, 1);
			TextRenderer.drawLevelName(400, GameData.currentLevel);

			batch.drawSprite(360, 286, 336, 72, Assets.wideButton);
			// Level 0 shows a play label; any other level shows its cost, greyed out when coins
			// fall short.
			if (GameData.currentLevel == 0) {
				TextRenderer.drawPlayLabel(289);
			} else {
				TextRenderer.drawCostLabel(289, GameData.unlockCost());
				if (GameData.coins < GameData.unlockCost()) {
					batch.drawSprite(360, 286, 336, 72, Assets.wideButtonDisabled);
				}
			}
			batch.drawSprite(360, 186, 336, 72, Assets.wideButton);
			TextRenderer.drawShopLabel(189);
			batch.drawSprite(360, 86, 336, 72, Assets.wideButton);
			TextRenderer.drawInfoLabel(89);
		}
	}

	@Override
	public void resume() {
	}

	@Override
	public void present(float delta) {
		GL10 gl = glGraphics.getGL();
		viewport.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batch.beginBatch(Assets.gameAtlas);

		// Draw order sets layering: the page grid, title and panels first, then the zoom or level
		// view, then the fade overlay on top of everything.
		drawLevelGrid();

		TextRenderer.drawSelectTitle(420);

		drawPanels();
		if (animatingIn) {
			drawOpening();
		} else if (animatingOut) {
			drawClosing();
		} else {
			if (showingLevels) {
				drawLevelView();
			} else {
				batch.drawSprite(68, 428, 96, 48, Assets.backButton);
				TextRenderer.drawNumber(GameData.coins, 710, 455, 2, 1, 1);
				TextRenderer.drawNumber(GameData.gems, 710, 420, 2, 1, 1);
			}
		}

		FadeTransition.draw(glGame);

		batch.endBatch();
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	@Override
	public void update(float delta) {
		updateArrowTimers(delta);
		game.getInput().getKeyEvents();
		// Touches are read before handleTransition, so taps that arrive during a fade or zoom are
		// never acted on.
		List<TouchEvent> events = game.getInput().getTouchEvents();

		if (handleTransition(delta)) {
			return;
		}
		// Handled after handleTransition, so the start cannot happen while a transition is
		// running.
		if (startRequested) {
			startRequested = false;
			tryStartLevel();
		}

		for (TouchEvent evt : events) {
			touchPoint.set(evt.x, evt.y);
			viewport.touchToWorld(touchPoint);

			// Every event is converted to world coordinates, but only events of type 1 are acted
			// on.
			if (evt.type != 1) {
				continue;
			}

			if (!showingLevels) {
				if (Collision.containsPoint(backButton, touchPoint)) {
					Assets.playSoundIfEnabled(Assets.clickSound);
					openShop = false;
					FadeTransition.startFadeIn();
					return;
				}
				if (Collision.containsPoint(previousPageButton, touchPoint)) {
					Assets.playSoundIfEnabled(Assets.whipSound);
					GameData.previousPage();
					leftArrowTimer = 0.1f;
					return;
				}
				if (Collision.containsPoint(nextPageButton, touchPoint)) {
					Assets.playSoundIfEnabled(Assets.whipSound);
					GameData.nextPage();
					rightArrowTimer = 0.1f;
					return;
				}
				if (GameData.unlocked[GameData.currentPage]) {
					// No return follows a hit, so the loop finishes; currentLevel becomes page*4+i
					// and the zoom restarts from 0.
					for (int i = 0; i < 4; i++) {
						if (Collision.containsPoint(levelButtons[i], touchPoint)) {
							Assets.playSoundIfEnabled(Assets.clickSound);
							GameData.currentLevel = GameData.currentPage * 4 + i;
							animatingIn = true;
							animTimer = 0.0f;
						}
					}
				} else {
					// unlockPage reports success, and that result picks the sound; the page then
					// draws unlocked on later frames.
					if (Collision.containsPoint(unlockButton, touchPoint)) {
						if (GameData.unlockPage()) {
							Assets.playSoundIfEnabled(Assets.unlockSound);
						} else {
							Assets.playSoundIfEnabled(Assets.knockSoundAlt);
						}
						return;
					}
				}
			} else {
				// While the goals panel is open, a tap anywhere only closes it.
				if (showGoals) {
					Assets.playSoundIfEnabled(Assets.clickSound);
					showGoals = false;
				} else {
					if (Collision.containsPoint(backButton, touchPoint)) {
						Assets.playSoundIfEnabled(Assets.clickSound);
						// animTimer starts at 0.25 so the zoom-out shrinks from full size back to
						// the icon's slot.
						animatingOut = true;
						animTimer = 0.25f;
						return;
					}
					if (Collision.containsPoint(playButton, touchPoint)) {
						// Only sets a flag; tryStartLevel runs on the next update.
						startRequested = true;
						return;
					}
					if (Collision.containsPoint(shopButton, touchPoint)) {
						Assets.playSoundIfEnabled(Assets.clickSound);
						// When the fade ends, openShop makes handleTransition open ShopScreen
						// rather than MenuScreen.
						openShop = true;
						FadeTransition.startFadeIn();
					} else if (Collision.containsPoint(goalsButton, touchPoint)) {
						Assets.playSoundIfEnabled(Assets.clickSound);
						showGoals = true;
					}
				}
			}
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
	}
}
