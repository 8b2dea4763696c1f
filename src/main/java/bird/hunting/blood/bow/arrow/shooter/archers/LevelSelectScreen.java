package bird.hunting.blood.bow.arrow.shooter.archers;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import engine.framework.Game;
import engine.framework.TouchEvent;
import engine.framework.gl.Camera2D;
import engine.framework.gl.SpriteBatch;
import app.geometry.Collision;
import app.geometry.Rect;
import app.geometry.Vec2;
import engine.framework.screen.Screen;

public class LevelSelectScreen extends Screen {
	/**
	 * Centres of the four level thumbnails drawn by drawPanels, indexed by position within the
	 * page; the zoom animation starts or ends here.
	 */
	public static final int[] startX = { 232, 488, 232, 488 };
	public static final int[] startY = { 296, 296, 112, 112 };

	SpriteBatch batch = renderer.batch;
	Camera2D viewport;
	Vec2 touchPoint;

	Rect helpButton;
	Rect leftPanel;
	Rect rightPanel;
	Rect[] levelButtons;
	Rect startButton;
	Rect resetButton;
	Rect infoButton;

	Rect playButton;

	boolean showInfo;
	boolean firstPlay;
	boolean showingLevels;
	boolean animatingIn;
	boolean animatingOut;
	float animTimer;
	boolean returnToRetry;
	float leftArrowTimer;
	float rightArrowTimer;
	boolean startRequested;

	String levelText;
	String extraText;

	public LevelSelectScreen(Game game, boolean showingLevels, boolean retrying) {
		super(game);
		this.showingLevels = showingLevels;
		// All drawing and touch tests use this 720x480 space.
		viewport = new Camera2D(graphics, 720, 480);
		touchPoint = new Vec2();
		helpButton = new Rect(0, 380, 150, 100);
		leftPanel = new Rect(0, 80, 124, 228);
		rightPanel = new Rect(596, 80, 124, 228);
		levelButtons = new Rect[] {
			new Rect(104, 204, 256, 184),
			new Rect(360, 204, 256, 184),
			new Rect(104, 20, 256, 184),
			new Rect(360, 20, 256, 184)
		};
		startButton = new Rect(192, 250, 336, 72);
		resetButton = new Rect(192, 150, 336, 72);
		infoButton = new Rect(192, 50, 336, 72);
		playButton = new Rect(192, 40, 336, 72);
		showInfo = false;
		firstPlay = true;
		animatingIn = false;
		animatingOut = false;
		animTimer = 0.0f;
		returnToRetry = false;
		leftArrowTimer = 0.0f;
		rightArrowTimer = 0.0f;
		startRequested = false;

		if (retrying) {
			Tutorial.start();
		}

		Records.init();
	}

	private void drawLevelLabel(int label, float x, float y) {
		levelText = String.valueOf(Records.levels[GameData.currentLevel][label].score);
		float height = TextRenderer.font.scale;
		float spaceWidth = TextRenderer.measure(" ") * height;

		switch (label) {
		case 0:
			TextRenderer.drawText(x, y, levelText, 0);
			break;
		case 1:
			extraText = String.valueOf(GameData.bestScores[GameData.currentLevel]);
			TextRenderer.drawText(x, y, levelText, extraText, 0);
			break;
		case 2:
			extraText = String.valueOf(GameData.secondaryScores[GameData.currentLevel]);
			TextRenderer.drawTextRight(x, y, levelText, extraText, 0);
			break;
		case 3:
			TextRenderer.drawTextRight(x, y, levelText, 0);
			break;
		case 4:
			// Badge centre = text width + one space + half the 72-wide badge, so the badge sits
			// just after the text.
			float rankWidth = TextRenderer.measureStart(x, y, levelText, 0) + spaceWidth;
			batch.draw(rankWidth + 36 * height, y, 72 * height, 24 * height, Assets.rankBadges[LevelSetup.rankLow[GameData.currentLevel]]);
			break;
		case 5:
			float flagWidth = TextRenderer.measureRankFlags(x, y, levelText, 0) + spaceWidth;
			batch.draw(flagWidth + 36 * height, y, 72 * height, 24 * height, Assets.rankBadges[LevelSetup.rankFlags[GameData.currentLevel]]);
			break;
		case 6:
			extraText = String.valueOf(GameData.medals[GameData.currentLevel]);
			float medalWidth = TextRenderer.measureMedal(x, y, levelText, 0) + spaceWidth;
			batch.draw(medalWidth + 36 * height, y, 72 * height, 24 * height, Assets.rankBadges[8]);
			TextRenderer.drawTextPair(72 * height + spaceWidth + medalWidth, y, extraText, levelText, 0);
			break;
		}
	}

	private void drawLevelIcon(int level, float x, float y, float scale) {
		int slot;

		batch.draw(x, y, 720 * scale, 480 * scale, Assets.levelBackgrounds[level]);
		// batch.draw takes centres; this moves x,y to the icon's lower-left corner so ten 72-wide
		// tiles span the 720-wide icon.
		x -= 360 * scale;
		y -= 240 * scale;

		boolean[] sites = LevelSetup.slotsFor(level);
		for (slot = 0; slot < 10; slot++) {
			batch.draw(slot * 72 * scale + x + 36 * scale, y + 36 * scale, 72 * scale, 72 * scale, Assets.groundTiles[level]);
			if (sites[slot]) {
				// A lone platform between two gaps is not drawn
				if (slot <= 0 || slot >= 9 || sites[slot - 1] || sites[slot + 1]) {
					// Tile 1 for a left edge, tile 2 for a right edge, tile 0 inside a run.
					if (slot > 0 && !sites[slot - 1]) {
						batch.draw(slot * (72 * scale) + x + 36 * scale, y + 36 * scale, 72 * scale, 72 * scale, Assets.platformTiles[level][1]);
					} else if (slot < 9 && !sites[slot + 1]) {
						batch.draw(slot * (72 * scale) + x + 36 * scale, y + 36 * scale, 72 * scale, 72 * scale, Assets.platformTiles[level][2]);
					} else {
						batch.draw(slot * (72 * scale) + x + 36 * scale, y + 36 * scale, 72 * scale, 72 * scale, Assets.platformTiles[level][0]);
					}
				}
			}
			// Drawn after the platform so this lower ground strip covers its bottom third.
			batch.draw(slot * (72 * scale) + x + 36 * scale, 36 * scale / 3 * 2 + y, 72 * scale, 72 * scale / 3 * 2, Assets.groundTiles[level]);
		}
	}

	// Returns true while the tutorial or the zoom animation takes the frame
	private boolean handleTransition(float delta) {
		if (Tutorial.active) {
			// If the tutorial update returns false, control falls through to the zoom checks
			// below.
			if (Tutorial.update(delta)) {
				return true;
			}
		} else if (Tutorial.hintShowing) {
			// When the hint ends, returnToRetry picks RetryScreen over MenuScreen.
			if (!Tutorial.updateHint(delta)) {
				if (returnToRetry) {
					game.setScreen(new RetryScreen(game));
				} else {
					game.setScreen(new MenuScreen(game));
				}
			}
			return true;
		}

		if (animatingIn) {
			animTimer += delta;
			// The zoom lasts 0.25 s: animTimer runs 0 to 0.25 zooming in and 0.25 back to 0
			// zooming out.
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

	private void tryStartLevel() {
		if (GameData.coins >= GameData.unlockCost()) {
			// The first start request on this screen may be taken by the prompt; later requests
			// skip it.
			if (firstPlay) {
				firstPlay = false;
				if (StartPrompt.show()) {
					return;
				}
			}
			GameData.coins -= GameData.unlockCost();
			Assets.playSound(Assets.clickSound);
			game.setScreen(new PlayScreen(game, new LevelState()));
		} else {
			Assets.playSound(Assets.deniedSound);
		}
	}

	private void updateArrowTimers(float delta) {
		if (leftArrowTimer > 0.0f) {
			leftArrowTimer -= delta;
			// Clamped to exactly zero because drawPanels tests == 0.0f to draw the resting pose.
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

	private void drawLevelGrid() {
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 6; col++) {
				// A 6x4 grid of 120-px tiles fills the 720x480 view.
				batch.draw(col * 120 + 60, row * 120 + 60, 120, 120, Assets.pageTiles[GameData.currentPage]);
			}
		}
	}

	private void drawPanels() {
		if (leftArrowTimer == 0.0f) {
			batch.draw(57, 194, 64, 128, Assets.leftArrow);
		} else {
			batch.draw(60, 191, 64, 128, Assets.leftArrow);
		}
		if (rightArrowTimer == 0.0f) {
			batch.draw(663, 194, 64, 128, Assets.rightArrow);
		} else {
			batch.draw(666, 191, 64, 128, Assets.rightArrow);
		}

		if (GameData.unlocked[GameData.currentPage]) {
			batch.draw(240, 288, 240, 160, Assets.levelFrame);
			drawLevelIcon(GameData.currentPage * 4, 232, 296, 0.3f);
			// Only the first level hides a zero star count; the other three always show theirs.
			if (GameData.stars[GameData.currentPage * 4] > 0) {
				TextRenderer.drawNumber(GameData.stars[GameData.currentPage * 4], 232, 296, 1, 1, 1);
			}
			batch.draw(496, 288, 240, 160, Assets.levelFrame);
			drawLevelIcon(GameData.currentPage * 4 + 1, 488, 296, 0.3f);
			TextRenderer.drawNumber(GameData.stars[GameData.currentPage * 4 + 1], 488, 296, 1, 1, 1);

			batch.draw(240, 104, 240, 160, Assets.levelFrame);
			drawLevelIcon(GameData.currentPage * 4 + 2, 232, 112, 0.3f);
			TextRenderer.drawNumber(GameData.stars[GameData.currentPage * 4 + 2], 232, 112, 1, 1, 1);
			batch.draw(496, 104, 240, 160, Assets.levelFrame);
			drawLevelIcon(GameData.currentPage * 4 + 3, 488, 112, 0.3f);
			TextRenderer.drawNumber(GameData.stars[GameData.currentPage * 4 + 3], 488, 112, 1, 1, 1);
		} else {
			batch.draw(360, 200, 480, 360, Assets.dialogPanel);
			TextRenderer.drawHeader(330);
			drawLevelIcon(GameData.currentPage * 4, 360, 207, 0.3f);

			batch.draw(360, 76, 336, 72, Assets.button);
			TextRenderer.drawUnlockText(76);
			if (GameData.totalStars < GameData.starsNeeded()) {
				batch.draw(360, 76, 336, 72, Assets.buttonDisabled);
			}
		}
	}

	private void drawOpening() {
		int page = GameData.currentLevel - GameData.currentPage * 4;
		// animTimer * 4 runs 0 to 1, moving from the thumbnail to the screen centre while scale
		// grows from 0.3 to 1.0. At animTimer 0.125 for slot 0: x = 232 + 128 * 0.5 = 296, scale
		// 0.65.
		float x = startX[page] + (360 - startX[page]) * animTimer * 4;
		float y = startY[page] + (240 - startY[page]) * animTimer * 4;
		float scale = 0.3f + 0.7f * animTimer * 4;
		drawLevelIcon(GameData.currentLevel, x, y, scale);
	}

	private void drawClosing() {
		int page = GameData.currentLevel - GameData.currentPage * 4;
		float x = startX[page] + (360 - startX[page]) * animTimer * 4;
		float y = startY[page] + (240 - startY[page]) * animTimer * 4;
		float scale = 0.3f + 0.7f * animTimer * 4;
		drawLevelIcon(GameData.currentLevel, x, y, scale);
	}

	private void drawInfoScreen() {
		drawLevelIcon(GameData.currentLevel, 360, 240, 1);
		if (showInfo) {
			batch.draw(360, 240, 480, 416, Assets.dialogPanel);
			TextRenderer.drawInfoTitle(410, GameData.currentLevel);
			for (int i = 0; i < 7; i++) {
				batch.draw(360, 338 - i * 48 + 24, 408, 48, Assets.infoRow);
				// A score of 99999 is shown as a dash instead of a value.
				if (Records.levels[GameData.currentLevel][i].score == 99999) {
					TextRenderer.drawDash(338 - i * 48 + 24, 0);
				} else {
					drawLevelLabel(i, 168, 338 - i * 48 + 24);
				}
			}
		} else {
			batch.draw(68, 428, 96, 48, Assets.backButton);
			TextRenderer.drawNumber(GameData.coins, 710, 455, 2, 1, 1);
			TextRenderer.drawStarTotal(GameData.totalStars, 710, 420, 2, 1, 1);
			TextRenderer.drawLevelName(400, GameData.currentLevel);

			batch.draw(360, 286, 336, 72, Assets.button);
			if (GameData.currentLevel == 0) {
				TextRenderer.drawPlayLabel(289);
			} else {
				TextRenderer.drawCostLabel(289, GameData.unlockCost());
				if (GameData.coins < GameData.unlockCost()) {
					batch.draw(360, 286, 336, 72, Assets.buttonDisabled);
				}
			}
			batch.draw(360, 186, 336, 72, Assets.button);
			TextRenderer.drawResetLabel(189);
			batch.draw(360, 86, 336, 72, Assets.button);
			TextRenderer.drawInfoLabel(89);
		}
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		GL10 gl = graphics.getGL();
		viewport.apply();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batch.setTexture(Assets.atlas);

		drawLevelGrid();

		TextRenderer.drawTitle(420);

		drawPanels();
		if (animatingIn) {
			drawOpening();
		} else if (animatingOut) {
			drawClosing();
		} else {
			if (showingLevels) {
				drawInfoScreen();
			} else {
				batch.draw(68, 428, 96, 48, Assets.backButton);
				TextRenderer.drawNumber(GameData.coins, 710, 455, 2, 1, 1);
				TextRenderer.drawStarTotal(GameData.totalStars, 710, 420, 2, 1, 1);
			}
		}

		Tutorial.draw(renderer);

		batch.end();
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	@Override
	public void update(float delta) {
		updateArrowTimers(delta);
		game.getInput().update();
		List<TouchEvent> events = game.getInput().getEvents();

		// Events are already fetched, so touches made during a transition are dropped.
		if (handleTransition(delta)) {
			return;
		}
		// A start tap only sets this flag; the level starts on the next update, once no transition
		// is running.
		if (startRequested) {
			startRequested = false;
			tryStartLevel();
		}

		for (TouchEvent evt : events) {
			touchPoint.set(evt.x, evt.y);
			viewport.apply(touchPoint);

			// Only type 1 events act on buttons.
			if (evt.type != 1) {
				continue;
			}

			if (!showingLevels) {
				if (Collision.containsPoint(helpButton, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					returnToRetry = false;
					Tutorial.dismiss();
					return;
				}
				if (Collision.containsPoint(leftPanel, touchPoint)) {
					Assets.playSound(Assets.pageSound);
					GameData.previousPage();
					leftArrowTimer = 0.1f;
					return;
				}
				if (Collision.containsPoint(rightPanel, touchPoint)) {
					Assets.playSound(Assets.pageSound);
					GameData.nextPage();
					rightArrowTimer = 0.1f;
					return;
				}
				if (GameData.unlocked[GameData.currentPage]) {
					// There is no return here, so if a point falls in two buttons the later index
					// wins.
					for (int i = 0; i < 4; i++) {
						if (Collision.containsPoint(levelButtons[i], touchPoint)) {
							Assets.playSound(Assets.selectSound);
							GameData.currentLevel = GameData.currentPage * 4 + i;
							animatingIn = true;
							animTimer = 0.0f;
						}
					}
				} else {
					if (Collision.containsPoint(playButton, touchPoint)) {
						if (GameData.hasRewards()) {
							Assets.playSound(Assets.unlockSound);
						} else {
							Assets.playSound(Assets.lockedSound);
						}
						return;
					}
				}
			} else {
				// While the info panel is open, any tap closes it.
				if (showInfo) {
					Assets.playSound(Assets.clickSound);
					showInfo = false;
				} else {
					if (Collision.containsPoint(helpButton, touchPoint)) {
						Assets.playSound(Assets.selectSound);
						animatingOut = true;
						animTimer = 0.25f;
						return;
					}
					if (Collision.containsPoint(startButton, touchPoint)) {
						startRequested = true;
						return;
					}
					if (Collision.containsPoint(resetButton, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						returnToRetry = true;
						Tutorial.dismiss();
					} else if (Collision.containsPoint(infoButton, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						showInfo = true;
					}
				}
			}
		}
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
