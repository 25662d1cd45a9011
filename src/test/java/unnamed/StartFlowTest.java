/*
 * Walks the start flow once: the title screen, key 5 to the main menu, the option screen where
 * FIRE toggles music, back, and FIRE to a new game at level 1 with no panel open.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.GameDriver.*;

import org.junit.jupiter.api.Test;

class StartFlowTest {
    @Test
    void titleMenuOptionsAndNewGame() {
        boot();
        paint();
        press(key('5'));
        waitFor(() -> scene() instanceof MenuScene);
        boolean music = Config.musicEnabled;
        press(DOWN, FIRE);
        waitFor(() -> scene() instanceof OptionScene);
        press(FIRE);
        assertEquals(!music, Config.musicEnabled);
        paint();
        press(SOFT_RIGHT);
        waitFor(() -> scene() instanceof MenuScene);
        press(FIRE);
        waitFor(() -> scene() instanceof GameContext);
        GameContext game = (GameContext) scene();
        assertEquals(1, game.player.level);
        assertNull(game.activeMenu);
        paint();
    }
}
