/*
 * Drives the betting wheel on page 2: stake limits with their messages, and how a finished spin
 * pays. Each RIGHT raises a stake by 100, but never past the player's money or the upper limit. A
 * spin takes the whole stake at once and pays twice the stake on the row of the winning segment.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.GameDriver.*;

import org.junit.jupiter.api.Test;

/** Page 2, the betting wheel (key 7). */
class WheelTest {
    @Test
    void stakesAreLimitedAndAStartNeedsAStake() {
        GameContext game = newGame();
        BetController wheel = open(game, key('7'));
        assertEquals(2, GameState.panelPage);
        // UP then FIRE tries to start with no stake placed and is refused.
        press(UP, FIRE);
        assertEquals("未押注", wheel.message);
        press(FIRE, DOWN, RIGHT, RIGHT);
        assertEquals(200, wheel.stakeOne);
        game.player.money = 250;
        // Raising the stake from 200 to 300 with only 250 money is refused, and the stake stays
        // 200.
        press(RIGHT);
        assertEquals("金钱不够", wheel.message);
        assertEquals(200, wheel.stakeOne);
        press(FIRE, LEFT);
        assertEquals(100, wheel.stakeOne);
        game.player.money = 5000000;
        wheel.stakeTwo = 1000000;
        press(DOWN, RIGHT);
        assertEquals("已是上限", wheel.message);
        assertEquals(1000000, wheel.stakeTwo);
        paint();
    }

    @Test
    void aSpinPaysTwiceTheStakeOfTheRowTheWheelStopsOn() {
        GameContext game = newGame();
        Player player = game.player;
        BetController wheel = open(game, key('7'));
        int money = player.money;
        // Stakes 100 and 200 on the first two rows, then FIRE starts the spin and takes 300 at
        // once.
        press(RIGHT, DOWN, RIGHT, RIGHT, DOWN, DOWN, FIRE);
        assertTrue(wheel.detailOpen);
        assertEquals(money - 300, player.money);
        while (wheel.spinning) {
            paint();
        }
        // winningSegment mod 3 picks the row: 1 pays 2 * 100, 2 pays 2 * 200, 0 pays nothing
        // because the third row has no stake.
        int paid = wheel.winningSegment % 3 == 1 ? 200 : wheel.winningSegment % 3 == 2 ? 400 : 0;
        assertEquals(money - 300 + paid, player.money);
        String lines = String.join("", wheel.resultLines);
        // For example, segment 2 pays 400, shown as a win of 100; segment 1 pays 200, shown as a
        // loss of 100.
        assertEquals(paid > 300 ? "恭喜，您赢了" + (paid - 300) + "金币" : "抱歉，您输了" + (300 - paid) + "金币", lines);
        // the stop angle decides the row: 15 degrees either side of each 30-degree step
        int[][] stops = { { 100, 4, 100 }, { 30, 2, 200 }, { 60, 3, 300 } };
        for (int[] stop : stops) {
            waitFor(() -> !wheel.detailOpen);
            player.money = 10000;
            money = player.money;
            // Stakes 100, 200 and 300 on the three rows, 600 in all.
            press(RIGHT, DOWN, RIGHT, RIGHT, DOWN, RIGHT, RIGHT, RIGHT, DOWN, FIRE);
            assertEquals(money - 600, player.money);
            // Forcing speed 0 and spinCount to slowDownAt with a chosen angle makes the next paint
            // end the spin at that angle.
            synchronized (canvas) {
                wheel.spinSpeed = 0;
                wheel.spinCount = wheel.slowDownAt;
                wheel.wheelAngle = stop[0];
            }
            paint();
            assertFalse(wheel.spinning);
            assertEquals(stop[1], wheel.winningSegment);
            // stop[2] is the stake of the row that wins: angle 100 gives segment 4 and pays 200,
            // 30 gives 2 and pays 400, 60 gives 3 and pays 600.
            assertEquals(money - 600 + stop[2] * 2, player.money);
        }
    }
}
