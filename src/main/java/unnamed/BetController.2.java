/*
 * Handles key input and drawing for a two-level reward screen and a bet panel, all placed from
 * originX and originY inside a frame 176 pixels wide. Input and drawing share only fields.
 * handleKeyInput moves selectedIndex or amount, checks ownership in ctx.state, and opens the popup
 * by setting actionDone and zeroing actionTimer. drawPanel reads the same flags every frame,
 * counts actionTimer up, and clears actionDone or detailOpen itself once the count reaches 20.
 * detailOpen is tested before actionDone, so no popup is drawn while the detail view is open.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Controller for the betting / reward panel.
 *
 * <p>This part of the class contains:
 * <ul>
 *   <li>The key handler that moves the selection, checks whether the chosen reward
 *       is already owned and opens or closes the popup.</li>
 *   <li>The panel drawing: title bar, bet rows, start button, the result panel and
 *       the confirmation popup.</li>
 * </ul>
 */
public final class BetController
{
    /** Top-left X coordinate of the panel. */
    public int originX;
    /** Top-left Y coordinate of the panel. */
    public int originY;

    // ---------------------------------------------------------------------
    // Sprite sheets / images
    // ---------------------------------------------------------------------

    /** Image tiled behind the title bar. */
    public Image tileImage;

    public Image frameImage;

    public Image iconImage;

    /** Number glyph sheet with ten digits side by side. */
    public Image digitFont;

    /** Icon drawn beside the remaining points. */
    public Image badgeImage;

    /** Title image drawn centered over the title backing. */
    public Image tabHighlightSheet;

    /** Title backing image. */
    public Image tabSelectedImage;

    // ---------------------------------------------------------------------
    // Screen state flags
    // ---------------------------------------------------------------------

    /** Whether the detail panel is open. */
    public boolean detailOpen;

    /** Selected gift index in the detail view. */
    public int amount;

    /** Whether the confirmation popup is currently visible. */
    public boolean actionDone;

    /** Text set when the chosen reward is already owned. */
    public String acquiredText;

    /** Which row index is selected in the main menu. */
    public int selectedIndex = 0;

    /** The 2 menu labels. */
    public String[] mainOptions = { "极品装备", "开启飞行技能" };

    /** Gift labels cycled in the detail view. */
    public String[] giftLabels = {
            "装备大礼包", "无敌铠甲", "索命头盔", "九天战靴", "嗜血巨剑"
    };

    /** Stakes of the three bet rows; subtracted from the available points. */
    public int stakeOne;
    /**
     * Drawn centred under the second row's bet label, and subtracted with the other two stakes in
     * the remaining-points figure.
     */
    public int stakeTwo;
    /**
     * Does the same for the third row, at originY + 140.
     */
    public int stakeThree;

    /** Message displayed in the confirmation popup. */
    public String message;

    /** Frame counter used for auto-closing popups. */
    public boolean dragging = false;

    /** Result value shown on the result panel. */
    public int animationStep = 0;

    /** Lines drawn on the result panel. */
    public String[] resultLines;

    /** Frame counter used for auto-closing popups. */
    public int actionTimer = 0;

    // ---------------------------------------------------------------------
    // Input handling
    // ---------------------------------------------------------------------


    /**
     * Handles discrete key presses.
     *
     * <ul>
     *   <li>Left/right move the selection in the menu or the gift index in the detail view.</li>
     *   <li>Up/down do nothing.</li>
     *   <li>Confirm checks whether the chosen reward is already owned: if so the popup opens,
     *       otherwise a hint is shown. With the popup open it closes the popup.</li>
     *   <li>Back closes the popup, then the detail view, then the panel itself.</li>
     * </ul>
     */
    private void handleKeyInput(GameContext ctx)
    {
        // Only one key is handled per call, because every branch ends in return. The check order
        // is left, right, up, down, the two confirm keys, then back, and that order sets the
        // priority when several keys are down at once.
        if (GameCanvas.getInstance().isKeyPressed(4100))// 左
        {
            //向左移动
            if(!detailOpen&&!actionDone)
            {
                // At the main level with no popup this steps selectedIndex back, wrapping over
                // mainOptions, so with two labels 0 becomes 1.
                selectedIndex--;
                if(selectedIndex<0)
                {
                    selectedIndex=mainOptions.length-1;
                }
               
            }
            else//选择领取物品的方向
            {
                 // While the popup is visible neither index moves. Otherwise this steps the gift
                 // index back, wrapping 0 to giftLabels.length - 1, which is 4 for the five
                 // labels.
                 if(detailOpen&&!actionDone)
                 {amount--;
                    if(amount<0)
                    {
                        amount=giftLabels.length-1;
                    }
                 }

            }
            return;
        }
        if (GameCanvas.getInstance().isKeyPressed(8448))// 右
        {
            //向右移动
            if(!detailOpen&&!actionDone)
            {
                // Wraps the same way to the right: index 1 of two labels goes back to 0.
                selectedIndex++;

                if(selectedIndex>mainOptions.length-1)
                {
                    selectedIndex=0;
                }
            }
            else
            {
                 // Gift index 4 of five wraps round to 0. The move is blocked while the popup is
                 // visible.
                 if(detailOpen&&!actionDone)
                 {amount++;
                    if(amount>giftLabels.length-1)
                    {
                        amount=0;
                    }
                 }

            }
            return;
        }
        // Up and down change no state, but they still end the call before the confirm and back
        // checks run.
        if (GameCanvas.getInstance().isKeyPressed(16400))// 上
        {
            //向上移动
            return;
        }
        if (GameCanvas.getInstance().isKeyPressed(32832))// 下
        {
            //向下移动
            return;
        }
        // Confirm has three outcomes, tested in this order. At the main level it opens the popup
        // when the selected reward is already owned, or else shows a hint. In the detail view it
        // does the same for the selected gift. With the popup visible it closes the popup.
        if (GameCanvas.getInstance().isKeyPressed(65568))//确定对应的操作
        {
            //按下了确定，执行对应操作
            if(!detailOpen&&!actionDone)//如果没有打开详情界面
            {
                //检查是否已经获得
                switch(selectedIndex)
                {
                    // Option 0 counts as owned only when items 36 to 39 all have owned equal to 1.
                    // If any one is missing, hint 6 is shown instead and no flag changes.
                    case 0:
                        if(((Item)ctx.state.items.elementAt(36)).owned==1&&((Item)ctx.state.items.elementAt(37)).owned==1
                                &&((Item)ctx.state.items.elementAt(38)).owned==1&&((Item)ctx.state.items.elementAt(39)).owned==1)
                        {
                            // Opening the popup also restarts the shared actionTimer, so
                            // drawPanel's 20-frame auto-close counts from this press and not from
                            // an older count.
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(6);
                        }
                        break;
                    // Option 1 needs all five quest flags in ctx.state to equal 1. Otherwise hint
                    // 12 is shown and the panel state stays as it was.
                    case 1:
                        if(ctx.state.questFlag1==1&&ctx.state.questFlag2==1&&ctx.state.questFlag3==1&&ctx.state.questFlag4==1&&ctx.state.questFlag5==1)
                        {
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(12);
                        }
                        break;
                }
                
            }
            else
            {
                // This else branch runs when detailOpen or actionDone is set. With no popup it
                // means the detail view is open, so the gift index decides which check runs.
                if(!actionDone)
                {
                    //检查选中的物品是否已经获得
                    switch(amount)
                    {
                        // Gift 0 uses the same all-four test as main option 0, with the same hint
                        // 6.
                        case 0:
                        if(((Item)ctx.state.items.elementAt(36)).owned==1&&((Item)ctx.state.items.elementAt(37)).owned==1
                                &&((Item)ctx.state.items.elementAt(38)).owned==1&&((Item)ctx.state.items.elementAt(39)).owned==1)
                        {
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(6);
                        }
                        break;
                         // Gifts 1 to 4 each check one item: item 35 plus the gift index, falling
                         // back to hint amount + 1. For example, amount 3 tests item 38 and shows
                         // hint 4 when it is not owned.
                         case 1:
                        if(((Item)ctx.state.items.elementAt(36)).owned==1)
                        {
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(2);
                            
                        }
                        break;
                         case 2:
                        if(((Item)ctx.state.items.elementAt(37)).owned==1)
                        {
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(3);
                        }
                        break;
                            case 3:
                        if(((Item)ctx.state.items.elementAt(38)).owned==1)
                        {
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(4);
                        }
                        break;
                            case 4:
                        if(((Item)ctx.state.items.elementAt(39)).owned==1)
                        {
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(5);
                        }
                        break;
                    }
                    
                }
                   
                else
                {
                    //确定弹窗
                    actionDone=false;
                    
                }
               
                
            }
            
            return;
        }
        // A second confirm key runs exactly the same checks as the branch above, so either key
        // gives the same result in every state.
        if (GameCanvas.getInstance().isKeyPressed(131072))//确定对应的操作
        {
            //按下了确定，执行对应操作
            if(!detailOpen&&!actionDone)//如果没有打开详情界面
            {
                //检查是否已经获得
                switch(selectedIndex)
                {
                    case 0:
                        if(((Item)ctx.state.items.elementAt(36)).owned==1&&((Item)ctx.state.items.elementAt(37)).owned==1
                                &&((Item)ctx.state.items.elementAt(38)).owned==1&&((Item)ctx.state.items.elementAt(39)).owned==1)
                        {
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(6);
                        }
                        break;
                    case 1:
                        if(ctx.state.questFlag1==1&&ctx.state.questFlag2==1&&ctx.state.questFlag3==1&&ctx.state.questFlag4==1&&ctx.state.questFlag5==1)
                        {
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(12);
                        }
                        break;
                }
                
            }
            else
            {
                // As in the first confirm branch, a press while the popup is visible only clears
                // actionDone and checks no ownership.
                if(!actionDone)
                {
                    //检查选中的物品是否已经获得
                    switch(amount)
                    {
                        case 0:
                        if(((Item)ctx.state.items.elementAt(36)).owned==1&&((Item)ctx.state.items.elementAt(37)).owned==1
                                &&((Item)ctx.state.items.elementAt(38)).owned==1&&((Item)ctx.state.items.elementAt(39)).owned==1)
                        {
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(6);
                        }
                        break;
                         case 1:
                        if(((Item)ctx.state.items.elementAt(36)).owned==1)
                        {
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(2);
                            
                        }
                        break;
                         case 2:
                        if(((Item)ctx.state.items.elementAt(37)).owned==1)
                        {
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(3);
                        }
                        break;
                            case 3:
                        if(((Item)ctx.state.items.elementAt(38)).owned==1)
                        {
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(4);
                        }
                        break;
                            case 4:
                        if(((Item)ctx.state.items.elementAt(39)).owned==1)
                        {
                            actionDone=true;
                            acquiredText="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(5);
                        }
                        break;
                    }
                    
                }
                   
                else
                {
                    //确定弹窗
                    actionDone=false;
                    
                }
               
                
            }
            
            return;
        }
        // Back unwinds one layer per press: the popup first, then the detail view. Only from the
        // plain main level does it leave the panel.
        if (GameCanvas.getInstance().isKeyPressed(262144))//返回到外层
        {
            //按下了取消
            if(!detailOpen&&!actionDone)
            {
                //返回上一级界面
                GameState.isCombat=false;
                // Leaving clears the two GameState flags and drops ctx.pendingRole. Nothing here
                // resets selectedIndex, amount or the stakes.
                GameState.otherFlag=false;
                ctx.pendingRole=null;
                // The music request is sent only when Config.autoSelect is set. The -1 is passed
                // to sendAction unchanged.
                if(Config.autoSelect)
                {
                    GameCanvas.getInstance().sendAction(GameState.startMusicPath,-1);
                }

            }
            else
            {
                // With the popup visible only the popup closes, so detailOpen stays set for the
                // next back press.
                if(!actionDone)
                {
                    //返回到上一个界面
                    detailOpen=false;
                }
                else//关闭弹窗
                {
                    actionDone=false;
                }
               
               
            }
           
            return;
        }
    }
 
   
    /**
     * Draw the panel (tile background + title bar + title images) and then either:
     * <ul>
     *   <li>The wheel and, unless {@link #dragging} is set, the result panel when
     *       {@link #detailOpen} is set.</li>
     *   <li>Otherwise the bet screen with the remaining points, three bet rows and the start
     *       button, plus the confirmation popup while {@link #actionDone} is set.</li>
     * </ul>
     *
     * @param g    graphics
     * @param ctx  game context
     */
    private void drawPanel(Graphics g, GameContext ctx)
    {
        // Draw tiled background inside the title bar.
        g.setClip(originX + 12, originY, 176 - 24, 20);
        // The clip limits the tiles to a strip 152 by 20 starting 12 pixels in. The loops cover
        // 162 by 20 pixels, and the clip trims whatever falls outside the strip. Tiles are placed
        // from the screen-centred point ((width - 176) / 2, (height - 204) / 2), not from originX
        // and originY.
        for (int x = 0; x < 176 - 14; x += tileImage.getWidth())
        {
            for (int y = 0; y < 20; y += tileImage.getHeight())
            {
                g.drawImage(tileImage, (GameCanvas.getWidth() - 176) / 2 + x, (GameCanvas.getHeight() - 204) / 2 + y,
                        Graphics.TOP | Graphics.LEFT);
            }
        }
        
        // Panel interior fill.
        g.setClip(0, 0, GameCanvas.getWidth(), GameCanvas.getHeight());
        // The clip was reset to the full screen just before this, so later drawing is not confined
        // to the title strip. The fill covers 168 by 182 pixels, from 4 pixels in and 19 pixels
        // down.
        g.setColor(118, 19, 19);
        g.fillRect(originX + 4, originY + 19, 176 - 8, 182);

        // Title bar separator line.
        g.setColor(113, 90, 10);
        // Two one-pixel lines at rows 18 and 19, dark then lighter, form the edge under the title
        // bar between x offsets 12 and 164.
        g.drawLine(originX + 12, originY + 18, originX + 176 - 12, originY + 18);
        g.setColor(125, 116, 62);
        g.drawLine(originX + 12, originY + 19, originX + 176 - 12, originY + 19);

        // Title images.
        g.drawImage(tabSelectedImage, GameCanvas.getWidth() >> 1, originY + 10, Graphics.TOP | Graphics.HCENTER);

        // The highlight is centred over the backing on both axes: horizontally by the HCENTER
        // anchor, and vertically by half the height difference. A 24-pixel backing and a 16-pixel
        // highlight put the highlight 4 pixels lower.
        g.drawImage(tabHighlightSheet, GameCanvas.getWidth() >> 1,
                originY + 10 + (tabSelectedImage.getHeight() - tabHighlightSheet.getHeight()) / 2,
                Graphics.TOP | Graphics.HCENTER);
                // detailOpen selects the result view, which returns early, so the bet rows, start
                // button and popup are not drawn in the same frame.
                if(detailOpen)//显示详情界面
            {
              // 轮盘绘制
                drawWheel(g,ctx);
            
                // 数字结果
                g.setColor(GameState.mapLoadCount);
                 // While dragging is set, only the wheel shows and actionTimer is held at 0. The
                 // 20-frame display of the result starts counting only after dragging clears.
                 if(!dragging) {
                      // The frame is three nested round rectangles, 104 by 124, then 102 by 122,
                      // then 100 by 120, each inset one pixel on every side. They are filled and
                      // outlined in outline, gold and brown, so each leaves a one-pixel ring
                      // around the next.
                      g.setColor(110, 78, 71);
                  g.fillRoundRect(originX+36,originY+40,104,124, 8, 8);//圆角矩形 圆角半径
                 
                    g.drawRoundRect(originX+36,originY+40,104,124, 8, 8);//圆角矩形 圆角半径
    
                    g.setColor(227, 181, 20);
                  g.fillRoundRect(originX+36+1,originY+40+1,104-2,124-2, 8, 8);//圆角矩形 圆角半径
                  
                    g.drawRoundRect(originX+36+1,originY+40+1,104-2,124-2, 8, 8);//圆角矩形 圆角半径
                   
                    g.setColor(113, 83, 49);
                  g.fillRoundRect(originX+36+2,originY+40+2,104-4,124-4, 8, 8);//圆角矩形 圆角半径
                   
                    g.drawRoundRect(originX+36+2,originY+40+2,104-4,124-4, 8, 8);//圆角矩形 圆角半径
                    // drawBorder then decorates the outer rectangle with GameState.spriteSheet20,
                    // on top of the fills.
                    drawBorder(g, GameState.spriteSheet20, originX+36,originY+40,105,124);
                    g.setColor(0xffffff);
                        // resultLines must be non-null here, since its length is read directly.
                        // Each line is centred and placed one font height below the last, starting
                        // 8 pixels above mid-screen. With a 12-pixel font and a 208-pixel screen
                        // the lines start at 96, 108 and 120.
                        for (int i = 0; i < resultLines.length; i++) {
                              g.drawString(resultLines[i], GameCanvas.getWidth() >> 1, (GameCanvas.getHeight() >> 1) - 10 + i * GameFonts.font.getHeight() + 2, Graphics.TOP | Graphics.HCENTER);
                        }
                        // The result label uses a baseline anchor 20 pixels above mid-screen, so
                        // it sits above the first result line. In the same example its baseline is
                        // at 84.
                        g.drawString("结果是：" + animationStep, GameCanvas.getWidth() >> 1, (GameCanvas.getHeight() >> 1) - 20,
                            Graphics.BASELINE|Graphics.HCENTER);
                        // The view closes on the frame where actionTimer has reached 20. With the
                        // count starting at 0, that is the 21st drawn frame, and the result is
                        // still drawn in that frame before the next one shows the bet screen.
                        if (actionTimer >= 20)//显示停留时间
                        {
                           // Closing the result view also moves the selection back to the first
                           // row.
                           detailOpen = false;
                           selectedIndex=0;
                           
                        }
                        // The counter advances after the check, so it is 21 when the view closes.
                        // The bet screen then resets it to 0 unless a popup is open.
                        actionTimer++;
                 }
                 else
                 {
                     actionTimer=0;   
                 }
                
                 return;
               
            }
            else
            {
                //押注界面
                g.setColor(GameState.mapLoadCount);
                // Outlined text: the label is drawn one pixel right, left, up and down of the
                // point (160, 47) from the origin in the outline colour. A white copy is then
                // drawn on that point, leaving a one-pixel border.
                g.drawString("请押注", originX + 161, originY + 47, Graphics.RIGHT | Graphics.BASELINE);
                g.drawString("请押注", originX + 159, originY + 47, Graphics.RIGHT | Graphics.BASELINE);
                g.drawString("请押注", originX + 160, originY + 46, Graphics.RIGHT | Graphics.BASELINE);
                g.drawString("请押注", originX + 160, originY + 48, Graphics.RIGHT | Graphics.BASELINE);
                g.setColor(0xffffff);
                g.drawString("请押注", originX + 160, originY + 47, Graphics.RIGHT | Graphics.BASELINE);
                //显示剩余点数
                g.drawImage(badgeImage, originX + 15, originY + 40, Graphics.TOP | Graphics.LEFT);
                // The remaining points are totalCoins minus the three stakes, so 100 coins with
                // stakes 10, 5 and 0 show 85. Each glyph is a tenth of digitFont's width, so a
                // sheet 100 pixels wide gives digits 10 pixels wide.
                RandomUtil.drawNumber(g, ctx.state.totalCoins-stakeOne-stakeTwo-stakeThree, originX + 25, originY + 40, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
              //绘制选择区域
              //背景底边
                g.setColor(110, 78, 71);
              // Each box is drawn twice: first a dark rectangle one pixel larger on every side,
              // then the light face on top, which leaves a one-pixel outline. The rows sit at 51,
              // 91 and 131 below originY, 30 tall with a 10-pixel gap between them.
              g.fillRoundRect(originX+12-1,originY +51-1,  152+2, 30+2, 8, 8);//圆角矩形 圆角半径
              g.drawRoundRect(originX+12-1,originY +51-1,  152+2, 30+2, 8, 8);//圆角矩形 圆角半径
              g.fillRoundRect(originX+12-1,originY +91-1,  152+2, 30+2, 8, 8);//圆角矩形 圆角半径
              g.drawRoundRect(originX+12-1,originY +91-1,  152+2, 30+2, 8, 8);//圆角矩形 圆角半径
              g.fillRoundRect(originX+12-1,originY +131-1,  152+2, 30+2, 8, 8);//圆角矩形 圆角半径
              g.drawRoundRect(originX+12-1,originY +131-1,  152+2, 30+2, 8, 8);//圆角矩形 圆角半径
              // The start button is 52 wide at x offset 62, so its centre, at 88, is the middle of
              // the 176-pixel panel.
              g.fillRoundRect(originX+12+50-1,originY +171-1,  52+2, 30+2, 8, 8);//圆角矩形 圆角半径
              g.drawRoundRect(originX+12+50-1,originY +171-1,  52+2, 30+2, 8, 8);//圆角矩形 圆角半径
              g.setColor(218, 199, 156);
              g.fillRoundRect(originX+12,originY +51,  152, 30, 8, 8);//圆角矩形 圆角半径
              g.drawRoundRect(originX+12,originY +51,  152, 30, 8, 8);//圆角矩形 圆角半径
              g.fillRoundRect(originX+12,originY +91,  152, 30, 8, 8);//圆角矩形 圆角半径
              g.drawRoundRect(originX+12,originY +91,  152, 30, 8, 8);//圆角矩形 圆角半径
              g.fillRoundRect(originX+12,originY +131,  152, 30, 8, 8);//圆角矩形 圆角半径
              g.drawRoundRect(originX+12,originY +131,  152, 30, 8, 8);//圆角矩形 圆角半径
              g.fillRoundRect(originX+12+50,originY +171,  52, 30, 8, 8);//圆角矩形 圆角半径
              g.drawRoundRect(originX+12+50,originY +171,  52, 30, 8, 8);//圆角矩形 圆角半径
              //绘制选中项目
              g.setColor(250, 241, 9);
               // The highlight repaints the selected box over its face in yellow. Values 0 to 2
               // are the three rows and 3 is the start button; any other value leaves nothing
               // highlighted.
               switch(selectedIndex)
                {
                     case 0:
                          g.fillRoundRect(originX+12,originY +51,  152, 30, 8, 8);//圆角矩形 圆角半径
                           g.drawRoundRect(originX+12,originY +51,  152, 30, 8, 8);//圆角矩形 圆角半径
                           break;
                    case 1:
                         g.fillRoundRect(originX+12,originY +91,  152, 30, 8, 8);//圆角矩形 圆角半径
                         g.drawRoundRect(originX+12,originY +91,  152, 30, 8, 8);//圆角矩形 圆角半径
                         break;
                    case 2:
                         g.fillRoundRect(originX+12,originY +131,  152, 30, 8, 8);//圆角矩形 圆角半径
                    g.drawRoundRect(originX+12,originY +131,  152, 30, 8, 8);//圆角矩形 圆角半径
                   break;
                    case 3:
                    g.fillRoundRect(originX+12+50,originY +171,  52, 30, 8, 8);//圆角矩形 圆角半径
                  g.drawRoundRect(originX+12+50,originY +171,  52, 30, 8, 8);//圆角矩形 圆角半径
                  break;
                }
                //第一行数字
                RandomUtil.drawNumber(g, 1, originX + 15, originY + 60, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                // With the 1 drawn just above, the first row lists 1, 4, 7 and 10. The rows below
                // follow the same pattern, row r showing r, r+3, r+6 and r+9. All of them are
                // literals, not taken from any field.
                RandomUtil.drawNumber(g, 4, originX + 30, originY + 60, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                RandomUtil.drawNumber(g, 7, originX + 48, originY + 60, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                RandomUtil.drawNumber(g, 10, originX + 60, originY + 60, digitFont,
                       digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                 // The outline copies for this row's label and for the start label are drawn
                 // before the colour switches to white, so the white copies drawn afterwards land
                 // on top.
                 g.setColor(GameState.mapLoadCount);
                g.drawString("押注:", originX + 81, originY + 55, Graphics.TOP | Graphics.LEFT);
                g.drawString("押注:", originX + 79, originY + 55, Graphics.TOP | Graphics.LEFT);
                g.drawString("押注:", originX + 80, originY + 54, Graphics.TOP | Graphics.LEFT);
                g.drawString("押注:", originX + 80, originY + 56, Graphics.TOP | Graphics.LEFT);
                // The start label is centred vertically in the 30-pixel button. With a 12-pixel
                // font the offset is (30 - 12) / 2 = 9, so the text top is 180 below originY.
                g.drawString("开始", (GameCanvas.getWidth() >> 1) - 1, originY+171+(30-GameFonts.font.getHeight())/2, Graphics.TOP | Graphics.HCENTER);
                g.drawString("开始", (GameCanvas.getWidth() >> 1) + 1, originY+171+(30-GameFonts.font.getHeight())/2, Graphics.TOP | Graphics.HCENTER);
                g.drawString("开始", GameCanvas.getWidth() >> 1, originY+171+(30-GameFonts.font.getHeight())/2+1, Graphics.TOP | Graphics.HCENTER);
                g.drawString("开始", GameCanvas.getWidth() >> 1, originY+171+(30-GameFonts.font.getHeight())/2-1, Graphics.TOP | Graphics.HCENTER);
                g.setColor(0xFFFFFF); // 白色
                g.drawString("押注:", originX + 80, originY + 55, Graphics.TOP | Graphics.LEFT);
                g.drawString("开始", GameCanvas.getWidth() >> 1, originY+171+(30-GameFonts.font.getHeight())/2, Graphics.TOP | Graphics.HCENTER);
                // The second row repeats the first row's layout 40 pixels lower.
                RandomUtil.drawNumber(g, 2, originX + 15, originY + 100, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                RandomUtil.drawNumber(g, 5, originX + 30, originY + 100, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                RandomUtil.drawNumber(g, 8, originX + 45, originY + 100, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                RandomUtil.drawNumber(g, 11, originX + 60, originY + 100, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                 g.setColor(GameState.mapLoadCount);
                g.drawString("押注:", originX + 81, originY + 95, Graphics.TOP | Graphics.LEFT);
                g.drawString("押注:", originX + 79, originY + 95, Graphics.TOP | Graphics.LEFT);
                g.drawString("押注:", originX + 80, originY + 94, Graphics.TOP | Graphics.LEFT);
                g.drawString("押注:", originX + 80, originY + 96, Graphics.TOP | Graphics.LEFT);
                g.setColor(0xFFFFFF); // 白色
                g.drawString("押注:", originX + 80, originY + 95, Graphics.TOP | Graphics.LEFT);
          
                // The third row sits another 40 pixels down, at originY + 140.
                RandomUtil.drawNumber(g, 3, originX + 15, originY + 140, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                RandomUtil.drawNumber(g, 6, originX + 30, originY + 140, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                RandomUtil.drawNumber(g, 9, originX + 45, originY + 140, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                 RandomUtil.drawNumber(g, 12, originX + 60, originY + 140, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
               
                 g.setColor(GameState.mapLoadCount);
                g.drawString("押注:", originX + 81, originY + 135, Graphics.TOP | Graphics.LEFT);
                g.drawString("押注:", originX + 79, originY + 135, Graphics.TOP | Graphics.LEFT);
                g.drawString("押注:", originX + 80, originY + 134, Graphics.TOP | Graphics.LEFT);
                g.drawString("押注:", originX + 80, originY + 136, Graphics.TOP | Graphics.LEFT);
               
                g.setColor(0xFFFFFF); // 白色
                g.drawString("押注:", originX + 80, originY + 135, Graphics.TOP | Graphics.LEFT);
                 // 绘制各项押注
           
                RandomUtil.drawNumber(g, stakeOne, originX + 130, originY + 60, digitFont, digitFont.getWidth() / 10,
                    digitFont.getHeight(), 17);
                // The stakes, including stakeOne just above, use anchor 17, which is Graphics.TOP
                // | Graphics.HCENTER. Each value is therefore centred on x offset 130 whatever its
                // number of digits.
                RandomUtil.drawNumber(g, stakeTwo, originX + 130, originY + 100, digitFont, digitFont.getWidth() / 10,
                    digitFont.getHeight(), 17);
                RandomUtil.drawNumber(g, stakeThree, originX + 130, originY + 140, digitFont, digitFont.getWidth() / 10,
                    digitFont.getHeight(), 17);
                // The popup is drawn last so it covers the rows. Its frame repeats the result
                // panel's three nested rectangles and border.
                if(actionDone)
                {
                     //绘制弹窗
                    g.setColor(110, 78, 71);
                    g.fillRoundRect(originX+36,originY+40,104,124, 8, 8);//圆角矩形 圆角半径
                    
                    g.drawRoundRect(originX+36,originY+40,104,124, 8, 8);//圆角矩形 圆角半径
    
                    g.setColor(227, 181, 20);
                    g.fillRoundRect(originX+36+1,originY+40+1,104-2,124-2, 8, 8);//圆角矩形 圆角半径
                    
                    g.drawRoundRect(originX+36+1,originY+40+1,104-2,124-2, 8, 8);//圆角矩形 圆角半径
                   
                    g.setColor(113, 83, 49);
                    g.fillRoundRect(originX+36+2,originY+40+2,104-4,124-4, 8, 8);//圆角矩形 圆角半径
                   
                    g.drawRoundRect(originX+36+2,originY+40+2,104-4,124-4, 8, 8);//圆角矩形 圆角半径
                    drawBorder(g, GameState.spriteSheet20, originX+36,originY+40,105,124);
                    g.setColor(GameState.mapLoadCount);
                    g.drawString(message, (GameCanvas.getWidth() >> 1)+1, (GameCanvas.getHeight() >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
                    g.drawString(message, (GameCanvas.getWidth() >> 1)-1, (GameCanvas.getHeight() >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
                    g.drawString(message, GameCanvas.getWidth() >> 1, (GameCanvas.getHeight() >> 1) - 11, Graphics.TOP | Graphics.HCENTER);
                    g.drawString(message, GameCanvas.getWidth() >> 1, (GameCanvas.getHeight() >> 1) - 9, Graphics.TOP | Graphics.HCENTER);
                    // The outline copies of the confirm label surround baseline 160 below originY.
                    // The white copy at originY + 40 + 120 lands on that same point.
                    g.drawString("确定", (GameCanvas.getWidth() >> 1)+1, originY+160, Graphics.BASELINE | Graphics.HCENTER);
                    g.drawString("确定", (GameCanvas.getWidth() >> 1)-1, originY+160, Graphics.BASELINE | Graphics.HCENTER);
                    g.drawString("确定", GameCanvas.getWidth() >> 1, originY+159, Graphics.BASELINE | Graphics.HCENTER);
                    g.drawString("确定", GameCanvas.getWidth() >> 1, originY+161, Graphics.BASELINE | Graphics.HCENTER);
                    g.setColor(0xFFFFFF);
                    g.drawString(message, GameCanvas.getWidth() >> 1, (GameCanvas.getHeight() >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("确定", GameCanvas.getWidth() >> 1, originY+40+120, Graphics.BASELINE | Graphics.HCENTER);
                    // Like the result view, the popup closes itself on the frame where actionTimer
                    // reaches 20, about 21 frames after the key press zeroed it, even if no key is
                    // pressed.
                    if (actionTimer >= 20)//显示停留时间
                    {
                        actionDone = false;
                    
                    }
                    actionTimer++;
                    // Returning here skips the reset below, so the count keeps running across
                    // frames while the popup is visible.
                    return;
                }
                else
                {
                // Without the popup the shared counter is held at 0, so an old count cannot close
                // the next popup early.
                actionTimer=0;
                }
                
            }
    }
}
