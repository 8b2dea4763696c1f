/*
 * Builds each on-screen text from the loaded TextResources and lays it out glyph by glyph. A
 * glyph's drawn size is font.scale times a per-text modifier read from texts. setup must run
 * before any drawing because it creates font, and setResources before any text method, because
 * both the strings and the sprite batch come from texts. The public methods only pick a string,
 * colour and place. Titles are gold and centred on the screen, labels are white and centred on a
 * given x, and goal rows are left-aligned and return where they end, so callers can place more
 * after them.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import app.framework.gl.SpriteBatcher;
import app.framework.impl.GLGraphics;

/**
 * Draws texts and numbers glyph by glyph into the game's sprite batch, using the glyph regions
 * of Assets.fontGlyphs. Every glyph has the same advance. Callers must have begun the batch.
 */
public class TextRenderer {
	/**
	 * A character's index in this string is its glyph index, so the order must match the regions
	 * in Assets.fontGlyphs.
	 */
	private static final String GLYPH_STRING =
			"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz .,:;!?'\"-+/()%&*#";
	// Glyph i is the region Assets.fontGlyphs[style][i]; style 0 white, 1 gold, 2 black.
	public static final char[] glyphs = GLYPH_STRING.toCharArray();
	// Advance and drawn cell size of one glyph at scale 1
	private static final float ADVANCE = 20;
	/**
	 * CELL is wider than ADVANCE, so neighbouring cells overlap by 12 units at scale 1; at
	 * font.scale 0.75 a glyph steps 15 and draws 24 wide.
	 */
	private static final float CELL = 32;
	/**
	 * Half of the 720-unit world width, where titles and centred labels are placed.
	 */
	private static final float CENTRE_X = 360;
	// Left edge of the goal row texts on the level info panel
	private static final float GOAL_X = 168;
	// Distance between description lines at scale 1
	private static final float LINE = 40;
	private static final int WHITE = 0;
	private static final int GOLD = 1;

	public static Font font;
	static TextResources texts;

	public static class Font {
		public float scale;
	}

	public static void setup(GLGraphics glGraphics) {
		font = new Font();
		// The base scale every modifier multiplies, so a modifier of 1 draws glyphs at 0.75 of
		// their cell size.
		font.scale = 0.75f;
	}

	public static void setResources(TextResources resources) {
		texts = resources;
	}

	// Width at scale 1; callers multiply by font.scale themselves
	public static float textWidth(String text) {
		// Counts characters only, so "407" measures 3 * 20 = 60 whatever the letters.
		return text.length() * ADVANCE;
	}

	/**
	 * Draws text with its vertical centre at y. Align 0 puts the left edge at x, 1 the centre and
	 * 2 the right edge. Characters outside glyphs, and spaces, draw nothing but still advance.
	 * Returns the x where the text ends.
	 */
	private static float draw(String text, float x, float y, int align, int style, float size) {
		// The per-text modifier multiplies the global scale, so size 1 at font.scale 0.75 gives a
		// 15-unit step.
		float scale = font.scale * size;
		float step = ADVANCE * scale;
		// Moves the start left by half the scaled width per align step; "407" at scale 0.75 is 45
		// wide, so align 1 starts 22.5 left of x and align 2 starts 45 left.
		x -= textWidth(text) * scale * align / 2;
		// The batch is looked up on every call rather than kept, so a replaced game sprite batch
		// is used at once.
		SpriteBatcher batch = texts.game.spriteBatch;
		for (int i = 0; i < text.length(); i++, x += step) {
			char c = text.charAt(i);
			// indexOf returns -1 for characters missing from the string, and those draw nothing.
			int glyph = GLYPH_STRING.indexOf(c);
			// The space needs its own test because it is in GLYPH_STRING and would otherwise draw
			// its glyph.
			if (glyph >= 0 && c != ' ') {
				// Adding half a step centres each glyph in its slot; the first glyph of "407"
				// drawn at 655 with step 15 is centred at 662.5.
				batch.drawSprite(x + step / 2, y, CELL * scale, CELL * scale, Assets.fontGlyphs[style][glyph]);
			}
		}
		// The loop has already advanced x past the last slot, so the result is the start plus
		// length times step, the right edge for align 0.
		return x;
	}

	private static void title(String text, float y, float size) {
		// Titles are always centred on the screen and drawn gold.
		draw(text, CENTRE_X, y, 1, GOLD, size);
	}

	private static void label(String text, float x, float y, float size) {
		// Labels centre on the given x in white, so callers place buttons by their centre.
		draw(text, x, y, 1, WHITE, size);
	}

	// One line per y, centred on the screen
	private static void lines(String[] text, float size, float... ys) {
		// The number of y values decides how many lines are drawn, so text needs at least that
		// many entries.
		for (int i = 0; i < ys.length; i++) {
			label(text[i], CENTRE_X, ys[i], size);
		}
	}

	// Text before, the value, text after
	private static String join(String[] parts, Object value) {
		// Puts the value between the two parts with one space each side; parts {"A", "B"} and 20
		// give "A 20 B".
		return parts[0] + " " + value + " " + parts[1];
	}

	private static float goal(int row, float x, float y, String value, String suffix, int style) {
		// Row picks texts.challenges[row]; goal rows are left-aligned at modChallenges and return
		// their end x.
		return draw(join(texts.challenges[row], value) + suffix, x, y, 0, style, texts.modChallenges);
	}

	public static void drawNumber(int value, float x, float y, int align, int style, float scale) {
		draw(Integer.toString(value), x, y, align, style, scale);
	}

	// Daily bonus panel

	public static void drawDailyBonusTitle(float y) {
		title(texts.dailyBonusTitle, y, texts.modDailyBonusTitle);
	}

	public static void drawDailyBonusEarned(int value, float y) {
		label(texts.dailyBonusEarned + " " + value, CENTRE_X, y, texts.modDailyBonusEarned);
	}

	public static void drawDailyBonusTomorrow(float y1, float y2) {
		lines(texts.dailyBonusTomorrow, texts.modDailyBonusTomorrow, y1, y2);
	}

	// Level select

	public static void drawSelectTitle(float y) {
		title(texts.selectTitle, y, texts.modSelectTitle);
	}

	public static void drawLockedTitle(float y) {
		title(texts.selectLocked, y, texts.modSelectLocked);
	}

	public static void drawUnlockText(float y) {
		// The gem count comes from GameData.gemsToUnlock at the moment of drawing.
		label(join(texts.selectPayGems, GameData.gemsToUnlock()), CENTRE_X, y, texts.modSelectButtonUnlock);
	}

	public static void drawInfoTitle(float y, int level) {
		// Levels are zero-based inside the game, so level 0 is shown as 1.
		title(join(texts.selectAchievementsTitle, level + 1), y, texts.modSelectAchievementsTitle);
	}

	public static void drawLevelName(float y, int level) {
		title(texts.selectLevelTitle + " " + (level + 1), y, texts.modSelectLevelTitle);
	}

	public static void drawPlayLabel(float y) {
		label(texts.selectPlay, CENTRE_X, y, texts.modSelectButtonPlay);
	}

	public static void drawCostLabel(float y, int cost) {
		label(join(texts.selectPay, cost), CENTRE_X, y, texts.modSelectButtonPay);
	}

	// The middle button opens the shop; it has no modifier of its own, so it shares Play's.
	public static void drawShopLabel(float y) {
		label(texts.selectShop, CENTRE_X, y, texts.modSelectButtonPlay);
	}

	public static void drawInfoLabel(float y) {
		label(texts.selectAchievements, CENTRE_X, y, texts.modSelectButtonAchievements);
	}

	/**
	 * Always drawn at GOAL_X, the goal rows' left edge, whatever x the rows themselves use.
	 */
	public static void drawDash(float y, int style) {
		draw("-", GOAL_X, y, 0, style, texts.modChallenges);
	}

	// Goal rows: x is the left edge; the value is the goal's threshold

	public static void drawGoalText(float x, float y, String value, int style) {
		goal(0, x, y, value, "", style);
	}

	public static void drawGoalTextWithCount(float x, float y, String value, String count, int style) {
		// The count is appended in brackets after the joined text, as in "A 20 B (3)".
		goal(1, x, y, value, " (" + count + ")", style);
	}

	public static void drawGoalTextWithTotal(float x, float y, String value, String total, int style) {
		goal(2, x, y, value, " (" + total + ")", style);
	}

	public static void drawGoalTextPlain(float x, float y, String value, int style) {
		goal(3, x, y, value, "", style);
	}

	public static float drawKindGoalText(float x, float y, String value, int style) {
		return goal(4, x, y, value, "", style);
	}

	public static float drawSecondKindGoalText(float x, float y, String value, int style) {
		return goal(5, x, y, value, "", style);
	}

	public static float drawSpecialGoalText(float x, float y, String value, int style) {
		return goal(6, x, y, value, "", style);
	}

	public static void drawSpecialGoalCount(float x, float y, String count, String value, int style) {
		// Count and value form a bracketed pair, so "3" and "5" give "(3/5)", left-aligned at x.
		draw("(" + count + "/" + value + ")", x, y, 0, style, texts.modChallenges);
	}

	// Level screen: results, pause menu, video offer and rate prompt

	public static void drawResultsTitle(float y) {
		title(texts.gameScore, y, texts.modGameScore);
	}

	public static void drawTotalLabel(float x, float y) {
		label(texts.gameTotal, x, y, texts.modGameTotal);
	}

	public static void drawGoalsTitle(float y) {
		title(texts.gameAchievements, y, texts.modGameAchievements);
	}

	public static void drawBonusTitle(float y, float scale) {
		// The caller's scale multiplies the modifier, which lets the bonus title grow or shrink
		// frame by frame.
		title(texts.gameBonus, y, texts.modGameBonus * scale);
	}

	public static void drawResumeLabel(float y) {
		label(texts.gamePausedResume, CENTRE_X, y, texts.modGamePausedButtons);
	}

	public static void drawGoalsLabel(float y) {
		label(texts.gamePausedAchievements, CENTRE_X, y, texts.modGamePausedButtons);
	}

	public static void drawSoundLabel(float y) {
		// Chosen from GameData.soundEnabled each time it is drawn, so the label follows a toggle
		// on the next frame.
		label(GameData.soundEnabled ? texts.gamePausedSoundOn : texts.gamePausedSoundOff, CENTRE_X, y, texts.modGamePausedButtons);
	}

	public static void drawQuitLabel(float y) {
		label(texts.gamePausedQuit, CENTRE_X, y, texts.modGamePausedButtons);
	}

	public static void drawAdTitle(float y) {
		title(texts.videoBonus, y, texts.modVideoBonus);
	}

	public static void drawAdOffer(float y1, float y2) {
		lines(texts.videoBeforeWatch, texts.modVideoBeforeWatch, y1, y2);
	}

	public static void drawAdThanks(float y) {
		label(texts.videoAfterWatch, CENTRE_X, y, texts.modVideoAfterWatch);
	}

	public static void drawAdAcceptLabel(float x, float y) {
		label(texts.videoButtonWatch, x, y, texts.modVideoButtons);
	}

	public static void drawAdDismissLabel(float x, float y) {
		label(texts.videoButtonDont, x, y, texts.modVideoButtons);
	}

	public static void drawAdCloseLabel(float x, float y) {
		label(texts.videoButtonBack, x, y, texts.modVideoButtons);
	}

	public static void drawRateTitle(float y) {
		title(texts.rateTitle, y, texts.modRateTitle);
	}

	public static void drawRateMessage(float y1, float y2, float y3) {
		lines(texts.rateText, texts.modRateText, y1, y2, y3);
	}

	public static void drawRateYesLabel(float x, float y) {
		label(texts.rateButtonRate, x, y, texts.modRateButtons);
	}

	public static void drawRateLaterLabel(float x, float y) {
		label(texts.rateButtonLater, x, y, texts.modRateButtons);
	}

	public static void drawRateNoLabel(float x, float y) {
		label(texts.rateButtonNo, x, y, texts.modRateButtons);
	}

	// Shop

	public static void drawMenuButtonLabel(float y) {
		// Draws the shop title as a gold, screen-centred title.
		title(texts.shopTitle, y, texts.modShopTitle);
	}

	/**
	 * Draws the item's lines centred on x from y downward. The line distance follows the text
	 * scale, so three lines stay clear of the price row below. A line wider than width is shrunk
	 * to fit.
	 */
	public static void drawItemDescription(float x, float y, float width, int tab, int item) {
		float size = texts.modShopItemDesc;
		for (String line : texts.shopDescriptions[tab][item]) {
			// Example at font.scale 0.75 and size 1: a 24-character line measures 360; with width
			// 300 it is drawn at size 300 / 360, about 0.83, exactly 300 wide.
			float lineWidth = textWidth(line) * font.scale * size;
			label(line, x, y, lineWidth > width ? size * width / lineWidth : size);
			// The step uses the unshrunk size, so shrinking a wide line never changes the line
			// spacing: 40 * 0.75 * 1 = 30.
			y -= LINE * font.scale * size;
		}
	}

	// Price and earnings have no modifier of their own and are drawn at the plain font scale.
	public static void drawPrice(float x, float y, int price) {
		// Size 1 means only font.scale applies.
		label(texts.shopPrice + " " + price, x, y, 1);
	}

	public static void drawEarnings(float x, float y, int price) {
		label(texts.shopEarn + " " + price, x, y, 1);
	}

	public static void drawBuyLabel(float x, float y) {
		label(texts.shopBuy, x, y, texts.modShopButtons);
	}

	public static void drawSellLabel(float x, float y) {
		label(texts.shopSell, x, y, texts.modShopButtons);
	}
}
