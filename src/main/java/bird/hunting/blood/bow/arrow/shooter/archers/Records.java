package bird.hunting.blood.bow.arrow.shooter.archers;

// Thresholds per archer (16 rows) and tier (6 columns); 99999 marks the final tier that can't be reached.
public class Records {
    /**
     * Java initializes static fields in textual order, so all seven tier tables must stay above
     * selectedTiers. Its initializer names their first columns, and moving a table below it
     * becomes an illegal forward reference. Rows come in equal-valued groups (0-1, 2-3, 4-5, 6-7,
     * 8-10, 11-13, 14-15), but every cell is its own Body, so each archer's state stays separate.
     * Within a row, tiers 0-3 are 1x to 4x the first value and tier 4 doubles tier 3: row 8 gives
     * 130, 260, 390, 520, 1040.
     */
    public static Body[][] powerTiers = {
            {new Body(20), new Body(40), new Body(60), new Body(80), new Body(160), new Body(99999)},
            {new Body(20), new Body(40), new Body(60), new Body(80), new Body(160), new Body(99999)},
            {new Body(30), new Body(60), new Body(90), new Body(120), new Body(240), new Body(99999)},
            {new Body(30), new Body(60), new Body(90), new Body(120), new Body(240), new Body(99999)},
            {new Body(50), new Body(100), new Body(150), new Body(200), new Body(400), new Body(99999)},
            {new Body(50), new Body(100), new Body(150), new Body(200), new Body(400), new Body(99999)},
            {new Body(80), new Body(160), new Body(240), new Body(320), new Body(640), new Body(99999)},
            {new Body(80), new Body(160), new Body(240), new Body(320), new Body(640), new Body(99999)},
            {new Body(130), new Body(260), new Body(390), new Body(520), new Body(1040), new Body(99999)},
            {new Body(130), new Body(260), new Body(390), new Body(520), new Body(1040), new Body(99999)},
            {new Body(130), new Body(260), new Body(390), new Body(520), new Body(1040), new Body(99999)},
            {new Body(210), new Body(420), new Body(630), new Body(840), new Body(1680), new Body(99999)},
            {new Body(210), new Body(420), new Body(630), new Body(840), new Body(1680), new Body(99999)},
            {new Body(210), new Body(420), new Body(630), new Body(840), new Body(1680), new Body(99999)},
            {new Body(340), new Body(680), new Body(1020), new Body(1360), new Body(2720), new Body(99999)},
            {new Body(340), new Body(680), new Body(1020), new Body(1360), new Body(2720), new Body(99999)},
    };
    /**
     * Every row holds the same values, rising by 20 from 10 to 90. They are still separate objects
     * per archer, so changing one row leaves the others alone.
     */
    public static Body[][] aimTiers = {
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
            {new Body(10), new Body(30), new Body(50), new Body(70), new Body(90), new Body(99999)},
    };
    /**
     * The steps are uneven (20, 50, 100, 200, 300), unlike the evenly spaced aim table. Every row
     * is its own set of objects.
     */
    public static Body[][] rangeTiers = {
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
            {new Body(20), new Body(50), new Body(100), new Body(200), new Body(300), new Body(99999)},
    };
    /**
     * Quiver, fletching and string share the values 5 to 25 in steps of 5, but each table builds
     * its own Body objects. Editing one table leaves the other two alone.
     */
    public static Body[][] quiverTiers = {
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
    };
    public static Body[][] fletchTiers = {
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
    };
    public static Body[][] stringTiers = {
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
            {new Body(5), new Body(10), new Body(15), new Body(20), new Body(25), new Body(99999)},
    };
    /**
     * Thresholds 1 to 5 are compared against GameData.specialHitsByLevel rather than a
     * caller-supplied total.
     */
    public static Body[][] stabilizerTiers = {
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
            {new Body(1), new Body(2), new Body(3), new Body(4), new Body(5), new Body(99999)},
    };
    // Columns: 0 power, 1 aim, 2 range, 3 quiver, 4 fletching, 5 string, 6 stabilizer
    public static Body[][] selectedTiers = {
            {powerTiers[0][0], aimTiers[0][0], rangeTiers[0][0], quiverTiers[0][0], fletchTiers[0][0], stringTiers[0][0], stabilizerTiers[0][0]},
            {powerTiers[1][0], aimTiers[1][0], rangeTiers[1][0], quiverTiers[1][0], fletchTiers[1][0], stringTiers[1][0], stabilizerTiers[1][0]},
            {powerTiers[2][0], aimTiers[2][0], rangeTiers[2][0], quiverTiers[2][0], fletchTiers[2][0], stringTiers[2][0], stabilizerTiers[2][0]},
            {powerTiers[3][0], aimTiers[3][0], rangeTiers[3][0], quiverTiers[3][0], fletchTiers[3][0], stringTiers[3][0], stabilizerTiers[3][0]},
            {powerTiers[4][0], aimTiers[4][0], rangeTiers[4][0], quiverTiers[4][0], fletchTiers[4][0], stringTiers[4][0], stabilizerTiers[4][0]},
            {powerTiers[5][0], aimTiers[5][0], rangeTiers[5][0], quiverTiers[5][0], fletchTiers[5][0], stringTiers[5][0], stabilizerTiers[5][0]},
            {powerTiers[6][0], aimTiers[6][0], rangeTiers[6][0], quiverTiers[6][0], fletchTiers[6][0], stringTiers[6][0], stabilizerTiers[6][0]},
            {powerTiers[7][0], aimTiers[7][0], rangeTiers[7][0], quiverTiers[7][0], fletchTiers[7][0], stringTiers[7][0], stabilizerTiers[7][0]},
            {powerTiers[8][0], aimTiers[8][0], rangeTiers[8][0], quiverTiers[8][0], fletchTiers[8][0], stringTiers[8][0], stabilizerTiers[8][0]},
            {powerTiers[9][0], aimTiers[9][0], rangeTiers[9][0], quiverTiers[9][0], fletchTiers[9][0], stringTiers[9][0], stabilizerTiers[9][0]},
            {powerTiers[10][0], aimTiers[10][0], rangeTiers[10][0], quiverTiers[10][0], fletchTiers[10][0], stringTiers[10][0], stabilizerTiers[10][0]},
            {powerTiers[11][0], aimTiers[11][0], rangeTiers[11][0], quiverTiers[11][0], fletchTiers[11][0], stringTiers[11][0], stabilizerTiers[11][0]},
            {powerTiers[12][0], aimTiers[12][0], rangeTiers[12][0], quiverTiers[12][0], fletchTiers[12][0], stringTiers[12][0], stabilizerTiers[12][0]},
            {powerTiers[13][0], aimTiers[13][0], rangeTiers[13][0], quiverTiers[13][0], fletchTiers[13][0], stringTiers[13][0], stabilizerTiers[13][0]},
            {powerTiers[14][0], aimTiers[14][0], rangeTiers[14][0], quiverTiers[14][0], fletchTiers[14][0], stringTiers[14][0], stabilizerTiers[14][0]},
            {powerTiers[15][0], aimTiers[15][0], rangeTiers[15][0], quiverTiers[15][0], fletchTiers[15][0], stringTiers[15][0], stabilizerTiers[15][0]},
    };

    // Points each category of each archer at its first tier not yet reached.
    public static void refreshSelections() {
        // The labelled continue stops the scan at the first inactive tier and goes to the next
        // archer, so the lowest inactive column is chosen. If all six tiers of a row are active,
        // that row's selection keeps its previous entry. The bounds 16 and 6 are written out and
        // must follow any change to the table shape.
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!powerTiers[i][t].active) {
                    selectedTiers[i][0] = powerTiers[i][t];
                    continue searching;
                }
            }
        }
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!aimTiers[i][t].active) {
                    selectedTiers[i][1] = aimTiers[i][t];
                    continue searching;
                }
            }
        }
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!rangeTiers[i][t].active) {
                    selectedTiers[i][2] = rangeTiers[i][t];
                    continue searching;
                }
            }
        }
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!quiverTiers[i][t].active) {
                    selectedTiers[i][3] = quiverTiers[i][t];
                    continue searching;
                }
            }
        }
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!fletchTiers[i][t].active) {
                    selectedTiers[i][4] = fletchTiers[i][t];
                    continue searching;
                }
            }
        }
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!stringTiers[i][t].active) {
                    selectedTiers[i][5] = stringTiers[i][t];
                    continue searching;
                }
            }
        }
        searching:
        for (int i = 0; i < 16; i++) {
            for (int t = 0; t < 6; t++) {
                if (!stabilizerTiers[i][t].active) {
                    selectedTiers[i][6] = stabilizerTiers[i][t];
                    continue searching;
                }
            }
        }
    }

    /**
     * Steps the power tier selected for GameData.currentLevel when total reaches its threshold.
     * It returns true only when step() ran. GameData.currentLevel must lie in 0..15, or the
     * array access throws.
     */
    public static boolean tryUpgradePower(int total) {
        boolean success = false;
        // Without this check, a total of 99999 or more would meet the final threshold and step the
        // final entry.
        if (selectedTiers[GameData.currentLevel][0].index != 99999) {
            // The selection moves only in refreshSelections, so an entry can still be selected
            // after it became active. This check keeps the same entry from being stepped twice in
            // that window.
            if (!selectedTiers[GameData.currentLevel][0].active) {
                // The threshold counts as met on equality. With archer 2 still on its first tier
                // (30), a total of 29 fails and 30 succeeds.
                if (total >= selectedTiers[GameData.currentLevel][0].index) {
                    success = true;
                    // The selected entry is the same object as the cell in powerTiers, so
                    // refreshSelections sees this change when it scans powerTiers.
                    selectedTiers[GameData.currentLevel][0].step();
                }
            }
        }
        // After a true result, the caller must run refreshSelections before the next tier of this
        // category can be selected.
        return success;
    }

    /**
     * Unlike power, the value checked comes from GameData.startsByLevel at the selected archer's
     * index. That array must have an entry for every index 0..15.
     */
    public static boolean tryUpgradeAim() {
        boolean success = false;
        if (selectedTiers[GameData.currentLevel][1].index != 99999) {
            if (!selectedTiers[GameData.currentLevel][1].active) {
                // Equality counts as met: an aim value of 10 passes the first tier's threshold of
                // 10.
                if (GameData.startsByLevel[GameData.currentLevel] >= selectedTiers[GameData.currentLevel][1].index) {
                    success = true;
                    selectedTiers[GameData.currentLevel][1].step();
                }
            }
        }
        return success;
    }

    /**
     * Works like tryUpgradePower but on column 3; the column numbers must match the order noted
     * above selectedTiers.
     */
    public static boolean tryUpgradeQuiver(int total) {
        boolean success = false;
        if (selectedTiers[GameData.currentLevel][3].index != 99999) {
            if (!selectedTiers[GameData.currentLevel][3].active) {
                if (total >= selectedTiers[GameData.currentLevel][3].index) {
                    success = true;
                    selectedTiers[GameData.currentLevel][3].step();
                }
            }
        }
        return success;
    }

    /**
     * Reads GameData.hitsByLevel for the selected archer and checks it against column 2.
     */
    public static boolean tryUpgradeRange() {
        boolean success = false;
        if (selectedTiers[GameData.currentLevel][2].index != 99999) {
            if (!selectedTiers[GameData.currentLevel][2].active) {
                // A range value of 50 passes the second tier's threshold of 50 once the first tier
                // is no longer selected.
                if (GameData.hitsByLevel[GameData.currentLevel] >= selectedTiers[GameData.currentLevel][2].index) {
                    success = true;
                    selectedTiers[GameData.currentLevel][2].step();
                }
            }
        }
        return success;
    }

    /**
     * Works like tryUpgradePower on column 4, using the caller's total.
     */
    public static boolean tryUpgradeFletching(int total) {
        boolean success = false;
        if (selectedTiers[GameData.currentLevel][4].index != 99999) {
            if (!selectedTiers[GameData.currentLevel][4].active) {
                if (total >= selectedTiers[GameData.currentLevel][4].index) {
                    success = true;
                    selectedTiers[GameData.currentLevel][4].step();
                }
            }
        }
        return success;
    }

    /**
     * Reads GameData.specialHitsByLevel for the selected archer and checks it against column 6.
     */
    public static boolean tryUpgradeStabilizer() {
        boolean success = false;
        if (selectedTiers[GameData.currentLevel][6].index != 99999) {
            if (!selectedTiers[GameData.currentLevel][6].active) {
                if (GameData.specialHitsByLevel[GameData.currentLevel] >= selectedTiers[GameData.currentLevel][6].index) {
                    success = true;
                    selectedTiers[GameData.currentLevel][6].step();
                }
            }
        }
        return success;
    }

    /**
     * Works like tryUpgradePower on column 5, using the caller's total.
     */
    public static boolean tryUpgradeString(int total) {
        boolean success = false;
        if (selectedTiers[GameData.currentLevel][5].index != 99999) {
            if (!selectedTiers[GameData.currentLevel][5].active) {
                if (total >= selectedTiers[GameData.currentLevel][5].index) {
                    success = true;
                    selectedTiers[GameData.currentLevel][5].step();
                }
            }
        }
        return success;
    }
}
