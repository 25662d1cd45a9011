/*
 * Holds the state of a betting screen with three stake rows and a confirm row, and turns key
 * presses into changes to that state. handleKeys tests one key code per call in a fixed order, so
 * if several keys register at once, only the first one in that order takes effect. Each stake
 * moves in steps of 100 and is capped by both a 1000000 limit per stake and the player's money not
 * already staked; a refused change sets message and actionDone instead. Confirming on row 3
 * deducts the total stake from context.player.money and opens the detail state, which locks the
 * stake rows until the confirm keys close it.
 */
package unnamed;
import javax.microedition.lcdui.Image;

public final class BetController {
    /**
     * While true, the navigation and stake keys are ignored, and the confirm keys close this state
     * once dragging is false, also sending the cursor back to row 0.
     */
    public boolean detailOpen;
    /**
     * Reset to 0 each time actionDone is set, and when the confirm keys clear actionDone outside
     * row 3; nothing in this class counts it up.
     */
    public int actionTimer = 0;
    /**
     * True while a refusal message is pending; it blocks navigation and stake edits, and the next
     * press of a confirm key or the exit key only clears it.
     */
    public boolean actionDone;
    /**
     * Row under the cursor: 0 to 2 are the stakes and 3 is the confirm row; the two navigation
     * keys wrap it within 0 to 3.
     */
    public int selectedIndex = 0;
    /**
     * Starting from 0, each stake stays a multiple of 100 between 0 and 1000000, because every
     * change is exactly 100, decreases need at least 100 and increases stop at the cap.
     */
    public int stakeOne;
    public int stakeTwo;
    public int stakeThree;
    /**
     * Text paired with actionDone; it is set to one of three literals depending on which check
     * failed.
     */
    public String message;
    /**
     * Starts at 10 and is set to 0 when a bet is placed.
     */
    public int frame = 10;
    public int frameCounter = 0;
    /**
     * Set true when a bet is placed; while it stays true, the confirm keys and the exit key cannot
     * close the detail state.
     */
    public boolean dragging = false;
    /**
     * Drawn from RandomUtil.nextInt(100, 150) each time a bet is placed.
     */
    public int pageCount = 0;
    public Image bottomBorderImage;

    // Key handling for the three stake rows (0-2) and the confirm row (3).
    private void handleKeys(GameContext context) {
        String msg;
        // First navigation key: moves the cursor back one row, wrapping from 0 to 3; it is ignored
        // while the detail state or a message is open.
        if (GameCanvas.getInstance().isKeyPressed(4100)) {
            if (!this.detailOpen && !this.actionDone) {
                this.selectedIndex--;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = 3;
                    return;
                }
                return;
            }
            return;
        }
        // Second navigation key: moves the cursor forward one row, wrapping from 3 to 0, under the
        // same guard.
        if (GameCanvas.getInstance().isKeyPressed(8448)) {
            if (!this.detailOpen && !this.actionDone) {
                this.selectedIndex++;
                if (this.selectedIndex > 3) {
                    this.selectedIndex = 0;
                    return;
                }
                return;
            }
            return;
        }
        // Lowers the selected stake by 100. If that stake is below 100 nothing changes and a
        // message is set instead, chosen by the same remaining-money test the raise paths use; on
        // row 3 the key does nothing.
        if (GameCanvas.getInstance().isKeyPressed(16400)) {
            if (!this.detailOpen && !this.actionDone) {
                switch (this.selectedIndex) {
                    case 0:
                        if (this.stakeOne >= 100) {
                            this.stakeOne -= 100;
                            return;
                        }
                        // Remaining money is money minus all three stakes. With money 350 and
                        // stakes 0, 100, 100 the remainder is 150, which is not below 100, so the
                        // second literal is chosen.
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100) {
                            msg = "\u91d1\u94b1\u4e0d\u591f";
                        } else {
                            msg = "\u5df2\u662f\u4e0a\u9650";
                        }
                        this.message = msg;
                        this.actionDone = true;
                        this.actionTimer = 0;
                        return;
                    case 1:
                        if (this.stakeTwo >= 100) {
                            this.stakeTwo -= 100;
                            return;
                        }
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100) {
                            msg = "\u91d1\u94b1\u4e0d\u591f";
                        } else {
                            msg = "\u5df2\u662f\u4e0a\u9650";
                        }
                        this.message = msg;
                        this.actionDone = true;
                        this.actionTimer = 0;
                        return;
                    case 2:
                        if (this.stakeThree >= 100) {
                            this.stakeThree -= 100;
                            return;
                        }
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100) {
                            msg = "\u91d1\u94b1\u4e0d\u591f";
                        } else {
                            msg = "\u5df2\u662f\u4e0a\u9650";
                        }
                        this.message = msg;
                        this.actionDone = true;
                        this.actionTimer = 0;
                        return;
                    default:
                        return;
                }
            }
            return;
        }
        // Raises the selected stake by 100 only if at least 100 is still unstaked and the stake is
        // below 1000000. Otherwise the message reports which test failed, and the money test is
        // checked first.
        if (GameCanvas.getInstance().isKeyPressed(32832)) {
            if (!this.detailOpen && !this.actionDone) {
                switch (this.selectedIndex) {
                    case 0:
                        // Example: with money 250 and stakes 100, 100, 0 the remainder is 50, so
                        // stakeOne stays at 100 and the first literal is set even though the cap
                        // is far away.
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100 || this.stakeOne >= 1000000) {
                            if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100) {
                                msg = "\u91d1\u94b1\u4e0d\u591f";
                            } else {
                                msg = "\u5df2\u662f\u4e0a\u9650";
                            }
                            this.message = msg;
                            this.actionDone = true;
                            this.actionTimer = 0;
                            return;
                        }
                        this.stakeOne += 100;
                        return;
                    case 1:
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100 || this.stakeTwo >= 1000000) {
                            if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100) {
                                msg = "\u91d1\u94b1\u4e0d\u591f";
                            } else {
                                msg = "\u5df2\u662f\u4e0a\u9650";
                            }
                            this.message = msg;
                            this.actionDone = true;
                            this.actionTimer = 0;
                            return;
                        }
                        this.stakeTwo += 100;
                        return;
                    case 2:
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100 || this.stakeThree >= 1000000) {
                            if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100) {
                                msg = "\u91d1\u94b1\u4e0d\u591f";
                            } else {
                                msg = "\u5df2\u662f\u4e0a\u9650";
                            }
                            this.message = msg;
                            this.actionDone = true;
                            this.actionTimer = 0;
                            return;
                        }
                        this.stakeThree += 100;
                        return;
                    default:
                        return;
                }
            }
            return;
        }
        // First confirm key. Outside the detail state it first dismisses any pending message;
        // otherwise rows 0 to 2 raise their stake exactly as the raise key does, and row 3 places
        // the bet.
        if (GameCanvas.getInstance().isKeyPressed(65568)) {
            if (!this.detailOpen) {
                if (this.actionDone) {
                    this.actionDone = false;
                    this.actionTimer = 0;
                    return;
                }
                switch (this.selectedIndex) {
                    case 0:
                        // This is the positive form of the raise test, while rows 1 and 2 below
                        // use the negated form; both give the same outcome.
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree >= 100 && this.stakeOne < 1000000) {
                            this.stakeOne += 100;
                            return;
                        }
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100) {
                            msg = "\u91d1\u94b1\u4e0d\u591f";
                        } else {
                            msg = "\u5df2\u662f\u4e0a\u9650";
                        }
                        this.message = msg;
                        this.actionDone = true;
                        this.actionTimer = 0;
                        return;
                    case 1:
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100 || this.stakeTwo >= 1000000) {
                            if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100) {
                                msg = "\u91d1\u94b1\u4e0d\u591f";
                            } else {
                                msg = "\u5df2\u662f\u4e0a\u9650";
                            }
                            this.message = msg;
                            this.actionDone = true;
                            this.actionTimer = 0;
                            return;
                        }
                        this.stakeTwo += 100;
                        return;
                    case 2:
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100 || this.stakeThree >= 1000000) {
                            if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100) {
                                msg = "\u91d1\u94b1\u4e0d\u591f";
                            } else {
                                msg = "\u5df2\u662f\u4e0a\u9650";
                            }
                            this.message = msg;
                            this.actionDone = true;
                            this.actionTimer = 0;
                            return;
                        }
                        this.stakeThree += 100;
                        return;
                    case 3:
                        if (this.actionDone) {
                            this.actionDone = false;
                            return;
                        }
                        // A bet with all three stakes at 0 is refused with its own message, and
                        // nothing else changes.
                        if (this.stakeOne == 0 && this.stakeTwo == 0 && this.stakeThree == 0) {
                            this.actionDone = true;
                            this.message = "\u672a\u62bc\u6ce8";
                            this.actionTimer = 0;
                            return;
                        }
                        // Placing the bet restarts frame and frameCounter, draws a new pageCount
                        // and sets dragging, so the next confirm press cannot close the detail
                        // state straight away.
                        this.frame = 0;
                        this.frameCounter = 0;
                        this.dragging = true;
                        this.pageCount = RandomUtil.nextInt(100, 150);
                        this.detailOpen = true;
                        // The whole stake leaves the player's money in one subtraction. Raises
                        // need at least 100 unstaked, so the total does not exceed money unless
                        // money dropped after staking. The stakes themselves are not reset here.
                        context.player.money -= (this.stakeOne + this.stakeTwo) + this.stakeThree;
                        return;
                    default:
                        return;
                }
            }
            // In the detail state this key does nothing until dragging becomes false; after that
            // it closes the detail state and puts the cursor back on row 0.
            if (!this.dragging) {
                this.detailOpen = false;
                this.selectedIndex = 0;
                return;
            }
            return;
        }
        // Second confirm key; it behaves like the first, but all three stake rows are written with
        // the positive raise test.
        if (GameCanvas.getInstance().isKeyPressed(131072)) {
            if (!this.detailOpen) {
                if (this.actionDone) {
                    this.actionDone = false;
                    this.actionTimer = 0;
                    return;
                }
                switch (this.selectedIndex) {
                    case 0:
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree >= 100 && this.stakeOne < 1000000) {
                            this.stakeOne += 100;
                            return;
                        }
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100) {
                            msg = "\u91d1\u94b1\u4e0d\u591f";
                        } else {
                            msg = "\u5df2\u662f\u4e0a\u9650";
                        }
                        this.message = msg;
                        this.actionDone = true;
                        this.actionTimer = 0;
                        return;
                    case 1:
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree >= 100 && this.stakeTwo < 1000000) {
                            this.stakeTwo += 100;
                            return;
                        }
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100) {
                            msg = "\u91d1\u94b1\u4e0d\u591f";
                        } else {
                            msg = "\u5df2\u662f\u4e0a\u9650";
                        }
                        this.message = msg;
                        this.actionDone = true;
                        this.actionTimer = 0;
                        return;
                    case 2:
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree >= 100 && this.stakeThree < 1000000) {
                            this.stakeThree += 100;
                            return;
                        }
                        if (context.player.money - this.stakeOne - this.stakeTwo - this.stakeThree < 100) {
                            msg = "\u91d1\u94b1\u4e0d\u591f";
                        } else {
                            msg = "\u5df2\u662f\u4e0a\u9650";
                        }
                        this.message = msg;
                        this.actionDone = true;
                        this.actionTimer = 0;
                        return;
                    case 3:
                        if (this.actionDone) {
                            this.actionDone = false;
                            return;
                        }
                        if (this.stakeOne == 0 && this.stakeTwo == 0 && this.stakeThree == 0) {
                            this.actionDone = true;
                            this.message = "\u672a\u62bc\u6ce8";
                            this.actionTimer = 0;
                            return;
                        }
                        this.frame = 0;
                        this.frameCounter = 0;
                        this.dragging = true;
                        this.pageCount = RandomUtil.nextInt(100, 150);
                        this.detailOpen = true;
                        context.player.money -= (this.stakeOne + this.stakeTwo) + this.stakeThree;
                        return;
                    default:
                        return;
                }
            }
            if (!this.dragging) {
                this.detailOpen = false;
                this.selectedIndex = 0;
                return;
            }
            return;
        }
        // Exit key: it dismisses a pending message first, but unlike the confirm keys it leaves
        // actionTimer unchanged.
        if (GameCanvas.getInstance().isKeyPressed(262144)) {
            if (!this.detailOpen) {
                if (this.actionDone) {
                    this.actionDone = false;
                    return;
                }
                // Leaving the screen clears the menu and combat flags and nulls activeMiniGame.
                // Stakes that were never confirmed were never deducted, so money needs no change
                // here.
                GameState.isMenuOpen = false;
                GameState.isCombat = false;
                context.activeMiniGame = null;
                // Music restarts only when sound is enabled, passing GameState.startMusicPath and
                // -1 to playMusic.
                if (Config.soundEnabled) {
                    GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
                    return;
                }
                return;
            }
            // Inside the detail state it acts like the confirm keys: it closes the state only
            // after dragging is false, and resets the cursor to row 0.
            if (!this.dragging) {
                this.detailOpen = false;
                this.selectedIndex = 0;
            }
        }
    }
}
