/*
 * Checks pickups in the world on a fresh game: walking into the first one, dropping one of each
 * type on the player, and leaving a drop frozen while a panel is open. Drops are added while
 * holding the canvas lock, as newGame does for enterStage, and each test waits on collected rather
 * than a fixed number of frames.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.GameDriver.*;

import org.junit.jupiter.api.Test;

/** Pickups in the world: they fly to the player and credit what their type names. */
class PickupTest {
    @Test
    void walkingToTheExpPickupCollectsItAndLevelsUp() {
        GameContext game = newGame();
        Player player = game.player;
        // A new game's first pickup has type 22, which credits experience.
        Collectible exp = (Collectible) game.pickups.elementAt(0);
        assertEquals(22, exp.type);
        int startX = player.x;
        hold(RIGHT, () -> exp.collected);
        assertTrue(player.x > startX);
        // After the walk, the camera's viewX is the player's x minus 120, half of the 240-pixel
        // screen.
        assertEquals(player.x - 120, game.camera.viewX);
        assertEquals(2, player.level);
        // That pickup is enough to reach level 2, with 20 experience left over.
        assertEquals(20, player.exp);
        waitFor(() -> !game.pickups.contains(exp));
    }

    @Test
    void eachTypeCreditsItsOwnField() {
        GameContext game = newGame();
        Player player = game.player;
        int money = player.money, points = player.skillPoints, material = ((ItemEntry) player.keyItems.elementAt(5)).count;
        // The arguments are type, x, y and amount: 23 credits 40 money, 24 credits 7 skill points,
        // 5 adds 2 to key item 5, and 22 adds 30 experience.
        Collectible[] drops = { new Collectible(23, player.x, player.y, 40), new Collectible(24, player.x, player.y, 7),
                new Collectible(5, player.x, player.y, 2), new Collectible(22, player.x, player.y, 30) };
        synchronized (canvas) {
            for (Collectible drop : drops) {
                game.pickups.addElement(drop);
            }
        }
        for (Collectible drop : drops) {
            waitFor(() -> drop.collected);
        }
        assertEquals(money + 40, player.money);
        assertEquals(points + 7, player.skillPoints);
        assertEquals(material + 2, ((ItemEntry) player.keyItems.elementAt(5)).count);
        // 30 experience keeps a new player at level 1.
        assertEquals(1, player.level);
        assertEquals(30, player.exp);
    }

    @Test
    void nothingMovesWhileAPanelIsOpen() {
        GameContext game = newGame();
        Collectible drop = new Collectible(23, game.player.x, game.player.y, 1);
        open(game, SOFT_LEFT);
        synchronized (canvas) {
            game.pickups.addElement(drop);
        }
        // While the menu is open, ten frames must leave the drop where it was placed.
        int x = drop.x, y = drop.y;
        frames(10);
        paint();
        assertEquals(x, drop.x);
        assertEquals(y, drop.y);
        // Closing the panel lets the drop move again and be collected.
        press(SOFT_RIGHT);
        waitFor(() -> drop.collected);
    }
}
