/*
 * Keeps all progress in static fields and arrays, which the static initializer resets, so the data
 * is usable before anything is loaded. load must run after game is set, since it marks
 * game.settingsLoaded. save writes every saved value in a fixed order, and load reads the values
 * back in that same order. Levels are numbered page * 4 + slot, from 0 to 15, and the per-level
 * arrays and each goal table's rows use that number.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

import android.util.Log;

import app.framework.FileIO;
import app.framework.impl.GLGame;

/**
 * The player's settings and progress, all static. Pages hold four levels each; per-level counters
 * are what the goals in Records read. save and load keep the progress, the goals' reached flags
 * included, in one private file; the current page and level and the rate prompt's count are not saved.
 */
public class GameData {
    static final String FILE = "progress.dat";
    static final int PAGES = 4;
    static final int DAILY_BONUS = 50;
    static final int VIDEO_REWARD = 50;

    public static GLGame game;
    public static final Random random = new Random();

    public static boolean soundEnabled, rateEnabled;
    // Levels started since the app started; not saved, so Later brings the rate prompt back next time.
    public static int ratePopupCounter;
    public static int currentPage, currentLevel;
    public static int coins, gems;
    // Gems that each reached goal earns (Goal.achieve); it does not grow, as the level's bonus panel
    // counts the gems back by gemsPerGoal a goal.
    public static int gemsPerGoal;
    public static final int gemsPerGoalGrowth = 0;
    public static int selectedBow, arrowLevel;
    /**
     * played counts levels ended through finishLevel. bonusDay is the day code on which
     * collectDailyBonus last paid, or 0 for never.
     */
    static int played, bonusDay;
    public static final boolean[] unlocked = new boolean[PAGES];
    public static final int[] stars = new int[PAGES * 4];
    // Items owned from shop tab 0 (this level only) and tab 1 (for good), by item index.
    public static final boolean[] levelItems = new boolean[6];
    public static final boolean[] lastingItems = new boolean[7];
    public static final int[] startsByLevel = new int[PAGES * 4];
    public static final int[] hitsByLevel = new int[PAGES * 4];
    public static final int[] specialHitsByLevel = new int[PAGES * 4];

    public static float pullDistance;
    public static final int dragFactor = 5;
    public static final int maxArrowRecoveries = 3;

    static {
        reset();
    }

    /** A new game. */
    static void reset() {
        soundEnabled = rateEnabled = true;
        // reset also runs when load fails, so a bad file returns the game to the first page and
        // level.
        ratePopupCounter = currentPage = currentLevel = coins = gems = 0;
        selectedBow = arrowLevel = played = bonusDay = 0;
        // reset gives 1, and save does not write this value.
        gemsPerGoal = 1;
        for (int[] counts : counters())
            Arrays.fill(counts, 0);
        for (boolean[] owned : flags())
            Arrays.fill(owned, false);
        // Page 0 is open from the start.
        unlocked[0] = true;
        for (Goal[][] table : goals())
            for (Goal[] row : table)
                for (Goal goal : row)
                    goal.achieved = false;
    }

    /**
     * counters, flags and goals fix the order in which reset, save and load walk the arrays, so
     * save and load must see the same order.
     */
    private static int[][] counters() {
        return new int[][] { stars, startsByLevel, hitsByLevel, specialHitsByLevel };
    }

    private static boolean[][] flags() {
        return new boolean[][] { unlocked, levelItems, lastingItems };
    }

    /**
     * Each of the seven goal tables is indexed by level number first, as finishLevel's
     * table[currentLevel] shows.
     */
    private static Goal[][][] goals() {
        return new Goal[][][] { Records.scoreGoals, Records.playGoals, Records.hitGoals, Records.hitsInRowGoals,
                Records.kindGoals, Records.secondKindGoals, Records.specialGoals };
    }

    public static void log(String message) {
        Log.i("Game", message);
    }

    public static void save(FileIO files) {
        try (DataOutputStream out = new DataOutputStream(files.writeFile(FILE))) {
            out.writeBoolean(soundEnabled);
            out.writeBoolean(rateEnabled);
            // The file holds sound, rate, these six ints, the counter arrays (4 × 16 ints), the
            // flag arrays (4, 6 and 7 booleans) and then every goal flag; load reads the same
            // sequence.
            for (int value : new int[] { coins, gems, selectedBow, arrowLevel, played, bonusDay })
                out.writeInt(value);
            for (int[] counts : counters())
                for (int value : counts)
                    out.writeInt(value);
            for (boolean[] owned : flags())
                for (boolean flag : owned)
                    out.writeBoolean(flag);
            for (Goal[][] table : goals())
                for (Goal[] row : table)
                    for (Goal goal : row)
                        out.writeBoolean(goal.achieved);
        } catch (IOException e) {
            log("GameData.save(): " + e);
        }
    }

    /** Reads what save wrote; a missing or unreadable file starts a new game. */
    public static void load(FileIO files) {
        // Fields are assigned as they are read, so a file that is cut short sets some values
        // before the EOFException sends load to reset.
        try (DataInputStream in = new DataInputStream(files.readFile(FILE))) {
            soundEnabled = in.readBoolean();
            rateEnabled = in.readBoolean();
            coins = in.readInt();
            gems = in.readInt();
            selectedBow = in.readInt();
            arrowLevel = in.readInt();
            played = in.readInt();
            bonusDay = in.readInt();
            for (int[] counts : counters())
                for (int i = 0; i < counts.length; i++)
                    counts[i] = in.readInt();
            for (boolean[] owned : flags())
                for (int i = 0; i < owned.length; i++)
                    owned[i] = in.readBoolean();
            for (Goal[][] table : goals())
                for (Goal[] row : table)
                    for (Goal goal : row)
                        goal.achieved = in.readBoolean();
        } catch (IOException e) {
            log("GameData.load(): new game (" + e + ")");
            reset();
        }
        // This is set on success and failure alike, and game must not be null.
        game.settingsLoaded = true;
    }

    public static int pageCount() {
        return PAGES;
    }

    // Gems that unlock the current page.
    public static int gemsToUnlock() {
        // Page 2 needs 20 gems, and page 0 needs none.
        return currentPage * 10;
    }

    /** The unlock tap on a locked page: spends the gems and unlocks it, or returns false. */
    public static boolean unlockPage() {
        // On page 2 with 25 gems, 20 are spent, 5 remain and the page unlocks; with 15 gems
        // nothing changes.
        if (gems < gemsToUnlock())
            return false;
        gems -= gemsToUnlock();
        unlocked[currentPage] = true;
        return true;
    }

    // Coins that playing the current level costs.
    public static int unlockCost() {
        // Level 5 costs 50 coins.
        return currentLevel * 10;
    }

    public static void previousPage() {
        // Adding PAGES - 1 before the modulo keeps the value non-negative, so page 0 goes back to
        // page 3.
        currentPage = (currentPage + PAGES - 1) % PAGES;
        currentLevel = currentPage * 4 + currentLevel % 4;
    }

    public static void nextPage() {
        currentPage = (currentPage + 1) % PAGES;
        // The slot on the page is kept: level 6 (page 1, slot 2) moving to page 2 becomes level
        // 10.
        currentLevel = currentPage * 4 + currentLevel % 4;
    }

    /** The daily bonus: the first call on a new day grants it and returns its coins, later calls 0. */
    public static int collectDailyBonus() {
        Calendar now = Calendar.getInstance();
        // The day of the year is at most 366, so year * 1000 + day is distinct for every calendar
        // day; day 45 gives year * 1000 + 45.
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        // A second call on the same day returns 0 and adds nothing; since bonusDay is saved, this
        // holds across restarts once progress is saved.
        if (today == bonusDay)
            return 0;
        bonusDay = today;
        coins += DAILY_BONUS;
        return DAILY_BONUS;
    }

    public static void grantReward() {
        coins += VIDEO_REWARD;
    }

    // Arrow speed, by bow level.
    public static float arrowSpeed() {
        // Bow 3 gives 600 + 300 = 900.
        return 600 + selectedBow * 100;
    }

    // Arrows for a level: the arrow upgrade, plus five from the tab-0 item.
    public static int arrowsPerLevel() {
        // arrowLevel 2 with the tab-0 item gives 6 + 10 + 5 = 21 arrows.
        return arrowLevel * 3 + 10 + (levelItems[0] ? 5 : 0);
    }

    public static int levelsPlayed() {
        return played;
    }

    /** Ends a level, completed or quit: tab-0 items are used up and its reached goals become its stars. */
    public static void finishLevel() {
        played++;
        Arrays.fill(levelItems, false);
        int reached = 0;
        // Counts the reached goals in currentLevel's row of each of the seven tables; three
        // reached goals give 3 stars, which replace any earlier count, even a higher one.
        for (Goal[][] table : goals())
            for (Goal goal : table[currentLevel])
                if (goal.achieved)
                    reached++;
        stars[currentLevel] = reached;
    }
}
