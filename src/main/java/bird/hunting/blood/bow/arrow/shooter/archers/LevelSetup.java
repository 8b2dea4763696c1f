package bird.hunting.blood.bow.arrow.shooter.archers;

import java.util.Collections;

import engine.core.SpriteRect;

/**
 * Platform rectangles for each of the four levels on a page, indexed by the level's position within
 * its page (currentLevel - currentPage * 4).
 */
public class LevelSetup {
	public static final SpriteRect[][] PLATFORM_RECTS = new SpriteRect[][] {
			{
				new SpriteRect(360, 36, 432, 72)
			},
			{
				new SpriteRect(720, 36, 720, 72)
			},
			{
				new SpriteRect(0, 36, 432, 72),
				new SpriteRect(720, 36, 432, 72)
			},
			{
				new SpriteRect(0, 36, 288, 72),
				new SpriteRect(360, 36, 144, 72),
				new SpriteRect(720, 36, 288, 72)
			}
		};
	/**
	 * Three candidate player x positions per level within a page; setup picks one at random.
	 */
	public static final int[][] slotX = new int[][] {
			{ 243, 348, 518 },
			{ 373, 477, 581 },
			{ 96, 175, 526 },
			{ 106, 348, 589 }
		};
	// Which of the ten ground slots carry a platform, per level of a page
	public static final boolean[][] occupied = new boolean[][] {
			new boolean[] { false, false, true, true, true, true, true, true, false, false },
			new boolean[] { false, false, false, false, false, true, true, true, true, true },
			new boolean[] { true, true, true, false, false, false, false, true, true, true },
			new boolean[] { true, true, false, false, true, true, false, false, true, true }
		};

	public static final int[] rankBase = new int[16];
	/**
	 * The kind tables are indexed by GameData.currentLevel, so they cover levels 0 to 15, four
	 * pages of four.
	 */
	public static final int[] goalKind = new int[] { 0, 0, 0, 1, 2, 2, 2, 3, 3, 4, 4, 4, 5, 5, 6, 6 };
	public static final int[] otherKind = new int[] { 0, 1, 1, 2, 2, 3, 3, 4, 4, 4, 5, 5, 6, 6, 6, 7 };
	public static final int[] secondGoalKind = new int[] { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6, 7, 7, 7 };

	public static final EntityPool pool = new EntityPool();

	private static void setupBars(GameWorld level) {
		int direction = GameData.random.nextInt(2) == 0 ? -1 : 1;
		// Even length from 10 to 38; the top bar gets half, 5 to 19, and moves in the same
		// direction.
		int length = GameData.random.nextInt(15) * 2 + 10;
		level.bottomBar = new BobbingBar(true, direction, length);
		level.topBar = new BobbingBar(false, direction, length / 2);
	}

	public static void setup(GameWorld level, int arrowCount) {
		pool.clearTargets();
		pool.clearArrows();

		// The current level must lie on the current page, otherwise the index falls outside the
		// 0..3 rows.
		int slot = GameData.currentLevel - GameData.currentPage * 4;
		level.platforms = PLATFORM_RECTS[slot];
		level.platformSlots = slotsFor(GameData.currentLevel);

		level.player = new SpriteRect(
				slotX[slot][GameData.random.nextInt(3)],
				90.0f,
				24, 48);

		addBirds(level, arrowCount, goalKind[GameData.currentLevel], 5);
		addBirds(level, arrowCount, otherKind[GameData.currentLevel], 1);
		addBirds(level, arrowCount, secondGoalKind[GameData.currentLevel], 0);
		level.bonusBird = pool.spawnTarget(9, 1);
		level.birds.add(level.bonusBird);
		level.rainbowBird = pool.spawnTarget(8, 0);
		level.birds.add(level.rainbowBird);
		// Shuffled after every bird is added, so list order does not follow spawn order; bonusBird
		// and rainbowBird still point at their own objects.
		Collections.shuffle(level.birds);

		// The player must exist first, because each arrow starts at the player's x.
		addArrows(level, arrowCount);
		setupBars(level);
	}

	private static void addBirds(GameWorld level, int count, int kind, int lane) {
		for (int i = 0; i < count; i++) {
			level.birds.add(pool.spawnTarget(kind, lane));
		}
	}

	/**
	 * The level must be on the current page; see setup.
	 */
	public static boolean[] slotsFor(int level) {
		return occupied[level - GameData.currentPage * 4];
	}

	public static void addArrows(GameWorld level, int count) {
		for (int i = 0; i < count; i++) {
			level.arrows.add(new Arrow(level.player.position.x, 119.0f));
		}
	}
}
