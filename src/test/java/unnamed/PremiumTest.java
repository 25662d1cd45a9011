/*
 * Checks page 3 and the purchase prompts with a Billing subclass that records every offer id asked
 * for and answers with its paid field. Unpaid, the prompts from page 3, the crafting panel and the
 * menu ask for offers 6, 12, 5 and 5 and grant nothing. Paid, offer 6 grants equipment 36 to 39
 * and a repeat reports them as owned, offer 12 sets questFlag5, and showHint(10) asks for offer 10
 * and adds skill points.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.GameDriver.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import billing.BillingService;

/** Page 3 (key 9) and the purchase prompt, GameContext.showHint, with the billing stand-in. */
class PremiumTest {
    /** Records what the game asks the billing service; paid only where a test says so. */
    static final class Billing extends BillingService {
        final List<Integer> asked = new ArrayList<>();
        boolean paid;

        @Override
        public boolean pay(int offerId) {
            asked.add(offerId);
            return paid;
        }
    }

    /**
     * Equipment 36 to 39 are the items offer 6 grants, so none may be owned after unpaid
     * purchases.
     */
    static boolean anyPremiumOwned(Player player) {
        for (int i = 36; i < 40; i++) {
            if (((Equipment) player.equipmentList.elementAt(i)).owned != 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    void unpaidPurchasesGrantNothingFromEveryPrompt() {
        GameContext game = newGame();
        Billing billing = new Billing();
        game.billing = billing;
        BetController premium = open(game, key('9'));
        assertEquals(3, GameState.panelPage);
        press(FIRE, DOWN, FIRE);
        paint();
        press(SOFT_RIGHT);
        open(game, key('3'));
        press(UP, FIRE);
        press(SOFT_RIGHT);
        open(game, SOFT_LEFT);
        press(RIGHT, UP, FIRE);
        // The list order follows the presses: page 3's two offers, then UP, FIRE in crafting, then
        // RIGHT, UP, FIRE in the menu.
        assertEquals(List.of(6, 12, 5, 5), billing.asked);
        assertFalse(anyPremiumOwned(game.player));
        assertEquals(0, game.player.questFlag1);
        assertFalse(premium.actionDone);
    }

    @Test
    void paidPurchasesGrantTheOfferThenShowAlreadyOwned() {
        GameContext game = newGame();
        Billing billing = new Billing();
        billing.paid = true;
        game.billing = billing;
        BetController premium = open(game, key('9'));
        press(FIRE);
        for (int i = 36; i < 40; i++) {
            assertEquals(1, ((Equipment) game.player.equipmentList.elementAt(i)).owned);
        }
        // A second FIRE on the same offer only reports that it is already obtained.
        press(FIRE);
        assertTrue(premium.actionDone);
        assertEquals("已经获得", premium.actionMessage);
        paint();
        press(FIRE, DOWN, FIRE);
        assertEquals(1, game.player.questFlag5);
        press(FIRE);
        assertTrue(premium.actionDone);
        int points = game.player.skillPoints;
        game.showHint(10);
        assertTrue(game.player.skillPoints > points);
        // Only one new id, 10, is asked for, so offer 6 was not asked again after it was owned.
        assertEquals(List.of(6, 12, 10), billing.asked);
    }
}
