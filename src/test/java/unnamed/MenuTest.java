/*
 * Exercises tabs 0 to 5 of the in-game menu on a fresh game: status points, equipping, skill
 * upgrades, consumables and their shortcuts, and scrolling through key items and missions. Each
 * test starts from openMenu, which opens page 1 with the left soft key and checks both panel
 * flags. tab presses RIGHT until the wanted tab is selected and then paints it, so the drawing
 * code runs on every visited tab.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.GameDriver.*;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The in-game menu, page 1, opened with the left soft key in the world. */
class MenuTest {
    GameContext game;
    Player player;
    BetController menu;

    @BeforeEach
    void openMenu() {
        game = newGame();
        player = game.player;
        menu = open(game, SOFT_LEFT);
        assertEquals(1, GameState.panelPage);
        assertTrue(GameState.isMenuOpen && GameState.isCombat);
    }

    void tab(int index) {
        while (menu.tabIndex != index) {
            press(RIGHT);
        }
        paint();
    }

    @Test
    void statusTabSpendsFreePointsAndBackCloses() {
        paint();
        // FIRE, DOWN, FIRE puts one free point into power and one into vitality, taking freePoints
        // from 5 to 3.
        press(FIRE, DOWN, FIRE);
        assertEquals(3, player.freePoints);
        assertEquals(1, player.powerPoints);
        assertEquals(1, player.vitalityPoints);
        // With no free points left, another FIRE must leave vitality at 1.
        player.freePoints = 0;
        press(FIRE);
        assertEquals(1, player.vitalityPoints);
        paint();
        press(SOFT_RIGHT);
        assertNull(game.activeMenu);
        // Closing the panel clears both flags that openMenu saw set.
        assertFalse(GameState.isMenuOpen || GameState.isCombat);
    }

    @Test
    void equipmentTabEquipsOwnedItemsOnly() {
        tab(1);
        press(FIRE);
        // Nothing is owned yet, so FIRE on the first row leaves the weapon slot at -1.
        assertEquals(-1, player.weaponSlot);
        Equipment sword = (Equipment) player.equipmentList.elementAt(4);
        // Marking equipment 4 owned lets four DOWNs and FIRE equip it; weaponAttack then takes its
        // bonus1.
        sword.owned = 1;
        press(DOWN, DOWN, DOWN, DOWN, FIRE);
        paint();
        assertEquals(4, player.weaponSlot);
        assertEquals(sword.bonus1, player.weaponAttack);
    }

    @Test
    void skillTabUpgradesLearnedSkillsWithPoints() {
        tab(2);
        press(FIRE);
        // The first upgrade of skill 1 succeeds and costs levelExpTable[0], so the test expects
        // 100 skill points at the start.
        assertEquals("升级成功", menu.dialogText);
        assertEquals(1, player.skill1Level);
        assertEquals(100 - GameState.levelExpTable[0], player.skillPoints);
        paint();
        press(FIRE, DOWN, FIRE);
        // The second row's skill has not been learned, so it is refused with nothing spent.
        assertEquals("未学得", menu.dialogText);
        paint();
        press(FIRE);
        // One point short of levelExpTable[0]: the upgrade of the ability on row 4 is refused, and
        // neither the level nor the points change.
        player.skillPoints = GameState.levelExpTable[0] - 1;
        press(DOWN, DOWN, DOWN, DOWN, FIRE);
        assertEquals("点数不够", menu.dialogText);
        assertEquals(0, player.ability1Level);
        assertEquals(GameState.levelExpTable[0] - 1, player.skillPoints);
        press(FIRE);
        // From level 13 one upgrade reaches 14 and costs levelExpTable[13]; the next attempt is
        // refused, so 14 is the top level and 100000 - levelExpTable[13] remains.
        player.ability1Level = 13;
        player.skillPoints = 100000;
        press(FIRE);
        assertEquals(14, player.ability1Level);
        press(FIRE, FIRE);
        assertEquals("无需升级", menu.dialogText);
        assertEquals(14, player.ability1Level);
        assertEquals(100000 - GameState.levelExpTable[13], player.skillPoints);
    }

    @Test
    void itemTabUsesConsumablesUpToTheMaximumAndSetsShortcuts() {
        tab(3);
        Consumable potion = (Consumable) player.consumableList.elementAt(0);
        // Life starts 10 below max; the potion restores up to the max and no further, and its
        // count drops from 3 to 2.
        player.life = player.getMaxLife() - 10;
        press(FIRE, FIRE);
        paint();
        assertEquals("使用成功", menu.actionMessage);
        assertEquals(player.getMaxLife(), player.life);
        assertEquals(2, potion.count);
        // FIRE, DOWN, FIRE on the potion makes item 0 the life shortcut.
        press(FIRE, DOWN, FIRE);
        assertEquals("设置成功", menu.actionMessage);
        assertEquals(0, player.lifeShortcut);
        // Closing the dialog and moving to row 1, the next item is refused as unusable.
        press(FIRE, SOFT_RIGHT, DOWN, FIRE, FIRE);
        assertEquals("不可使用", menu.actionMessage);
        paint();
    }

    @Test
    void energyIsClampedAndTheShortcutFollowsTheRestoreValues() {
        tab(3);
        // Each row holds a consumable index and 1 if that item should become the life shortcut, 0
        // for the energy one; items 3, 4 and 10 map to life, energy and energy, and the other
        // field stays -1.
        int[][] rows = { { 3, 1 }, { 4, 0 }, { 10, 0 } };
        for (int[] row : rows) {
            while (menu.selectedIndex != row[0]) {
                press(DOWN);
            }
            player.lifeShortcut = -1;
            player.energyShortcut = -1;
            press(FIRE, DOWN, FIRE, FIRE, SOFT_RIGHT);
            assertEquals(row[1] == 1 ? row[0] : -1, player.lifeShortcut);
            assertEquals(row[1] == 0 ? row[0] : -1, player.energyShortcut);
        }
        ((Consumable) player.consumableList.elementAt(10)).count = 1;
        player.life = 1;
        player.energy = player.getMaxEnergy() - 10;
        press(FIRE, FIRE);
        assertEquals(player.getMaxLife(), player.life);
        assertEquals(player.getMaxEnergy(), player.energy);
    }

    @Test
    void shortcutKeysInTheWorldUseTheChosenConsumables() {
        tab(3);
        Consumable potion = (Consumable) player.consumableList.elementAt(0);
        // Sets potion 0 as the life shortcut, then two right soft keys return to the world.
        press(FIRE, DOWN, FIRE, FIRE, SOFT_RIGHT, SOFT_RIGHT);
        assertNull(game.activeMenu);
        assertEquals(0, player.lifeShortcut);
        player.life = 1;
        player.energy = 1;
        // The star key uses the life shortcut: life goes from 1 to 1 + lifeRestore, and the count
        // from 3 to 2.
        press(Canvas.KEY_STAR);
        assertEquals(1 + potion.lifeRestore, player.life);
        assertEquals(2, potion.count);
        // The pound key leaves energy at 1 here.
        press(Canvas.KEY_POUND);
        assertEquals(1, player.energy);
        // With none left, the star key restores nothing and the count stays 0.
        potion.count = 0;
        press(Canvas.KEY_STAR);
        assertEquals(1 + potion.lifeRestore, player.life);
        assertEquals(0, potion.count);
    }

    @Test
    void keyItemAndMissionTabsScroll() {
        tab(4);
        // On the key item tab, UP from the first row wraps to index 21.
        press(UP);
        assertEquals(21, menu.selectedIndex);
        paint();
        tab(5);
        assertTrue(player.missions.size() > 3);
        // On the mission tab, the text box shows the selected mission's description once painted;
        // UP twice from row 1 goes to 0 and then wraps to the last mission.
        press(DOWN);
        assertEquals(1, menu.selectedIndex);
        paint();
        assertEquals(((MissionEntry) player.missions.elementAt(1)).description, menu.textBox.text);
        press(UP, UP);
        assertEquals(player.missions.size() - 1, menu.selectedIndex);
        paint();
        assertEquals(((MissionEntry) player.missions.lastElement()).description, menu.textBox.text);
    }
}
