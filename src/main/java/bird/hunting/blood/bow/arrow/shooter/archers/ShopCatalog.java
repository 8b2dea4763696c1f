/*
 * Maps a tab and item index to an icon, a price and an owned-or-maxed state, and applies a
 * purchase or a gem sale to GameData, saving only after a change. The length of each prices row
 * fixes how many items that tab has, both for the getters and for the wrap-around browsing
 * helpers.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import app.framework.gl.TextureRegion;
import app.framework.impl.GLGame;

/**
 * The shop's three tabs: tab 0 holds six items that last one level, tab 1 the bow upgrade, the
 * arrow upgrade and the same five items for good, tab 2 the sale of a gem and an apple (a gem)
 * to buy. Prices are in coins; tab 2 item 0 is what a gem earns.
 */
public class ShopCatalog {
    /**
     * Rows of 6, 7 and 2 entries give each tab its item count; in tab 1 index 0 is the bow and
     * index 1 the arrow.
     */
    static final int[][] prices = {
            { 30, 40, 40, 50, 50, 60 },
            { 200, 150, 300, 300, 400, 400, 500 },
            { 50, 100 }
    };

    public static TextureRegion getIcon(int tab, int item) {
        if (tab == 0)
            return Assets.levelItemIcons[item];
        if (tab == 2)
            return Assets.gemDealIcons[item];
        // The bow icon index is capped at 4, so a bow at level 5 shows the same icon as level 4.
        return item == 0 ? Assets.bowIcons[Math.min(GameData.selectedBow, 4)] : Assets.lastingItemIcons[item - 1];
    }

    public static int getPrice(int tab, int item) {
        return prices[tab][item];
    }

    // An owned item, or an upgrade at its top level (5); the gem deals never are.
    public static boolean isMaxed(int tab, int item) {
        if (tab == 0)
            return GameData.levelItems[item];
        if (tab == 2)
            return false;
        // Both upgrades count as maxed from level 5, so buy stops at level 5 after 5 upgrades from
        // 0.
        if (item == 0)
            return GameData.selectedBow >= 5;
        if (item == 1)
            return GameData.arrowLevel >= 5;
        return GameData.lastingItems[item];
    }

    /**
     * Buys the item, or for tab 2 item 0 sells a gem, and saves. False, with nothing changed, when
     * the coins fall short of the price, the item is maxed, or no gem is left to sell.
     */
    public static boolean buy(GLGame game, int tab, int item) {
        int price = getPrice(tab, item);
        // Selling skips the isMaxed and coin checks and adds the price instead of subtracting it,
        // so tab 2 item 0 earns 50 coins per gem.
        if (tab == 2 && item == 0) {
            if (GameData.gems == 0)
                return false;
            GameData.gems--;
            GameData.coins += price;
        } else {
            // A failed check returns before any field changes, so the save below never runs on
            // failure.
            if (isMaxed(tab, item) || GameData.coins < price)
                return false;
            // Coins are taken before the item is granted; with 60 coins, tab 0 item 5 leaves 0
            // coins and sets levelItems[5].
            GameData.coins -= price;
            if (tab == 0)
                GameData.levelItems[item] = true;
            else if (tab == 2)
                GameData.gems++;
            else if (item == 0)
                GameData.selectedBow++;
            else if (item == 1)
                GameData.arrowLevel++;
            else
                GameData.lastingItems[item] = true;
        }
        // Every successful buy or sale is written straight away through the game's file access.
        GameData.save(game.getFileIO());
        return true;
    }

    // Browsing wraps around within the tab.
    public static int previousItem(int tab, int item) {
        // Adding the length keeps the left operand positive, since Java's % keeps a negative sign;
        // tab 2 item 0 gives (0 + 2 - 1) % 2 = 1.
        return (item + prices[tab].length - 1) % prices[tab].length;
    }

    public static int nextItem(int tab, int item) {
        // The last item wraps to the first; tab 1 item 6 gives 7 % 7 = 0.
        return (item + 1) % prices[tab].length;
    }
}
