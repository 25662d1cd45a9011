/*
 * Drives the crafting and shop panels of page 0 by key presses on a fresh game and checks the
 * player's stores. Crafting the first equipment spends its first ingredient and makes it owned, so
 * the menu can then equip it, while the attempt on equipment 2 ends without owning it. The shop
 * caps the amount bought by money and by how many more fit, caps the amount sold by what is held,
 * and refunds one unitCost per item sold.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.GameDriver.*;

import org.junit.jupiter.api.Test;

/** Page 0: crafting (key 3) and the shop (key 1). */
class CraftShopTest {
    @Test
    void craftingTakesMaterialsOrRefuses() {
        GameContext game = newGame();
        Player player = game.player;
        BetController panel = open(game, key('3'));
        assertEquals(0, GameState.panelPage);
        assertEquals(0, GameState.panelMode);
        paint();
        Equipment first = (Equipment) player.equipmentList.elementAt(0);
        // The material is the key item whose index is the first equipment's ingredient1Id; its
        // count is read before crafting so the exact cost can be checked.
        ItemEntry material = (ItemEntry) player.keyItems.elementAt(first.ingredient1Id);
        int held = material.count;
        press(FIRE);
        paint();
        press(FIRE);
        assertEquals(1, first.owned);
        assertEquals(held - first.ingredient1Count, material.count);
        paint();
        // Two DOWNs from the first row reach equipment 2; the attempt finishes (actionDone) yet
        // owned stays 0.
        press(FIRE, DOWN, DOWN, FIRE, FIRE);
        assertTrue(panel.actionDone);
        assertEquals(0, ((Equipment) player.equipmentList.elementAt(2)).owned);
        paint();
        press(SOFT_RIGHT, SOFT_RIGHT);
        assertNull(game.activeMenu);
        open(game, SOFT_LEFT);
        // RIGHT selects the equipment tab of page 1, and FIRE equips the just-crafted equipment 0,
        // which only works because crafting set owned.
        press(RIGHT, FIRE);
        assertEquals(0, player.weaponSlot);
    }

    @Test
    void shopBuysAndSellsWithinItsLimits() {
        GameContext game = newGame();
        Player player = game.player;
        BetController shop = open(game, key('1'));
        assertEquals(1, GameState.panelMode);
        Consumable potion = (Consumable) player.consumableList.elementAt(0);
        int money = player.money;
        // Starting from an amount of 0, two RIGHTs choose 2, so the purchase costs 2 * unitCost.
        press(FIRE, RIGHT, RIGHT);
        paint();
        press(FIRE);
        assertEquals(5, potion.count);
        assertEquals(money - 2 * potion.unitCost, player.money);
        // This money covers 2 but not 3, so three RIGHTs leave the amount at 2.
        player.money = 2 * potion.unitCost + 1;
        press(FIRE, RIGHT, RIGHT, RIGHT);
        assertEquals(2, shop.amount);
        press(SOFT_RIGHT);
        player.money = 100000;
        potion.count = 98;
        // With 98 held, two RIGHTs still leave the amount at 1, so only one more fits.
        press(FIRE, RIGHT, RIGHT);
        assertEquals(1, shop.amount);
        press(SOFT_RIGHT);
        potion.count = 2;
        money = player.money;
        // RIGHT moves to the selling tab (tabIndex 1); with 2 held, three RIGHTs stop at 2, and
        // LEFT below sells just one.
        press(RIGHT, FIRE, RIGHT, RIGHT, RIGHT);
        assertEquals(1, shop.tabIndex);
        assertEquals(2, shop.amount);
        press(LEFT);
        paint();
        press(FIRE);
        assertEquals(1, potion.count);
        assertEquals(money + potion.unitCost, player.money);
    }
}
