/*
 * Tests the menu's system tab, reached from tab 0 with one LEFT. The tests run in a fixed order
 * because the empty-slot test must come before saveThenLoad writes the slot. Loading replaces both
 * the scene and the GameState instance. The music row toggles the option, and the help row shows a
 * scrolling text box.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.GameDriver.*;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Page 1 tab 6: save, load, music, help and return to the main menu. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SystemTabTest {
    static BetController systemTab(GameContext game) {
        BetController menu = open(game, SOFT_LEFT);
        // LEFT from tab 0 wraps to tab 6.
        press(LEFT);
        assertEquals(6, menu.tabIndex);
        return menu;
    }

    @Test
    @Order(1)
    void emptySlotRefusesToLoad() {
        GameContext game = newGame();
        game.player.money = 7;
        BetController menu = systemTab(game);
        // Loading the empty slot completes the action, yet the scene and money stay as they were.
        press(DOWN, FIRE, FIRE);
        assertTrue(menu.actionDone);
        assertSame(game, scene());
        assertEquals(7, game.player.money);
        paint();
        press(FIRE, SOFT_RIGHT, SOFT_RIGHT);
        assertNull(game.activeMenu);
    }

    @Test
    @Order(2)
    void saveThenLoadRestoresThePlayer() {
        GameContext game = newGame();
        BetController menu = open(game, SOFT_LEFT);
        press(FIRE);
        assertEquals(1, game.player.powerPoints);
        // One point is spent first so the load can be told apart from a new game; the stored years
        // above 2000 show a date was saved.
        press(LEFT, FIRE, FIRE, DOWN, FIRE);
        assertTrue(GameState.getInstance().savedYear > 2000);
        assertTrue(GameState.getInstance().prevYear > 2000);
        paint();
        // Back, UP and FIRE take the return-to-main-menu row, and the new game there has
        // powerPoints 0 again.
        press(SOFT_RIGHT, UP, FIRE);
        waitFor(() -> scene() instanceof MenuScene);
        press(FIRE);
        waitFor(() -> scene() instanceof GameContext);
        GameContext fresh = (GameContext) scene();
        assertEquals(0, fresh.player.powerPoints);
        systemTab(fresh);
        GameState stale = GameState.getInstance();
        // Loading builds a new scene and GameState, and restores the saved 1 power point and 4
        // free points.
        press(DOWN, FIRE, DOWN, FIRE);
        waitFor(() -> scene() instanceof GameContext && scene() != fresh);
        assertNotSame(stale, GameState.getInstance());
        GameContext loaded = (GameContext) scene();
        assertEquals(1, loaded.player.powerPoints);
        assertEquals(4, loaded.player.freePoints);
    }

    @Test
    @Order(3)
    void musicSwitchAndHelpText() {
        BetController menu = systemTab(newGame());
        boolean music = Config.musicEnabled;
        press(DOWN, DOWN, FIRE);
        assertEquals(!music, Config.musicEnabled);
        press(DOWN, FIRE);
        paint();
        assertNotNull(menu.textBox);
        // DOWN in the help text scrolls it, which shows up as scrollLine above 0 after painting.
        press(DOWN);
        paint();
        assertTrue(menu.textBox.scrollLine > 0);
    }
}
