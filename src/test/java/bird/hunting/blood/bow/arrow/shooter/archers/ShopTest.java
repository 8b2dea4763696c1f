/*
 * Walks the shop from level select and buys in each of its three tabs by tapping the buy button at
 * (360,79). Coins and gems are set just before each buy, so the checks show exact prices, and the
 * test ends by leading back to level select.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShopTest extends GameTest {
    @Test
    public void theShopSellsItemsAndGemsOnlyForWhatThePlayerHasAndLeadsBack() {
        openLevel(0);
        device.tap(360, 186);
        ShopScreen shop = device.until(ShopScreen.class, 1);
        device.run(0.4f);

        // Tab 0 item 0, five arrows for the next level: bought once, then owned.
        GameData.coins = 35;
        // 35 coins less a price of 30 leaves 5, and the next level gets 15 arrows instead of 10.
        device.tap(360, 79);
        assertTrue(GameData.levelItems[0]);
        assertEquals(5, GameData.coins);
        assertEquals(15, GameData.arrowsPerLevel());
        // The item is now owned, so a second buy charges nothing.
        device.tap(360, 79);
        assertEquals(5, GameData.coins);

        // Not enough coins for the sight: nothing changes.
        device.tap(640, 164);
        assertEquals(1, shop.selectedItem);
        device.tap(360, 79);
        assertFalse(GameData.levelItems[1]);
        assertEquals(5, GameData.coins);

        // Tab 1 item 0, the bow: its level rises, and so does the arrows' speed.
        device.tap(360, 340);
        assertEquals(1, shop.selectedTab);
        assertEquals(0, shop.selectedItem);
        GameData.coins = 200;
        // The bow's first level costs all 200 coins and raises the arrow speed to 700.
        device.tap(360, 79);
        assertEquals(1, GameData.selectedBow);
        assertEquals(0, GameData.coins);
        assertEquals(700, GameData.arrowSpeed(), 0);

        // Tab 2 item 0 sells a gem, only while there is one.
        device.tap(576, 340);
        GameData.gems = 1;
        // Coins were 0, so after selling the one gem they equal the gem's price; with no gem left,
        // the second sale does nothing.
        device.tap(360, 79);
        assertEquals(0, GameData.gems);
        assertEquals(ShopCatalog.getPrice(2, 0), GameData.coins);
        device.tap(360, 79);
        assertEquals(ShopCatalog.getPrice(2, 0), GameData.coins);

        // The back button leads to level select with its levels showing.
        device.tap(64, 418);
        LevelSelectScreen select = device.until(LevelSelectScreen.class, 1);
        assertTrue(select.showingLevels);
    }
}
