/*
 * Turns menu key presses into changes on the player, the shared GameState statics,
 * Config.musicEnabled and the current scene. Its one method reads key masks from the GameCanvas
 * singleton and acts on the first one that is pressed. It then branches on tabIndex and on the
 * detailOpen and actionDone flags. Those fields, with selectedIndex and amount, form a small state
 * machine that lasts between calls, so each press moves it one step: open a panel, act, show a
 * result, dismiss. Results are stored as text in dialogText and actionMessage, not returned.
 * Closing the menu always clears both GameState flags and context.activeMenu together.
 */
package unnamed;
import javax.microedition.lcdui.Image;

// In-game menu controller: handles the key presses that change the page, move the selection
// and act on attributes, equipment, skills, items and the save, load and music settings.
public final class BetController {

    public Image frameImage;
    public Image iconImage;
    public Image cursorImage;
    /**
     * True while a second-level panel of the current page is open: the upgrade result on page 2,
     * the use-or-shortcut choice on page 3, or the save, load or help panel on page 6. Every
     * confirm and back branch tests it first to decide whether a press opens, acts or closes.
     */
    public boolean detailOpen;
    /**
     * Two-way choice inside an open panel, kept at 0 or 1 by the up/down wrap. On page 3, 0 means
     * use the item and 1 means bind it as a shortcut. On the save and load panels it is the slot
     * number passed to saveGame and copied into GameState.saveSlot.
     */
    public int amount;
    /**
     * Result text of the last upgrade attempt on page 2. It is always assigned before detailOpen
     * turns true, so the panel that opens has the message from that same press.
     */
    public String dialogText;
    /**
     * Marks that a page 3 or page 6 action has produced a result. While it is set, the next
     * confirm or back press only clears it and does not act again, so one press consumes at most
     * one item.
     */
    public boolean actionDone;
    /**
     * Result text for page 3: used successfully, cannot be used, or shortcut set. Each assignment
     * is paired with actionDone = true and actionTimer = 0.
     */
    public String actionMessage;
    /**
     * Reset to 0 each time a new result or dismissal happens in the handler; nothing in this class
     * advances it.
     */
    public int actionTimer = 0;
    /**
     * Wraps at both ends: the previous-page branch turns -1 into 6 and the next-page branch turns
     * 7 into 0.
     */
    public int tabIndex = 0;         // 当前页 (0-6)
    /**
     * Range depends on the page: 0-3 on page 0, the equipment list on page 1, 0-10 on page 2, 0-11
     * on page 3, 0-21 on page 4, the log list on page 5 and the label indices on page 6.
     */
    public int selectedIndex = 0;    // 子菜单选中项
    /**
     * Page 6 entries: save game, load game, music, game help, return to main menu. The handlers
     * find entries with String.equals against the same literals, so the text here must match them
     * character for character; the music label ends in a full-width colon.
     */
    public String[] mainMenuLabels = {"存储游戏", "读取游戏", "音乐：", "游戏帮助", "返回主菜单"};
    /**
     * Scroll helper for the help panel. It is set to null on every page or selection change. When
     * present, its scrollState is set to -1 by the up mask, -2 by the down mask and 0 when no
     * handled mask is pressed.
     */
    public Cursor cursor;

    /**
     * Handles one key mask per call, tested in a fixed order: 131072, 262144, 16400, 32832, 4100,
     * 8448, 65568. Only the first mask found pressed is acted on. The two confirm masks lead to
     * nearly the same actions, and the final cursor reset runs only when none of the seven is
     * pressed.
     */
    private void handleKeyInput2(GameContext context) {
        // First confirm mask. The nested tab tests each end in a return, so tabs 4 and 5 leave at
        // once, and page 1 is handled by the equipment code after the whole chain.
        if (GameCanvas.getInstance().isKeyPressed(131072)) {
            int i = this.tabIndex;
            if (i != 1) {
                if (i != 0) {
                    if (i != 2) {
                        if (i != 3) {
                            // Tabs 4 and 5 have no confirm action under this mask.
                            if (i != 6) {
                                return;
                            }

                            // Panel closed on page 6: the music and return entries act at once,
                            // and every other entry opens its panel.
                            if (!this.detailOpen) {
                                String string = this.mainMenuLabels[this.selectedIndex];
                                if (string.equals("音乐：")) {
                                    // Only flips the setting; no playback is started or stopped in
                                    // this branch.
                                    if (!Config.musicEnabled) {
                                        Config.musicEnabled = true;
                                    } else {
                                        Config.musicEnabled = false;
                                   }
                                   return;
                                }

                                if (string.equals("返回主菜单")) {
                                    // The result of getInstance is discarded; clearInstance is
                                    // called next, before the scene switches to stage 2.
                                    GameState.getInstance();
                                    GameState.clearInstance();
                                    SceneManager.instance.enterStage((byte) 2, true);
                                    // Leaving the menu always takes these steps together: both
                                    // GameState flags are cleared and context.activeMenu is set to
                                    // null. The back and load branches repeat the same three
                                    // steps.
                                    GameState.isMenuOpen = false;
                                    GameState.isCombat = false;
                                    context.activeMenu = null;
                                    if (Config.musicEnabled) {
                                        // Start music is requested again only while music is
                                        // enabled; -1 is passed through as given.
                                        GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
                                    }
                                } else {
                                    // Save, load and help open a panel. amount is not reset here,
                                    // so it keeps whatever value the last branch that changed it
                                    // left behind.
                                    this.detailOpen = true;
                                }

                                return;
                            }

                            // Panel open with no pending result: act on the entry that is open.
                            if (this.detailOpen && !this.actionDone) {
                                if (this.mainMenuLabels[this.selectedIndex].equals("存储游戏")) {
                                    // amount is used as the slot index, 0 or 1. The panel stays
                                    // open after saving, so each further press saves to the chosen
                                    // slot again.
                                    GameState.getInstance().saveGame(this.amount, context.player);
                                    GameState.getInstance().refresh();
                                    return;
                                }

                                if (mainMenuLabels[selectedIndex].equals("读取游戏")) {
                                    // Slot 0 can be loaded only when savedYear is positive.
                                    // Otherwise actionDone is raised and the panel stays open
                                    // until a later confirm or back press clears it.
                                    if (this.amount == 0) {
                                        if (GameState.getInstance().savedYear <= 0) {
                                            this.actionDone = true;
                                            return;
                                        }

                                        // Order matters here. The state is cleared and refreshed
                                        // before saveSlot is written, and saveSlot is copied from
                                        // amount before amount is reset to 0. Swapping those two
                                        // steps would always store slot 0.
                                        GameState.getInstance();
                                        GameState.clearInstance();
                                        GameState.getInstance().refresh();
                                        GameState.saveSlot = this.amount;
                                        this.detailOpen = false;

                                        this.amount = 0;
                                        GameState.isMenuOpen = false;
                                        GameState.isCombat = false;
                                        context.activeMenu = null;
                                        if (Config.musicEnabled) {
                                            GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
                                        }
                                        
                                        // Both flags are set before enterStage(3), so they are
                                        // already in place when the stage switch runs.
                                        GameState.isFirstEntry = false;
                                        GameState.isLoadingSave = true;
                                        
                                        SceneManager.instance.enterStage((byte) 3, true);

                                    } else if (this.amount == 1) {
                                        // Slot 1 is checked against prevYear instead. When that
                                        // value is not positive the press is ignored, and unlike
                                        // slot 0 actionDone is not raised.
                                        if (GameState.getInstance().prevYear <= 0) {
                                            return;
                                        }

                                        GameState.getInstance();
                                        GameState.clearInstance();
                                        GameState.getInstance().refresh();
                                        GameState.saveSlot = this.amount;
                                        this.detailOpen = false;

                                        this.amount = 0;
                                        GameState.isMenuOpen = false;
                                        GameState.isCombat = false;
                                        context.activeMenu = null;
                                        if (Config.musicEnabled) {
                                            GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
                                        }
                                        
                                        GameState.isFirstEntry = false;
                                        GameState.isLoadingSave = true;
                                        
                                        SceneManager.instance.enterStage((byte) 3, true);
                                    }

                                    return;
                                }

                                // Confirm on the open help panel closes it and resets amount.
                                if (mainMenuLabels[selectedIndex].equals("游戏帮助")) {
                                    this.detailOpen = false;
                                    this.amount = 0;
                                }

                                return;
                            }

                            // Reached only when the panel is open and a result is pending: this
                            // press dismisses the result and leaves the panel open.
                            this.actionDone = false;
                            return;
                        }

                        // Page 3. The first press opens the panel with amount 0, the use option;
                        // up and down then switch between use and shortcut.
                        if (!this.detailOpen && !this.actionDone) {
                            this.detailOpen = true;
                            this.amount = 0;
                            return;
                        }

                        if (this.detailOpen && !this.actionDone) {
                            if (this.amount == 0) {
                                // Use option. consumableList must hold an entry at selectedIndex,
                                // and page 3 navigation lets that index reach 11; Vector.elementAt
                                // throws for a missing index.
                                if (((Consumable) context.player.consumableList.elementAt(selectedIndex)).count > 0) {
                                    // A non-negative lifeRestore adds that much and clamps the
                                    // result to getMaxLife; a negative value fills life to the
                                    // maximum. Example: life 80, restore 50, max 100 gives 130,
                                    // clamped to 100.
                                    if (((Consumable) context.player.consumableList.elementAt(selectedIndex)).lifeRestore >= 0) {
                                       context.player.life += ((Consumable) context.player.consumableList.elementAt(selectedIndex)).lifeRestore;
                                        if (context.player.life >= context.player.getMaxLife()) {
                                           context.player.life = context.player.getMaxLife();
                                        }
                                    } else {
                                       context.player.life = context.player.getMaxLife();
                                    }

                                    // Energy follows the same rule on its own: energy 10, restore
                                    // 30, max 60 gives 40, while any negative restore sets energy
                                    // straight to 60.
                                    if (((Consumable) context.player.consumableList.elementAt(selectedIndex)).energyRestore >= 0) {
                                       context.player.energy += ((Consumable) context.player.consumableList.elementAt(selectedIndex)).energyRestore;
                                        if (context.player.energy >= context.player.getMaxEnergy()) {
                                           context.player.energy = context.player.getMaxEnergy();
                                        }
                                    } else {
                                       context.player.energy = context.player.getMaxEnergy();
                                    }

                                   ((Consumable) context.player.consumableList.elementAt(selectedIndex)).count--;
                                    // The count is lowered just before this line, after both
                                    // restores, so the item charged is the one whose count was
                                    // checked as above 0.
                                    this.actionMessage = "使用成功";
                                    this.actionDone = true;
                                    this.actionTimer = 0;
                                } else {
                                    // An item with a count of 0 gives the cannot-use message.
                                    // actionDone is still set, so the next press only dismisses
                                    // that message.
                                    this.actionMessage = "不可使用";
                                    this.actionDone = true;
                                    this.actionTimer = 0;
                                }
                            } else if (((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).lifeRestore == -1) {
                               // Shortcut option (amount 1). An item whose lifeRestore is exactly
                               // -1 always binds to the life shortcut, and that shortcut's timer
                               // restarts at 0.
                               context.player.lifeShortcut = this.selectedIndex;
                               context.player.lifeShortcutTimer = 0;
                                this.actionMessage = "设置成功";
                                this.actionDone = true;
                                this.actionTimer = 0;
                            } else if (((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).energyRestore != -1 && ((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).lifeRestore > ((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).energyRestore) {
                               // Otherwise life is chosen only when energyRestore is not -1 and
                               // lifeRestore is larger. Life 50 with energy 20 lands here. Life 50
                               // with energy -1, and life 10 with energy 20, both fall through to
                               // the energy shortcut.
                               context.player.lifeShortcut = this.selectedIndex;
                               context.player.lifeShortcutTimer = 0;
                                this.actionMessage = "设置成功";
                                this.actionDone = true;
                                this.actionTimer = 0;
                            } else {
                               // Every remaining item binds to the energy shortcut, including
                               // equal values such as 20 and 20.
                               context.player.energyShortcut = this.selectedIndex;
                               context.player.energyShortcutTimer = 0;
                                this.actionMessage = "设置成功";
                                this.actionDone = true;
                                this.actionTimer = 0;
                            }

                            return;
                        }

                        // Result showing: this press clears it and resets the timer, leaving the
                        // panel open for another use or shortcut.
                        if (this.detailOpen && this.actionDone) {
                            this.actionDone = false;
                            this.actionTimer = 0;
                            return;
                        }

                        // Panel closed while actionDone is still set: nothing happens.
                        return;
                    }

                    // Page 2. With the panel closed, a press tries one upgrade and opens the panel
                    // with the result. With the panel open, a press only closes it.
                    if (!this.detailOpen) {
                        switch (this.selectedIndex) {
                            case 0:
                                // Skill rows 0-3 need a level below 14 and an id other than -1.
                                // skillPoints is compared with the full table entry, but only the
                                // gap is charged. Table value 100, exp 40 and 120 points: 60 is
                                // charged and exp becomes 100. With 70 points the check fails,
                                // although the gap is only 60.
                                if (context.player.skill1Level < 14) {
                                    if (context.player.skill1Id != -1) {
                                        // levelExpTable is indexed by the current level, so it
                                        // needs an entry for every level from 0 up to 13 that can
                                        // reach this test.
                                        if (context.player.skillPoints >= GameState.levelExpTable[context.player.skill1Level]) {
                                            int needExp = GameState.levelExpTable[context.player.skill1Level] - context.player.skill1Exp;
                                            // exp is raised exactly to the table value for the
                                            // current level, and updateSkill1 then runs on that
                                            // raised value.
                                            context.player.skill1Exp += needExp;

                                            context.player.skillPoints -= needExp;
                                            context.player.updateSkill1();
                                            this.dialogText = null;
                                            this.dialogText = "升级成功";
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "点数不够";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "未学得";
                                    }
                                } else {
                                    this.dialogText = null;
                                    this.dialogText = "无需升级";
                                }
                                break;
                            // Second skill row: same rule, using skill2Level, skill2Id, skill2Exp
                            // and updateSkill2.
                            case 1:
                                if (context.player.skill2Level < 14) {
                                    if (context.player.skill2Id != -1) {
                                        if (context.player.skillPoints >= GameState.levelExpTable[context.player.skill2Level]) {
                                            int needExp = GameState.levelExpTable[context.player.skill2Level] - context.player.skill2Exp;
                                           context.player.skill2Exp += needExp;

                                           context.player.skillPoints = context.player.skillPoints - needExp;
                                           context.player.updateSkill2();
                                            this.dialogText = null;
                                            this.dialogText = "升级成功";
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "点数不够";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "未学得";
                                    }
                                } else {
                                    this.dialogText = null;
                                    this.dialogText = "无需升级";
                                }
                                break;
                            // Third skill row: same rule, using the skill3 fields and
                            // updateSkill3.
                            case 2:
                                if (context.player.skill3Level < 14) {
                                    if (context.player.skill3Id != -1) {
                                        if (context.player.skillPoints >= GameState.levelExpTable[context.player.skill3Level]) {
                                            int needExp = GameState.levelExpTable[context.player.skill3Level] - context.player.skill3Exp;
                                           context.player.skill3Exp += needExp;

                                           context.player.skillPoints = context.player.skillPoints - needExp;
                                           context.player.updateSkill3();
                                            this.dialogText = null;
                                            this.dialogText = "升级成功";
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "点数不够";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "未学得";
                                    }
                                } else {
                                    this.dialogText = null;
                                    this.dialogText = "无需升级";
                                }
                                break;
                            // Fourth skill row: same rule, using the skill4 fields and
                            // updateSkill4; the level is tested again inside, with the same
                            // result.
                            case 3:
                                if (context.player.skill4Level < 14) {
                                    if (context.player.skill4Id != -1) {
                                        if (context.player.skill4Level < 14 && context.player.skillPoints >= GameState.levelExpTable[context.player.skill4Level]) {
                                            int needExp = GameState.levelExpTable[context.player.skill4Level] - context.player.skill4Exp;
                                           context.player.skill4Exp += needExp;

                                           context.player.skillPoints = context.player.skillPoints - needExp;
                                           context.player.updateSkill4();
                                            this.dialogText = null;
                                            this.dialogText = "升级成功";
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "点数不够";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "未学得";
                                    }
                                } else {
                                    this.dialogText = null;
                                    this.dialogText = "无需升级";
                                }
                                break;
                            // Row 4 has no upgrade of its own and always reports that none is
                            // needed, whatever the points.
                            case 4:
                                this.dialogText = null;
                                this.dialogText = "无需升级";
                                break;
                            // Rows 5-10 map to abilities 1-6. They test only the level cap of 14
                            // and the points, with no id check, then charge the gap and call the
                            // matching updateAbility method.
                            case 5:
                                if (context.player.ability1Level < 14) {
                                    if (context.player.skillPoints >= GameState.levelExpTable[context.player.ability1Level]) {
                                        int needExp = GameState.levelExpTable[context.player.ability1Level] - context.player.ability1Exp;
                                       context.player.ability1Exp += needExp;

                                       context.player.skillPoints = context.player.skillPoints - needExp;
                                       context.player.updateAbility1();
                                        this.dialogText = null;
                                        this.dialogText = "升级成功";
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "点数不够";
                                    }
                                } else {
                                    this.dialogText = null;
                                    this.dialogText = "无需升级";
                                }
                                break;
                            case 6:
                                // Ability 2: same cap, cost and charge rule as ability 1.
                                if (context.player.ability2Level < 14) {
                                    if (context.player.skillPoints >= GameState.levelExpTable[context.player.ability2Level]) {
                                        int needExp = GameState.levelExpTable[context.player.ability2Level] - context.player.ability2Exp;
                                       context.player.ability2Exp += needExp;

                                       context.player.skillPoints = context.player.skillPoints - needExp;
                                       context.player.updateAbility2();
                                        this.dialogText = null;
                                        this.dialogText = "升级成功";
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "点数不够";
                                    }
                                } else {
                                    this.dialogText = null;
                                    this.dialogText = "无需升级";
                                }
                                break;
                            case 7:
                                // Ability 3: same rule, using ability3Level, ability3Exp and
                                // updateAbility3.
                                if (context.player.ability3Level < 14) {
                                    if (context.player.skillPoints >= GameState.levelExpTable[context.player.ability3Level]) {
                                        int needExp = GameState.levelExpTable[context.player.ability3Level] - context.player.ability3Exp;
                                       context.player.ability3Exp += needExp;

                                       context.player.skillPoints = context.player.skillPoints - needExp;
                                       context.player.updateAbility3();
                                        this.dialogText = null;
                                        this.dialogText = "升级成功";
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "点数不够";
                                    }
                                } else {
                                    this.dialogText = null;
                                    this.dialogText = "无需升级";
                                }
                                break;
                            case 8:
                                // Ability 4: same rule, using the ability4 fields.
                                if (context.player.ability4Level < 14) {
                                    if (context.player.skillPoints >= GameState.levelExpTable[context.player.ability4Level]) {
                                        int needExp = GameState.levelExpTable[context.player.ability4Level] - context.player.ability4Exp;
                                       context.player.ability4Exp += needExp;

                                       context.player.skillPoints = context.player.skillPoints - needExp;
                                       context.player.updateAbility4();
                                        this.dialogText = null;
                                        this.dialogText = "升级成功";
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "点数不够";
                                    }
                                } else {
                                    this.dialogText = null;
                                    this.dialogText = "无需升级";
                                }
                                break;
                            case 9:
                                // Ability 5: same rule, using the ability5 fields.
                                if (context.player.ability5Level < 14) {
                                    if (context.player.skillPoints >= GameState.levelExpTable[context.player.ability5Level]) {
                                        int needExp = GameState.levelExpTable[context.player.ability5Level] - context.player.ability5Exp;
                                       context.player.ability5Exp += needExp;

                                       context.player.skillPoints = context.player.skillPoints - needExp;
                                       context.player.updateAbility5();
                                        this.dialogText = null;
                                        this.dialogText = "升级成功";
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "点数不够";
                                    }
                                } else {
                                    this.dialogText = null;
                                    this.dialogText = "无需升级";
                                }
                                break;
                            case 10:
                                // Ability 6, the last row that page 2 navigation can reach.
                                if (context.player.ability6Level < 14) {
                                    if (context.player.skillPoints >= GameState.levelExpTable[context.player.ability6Level]) {
                                        int needExp = GameState.levelExpTable[context.player.ability6Level] - context.player.ability6Exp;
                                       context.player.ability6Exp += needExp;

                                       context.player.skillPoints = context.player.skillPoints - needExp;
                                       context.player.updateAbility6();
                                        this.dialogText = null;
                                        this.dialogText = "升级成功";
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "点数不够";
                                    }
                                } else {
                                    this.dialogText = null;
                                    this.dialogText = "无需升级";
                                }
                        }

                        // Runs after every row, so the panel opens even when the press could not
                        // upgrade. An index above 10 would leave dialogText unchanged from
                        // earlier, but the page's wrap keeps it within 0-10.
                        this.detailOpen = true;
                        this.actionTimer = 0;
                    } else {
                        // Second press on an open result closes it; the selection stays where it
                        // was.
                        this.detailOpen = false;
                    }

                    return;
                }

                // Page 0. Each press spends one free point on the selected attribute and does
                // nothing once freePoints is 0. The point is taken before the switch, so the index
                // must stay within 0-3, which the page's up/down wrap ensures.
                if(context.player.freePoints > 0) {
                   context.player.freePoints--;

                    switch (this.selectedIndex) {
                        // Index 0 raises firstAttribute and index 3 raises fourthAttribute.
                        // Example: 2 free points on index 1 leave 1 point and raise
                        // secondAttribute by one.
                        case 0:
                           context.player.firstAttribute++;
                            break;
                        case 1:
                           context.player.secondAttribute++;
                            break;
                        case 2:
                           context.player.thirdAttribute++;
                            break;
                        case 3:
                           context.player.fourthAttribute++;
                            break;
                        default:
                            return;
                    }
                }

                return;
            }

            // Page 1. An item with a count above 0 is equipped by copying its four bonuses and its
            // itemId into the fields of the slot it names, 1 to 4. A slot value outside 1-4
            // changes nothing, and counts are not changed.
            if (((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).count > 0) {
                // Prints the four bonus values to standard output, separated by ==.
                System.out.println(((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1 + "==" + ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2 + "==" + ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3 + "==" + ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4);

                // Whatever was in the target slot is overwritten field by field; the other three
                // slots are left as they are.
                switch (((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).slot) {
                    case 1:
                       context.player.slot1Bonus1 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                       context.player.slot1Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
                       context.player.slot1Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
                       context.player.slot1Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
                       context.player.slot1ItemId = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                        break;
                    case 2:
                        context.player.slot2Bonus1 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                        context.player.slot2Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
                        context.player.slot2Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
                        context.player.slot2Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
                        context.player.slot2ItemId = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                        break;
                    case 3:
                        context.player.slot3Bonus1 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                        context.player.slot3Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
                        context.player.slot3Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
                        context.player.slot3Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
                        context.player.slot3ItemId = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                        break;
                    case 4:
                        context.player.slot4Bonus1 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                        context.player.slot4Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
                        context.player.slot4Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
                        context.player.slot4Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
                        context.player.slot4ItemId = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                }
            }

            return;
        }

        // Back mask. It steps out one layer per press: first a pending result, then the open panel
        // (resetting amount), and finally the whole menu.
        if (GameCanvas.getInstance().isKeyPressed(262144)) {
            if (this.detailOpen) {
                if (this.actionDone) {
                    this.actionDone = false;
                    return;
                }

                this.detailOpen = false;
                this.amount = 0;
            } else {
                // Same exit steps as the return and load branches, but the game state is not
                // cleared and no stage is entered, so play resumes where it was.
                GameState.isMenuOpen = false;

                GameState.isCombat = false;
                context.activeMenu = null;

                if (Config.musicEnabled) {
                    GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
                }
            }
        } else if (GameCanvas.getInstance().isKeyPressed(16400)) {
            // Previous-page mask. Changing page always resets the selection, panel, result flag
            // and cursor. amount is left as it is here, while the next-page branch below resets
            // it.
            tabIndex--;

            selectedIndex = 0;
            detailOpen = false;
            actionDone = false;
            this.cursor = null;

            // Wraps page 0 round to page 6.
            if (this.tabIndex < 0) {
                this.tabIndex = 6;
            }
        } else if (GameCanvas.getInstance().isKeyPressed(32832)) {
            // Next-page mask: the same resets as the previous-page branch, plus amount back to 0.
            tabIndex++;

            selectedIndex = 0;
            this.amount = 0;
            detailOpen = false;
            actionDone = false;
            this.cursor = null;

            // Wraps page 6 round to page 0.
            if (this.tabIndex > 6) {
                this.tabIndex = 0;
            }
        } else if (GameCanvas.getInstance().isKeyPressed(4100)) {
            // Up-type mask. It moves the selection back by one within the current page and wraps
            // to that page's last index; page 1 and pages 2 to 5 also drop the cursor.
            switch (tabIndex) {
                case 0:
                    --selectedIndex;

                    // Attribute page: 0 wraps to 3, matching the four attributes the confirm masks
                    // raise.
                    if (selectedIndex < 0) {
                       selectedIndex = 3;
                    }
                    break;
                case 1:
                    --selectedIndex;

                    if(selectedIndex < 0) {
                        // With an empty equipmentList, size() - 1 is -1, so selectedIndex becomes
                        // -1 here.
                        selectedIndex = context.player.equipmentList.size() - 1;
                    }

                    this.cursor = null;
                    break;
                case 2:
                    // While the page 2 result panel is open the selection does not move, so the
                    // closing press acts on the same row.
                    if(!detailOpen) {
                        --selectedIndex;

                        if(selectedIndex < 0) {
                            selectedIndex = 10;
                        }

                        this.cursor = null;
                    }
                    break;
                case 3:
                    // On page 3, an open panel moves the use/shortcut choice instead, wrapping 0
                    // round to 1.
                    if (detailOpen) {
                        --this.amount;

                        if (this.amount < 0) {
                            this.amount = 1;
                        }
                    } else if ((!detailOpen) && (!actionDone)) {
                        --selectedIndex;

                        if(selectedIndex < 0) {
                            // Item page: 0 wraps to 11, the highest index the page lets the
                            // confirm masks use.
                            selectedIndex = 11;
                        }

                        this.cursor = null;
                    }
                    break;
                case 4:
                    --selectedIndex;

                    if (selectedIndex < 0) {
                        // Page 4 has 22 positions, 0-21; the confirm masks take no action on this
                        // page.
                        selectedIndex = 21;
                    }

                    this.cursor = null;
                    break;
                case 5:
                    --selectedIndex;

                    if (selectedIndex < 0) {
                        // Log page: an empty list gives -1, which the inner test raises back to 0.
                        selectedIndex = context.player.logEntries.size() - 1;
                        if (selectedIndex < 0) {
                            selectedIndex = 0;
                        }
                    }

                    this.cursor = null;
                    break;
                case 6:
                    if (!detailOpen) {
                        // Page 6 with the panel closed moves between the five labels; 0 wraps to
                        // the last one.
                        --this.selectedIndex;

                        if (this.selectedIndex < 0) {
                            this.selectedIndex = mainMenuLabels.length - 1;
                        }
                    } else if (this.detailOpen && !this.actionDone) {
                        // Save and load panels toggle the slot between 0 and 1. The help panel
                        // asks the cursor to scroll with -1 when a cursor exists. With a result
                        // pending, nothing moves.
                        if (this.mainMenuLabels[this.selectedIndex].equals("存储游戏")) {
                            --this.amount;

                            if (this.amount < 0) {
                                this.amount = 1;
                            }
                        } else if (this.mainMenuLabels[this.selectedIndex].equals("读取游戏")) {
                            --this.amount;

                            if (this.amount < 0) {
                                this.amount = 1;
                            }
                        } else if (this.mainMenuLabels[this.selectedIndex].equals("游戏帮助") && this.cursor != null) {
                                this.cursor.scrollState = -1;
                        }

                        // Nothing follows the switch, so this return acts as a break.
                        return;
                    }
            }
        } else if (GameCanvas.getInstance().isKeyPressed(8448)) {
            // Down-type mask: the mirror of the up mask. It moves forward by one and wraps past
            // the last index back to 0.
            switch (tabIndex) {
                case 0:
                    ++selectedIndex;
                    if(selectedIndex > 3) {
                        selectedIndex = 0;
                    }
                    break;
                case 1:
                    ++selectedIndex;
                    // With an empty equipmentList every index is above -1, so the selection is
                    // reset to 0.
                    if(selectedIndex > context.player.equipmentList.size() - 1) {
                        selectedIndex = 0;
                    }

                    this.cursor = null;
                    break;
                case 2:
                    if(!detailOpen) {
                        ++selectedIndex;

                        if(selectedIndex > 10) {
                            selectedIndex = 0;
                        }

                        this.cursor = null;
                    }
                    break;
                case 3:
                    if (detailOpen) {
                        // Page 3 panel: choice 1 wraps back to 0.
                        ++this.amount;

                        if (this.amount > 1) {
                            this.amount = 0;
                        }
                    } else if ((!detailOpen) && (!actionDone)) {
                        ++selectedIndex;

                        // Item page: 11 wraps back to 0.
                        if(selectedIndex > 11) {
                            selectedIndex = 0;
                        }

                        this.cursor = null;
                    }
                    break;
                case 4:
                    ++selectedIndex;

                    // Page 4: 21 wraps back to 0.
                    if(selectedIndex > 21) {
                        selectedIndex = 0;
                    }

                    this.cursor = null;
                    break;
                case 5:
                    ++selectedIndex;

                    // Log page: an empty list makes any index exceed -1, so the selection stays at
                    // 0.
                    if (selectedIndex > context.player.logEntries.size() - 1) {
                        selectedIndex = 0;
                    }

                    this.cursor = null;
                    break;
                case 6:
                    if(!detailOpen) {
                        ++this.selectedIndex;

                        // Page 6 labels: after the fifth entry the selection returns to the first.
                        if(selectedIndex > mainMenuLabels.length - 1) {
                            selectedIndex = 0;
                        }
                    } else if (this.detailOpen && !this.actionDone) {
                        if (this.mainMenuLabels[this.selectedIndex].equals("存储游戏")) {
                            ++this.amount;

                            if (this.amount > 1) {
                                this.amount = 0;
                            }
                        } else if (this.mainMenuLabels[this.selectedIndex].equals("读取游戏")) {
                            ++this.amount;

                            if (this.amount > 1) {
                                this.amount = 0;
                            }
                        } else if (this.mainMenuLabels[this.selectedIndex].equals("游戏帮助") && this.cursor != null) {
                            // The help panel asks the cursor to scroll with -2. The reset to 0 at
                            // the end of the method runs only on a call where no mask is pressed.
                            this.cursor.scrollState = -2;
                        }

                        return;
                    }
            }
        } else if (GameCanvas.getInstance().isKeyPressed(65568)) {
            // Second confirm mask. It mirrors the first with if/else chains in place of early
            // returns. Differences: tabs 4 and 5 return explicitly, page 1 has a fallback for
            // items with a count of 0, the equipment branch prints nothing, and the page 3 dismiss
            // leaves actionTimer unchanged.
            int i = this.tabIndex;
            if (i != 1) {
                if (i != 0) {
                    if (i != 2) {
                        if (i == 3) {
                            // Page 3 under this mask goes through the same three states as under
                            // the first mask: open, act, dismiss.
                            if (!this.detailOpen && !this.actionDone) {
                                this.detailOpen = true;
                                this.amount = 0;
                            } else if (this.detailOpen && !this.actionDone) {
                                if (this.amount == 0) {
                                    // Use option, same rule as the first mask: each restore either
                                    // adds and clamps, or fills to the maximum when it is
                                    // negative; then the count drops by one.
                                    if (((Consumable) context.player.consumableList.elementAt(selectedIndex)).count > 0) {
                                        if (((Consumable) context.player.consumableList.elementAt(selectedIndex)).lifeRestore >= 0) {
                                            context.player.life += ((Consumable) context.player.consumableList.elementAt(selectedIndex)).lifeRestore;
                                            if (context.player.life >= context.player.getMaxLife()) {
                                                context.player.life = context.player.getMaxLife();
                                            }
                                        } else {
                                            context.player.life = context.player.getMaxLife();
                                        }

                                        if (((Consumable) context.player.consumableList.elementAt(selectedIndex)).energyRestore >= 0) {
                                            context.player.energy += ((Consumable) context.player.consumableList.elementAt(selectedIndex)).energyRestore;
                                            if (context.player.energy >= context.player.getMaxEnergy()) {
                                                context.player.energy = context.player.getMaxEnergy();
                                            }
                                        } else {
                                            context.player.energy = context.player.getMaxEnergy();
                                        }

                                        ((Consumable) context.player.consumableList.elementAt(selectedIndex)).count--;
                                        this.actionMessage = "使用成功";
                                        this.actionDone = true;
                                        this.actionTimer = 0;
                                    } else {
                                        this.actionMessage = "不可使用";
                                        this.actionDone = true;
                                        this.actionTimer = 0;
                                    }
                                } else if (((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).lifeRestore == -1) {
                                    // Shortcut option: a lifeRestore of -1 always binds to life.
                                    context.player.lifeShortcut = this.selectedIndex;
                                    context.player.lifeShortcutTimer = 0;
                                    this.actionMessage = "设置成功";
                                    this.actionDone = true;
                                    this.actionTimer = 0;
                                } else if (((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).energyRestore != -1 && ((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).lifeRestore > ((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).energyRestore) {
                                    // Life is also chosen when energyRestore is not -1 and is
                                    // smaller than lifeRestore; every other item goes to the
                                    // energy shortcut below.
                                    context.player.lifeShortcut = this.selectedIndex;
                                    context.player.lifeShortcutTimer = 0;
                                    this.actionMessage = "设置成功";
                                    this.actionDone = true;
                                    this.actionTimer = 0;
                                } else {
                                    context.player.energyShortcut = this.selectedIndex;
                                    context.player.energyShortcutTimer = 0;
                                    this.actionMessage = "设置成功";
                                    this.actionDone = true;
                                    this.actionTimer = 0;
                                }
                            } else if (this.detailOpen && this.actionDone) {
                                // Dismissing here does not reset actionTimer, unlike the first
                                // confirm mask.
                                this.actionDone = false;
                            }
                        } else if ((i != 4) && (i != 5)) {
                            // Once pages 4 and 5 are excluded, only page 6 is left to act on.
                            if (i == 6) {
                                if (!this.detailOpen) {
                                    String string = this.mainMenuLabels[this.selectedIndex];
                                    // Panel closed: toggle music, return to the main menu, or open
                                    // the save, load or help panel, as under the first mask.
                                    if (string.equals("音乐：")) {
                                        if (!Config.musicEnabled) {
                                            Config.musicEnabled = true;
                                        } else {
                                            Config.musicEnabled = false;
                                        }
                                    } else if (string.equals("返回主菜单")) {
                                       // Return to main menu: the getInstance result is discarded,
                                       // clearInstance is called, and stage 2 is entered before
                                       // the menu flags are cleared.
                                       GameState.getInstance();
                                       GameState.clearInstance();
                                        SceneManager.instance.enterStage((byte) 2, true);
                                        GameState.isMenuOpen = false;
                                        GameState.isCombat = false;
                                        context.activeMenu = null;
                                        if (Config.musicEnabled) {
                                            GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
                                        }
                                    } else {
                                        this.detailOpen = true;
                                    }
                                } else if ((this.detailOpen) && (!this.actionDone)) {
                                    if (this.mainMenuLabels[this.selectedIndex].equals("存储游戏")) {
                                        // Saves to slot amount and refreshes, keeping the panel
                                        // open for further saves.
                                        GameState.getInstance().saveGame(this.amount, context.player);
                                        GameState.getInstance().refresh();
                                    } else if (this.mainMenuLabels[this.selectedIndex].equals("读取游戏")) {
                                        if (this.amount == 0) {
                                            // Slot 0 with a savedYear that is not positive raises
                                            // actionDone, so the next press only dismisses it.
                                            if (GameState.getInstance().savedYear <= 0) {
                                                this.actionDone = true;
                                                return;
                                            }

                                            // Same order as under the first mask: clear and
                                            // refresh first, then copy amount into saveSlot, then
                                            // reset amount to 0.
                                            GameState.getInstance();
                                            GameState.clearInstance();
                                            GameState.getInstance().refresh();
                                            GameState.saveSlot = this.amount;
                                            this.detailOpen = false;

                                            this.amount = 0;
                                            GameState.isMenuOpen = false;
                                            GameState.isCombat = false;
                                            context.activeMenu = null;
                                            if (Config.musicEnabled) {
                                                GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
                                            }
                                            
                                            GameState.isFirstEntry = false;
                                            GameState.isLoadingSave = true;
                                            
                                            SceneManager.instance.enterStage((byte) 3, true);

                                        } else if (this.amount == 1) {
                                            // Slot 1 under this mask checks prevYear and then goes
                                            // straight to setting saveSlot, without the
                                            // clearInstance and refresh calls the other load
                                            // branches make.
                                            if (GameState.getInstance().prevYear <= 0) {
                                                return;
                                            }
                                            GameState.saveSlot = this.amount;
                                            this.detailOpen = false;
                                            this.amount = 0;
                                            GameState.isMenuOpen = false;
                                            GameState.isCombat = false;
                                            context.activeMenu = null;
                                            if (Config.musicEnabled) {
                                                GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
                                            }
                                            
                                            GameState.isFirstEntry = false;
                                            GameState.isLoadingSave = true;
                                            SceneManager.instance.enterStage((byte) 3, true);

                                        }
                                    } else if (this.mainMenuLabels[this.selectedIndex].equals("游戏帮助")) {
                                        // Confirm on the open help panel closes it and resets
                                        // amount, the same as under the first mask.
                                        this.detailOpen = false;
                                        this.amount = 0;
                                    }

                                } else {
                                    // Reached only with the panel open and a result pending: this
                                    // press clears the result.
                                    this.actionDone = false;
                                }
                            }

                        } else {
                            // Pages 4 and 5 take no confirm action under this mask either.
                            return;
                        }
                    } else {
                        // Page 2 under this mask: the same upgrade rules, result texts and
                        // open/close toggle as under the first confirm mask.
                        if (!this.detailOpen) {
                            switch (this.selectedIndex) {
                                case 0:
                                    // First skill row: level below 14, id not -1, points at least
                                    // the full table entry; only the gap is charged.
                                    if (context.player.skill1Level < 14) {
                                        if (context.player.skill1Id != -1) {
                                            if (context.player.skillPoints >= GameState.levelExpTable[context.player.skill1Level]) {
                                                int needExp = GameState.levelExpTable[context.player.skill1Level] - context.player.skill1Exp;
                                               context.player.skill1Exp += needExp;

                                               context.player.skillPoints = context.player.skillPoints - needExp;
                                               context.player.updateSkill1();
                                                this.dialogText = null;
                                                this.dialogText = "升级成功";
                                            } else {
                                                this.dialogText = null;
                                                this.dialogText = "点数不够";
                                            }
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "未学得";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "无需升级";
                                    }
                                    break;
                                case 1:
                                    // Second skill row, using the skill2 fields and updateSkill2.
                                    if (context.player.skill2Level < 14) {
                                        if (context.player.skill2Id != -1) {
                                            if (context.player.skillPoints >= GameState.levelExpTable[context.player.skill2Level]) {
                                                int needExp = GameState.levelExpTable[context.player.skill2Level] - context.player.skill2Exp;
                                               context.player.skill2Exp += needExp;

                                               context.player.skillPoints = context.player.skillPoints - needExp;
                                               context.player.updateSkill2();
                                                this.dialogText = null;
                                                this.dialogText = "升级成功";
                                            } else {
                                                this.dialogText = null;
                                                this.dialogText = "点数不够";
                                            }
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "未学得";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "无需升级";
                                    }
                                    break;
                                case 2:
                                    // Third skill row, using the skill3 fields and updateSkill3.
                                    if (context.player.skill3Level < 14) {
                                        if (context.player.skill3Id != -1) {
                                            if (context.player.skillPoints >= GameState.levelExpTable[context.player.skill3Level]) {
                                                int needExp = GameState.levelExpTable[context.player.skill3Level] - context.player.skill3Exp;
                                               context.player.skill3Exp += needExp;

                                               context.player.skillPoints = context.player.skillPoints - needExp;
                                               context.player.updateSkill3();
                                                this.dialogText = null;
                                                this.dialogText = "升级成功";
                                            } else {
                                                this.dialogText = null;
                                                this.dialogText = "点数不够";
                                            }
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "未学得";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "无需升级";
                                    }
                                    break;
                                case 3:
                                    // Fourth skill row, with the same repeated level test as under
                                    // the first mask.
                                    if (context.player.skill4Level < 14) {
                                        if (context.player.skill4Id != -1) {
                                            if (context.player.skill4Level < 14 && context.player.skillPoints >= GameState.levelExpTable[context.player.skill4Level]) {
                                                int needExp = GameState.levelExpTable[context.player.skill4Level] - context.player.skill4Exp;
                                               context.player.skill4Exp += needExp;

                                               context.player.skillPoints = context.player.skillPoints - needExp;
                                               context.player.updateSkill4();
                                                this.dialogText = null;
                                                this.dialogText = "升级成功";
                                            } else {
                                                this.dialogText = null;
                                                this.dialogText = "点数不够";
                                            }
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "未学得";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "无需升级";
                                    }
                                    break;
                                case 4:
                                    // Row 4 again always reports that no upgrade is needed.
                                    this.dialogText = null;
                                    this.dialogText = "无需升级";
                                    break;
                                case 5:
                                    // Ability rows 5-10 check only the cap of 14 and the points
                                    // before charging the gap.
                                    if (context.player.ability1Level < 14) {
                                        if (context.player.skillPoints >= GameState.levelExpTable[context.player.ability1Level]) {
                                            int needExp = GameState.levelExpTable[context.player.ability1Level] - context.player.ability1Exp;
                                           context.player.ability1Exp += needExp;

                                           context.player.skillPoints = context.player.skillPoints - needExp;
                                           context.player.updateAbility1();
                                            this.dialogText = null;
                                            this.dialogText = "升级成功";
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "点数不够";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "无需升级";
                                    }
                                    break;
                                case 6:
                                    // Ability 2, same rule.
                                    if (context.player.ability2Level < 14) {
                                        if (context.player.skillPoints >= GameState.levelExpTable[context.player.ability2Level]) {
                                            int needExp = GameState.levelExpTable[context.player.ability2Level] - context.player.ability2Exp;
                                           context.player.ability2Exp += needExp;

                                           context.player.skillPoints = context.player.skillPoints - needExp;
                                           context.player.updateAbility2();
                                            this.dialogText = null;
                                            this.dialogText = "升级成功";
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "点数不够";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "无需升级";
                                    }
                                    break;
                                case 7:
                                    // Ability 3, same rule.
                                    if (context.player.ability3Level < 14) {
                                        if (context.player.skillPoints >= GameState.levelExpTable[context.player.ability3Level]) {
                                            int needExp = GameState.levelExpTable[context.player.ability3Level] - context.player.ability3Exp;
                                           context.player.ability3Exp += needExp;

                                           context.player.skillPoints = context.player.skillPoints - needExp;
                                           context.player.updateAbility3();
                                            this.dialogText = null;
                                            this.dialogText = "升级成功";
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "点数不够";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "无需升级";
                                    }
                                    break;
                                case 8:
                                    // Ability 4, same rule.
                                    if (context.player.ability4Level < 14) {
                                        if (context.player.skillPoints >= GameState.levelExpTable[context.player.ability4Level]) {
                                            int needExp = GameState.levelExpTable[context.player.ability4Level] - context.player.ability4Exp;
                                           context.player.ability4Exp += needExp;

                                           context.player.skillPoints = context.player.skillPoints - needExp;
                                           context.player.updateAbility4();
                                            this.dialogText = null;
                                            this.dialogText = "升级成功";
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "点数不够";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "无需升级";
                                    }
                                    break;
                                case 9:
                                    // Ability 5, same rule.
                                    if (context.player.ability5Level < 14) {
                                        if (context.player.skillPoints >= GameState.levelExpTable[context.player.ability5Level]) {
                                            int needExp = GameState.levelExpTable[context.player.ability5Level] - context.player.ability5Exp;
                                           context.player.ability5Exp += needExp;

                                           context.player.skillPoints = context.player.skillPoints - needExp;
                                           context.player.updateAbility5();
                                            this.dialogText = null;
                                            this.dialogText = "升级成功";
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "点数不够";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "无需升级";
                                    }
                                    break;
                                case 10:
                                    // Ability 6, same rule.
                                    if (context.player.ability6Level < 14) {
                                        if (context.player.skillPoints >= GameState.levelExpTable[context.player.ability6Level]) {
                                            int needExp = GameState.levelExpTable[context.player.ability6Level] - context.player.ability6Exp;
                                           context.player.ability6Exp += needExp;

                                           context.player.skillPoints = context.player.skillPoints - needExp;
                                           context.player.updateAbility6();
                                            this.dialogText = null;
                                            this.dialogText = "升级成功";
                                        } else {
                                            this.dialogText = null;
                                            this.dialogText = "点数不够";
                                        }
                                    } else {
                                        this.dialogText = null;
                                        this.dialogText = "无需升级";
                                    }
                            }

                            // The panel opens with whatever dialogText the row produced, and the
                            // timer restarts.
                            this.detailOpen = true;
                            this.actionTimer = 0;
                        } else {
                            // Pressing again on an open result only closes it.
                            this.detailOpen = false;
                        }
                    }
                } else {
                    // Page 0: one free point moves to the selected attribute; the point is spent
                    // before the switch, so the index must stay within 0-3.
                    if (context.player.freePoints > 0) {
                        context.player.freePoints--;

                        switch (selectedIndex) {
                            case 0:
                               context.player.firstAttribute++;
                                break;
                            case 1:
                               context.player.secondAttribute++;
                                break;
                            case 2:
                               context.player.thirdAttribute++;
                                break;
                            case 3:
                               context.player.fourthAttribute++;
                                break;
                            default:
                                return;
                        }
                    }
                }

                // The page 0 and page 2 handling under this mask both end here.
                return;
            } else {
                // Page 1: an item with a count above 0 overwrites the bonus and itemId fields of
                // the slot it names, 1 to 4.
                if (((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).count > 0) {
                    switch (((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).slot) {
                        case 1:
                            context.player.slot1Bonus1 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                            context.player.slot1Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
							context.player.slot1Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
							context.player.slot1Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
							context.player.slot1ItemId = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                            break;
                        case 2:
                            context.player.slot2Bonus1 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                            context.player.slot2Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
							context.player.slot2Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
							context.player.slot2Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
							context.player.slot2ItemId = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                            break;
                        case 3:
                            context.player.slot3Bonus1 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                            context.player.slot3Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
							context.player.slot3Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
							context.player.slot3Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
							context.player.slot3ItemId = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                            break;
                        case 4:
                            context.player.slot4Bonus1 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                            context.player.slot4Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
							context.player.slot4Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
							context.player.slot4Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
							context.player.slot4ItemId = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                            break;
                    }
                } else {
                    // An item with a count of 0 below index 36 is ignored. At indices 36-39 it
                    // switches the context to 2-5 in place of equipping. Page 1 navigation can
                    // reach those indices only when equipmentList holds at least 37 entries.
                    if (this.selectedIndex < 36) {
                        return;
                    }

                    // Example: index 38 calls switchContext(4); indices 40 and above change
                    // nothing.
                    switch (this.selectedIndex) {
                        case 36:
                            context.switchContext(2);
                            break;
                        case 37:
                            context.switchContext(3);
                            break;
                        case 38:
                            context.switchContext(4);
                            break;
                        case 39:
                            context.switchContext(5);
                    }
                }
            }
       } else  if (this.cursor != null) {
           // Reached only when none of the seven masks is pressed, so a scroll request set by up
           // or down is cleared on the first call with no handled key.
           this.cursor.scrollState = 0;
       }
    }
}
