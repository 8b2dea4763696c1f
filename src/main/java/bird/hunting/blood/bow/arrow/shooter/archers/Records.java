package bird.hunting.blood.bow.arrow.shooter.archers;

// Thresholds per level (16 rows) and goal (6 columns); 99999 marks the final goal that can't be reached.
public class Records {
    /**
     * Java initializes static fields in textual order, so all seven goal tables must stay above
     * currentGoals. Its initializer names their first columns, and moving a table below it
     * becomes an illegal forward reference. Rows come in equal-valued groups (0-1, 2-3, 4-5, 6-7,
     * 8-10, 11-13, 14-15), but every cell is its own Goal, so each level's state stays separate.
     * Within a row, goals 0-3 are 1x to 4x the first value and goal 4 doubles goal 3: row 8 gives
     * 130, 260, 390, 520, 1040.
     */
    public static Goal[][] scoreGoals = {
            {new Goal(20), new Goal(40), new Goal(60), new Goal(80), new Goal(160), new Goal(99999)},
            {new Goal(20), new Goal(40), new Goal(60), new Goal(80), new Goal(160), new Goal(99999)},
            {new Goal(30), new Goal(60), new Goal(90), new Goal(120), new Goal(240), new Goal(99999)},
            {new Goal(30), new Goal(60), new Goal(90), new Goal(120), new Goal(240), new Goal(99999)},
            {new Goal(50), new Goal(100), new Goal(150), new Goal(200), new Goal(400), new Goal(99999)},
            {new Goal(50), new Goal(100), new Goal(150), new Goal(200), new Goal(400), new Goal(99999)},
            {new Goal(80), new Goal(160), new Goal(240), new Goal(320), new Goal(640), new Goal(99999)},
            {new Goal(80), new Goal(160), new Goal(240), new Goal(320), new Goal(640), new Goal(99999)},
            {new Goal(130), new Goal(260), new Goal(390), new Goal(520), new Goal(1040), new Goal(99999)},
            {new Goal(130), new Goal(260), new Goal(390), new Goal(520), new Goal(1040), new Goal(99999)},
            {new Goal(130), new Goal(260), new Goal(390), new Goal(520), new Goal(1040), new Goal(99999)},
            {new Goal(210), new Goal(420), new Goal(630), new Goal(840), new Goal(1680), new Goal(99999)},
            {new Goal(210), new Goal(420), new Goal(630), new Goal(840), new Goal(1680), new Goal(99999)},
            {new Goal(210), new Goal(420), new Goal(630), new Goal(840), new Goal(1680), new Goal(99999)},
            {new Goal(340), new Goal(680), new Goal(1020), new Goal(1360), new Goal(2720), new Goal(99999)},
            {new Goal(340), new Goal(680), new Goal(1020), new Goal(1360), new Goal(2720), new Goal(99999)},
    };
    /**
     * Every row holds the same values, rising by 20 from 10 to 90. They are still separate objects
     * per level, so changing one row leaves the others alone.
     */
    public static Goal[][] playGoals = {
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
            {new Goal(10), new Goal(30), new Goal(50), new Goal(70), new Goal(90), new Goal(99999)},
    };
    /**
     * The steps are uneven (20, 50, 100, 200, 300), unlike the evenly spaced play table. Every row
     * is its own set of objects.
     */
    public static Goal[][] hitGoals = {
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
            {new Goal(20), new Goal(50), new Goal(100), new Goal(200), new Goal(300), new Goal(99999)},
    };
    /**
     * Hits in a row, kind and second kind share the values 5 to 25 in steps of 5, but each table builds
     * its own Goal objects. Editing one table leaves the other two alone.
     */
    public static Goal[][] hitsInRowGoals = {
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
    };
    public static Goal[][] kindGoals = {
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
    };
    public static Goal[][] secondKindGoals = {
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
            {new Goal(5), new Goal(10), new Goal(15), new Goal(20), new Goal(25), new Goal(99999)},
    };
    /**
     * Thresholds 1 to 5 are compared against GameData.specialHitsByLevel rather than a
     * caller-supplied total.
     */
    public static Goal[][] specialGoals = {
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
            {new Goal(1), new Goal(2), new Goal(3), new Goal(4), new Goal(5), new Goal(99999)},
    };
    // Columns: 0 score, 1 play, 2 hit, 3 hits in a row, 4 kind, 5 second kind, 6 special
    public static Goal[][] currentGoals = {
            {scoreGoals[0][0], playGoals[0][0], hitGoals[0][0], hitsInRowGoals[0][0], kindGoals[0][0], secondKindGoals[0][0], specialGoals[0][0]},
            {scoreGoals[1][0], playGoals[1][0], hitGoals[1][0], hitsInRowGoals[1][0], kindGoals[1][0], secondKindGoals[1][0], specialGoals[1][0]},
            {scoreGoals[2][0], playGoals[2][0], hitGoals[2][0], hitsInRowGoals[2][0], kindGoals[2][0], secondKindGoals[2][0], specialGoals[2][0]},
            {scoreGoals[3][0], playGoals[3][0], hitGoals[3][0], hitsInRowGoals[3][0], kindGoals[3][0], secondKindGoals[3][0], specialGoals[3][0]},
            {scoreGoals[4][0], playGoals[4][0], hitGoals[4][0], hitsInRowGoals[4][0], kindGoals[4][0], secondKindGoals[4][0], specialGoals[4][0]},
            {scoreGoals[5][0], playGoals[5][0], hitGoals[5][0], hitsInRowGoals[5][0], kindGoals[5][0], secondKindGoals[5][0], specialGoals[5][0]},
            {scoreGoals[6][0], playGoals[6][0], hitGoals[6][0], hitsInRowGoals[6][0], kindGoals[6][0], secondKindGoals[6][0], specialGoals[6][0]},
            {scoreGoals[7][0], playGoals[7][0], hitGoals[7][0], hitsInRowGoals[7][0], kindGoals[7][0], secondKindGoals[7][0], specialGoals[7][0]},
            {scoreGoals[8][0], playGoals[8][0], hitGoals[8][0], hitsInRowGoals[8][0], kindGoals[8][0], secondKindGoals[8][0], specialGoals[8][0]},
            {scoreGoals[9][0], playGoals[9][0], hitGoals[9][0], hitsInRowGoals[9][0], kindGoals[9][0], secondKindGoals[9][0], specialGoals[9][0]},
            {scoreGoals[10][0], playGoals[10][0], hitGoals[10][0], hitsInRowGoals[10][0], kindGoals[10][0], secondKindGoals[10][0], specialGoals[10][0]},
            {scoreGoals[11][0], playGoals[11][0], hitGoals[11][0], hitsInRowGoals[11][0], kindGoals[11][0], secondKindGoals[11][0], specialGoals[11][0]},
            {scoreGoals[12][0], playGoals[12][0], hitGoals[12][0], hitsInRowGoals[12][0], kindGoals[12][0], secondKindGoals[12][0], specialGoals[12][0]},
            {scoreGoals[13][0], playGoals[13][0], hitGoals[13][0], hitsInRowGoals[13][0], kindGoals[13][0], secondKindGoals[13][0], specialGoals[13][0]},
            {scoreGoals[14][0], playGoals[14][0], hitGoals[14][0], hitsInRowGoals[14][0], kindGoals[14][0], secondKindGoals[14][0], specialGoals[14][0]},
            {scoreGoals[15][0], playGoals[15][0], hitGoals[15][0], hitsInRowGoals[15][0], kindGoals[15][0], secondKindGoals[15][0], specialGoals[15][0]},
    };

    // Points each category of each level at its first goal not yet reached.
    public static void refreshCurrentGoals() {
        // The labelled continue stops the scan at the first inactive goal and goes to the next
        // level, so the lowest inactive column is chosen. If all six goals of a row are active,
        // that row's selection keeps its previous entry. The bounds 16 and 6 are written out and
        // must follow any change to the table shape.
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!scoreGoals[i][t].achieved) {
                    currentGoals[i][0] = scoreGoals[i][t];
                    continue searching;
                }
            }
        }
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!playGoals[i][t].achieved) {
                    currentGoals[i][1] = playGoals[i][t];
                    continue searching;
                }
            }
        }
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!hitGoals[i][t].achieved) {
                    currentGoals[i][2] = hitGoals[i][t];
                    continue searching;
                }
            }
        }
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!hitsInRowGoals[i][t].achieved) {
                    currentGoals[i][3] = hitsInRowGoals[i][t];
                    continue searching;
                }
            }
        }
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!kindGoals[i][t].achieved) {
                    currentGoals[i][4] = kindGoals[i][t];
                    continue searching;
                }
            }
        }
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!secondKindGoals[i][t].achieved) {
                    currentGoals[i][5] = secondKindGoals[i][t];
                    continue searching;
                }
            }
        }
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!specialGoals[i][t].achieved) {
                    currentGoals[i][6] = specialGoals[i][t];
                    continue searching;
                }
            }
        }
    }

    /**
     * Steps the score goal selected for GameData.currentLevel when total reaches its threshold.
     * It returns true only when achieve() ran. GameData.currentLevel must lie in 0..15, or the
     * array access throws.
     */
    public static boolean tryReachScoreGoal(int total) {
        boolean success = false;
        // Without this check, a total of 99999 or more would meet the final threshold and step the
        // final entry.
        if (currentGoals[GameData.currentLevel][0].target != 99999) {
            // The selection moves only in refreshCurrentGoals, so an entry can still be selected
            // after it became active. This check keeps the same entry from being stepped twice in
            // that window.
            if (!currentGoals[GameData.currentLevel][0].achieved) {
                // The threshold counts as met on equality. With level 2 still on its first goal
                // (30), a total of 29 fails and 30 succeeds.
                if (total >= currentGoals[GameData.currentLevel][0].target) {
                    success = true;
                    // The selected entry is the same object as the cell in scoreGoals, so
                    // refreshCurrentGoals sees this change when it scans scoreGoals.
                    currentGoals[GameData.currentLevel][0].achieve();
                }
            }
        }
        // After a true result, the caller must run refreshCurrentGoals before the next goal of this
        // category can be selected.
        return success;
    }

    /**
     * Unlike score, the value checked comes from GameData.startsByLevel at the selected level's
     * index. That array must have an entry for every index 0..15.
     */
    public static boolean tryReachPlayGoal() {
        boolean success = false;
        if (currentGoals[GameData.currentLevel][1].target != 99999) {
            if (!currentGoals[GameData.currentLevel][1].achieved) {
                // Equality counts as met: a play value of 10 passes the first goal's threshold of
                // 10.
                if (GameData.startsByLevel[GameData.currentLevel] >= currentGoals[GameData.currentLevel][1].target) {
                    success = true;
                    currentGoals[GameData.currentLevel][1].achieve();
                }
            }
        }
        return success;
    }

    /**
     * Works like tryReachScoreGoal but on column 3; the column numbers must match the order noted
     * above currentGoals.
     */
    public static boolean tryReachHitsInRowGoal(int total) {
        boolean success = false;
        if (currentGoals[GameData.currentLevel][3].target != 99999) {
            if (!currentGoals[GameData.currentLevel][3].achieved) {
                if (total >= currentGoals[GameData.currentLevel][3].target) {
                    success = true;
                    currentGoals[GameData.currentLevel][3].achieve();
                }
            }
        }
        return success;
    }

    /**
     * Reads GameData.hitsByLevel for the selected level and checks it against column 2.
     */
    public static boolean tryReachHitGoal() {
        boolean success = false;
        if (currentGoals[GameData.currentLevel][2].target != 99999) {
            if (!currentGoals[GameData.currentLevel][2].achieved) {
                // A hit value of 50 passes the second goal's threshold of 50 once the first goal
                // is no longer selected.
                if (GameData.hitsByLevel[GameData.currentLevel] >= currentGoals[GameData.currentLevel][2].target) {
                    success = true;
                    currentGoals[GameData.currentLevel][2].achieve();
                }
            }
        }
        return success;
    }

    /**
     * Works like tryReachScoreGoal on column 4, using the caller's total.
     */
    public static boolean tryReachKindGoal(int total) {
        boolean success = false;
        if (currentGoals[GameData.currentLevel][4].target != 99999) {
            if (!currentGoals[GameData.currentLevel][4].achieved) {
                if (total >= currentGoals[GameData.currentLevel][4].target) {
                    success = true;
                    currentGoals[GameData.currentLevel][4].achieve();
                }
            }
        }
        return success;
    }

    /**
     * Reads GameData.specialHitsByLevel for the selected level and checks it against column 6.
     */
    public static boolean tryReachSpecialGoal() {
        boolean success = false;
        if (currentGoals[GameData.currentLevel][6].target != 99999) {
            if (!currentGoals[GameData.currentLevel][6].achieved) {
                if (GameData.specialHitsByLevel[GameData.currentLevel] >= currentGoals[GameData.currentLevel][6].target) {
                    success = true;
                    currentGoals[GameData.currentLevel][6].achieve();
                }
            }
        }
        return success;
    }

    /**
     * Works like tryReachScoreGoal on column 5, using the caller's total.
     */
    public static boolean tryReachSecondKindGoal(int total) {
        boolean success = false;
        if (currentGoals[GameData.currentLevel][5].target != 99999) {
            if (!currentGoals[GameData.currentLevel][5].achieved) {
                if (total >= currentGoals[GameData.currentLevel][5].target) {
                    success = true;
                    currentGoals[GameData.currentLevel][5].achieve();
                }
            }
        }
        return success;
    }
}
