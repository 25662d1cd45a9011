/*
 * Drives a two-mode shop and exchange menu from single key presses, reading and changing the
 * shared game state reached through the passed context. When GameState.lastCounterB is 0, the menu
 * works on hpTable: each ComposeEntry is exchanged for up to four ingredient stacks taken from the
 * items vector, and some rows open other panels instead. Otherwise it works on damageTable and
 * points: tab 0 buys Consumables, tab 1 sells them, and tab 2 spends points on the stat or level
 * rows described by itemEffects. The fields selectedIndex, tabIndex, amount, detailOpen and
 * actionDone carry the menu position and the open detail view from one key press to the next. Each
 * branch changes that state and returns, so one call handles at most one key.
 */
package unnamed;
import javax.microedition.lcdui.Image;

// 菜单状态
final public class BetController
{

    // ===== 核心逻辑 =====

    private void handleKeys(GameContext ctx)
    {
        // Left soft key: opens the detail view for the current row, or, when the view is already
        // open, confirms it, in much the same way as the OK key further down.
        if (GameCanvas.getInstance().isKeyPressed(131072))
        {
            //左功能键
            if (GameState.lastCounterB == 0)
            {
                {
                    // With the detail view open in exchange mode, a press either closes the view
                    // or tries the exchange, depending on the row's purchased flag and on
                    // actionDone.
                    if (detailOpen)
                    {
                        // A row already exchanged (purchased set to 1 below) is only shown again,
                        // so this press closes it and takes no ingredients a second time.
                        if (((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).purchased > 0)
                        {
                            detailOpen = false;
                        }
                        else
                        {
                            // actionDone is true only after a failed check set it on an earlier
                            // press, so this press just closes the view and clears the flag for
                            // the next attempt.
                            if (actionDone == true)
                            {
                                // Both flags are cleared together so that the next row opened
                                // starts a new ingredient check instead of closing at once.
                                actionDone = false;
                                detailOpen = false;
                            }
                            else
                            {
                                // 检查材料是否足够
                                if (((ItemEntry) ctx.state.items.elementAt(((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient1Id)).count >= ((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient1Count
                                        && (((ItemEntry) ctx.state.items.elementAt(((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient2Id)).count >= ((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient2Count)
                                        && (((ItemEntry) ctx.state.items.elementAt(((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient3Id)).count >= ((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient3Count)
                                        && (((ItemEntry) ctx.state.items.elementAt(((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient4Id)).count >= ((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient4Count))
                                {
                                    //扣除材料并兑换
                                    ((ItemEntry) ctx.state.items.elementAt(((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient1Id)).count -= ((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient1Count;
                                    ((ItemEntry) ctx.state.items.elementAt(((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient2Id)).count -= ((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient2Count;
                                    ((ItemEntry) ctx.state.items.elementAt(((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient3Id)).count -= ((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient3Count;
                                    ((ItemEntry) ctx.state.items.elementAt(((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient4Id)).count -= ((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).ingredient4Count;
                                    ((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).purchased = 1;
                                }
                                else
                                {
                                    //材料不够
                                    actionDone = true;
                                }
                            }
                        }

                    }
                    else
                    {
                        // Rows 0 to 35 always open the detail view, while rows 36 and above open
                        // it only once they have been exchanged.
                        if (selectedIndex < 36)
                        {
                            detailOpen = true;
                        }
                        else
                        {
                            // A row of 36 or above that is already exchanged opens its detail
                            // view, and the method returns before any panel is shown.
                            if (((ComposeEntry) ctx.state.hpTable.elementAt(selectedIndex)).purchased > 0)
                            {
                                detailOpen = true;
                                return;
                            }
                            // Any row of 36 or above that is not yet exchanged shows panel 6 on
                            // this key, whereas the OK key picks a panel by row number.
                            ctx.showPanel(6);
                        }
                    }
                }
            }
            else
            {
                // Shop mode with the detail view open: this press applies the chosen amount, or
                // the points purchase on tab 2, and then closes the view.
                if (detailOpen)
                {
                    // amount is limited by the right key, so the purchase here needs no further
                    // check. If amount is 0, count and money stay the same.
                    if (tabIndex == 0)
                    {
                        //购买
                    ((Consumable)ctx.state.damageTable.elementAt(selectedIndex)).count += amount;
                    // Money drops by unitCost times amount. For example, with unitCost 50 and
                    // amount 2, money falls by 100.
                    ctx.state.money -= ((Consumable)ctx.state.damageTable.elementAt(selectedIndex)).unitCost * amount;
                    detailOpen = false;
                    }
                    else
                    {
                        //变卖
                        if (tabIndex == 1)
                        {
                            ((Consumable)ctx.state.damageTable.elementAt(selectedIndex)).count = ((Consumable)ctx.state.damageTable.elementAt(selectedIndex)).count - amount;
                            // Selling pays back the full unitCost for each unit. amount never
                            // exceeds count (see the right key), so count does not go below 0.
                            ctx.state.money += ((Consumable)ctx.state.damageTable.elementAt(selectedIndex)).unitCost * amount;
                            detailOpen = false;
                        }
                        else
                        {
                            // The view is closed before the effect is applied, so it is also
                            // closed in the level case, where nothing may be bought.
                            detailOpen = false;
                            // 价格每四项递增 10000
                            switch(this.itemEffects[selectedIndex][0])
                            {
                                case 0:
                                    // Price: selectedIndex 0 to 3 gives 0/4+1=1, so 10000 points,
                                    // and rows 4 and 5 give 4/4+1=2, so 20000 points. Row 4 ({0,
                                    // 3}) therefore costs 20000 and adds 3 to each of the four
                                    // bonus stats.
                                    ctx.state.points -= (selectedIndex / 4 + 1) * 10000;
                                    // itemEffects[selectedIndex][1] is the amount added. Case 0
                                    // adds it to all four bonus stats at once.
                                    ctx.state.bonusStrength += this.itemEffects[selectedIndex][1];
                                    ctx.state.bonusAgility += this.itemEffects[selectedIndex][1];
                                    ctx.state.bonusIntellect += this.itemEffects[selectedIndex][1];
                                    ctx.state.bonusVitality += this.itemEffects[selectedIndex][1];
                                    break;
                                case 1:
                                    // 生命
                                    ctx.state.points -= (selectedIndex / 4 + 1) * 10000;
                                    ctx.state.bonusVitality += this.itemEffects[selectedIndex][1];
                                    break;
                                case 2:
                                    // 智力
                                    ctx.state.points -= (selectedIndex / 4 + 1) * 10000;
                                    ctx.state.bonusIntellect += this.itemEffects[selectedIndex][1];
                                    break;
                                case 3:
                                    // 敏捷
                                    ctx.state.points -= (selectedIndex / 4 + 1) * 10000;
                                    ctx.state.bonusAgility += this.itemEffects[selectedIndex][1];
                                    break;
                                case 4:
                                    // 力量
                                    ctx.state.points -= (selectedIndex / 4 + 1) * 10000;
                                    ctx.state.bonusStrength += this.itemEffects[selectedIndex][1];
                                    break;
                                case 5:
                                    // 等级提升
                                    if (ctx.state.level < 99)
                                    {
                                        // Points are taken only while level is below 99. At 99 or
                                        // above, the press changes nothing except closing the
                                        // view.
                                        ctx.state.points -= (selectedIndex / 4 + 1) * 10000;
                                        ctx.state.level += this.itemEffects[selectedIndex][1];
                                        // initStartRole runs after level has changed, so it works
                                        // from the new level.
                                        ctx.state.initStartRole();
                                    }
                                    break;
                            }
                        }
                    }
                }
                else
                {
                    // Tabs 0 and 1 always open the detail view. Tab 2 first checks that points
                    // cover the row's price.
                    if (tabIndex != 2)
                    {
                        detailOpen = true;
                    }
                    else
                    {
                        // Row 5, for example, needs 5/4+1=2, so 20000 points. With fewer points,
                        // panel 10 is shown and the detail view stays closed.
                        if (ctx.state.points < (selectedIndex / 4 + 1) * 10000)
                        {
                            ctx.showPanel(10);
                            return;
                        }
                        detailOpen = true;
                    }
                    // Opening the view clears cursor and sets amount to 0, so every buy or sell
                    // starts from zero units.
                    cursor = null;
                    amount = 0;
                }
            }
        }
        else if (GameCanvas.getInstance().isKeyPressed(262144))
        {
            //右功能键
            if (GameState.lastCounterB == 0)
            {
                // Right soft key in exchange mode: if the "not enough ingredients" result is
                // showing, both flags are cleared so the next open starts fresh.
                if (this.actionDone && this.detailOpen)
                {
                    this.actionDone = false;
                    this.detailOpen = false;
                }
                else if (this.detailOpen)
                {
                    this.detailOpen = false;
                }
                else
                {
                    // With no detail view open, this key leaves the menu. It clears the menu and
                    // combat flags and drops the active panel reference.
                    GameState.isMenuOpen = false;
                    GameState.isCombat = false;
                    ctx.activePanel = null;

                    // 恢复开始场景音乐
                    if (Config.musicOn)
                    {
                        // The start music is played again only when Config.musicOn is set.
                        GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
                    }
                }
            }
            else
            {
                // Shop mode has no actionDone state, so this key just closes the detail view or
                // leaves the menu.
                if (this.detailOpen)
                {
                    this.detailOpen = false;
                }
                else
                {
                    GameState.isMenuOpen = false;
                    GameState.isCombat = false;
                    ctx.activePanel = null;

                    // 恢复开始场景音乐
                    if (Config.musicOn)
                    {
                        GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
                    }
                }
            }
        }
        else if (GameCanvas.getInstance().isKeyPressed(4100))
        {
            //上键
            if (GameState.lastCounterB == 0)
            {
                // Up and down do nothing while a detail view is open, so the row cannot change
                // under an exchange or purchase in progress.
                if (this.detailOpen)
                {
                    return;
                }
                else
                {
                    this.selectedIndex--;
                    if (this.selectedIndex < 0)
                    {
                        // Wraps from the first row to the last. The bound is taken from hpTable's
                        // current size, so it follows the number of entries in the table.
                        this.selectedIndex = ctx.state.hpTable.size() - 1;
                    }
                }
                this.cursor = null;
            }
            else if (this.detailOpen)
            {
                return;
            }
            else
            {
                // Tab 2 has six rows, one for each itemEffects entry, while tabs 0 and 1 have
                // twelve rows, indices 0 to 11.
                if (this.tabIndex == 2)
                {
                    this.selectedIndex--;
                    if (this.selectedIndex < 0)
                    {
                        // From row 0 up goes to row 5, the last itemEffects entry.
                        this.selectedIndex = 5;
                    }
                }
                else
                {
                    this.selectedIndex--;
                    if (this.selectedIndex < 0)
                    {
                        // From row 0 up goes to row 11. This sets the range of damageTable indices
                        // that the buy and sell code reads.
                        this.selectedIndex = 11;
                    }
                }
                this.cursor = null;
            }

        }
        else if (GameCanvas.getInstance().isKeyPressed(8448))
        {
            //下键
            if (GameState.lastCounterB == 0)
            {
                if (this.detailOpen)
                {
                    return;
                }
                this.selectedIndex++;
                // Going past the last hpTable row wraps to 0. For example, with 40 entries, row 39
                // goes down to row 0.
                if (this.selectedIndex > ctx.state.hpTable.size() - 1)
                {
                    this.selectedIndex = 0;
                }
                this.cursor = null;
            }
            else if (this.detailOpen)
            {
                return;
            }
            else if (this.tabIndex == 2)
            {
                this.selectedIndex++;
                // Down wraps 5 to 0 on tab 2 and 11 to 0 on the other tabs, mirroring the up key.
                if (this.selectedIndex > 5)
                {
                    this.selectedIndex = 0;
                }
                this.cursor = null;
            }
            else
            {
                this.selectedIndex++;
                if (this.selectedIndex > 11)
                {
                    this.selectedIndex = 0;
                }
                this.cursor = null;
            }
        }
        else if (GameCanvas.getInstance().isKeyPressed(16400))
        {
            //左键
            if (GameState.lastCounterB == 0)
            {
                // Left and right have no use in exchange mode.
                return;
            }
            if (this.detailOpen)
            {
                // 减少数量
                if (this.tabIndex == 0)
                {
                    // amount stops at 0, so a confirm never buys or sells a negative number of
                    // units.
                    if (this.amount > 0)
                    {
                        this.amount--;
                    }
                }
                else if (this.tabIndex == 1)
                {
                    if (this.amount > 0)
                    {
                        this.amount--;
                    }
                }
            }
            else
            {
                // 切换页签
                this.tabIndex--;
                this.selectedIndex = 0;
                // Switching tabs resets the row to 0. Left and right cycle tabIndex only between 0
                // and 1 (0 left goes to 1, 1 right goes to 0).
                if (this.tabIndex < 0)
                {
                    this.tabIndex = 1;
                }
                this.cursor = null;
            }
        }
        else if (GameCanvas.getInstance().isKeyPressed(32832))
        {
            //右键
            if (GameState.lastCounterB == 0)
            {
                return;
            }
            if (this.detailOpen)
            {
                // 增加数量
                if (this.tabIndex == 0)
                {
                    // Each step checks both limits for amount+1. For example, with unitCost 50 and
                    // money 120, amount can reach 2 (100 ≤ 120) but not 3 (150 > 120), and it also
                    // stops when count plus amount would pass 99.
                    if (ctx.state.money >= ((Consumable)ctx.state.damageTable.elementAt(selectedIndex)).unitCost * (amount + 1) && ((Consumable)ctx.state.damageTable.elementAt(selectedIndex)).count + amount + 1 <= 99)
                    {
                        amount++;
                    }
                }
                else
                {
                    if (this.tabIndex == 1)
                    {
                        // The sell amount can rise only as far as the units held, so selling never
                        // drives count below 0.
                        if (this.amount < ((Consumable)ctx.state.damageTable.elementAt(selectedIndex)).count)
                        {
                            this.amount++;
                        }
                    }
                }
            }
            else
            {
                // 切换页签
                this.tabIndex++;
                this.selectedIndex = 0;
                // tabIndex above 1 wraps back to 0, the other end of the same two-tab cycle as the
                // left key.
                if (this.tabIndex > 1)
                {
                    this.tabIndex = 0;
                }
                this.cursor = null;
            }
        }

        //OK键
        else if (GameCanvas.getInstance().isKeyPressed(65536))
        {
            // OK key: repeats the left soft key's exchange and shop logic. The one difference is
            // that unexchanged rows of 36 and above pick a panel by row.
            if (GameState.lastCounterB == 0)
            {
                if (detailOpen)
                {
                    // Same rule as the left soft key: an exchanged row only closes, an actionDone
                    // result only clears, and otherwise all four ingredient counts must cover the
                    // recipe before any are taken.
                    if ( (((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).purchased ) > 0)
                    {
                        detailOpen = false;
                    }
                    else
                    {
                        if (actionDone == true)
                        {
                            this.actionDone = false;
                            this.detailOpen = false;
                        }
                        else
                        {
                            // 检查材料是否足够
                            if ( (((ItemEntry)ctx.state.items.elementAt(((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).ingredient1Id)).count ) >= (((ComposeEntry)ctx.state.hpTable.
                                    elementAt(selectedIndex)).ingredient1Count)
                                    && ( (((ItemEntry)ctx.state.items.elementAt(((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).ingredient2Id)).count) >= (((ComposeEntry)ctx.state.hpTable.
                                    elementAt(selectedIndex)).ingredient2Count))
                                    && ( (((ItemEntry)ctx.state.items.elementAt(((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).ingredient3Id)).count) >= (((ComposeEntry)ctx.state.hpTable.
                                    elementAt(selectedIndex)).ingredient3Count))
                                    && ( (((ItemEntry)ctx.state.items.elementAt(((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).ingredient4Id)).count) >= (((ComposeEntry)ctx.state.hpTable.
                                    elementAt(selectedIndex)).ingredient4Count)))
                            {
                                // 扣除材料并兑换
                                (((ItemEntry)ctx.state.items.elementAt(((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).ingredient1Id)).count) -= (((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).ingredient1Count);
                                (((ItemEntry)ctx.state.items.elementAt(((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).ingredient2Id)).count) -= (((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).ingredient2Count);
                                (((ItemEntry)ctx.state.items.elementAt(((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).ingredient3Id)).count) -= (((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).ingredient3Count);
                                (((ItemEntry)ctx.state.items.elementAt(((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).ingredient4Id)).count) -= (((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).ingredient4Count);
                                ((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).purchased = 1;
                            }
                            else
                            {
                                //材料不够
                                actionDone = true;
                            }
                        }
                    }
                }
                else if (selectedIndex < 36)
                {
                    detailOpen = true;
                }
                else
                {
                    if ( ((ComposeEntry)ctx.state.hpTable.elementAt(selectedIndex)).purchased > 0)
                    {
                        detailOpen = true;
                        return;
                    }
                    // Rows 36 to 39 show panels 2 to 5 in order. Higher unexchanged rows match no
                    // case, so nothing happens.
                    switch(selectedIndex)
                    {
                        case 36:
                            ctx.showPanel(2);
                            break;
                        case 37:
                            ctx.showPanel(3);
                            break;
                        case 38:
                            ctx.showPanel(4);
                            break;
                        case 39:
                            ctx.showPanel(5);
                            break;
                    }
                }
            }
            else
            {
                // In shop mode the detail view confirms here exactly as with the left soft key,
                // and then returns so that the view-opening code below is skipped.
                if (this.detailOpen)
                {
                    if (this.tabIndex == 0)
                    {
                        //购买
                        ((Consumable)ctx.state.damageTable.elementAt(selectedIndex)).count += this.amount;
                        // The price uses the same selectedIndex that chose the row, so count and
                        // money change for one entry.
                        ctx.state.money -= ((Consumable)ctx.state.damageTable.elementAt(this.selectedIndex)).unitCost * this.amount;
                        this.detailOpen = false;
                    }
                    else if (this.tabIndex == 1)
                    {
                        //变卖
                        (((Consumable)ctx.state.damageTable.elementAt(selectedIndex)).count) -= this.amount;
                        // Money grows by unitCost times amount, and count has already been reduced
                        // by amount.
                        ctx.state.money += ((Consumable)ctx.state.damageTable.elementAt(this.selectedIndex)).unitCost * this.amount;
                        this.detailOpen = false;
                    }
                    else
                    {
                        this.detailOpen = false;
                        // 价格每四项递增 10000
                        switch(this.itemEffects[selectedIndex][0])
                        {
                            case 0:
                                ctx.state.points -= (this.selectedIndex / 4 + 1) * 10000;
                                ctx.state.bonusStrength += this.itemEffects[selectedIndex][1];
                                ctx.state.bonusAgility += this.itemEffects[selectedIndex][1];
                                ctx.state.bonusIntellect += this.itemEffects[selectedIndex][1];
                                ctx.state.bonusVitality += this.itemEffects[selectedIndex][1];
                                break;
                            case 1:
                                // 生命
                                ctx.state.points -= (this.selectedIndex / 4 + 1) * 10000;
                                ctx.state.bonusVitality += this.itemEffects[selectedIndex][1];
                                break;
                            case 2:
                                // 智力
                                ctx.state.points -= (this.selectedIndex / 4 + 1) * 10000;
                                ctx.state.bonusIntellect += this.itemEffects[selectedIndex][1];
                                break;
                            case 3:
                                // 敏捷
                                ctx.state.points -= (this.selectedIndex / 4 + 1) * 10000;
                                ctx.state.bonusAgility += this.itemEffects[selectedIndex][1];
                                break;
                            case 4:
                                // 力量
                                ctx.state.points -= (this.selectedIndex / 4 + 1) * 10000;
                                ctx.state.bonusStrength += this.itemEffects[selectedIndex][1];
                                break;
                            case 5:
                                // 等级提升
                                if (ctx.state.level < 99)
                                {
                                    ctx.state.points -= (this.selectedIndex / 4 + 1) * 10000;
                                    ctx.state.level += this.itemEffects[selectedIndex][1];
                                    ctx.state.initStartRole();
                                }
                                break;
                        }
                    }
                    // Without this return, the code below would open the detail view again right
                    // after the purchase closed it.
                    return;
                }
                else
                {
                    // Only tab 2 checks the price before opening. Tabs 0 and 1 go straight on to
                    // open the view.
                    if (this.tabIndex == 2)
                    {
                        // Uses the same row price as the purchase: 10000 for rows 0 to 3 and 20000
                        // for rows 4 and 5.
                        if (ctx.state.points < (selectedIndex / 4 + 1) * 10000)
                        {
                            ctx.showPanel(10);
                            return;
                        }
                    }
                }
                // 打开二级界面
                detailOpen = true;
                // cursor and amount are reset each time the view opens, matching the left soft
                // key's open path.
                cursor = null;
                amount = 0;
            }
        }
    }

    public Image cellImage, bookImage, cursorImage;

    /**
     * Set to null by every key that moves the row, changes the tab or opens a detail view.
     */
    public Cursor cursor;

    // ===== 面板状态 =====
    public boolean detailOpen;
    /**
     * Index of the active shop tab: 0 buy, 1 sell, 2 points purchases. The left and right keys
     * cycle only through 0 and 1.
     */
    public int tabIndex = 0;
    /**
     * Row in the current list: an hpTable index in exchange mode, 0 to 11 on tabs 0 and 1, and 0
     * to 5 on tab 2.
     */
    public int selectedIndex = 0;
    /**
     * Units to buy or sell. It is reset to 0 when a detail view opens and kept within money, the
     * 99 cap and count by the right key.
     */
    public int amount;

	/**
	 * Set when an exchange fails for lack of ingredients, and cleared by the next confirm or by
	 * the right soft key while the view is open.
	 */
	public boolean actionDone;

    // ===== 商品数据 =====
    // 商城物品的效果：[0]=效果ID, [1]=效果值
    // 0=全属性提升, 1=生命, 2=智力, 3=敏捷, 4=力量, 5=等级提升
    public int[][] itemEffects = {{1, 5}, {2, 5}, {3, 5}, {4, 5},
                                  {0, 3}, {5, 1}};
}
