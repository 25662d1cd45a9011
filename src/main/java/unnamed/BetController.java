/*
 * Builds and draws a menu panel 176 pixels wide, centred on the screen, whose current page is
 * chosen by GameState.lastCounterA (0 to 3). The constructor centres the panel and loads only the
 * images that page needs, so the instance must be built after lastCounterA is set; images for
 * other pages stay null. update routes key handling to one handler per page, and paint draws that
 * page's contents, its frame and a fixed bottom-right label. Page 3 shows either a two-button list
 * or a scrolling gift list, and a timed message box covers both while actionDone is set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BetController {
  public Image tileImage;

  public Image capImage;

  public Image bottomBorderImage;

  public Image cellImage;

  public Image frameImage;

  public Image segmentImage;

  public Image highlightImage;

  public Image tab3Image;

  public Image iconImage;

  public Image arrowImage;

  public Image tab6Image;

  public Image digitFont;

  public Image statIconImage;

  public Image bigDigitImage;

  public Image badgeImage;

  public Image slotIconImage;

  public Image barImage;

  public Image arrowImage2;

  public Image itemStripImage;

  public Image bookImage;

  public Image cardStripImage;

  public Image armorIconImage;

  public Image levelStripImage;

  public Image cursorImage;

  public Image costIcon;

  public Image markImage;

  public Image tabHighlightSheet;

  public Image tab17Image;

  public Image tabSelectedImage;

  public Image arrowUpImage;

  public Image arrowDownImage;
  /**
   * Top-left corner of the centred 176x204 panel, and every draw call is offset from it. On a
   * 240x320 screen originX = (240-176)/2 = 32 and originY = (320-204)/2 = 58.
   */
  public int originX;

  public int originY;

  public int tabIndex;

  /**
   * Highlighted button in page 3's two-button list. Drawing puts the highlight on row
   * min(selectedIndex, 3).
   */
  public int selectedIndex;

  /**
   * On page 3, switches drawing from the two mainOptions buttons to the scrolling giftLabels list.
   */
  public boolean detailOpen;

  public String[] equipDescriptions;

  /**
   * Six rows of two ints, the same count as upgradeDescriptions.
   */
  public int[][] itemEffects;

  public String[] upgradeDescriptions;

  public String[] skillDescriptions;

  public String[] mainMenuLabels;

  public String[] mainOptions;

  public String[] giftLabels;

  public Cursor cursor;

  /**
   * Selected giftLabels index while detailOpen is set. Drawing expects 0 to giftLabels.length-1
   * and scrolls the four visible rows to keep it in view.
   */
  public int amount;

  public String dialogText;

  public int stakeOne;

  public int stakeTwo;

  public int stakeThree;

  /**
   * While true, page 3 draws a message box with actionMessage over its list. Painting clears the
   * flag once actionTimer reaches 20.
   */
  public boolean actionDone;

  public String actionMessage;

  /**
   * Counts the frames in which the message box has been painted. It starts at 0 here, and the
   * drawing code only counts it up.
   */
  public int actionTimer;

  public Image bonusIconImage;

  public Image bonusFrameImage;

  public String message;

  public int maxScroll;

  /**
   * The image passed in becomes tileImage, which is tiled across page 3's header strip. Counters
   * and flags are set first, then the loading that depends on the page.
   */
  public BetController(Image image) {
    actionTimer = 0;
    tabIndex = 0;
    selectedIndex = 0;
    equipDescriptions = new String[] { "攻击+10,暴击+0.2", "生命+10,防御+5", "攻击+3,闪避+0.2", "灵力+25,防御+2" };
    itemEffects = new int[][] { { 1, 5 }, { 2, 5 }, { 3, 5 }, { 4, 5 }, { 0, 3 }, { 5, 1 } };
    upgradeDescriptions = new String[] { "力量+5（使用技能点购买）", "体魄+5（使用技能点购买）", "身法+5（使用技能点购买）", "内力+5（使用技能点购买）", "力量，体魄，身法和内力所有的都+3", "等级提升一级（使用技能点购买）" };
    skillDescriptions = new String[] { "蓄力挥剑攻击敌人(主动技能)", "用剑猛插地面，瞬间攻击主角周遭范围的敌人(主动技能)", "召唤出三个冰球保护自己攻击靠近自身的敌人(主动技能)", "用剑气的烈焰攻击主角正前方的敌人(主动技能)", "使主角化身青鸟，不受障碍和敌人的影响，但是在boss战斗场合不得使用(主动技能)", "使得主角的生命力上限大幅度提升(被动技能)", "使得主角的灵力力上限大幅度提升(被动技能)", "使得主角的攻击力大幅度提升(被动技能)", "使得主角的防御力大幅度提升(被动技能)", "使得主角的暴击率大幅度提升(被动技能)", "使得主角的闪避率大幅度提升(被动技能)" };
    mainMenuLabels = new String[] { "存储游戏", "读取游戏", "音乐：", "游戏帮助", "返回主菜单" };
    mainOptions = new String[] { "极品装备", "开启飞行技能" };
    giftLabels = new String[] { "装备大礼包", "无敌铠甲", "索命头盔", "九天战靴", "噬血巨剑" };
    frame = 10;
    frameCounter = 0;
    dragging = false;
    animationStep = 0;
    pageCount = 0;
    this.tileImage = image;
    try {
      // Centres the fixed 176x204 panel by halving the spare screen space. The integer division
      // rounds down on odd differences.
      originX = (GameCanvas.getScreenWidth() - 176) / 2;
      originY = (GameCanvas.getScreenHeight() - 204) / 2;
      capImage = RandomUtil.loadImage("/ui/ui1.ps");
      bottomBorderImage = RandomUtil.loadImage("/ui/ui2.ps");
      // Chooses which images to load from the page in lastCounterA. Page 0 is split again by
      // GameState.lastCounterB into a smaller or a larger set.
      if (GameState.lastCounterA == 0) {
        if (GameState.lastCounterB == 0) {
          arrowImage2 = RandomUtil.loadImage("/ui/ui20.ps");
          tabSelectedImage = RandomUtil.loadImage("/ui/ui23.ps");
          tabHighlightSheet = RandomUtil.loadImage("/ui/ui24.ps");
          cardStripImage = RandomUtil.loadImage("/ui/wuqi.ps");
          itemStripImage = RandomUtil.loadImage("/ui/ui19.ps");
          markImage = RandomUtil.loadImage("/ui/ui35.ps");
          // Reuses the image already held in GameState.pageCount instead of loading a file.
          digitFont = GameState.pageCount;
        } else {
          digitFont = RandomUtil.loadImage("/ui/ui4.ps");
          barImage = RandomUtil.loadImage("/ui/ui18.ps");
          slotIconImage = GameState.spriteSheet16;
          arrowImage2 = RandomUtil.loadImage("/ui/ui20.ps");
          badgeImage = RandomUtil.loadImage("/ui/ui16.ps");
          tabSelectedImage = RandomUtil.loadImage("/ui/ui23.ps");
          tabHighlightSheet = RandomUtil.loadImage("/ui/ui24.ps");
          cellImage = RandomUtil.loadImage("/ui/ui6.ps");
          tab17Image = RandomUtil.loadImage("/ui/ui30.ps");
          bonusIconImage = RandomUtil.loadImage("/ui/ui31.ps");
          bonusFrameImage = RandomUtil.loadImage("/ui/ui32.ps");
          costIcon = RandomUtil.loadImage("/ui/ui13.ps");
        }
      } else if (GameState.lastCounterA == 1) {
        cellImage = RandomUtil.loadImage("/ui/ui6.ps");
        frameImage = RandomUtil.loadImage("/ui/ui5.ps");
        segmentImage = RandomUtil.loadImage("/ui/ui8.ps");
        highlightImage = RandomUtil.loadImage("/ui/ui7.ps");
        tab3Image = RandomUtil.loadImage("/ui/ui10.ps");
        iconImage = RandomUtil.loadImage("/ui/ui9.ps");
        arrowImage = RandomUtil.loadImage("/ui/ui11.ps");
        bigDigitImage = RandomUtil.loadImage("/ui/ui15.ps");
        badgeImage = RandomUtil.loadImage("/ui/ui16.ps");

        tab6Image = RandomUtil.loadImage("/ui/ui12.ps");
        digitFont = GameState.pageCount;
        statIconImage = RandomUtil.loadImage("/ui/ui14.ps");
        barImage = RandomUtil.loadImage("/ui/ui18.ps");
        slotIconImage = GameState.spriteSheet16;
        arrowImage2 = RandomUtil.loadImage("/ui/ui20.ps");
        itemStripImage = RandomUtil.loadImage("/ui/ui19.ps");
        bookImage = RandomUtil.loadImage("/ui/ui17.ps");

        cardStripImage = RandomUtil.loadImage("/ui/wuqi.ps");
        armorIconImage = GameState.spriteSheet15;
        levelStripImage = RandomUtil.loadImage("/ui/ui21.ps");
        cursorImage = RandomUtil.loadImage("/ui/ui22.ps");
        costIcon = RandomUtil.loadImage("/ui/ui13.ps");
        markImage = RandomUtil.loadImage("/ui/ui35.ps");
      } else if (GameState.lastCounterA == 2) {
        originX = (GameCanvas.getScreenWidth() - 176) / 2;
        originY = (GameCanvas.getScreenHeight() - 204) / 2;
        capImage = RandomUtil.loadImage("/ui/ui1.ps");
        bottomBorderImage = RandomUtil.loadImage("/ui/ui2.ps");
        badgeImage = RandomUtil.loadImage("/ui/ui16.ps");
        bigDigitImage = RandomUtil.loadImage("/ui/ui15.ps");
        digitFont = GameState.pageCount;
        tabSelectedImage = RandomUtil.loadImage("/ui/ui23.ps");
        tabHighlightSheet = RandomUtil.loadImage("/ui/ui34.ps");
      } else if (GameState.lastCounterA == 3) {
        tabSelectedImage = RandomUtil.loadImage("/ui/ui23.ps");
        tabHighlightSheet = RandomUtil.loadImage("/ui/ui36.ps");
        // Only page 3 loads the scroll arrows, which drawPanelBackground draws when detailOpen is
        // set.
        arrowDownImage = RandomUtil.loadImage("/roleAndMap/jiantouxia.ps");
        arrowUpImage = RandomUtil.loadImage("/roleAndMap/jiantou.ps");

      }
    } catch (Exception exception) {
      // A failed load is only printed. The remaining loads in that branch are skipped and those
      // fields stay null, while fields assigned before the failure keep their images.
      exception.printStackTrace();
    }

  }

  public int frame;

  public int frameCounter;

  public int animationStep;

  public String[] resultLines;

  public int pageCount;

  public boolean dragging;

  // 按当前页面分派按键处理
  public final void update(GameContext gameContext) {
    // A lastCounterA value outside 0 to 3 matches no case, so no input is handled that frame.
    switch (GameState.lastCounterA) {
      case 0 -> handleInput(gameContext);
      case 1 -> handleKeyInput2(gameContext);
      case 2 -> handleKeys(gameContext);
      case 3 -> handleKeyInput(gameContext);
    }

  }

  /**
   * Each page draws its contents first and its frame afterwards, so the frame paints over the
   * content edges. Page 1's frame is 220 tall instead of 204, so it reaches 16 pixels below the
   * centred height.
   */
  public final void paint(Graphics graphics, GameContext gameContext) {
    graphics.setFont(GameFonts.defaultFont);
    switch (GameState.lastCounterA) {
      case 0 -> {

        drawPanel2(graphics, gameContext);
        drawFrame(graphics, originX, originY, 176, 204);

      }
      case 1 -> {
        drawPanel(graphics);
        paintPage(graphics, gameContext);
        drawFrame(graphics, originX, originY, 176, 220);
      }
      case 2 -> {
        drawPanel(graphics, gameContext);
        drawFrame(graphics, originX, originY, 176, 204);
      }
      case 3 -> {
        drawPanelBackground(graphics);
        drawFrame(graphics, originX, originY, 176, 204);
      }
    }
    // Drawn after every page in white, anchored at its baseline and right edge 5 pixels in from
    // the screen's bottom-right corner.
    graphics.setColor(0xffffff);
    graphics.drawString("返回", GameCanvas.getScreenWidth() - 5, GameCanvas.getScreenHeight() - 5,
        Graphics.BASELINE | Graphics.RIGHT);
  }

  /**
   * Draws page 3: a tiled header strip, the panel body, a centred tab image, and then either the
   * mainOptions buttons or the giftLabels list. The message box goes on top while actionDone is
   * set. Painting also advances actionTimer, so the message box lasts a number of paints rather
   * than a number of update calls.
   */
  private void drawPanelBackground(Graphics graphics) {
    // 绘制平铺背景
    graphics.setClip(originX + 12, originY, 176 - 12 - 12, 20);
    // Tiles start at the panel corner, because the x and y repeat the originX/originY formulas.
    // The clip, starting at originX+12 and 152 wide, hides the first 12 pixels and any tile that
    // runs past the strip.
    for (int tileX = 0; tileX < 162; tileX += tileImage.getWidth()) {
      for (int tileY = 0; tileY < 20; tileY += tileImage.getHeight()) {
        graphics.drawImage(tileImage, (GameCanvas.getScreenWidth() - 176) / 2 + tileX, (GameCanvas.getScreenHeight() - 204) / 2 + tileY,
            Graphics.TOP | Graphics.LEFT);
      }
    }
    // Restores a full-screen clip. Without it, everything drawn after this point would be cut down
    // to the 20-pixel header strip.
    graphics.setClip(0, 0, GameCanvas.getScreenWidth(), GameCanvas.getScreenHeight());

    // 绘制主背景
    graphics.setColor(118, 19, 19);
    // The body is inset 4 pixels on each side and starts below the header lines: 168 wide and 182
    // tall.
    graphics.fillRect(originX + 4, originY + 19, 176 - 8, 204 - 22);

    // 绘制装饰线
    graphics.setColor(113, 90, 10);
    graphics.drawLine(originX + 12, originY + 18, originX + 176 - 12, originY + 18);
    graphics.setColor(125, 116, 62);
    graphics.drawLine(originX + 12, originY + 19, originX + 176 - 12, originY + 19);

    // 绘制tab选中图像
    graphics.drawImage(tabSelectedImage, (GameCanvas.getScreenWidth() >> 1), originY + 10, Graphics.TOP | Graphics.HCENTER);
    // Centres the highlight vertically on the selected-tab image. For example, heights of 20 and
    // 14 give a y of originY+10+3.
    graphics.drawImage(tabHighlightSheet, (GameCanvas.getScreenWidth() >> 1),
        ((int) (originY + 10) + (tabSelectedImage.getHeight() - tabHighlightSheet.getHeight()) / 2),
        Graphics.TOP | Graphics.HCENTER);

    // 如果不显示详细信息，绘制按钮
    if (!detailOpen) {
      // 绘制按钮
      for (int i = 0; i < 2; i++) {
        graphics.setColor(110, 78, 71);
        // Each button is three nested rounded rectangles (outline, border, face), each inset 1
        // pixel from the one before. Rows are 37 pixels apart, so the two buttons start at
        // originY+70 and originY+107.
        graphics.fillRoundRect(originX + 35, originY + 70 + i * 37, 106, 30, 8, 8);

        graphics.drawRoundRect(originX + 35, originY + 70 + i * 37, 106, 30, 8, 8);
        graphics.setColor(227, 181, 20);
        graphics.fillRoundRect(originX + 36, originY + 71 + i * 37, 104, 28, 8, 8); // 按钮边框
        graphics.drawRoundRect(originX + 36, originY + 71 + i * 37, 104, 28, 8, 8);

        graphics.setColor(209, 170, 93);
        graphics.fillRoundRect(originX + 37, originY + 72 + i * 37, 102, 26, 8, 8); // 按钮边框
        graphics.drawRoundRect(originX + 37, originY + 72 + i * 37, 102, 26, 8, 8);
      }

      // 绘制选中按钮的背景
      graphics.setColor(250, 241, 9);
      // Repaints the face of the selected row in yellow. Clamping the row to 3 keeps the highlight
      // within a four-row window.
      graphics.fillRoundRect(originX + 37, originY + 72 + 37 * (selectedIndex < 4 ? selectedIndex : 3), 102, 26, 8, 8);
      graphics.drawRoundRect(originX + 37, originY + 72 + 37 * (selectedIndex < 4 ? selectedIndex : 3), 102, 26, 8, 8);

      // 绘制按钮文本
      graphics.setColor(0x000000);
      for (int i = 0; i < 2; i++) {
        // Scroll window: below 3 the rows show entries 0 and 1, and above that they shift by
        // selectedIndex-3. With selectedIndex 0 or 1 the labels are always mainOptions[0] and
        // mainOptions[1].
        final int buttonIndex = selectedIndex < 3 ? i : (selectedIndex - 3) + i;
        graphics.drawString(mainOptions[buttonIndex], (GameCanvas.getScreenWidth() >> 1), originY + 74 + i * 37,
            Graphics.TOP | Graphics.HCENTER);
      }
      // 绘制消息对话框
      if (actionDone) {

        // Message box 104x124 at originY+40, layered the same way as the buttons. It is drawn
        // after the list, so it covers it.
        graphics.setColor(110, 78, 71);
        graphics.fillRoundRect(originX + 36, originY + 40, 104, 124, 8, 8);

        graphics.drawRoundRect(originX + 36, originY + 40, 104, 124, 8, 8);

        graphics.setColor(227, 181, 20);
        graphics.fillRoundRect(originX + 37, originY + 41, 102, 122, 8, 8); // 按钮边框
        graphics.drawRoundRect(originX + 37, originY + 41, 102, 122, 8, 8);
        graphics.setColor(113, 83, 49);

        graphics.fillRoundRect(originX + 38, originY + 42, 100, 120, 8, 8); // 按钮边框
        graphics.drawRoundRect(originX + 38, originY + 42, 100, 120, 8, 8);

        drawCornerFrame(graphics, GameState.spriteSheet20, originX + 36, originY + 40, 104 + 1, 120 + 4);

        graphics.setColor(GameState.mapLoadCount);

        // Outlines the text by drawing it four times, shifted 1 pixel in each direction, in the
        // GameState.mapLoadCount colour; the white copy at the centre is drawn on top. The y of
        // half the screen height minus 10 equals originY+92, because originY centres 204 pixels:
        // with a height of 320 the y is 150.
        graphics.drawString(actionMessage, (GameCanvas.getScreenWidth() >> 1) + 1, (GameCanvas.getScreenHeight() >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
        graphics.drawString(actionMessage, (GameCanvas.getScreenWidth() >> 1) - 1, (GameCanvas.getScreenHeight() >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
        graphics.drawString(actionMessage, (GameCanvas.getScreenWidth() >> 1), (GameCanvas.getScreenHeight() >> 1) - 10 - 1, Graphics.TOP | Graphics.HCENTER);
        graphics.drawString(actionMessage, (GameCanvas.getScreenWidth() >> 1), (GameCanvas.getScreenHeight() >> 1) - 10 + 1, Graphics.TOP | Graphics.HCENTER);

        graphics.drawString("确定", (GameCanvas.getScreenWidth() >> 1) + 1, originY + 160, Graphics.BASELINE | Graphics.HCENTER);
        graphics.drawString("确定", (GameCanvas.getScreenWidth() >> 1) - 1, originY + 160, Graphics.BASELINE | Graphics.HCENTER);
        graphics.drawString("确定", (GameCanvas.getScreenWidth() >> 1), originY + 160 - 1, Graphics.BASELINE | Graphics.HCENTER);
        graphics.drawString("确定", (GameCanvas.getScreenWidth() >> 1), originY + 160 + 1, Graphics.BASELINE | Graphics.HCENTER);
        graphics.setColor(0xffffff);
        graphics.drawString(actionMessage, (GameCanvas.getScreenWidth() >> 1), (GameCanvas.getScreenHeight() >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
        graphics.drawString("确定", (GameCanvas.getScreenWidth() >> 1), originY + 160, Graphics.BASELINE | Graphics.HCENTER);
        // The check runs before the increment. A box shown with actionTimer at 0 is therefore
        // painted in 21 frames, and the frame where the count reads 20 clears the flag.
        if (actionTimer >= 20) {
          actionDone = false;
        }
        actionTimer++;
      }
    } else if (detailOpen) {
      // 绘制按钮
      for (int i = 0; i < 4; i++) {
        graphics.setColor(110, 78, 71);
        graphics.fillRoundRect(originX + 35, originY + 40 + 37 * i, 106, 30, 8, 8);

        graphics.drawRoundRect(originX + 35, originY + 40 + 37 * i, 106, 30, 8, 8);
        graphics.setColor(227, 181, 20);
        graphics.fillRoundRect(originX + 36, originY + 41 + 37 * i, 104, 28, 8, 8); // 按钮边框
        graphics.drawRoundRect(originX + 36, originY + 41 + 37 * i, 104, 28, 8, 8);

        graphics.setColor(209, 170, 93);
        graphics.fillRoundRect(originX + 37, originY + 42 + 37 * i, 102, 26, 8, 8); // 按钮边框
        graphics.drawRoundRect(originX + 37, originY + 42 + 37 * i, 102, 26, 8, 8);
      }
      // 绘制箭头
      if (amount < giftLabels.length - 1) {
        graphics.drawImage(arrowDownImage, (GameCanvas.getScreenWidth() >> 1), originY + 38 + 148, Graphics.TOP | Graphics.HCENTER);
      }
      // 绘制箭头
      if (amount > 0) {
        // The up arrow is anchored by its bottom edge at originY+40, just above the first row, and
        // shows once amount has moved off entry 0.
        graphics.drawImage(arrowUpImage, (GameCanvas.getScreenWidth() >> 1), originY + 40, Graphics.BOTTOM | Graphics.HCENTER);
      }
      // 绘制选中按钮的背景
      graphics.setColor(250, 241, 9);
      // As in the button list, the highlight row is min(amount, 3). At amount 3 and amount 4 both,
      // it is the fourth row.
      graphics.fillRoundRect(originX + 37, originY + 42 + 37 * (amount < 4 ? amount : 3), 102, 26, 8, 8);
      graphics.drawRoundRect(originX + 37, originY + 42 + 37 * (amount < 4 ? amount : 3), 102, 26, 8, 8);

      // 绘制按钮文本
      graphics.setColor(0x000000);
      for (int i = 0; i < 4; i++) {
        // Four visible rows out of five labels. At amount 3, rows show entries 0 to 3 and the
        // highlight is on entry 3. At amount 4, rows show entries 1 to 4 (4-3+i) and the highlight
        // row 3 holds entry 4, so the selection stays visible.
        final int buttonIndex = amount < 3 ? i : (amount - 3) + i;
        graphics.drawString(giftLabels[buttonIndex], (GameCanvas.getScreenWidth() >> 1), originY + 44 + i * 37,
            Graphics.TOP | Graphics.HCENTER);
      }
      // 绘制消息对话框
      if (actionDone) {

        // The same timed message box as in the button list, drawn over the gift rows.
        graphics.setColor(110, 78, 71);
        graphics.fillRoundRect(originX + 36, originY + 40, 104, 124, 8, 8);

        graphics.drawRoundRect(originX + 36, originY + 40, 104, 124, 8, 8);

        graphics.setColor(227, 181, 20);
        graphics.fillRoundRect(originX + 37, originY + 41, 102, 122, 8, 8); // 按钮边框
        graphics.drawRoundRect(originX + 37, originY + 41, 102, 122, 8, 8);
        graphics.setColor(113, 83, 49);

        graphics.fillRoundRect(originX + 38, originY + 42, 100, 120, 8, 8); // 按钮边框
        graphics.drawRoundRect(originX + 38, originY + 42, 100, 120, 8, 8);

        drawCornerFrame(graphics, GameState.spriteSheet20, originX + 36, originY + 40, 104 + 1, 120 + 4);

        graphics.setColor(GameState.mapLoadCount);

        graphics.drawString(actionMessage, (GameCanvas.getScreenWidth() >> 1) + 1, (GameCanvas.getScreenHeight() >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
        graphics.drawString(actionMessage, (GameCanvas.getScreenWidth() >> 1) - 1, (GameCanvas.getScreenHeight() >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
        graphics.drawString(actionMessage, (GameCanvas.getScreenWidth() >> 1), (GameCanvas.getScreenHeight() >> 1) - 10 - 1, Graphics.TOP | Graphics.HCENTER);
        graphics.drawString(actionMessage, (GameCanvas.getScreenWidth() >> 1), (GameCanvas.getScreenHeight() >> 1) - 10 + 1, Graphics.TOP | Graphics.HCENTER);

        graphics.drawString("确定", (GameCanvas.getScreenWidth() >> 1) + 1, originY + 160, Graphics.BASELINE | Graphics.HCENTER);
        graphics.drawString("确定", (GameCanvas.getScreenWidth() >> 1) - 1, originY + 160, Graphics.BASELINE | Graphics.HCENTER);
        graphics.drawString("确定", (GameCanvas.getScreenWidth() >> 1), originY + 160 - 1, Graphics.BASELINE | Graphics.HCENTER);
        graphics.drawString("确定", (GameCanvas.getScreenWidth() >> 1), originY + 160 + 1, Graphics.BASELINE | Graphics.HCENTER);
        graphics.setColor(0xffffff);
        graphics.drawString(actionMessage, (GameCanvas.getScreenWidth() >> 1), (GameCanvas.getScreenHeight() >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
        graphics.drawString("确定", (GameCanvas.getScreenWidth() >> 1), originY + 160, Graphics.BASELINE | Graphics.HCENTER);
        // As above, the box is cleared on the paint where actionTimer has reached 20, and the
        // counter still advances on that paint.
        if (actionTimer >= 20) {
          actionDone = false;
        }
        actionTimer++;
      }
    }
  }

}
