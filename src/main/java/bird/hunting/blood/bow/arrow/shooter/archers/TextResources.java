/*
 * Reads the localized texts and size factors the screens draw with, all in the constructor, so
 * each instance holds a fixed snapshot taken when it is built. Single strings come from getString
 * and multi-line texts from getStringArray. Challenge and shop texts go into nested arrays indexed
 * by kind, tab and item. Size factors are read as integers and scaled by 100.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import app.framework.impl.GLGame;

// Localized texts and their size modifiers, loaded from the app resources
public class TextResources {
    /**
     * The constructor replaces the two- and three-slot arrays built here with whatever array the
     * resource holds, so the number of lines comes from the resource, not from these sizes.
     */
    public String[] dailyBonusTomorrow = new String[2];
    public String[] rateText = new String[3];
    public String[] videoBeforeWatch = new String[2];
    /**
     * Indexed [challenge kind][line]; each row is replaced by a resource array, so line counts can
     * differ from kind to kind.
     */
    public String[][] challenges;
    /**
     * Indexed [tab][item][line], the same tab and item numbering ShopScreen uses; slots the
     * constructor does not fill stay null.
     */
    public String[][][] shopDescriptions;
    public String[] selectAchievementsTitle;
    public String[] selectPay;
    public String[] selectPayGems;
    GLGame game;
    /**
     * Being final, each of these must be assigned exactly once in the constructor; a new final
     * field does not compile until the constructor sets it.
     */
    public final String onBackPressedText;
    public final String onBackPressedYes;
    public final String onBackPressedNo;
    public final String dailyBonusTitle;
    public final String dailyBonusEarned;
    public final String rateTitle;
    public final String rateButtonRate;
    public final String rateButtonLater;
    public final String rateButtonNo;
    public final String videoBonus;
    public final String videoAfterWatch;
    public final String videoButtonWatch;
    public final String videoButtonDont;
    public final String videoButtonBack;
    public final String challengeCompleted;
    public final String shopPrice;
    public final String shopEarn;
    public final String shopTitle;
    public final String shopBuy;
    public final String shopSell;
    public final String shopShare;
    public final String shopBowLevel;
    public final String selectTitle;
    public final String selectLevelTitle;
    public final String selectPlay;
    public final String selectShop;
    public final String selectAchievements;
    public final String selectLocked;
    public final String gameScore;
    public final String gameTotal;
    public final String gameAchievements;
    public final String gamePausedResume;
    public final String gamePausedAchievements;
    public final String gamePausedSoundOn;
    public final String gamePausedSoundOff;
    public final String gamePausedQuit;
    public final String gameBonus;
    // Size modifiers, stored in the resources as percentages
    public final float modDailyBonusTitle;
    public final float modDailyBonusEarned;
    public final float modDailyBonusTomorrow;
    public final float modRateTitle;
    public final float modRateText;
    public final float modRateButtons;
    public final float modVideoBonus;
    public final float modVideoAfterWatch;
    public final float modVideoBeforeWatch;
    public final float modVideoButtons;
    public final float modChallenges;
    public final float modChallengeCompleted;
    public final float modShopItemDesc;
    public final float modShopTitle;
    public final float modShopButtons;
    public final float modShopBowLevel;
    public final float modSelectTitle;
    public final float modSelectAchievementsTitle;
    public final float modSelectLevelTitle;
    public final float modSelectButtonPlay;
    public final float modSelectButtonPay;
    public final float modSelectButtonAchievements;
    public final float modSelectButtonUnlock;
    public final float modSelectLocked;
    public final float modGameScore;
    public final float modGameTotal;
    public final float modGameAchievements;
    public final float modGamePausedButtons;
    public final float modGameBonus;

    /**
     * Every lookup goes through game.getResources(), so the values follow the resource
     * configuration active at construction. Since most fields are final, picking up a later
     * configuration change takes a new instance. A missing resource makes the Android lookup throw
     * Resources.NotFoundException, and the object is never built.
     */
    public TextResources(GLGame game) {
        challenges = new String[7][2];
        // Three tabs of seven item slots each. Tab 0 fills items 0 to 5, tab 1 fills 0 to 6, and
        // tab 2 fills only 0 and 1, leaving the other slots null.
        shopDescriptions = new String[3][7][2];
        // These two-slot arrays are also replaced by the lookups further down, so only the
        // resource decides their length.
        selectAchievementsTitle = new String[2];
        selectPay = new String[2];
        selectPayGems = new String[2];
        this.game = game;
        onBackPressedText = game.getResources().getString(R.string.onBackPressedText);
        onBackPressedYes = game.getResources().getString(R.string.onBackPressedYes);
        onBackPressedNo = game.getResources().getString(R.string.onBackPressedNo);
        dailyBonusTitle = game.getResources().getString(R.string.dailyBonusTitle);
        dailyBonusEarned = game.getResources().getString(R.string.dailyBonusEarned);
        dailyBonusTomorrow = game.getResources().getStringArray(R.array.dailyBonusTomorrow);
        rateTitle = game.getResources().getString(R.string.rateTitle);
        rateText = game.getResources().getStringArray(R.array.rateText);
        rateButtonRate = game.getResources().getString(R.string.rateButtonRate);
        rateButtonLater = game.getResources().getString(R.string.rateButtonLater);
        rateButtonNo = game.getResources().getString(R.string.rateButtonNo);
        videoBonus = game.getResources().getString(R.string.videoBonus);
        videoAfterWatch = game.getResources().getString(R.string.videoAfterWatch);
        videoBeforeWatch = game.getResources().getStringArray(R.array.videoBeforeWatch);
        videoButtonWatch = game.getResources().getString(R.string.videoButtonWatch);
        videoButtonDont = game.getResources().getString(R.string.videoButtonDont);
        videoButtonBack = game.getResources().getString(R.string.videoButtonBack);
        // The row index picks the challenge kind: 0 score, 1 completion, 2 kills, 3 kills in a
        // row, 4 kills of Bird1, 5 kills of Bird3, and 6 the rainbow bird.
        challenges[0] = game.getResources().getStringArray(R.array.challengeScore);
        challenges[1] = game.getResources().getStringArray(R.array.challengeComplete);
        challenges[2] = game.getResources().getStringArray(R.array.challengeKills);
        challenges[3] = game.getResources().getStringArray(R.array.challengeKillsInRow);
        challenges[4] = game.getResources().getStringArray(R.array.challengeKillsBird1);
        challenges[5] = game.getResources().getStringArray(R.array.challengeKillsBird3);
        challenges[6] = game.getResources().getStringArray(R.array.challengeRainbowBird);
        challengeCompleted = game.getResources().getString(R.string.challengeCompleted);
        // Tab 0 holds six items, from 5Arrows to FishingRod. Slot 6 stays null, so an item index
        // for this tab must stay below 6.
        shopDescriptions[0][0] = game.getResources().getStringArray(R.array.shopDesc5Arrows);
        shopDescriptions[0][1] = game.getResources().getStringArray(R.array.shopDescSight);
        shopDescriptions[0][2] = game.getResources().getStringArray(R.array.shopDescArrowRecover);
        shopDescriptions[0][3] = game.getResources().getStringArray(R.array.shopDescLuck);
        shopDescriptions[0][4] = game.getResources().getStringArray(R.array.shopDescClock);
        shopDescriptions[0][5] = game.getResources().getStringArray(R.array.shopDescFishingRod);
        // Tab 1 opens with the bow and arrow upgrades, then repeats tab 0's Sight to FishingRod
        // texts, each one slot later. Item 1 here is the arrow upgrade whose level figure
        // ShopScreen prints.
        shopDescriptions[1][0] = game.getResources().getStringArray(R.array.shopDescBowUpgrade);
        shopDescriptions[1][1] = game.getResources().getStringArray(R.array.shopDescArrowUpgrade);
        shopDescriptions[1][2] = game.getResources().getStringArray(R.array.shopDescSight);
        shopDescriptions[1][3] = game.getResources().getStringArray(R.array.shopDescArrowRecover);
        shopDescriptions[1][4] = game.getResources().getStringArray(R.array.shopDescLuck);
        shopDescriptions[1][5] = game.getResources().getStringArray(R.array.shopDescClock);
        shopDescriptions[1][6] = game.getResources().getStringArray(R.array.shopDescFishingRod);
        // Tab 2 item 1 is the apple and item 0 the gem sale, the item ShopScreen draws with
        // earnings and a sell label; the order of these two assignments does not change the
        // result.
        shopDescriptions[2][1] = game.getResources().getStringArray(R.array.shopDescBuyApple);
        shopDescriptions[2][0] = game.getResources().getStringArray(R.array.shopDescSellGems);
        shopPrice = game.getResources().getString(R.string.shopPrice);
        shopEarn = game.getResources().getString(R.string.shopEarn);
        shopTitle = game.getResources().getString(R.string.shopTitle);
        shopBuy = game.getResources().getString(R.string.shopBuy);
        shopSell = game.getResources().getString(R.string.shopSell);
        shopShare = game.getResources().getString(R.string.shopShare);
        shopBowLevel = game.getResources().getString(R.string.shopBowLevel);
        selectTitle = game.getResources().getString(R.string.selectTitle);
        selectAchievementsTitle = game.getResources().getStringArray(R.array.selectAchievementsTitle);
        selectLevelTitle = game.getResources().getString(R.string.selectLevelTitle);
        selectPlay = game.getResources().getString(R.string.selectPlay);
        selectPay = game.getResources().getStringArray(R.array.selectPay);
        selectShop = game.getResources().getString(R.string.selectShop);
        selectAchievements = game.getResources().getString(R.string.selectAchievements);
        selectLocked = game.getResources().getString(R.string.selectLocked);
        selectPayGems = game.getResources().getStringArray(R.array.selectPayGems);
        gameScore = game.getResources().getString(R.string.gameScore);
        gameTotal = game.getResources().getString(R.string.gameTotal);
        gameAchievements = game.getResources().getString(R.string.gameAchievements);
        gamePausedResume = game.getResources().getString(R.string.gamePausedResume);
        gamePausedAchievements = game.getResources().getString(R.string.gamePausedAchievements);
        gamePausedSoundOn = game.getResources().getString(R.string.gamePausedSoundOn);
        gamePausedSoundOff = game.getResources().getString(R.string.gamePausedSoundOff);
        gamePausedQuit = game.getResources().getString(R.string.gamePausedQuit);
        gameBonus = game.getResources().getString(R.string.gameBonus);
        // Stored percentages become factors through division by the float 100.0F, so fractions
        // survive: 85 gives 0.85 and 120 gives 1.2, where integer division would give 0 and 1.
        modDailyBonusTitle = game.getResources().getInteger(R.integer.modDailyBonusTitle) / 100.0F;
        modDailyBonusEarned = game.getResources().getInteger(R.integer.modDailyBonusEarned) / 100.0F;
        modDailyBonusTomorrow = game.getResources().getInteger(R.integer.modDailyBonusTomorrow) / 100.0F;
        modRateTitle = game.getResources().getInteger(R.integer.modRateTitle) / 100.0F;
        modRateText = game.getResources().getInteger(R.integer.modRateText) / 100.0F;
        modRateButtons = game.getResources().getInteger(R.integer.modRateButtons) / 100.0F;
        modVideoBonus = game.getResources().getInteger(R.integer.modVideoBonus) / 100.0F;
        modVideoAfterWatch = game.getResources().getInteger(R.integer.modVideoAfterWatch) / 100.0F;
        modVideoBeforeWatch = game.getResources().getInteger(R.integer.modVideoBeforeWatch) / 100.0F;
        modVideoButtons = game.getResources().getInteger(R.integer.modVideoButtons) / 100.0F;
        modChallenges = game.getResources().getInteger(R.integer.modChallenges) / 100.0F;
        modChallengeCompleted = game.getResources().getInteger(R.integer.modChallengeCompleted) / 100.0F;
        modShopItemDesc = game.getResources().getInteger(R.integer.modShopItemDesc) / 100.0F;
        modShopTitle = game.getResources().getInteger(R.integer.modShopTitle) / 100.0F;
        modShopButtons = game.getResources().getInteger(R.integer.modShopButtons) / 100.0F;
        modShopBowLevel = game.getResources().getInteger(R.integer.modShopBowLevel) / 100.0F;
        modSelectTitle = game.getResources().getInteger(R.integer.modSelectTitle) / 100.0F;
        modSelectAchievementsTitle = game.getResources().getInteger(R.integer.modSelectAchievementsTitle) / 100.0F;
        modSelectLevelTitle = game.getResources().getInteger(R.integer.modSelectLevelTitle) / 100.0F;
        modSelectButtonPlay = game.getResources().getInteger(R.integer.modSelectButtonPlay) / 100.0F;
        modSelectButtonPay = game.getResources().getInteger(R.integer.modSelectButtonPay) / 100.0F;
        modSelectButtonAchievements = game.getResources().getInteger(R.integer.modSelectButtonAchievements) / 100.0F;
        modSelectButtonUnlock = game.getResources().getInteger(R.integer.modSelectButtonUnlock) / 100.0F;
        modSelectLocked = game.getResources().getInteger(R.integer.modSelectLocked) / 100.0F;
        modGameScore = game.getResources().getInteger(R.integer.modGameScore) / 100.0F;
        modGameTotal = game.getResources().getInteger(R.integer.modGameTotal) / 100.0F;
        modGameAchievements = game.getResources().getInteger(R.integer.modGameAchievements) / 100.0F;
        modGamePausedButtons = game.getResources().getInteger(R.integer.modGamePausedButtons) / 100.0F;
        modGameBonus = game.getResources().getInteger(R.integer.modGameBonus) / 100.0F;
    }
}
