/*
 * Builds and draws a menu panel 176 pixels wide, centred on the screen, whose current page is
 * chosen by GameState.panelPage (0 to 3). The constructor centres the panel and loads only the
 * images that page needs, so the instance must be built after panelPage is set; images for
 * other pages stay null. update routes key handling to one handler per page, and paint draws that
 * page's contents, its frame and a fixed bottom-right label. Page 3 shows either a two-button list
 * or a scrolling gift list, and a timed message box covers both while actionDone is set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BetController {
  // ---------------------------------------------------------------------
  // Sprite sheets / images
  // ---------------------------------------------------------------------
  /** Image tiled behind the title bar. */
  /**
   * Tiled across the title bar in steps of its own width and height, so a zero-sized image would
   * keep the tiling loops from ever advancing.
   */
  public Image tileImage;

  public Image capImage;

  public Image bottomBorderImage;

  public Image cellImage;

  public Image frameImage;

  public Image segmentImage;

  public Image highlightImage;

  /**
   * Drawn whole beside the player level on page 0. On page 2 only its top quarter (height / 4)
   * is cut out and repeated on each skill row, so the image is read as four stacked bands.
   */
  public Image levelLabelImage;

  /**
   * Drawn once at (20, 97), the top of the first of the four page-0 attribute rows, over the row
   * fills, so whatever it shows spans rows placed 15 pixels apart.
   */
  public Image attributeLabelsImage;

  public Image pointsLabelImage;

  public Image statLabelsImage;

  /** Number glyph sheet with ten digits side by side. */
  /**
   * Cut into ten equal cells (width / 10), full height, and passed to RandomUtil.drawNumber for
   * every number in the panel.
   */
  /**
   * Strip of ten equal-width digit glyphs; drawWheel passes getWidth()/10 as the cell width.
   */
  /**
   * Strip of ten equal-width digit cells; every call site passes getWidth() / 10 as the cell
   * width, so a strip 80 pixels wide gives 8-pixel digits.
   */
  public Image digitFont;

  /**
   * Split into eleven cells instead of ten. Cells 0 to 9 are passed to drawNumber as digits, and
   * cell 10, starting at width / 11 * 10, is drawn on its own between a current and a maximum
   * value on the HP, MP and experience bars. With a 110-pixel strip each cell is 10 pixels wide
   * and the separator cell starts at x = 100.
   */
  public Image barDigitsImage;

  /**
   * Ten-cell digit strip used only for the gold counter on page 0.
   */
  public Image bigDigitImage;

  /** Icon drawn beside the remaining points. */
  /**
   * Drawn before gold amounts, both in the list footer on tabs 0 and 1 and in the overlay's gold
   * preview.
   */
  public Image badgeImage;

  /**
   * Twelve equal-width columns, one per consumable entry, picked by entry position.
   */
  /**
   * Twelve icons side by side, cut by width / 12. consumableNamesImage holds twelve names
   * stacked vertically and is cut by height / 12, and entry n of the icon row, the name column
   * and the player's consumableList are all read with the same index n.
   */
  public Image consumableIconsImage;

  /**
   * Twelve equal-height rows, one per consumable entry, drawn centred (anchor 3 =
   * HCENTER|VCENTER) in the entry's name cell.
   */
  public Image consumableNamesImage;

  /**
   * Drawn between name and count in recipe material rows, inside each tab-1 row, and above the
   * amount box in the overlay.
   */
  public Image quantityLabelImage;

  /**
   * Twenty-five equal-height rows picked by material id, drawn top-centred in the 62-wide
   * material box.
   */
  /**
   * Twenty-five name bands stacked vertically (height / 25), read with the same index as the key
   * item icons in GameState.keyItemIcons and the entries of the player's keyItems list.
   */
  public Image keyItemNamesImage;

  /**
   * Four stacked label bands, one for each equipment slot row on page 1, cut at height / 4 and
   * drawn centred at x + 56 on rows at y + 90, 108, 126 and 144. These are the same rows where
   * the weapon, armor, helmet and accessory icons appear.
   */
  public Image slotLabelsImage;

  /**
   * Forty equal-width columns, one per recipe entry position, shown in the recipe list's icon
   * cells.
   */
  /**
   * Forty icons side by side, cut by width / 40. The same index addresses this strip, the
   * player's equipmentList and the weaponSlot, armorSlot, helmetSlot and accessorySlot values.
   * With a 640-pixel strip, index 5 starts at 5 * 640 / 40 = 80.
   */
  public Image equipmentIconsImage;

  /**
   * Eleven skill icons side by side, cut by width / 11; skillNamesImage holds the eleven names
   * stacked vertically and is cut by height / 11, both indexed by skill number 0 to 10.
   */
  public Image skillIconsImage;

  public Image skillNamesImage;

  /**
   * Shown at (14, 118) on page 2 only while the selected skill is below level 14, next to the
   * remaining-experience number; at level 14 a red max string is drawn in its place.
   */
  public Image nextLevelLabelImage;

  /**
   * Replaces badgeImage in the footer when tabIndex is neither 0 nor 1; its width sets where the
   * gem count starts.
   */
  public Image costIcon;

  /**
   * Drawn right-anchored (anchor 24 = TOP|RIGHT) against the icon cell of a recipe row whose
   * crafted value equals 1.
   */
  /**
   * Anchored TOP|RIGHT (24) at x + 113, so its right edge falls just left of the icon column at
   * x + 115. It is drawn on any page-1 list row whose entry index matches one of the four
   * equipped slots.
   */
  public Image markImage;

  /** Title image drawn centered over the title backing. */
  /**
   * Four equal-height rows: row 0 labels the single recipe-mode header tab, and rows 1 and 2
   * label tabs 0 and 1 when selected.
   */
  public Image tabHighlightSheet;

  /**
   * Three equal-width columns; columns 0 and 1 label tabs 0 and 1 when not selected, centred on
   * cellImage.
   */
  public Image tabLabelsImage;

  /** Title backing image. */
  /**
   * Background of the selected header tab, drawn top-centred (anchor 17) at the tab's centre.
   */
  public Image tabSelectedImage;

  public Image arrowUpImage;

  public Image arrowDownImage;
  /**
   * Top-left corner of the centred 176x204 panel, and every draw call is offset from it. On a
   * 240x320 screen originX = (240-176)/2 = 32 and originY = (320-204)/2 = 58.
   */
  /** Top-left X coordinate of the panel. */
  /**
   * Left edge of the panel; every shape is an offset from it except the title tiles, which are
   * placed from the screen-centred 176x204 box.
   */
  /**
   * Top-left origin of the panel; every rectangle, icon and number on the pages is placed at a
   * fixed offset from this point. Some dialogs and labels use the screen centre from GameCanvas
   * instead, so those do not follow the panel if it is moved away from the centre.
   */
  public int originX;

  /** Top-left Y coordinate of the panel. */
  /**
   * Top of the panel; the title bar takes the first 20 pixels and the dark body starts at
   * originY+19.
   */
  public int originY;

  /**
   * Tabs 0 and 1 show consumableList entries with price (tab 0) or quantity (tab 1); any other
   * value takes the six-entry branch and shows skillPoints instead of money. Only read when
   * panelMode is not 0.
   */
  /**
   * Index of the active shop tab: 0 buy, 1 sell, 2 points purchases. The left and right keys
   * cycle only through 0 and 1.
   */
  /**
   * Wraps at both ends: the previous-page branch turns -1 into 6 and the next-page branch turns
   * 7 into 0.
   */
  /**
   * Selected tab, 0 to 6, which picks the column of highlightImage and the slot for frameImage
   * in drawMenuTabs.
   */
  /**
   * Selects which of pages 0 to 6 paintPage renders; any other value falls to the default case
   * and draws nothing.
   */
  public int tabIndex = 0;         // 当前页 (0-6)

  /**
   * Highlighted button in page 3's two-button list. Drawing puts the highlight on row
   * min(selectedIndex, 3).
   */
  /** Which row index is selected in the main menu. */
  /**
   * Row under the cursor: 0 to 2 are the stakes and 3 is the confirm row; the two navigation
   * keys wrap it within 0 to 3.
   */
  /**
   * Used directly as a Vector index and as a sprite-frame index. It must stay below the list
   * size: 40 recipe frames, 12 consumable frames or 6 bonus frames, going by the divisors below.
   * It also sets the scroll: the first visible row is entry 0 for indices 0 to 3, and
   * selectedIndex - 3 after that.
   */
  /**
   * Row in the current list: an equipmentList index in exchange mode, 0 to 11 on tabs 0 and 1, and 0
   * to 5 on tab 2.
   */
  /**
   * Range depends on the page: 0-3 on page 0, the equipment list on page 1, 0-10 on page 2, 0-11
   * on page 3, 0-21 on page 4, the log list on page 5 and the label indices on page 6.
   */
  /**
   * Index of the highlighted entry, read differently on each page. On page 0 it is 0 to 3 and
   * indexes attributeDescriptions; on pages 1, 3, 4 and 5 it indexes equipmentList, consumableList,
   * keyItems or missions; on page 2 it is a skill number 0 to 10; on page 6 it indexes
   * systemMenuLabels. The lists scroll so that, once the selection passes the last visible row,
   * it stays on that row.
   */
  public int selectedIndex = 0;    // 子菜单选中项

  /**
   * On page 3, switches drawing from the two mainOptions buttons to the scrolling giftLabels list.
   */
  // ---------------------------------------------------------------------
  // Screen state flags
  // ---------------------------------------------------------------------
  /** Whether the detail panel is open. */
  /**
   * While true, the navigation and stake keys are ignored, and the confirm keys close this state
   * once spinning is false, also sending the cursor back to row 0.
   */
  /**
   * When true, the detail view replaces the list in recipe mode and is drawn over the list in
   * tab mode; either way the description box is not drawn that frame.
   */
  // ===== 面板状态 =====
  /**
   * True while a second-level panel of the current page is open: the upgrade result on page 2,
   * the use-or-shortcut choice on page 3, or the save, load or help panel on page 6. Every
   * confirm and back branch tests it first to decide whether a press opens, acts or closes.
   */
  /**
   * Turns on the overlay for the current page. On page 2 this is a centred message box with two
   * labels, on page 3 a two-option box, and on page 6 the save, load or help sub-screen picked
   * by the selected menu entry. paintPage itself clears it only on page 2, once actionTimer
   * reaches 20.
   */
  public boolean detailOpen;

  /**
   * One description per attribute row of page 0, chosen by selectedIndex. The page-1 attack sum
   * multiplies powerPoints by 10 and agilityPoints by 3, the same figures as the attack bonuses
   * written in entries 0 and 2, so changing one without the other makes the two pages disagree.
   */
  public String[] attributeDescriptions;

  /**
   * Six rows of two ints, the same count as upgradeDescriptions.
   */
  // ===== 商品数据 =====
  // 商城物品的效果：[0]=效果ID, [1]=效果值
  // 0=全属性提升, 1=生命, 2=智力, 3=敏捷, 4=力量, 5=等级提升
  public int[][] itemEffects;

  public String[] upgradeDescriptions;

  public String[] skillDescriptions;

  /**
   * Page 6 entries: save game, load game, music, game help, return to main menu. The handlers
   * find entries with String.equals against the same literals, so the text here must match them
   * character for character; the music label ends in a full-width colon.
   */
  /**
   * Labels of the five page-6 entries, which paintPage also uses as keys. The sub-screen shown
   * under detailOpen is picked by comparing the selected label with equals, and entry 2 gets
   * an on or off suffix from Config.musicEnabled, so renaming an entry changes behaviour and not
   * just text. The array length also sets the row spacing, 160 / length.
   */
  public String[] systemMenuLabels;

  /** The 2 menu labels. */
  public String[] mainOptions;

  /** Gift labels cycled in the detail view. */
  public String[] giftLabels;

  /**
   * Text box for the description area: 126x45 at (originX+25, originY+145), inside the light
   * 152x58 box at originY+137. It is built once when null, with the text of the selection at
   * that moment, and is shared by every mode.
   */
  /**
   * Set to null by every key that moves the row, changes the tab or opens a detail view.
   */
  /**
   * Scroll helper for the help panel. It is set to null on every page or selection change. When
   * present, its scrollState is set to -1 by the up mask, -2 by the down mask and 0 when no
   * handled mask is pressed.
   */
  /**
   * Scrolling text area reused across frames. paintPage builds it only when it is null, filling
   * it with the description of the current selection, and paints it on later frames. It is never
   * rebuilt while non-null, so the text follows a new selection or page only after textBox is
   * set back to null, and no text is drawn on the frame it is built.
   */
  public Cursor textBox;

  /**
   * Selected giftLabels index while detailOpen is set. Drawing expects 0 to giftLabels.length-1
   * and scrolls the four visible rows to keep it in view.
   */
  /** Selected gift index in the detail view. */
  /**
   * Unit count of the overlay stepper on tabs 0 and 1; it scales the gold preview and decides
   * which stepper arrows appear, but is never changed here.
   */
  /**
   * Units to buy or sell. It is reset to 0 when a detail view opens and kept within money, the
   * 99 cap and count by the right key.
   */
  /**
   * Two-way choice inside an open panel, kept at 0 or 1 by the up/down wrap. On page 3, 0 means
   * use the item and 1 means bind it as a shortcut. On the save and load panels it is the slot
   * number passed to saveGame and copied into GameState.saveSlot.
   */
  /**
   * Which of two options is highlighted, 0 or 1. On page 3 the chosen option is drawn in red
   * (0xFF0000) and the other in black; on the page-6 save and load screens it picks which of the
   * two record boxes gets the yellow fill. Any other value highlights neither.
   */
  public int amount;

  /**
   * Result text of the last upgrade attempt on page 2. It is always assigned before detailOpen
   * turns true, so the panel that opens has the message from that same press.
   */
  /**
   * Text drawn baseline-anchored at the screen centre inside the page-2 dialog.
   */
  public String dialogText;

  /** Stakes of the three bet rows; subtracted from the available points. */
  /**
   * Starting from 0, each stake stays a multiple of 100 between 0 and 1000000, because every
   * change is exactly 100, decreases need at least 100 and increases stop at the cap.
   */
  /**
   * Amounts bet on the three segment groups; a stopped wheel pays twice one of them, then all
   * three are set to 0.
   */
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

  /**
   * While true, page 3 draws a message box with actionMessage over its list. Painting clears the
   * flag once actionTimer reaches 20.
   */
  /** Whether the confirmation popup is currently visible. */
  /**
   * True while a refusal message is pending; it blocks navigation and stake edits, and the next
   * press of a confirm key or the exit key only clears it.
   */
  /**
   * Read only in the recipe detail view, and only when the selected recipe's crafted value is
   * not positive; true shows the two-line message instead of the material rows.
   */
  /**
   * Set when an exchange fails for lack of ingredients, and cleared by the next confirm or by
   * the right soft key while the view is open.
   */
  /**
   * Marks that a page 3 or page 6 action has produced a result. While it is set, the next
   * confirm or back press only clears it and does not act again, so one press consumes at most
   * one item.
   */
  /**
   * On page 3, while detailOpen is also set, it replaces the two-option box with
   * actionMessage and hides itself once actionTimer reaches 20. detailOpen stays set, so the
   * option box returns on the next frame. On the page-6 load screen it shows a single outlined
   * string instead of the two record boxes, and nothing in paintPage clears it there.
   */
  public boolean actionDone;

  /** Text set when the chosen reward is already owned. */
  /**
   * Result text for page 3: used successfully, cannot be used, or shortcut set. Each assignment
   * is paired with actionDone = true and actionTimer = 0.
   */
  public String actionMessage;

  /**
   * Counts the frames in which the message box has been painted. It starts at 0 here, and the
   * drawing code only counts it up.
   */
  /** Frame counter used for auto-closing popups. */
  /**
   * Reset to 0 each time actionDone is set, and when the confirm keys clear actionDone outside
   * row 3; nothing in this class counts it up.
   */
  /**
   * Reset to 0 each time a new result or dismissal happens in the handler; nothing in this class
   * advances it.
   */
  /**
   * Frame counter shared by the page-2 dialog and the page-3 notice. paintPage only increments it
   * and never resets it, so it has to be set back to 0 whenever one of them is opened. Otherwise
   * a value already at 20 or more closes the box after a single frame.
   */
  public int actionTimer;

  /**
   * Six equal-width columns, one per entry of the six-entry tab.
   */
  public Image bonusIconImage;

  /**
   * Six equal-height rows for the six-entry tab, drawn centred in each name cell.
   */
  public Image bonusNamesImage;

  /** Message displayed in the confirmation popup. */
  /**
   * Text paired with actionDone; it is set to one of three literals depending on which check
   * failed.
   */
  public String message;

  /**
   * Wheel angle in degrees and start angle of the highlighted sector; it grows by spinSpeed on every
   * spinning call and is reduced modulo 360 only when the result is picked.
   */
  public int wheelAngle;

  /**
   * The image passed in becomes tileImage, which is tiled across page 3's header strip. Counters
   * and flags are set first, then the loading that depends on the page.
   */
  public BetController(Image image) {
    actionTimer = 0;
    tabIndex = 0;
    selectedIndex = 0;
    attributeDescriptions = new String[] { "攻击+10,暴击+0.2", "生命+10,防御+5", "攻击+3,闪避+0.2", "灵力+25,防御+2" };
    itemEffects = new int[][] { { 1, 5 }, { 2, 5 }, { 3, 5 }, { 4, 5 }, { 0, 3 }, { 5, 1 } };
    upgradeDescriptions = new String[] { "力量+5（使用技能点购买）", "体魄+5（使用技能点购买）", "身法+5（使用技能点购买）", "内力+5（使用技能点购买）", "力量，体魄，身法和内力所有的都+3", "等级提升一级（使用技能点购买）" };
    skillDescriptions = new String[] { "蓄力挥剑攻击敌人(主动技能)", "用剑猛插地面，瞬间攻击主角周遭范围的敌人(主动技能)", "召唤出三个冰球保护自己攻击靠近自身的敌人(主动技能)", "用剑气的烈焰攻击主角正前方的敌人(主动技能)", "使主角化身青鸟，不受障碍和敌人的影响，但是在boss战斗场合不得使用(主动技能)", "使得主角的生命力上限大幅度提升(被动技能)", "使得主角的灵力力上限大幅度提升(被动技能)", "使得主角的攻击力大幅度提升(被动技能)", "使得主角的防御力大幅度提升(被动技能)", "使得主角的暴击率大幅度提升(被动技能)", "使得主角的闪避率大幅度提升(被动技能)" };
    systemMenuLabels = new String[] { "存储游戏", "读取游戏", "音乐：", "游戏帮助", "返回主菜单" };
    mainOptions = new String[] { "极品装备", "开启飞行技能" };
    giftLabels = new String[] { "装备大礼包", "无敌铠甲", "索命头盔", "九天战靴", "噬血巨剑" };
    spinSpeed = 10;
    spinCount = 0;
    spinning = false;
    winningSegment = 0;
    slowDownAt = 0;
    this.tileImage = image;
    try {
      // Centres the fixed 176x204 panel by halving the spare screen space. The integer division
      // rounds down on odd differences.
      originX = (GameCanvas.getScreenWidth() - 176) / 2;
      originY = (GameCanvas.getScreenHeight() - 204) / 2;
      capImage = RandomUtil.loadImage("/ui/ui1.ps");
      bottomBorderImage = RandomUtil.loadImage("/ui/ui2.ps");
      // Chooses which images to load from the page in panelPage. Page 0 is split again by
      // GameState.panelMode into a smaller or a larger set.
      if (GameState.panelPage == 0) {
        if (GameState.panelMode == 0) {
          quantityLabelImage = RandomUtil.loadImage("/ui/ui20.ps");
          tabSelectedImage = RandomUtil.loadImage("/ui/ui23.ps");
          tabHighlightSheet = RandomUtil.loadImage("/ui/ui24.ps");
          equipmentIconsImage = RandomUtil.loadImage("/ui/wuqi.ps");
          keyItemNamesImage = RandomUtil.loadImage("/ui/ui19.ps");
          markImage = RandomUtil.loadImage("/ui/ui35.ps");
          // Reuses the image already held in GameState.digitStrip instead of loading a file.
          digitFont = GameState.digitStrip;
        } else {
          digitFont = RandomUtil.loadImage("/ui/ui4.ps");
          consumableNamesImage = RandomUtil.loadImage("/ui/ui18.ps");
          consumableIconsImage = GameState.consumableIcons;
          quantityLabelImage = RandomUtil.loadImage("/ui/ui20.ps");
          badgeImage = RandomUtil.loadImage("/ui/ui16.ps");
          tabSelectedImage = RandomUtil.loadImage("/ui/ui23.ps");
          tabHighlightSheet = RandomUtil.loadImage("/ui/ui24.ps");
          cellImage = RandomUtil.loadImage("/ui/ui6.ps");
          tabLabelsImage = RandomUtil.loadImage("/ui/ui30.ps");
          bonusIconImage = RandomUtil.loadImage("/ui/ui31.ps");
          bonusNamesImage = RandomUtil.loadImage("/ui/ui32.ps");
          costIcon = RandomUtil.loadImage("/ui/ui13.ps");
        }
      } else if (GameState.panelPage == 1) {
        cellImage = RandomUtil.loadImage("/ui/ui6.ps");
        frameImage = RandomUtil.loadImage("/ui/ui5.ps");
        segmentImage = RandomUtil.loadImage("/ui/ui8.ps");
        highlightImage = RandomUtil.loadImage("/ui/ui7.ps");
        levelLabelImage = RandomUtil.loadImage("/ui/ui10.ps");
        attributeLabelsImage = RandomUtil.loadImage("/ui/ui9.ps");
        pointsLabelImage = RandomUtil.loadImage("/ui/ui11.ps");
        bigDigitImage = RandomUtil.loadImage("/ui/ui15.ps");
        badgeImage = RandomUtil.loadImage("/ui/ui16.ps");

        statLabelsImage = RandomUtil.loadImage("/ui/ui12.ps");
        digitFont = GameState.digitStrip;
        barDigitsImage = RandomUtil.loadImage("/ui/ui14.ps");
        consumableNamesImage = RandomUtil.loadImage("/ui/ui18.ps");
        consumableIconsImage = GameState.consumableIcons;
        quantityLabelImage = RandomUtil.loadImage("/ui/ui20.ps");
        keyItemNamesImage = RandomUtil.loadImage("/ui/ui19.ps");
        slotLabelsImage = RandomUtil.loadImage("/ui/ui17.ps");

        equipmentIconsImage = RandomUtil.loadImage("/ui/wuqi.ps");
        skillIconsImage = GameState.skillIcons;
        skillNamesImage = RandomUtil.loadImage("/ui/ui21.ps");
        nextLevelLabelImage = RandomUtil.loadImage("/ui/ui22.ps");
        costIcon = RandomUtil.loadImage("/ui/ui13.ps");
        markImage = RandomUtil.loadImage("/ui/ui35.ps");
      } else if (GameState.panelPage == 2) {
        originX = (GameCanvas.getScreenWidth() - 176) / 2;
        originY = (GameCanvas.getScreenHeight() - 204) / 2;
        capImage = RandomUtil.loadImage("/ui/ui1.ps");
        bottomBorderImage = RandomUtil.loadImage("/ui/ui2.ps");
        badgeImage = RandomUtil.loadImage("/ui/ui16.ps");
        bigDigitImage = RandomUtil.loadImage("/ui/ui15.ps");
        digitFont = GameState.digitStrip;
        tabSelectedImage = RandomUtil.loadImage("/ui/ui23.ps");
        tabHighlightSheet = RandomUtil.loadImage("/ui/ui34.ps");
      } else if (GameState.panelPage == 3) {
        tabSelectedImage = RandomUtil.loadImage("/ui/ui23.ps");
        tabHighlightSheet = RandomUtil.loadImage("/ui/ui36.ps");
        // Only page 3 loads the scroll arrows, which drawPremiumPage draws when detailOpen is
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

  /**
   * Starts at 10 and is set to 0 when a bet is placed.
   */
  /**
   * Degrees added per spinning call; it rises toward 31 while speeding up, then falls by one per
   * call to 0.
   */
  public int spinSpeed;

  /**
   * Calls since the spin began, compared with slowDownAt to switch from speeding up to slowing
   * down; nothing here resets it.
   */
  public int spinCount;

  /** Result value shown on the result panel. */
  /**
   * Winning segment, 1 to 12, from the last stop.
   */
  public int winningSegment;

  /** Lines drawn on the result panel. */
  public String[] resultLines;

  /**
   * Drawn from RandomUtil.randomInt(100, 150) each time a bet is placed.
   */
  /**
   * Number of spinning calls before slowing begins.
   */
  public int slowDownAt;

  /** Frame counter used for auto-closing popups. */
  /**
   * Set true when a bet is placed; while it stays true, the confirm keys and the exit key cannot
   * close the detail state.
   */
  public boolean spinning;

  // 按当前页面分派按键处理
  public final void update(GameContext gameContext) {
    // A panelPage value outside 0 to 3 matches no case, so no input is handled that frame.
    switch (GameState.panelPage) {
      case 0 -> handleTradeInput(gameContext);
      case 1 -> handleMenuInput(gameContext);
      case 2 -> handleWheelInput(gameContext);
      case 3 -> handlePremiumInput(gameContext);
    }

  }

  /**
   * Each page draws its contents first and its frame afterwards, so the frame paints over the
   * content edges. Page 1's frame is 220 tall instead of 204, so it reaches 16 pixels below the
   * centred height.
   */
  public final void paint(Graphics graphics, GameContext gameContext) {
    graphics.setFont(GameFonts.font);
    switch (GameState.panelPage) {
      case 0 -> {

        drawTradePage(graphics, gameContext);
        drawFrame(graphics, originX, originY, 176, 204);

      }
      case 1 -> {
        drawMenuTabs(graphics);
        paintPage(graphics, gameContext);
        drawFrame(graphics, originX, originY, 176, 220);
      }
      case 2 -> {
        drawWheelPage(graphics, gameContext);
        drawFrame(graphics, originX, originY, 176, 204);
      }
      case 3 -> {
        drawPremiumPage(graphics);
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
  private void drawPremiumPage(Graphics graphics) {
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
        originY + 10 + (tabSelectedImage.getHeight() - tabHighlightSheet.getHeight()) / 2,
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

        drawCornerFrame(graphics, GameState.cornerOrnament, originX + 36, originY + 40, 104 + 1, 120 + 4);

        graphics.setColor(GameState.outlineColor);

        // Outlines the text by drawing it four times, shifted 1 pixel in each direction, in the
        // GameState.outlineColor colour; the white copy at the centre is drawn on top. The y of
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

        drawCornerFrame(graphics, GameState.cornerOrnament, originX + 36, originY + 40, 104 + 1, 120 + 4);

        graphics.setColor(GameState.outlineColor);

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

    /*
     * Handles key input and drawing for a two-level reward screen and a bet panel, all placed from
     * originX and originY inside a frame 176 pixels wide. Input and drawing share only fields.
     * handlePremiumInput moves selectedIndex or amount, checks ownership in ctx.player, and opens the popup
     * by setting actionDone and zeroing actionTimer. drawWheelPage reads the same flags every frame,
     * counts actionTimer up, and clears actionDone or detailOpen itself once the count reaches 20.
     * detailOpen is tested before actionDone, so no popup is drawn while the detail view is open.
     */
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
    private void handlePremiumInput(GameContext ctx)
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
                        if(((Equipment)ctx.player.equipmentList.elementAt(36)).owned==1&&((Equipment)ctx.player.equipmentList.elementAt(37)).owned==1
                                &&((Equipment)ctx.player.equipmentList.elementAt(38)).owned==1&&((Equipment)ctx.player.equipmentList.elementAt(39)).owned==1)
                        {
                            // Opening the popup also restarts the shared actionTimer, so
                            // drawPremiumPage's 20-frame auto-close counts from this press and not from
                            // an older count.
                            actionDone=true;
                            actionMessage="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(6);
                        }
                        break;
                    // Option 1 needs all five quest flags in ctx.player to equal 1. Otherwise hint
                    // 12 is shown and the panel state stays as it was.
                    case 1:
                        if(ctx.player.questFlag1==1&&ctx.player.questFlag2==1&&ctx.player.questFlag3==1&&ctx.player.questFlag4==1&&ctx.player.questFlag5==1)
                        {
                            actionDone=true;
                            actionMessage="已经获得";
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
                        if(((Equipment)ctx.player.equipmentList.elementAt(36)).owned==1&&((Equipment)ctx.player.equipmentList.elementAt(37)).owned==1
                                &&((Equipment)ctx.player.equipmentList.elementAt(38)).owned==1&&((Equipment)ctx.player.equipmentList.elementAt(39)).owned==1)
                        {
                            actionDone=true;
                            actionMessage="已经获得";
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
                        if(((Equipment)ctx.player.equipmentList.elementAt(36)).owned==1)
                        {
                            actionDone=true;
                            actionMessage="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(2);
                            
                        }
                        break;
                         case 2:
                        if(((Equipment)ctx.player.equipmentList.elementAt(37)).owned==1)
                        {
                            actionDone=true;
                            actionMessage="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(3);
                        }
                        break;
                            case 3:
                        if(((Equipment)ctx.player.equipmentList.elementAt(38)).owned==1)
                        {
                            actionDone=true;
                            actionMessage="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(4);
                        }
                        break;
                            case 4:
                        if(((Equipment)ctx.player.equipmentList.elementAt(39)).owned==1)
                        {
                            actionDone=true;
                            actionMessage="已经获得";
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
                        if(((Equipment)ctx.player.equipmentList.elementAt(36)).owned==1&&((Equipment)ctx.player.equipmentList.elementAt(37)).owned==1
                                &&((Equipment)ctx.player.equipmentList.elementAt(38)).owned==1&&((Equipment)ctx.player.equipmentList.elementAt(39)).owned==1)
                        {
                            actionDone=true;
                            actionMessage="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(6);
                        }
                        break;
                    case 1:
                        if(ctx.player.questFlag1==1&&ctx.player.questFlag2==1&&ctx.player.questFlag3==1&&ctx.player.questFlag4==1&&ctx.player.questFlag5==1)
                        {
                            actionDone=true;
                            actionMessage="已经获得";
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
                        if(((Equipment)ctx.player.equipmentList.elementAt(36)).owned==1&&((Equipment)ctx.player.equipmentList.elementAt(37)).owned==1
                                &&((Equipment)ctx.player.equipmentList.elementAt(38)).owned==1&&((Equipment)ctx.player.equipmentList.elementAt(39)).owned==1)
                        {
                            actionDone=true;
                            actionMessage="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(6);
                        }
                        break;
                         case 1:
                        if(((Equipment)ctx.player.equipmentList.elementAt(36)).owned==1)
                        {
                            actionDone=true;
                            actionMessage="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(2);
                            
                        }
                        break;
                         case 2:
                        if(((Equipment)ctx.player.equipmentList.elementAt(37)).owned==1)
                        {
                            actionDone=true;
                            actionMessage="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(3);
                        }
                        break;
                            case 3:
                        if(((Equipment)ctx.player.equipmentList.elementAt(38)).owned==1)
                        {
                            actionDone=true;
                            actionMessage="已经获得";
                            actionTimer=0;
                            
                        }
                        else
                        {
                            ctx.showHint(4);
                        }
                        break;
                            case 4:
                        if(((Equipment)ctx.player.equipmentList.elementAt(39)).owned==1)
                        {
                            actionDone=true;
                            actionMessage="已经获得";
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
                // Leaving clears the two GameState flags and drops ctx.activeMenu. Nothing here
                // resets selectedIndex, amount or the stakes.
                GameState.isMenuOpen=false;
                ctx.activeMenu=null;
                // The music request is sent only when Config.musicEnabled is set. The -1 is passed
                // to playMusic unchanged.
                if(Config.musicEnabled)
                {
                    GameCanvas.getInstance().playMusic(GameState.startMusicPath,-1);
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
     *   <li>The wheel and, unless {@link #spinning} is set, the result panel when
     *       {@link #detailOpen} is set.</li>
     *   <li>Otherwise the bet screen with the remaining points, three bet rows and the start
     *       button, plus the confirmation popup while {@link #actionDone} is set.</li>
     * </ul>
     *
     * @param g    graphics
     * @param ctx  game context
     */
    private void drawWheelPage(Graphics g, GameContext ctx)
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
                g.drawImage(tileImage, (GameCanvas.getScreenWidth() - 176) / 2 + x, (GameCanvas.getScreenHeight() - 204) / 2 + y,
                        Graphics.TOP | Graphics.LEFT);
            }
        }
        
        // Panel interior fill.
        g.setClip(0, 0, GameCanvas.getScreenWidth(), GameCanvas.getScreenHeight());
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
        g.drawImage(tabSelectedImage, GameCanvas.getScreenWidth() >> 1, originY + 10, Graphics.TOP | Graphics.HCENTER);

        // The highlight is centred over the backing on both axes: horizontally by the HCENTER
        // anchor, and vertically by half the height difference. A 24-pixel backing and a 16-pixel
        // highlight put the highlight 4 pixels lower.
        g.drawImage(tabHighlightSheet, GameCanvas.getScreenWidth() >> 1,
                originY + 10 + (tabSelectedImage.getHeight() - tabHighlightSheet.getHeight()) / 2,
                Graphics.TOP | Graphics.HCENTER);
                // detailOpen selects the result view, which returns early, so the bet rows, start
                // button and popup are not drawn in the same frame.
                if(detailOpen)//显示详情界面
            {
              // 轮盘绘制
                drawWheel(g,ctx);
            
                // 数字结果
                g.setColor(GameState.outlineColor);
                 // While spinning is set, only the wheel shows and actionTimer is held at 0. The
                 // 20-frame display of the result starts counting only after spinning clears.
                 if(!spinning) {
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
                    // drawCornerFrame then decorates the outer rectangle with GameState.cornerOrnament,
                    // on top of the fills.
                    drawCornerFrame(g, GameState.cornerOrnament, originX+36,originY+40,105,124);
                    g.setColor(0xffffff);
                        // resultLines must be non-null here, since its length is read directly.
                        // Each line is centred and placed one font height below the last, starting
                        // 8 pixels above mid-screen. With a 12-pixel font and a 208-pixel screen
                        // the lines start at 96, 108 and 120.
                        for (int i = 0; i < resultLines.length; i++) {
                              g.drawString(resultLines[i], GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 10 + i * GameFonts.font.getHeight() + 2, Graphics.TOP | Graphics.HCENTER);
                        }
                        // The result label uses a baseline anchor 20 pixels above mid-screen, so
                        // it sits above the first result line. In the same example its baseline is
                        // at 84.
                        g.drawString("结果是：" + winningSegment, GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 20,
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
                g.setColor(GameState.outlineColor);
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
                // The remaining points are money minus the three stakes, so 100 coins with
                // stakes 10, 5 and 0 show 85. Each glyph is a tenth of digitFont's width, so a
                // sheet 100 pixels wide gives digits 10 pixels wide.
                RandomUtil.drawNumber(g, ctx.player.money-stakeOne-stakeTwo-stakeThree, originX + 25, originY + 40, digitFont,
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
                RandomUtil.drawNumber(g, 7, originX + 45, originY + 60, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                RandomUtil.drawNumber(g, 10, originX + 60, originY + 60, digitFont,
                       digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                 // The outline copies for this row's label and for the start label are drawn
                 // before the colour switches to white, so the white copies drawn afterwards land
                 // on top.
                 g.setColor(GameState.outlineColor);
                g.drawString("押注:", originX + 81, originY + 55, Graphics.TOP | Graphics.LEFT);
                g.drawString("押注:", originX + 79, originY + 55, Graphics.TOP | Graphics.LEFT);
                g.drawString("押注:", originX + 80, originY + 54, Graphics.TOP | Graphics.LEFT);
                g.drawString("押注:", originX + 80, originY + 56, Graphics.TOP | Graphics.LEFT);
                // The start label is centred vertically in the 30-pixel button. With a 12-pixel
                // font the offset is (30 - 12) / 2 = 9, so the text top is 180 below originY.
                g.drawString("开始", (GameCanvas.getScreenWidth() >> 1) - 1, originY+171+(30-GameFonts.font.getHeight())/2, Graphics.TOP | Graphics.HCENTER);
                g.drawString("开始", (GameCanvas.getScreenWidth() >> 1) + 1, originY+171+(30-GameFonts.font.getHeight())/2, Graphics.TOP | Graphics.HCENTER);
                g.drawString("开始", GameCanvas.getScreenWidth() >> 1, originY+171+(30-GameFonts.font.getHeight())/2+1, Graphics.TOP | Graphics.HCENTER);
                g.drawString("开始", GameCanvas.getScreenWidth() >> 1, originY+171+(30-GameFonts.font.getHeight())/2-1, Graphics.TOP | Graphics.HCENTER);
                g.setColor(0xFFFFFF); // 白色
                g.drawString("押注:", originX + 80, originY + 55, Graphics.TOP | Graphics.LEFT);
                g.drawString("开始", GameCanvas.getScreenWidth() >> 1, originY+171+(30-GameFonts.font.getHeight())/2, Graphics.TOP | Graphics.HCENTER);
                // The second row repeats the first row's layout 40 pixels lower.
                RandomUtil.drawNumber(g, 2, originX + 15, originY + 100, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                RandomUtil.drawNumber(g, 5, originX + 30, originY + 100, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                RandomUtil.drawNumber(g, 8, originX + 45, originY + 100, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                RandomUtil.drawNumber(g, 11, originX + 60, originY + 100, digitFont,
                        digitFont.getWidth() / 10, digitFont.getHeight(), Graphics.TOP | Graphics.LEFT);
                 g.setColor(GameState.outlineColor);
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
               
                 g.setColor(GameState.outlineColor);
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
                    drawCornerFrame(g, GameState.cornerOrnament, originX+36,originY+40,105,124);
                    g.setColor(GameState.outlineColor);
                    g.drawString(message, (GameCanvas.getScreenWidth() >> 1)+1, (GameCanvas.getScreenHeight() >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
                    g.drawString(message, (GameCanvas.getScreenWidth() >> 1)-1, (GameCanvas.getScreenHeight() >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
                    g.drawString(message, GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 11, Graphics.TOP | Graphics.HCENTER);
                    g.drawString(message, GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 9, Graphics.TOP | Graphics.HCENTER);
                    // The outline copies of the confirm label surround baseline 160 below originY.
                    // The white copy at originY + 40 + 120 lands on that same point.
                    g.drawString("确定", (GameCanvas.getScreenWidth() >> 1)+1, originY+160, Graphics.BASELINE | Graphics.HCENTER);
                    g.drawString("确定", (GameCanvas.getScreenWidth() >> 1)-1, originY+160, Graphics.BASELINE | Graphics.HCENTER);
                    g.drawString("确定", GameCanvas.getScreenWidth() >> 1, originY+159, Graphics.BASELINE | Graphics.HCENTER);
                    g.drawString("确定", GameCanvas.getScreenWidth() >> 1, originY+161, Graphics.BASELINE | Graphics.HCENTER);
                    g.setColor(0xFFFFFF);
                    g.drawString(message, GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("确定", GameCanvas.getScreenWidth() >> 1, originY+40+120, Graphics.BASELINE | Graphics.HCENTER);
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

    /*
     * Holds the state of a betting screen with three stake rows and a confirm row, and turns key
     * presses into changes to that state. handleWheelInput tests one key code per call in a fixed order, so
     * if several keys register at once, only the first one in that order takes effect. Each stake
     * moves in steps of 100 and is capped by both a 1000000 limit per stake and the player's money not
     * already staked; a refused change sets message and actionDone instead. Confirming on row 3
     * deducts the total stake from context.player.money and opens the detail state, which locks the
     * stake rows until the confirm keys close it.
     */
    // Key handling for the three stake rows (0-2) and the confirm row (3).
    private void handleWheelInput(GameContext context) {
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
                        // Placing the bet restarts spinSpeed and spinCount, draws a new slowDownAt
                        // and sets spinning, so the next confirm press cannot close the detail
                        // state straight away.
                        this.spinSpeed = 0;
                        this.spinCount = 0;
                        this.spinning = true;
                        this.slowDownAt = RandomUtil.randomInt(100, 150);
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
            // In the detail state this key does nothing until spinning becomes false; after that
            // it closes the detail state and puts the cursor back on row 0.
            if (!this.spinning) {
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
                        this.spinSpeed = 0;
                        this.spinCount = 0;
                        this.spinning = true;
                        this.slowDownAt = RandomUtil.randomInt(100, 150);
                        this.detailOpen = true;
                        context.player.money -= (this.stakeOne + this.stakeTwo) + this.stakeThree;
                        return;
                    default:
                        return;
                }
            }
            if (!this.spinning) {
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
                // Leaving the screen clears the menu and combat flags and nulls activeMenu.
                // Stakes that were never confirmed were never deducted, so money needs no change
                // here.
                GameState.isMenuOpen = false;
                GameState.isCombat = false;
                context.activeMenu = null;
                // Music restarts only when sound is enabled, passing GameState.startMusicPath and
                // -1 to playMusic.
                if (Config.musicEnabled) {
                    GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
                    return;
                }
                return;
            }
            // Inside the detail state it acts like the confirm keys: it closes the state only
            // after spinning is false, and resets the cursor to row 0.
            if (!this.spinning) {
                this.detailOpen = false;
                this.selectedIndex = 0;
            }
        }
    }

    /*
     * Draws one frame of a framed menu panel at (originX, originY) in one of two modes, chosen by
     * GameState.panelMode. When that value is 0 it shows a scrolling list of Equipment
     * entries from context.player.equipmentList, plus a detail view that shows either the needed materials
     * or a result message. Any other value gives a tabbed view: tabs 0 and 1 list Consumable entries
     * from context.player.consumableList, another tab lists six fixed entries, and an overlay previews
     * gold after trading amount units. The drawing code only reads the public state fields, which
     * other code changes between frames. The one exception is textBox, which is built on the first
     * frame that needs description text and drawn on later frames.
     */
    /**
     * Keeps all panel state in public fields; drawTradePage writes only textBox and leaves selection, tab,
     * amount and flags to the code that handles input.
     */
    /**
     * Draws the whole panel for one frame and returns from inside each branch, so exactly one of
     * recipe detail, recipe list or tab view is finished per call. The description text follows
     * the selection only if textBox is set back to null after selectedIndex or the mode changes,
     * because text is assigned only when the textBox is built.
     */
    private void drawTradePage(Graphics g, GameContext context) {
        // tiled title bar
        g.setClip(this.originX + 12, this.originY, 152, 20);
        // The loops cover 162x20 from the centred corner, and the clip trims this to 152 wide
        // starting at originX+12, cutting partial tiles at the edges. With 16-pixel tiles, i runs
        // 0, 16, …, 160, giving eleven columns.
        for (int i = 0; i < 162; i += this.tileImage.getWidth()) {
            for (int n = 0; n < 20; n += this.tileImage.getHeight()){
                // Tiles are placed from (screenWidth-176)/2 and (screenHeight-204)/2, not from
                // originX/originY, so they line up with the clip only when the origin equals that
                // centred corner. A 240x320 screen gives (32, 58).
                g.drawImage(this.tileImage, (GameCanvas.getScreenWidth() - 176) / 2 + i, ((GameCanvas.getScreenHeight() - 204) / 2) + n, 20);
            }
        }
        // Restores the full-screen clip before the body is drawn; without it, everything below
        // would be cut to the title strip.
        g.setClip(0, 0, GameCanvas.getScreenWidth(), GameCanvas.getScreenHeight());
        g.setColor(118, 19, 19);
        // Dark body background, 168x182, spanning originX+4 to originX+172 and starting one pixel
        // above the lower divider line.
        g.fillRect(this.originX + 4, this.originY + 19, 168, 182);
        g.setColor(113, 90, 10);
        // Two one-pixel divider lines at originY+18 and +19 span originX+12 to originX+164, the
        // same width as the clipped title bar.
        g.drawLine(this.originX + 12, this.originY + 18, (this.originX + 176) - 12, this.originY + 18);
        g.setColor(125, 116, 62);
        g.drawLine(this.originX + 12, this.originY + 19, (this.originX+ 176) - 12, this.originY + 19);
        // A value of 0 selects recipe mode; any other value skips this whole block and draws the
        // tabbed view below.
        if (GameState.panelMode == 0) {
            // Single header tab centred at originX+88, the middle of the 176-wide panel, labelled
            // with row 0 of the highlight sheet.
            g.drawImage(this.tabSelectedImage, this.originX + 88, this.originY + 6, 17);
            g.drawRegion(this.tabHighlightSheet, 0, 0, this.tabHighlightSheet.getWidth(), this.tabHighlightSheet.getHeight() / 4, 0, this.originX + 88, this.originY + 10, 17);
            // Every path in this block returns, so while the detail view is open in recipe mode
            // the list and the description textBox are not drawn.
            if (this.detailOpen) {
                g.setColor(110, 78, 71);
                // Dark shapes are drawn one pixel larger than the light ones that follow, leaving
                // a one-pixel rim: a 154x135 content panel and two 42x27 buttons at originX+21 and
                // originX+113.
                g.fillRoundRect(this.originX + 11, this.originY + 30, 154, 135, 8, 8);
                g.drawRoundRect(this.originX + 11, this.originY + 30, 154, 135, 8, 8);
                g.fillRoundRect(this.originX + 21, this.originY + 170, 42, 27, 8, 8);
                g.drawRoundRect(this.originX + 21, this.originY + 170, 42, 27, 8, 8);
                g.fillRoundRect(this.originX + 113, this.originY + 170, 42, 27, 8, 8);
                g.drawRoundRect(this.originX + 113, this.originY + 170, 42, 27, 8, 8);
                // Light fills inset by one pixel; the buttons are 40 wide from originX+22 and
                // +114, so their centres are +42 and +134, where the captions are drawn.
                g.setColor(218, 199, 156);
                g.fillRoundRect(this.originX + 12, this.originY + 31, 152, 133, 8, 8);
                g.drawRoundRect(this.originX + 12, this.originY + 31, 152, 133, 8, 8);
                g.fillRoundRect(this.originX + 22, this.originY + 170, 40, 25, 8, 8);
                g.drawRoundRect(this.originX + 22, this.originY + 170, 40, 25, 8, 8);
                g.fillRoundRect(this.originX + 114, this.originY + 170, 40, 25, 8, 8);
                g.drawRoundRect(this.originX + 114, this.originY + 170, 40, 25, 8, 8);
                // Three outcomes are tested in order: a positive crafted value shows a single
                // message, otherwise actionDone shows a two-line message, otherwise the material
                // rows appear. The crafted test wins even when actionDone is set.
                if (((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).owned > 0) {
                    // outlined text: black shadow in four directions, then white on top
                    g.setColor(0);
                    // Top-centred (anchor 17 = TOP|HCENTER) at the screen's centre x, 10 pixels
                    // above its centre y, so this message is placed by the screen, not by
                    // originX/originY.
                    g.drawString("\u88c5\u5907\u5df2\u5408\u6210", (GameCanvas.getScreenWidth() >> 1) + 1, (GameCanvas.getScreenHeight() >> 1) - 10, 17);
                    g.drawString("\u88c5\u5907\u5df2\u5408\u6210", (GameCanvas.getScreenWidth() >> 1) - 1, (GameCanvas.getScreenHeight() >> 1) - 10, 17);
                    g.drawString("\u88c5\u5907\u5df2\u5408\u6210", GameCanvas.getScreenWidth() >> 1, ((GameCanvas.getScreenHeight() >> 1) - 10) + 1, 17);
                    g.drawString("\u88c5\u5907\u5df2\u5408\u6210", GameCanvas.getScreenWidth() >> 1, ((GameCanvas.getScreenHeight() >> 1) - 10) - 1, 17);
                    g.setColor(16777215);
                    g.drawString("\u88c5\u5907\u5df2\u5408\u6210", GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 10, 17);
                    g.setColor(0);
                    // Button captions use the same four-offset black outline, top-centred at
                    // originY+172 over each button's centre.
                    g.drawString("\u786e\u5b9a",this.originX + 42 + 1, this.originY + 172, 17);
                    g.drawString("\u786e\u5b9a", (this.originX + 42) - 1, this.originY + 172, 17);
                    g.drawString("\u786e\u5b9a", this.originX + 42, (this.originY + 172) + 1, 17);
                    g.drawString("\u786e\u5b9a", this.originX + 42, (this.originY + 172) - 1, 17);
                    g.drawString("\u8fd4\u56de", (this.originX + 134) + 1, this.originY + 172, 17);
                    g.drawString("\u8fd4\u56de", (this.originX + 134) - 1, this.originY + 172, 17);
                    g.drawString("\u8fd4\u56de", this.originX + 134, (this.originY + 172) + 1, 17);
                    g.drawString("\u8fd4\u56de", this.originX + 134, (this.originY + 172) - 1, 17);
                    g.setColor(16777215);
                    g.drawString("\u786e\u5b9a", (this.originX + 22) + 20, this.originY + 172, 17);
                    g.drawString("\u8fd4\u56de", (this.originX + 114) + 20, this.originY + 172, 17);
                    // Returning here skips the material rows, the list and the description textBox.
                    return;
                } else if (this.actionDone) {
                    g.setColor(0);
                    // The first line uses anchor 65 (BASELINE|HCENTER) and the second uses 17
                    // (TOP|HCENTER) at the same point. The first therefore sits on the screen's
                    // centre line and the second starts at it, stacking two lines without
                    // measuring font height.
                    g.drawString("\u7f3a\u5c11\u6750\u6599", (GameCanvas.getScreenWidth() >> 1) + 1, GameCanvas.getScreenHeight() >> 1, 65);
                    g.drawString("\u7f3a\u5c11\u6750\u6599", (GameCanvas.getScreenWidth() >> 1) - 1, GameCanvas.getScreenHeight() >> 1, 65);
                    g.drawString("\u7f3a\u5c11\u6750\u6599", GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) + 1, 65);
                    g.drawString("\u7f3a\u5c11\u6750\u6599", GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 1, 65);
                    g.drawString("\u5408\u6210\u5931\u8d25", (GameCanvas.getScreenWidth() >> 1) + 1, GameCanvas.getScreenHeight() >> 1, 17);
                    g.drawString("\u5408\u6210\u5931\u8d25", (GameCanvas.getScreenWidth() >> 1) - 1, GameCanvas.getScreenHeight() >> 1, 17);
                    g.drawString("\u5408\u6210\u5931\u8d25", GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) + 1, 17);
                    g.drawString("\u5408\u6210\u5931\u8d25", GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 1, 17);
                    g.setColor(16777215);
                    // The white pass repeats both lines with the same anchors so each covers its
                    // own black offsets.
                    g.drawString("\u7f3a\u5c11\u6750\u6599", GameCanvas.getScreenWidth() >> 1, GameCanvas.getScreenHeight() >> 1, 65);
                    g.drawString("\u5408\u6210\u5931\u8d25", GameCanvas.getScreenWidth() >> 1, GameCanvas.getScreenHeight() >> 1, 17);
                    g.setColor(0);
                    g.drawString("\u786e\u5b9a", this.originX + 42 + 1, this.originY + 172, 17);
                    g.drawString("\u786e\u5b9a", (this.originX + 42) - 1, this.originY + 172, 17);
                    g.drawString("\u786e\u5b9a", this.originX + 42, (this.originY + 172) + 1, 17);
                    g.drawString("\u786e\u5b9a", this.originX + 42, (this.originY + 172) - 1, 17);
                    g.drawString("\u8fd4\u56de", (this.originX + 134) + 1, this.originY + 172, 17);
                    g.drawString("\u8fd4\u56de", (this.originX + 134) - 1, this.originY + 172, 17);
                    g.drawString("\u8fd4\u56de", this.originX + 134, (this.originY + 172) + 1, 17);
                    g.drawString("\u8fd4\u56de", this.originX + 134, (this.originY + 172) - 1, 17);
                    g.setColor(16777215);
                    g.drawString("\u786e\u5b9a", (this.originX + 22) + 20, this.originY + 172, 17);
                    g.drawString("\u8fd4\u56de", (this.originX + 114) + 20, this.originY + 172, 17);
                    return;
                } else {
                    // number of material kinds the recipe needs decides the row layout
                    int count = 0;
                    // A slot counts when its count field is positive. The rows below then always
                    // show slots 1..count in order, so the layout expects the needed materials to
                    // occupy the lowest-numbered slots.
                    if (((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient1Count > 0) {
                        count++;
                    }
                    if (((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient2Count > 0) {
                        count++;
                    }
                    if (((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient3Count > 0) {
                        count++;
                    }
                    if (((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient4Count > 0) {
                        count++;
                    }
                    // One outline colour serves every row box in all four layouts.
                    g.setColor(255, 227, 140);
                    // Row tops spread to fill the panel: one row at +90; two at +60 and +120;
                    // three at +50, +90 and +130; four every 30 pixels from +40. A count of 0
                    // draws no rows, but the captions below still appear.
                    if (count == 1) {
                        // Each row has a 15x15 icon box at +20 with the icon inset one pixel, a
                        // 62-wide name box at +40 with the strip centred at +71, the arrow at
                        // +105, and a 40-wide count box at +115 with the count centred at +135.
                        g.drawRect(this.originX + 20, this.originY + 90, 15, 15);
                        // The source x is evaluated left to right as (ingredient1Id * width) / 25,
                        // with 25 equal columns. A 300-wide sheet has 12-pixel frames, and
                        // material 4 starts at 1200 / 25 = 48.
                        g.drawRegion(GameState.keyItemIcons, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient1Id * GameState.keyItemIcons.getWidth() / 25, 0, GameState.keyItemIcons.getWidth() / 25, GameState.keyItemIcons.getHeight(), 0, this.originX + 21, this.originY + 91, 20);
                        g.drawRect(this.originX + 40, this.originY + 90, 62, 15);
                        // The row offset is computed the same way: with a height of 250 and
                        // material 7, the slice starts at y = 1750 / 25 = 70 and is 10 pixels
                        // tall.
                        g.drawRegion(this.keyItemNamesImage, 0, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient1Id * this.keyItemNamesImage.getHeight() / 25, this.keyItemNamesImage.getWidth(), this.keyItemNamesImage.getHeight() / 25, 0, this.originX + 71, this.originY + 91, 17);
                        g.drawImage(this.quantityLabelImage, this.originX + 105, this.originY + 92, 20);
                        g.drawRect(this.originX + 115, this.originY + 90, 40, 15);
                        // The required count is centred (anchor 17) in the 40-wide box, using
                        // digitFont cut into ten cells.
                        RandomUtil.drawNumber(g, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient1Count, this.originX + 135, this.originY + 93, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                    } else if (count == 2) {
                        g.drawRect(this.originX + 20, this.originY + 60, 15, 15);
                        g.drawRegion(GameState.keyItemIcons, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient1Id * GameState.keyItemIcons.getWidth() / 25, 0, GameState.keyItemIcons.getWidth() / 25, GameState.keyItemIcons.getHeight(), 0, this.originX + 21, this.originY + 61, 20);
                        g.drawRect(this.originX + 40, this.originY + 60, 62, 15);
                        g.drawRegion(this.keyItemNamesImage, 0, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient1Id * this.keyItemNamesImage.getHeight() / 25, this.keyItemNamesImage.getWidth(), this.keyItemNamesImage.getHeight() / 25, 0, this.originX + 71, this.originY + 61, 17);
                        g.drawImage(this.quantityLabelImage, this.originX + 105, this.originY + 62, 20);
                        g.drawRect(this.originX + 115, this.originY + 60, 40, 15);
                        RandomUtil.drawNumber(g, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient1Count, this.originX + 135, this.originY + 63, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                        g.drawRect(this.originX + 20, this.originY + 120, 15, 15);
                        g.drawRegion(GameState.keyItemIcons, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient2Id * GameState.keyItemIcons.getWidth() / 25, 0, GameState.keyItemIcons.getWidth() / 25, GameState.keyItemIcons.getHeight(), 0, this.originX + 21, this.originY + 121, 20);
                        g.drawRect(this.originX + 40, this.originY + 120, 62, 15);
                        g.drawRegion(this.keyItemNamesImage, 0, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient2Id * this.keyItemNamesImage.getHeight() / 25, this.keyItemNamesImage.getWidth(), this.keyItemNamesImage.getHeight() / 25, 0, this.originX + 71, this.originY + 121, 17);
                        g.drawImage(this.quantityLabelImage, this.originX + 105, this.originY + 122, 20);
                        g.drawRect(this.originX + 115, this.originY + 120, 40, 15);
                        RandomUtil.drawNumber(g, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient2Count, this.originX + 135, this.originY + 123, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                    } else if (count == 3) {
                        g.drawRect(this.originX + 20, this.originY + 50, 15, 15);
                        g.drawRegion(GameState.keyItemIcons, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient1Id * GameState.keyItemIcons.getWidth() / 25, 0, GameState.keyItemIcons.getWidth() / 25, GameState.keyItemIcons.getHeight(), 0, this.originX + 21, this.originY + 51, 20);
                        g.drawRect(this.originX + 40, this.originY + 50, 62, 15);
                        g.drawRegion(this.keyItemNamesImage, 0, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient1Id * this.keyItemNamesImage.getHeight() / 25, this.keyItemNamesImage.getWidth(), this.keyItemNamesImage.getHeight() / 25, 0, this.originX + 71, this.originY + 51, 17);
                        g.drawImage(this.quantityLabelImage, this.originX + 105, this.originY + 52, 20);
                        g.drawRect(this.originX + 115, this.originY + 50, 40, 15);
                        RandomUtil.drawNumber(g, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient1Count, this.originX + 135, this.originY + 53, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                        g.drawRect(this.originX + 20, this.originY + 90, 15, 15);
                        g.drawRegion(GameState.keyItemIcons, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient2Id * GameState.keyItemIcons.getWidth() / 25, 0, GameState.keyItemIcons.getWidth() / 25, GameState.keyItemIcons.getHeight(), 0, this.originX + 21, this.originY + 91, 20);
                        g.drawRect(this.originX + 40, this.originY + 90, 62, 15);
                        g.drawRegion(this.keyItemNamesImage, 0, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient2Id * this.keyItemNamesImage.getHeight() / 25, this.keyItemNamesImage.getWidth(), this.keyItemNamesImage.getHeight() / 25, 0, this.originX + 71, this.originY + 91, 17);
                        g.drawImage(this.quantityLabelImage, this.originX + 105, this.originY + 92, 20);
                        g.drawRect(this.originX + 115, this.originY + 90, 40, 15);
                        RandomUtil.drawNumber(g, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient2Count, this.originX + 135, this.originY + 93, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                        g.drawRect(this.originX + 20, this.originY + 130, 15, 15);
                        g.drawRegion(GameState.keyItemIcons, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient3Id * GameState.keyItemIcons.getWidth() / 25, 0, GameState.keyItemIcons.getWidth() / 25, GameState.keyItemIcons.getHeight(), 0, this.originX + 21, this.originY + 131, 20);
                        g.drawRect(this.originX + 40, this.originY + 130, 62, 15);
                        g.drawRegion(this.keyItemNamesImage, 0, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient3Id * this.keyItemNamesImage.getHeight() / 25, this.keyItemNamesImage.getWidth(), this.keyItemNamesImage.getHeight() / 25, 0, this.originX + 71, this.originY + 131, 17);
                        g.drawImage(this.quantityLabelImage, this.originX + 105, this.originY + 132, 20);
                        g.drawRect(this.originX + 115, this.originY + 130, 40, 15);
                        RandomUtil.drawNumber(g, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient3Count, this.originX + 135, this.originY + 133, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                    } else if (count == 4) {
                        // The four-row layout steps 30 pixels, so its last box (+130, 15 tall)
                        // ends at +145, inside the content panel that ends at +164.
                        g.drawRect(this.originX + 20, this.originY + 40, 15, 15);
                        g.drawRegion(GameState.keyItemIcons, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient1Id * GameState.keyItemIcons.getWidth() / 25, 0, GameState.keyItemIcons.getWidth() / 25, GameState.keyItemIcons.getHeight(), 0, this.originX + 21, this.originY + 41, 20);
                        g.drawRect(this.originX + 40, this.originY + 40, 62, 15);
                        g.drawRegion(this.keyItemNamesImage, 0, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient1Id * this.keyItemNamesImage.getHeight() / 25, this.keyItemNamesImage.getWidth(), this.keyItemNamesImage.getHeight() / 25, 0, this.originX + 71, this.originY + 41, 17);
                        g.drawImage(this.quantityLabelImage, this.originX + 105, this.originY + 42, 20);
                        g.drawRect(this.originX + 115, this.originY + 40, 40, 15);
                        RandomUtil.drawNumber(g, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient1Count, this.originX + 135, this.originY + 43, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                        g.drawRect(this.originX + 20, this.originY + 70, 15, 15);
                        g.drawRegion(GameState.keyItemIcons, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient2Id * GameState.keyItemIcons.getWidth() / 25, 0, GameState.keyItemIcons.getWidth() / 25, GameState.keyItemIcons.getHeight(), 0, this.originX + 21, this.originY + 71, 20);
                        g.drawRect(this.originX + 40, this.originY + 70, 62, 15);
                        g.drawRegion(this.keyItemNamesImage, 0, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient2Id * this.keyItemNamesImage.getHeight() / 25, this.keyItemNamesImage.getWidth(), this.keyItemNamesImage.getHeight() / 25, 0, this.originX + 71, this.originY + 71, 17);
                        g.drawImage(this.quantityLabelImage, this.originX + 105, this.originY + 72, 20);
                        g.drawRect(this.originX + 115, this.originY + 70, 40, 15);
                        RandomUtil.drawNumber(g, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient2Count, this.originX + 135, this.originY + 73, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                        g.drawRect(this.originX + 20, this.originY + 100, 15, 15);
                        g.drawRegion(GameState.keyItemIcons, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient3Id * GameState.keyItemIcons.getWidth() / 25, 0, GameState.keyItemIcons.getWidth() / 25, GameState.keyItemIcons.getHeight(), 0, this.originX + 21, this.originY + 101, 20);
                        g.drawRect(this.originX + 40, this.originY + 100, 62, 15);
                        g.drawRegion(this.keyItemNamesImage, 0, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient3Id * this.keyItemNamesImage.getHeight() / 25, this.keyItemNamesImage.getWidth(), this.keyItemNamesImage.getHeight() / 25, 0, this.originX + 71, this.originY + 101, 17);
                        g.drawImage(this.quantityLabelImage, this.originX + 105, this.originY + 102, 20);
                        g.drawRect(this.originX + 115, this.originY + 100, 40, 15);
                        RandomUtil.drawNumber(g, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient3Count, this.originX + 135, this.originY + 103, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                        g.drawRect(this.originX + 20, this.originY + 130, 15, 15);
                        g.drawRegion(GameState.keyItemIcons, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient4Id * GameState.keyItemIcons.getWidth() / 25, 0, GameState.keyItemIcons.getWidth() / 25, GameState.keyItemIcons.getHeight(), 0, this.originX + 21, this.originY + 131, 20);
                        g.drawRect(this.originX + 40, this.originY + 130, 62, 15);
                        g.drawRegion(this.keyItemNamesImage, 0, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient4Id * this.keyItemNamesImage.getHeight() / 25, this.keyItemNamesImage.getWidth(), this.keyItemNamesImage.getHeight() / 25, 0, this.originX + 71, this.originY + 131, 17);
                        g.drawImage(this.quantityLabelImage, this.originX + 105, this.originY + 132, 20);
                        g.drawRect(this.originX + 115, this.originY + 130, 40, 15);
                        RandomUtil.drawNumber(g, ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).ingredient4Count, this.originX + 135, this.originY + 133, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                    }
                    // The default case uses its own caption pair, at the same positions and with
                    // the same outline as the message cases.
                    g.setColor(0);
                    g.drawString("\u5408\u6210", this.originX + 42 + 1, this.originY + 172, 17);
                    g.drawString("\u5408\u6210", (this.originX + 42) - 1, this.originY + 172, 17);
                    g.drawString("\u5408\u6210", this.originX + 42, (this.originY + 172) + 1, 17);
                    g.drawString("\u5408\u6210", this.originX + 42, (this.originY + 172) - 1, 17);
                    g.drawString("\u53d6\u6d88", (this.originX + 134) + 1, this.originY + 172, 17);
                    g.drawString("\u53d6\u6d88", (this.originX + 134) - 1, this.originY + 172, 17);
                    g.drawString("\u53d6\u6d88", this.originX + 134, (this.originY + 172) + 1, 17);
                    g.drawString("\u53d6\u6d88", this.originX + 134, (this.originY + 172) - 1, 17);
                    g.setColor(16777215);
                    g.drawString("\u5408\u6210",(this.originX + 22) + 20, this.originY + 172, 17);
                    g.drawString("\u53d6\u6d88", (this.originX + 114) + 20, this.originY + 172, 17);
                    return;
                }
            }
            // List panel drawn in three layers, dark, then orange one pixel inset, then a lighter
            // fill one more pixel down, giving a bevelled edge.
            g.setColor(110, 78, 71);
            g.fillRoundRect(this.originX + 13, this.originY + 31, 151, 96, 8, 8);
            g.drawRoundRect(this.originX + 13, this.originY + 31, 151, 96, 8, 8);
            g.setColor(227, 98, 20);
            g.fillRoundRect(this.originX + 14, this.originY + 32, 150, 94, 8, 8);
            g.drawRoundRect(this.originX + 14, this.originY + 32, 150, 94, 8, 8);
            g.setColor(209, 123, 93);
            g.fillRoundRect(this.originX + 14, this.originY + 33, 150, 92, 8, 8);
            g.drawRoundRect(this.originX + 14, this.originY + 33, 150, 92, 8, 8);
            g.setColor(110, 78, 71);
            // The dark rim of the description area starts at +138, while the light fill drawn
            // later starts at +137, so the rim shows only on the left, right and bottom.
            g.fillRoundRect(this.originX + 11, this.originY + 138, 154, 60, 8, 8);
            g.drawRoundRect(this.originX + 11, this.originY + 138, 154, 60, 8, 8);
            // Four rows spaced 21 pixels from +38: icon cells at +32, 82-wide name cells at +53,
            // and a 77-tall scroll track at +145.
            g.fillRoundRect(this.originX + 32, this.originY + 38, 19, 19, 8, 8);
            g.fillRoundRect(this.originX + 32, this.originY + 59, 19, 19, 8, 8);
            g.fillRoundRect(this.originX + 32, this.originY + 80, 19, 19, 8, 8);
            g.fillRoundRect(this.originX + 32, this.originY + 101, 19, 19, 8, 8);
            g.drawRoundRect(this.originX + 32, this.originY + 38, 19, 19, 8, 8);
            g.drawRoundRect(this.originX + 32, this.originY + 59, 19, 19, 8, 8);
            g.drawRoundRect(this.originX + 32, this.originY + 80, 19, 19, 8, 8);
            g.drawRoundRect(this.originX + 32, this.originY + 101, 19, 19, 8, 8);
            g.fillRoundRect(this.originX + 53, this.originY + 36, 82, 22, 8, 8);
            g.fillRoundRect(this.originX + 53, this.originY + 57, 82, 22, 8, 8);
            g.fillRoundRect(this.originX + 53, this.originY + 78, 82, 22, 8, 8);
            g.fillRoundRect(this.originX + 53, this.originY + 99, 82, 22, 8, 8);
            g.drawRoundRect(this.originX + 53, this.originY + 36, 82, 22, 8, 8);
            g.drawRoundRect(this.originX + 53, this.originY + 57, 82, 22, 8, 8);
            g.drawRoundRect(this.originX + 53, this.originY + 78, 82, 22, 8, 8);
            g.drawRoundRect(this.originX + 53, this.originY + 99, 82, 22, 8, 8);
            g.fillRoundRect(this.originX + 145, this.originY + 40, 7, 77, 8, 8);
            g.drawRoundRect(this.originX + 145, this.originY + 40, 7, 77, 8, 8);
            g.setColor(227, 181, 20);
            g.fillRoundRect(this.originX + 33, this.originY + 39, 17, 17, 8, 8);
            g.fillRoundRect(this.originX + 33, this.originY + 60, 17, 17, 8, 8);
            g.fillRoundRect(this.originX + 33, this.originY + 81, 17, 17, 8, 8);
            g.fillRoundRect(this.originX + 33, this.originY + 102, 17, 17, 8, 8);
            g.drawRoundRect(this.originX + 33, this.originY + 39, 17, 17, 8, 8);
            g.drawRoundRect(this.originX + 33, this.originY + 60, 17, 17, 8, 8);
            g.drawRoundRect(this.originX + 33, this.originY + 81, 17, 17, 8, 8);
            g.drawRoundRect(this.originX + 33, this.originY + 102, 17, 17, 8, 8);
            g.fillRoundRect(this.originX + 54, this.originY + 37, 80, 21, 8, 8);
            g.fillRoundRect(this.originX + 54, this.originY + 58, 80, 21, 8, 8);
            g.fillRoundRect(this.originX + 54, this.originY + 79, 80, 21, 8, 8);
            g.fillRoundRect(this.originX + 54, this.originY + 100, 80, 21, 8, 8);
            g.drawRoundRect(this.originX + 54, this.originY + 37, 80, 21, 8, 8);
            g.drawRoundRect(this.originX + 54, this.originY + 58, 80, 21, 8, 8);
            g.drawRoundRect(this.originX + 54, this.originY + 79, 80, 21, 8, 8);
            g.drawRoundRect(this.originX + 54, this.originY + 100, 80, 21, 8, 8);
            g.fillRoundRect(this.originX + 146, this.originY + 41, 5, 75, 8, 8);
            g.drawRoundRect(this.originX + 146, this.originY + 41, 5, 75, 8, 8);
            // Inner scroll track in dark brown, 3 wide and 73 tall from +42; the thumb is drawn
            // over it further down.
            g.setColor(113, 83, 49);
            g.fillRoundRect(this.originX + 147, this.originY + 42, 3, 73, 8, 8);
            g.drawRoundRect(this.originX + 147, this.originY + 42, 3, 73, 8, 8);
            g.setColor(209, 170, 93);
            g.fillRoundRect(this.originX + 34, this.originY + 40, 15, 15, 8, 8);
            g.fillRoundRect(this.originX + 34, this.originY + 61, 15, 15, 8, 8);
            g.fillRoundRect(this.originX + 34, this.originY + 82, 15, 15, 8, 8);
            g.fillRoundRect(this.originX + 34, this.originY + 103, 15, 15, 8, 8);
            g.drawRoundRect(this.originX + 34, this.originY + 40, 15, 15, 8, 8);
            g.drawRoundRect(this.originX + 34, this.originY + 61, 15, 15, 8, 8);
            g.drawRoundRect(this.originX + 34, this.originY + 82, 15, 15, 8, 8);
            g.drawRoundRect(this.originX + 34, this.originY + 103, 15, 15, 8, 8);
            g.fillRoundRect((this.originX + 55), this.originY + 38, 78, 19, 8, 8);
            g.fillRoundRect(this.originX + 55, this.originY + 59, 78, 19, 8, 8);
            g.fillRoundRect(this.originX + 55, this.originY + 80, 78, 19, 8, 8);
            g.fillRoundRect(this.originX + 55, this.originY + 101, 78, 19, 8, 8);
            g.drawRoundRect(this.originX + 55, this.originY + 38, 78, 19, 8, 8);
            g.drawRoundRect(this.originX + 55, this.originY + 59, 78, 19, 8, 8);
            g.drawRoundRect(this.originX + 55, this.originY + 80, 78, 19, 8, 8);
            g.drawRoundRect(this.originX + 55, this.originY + 101, 78, 19, 8, 8);
            g.setColor(218, 199, 156);
            g.fillRoundRect(this.originX + 12, this.originY + 137, 152, 58, 8, 8);
            g.drawRoundRect(this.originX + 12, this.originY + 137, 152, 58, 8, 8);
            // scroll bar thumb
            g.setColor(251, 220, 151);
            // The thumb offset selectedIndex*70/40 maps 40 entries onto 0–68 pixels: index 20
            // gives 35 and index 39 gives 68, which keeps the 5-pixel thumb inside the track.
            g.fillRoundRect(this.originX + 145, this.originY + 42 + (this.selectedIndex * 70) / 40, 7, 5, 8, 8);
            g.drawRoundRect(this.originX + 145, this.originY + 42 + (this.selectedIndex * 70) / 40, 7, 5, 8, 8);
            g.setColor(17, 132, 89);
            g.fillRoundRect(this.originX + 146, this.originY + 43 + (this.selectedIndex * 70) / 40, 5, 3, 8, 8);
            g.drawRoundRect(this.originX + 146, this.originY + 43 + (this.selectedIndex * 70) / 40, 5, 3, 8, 8);
            g.setColor(250, 241, 9);
            // The highlight row stops at row 3 once selectedIndex reaches 4, matching the scroll
            // offset below. Index 6 shows entries 3 to 6 and highlights +38+63 = +101, which is
            // entry 6.
            g.fillRoundRect(this.originX + 55, this.originY + 38 + (this.selectedIndex < 4 ? this.selectedIndex * 21 : 3 * 21), 78, 19, 8, 8);
            g.drawRoundRect(this.originX + 55, this.originY + 38 + (this.selectedIndex < 4 ? this.selectedIndex * 21 : 3 * 21), 78, 19, 8, 8);
            g.setColor(0);
            // four visible rows, scrolled so the selection stays in view
            for (int i = 0; i < 4; i++) {
                // Always reads four entries from the first visible one, so equipmentList must hold at
                // least four, and selectedIndex must be below its size or Vector.elementAt throws
                // ArrayIndexOutOfBoundsException. Names are centred at +94, the middle of the
                // 82-wide box from +53.
                g.drawString(((Equipment) context.player.equipmentList.elementAt((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i)).name, this.originX + 94, (this.originY + 36) + (i * 21), 17);
                // The card column is entry index * width / 40, taken from the same scrolled index
                // as the name.
                g.drawRegion(this.equipmentIconsImage, ((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) * this.equipmentIconsImage.getWidth() / 40, 0, this.equipmentIconsImage.getWidth() / 40, this.equipmentIconsImage.getHeight(), 0, this.originX + 35, (this.originY + 41) + (i * 21), 20);
                // The mark appears only when crafted is exactly 1, while the detail view's message
                // tests crafted > 0.
                if (((Equipment) context.player.equipmentList.elementAt((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i)).owned == 1) {
                    g.drawImage(this.markImage, this.originX + 33, (this.originY + 41) + (i * 21), 24);
                }
            }
            // An existing textBox is drawn as is; its text is not refreshed, so it shows whatever
            // was set when it was built.
            if (this.textBox != null) {
                this.textBox.paint(g, true);
                return;
            }
            if (this.textBox != null) {
                this.textBox.paint(g, true);
                return;
            }
            // The frame that builds the textBox returns without drawing it, so the description
            // first appears on the next frame. The box sits inside the light area spanning
            // +12..+164 and +137..+195.
            this.textBox = new Cursor(this.originX + 25, this.originY + 145, 126, 45);
            // Text joins the selected recipe's name and description with a colon, read once at
            // build time.
            this.textBox.setText(((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).name + ":" + ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).description);
            this.textBox.setFont(GameFonts.font);
            this.textBox.scrollLine = 0;
            return;
        }
        // Tab view list panel starting at +33, with icon cells at +12, 62-wide name cells at +33,
        // 40-wide value cells at +110 and the scroll track at +155, all four rows spaced 21 pixels
        // from +28.
        g.setColor(110, 78, 71);
        g.fillRoundRect(this.originX + 33, this.originY + 26, 131, 86, 8, 8);
        g.drawRoundRect(this.originX + 33, this.originY + 26, 131, 86, 8, 8);
        g.setColor(227, 98, 20);
        g.fillRoundRect(this.originX + 34, this.originY + 27, 130, 84, 8, 8);
        g.drawRoundRect(this.originX + 34, this.originY + 27, 130, 84, 8, 8);
        g.setColor(209, 123, 93);
        g.fillRoundRect(this.originX + 34, this.originY + 28, 130, 82, 8, 8);
        g.drawRoundRect(this.originX + 34, this.originY + 28, 130, 82, 8, 8);
        g.setColor(110, 78, 71);
        g.fillRoundRect(this.originX + 11, this.originY + 138, 154, 60, 8, 8);
        g.drawRoundRect(this.originX + 11, this.originY + 138, 154, 60, 8, 8);
        g.fillRoundRect(this.originX + 12, this.originY + 28, 19, 19, 8, 8);
        g.fillRoundRect(this.originX + 12, this.originY + 49, 19, 19, 8, 8);
        g.fillRoundRect(this.originX + 12, this.originY + 70, 19, 19, 8, 8);
        g.fillRoundRect(this.originX + 12, this.originY + 91, 19, 19, 8, 8);
        g.drawRoundRect(this.originX + 12, this.originY + 28, 19, 19, 8, 8);
        g.drawRoundRect(this.originX + 12, this.originY + 49, 19, 19, 8, 8);
        g.drawRoundRect(this.originX + 12, this.originY + 70, 19, 19, 8, 8);
        g.drawRoundRect(this.originX + 12, this.originY + 91, 19, 19, 8, 8);
        g.fillRoundRect(this.originX + 33, this.originY + 28, 62, 19, 8, 8);
        g.fillRoundRect(this.originX + 33, this.originY + 49, 62, 19, 8, 8);
        g.fillRoundRect(this.originX + 33, this.originY + 70, 62, 19, 8, 8);
        g.fillRoundRect(this.originX + 33, this.originY + 91, 62, 19, 8, 8);
        g.drawRoundRect(this.originX + 33, this.originY + 28, 62, 19, 8, 8);
        g.drawRoundRect(this.originX + 33, this.originY + 49, 62, 19, 8, 8);
        g.drawRoundRect(this.originX +  33, this.originY + 70, 62, 19, 8, 8);
        g.drawRoundRect(this.originX + 33, this.originY + 91, 62, 19, 8, 8);
        g.fillRoundRect(this.originX + 110, this.originY + 28, 40, 19, 8, 8);
        g.fillRoundRect((this.originX + 110), this.originY + 49, 40, 19, 8, 8);
        g.fillRoundRect(this.originX + 110, this.originY + 70, 40, 19, 8, 8);
        g.fillRoundRect(this.originX + 110, this.originY + 91, 40, 19, 8, 8);
        g.drawRoundRect(this.originX + 110, this.originY + 28, 40, 19, 8, 8);
        g.drawRoundRect(this.originX+ 110, this.originY + 49, 40, 19, 8, 8);
        g.drawRoundRect((this.originX + 110), this.originY + 70, 40, 19, 8, 8);
        g.drawRoundRect(this.originX + 110, this.originY + 91, 40, 19, 8, 8);
        g.fillRoundRect((this.originX + 155), this.originY + 30, 7, 77, 8, 8);
        g.drawRoundRect(this.originX + 155, this.originY + 30, 7, 77, 8, 8);
        g.setColor(227, 181, 20);
        g.fillRoundRect(this.originX + 13, this.originY + 29, 17, 17, 8, 8);
        g.fillRoundRect(this.originX + 13, this.originY + 50, 17, 17, 8, 8);
        g.fillRoundRect(this.originX + 13, this.originY + 71, 17, 17, 8, 8);
        g.fillRoundRect(this.originX + 13, this.originY + 92, 17, 17, 8, 8);
        g.drawRoundRect(this.originX + 13, this.originY + 29, 17, 17, 8, 8);
        g.drawRoundRect(this.originX + 13, this.originY + 50, 17, 17, 8, 8);
        g.drawRoundRect(this.originX + 13, this.originY + 71, 17, 17, 8, 8);
        g.drawRoundRect(this.originX + 13, this.originY + 92, 17, 17, 8, 8);
        g.fillRoundRect(this.originX + 34, this.originY + 29, 60, 17, 8, 8);
        g.fillRoundRect(this.originX + 34, this.originY + 50, 60, 17, 8, 8);
        g.fillRoundRect(this.originX + 34, this.originY + 71, 60, 17, 8, 8);
        g.fillRoundRect(this.originX + 34, this.originY + 92, 60, 17, 8, 8);
        g.drawRoundRect(this.originX + 34, this.originY + 29, 60, 17, 8, 8);
        g.drawRoundRect(this.originX + 34, this.originY + 50, 60, 17, 8, 8);
        g.drawRoundRect(this.originX + 34, this.originY + 71, 60, 17, 8, 8);
        g.drawRoundRect(this.originX + 34, this.originY + 92, 60, 17, 8, 8);
        g.fillRoundRect(this.originX + 111, this.originY + 29, 38, 17, 8, 8);
        g.fillRoundRect(this.originX + 111, this.originY + 50, 38, 17, 8, 8);
        g.fillRoundRect(this.originX + 111, this.originY + 71, 38, 17, 8, 8);
        g.fillRoundRect(this.originX + 111, this.originY + 92, 38, 17, 8, 8);
        g.drawRoundRect(this.originX + 111, this.originY + 29, 38, 17, 8, 8);
        g.drawRoundRect(this.originX + 111, this.originY + 50, 38, 17, 8, 8);
        g.drawRoundRect(this.originX + 111, this.originY + 71, 38, 17, 8, 8);
        g.drawRoundRect(this.originX + 111, this.originY + 92, 38, 17, 8, 8);
        g.fillRoundRect(this.originX + 156, this.originY + 31, 5, 75, 8, 8);
        g.drawRoundRect(this.originX + 156, this.originY + 31, 5, 75, 8, 8);
        g.setColor(113, 83, 49);
        g.fillRoundRect(this.originX + 157, this.originY + 32, 3, 73, 8, 8);
        g.drawRoundRect(this.originX + 157, this.originY + 32, 3, 73, 8, 8);
        g.setColor(209, 170, 93);
        g.fillRoundRect(this.originX + 14, this.originY + 30, 15, 15, 8, 8);
        g.fillRoundRect(this.originX + 14, this.originY + 51, 15, 15, 8, 8);
        g.fillRoundRect(this.originX + 14, this.originY + 72, 15, 15, 8, 8);
        g.fillRoundRect(this.originX + 14, this.originY + 93, 15, 15, 8, 8);
        g.drawRoundRect(this.originX + 14, this.originY + 30, 15, 15, 8, 8);
        g.drawRoundRect(this.originX + 14, this.originY + 51, 15, 15, 8, 8);
        g.drawRoundRect(this.originX + 14, this.originY + 72, 15, 15, 8, 8);
        g.drawRoundRect(this.originX + 14, this.originY + 93, 15, 15, 8, 8);
        g.fillRoundRect((this.originX + 35), this.originY + 30, 58, 15, 8, 8);
        g.fillRoundRect(this.originX + 35, this.originY + 51, 58, 15, 8, 8);
        g.fillRoundRect((this.originX + 35), this.originY + 72, 58, 15, 8, 8);
        g.fillRoundRect(this.originX + 35, this.originY + 93, 58, 15, 8, 8);
        g.drawRoundRect(this.originX + 35, this.originY + 30, 58, 15, 8, 8);
        g.drawRoundRect(this.originX + 35, this.originY + 51, 58, 15, 8, 8);
        g.drawRoundRect(this.originX + 35, this.originY + 72, 58, 15, 8, 8);
        g.drawRoundRect(this.originX + 35, this.originY + 93, 58, 15, 8, 8);
        g.fillRoundRect(this.originX + 112, this.originY + 30, 36, 15, 8, 8);
        g.fillRoundRect(this.originX + 112, this.originY + 51, 36, 15, 8, 8);
        g.fillRoundRect(this.originX + 112, this.originY + 72, 36, 15, 8, 8);
        g.fillRoundRect(this.originX + 112, this.originY + 93, 36, 15, 8, 8);
        g.drawRoundRect(this.originX + 112, this.originY + 30, 36, 15, 8, 8);
        g.drawRoundRect(this.originX + 112, this.originY + 51, 36, 15, 8, 8);
        g.drawRoundRect(this.originX + 112, this.originY + 72, 36, 15, 8, 8);
        g.drawRoundRect(this.originX + 112, this.originY + 93, 36, 15, 8, 8);
        // The light description area is drawn after the row cells, as in recipe mode.
        g.setColor(218, 199, 156);
        g.fillRoundRect(this.originX + 12, this.originY + 137, 152, 58, 8, 8);
        g.drawRoundRect(this.originX + 12, this.originY + 137, 152, 58, 8, 8);
        g.setColor(250, 241, 9);
        // Highlights only the innermost 58x15 name cell, using the same row clamp as the recipe
        // list.
        g.fillRoundRect(this.originX + 35, this.originY + 30 + (this.selectedIndex < 4 ? this.selectedIndex * 21 : 3 * 21), 58, 15, 8, 8);
        g.drawRoundRect(this.originX + 35, this.originY + 30 + (this.selectedIndex < 4 ? this.selectedIndex * 21 : 3 * 21), 58, 15, 8, 8);
        // Footer currency: tabs 0 and 1 show badgeImage and money at +118; other tabs show
        // costIcon and skillPoints.
        if (this.tabIndex == 0 || this.tabIndex == 1) {
            g.drawImage(this.badgeImage, this.originX + 20, this.originY + 118, 20);
            RandomUtil.drawNumber(g, context.player.money, this.originX + 32, this.originY + 118, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 20);
        } else {
            g.drawImage(this.costIcon, this.originX + 20, this.originY + 118, 20);
            // A negative skillPoints is shown as 0; the digits start right after the icon, two pixels
            // lower.
            RandomUtil.drawNumber(g, context.player.skillPoints > 0 ? context.player.skillPoints : 0, this.originX + 20 + this.costIcon.getWidth(), this.originY + 120, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 20);
        }
        // Only tabs 0 and 1 get header images, so when tabIndex is 2 both are drawn in their
        // unselected form. Selected tabs are centred at +44+44i; unselected cells are left-aligned
        // at +30+50i.
        for (int i = 0; i < 2; i++) {
            if (this.tabIndex == i) {
                g.drawImage(this.tabSelectedImage, this.originX + 44 + (i * 44), this.originY + 6, 17);
                // The selected label uses row i+1 of four, since row 0 belongs to the recipe-mode
                // header.
                g.drawRegion(this.tabHighlightSheet, 0, (i + 1) * this.tabHighlightSheet.getHeight() / 4, this.tabHighlightSheet.getWidth(), this.tabHighlightSheet.getHeight() / 4, 0, this.originX + 44 + (i * 44), this.originY + 10, 17);
            } else {
                g.drawImage(this.cellImage, this.originX + 30 + (i * 50), this.originY + 8, 20);
                // The unselected label takes column i of three and is centred on the cell by
                // adding half the cell width.
                g.drawRegion(this.tabLabelsImage, i * this.tabLabelsImage.getWidth() / 3, 0, this.tabLabelsImage.getWidth() / 3, this.tabLabelsImage.getHeight(), 0, this.originX + 30 + (i * 50) + (this.cellImage.getWidth() / 2), this.originY + 10, 17);
            }
        }
        // The thumb steps 6 pixels per entry, so 12 entries map onto 0–66 pixels of the 73-pixel
        // track.
        if (this.tabIndex == 0) {
            g.setColor(251, 220, 151);
            g.fillRoundRect(this.originX + 155, this.originY + 32 + (this.selectedIndex * 6), 7, 5, 8, 8);
            g.drawRoundRect(this.originX + 155, this.originY + 32 + (this.selectedIndex * 6), 7, 5, 8, 8);
            g.setColor(17, 132, 89);
            g.fillRoundRect(this.originX + 156, this.originY + 33 + (this.selectedIndex * 6), 5, 3, 8, 8);
            g.drawRoundRect(this.originX + 156, this.originY + 33 + (this.selectedIndex * 6), 5, 3, 8, 8);
            for (int i = 0; i < 4; i++){
                // Row i shows the icon column entry*width/12 at +15, the value centred at +130
                // (middle of the value cell), and the bar row centred at +64, the middle of the
                // name cell from +33.
                g.drawRegion(this.consumableIconsImage, ((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) * this.consumableIconsImage.getWidth() / 12, 0, this.consumableIconsImage.getWidth() / 12, this.consumableIconsImage.getHeight(), 0, this.originX + 15, (this.originY + 31) + (21 * i), 20);
                // Four consumableList entries are always read, so the table needs at least four even
                // when fewer are meaningful.
                RandomUtil.drawNumber(g, ((Consumable) context.player.consumableList.elementAt((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i)).unitCost, this.originX + 130, (this.originY + 32) + (21 * i), this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                g.drawRegion(this.consumableNamesImage, 0, ((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) * this.consumableNamesImage.getHeight() / 12, this.consumableNamesImage.getWidth(), this.consumableNamesImage.getHeight() / 12, 0, 64 + this.originX, 37 + this.originY + (i * 21), 3);
            }
        } else if (this.tabIndex == 1) {
            g.setColor(251, 220, 151);
            g.fillRoundRect(this.originX + 155, this.originY + 32 + (this.selectedIndex * 6), 7, 5, 8, 8);
            g.drawRoundRect(this.originX + 155, this.originY + 32 + (this.selectedIndex * 6), 7, 5, 8, 8);
            g.setColor(17, 132, 89);
            g.fillRoundRect(this.originX + 156, this.originY + 33 + (this.selectedIndex * 6), 5, 3, 8, 8);
            g.drawRoundRect(this.originX + 156, this.originY + 33 + (this.selectedIndex * 6), 5, 3, 8, 8);
            for (int i = 0; i < 4; i++) {
                g.drawRegion(this.consumableIconsImage, ((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) * this.consumableIconsImage.getWidth() / 12, 0, this.consumableIconsImage.getWidth() / 12, this.consumableIconsImage.getHeight(), 0, this.originX + 15, (this.originY + 31) + (21 * i), 20);
                // Tab 1 rows match tab 0 but show the held quantity instead of the price, plus
                // quantityLabelImage at +98.
                RandomUtil.drawNumber(g, ((Consumable) context.player.consumableList.elementAt((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i)).count, this.originX + 130, (this.originY + 32) + (21 * i), this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                g.drawRegion(this.consumableNamesImage, 0, ((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) * this.consumableNamesImage.getHeight() / 12, this.consumableNamesImage.getWidth(), this.consumableNamesImage.getHeight() / 12, 0, 64 + this.originX, 37 + this.originY + (i * 21), 3);
                g.drawImage(this.quantityLabelImage, this.originX + 98, this.originY + 36 + (i * 21), 20);
            }
        } else {
            g.setColor(251, 220, 151);
            // The six-entry tab uses a 7x7 thumb stepping 12 pixels, so entries 0 to 5 map onto
            // 0–60 pixels.
            g.fillRoundRect(this.originX + 155, this.originY + 34 + (this.selectedIndex * 12), 7, 7, 8, 8);
            g.drawRoundRect(this.originX + 155, this.originY + 34 + (this.selectedIndex * 12), 7, 7, 8, 8);
            g.setColor(17, 132, 89);
            g.fillRoundRect(this.originX + 156, this.originY + 35 + (this.selectedIndex * 12), 5, 5, 8, 8);
            g.drawRoundRect(this.originX + 156, this.originY + 35 + (this.selectedIndex * 12), 5, 5, 8, 8);
            for (int i = 0; i < 4; i++) {
                g.drawRegion(this.bonusIconImage, ((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) * this.bonusIconImage.getWidth() / 6, 0, this.bonusIconImage.getWidth() / 6, this.bonusIconImage.getHeight(), 0, this.originX + 15, (this.originY + 31) + (21 * i), 20);
                // The value comes from position, not data: (entry/4 + 1) * 10000, so entries 0–3
                // show 10000 and entries 4–5 show 20000. Entry 5 gives 5/4 = 1, so 20000.
                RandomUtil.drawNumber(g, (((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) / 4 + 1) * 10000, this.originX + 130, (this.originY + 32) + (21 * i), this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                g.drawRegion(this.bonusNamesImage, 0, ((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) * this.bonusNamesImage.getHeight() / 6, this.bonusNamesImage.getWidth(), this.bonusNamesImage.getHeight() / 6, 0, 64 + this.originX, 37 + this.originY + (i * 21), 3);
            }
        }
        // In tab mode the overlay is drawn over the finished list rather than replacing it.
        if (this.detailOpen) {
            // No colour is set before this fill, so the outer rim takes the green (17,132,89) left
            // by the scroll-thumb drawing on every tab; reordering those calls changes the rim
            // colour.
            g.fillRoundRect(this.originX + 36, this.originY + 50, 104, 114, 8, 8);
            g.drawRoundRect(this.originX + 36, this.originY + 50, 104, 114, 8, 8);
            g.setColor(227, 181, 20);
            g.fillRoundRect(this.originX + 37, this.originY + 51, 102, 112, 8, 8);
            g.drawRoundRect(this.originX + 37, this.originY + 51, 102, 112, 8, 8);
            g.setColor(113, 83, 49);
            g.fillRoundRect(this.originX + 38, this.originY + 52, 100, 110, 8, 8);
            g.drawRoundRect(this.originX + 38, this.originY + 52, 100, 110, 8, 8);
            // Passes GameState.cornerOrnament and a 105x115 rectangle, one pixel larger than the
            // outer fill, to drawCornerFrame.
            drawCornerFrame(g, GameState.cornerOrnament, this.originX + 36, this.originY + 50, 105, 115);
            g.setColor(0);
            // Captions sit on the baseline at originY+158: the left one uses BASELINE|LEFT (68)
            // from +46, and the right one uses BASELINE|RIGHT (72) ending at +129, both inside the
            // inner box from +38 to +138.
            g.drawString("\u786e\u5b9a", this.originX + 46, (this.originY + 160) - 2, 68);
            g.drawString("\u8fd4\u56de", this.originX + 129, (this.originY + 160) - 2, 72);
            // Tabs 0 and 1 get the item preview and amount stepper; the remaining tab gets only a
            // single centred string.
            if (this.tabIndex != 2) {
                g.setColor(110, 78, 71);
                g.fillRoundRect(this.originX + 40, this.originY + 60, 19, 19, 8, 8);
                g.fillRoundRect(this.originX + 68, this.originY + 60, 62, 19, 8, 8);
                g.fillRoundRect(this.originX + 63, this.originY + 100, 50, 19, 8, 8);
                g.drawRoundRect(this.originX + 40, this.originY + 60, 19, 19, 8, 8);
                g.drawRoundRect(this.originX + 68, this.originY + 60, 62, 19, 8, 8);
                g.drawRoundRect(this.originX + 63, this.originY + 100, 50, 19, 8, 8);
                g.setColor(227, 181, 20);
                g.fillRoundRect(this.originX + 41, this.originY + 61, 17, 17, 8, 8);
                g.fillRoundRect(this.originX + 69, this.originY + 61, 60, 17, 8, 8);
                g.fillRoundRect(this.originX + 64, this.originY + 101, 48, 17, 8, 8);
                g.drawRoundRect(this.originX + 41, this.originY + 61, 17, 17, 8, 8);
                g.drawRoundRect(this.originX + 69, this.originY + 61, 60, 17, 8, 8);
                g.drawRoundRect(this.originX + 64, this.originY + 101, 48, 17, 8, 8);
                g.setColor(209, 170, 93);
                g.fillRoundRect(this.originX + 42, this.originY + 62, 15, 15, 8, 8);
                g.fillRoundRect(this.originX + 70, this.originY + 62, 58, 15, 8, 8);
                g.fillRoundRect(this.originX + 65, this.originY + 102, 46, 15, 8, 8);
                g.drawRoundRect(this.originX + 42, this.originY + 62, 15, 15, 8, 8);
                g.drawRoundRect(this.originX + 70, this.originY + 62, 58, 15, 8, 8);
                g.drawRoundRect(this.originX + 65, this.originY + 102, 46, 15, 8, 8);
                // The arrow is centred on the screen's x, not originX, between the item row at +60
                // and the amount box at +100.
                g.drawImage(this.quantityLabelImage, GameCanvas.getScreenWidth() >> 1, this.originY + 85, 17);
                // Uses selectedIndex directly, not the scrolled row, to pick the selected item's
                // icon and bar frames.
                g.drawRegion(this.consumableIconsImage, this.selectedIndex * this.consumableIconsImage.getWidth() / 12, 0, this.consumableIconsImage.getWidth() / 12, this.consumableIconsImage.getHeight(), 0, this.originX + 43, this.originY + 63, 20);
                g.drawRegion(this.consumableNamesImage, 0, this.selectedIndex * this.consumableNamesImage.getHeight() / 12, this.consumableNamesImage.getWidth(), this.consumableNamesImage.getHeight() / 12, 0, this.originX + 100, this.originY + 70, 3);
                if (this.tabIndex == 0) {
                    // blinking arrows for changing the amount
                    if ((GameCanvas.getInstance().frameCount % 6) <= 2) {
                        // The left arrow shows only while amount can still go down.
                        if (this.amount > 0) {
                            g.fillTriangle(this.originX + 60, this.originY + 105, this.originX + 60, this.originY + 115, this.originX + 52, this.originY + 110);
                        }
                        // The right arrow needs gold for one more unit and a held total of at most
                        // 99. With gold 500 and price 120, amount 3 needs 480 and shows it, while
                        // amount 4 needs 600 and hides it. Quantity 97 with amount 2 gives 100 and
                        // hides it.
                        if (context.player.money >= ((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).unitCost * (this.amount + 1) && (((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).count + this.amount) + 1 <= 99) {
                            g.fillTriangle(this.originX + 116, this.originY + 105, this.originX + 116, this.originY + 115, this.originX + 124, this.originY + 110);
                        }
                    }
                    g.drawImage(this.badgeImage, this.originX + 60, this.originY + 130, 20);
                    // Previews gold left after paying for amount units: 500 - 3*120 = 380.
                    RandomUtil.drawNumber(g, context.player.money - (this.amount * ((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).unitCost), this.originX + 70, this.originY + 130, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 20);
                } else {
                    if ((GameCanvas.getInstance().frameCount % 6) <= 2) {
                        if (this.amount > 0) {
                            g.fillTriangle(this.originX + 60, this.originY + 105, this.originX + 60, this.originY + 115, this.originX + 52, this.originY + 110);
                        }
                        // On tab 1 the right arrow shows while amount is below the held quantity,
                        // so amount can reach but not pass it.
                        if (((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).count > this.amount) {
                            g.fillTriangle(this.originX + 116, this.originY + 105, this.originX + 116, this.originY + 115, this.originX + 124, this.originY + 110);
                        }
                    }
                    g.drawImage(this.badgeImage, this.originX + 60, this.originY + 130, 20);
                    // Previews gold after being credited amount units at the same price: 500 +
                    // 2*120 = 740.
                    RandomUtil.drawNumber(g, context.player.money + (this.amount * ((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).unitCost), this.originX + 70, this.originY + 130, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 20);
                }
                // Amount is centred at +88, the middle of the 50-wide box from +63.
                RandomUtil.drawNumber(g, this.amount, this.originX + 88, this.originY + 104, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                // Returning here leaves the description textBox undrawn while the overlay is open.
                return;
            }
            g.setColor(0);
            // The remaining tab's overlay shows one string centred 10 pixels above the screen's
            // centre and nothing else in the box.
            g.drawString("\u662f\u5426\u8d2d\u4e70\uff1f", GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 10, 17);
            return;
        }
        // Without an overlay the textBox is drawn, or built on this frame; tabs 0 and 1 take its
        // text from the selected Consumable's description.
        if (this.tabIndex == 1 || this.tabIndex == 0) {
            if (this.textBox != null) {
                this.textBox.paint(g, true);
                return;
            }
            this.textBox = new Cursor(this.originX + 25, this.originY + 145, 126, 45);
            this.textBox.setText(((Consumable) context.player.consumableList.elementAt(this.selectedIndex)).description);
            this.textBox.setFont(GameFonts.font);
            this.textBox.scrollLine = 0;
            return;
        }
        // Other tabs take the text from upgradeDescriptions at selectedIndex. This is the same
        // textBox field used by every mode, so an existing textBox keeps text set by an earlier mode
        // or selection.
        if (this.textBox != null) {
            this.textBox.paint(g, true);
            return;
        }
        this.textBox = new Cursor(this.originX + 25, this.originY + 145, 126, 45);
        this.textBox.setText(this.upgradeDescriptions[this.selectedIndex]);
        this.textBox.setFont(GameFonts.font);
        this.textBox.scrollLine = 0;
    }

    /*
     * Drives a two-mode shop and exchange menu from single key presses, reading and changing the
     * shared game state reached through the passed context. When GameState.panelMode is 0, the menu
     * works on equipmentList: each Equipment is exchanged for up to four ingredient stacks taken from the
     * items vector, and some rows open other panels instead. Otherwise it works on consumableList and
     * points: tab 0 buys Consumables, tab 1 sells them, and tab 2 spends points on the stat or level
     * rows described by itemEffects. The fields selectedIndex, tabIndex, amount, detailOpen and
     * actionDone carry the menu position and the open detail view from one key press to the next. Each
     * branch changes that state and returns, so one call handles at most one key.
     */
    // 菜单状态
    // ===== 核心逻辑 =====
    private void handleTradeInput(GameContext ctx)
    {
        // Left soft key: opens the detail view for the current row, or, when the view is already
        // open, confirms it, in much the same way as the OK key further down.
        if (GameCanvas.getInstance().isKeyPressed(131072))
        {
            //左功能键
            if (GameState.panelMode == 0)
            {
                {
                    // With the detail view open in exchange mode, a press either closes the view
                    // or tries the exchange, depending on the row's purchased flag and on
                    // actionDone.
                    if (detailOpen)
                    {
                        // A row already exchanged (purchased set to 1 below) is only shown again,
                        // so this press closes it and takes no ingredients a second time.
                        if (((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).owned > 0)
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
                                if (((ItemEntry) ctx.player.keyItems.elementAt(((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient1Id)).count >= ((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient1Count
                                        && (((ItemEntry) ctx.player.keyItems.elementAt(((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient2Id)).count >= ((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient2Count)
                                        && (((ItemEntry) ctx.player.keyItems.elementAt(((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient3Id)).count >= ((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient3Count)
                                        && (((ItemEntry) ctx.player.keyItems.elementAt(((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient4Id)).count >= ((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient4Count))
                                {
                                    //扣除材料并兑换
                                    ((ItemEntry) ctx.player.keyItems.elementAt(((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient1Id)).count -= ((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient1Count;
                                    ((ItemEntry) ctx.player.keyItems.elementAt(((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient2Id)).count -= ((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient2Count;
                                    ((ItemEntry) ctx.player.keyItems.elementAt(((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient3Id)).count -= ((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient3Count;
                                    ((ItemEntry) ctx.player.keyItems.elementAt(((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient4Id)).count -= ((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).ingredient4Count;
                                    ((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).owned = 1;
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
                            if (((Equipment) ctx.player.equipmentList.elementAt(selectedIndex)).owned > 0)
                            {
                                detailOpen = true;
                                return;
                            }
                            // Any row of 36 or above that is not yet exchanged shows panel 6 on
                            // this key, whereas the OK key picks a panel by row number.
                            ctx.showHint(6);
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
                    ((Consumable)ctx.player.consumableList.elementAt(selectedIndex)).count += amount;
                    // Money drops by unitCost times amount. For example, with unitCost 50 and
                    // amount 2, money falls by 100.
                    ctx.player.money -= ((Consumable)ctx.player.consumableList.elementAt(selectedIndex)).unitCost * amount;
                    detailOpen = false;
                    }
                    else
                    {
                        //变卖
                        if (tabIndex == 1)
                        {
                            ((Consumable)ctx.player.consumableList.elementAt(selectedIndex)).count = ((Consumable)ctx.player.consumableList.elementAt(selectedIndex)).count - amount;
                            // Selling pays back the full unitCost for each unit. amount never
                            // exceeds count (see the right key), so count does not go below 0.
                            ctx.player.money += ((Consumable)ctx.player.consumableList.elementAt(selectedIndex)).unitCost * amount;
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
                                    ctx.player.skillPoints -= (selectedIndex / 4 + 1) * 10000;
                                    // itemEffects[selectedIndex][1] is the amount added. Case 0
                                    // adds it to all four bonus stats at once.
                                    ctx.player.powerPoints += this.itemEffects[selectedIndex][1];
                                    ctx.player.agilityPoints += this.itemEffects[selectedIndex][1];
                                    ctx.player.spiritPoints += this.itemEffects[selectedIndex][1];
                                    ctx.player.vitalityPoints += this.itemEffects[selectedIndex][1];
                                    break;
                                case 1:
                                    // 生命
                                    ctx.player.skillPoints -= (selectedIndex / 4 + 1) * 10000;
                                    ctx.player.vitalityPoints += this.itemEffects[selectedIndex][1];
                                    break;
                                case 2:
                                    // 智力
                                    ctx.player.skillPoints -= (selectedIndex / 4 + 1) * 10000;
                                    ctx.player.spiritPoints += this.itemEffects[selectedIndex][1];
                                    break;
                                case 3:
                                    // 敏捷
                                    ctx.player.skillPoints -= (selectedIndex / 4 + 1) * 10000;
                                    ctx.player.agilityPoints += this.itemEffects[selectedIndex][1];
                                    break;
                                case 4:
                                    // 力量
                                    ctx.player.skillPoints -= (selectedIndex / 4 + 1) * 10000;
                                    ctx.player.powerPoints += this.itemEffects[selectedIndex][1];
                                    break;
                                case 5:
                                    // 等级提升
                                    if (ctx.player.level < 99)
                                    {
                                        // Points are taken only while level is below 99. At 99 or
                                        // above, the press changes nothing except closing the
                                        // view.
                                        ctx.player.skillPoints -= (selectedIndex / 4 + 1) * 10000;
                                        ctx.player.level += this.itemEffects[selectedIndex][1];
                                        // initStartRole runs after level has changed, so it works
                                        // from the new level.
                                        ctx.player.initStartRole();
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
                        if (ctx.player.skillPoints < (selectedIndex / 4 + 1) * 10000)
                        {
                            ctx.showHint(10);
                            return;
                        }
                        detailOpen = true;
                    }
                    // Opening the view clears textBox and sets amount to 0, so every buy or sell
                    // starts from zero units.
                    textBox = null;
                    amount = 0;
                }
            }
        }
        else if (GameCanvas.getInstance().isKeyPressed(262144))
        {
            //右功能键
            if (GameState.panelMode == 0)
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
                    ctx.activeMenu = null;

                    // 恢复开始场景音乐
                    if (Config.musicEnabled)
                    {
                        // The start music is played again only when Config.musicEnabled is set.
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
                    ctx.activeMenu = null;

                    // 恢复开始场景音乐
                    if (Config.musicEnabled)
                    {
                        GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
                    }
                }
            }
        }
        else if (GameCanvas.getInstance().isKeyPressed(4100))
        {
            //上键
            if (GameState.panelMode == 0)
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
                        // Wraps from the first row to the last. The bound is taken from equipmentList's
                        // current size, so it follows the number of entries in the table.
                        this.selectedIndex = ctx.player.equipmentList.size() - 1;
                    }
                }
                this.textBox = null;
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
                        // From row 0 up goes to row 11. This sets the range of consumableList indices
                        // that the buy and sell code reads.
                        this.selectedIndex = 11;
                    }
                }
                this.textBox = null;
            }

        }
        else if (GameCanvas.getInstance().isKeyPressed(8448))
        {
            //下键
            if (GameState.panelMode == 0)
            {
                if (this.detailOpen)
                {
                    return;
                }
                this.selectedIndex++;
                // Going past the last equipmentList row wraps to 0. For example, with 40 entries, row 39
                // goes down to row 0.
                if (this.selectedIndex > ctx.player.equipmentList.size() - 1)
                {
                    this.selectedIndex = 0;
                }
                this.textBox = null;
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
                this.textBox = null;
            }
            else
            {
                this.selectedIndex++;
                if (this.selectedIndex > 11)
                {
                    this.selectedIndex = 0;
                }
                this.textBox = null;
            }
        }
        else if (GameCanvas.getInstance().isKeyPressed(16400))
        {
            //左键
            if (GameState.panelMode == 0)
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
                this.textBox = null;
            }
        }
        else if (GameCanvas.getInstance().isKeyPressed(32832))
        {
            //右键
            if (GameState.panelMode == 0)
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
                    if (ctx.player.money >= ((Consumable)ctx.player.consumableList.elementAt(selectedIndex)).unitCost * (amount + 1) && ((Consumable)ctx.player.consumableList.elementAt(selectedIndex)).count + amount + 1 <= 99)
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
                        if (this.amount < ((Consumable)ctx.player.consumableList.elementAt(selectedIndex)).count)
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
                this.textBox = null;
            }
        }

        //OK键
        else if (GameCanvas.getInstance().isKeyPressed(65536))
        {
            // OK key: repeats the left soft key's exchange and shop logic. The one difference is
            // that unexchanged rows of 36 and above pick a panel by row.
            if (GameState.panelMode == 0)
            {
                if (detailOpen)
                {
                    // Same rule as the left soft key: an exchanged row only closes, an actionDone
                    // result only clears, and otherwise all four ingredient counts must cover the
                    // recipe before any are taken.
                    if ( (((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).owned ) > 0)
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
                            if ( (((ItemEntry)ctx.player.keyItems.elementAt(((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).ingredient1Id)).count ) >= (((Equipment)ctx.player.equipmentList.
                                    elementAt(selectedIndex)).ingredient1Count)
                                    && ( (((ItemEntry)ctx.player.keyItems.elementAt(((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).ingredient2Id)).count) >= (((Equipment)ctx.player.equipmentList.
                                    elementAt(selectedIndex)).ingredient2Count))
                                    && ( (((ItemEntry)ctx.player.keyItems.elementAt(((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).ingredient3Id)).count) >= (((Equipment)ctx.player.equipmentList.
                                    elementAt(selectedIndex)).ingredient3Count))
                                    && ( (((ItemEntry)ctx.player.keyItems.elementAt(((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).ingredient4Id)).count) >= (((Equipment)ctx.player.equipmentList.
                                    elementAt(selectedIndex)).ingredient4Count)))
                            {
                                // 扣除材料并兑换
                                (((ItemEntry)ctx.player.keyItems.elementAt(((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).ingredient1Id)).count) -= (((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).ingredient1Count);
                                (((ItemEntry)ctx.player.keyItems.elementAt(((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).ingredient2Id)).count) -= (((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).ingredient2Count);
                                (((ItemEntry)ctx.player.keyItems.elementAt(((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).ingredient3Id)).count) -= (((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).ingredient3Count);
                                (((ItemEntry)ctx.player.keyItems.elementAt(((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).ingredient4Id)).count) -= (((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).ingredient4Count);
                                ((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).owned = 1;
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
                    if ( ((Equipment)ctx.player.equipmentList.elementAt(selectedIndex)).owned > 0)
                    {
                        detailOpen = true;
                        return;
                    }
                    // Rows 36 to 39 show panels 2 to 5 in order. Higher unexchanged rows match no
                    // case, so nothing happens.
                    switch(selectedIndex)
                    {
                        case 36:
                            ctx.showHint(2);
                            break;
                        case 37:
                            ctx.showHint(3);
                            break;
                        case 38:
                            ctx.showHint(4);
                            break;
                        case 39:
                            ctx.showHint(5);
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
                        ((Consumable)ctx.player.consumableList.elementAt(selectedIndex)).count += this.amount;
                        // The price uses the same selectedIndex that chose the row, so count and
                        // money change for one entry.
                        ctx.player.money -= ((Consumable)ctx.player.consumableList.elementAt(this.selectedIndex)).unitCost * this.amount;
                        this.detailOpen = false;
                    }
                    else if (this.tabIndex == 1)
                    {
                        //变卖
                        (((Consumable)ctx.player.consumableList.elementAt(selectedIndex)).count) -= this.amount;
                        // Money grows by unitCost times amount, and count has already been reduced
                        // by amount.
                        ctx.player.money += ((Consumable)ctx.player.consumableList.elementAt(this.selectedIndex)).unitCost * this.amount;
                        this.detailOpen = false;
                    }
                    else
                    {
                        this.detailOpen = false;
                        // 价格每四项递增 10000
                        switch(this.itemEffects[selectedIndex][0])
                        {
                            case 0:
                                ctx.player.skillPoints -= (this.selectedIndex / 4 + 1) * 10000;
                                ctx.player.powerPoints += this.itemEffects[selectedIndex][1];
                                ctx.player.agilityPoints += this.itemEffects[selectedIndex][1];
                                ctx.player.spiritPoints += this.itemEffects[selectedIndex][1];
                                ctx.player.vitalityPoints += this.itemEffects[selectedIndex][1];
                                break;
                            case 1:
                                // 生命
                                ctx.player.skillPoints -= (this.selectedIndex / 4 + 1) * 10000;
                                ctx.player.vitalityPoints += this.itemEffects[selectedIndex][1];
                                break;
                            case 2:
                                // 智力
                                ctx.player.skillPoints -= (this.selectedIndex / 4 + 1) * 10000;
                                ctx.player.spiritPoints += this.itemEffects[selectedIndex][1];
                                break;
                            case 3:
                                // 敏捷
                                ctx.player.skillPoints -= (this.selectedIndex / 4 + 1) * 10000;
                                ctx.player.agilityPoints += this.itemEffects[selectedIndex][1];
                                break;
                            case 4:
                                // 力量
                                ctx.player.skillPoints -= (this.selectedIndex / 4 + 1) * 10000;
                                ctx.player.powerPoints += this.itemEffects[selectedIndex][1];
                                break;
                            case 5:
                                // 等级提升
                                if (ctx.player.level < 99)
                                {
                                    ctx.player.skillPoints -= (this.selectedIndex / 4 + 1) * 10000;
                                    ctx.player.level += this.itemEffects[selectedIndex][1];
                                    ctx.player.initStartRole();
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
                        if (ctx.player.skillPoints < (selectedIndex / 4 + 1) * 10000)
                        {
                            ctx.showHint(10);
                            return;
                        }
                    }
                }
                // 打开二级界面
                detailOpen = true;
                // textBox and amount are reset each time the view opens, matching the left soft
                // key's open path.
                textBox = null;
                amount = 0;
            }
        }
    }

    /*
     * Turns menu key presses into changes on the player, the shared GameState statics,
     * Config.musicEnabled and the current scene. Its one method reads key masks from the GameCanvas
     * singleton and acts on the first one that is pressed. It then branches on tabIndex and on the
     * detailOpen and actionDone flags. Those fields, with selectedIndex and amount, form a small state
     * machine that lasts between calls, so each press moves it one step: open a panel, act, show a
     * result, dismiss. Results are stored as text in dialogText and actionMessage, not returned.
     * Closing the menu always clears both GameState flags and context.activeMenu together.
     */
    // In-game menu controller: handles the key presses that change the page, move the selection
    // and act on attributes, equipment, skills, items and the save, load and music settings.
    /**
     * Handles one key mask per call, tested in a fixed order: 131072, 262144, 16400, 32832, 4100,
     * 8448, 65568. Only the first mask found pressed is acted on. The two confirm masks lead to
     * nearly the same actions, and the final textBox reset runs only when none of the seven is
     * pressed.
     */
    private void handleMenuInput(GameContext context) {
        // First confirm mask. The nested tab tests each end in a return, so tabs 4 and 5 leave at
        // once, and page 1 is handled by the equipment code after the whole chain.
        if (GameCanvas.getInstance().isKeyPressed(131072)) {
            if (this.tabIndex != 1) {
                if (this.tabIndex != 0) {
                    if (this.tabIndex != 2) {
                        if (this.tabIndex != 3) {
                            // Tabs 4 and 5 have no confirm action under this mask.
                            if (this.tabIndex != 6) {
                                return;
                            }

                            // Panel closed on page 6: the music and return entries act at once,
                            // and every other entry opens its panel.
                            if (!this.detailOpen) {
                                String label = this.systemMenuLabels[this.selectedIndex];
                                if (label.equals("音乐：")) {
                                    // Only flips the setting; no playback is started or stopped in
                                    // this branch.
                                    if (!Config.musicEnabled) {
                                        Config.musicEnabled = true;
                                    } else {
                                        Config.musicEnabled = false;
                                   }
                                   return;
                                }

                                if (label.equals("返回主菜单")) {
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
                                if (this.systemMenuLabels[this.selectedIndex].equals("存储游戏")) {
                                    // amount is used as the slot index, 0 or 1. The panel stays
                                    // open after saving, so each further press saves to the chosen
                                    // slot again.
                                    GameState.getInstance().saveGame(this.amount, context.player);
                                    GameState.getInstance().loadTimeFields();
                                    return;
                                }

                                if (systemMenuLabels[selectedIndex].equals("读取游戏")) {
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
                                        GameState.getInstance().loadTimeFields();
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
                                        GameState.getInstance().loadTimeFields();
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
                                if (systemMenuLabels[selectedIndex].equals("游戏帮助")) {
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
                        // Index 0 raises powerPoints and index 3 raises spiritPoints.
                        // Example: 2 free points on index 1 leave 1 point and raise
                        // vitalityPoints by one.
                        case 0:
                           context.player.powerPoints++;
                            break;
                        case 1:
                           context.player.vitalityPoints++;
                            break;
                        case 2:
                           context.player.agilityPoints++;
                            break;
                        case 3:
                           context.player.spiritPoints++;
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
            if (((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).owned > 0) {
                // Prints the four bonus values to standard output, separated by ==.
                System.out.println(((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1 + "==" + ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2 + "==" + ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3 + "==" + ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4);

                // Whatever was in the target slot is overwritten field by field; the other three
                // slots are left as they are.
                switch (((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).slot) {
                    case 1:
                       context.player.weaponAttack = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                       context.player.slot1Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
                       context.player.slot1Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
                       context.player.slot1Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
                       context.player.weaponSlot = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                        break;
                    case 2:
                        context.player.armorAttack = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                        context.player.slot2Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
                        context.player.slot2Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
                        context.player.slot2Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
                        context.player.armorSlot = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                        break;
                    case 3:
                        context.player.helmetAttack = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                        context.player.slot3Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
                        context.player.slot3Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
                        context.player.slot3Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
                        context.player.helmetSlot = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                        break;
                    case 4:
                        context.player.accessoryAttack = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                        context.player.slot4Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
                        context.player.slot4Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
                        context.player.slot4Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
                        context.player.accessorySlot = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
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
            // and textBox. amount is left as it is here, while the next-page branch below resets
            // it.
            tabIndex--;

            selectedIndex = 0;
            detailOpen = false;
            actionDone = false;
            this.textBox = null;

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
            this.textBox = null;

            // Wraps page 6 round to page 0.
            if (this.tabIndex > 6) {
                this.tabIndex = 0;
            }
        } else if (GameCanvas.getInstance().isKeyPressed(4100)) {
            // Up-type mask. It moves the selection back by one within the current page and wraps
            // to that page's last index; page 1 and pages 2 to 5 also drop the textBox.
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

                    this.textBox = null;
                    break;
                case 2:
                    // While the page 2 result panel is open the selection does not move, so the
                    // closing press acts on the same row.
                    if(!detailOpen) {
                        --selectedIndex;

                        if(selectedIndex < 0) {
                            selectedIndex = 10;
                        }

                        this.textBox = null;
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

                        this.textBox = null;
                    }
                    break;
                case 4:
                    --selectedIndex;

                    if (selectedIndex < 0) {
                        // Page 4 has 22 positions, 0-21; the confirm masks take no action on this
                        // page.
                        selectedIndex = 21;
                    }

                    this.textBox = null;
                    break;
                case 5:
                    --selectedIndex;

                    if (selectedIndex < 0) {
                        // Log page: an empty list gives -1, which the inner test raises back to 0.
                        selectedIndex = context.player.missions.size() - 1;
                        if (selectedIndex < 0) {
                            selectedIndex = 0;
                        }
                    }

                    this.textBox = null;
                    break;
                case 6:
                    if (!detailOpen) {
                        // Page 6 with the panel closed moves between the five labels; 0 wraps to
                        // the last one.
                        --this.selectedIndex;

                        if (this.selectedIndex < 0) {
                            this.selectedIndex = systemMenuLabels.length - 1;
                        }
                    } else if (this.detailOpen && !this.actionDone) {
                        // Save and load panels toggle the slot between 0 and 1. The help panel
                        // asks the textBox to scroll with -1 when a textBox exists. With a result
                        // pending, nothing moves.
                        if (this.systemMenuLabels[this.selectedIndex].equals("存储游戏")) {
                            --this.amount;

                            if (this.amount < 0) {
                                this.amount = 1;
                            }
                        } else if (this.systemMenuLabels[this.selectedIndex].equals("读取游戏")) {
                            --this.amount;

                            if (this.amount < 0) {
                                this.amount = 1;
                            }
                        } else if (this.systemMenuLabels[this.selectedIndex].equals("游戏帮助") && this.textBox != null) {
                                this.textBox.scrollState = -1;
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

                    this.textBox = null;
                    break;
                case 2:
                    if(!detailOpen) {
                        ++selectedIndex;

                        if(selectedIndex > 10) {
                            selectedIndex = 0;
                        }

                        this.textBox = null;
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

                        this.textBox = null;
                    }
                    break;
                case 4:
                    ++selectedIndex;

                    // Page 4: 21 wraps back to 0.
                    if(selectedIndex > 21) {
                        selectedIndex = 0;
                    }

                    this.textBox = null;
                    break;
                case 5:
                    ++selectedIndex;

                    // Log page: an empty list makes any index exceed -1, so the selection stays at
                    // 0.
                    if (selectedIndex > context.player.missions.size() - 1) {
                        selectedIndex = 0;
                    }

                    this.textBox = null;
                    break;
                case 6:
                    if(!detailOpen) {
                        ++this.selectedIndex;

                        // Page 6 labels: after the fifth entry the selection returns to the first.
                        if(selectedIndex > systemMenuLabels.length - 1) {
                            selectedIndex = 0;
                        }
                    } else if (this.detailOpen && !this.actionDone) {
                        if (this.systemMenuLabels[this.selectedIndex].equals("存储游戏")) {
                            ++this.amount;

                            if (this.amount > 1) {
                                this.amount = 0;
                            }
                        } else if (this.systemMenuLabels[this.selectedIndex].equals("读取游戏")) {
                            ++this.amount;

                            if (this.amount > 1) {
                                this.amount = 0;
                            }
                        } else if (this.systemMenuLabels[this.selectedIndex].equals("游戏帮助") && this.textBox != null) {
                            // The help panel asks the textBox to scroll with -2. The reset to 0 at
                            // the end of the method runs only on a call where no mask is pressed.
                            this.textBox.scrollState = -2;
                        }

                        return;
                    }
            }
        } else if (GameCanvas.getInstance().isKeyPressed(65568)) {
            // Second confirm mask. It mirrors the first with if/else chains in place of early
            // returns. Differences: tabs 4 and 5 return explicitly, page 1 has a fallback for
            // items with a count of 0, the equipment branch prints nothing, and the page 3 dismiss
            // leaves actionTimer unchanged.
            if (this.tabIndex != 1) {
                if (this.tabIndex != 0) {
                    if (this.tabIndex != 2) {
                        if (this.tabIndex == 3) {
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
                        } else if ((this.tabIndex != 4) && (this.tabIndex != 5)) {
                            // Once pages 4 and 5 are excluded, only page 6 is left to act on.
                            if (this.tabIndex == 6) {
                                if (!this.detailOpen) {
                                    String label = this.systemMenuLabels[this.selectedIndex];
                                    // Panel closed: toggle music, return to the main menu, or open
                                    // the save, load or help panel, as under the first mask.
                                    if (label.equals("音乐：")) {
                                        if (!Config.musicEnabled) {
                                            Config.musicEnabled = true;
                                        } else {
                                            Config.musicEnabled = false;
                                        }
                                    } else if (label.equals("返回主菜单")) {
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
                                    if (this.systemMenuLabels[this.selectedIndex].equals("存储游戏")) {
                                        // Saves to slot amount and refreshes, keeping the panel
                                        // open for further saves.
                                        GameState.getInstance().saveGame(this.amount, context.player);
                                        GameState.getInstance().loadTimeFields();
                                    } else if (this.systemMenuLabels[this.selectedIndex].equals("读取游戏")) {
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
                                            GameState.getInstance().loadTimeFields();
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
                                            // Slot 1 under this mask checks prevYear, then clears
                                            // and refreshes the state like the other load branches.
                                            if (GameState.getInstance().prevYear <= 0) {
                                                return;
                                            }
                                            GameState.clearInstance();
                                            GameState.getInstance().loadTimeFields();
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
                                    } else if (this.systemMenuLabels[this.selectedIndex].equals("游戏帮助")) {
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
                               context.player.powerPoints++;
                                break;
                            case 1:
                               context.player.vitalityPoints++;
                                break;
                            case 2:
                               context.player.agilityPoints++;
                                break;
                            case 3:
                               context.player.spiritPoints++;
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
                if (((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).owned > 0) {
                    switch (((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).slot) {
                        case 1:
                            context.player.weaponAttack = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                            context.player.slot1Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
							context.player.slot1Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
							context.player.slot1Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
							context.player.weaponSlot = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                            break;
                        case 2:
                            context.player.armorAttack = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                            context.player.slot2Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
							context.player.slot2Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
							context.player.slot2Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
							context.player.armorSlot = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                            break;
                        case 3:
                            context.player.helmetAttack = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                            context.player.slot3Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
							context.player.slot3Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
							context.player.slot3Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
							context.player.helmetSlot = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                            break;
                        case 4:
                            context.player.accessoryAttack = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus1;
                            context.player.slot4Bonus2 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus2;
							context.player.slot4Bonus3 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus3;
							context.player.slot4Bonus4 = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).bonus4;
							context.player.accessorySlot = ((Equipment) context.player.equipmentList.elementAt(this.selectedIndex)).itemId;
                            break;
                    }
                } else {
                    // An item with a count of 0 below index 36 is ignored. At indices 36-39 it
                    // switches the context to 2-5 in place of equipping. Page 1 navigation can
                    // reach those indices only when equipmentList holds at least 37 entries.
                    if (this.selectedIndex < 36) {
                        return;
                    }

                    // Example: index 38 calls showHint(4); indices 40 and above change
                    // nothing.
                    switch (this.selectedIndex) {
                        case 36:
                            context.showHint(2);
                            break;
                        case 37:
                            context.showHint(3);
                            break;
                        case 38:
                            context.showHint(4);
                            break;
                        case 39:
                            context.showHint(5);
                    }
                }
            }
       } else  if (this.textBox != null) {
           // Reached only when none of the seven masks is pressed, so a scroll request set by up
           // or down is cleared on the first call with no handled key.
           this.textBox.scrollState = 0;
       }
    }

    /*
     * Draws a betting screen built around a 12-segment wheel, and advances the wheel by one spin step
     * on each call to drawWheel. While spinning is set, each call turns the highlighted sector by
     * spinSpeed degrees. It speeds up until spinCount reaches slowDownAt, then slows to a stop. At the
     * stop it credits the player, builds resultLines and zeroes stakeOne, stakeTwo and stakeThree.
     * Separate helpers draw a tabbed header panel and bevelled frames from the loaded images, placed
     * relative to originX and originY.
     */
    /**
     * Draws a tiled header strip, a dark red body and seven tabs; the tab at tabIndex is skipped
     * in the loop and drawn afterwards, so its frame and highlight lie on top.
     */
    private void drawMenuTabs(Graphics graphics) {
        // The tile loop covers 162 by 20 pixels from the centred 176 by 220 area, and the clip
        // cuts it to the 152-pixel strip; the clip is reset right after so later drawing is not
        // cut off.
        graphics.setClip(this.originX + 12, this.originY, 152, 20);
        for (int tileX = 0; tileX < 162; tileX += this.tileImage.getWidth()) {
            for (int tileY = 0; tileY < 20; tileY += this.tileImage.getHeight()) {
                graphics.drawImage(this.tileImage, ((GameCanvas.getScreenWidth() - 176) / 2) + tileX, ((GameCanvas.getScreenHeight() - 220) / 2) + tileY, 20);
            }
        }
        graphics.setClip(0, 0, GameCanvas.getScreenWidth(), GameCanvas.getScreenHeight());
        graphics.setColor(118, 19, 19);
        graphics.fillRect(this.originX + 4, this.originY + 19, 168, 198);
        graphics.setColor(113, 90, 10);
        graphics.drawLine(this.originX + 12, this.originY + 18, (this.originX + 176) - 12, this.originY + 18);
        graphics.setColor(125, 116, 62);
        graphics.drawLine(this.originX + 12, this.originY + 19, (this.originX + 176) - 12, this.originY + 19);
        // Each tab uses its own column of the seven-column segmentImage strip. Earlier tabs are
        // bottom-left anchored at slot tab, later ones bottom-right anchored at slot tab+1, so each
        // still covers its own slot, shifted 4 pixels right.
        for (int tab = 0; tab < 7; tab++) {
            if (tab < this.tabIndex) {
                graphics.drawImage(this.cellImage, this.originX + 13 + 5 + ((this.cellImage.getWidth() + 4) * tab), this.originY + 22, 36);
                graphics.drawRegion(this.segmentImage, (tab * this.segmentImage.getWidth()) / 7, 0, this.segmentImage.getWidth() / 7, this.segmentImage.getHeight(), 0, this.originX + 13 + 8 + ((this.cellImage.getWidth() + 4) * tab), this.originY + 19, 36);
            } else if (tab > this.tabIndex) {
                graphics.drawImage(this.cellImage, this.originX + 13 + 5 + ((this.cellImage.getWidth() + 4) * (tab + 1)), this.originY + 22, 40);
                graphics.drawRegion(this.segmentImage, (tab * this.segmentImage.getWidth()) / 7, 0, this.segmentImage.getWidth() / 7, this.segmentImage.getHeight(), 0, this.originX + 13 + 1 + ((this.cellImage.getWidth() + 4) * (tab + 1)), this.originY + 19, 40);
            }
        }
        graphics.drawImage(this.frameImage, this.originX + 13 + 5 + ((this.cellImage.getWidth() + 4) * (this.tabIndex + 1)) + (this.cellImage.getWidth() / 2) - 4, this.originY + 25, 40);
        graphics.drawRegion(this.highlightImage, (this.tabIndex * this.highlightImage.getWidth()) / 7, 0, this.highlightImage.getWidth() / 7, this.highlightImage.getHeight(), 0, this.originX + 13 + 7 + ((this.cellImage.getWidth() + 4) * (this.tabIndex + 1)), this.originY + 22, 40);
    }

    /**
     * Draws a bevelled box at (x, y), width wide and height high: corner images first, then stepped runs
     * of coloured lines for the sides, top and bottom between them. height must exceed both corner
     * heights together, or the side fills get a negative height.
     */
    private void drawFrame(Graphics graphics, int x, int y, int width, int height) {
        graphics.drawRegion(this.capImage, 0, 0, this.capImage.getWidth(), this.capImage.getHeight(), 0, x, y, 20);
        // Transform 2 mirrors the top cap, and anchor 24 (top right) places it flush with the
        // box's right edge.
        graphics.drawRegion(this.capImage, 0, 0, this.capImage.getWidth(), this.capImage.getHeight(), 2, x + width, y, 24);
        graphics.drawRegion(this.bottomBorderImage, 0, 0, this.bottomBorderImage.getWidth(), this.bottomBorderImage.getHeight(), 0, x, y + height, 36);
        graphics.drawRegion(this.bottomBorderImage, 0, 0, this.bottomBorderImage.getWidth(), this.bottomBorderImage.getHeight(), 2, x + width, y + height, 40);
        // Side lines step inward a pixel at a time: orange, brown, a two-pixel dark band, then two
        // light lines, giving a raised edge.
        graphics.setColor(255, 145, 1);
        graphics.drawLine(x + 2, y + this.capImage.getHeight(), x + 2, (y + height) - this.bottomBorderImage.getHeight());
        graphics.drawLine((x + width) - 3, y + this.capImage.getHeight(), (x + width) - 3, (y + height) - this.bottomBorderImage.getHeight());
        graphics.drawLine(x + this.bottomBorderImage.getWidth(), (y + height) - 2, (x + width) - this.bottomBorderImage.getWidth(), (y + height) - 2);
        graphics.setColor(132, 78, 9);
        graphics.drawLine(x + 2 + 1, y + this.capImage.getHeight(), x + 2 + 1, (y + height) - this.bottomBorderImage.getHeight());
        graphics.drawLine(((x + width) - 3) - 1, y + this.capImage.getHeight(), ((x + width) - 3) - 1, (y + height) - this.bottomBorderImage.getHeight());
        graphics.drawLine(x + this.bottomBorderImage.getWidth(), (y + height) - 1, (x + width) - this.bottomBorderImage.getWidth(), (y + height) - 1);
        graphics.setColor(62, 4, 17);
        graphics.fillRect(x + 2 + 1 + 1, y + this.capImage.getHeight(), 2, (height - this.bottomBorderImage.getHeight()) - this.capImage.getHeight());
        graphics.fillRect((((x + width) - 3) - 1) - 2, y + this.capImage.getHeight(), 2, (height - this.bottomBorderImage.getHeight()) - this.capImage.getHeight());
        graphics.fillRect(x + this.bottomBorderImage.getWidth(), (y + height) - 4, width - (this.bottomBorderImage.getWidth() * 2), 2);
        graphics.setColor(227, 181, 20);
        graphics.drawLine(x + 2 + 1 + 1 + 2, y + this.capImage.getHeight(), x + 2 + 1 + 1 + 2, (y + height) - this.bottomBorderImage.getHeight());
        graphics.drawLine(((((x + width) - 3) - 1) - 1) - 2, y + this.capImage.getHeight(), ((((x + width) - 3) - 1) - 1) - 2, (y + height) - this.bottomBorderImage.getHeight());
        graphics.drawLine(x + this.capImage.getWidth(), y, (x + width) - this.capImage.getWidth(), y);
        graphics.drawLine(x + this.bottomBorderImage.getWidth(), (y + height) - 5, (x + width) - this.bottomBorderImage.getWidth(), (y + height) - 5);
        graphics.setColor(251, 232, 124);
        graphics.drawLine(x + 2 + 1 + 1 + 2 + 1, y + this.capImage.getHeight(), x + 2 + 1 + 1 + 2 + 1, (y + height) - this.bottomBorderImage.getHeight());
        graphics.drawLine((((((x + width) - 3) - 1) - 1) - 2) - 1, y + this.capImage.getHeight(), (((((x + width) - 3) - 1) - 1) - 2) - 1, (y + height) - this.bottomBorderImage.getHeight());
        graphics.drawLine(x + this.capImage.getWidth(), y + 1, (x + width) - this.capImage.getWidth(), y + 1);
        graphics.drawLine(x + this.bottomBorderImage.getWidth(), (y + height) - 6, (x + width) - this.bottomBorderImage.getWidth(), (y + height) - 6);
    }

    /**
     * Draws one corner image at all four corners of a width by height box, rotated by 0, 90, 180 and 270
     * degrees, with each anchor chosen so the image sits inside the box.
     */
    private static void drawCornerFrame(Graphics graphics, Image image, int x, int y, int width, int height) {
        graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0, x, y, 20);
        graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 5, x + width, y, 24);
        graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 3, x + width, y + height, 40);
        graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 6, x, y + height, 36);
    }

    private void drawWheel(Graphics graphics, GameContext gameContext) {
        // The dial box is 132 pixels square around the screen centre; the disc is inset 2 pixels
        // and the sectors 3.
        int dialX = (GameCanvas.getScreenWidth() >> 1) - 66;
        int dialY = (GameCanvas.getScreenHeight() >> 1) - 66;
        graphics.setColor(15460838);
        graphics.fillArc(dialX + 2, dialY + 2, 128, 128, 0, 360);
        // Six dark 30-degree sectors every 60 degrees from wheelAngle leave twelve alternating
        // sectors.
        for (int sector = 0; sector < 6; sector++) {
            graphics.setColor(0);
            graphics.fillArc(dialX + 3, dialY + 3, 126, 126, (sector * 30 * 2) + this.wheelAngle, 30);
        }
        // The sector starting at wheelAngle is then repainted in the highlight colour, marking the
        // angle that decides the result.
        graphics.setColor(16235883);
        graphics.fillArc(dialX + 3, dialY + 3, 126, 126, this.wheelAngle, 30);
        // Labels 1 to 12 stay at fixed places on the rim; only the sectors move with wheelAngle.
        RandomUtil.drawNumber(graphics, 4, (dialX + 61) - 10, dialY + 10, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 5, (dialX + 61) - 30, dialY + 24, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 6, (dialX + 61) - 48, dialY + 46, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 7, (dialX + 61) - 48, dialY + 74, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 8, (dialX + 61) - 36, dialY + 100, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 9, (dialX + 61) - 8, dialY + 112, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 10, dialX + 61 + 18, dialY + 112, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 11, dialX + 61 + 46, dialY + 100, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 12, dialX + 61 + 58, dialY + 74, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 1, dialX + 61 + 58, dialY + 46, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 2, dialX + 61 + 40, dialY + 24, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 3, dialX + 61 + 20, dialY + 10, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        if (this.spinning) {
            // The angle advances before the phase check, so a call that lowers spinSpeed still moves
            // the wheel at the old speed.
            this.wheelAngle += this.spinSpeed;
            this.spinCount++;
            if (this.spinCount >= this.slowDownAt) {
                // Slowing phase: each call takes one from spinSpeed and returns, so the wheel stops on
                // the first call that finds spinSpeed already 0.
                if (this.spinSpeed > 0) {
                    this.spinSpeed--;
                    return;
                }
                // Wheel has stopped: pay out twice the stake placed on the winning segment
                this.spinSpeed = 0;
                this.spinning = false;
                // Maps the angle to a segment in 30-degree steps, offset by 15; for example
                // wheelAngle 100 gives (115 % 360) / 30 + 1 = 4. Remainder 1 pays stakeOne (1, 4,
                // 7, 10), remainder 2 pays stakeTwo, and remainder 0 pays stakeThree (3, 6, 9,
                // 12).
                this.winningSegment = (((this.wheelAngle + 15) % 360) / 30) + 1;
                this.resultLines = null;
                int payout;
                if (this.winningSegment % 3 == 1) {
                    gameContext.player.money += this.stakeOne * 2;
                    payout = this.stakeOne * 2;
                } else if (this.winningSegment % 3 == 2) {
                    gameContext.player.money += this.stakeTwo * 2;
                    payout = this.stakeTwo * 2;
                } else {
                    gameContext.player.money += this.stakeThree * 2;
                    payout = this.stakeThree * 2;
                }
                // Net over all three stakes: with stakes 10, 20 and 30 and segment 4, the payout
                // is 20, so netGain is 20 - 60 = -40, shown as a 40-coin loss.
                int netGain = payout - (this.stakeOne + this.stakeTwo + this.stakeThree);
                // Picks a loss message with the absolute amount, a win message or a no-change
                // message, wrapped by RandomUtil.wrapText with width argument 100.
                this.resultLines = RandomUtil.wrapText(netGain < 0 ? "抱歉，您输了" + Math.abs(netGain) + "金币" : netGain > 0 ? "恭喜，您赢了" + netGain + "金币" : "没有输赢", 100);
                // Stakes are cleared only here, after the payout, so they stay in place for the
                // whole spin.
                this.stakeOne = 0;
                this.stakeTwo = 0;
                this.stakeThree = 0;
                return;
            }
            // Speed-up phase: spinSpeed rises by one on every second call while it is at most 30, so
            // it tops out at 31; starting from 10 this takes about 42 calls.
            if (this.spinSpeed <= 30 && this.spinCount % 2 == 0) {
                this.spinSpeed++;
            }
        }
    }

    /*
     * Draws the pages of an in-game menu panel onto a MIDP Graphics context. Page 0 shows level, gold,
     * HP, MP and experience bars and four attribute point rows; page 1 shows equipment with derived
     * combat stats; pages 2 to 5 are scrolling lists of skills, consumables, key items and missions;
     * page 6 is a system menu with save, load and help sub-screens. Which page and which entry are
     * drawn come from the public fields tabIndex and selectedIndex, which paintPage only reads. The
     * only state paintPage advances itself is the lazily built textBox, which is created on one frame
     * and painted on later ones, and actionTimer, which closes the timed dialog and notice after 20
     * frames. All panel coordinates are offsets from originX and originY, and numbers go through
     * RandomUtil.drawNumber using digit strips cut into equal cells.
     */
    /**
     * Holds the images, selection state and dialog flags that the menu pages need, all as public
     * fields read by paintPage on every call. A caller sets tabIndex, selectedIndex and the dialog
     * flags before painting. The images must be loaded beforehand, because paintPage calls getWidth and
     * getHeight on every image it uses without checking for null.
     */
    /**
     * Paints the page chosen by tabIndex in a single pass from the player data in gameContext.
     * Most boxes are built from three or four nested round rectangles, each 1 pixel inside the
     * last, so the order of the fills decides which colour shows as border and which as face. On
     * pages 1 to 4, and on page 5 when missions are present, the selected entry is read from the
     * player's lists with selectedIndex. The index must therefore lie inside the list shown, or
     * elementAt throws while painting.
     */
    private void paintPage(final Graphics graphics, final GameContext gameContext) {
        switch (this.tabIndex) {
            case 0: {
                // Called first so that the rectangles painted after it cover it wherever they
                // overlap; page 1 makes the same call at the same point.
                gameContext.player.figure.draw(graphics, 1, this.originX + 38, this.originY + 78, false);
                // Outer dark layer of the five page-0 boxes: level, stat bars, attribute list,
                // free points and the gold counter frame. The gold and light layers that follow
                // are each 1 pixel smaller on every side, which leaves 1-pixel rims of the colours
                // underneath.
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.originX + 56, this.originY + 29, 57, 30, 8, 8);
                graphics.fillRoundRect(this.originX + 56, this.originY + 44, 109, 49, 8, 8);
                graphics.fillRoundRect(this.originX + 10, this.originY + 94, 105, 64, 8, 8);
                graphics.fillRoundRect(this.originX + 122, this.originY + 135, 43, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 56, this.originY + 29, 57, 30, 8, 8);
                graphics.drawRoundRect(this.originX + 56, this.originY + 44, 109, 49, 8, 8);
                graphics.drawRoundRect(this.originX + 10, this.originY + 94, 105, 64, 8, 8);
                graphics.drawRoundRect(this.originX + 122, this.originY + 135, 43, 17, 8, 8);
                // Gold counter frame at (115, 32), 50 × 9, in the dark colour only. Its light face
                // is drawn later from x + 125, so the left 10 pixels stay dark behind the counter
                // icon drawn at x + 115.
                graphics.fillRoundRect(this.originX + 115, this.originY + 32, 50, 9, 8, 8);
                graphics.drawRoundRect(this.originX + 115, this.originY + 32, 50, 9, 8, 8);
                graphics.setColor(227, 181, 20);
                graphics.fillRoundRect(this.originX + 57, this.originY + 30, 55, 30, 8, 8);
                graphics.fillRoundRect(this.originX + 57, this.originY + 45, 107, 47, 8, 8);
                graphics.fillRoundRect(this.originX + 11, this.originY + 95, 103, 62, 8, 8);
                graphics.fillRoundRect(this.originX + 123, this.originY + 136, 41, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 57, this.originY + 30, 55, 30, 8, 8);
                graphics.drawRoundRect(this.originX + 57, this.originY + 45, 107, 47, 8, 8);
                graphics.drawRoundRect(this.originX + 11, this.originY + 95, 103, 62, 8, 8);
                graphics.drawRoundRect(this.originX + 123, this.originY + 136, 41, 15, 8, 8);
                graphics.setColor(255, 227, 140);
                graphics.fillRoundRect(this.originX + 58, this.originY + 31, 53, 28, 8, 8);
                graphics.fillRoundRect(this.originX + 58, this.originY + 46, 105, 45, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 96, 101, 60, 8, 8);
                graphics.fillRoundRect(this.originX + 124, this.originY + 137, 39, 13, 8, 8);
                graphics.drawRoundRect(this.originX + 58, this.originY + 31, 53, 28, 8, 8);
                graphics.drawRoundRect(this.originX + 58, this.originY + 46, 105, 45, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 96, 101, 60, 8, 8);
                graphics.drawRoundRect(this.originX + 124, this.originY + 137, 39, 13, 8, 8);
                graphics.fillRoundRect(this.originX + 125, this.originY + 32, 40, 9, 8, 8);
                graphics.drawRoundRect(this.originX + 125, this.originY + 32, 40, 9, 8, 8);
                graphics.drawImage(this.badgeImage, this.originX + 115, this.originY + 33, 20);
                // Gold is passed anchor 17 (TOP|HCENTER) at x + 145, centring it over the light
                // part of the counter frame, with cells of bigDigitImage width / 10.
                RandomUtil.drawNumber(graphics, gameContext.player.money, this.originX + 145, this.originY + 33, this.bigDigitImage, this.bigDigitImage.getWidth() / 10, this.bigDigitImage.getHeight(), 17);
                graphics.setColor(110, 78, 71);
                // Level plate over the top of the light level box at (59, 32), 51 × 13. The level
                // number is centred at x + 100, and the label image is drawn later at x + 63 so it
                // is not covered by the plate.
                graphics.fillRoundRect(this.originX + 59, this.originY + 32, 51, 13, 8, 8);
                graphics.drawRoundRect(this.originX + 59, this.originY + 32, 51, 13, 8, 8);
                RandomUtil.drawNumber(graphics, gameContext.player.level, this.originX + 100, this.originY + 34, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                // HP bar: a 103 × 13 strip at (59, 47); the offset 56 + 1 + 1 + 1 is simply 59,
                // two pixels inside the outer layer. MP and experience repeat the layout 15 pixels
                // lower each, at y + 62 and y + 77.
                graphics.setColor(209, 98, 80);
                graphics.fillRoundRect(this.originX + 56 + 1 + 1 + 1, this.originY + 47, 103, 13, 8, 8);
                graphics.drawRoundRect(this.originX + 56 + 1 + 1 + 1, this.originY + 47, 103, 13, 8, 8);
                // Anchor 24 is TOP|RIGHT, so the current HP ends at x + 122, exactly where the
                // separator cell begins.
                RandomUtil.drawNumber(graphics, gameContext.player.life, this.originX + 122, this.originY + 50, this.barDigitsImage, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 24);
                // Cell 10 of barDigitsImage drawn alone as the separator. The source x, width / 11
                // * 10, divides first, so a 110-pixel strip gives 100 and a 111-pixel strip also
                // gives 100.
                graphics.drawRegion(this.barDigitsImage, this.barDigitsImage.getWidth() / 11 * 10, 0, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 0, this.originX + 122, this.originY + 50, 20);
                // Maximum HP comes from getMaxLife at draw time and is left-anchored (20) one cell
                // width right of x + 122. With 10-pixel cells it starts at x + 132, right after
                // the separator.
                RandomUtil.drawNumber(graphics, gameContext.player.getMaxLife(), this.originX + 122 + this.barDigitsImage.getWidth() / 11, this.originY + 50, this.barDigitsImage, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 20);
                graphics.setColor(174, 133, 183);
                graphics.fillRoundRect(this.originX + 56 + 1 + 1 + 1, this.originY + 62, 103, 13, 8, 8);
                graphics.drawRoundRect(this.originX + 56 + 1 + 1 + 1, this.originY + 62, 103, 13, 8, 8);
                // Same current, separator, maximum layout as the HP line, using energy and getMaxEnergy.
                RandomUtil.drawNumber(graphics, gameContext.player.energy, this.originX + 122, this.originY + 65, this.barDigitsImage, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 24);
                graphics.drawRegion(this.barDigitsImage, this.barDigitsImage.getWidth() / 11 * 10, 0, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 0, this.originX + 122, this.originY + 65, 20);
                RandomUtil.drawNumber(graphics, gameContext.player.getMaxEnergy(), this.originX + 122 + this.barDigitsImage.getWidth() / 11, this.originY + 65, this.barDigitsImage, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 20);
                graphics.setColor(231, 174, 82);
                graphics.fillRoundRect(this.originX + 56 + 1 + 1 + 1, this.originY + 77, 103, 13, 8, 8);
                graphics.drawRoundRect(this.originX + 56 + 1 + 1 + 1, this.originY + 77, 103, 13, 8, 8);
                // Experience line: the current exp is shown against nextExp with the same layout
                // as the HP and MP bars.
                RandomUtil.drawNumber(graphics, gameContext.player.exp, this.originX + 122, this.originY + 80, this.barDigitsImage, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 24);
                graphics.drawRegion(this.barDigitsImage, this.barDigitsImage.getWidth() / 11 * 10, 0, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 0, this.originX + 122, this.originY + 80, 20);
                RandomUtil.drawNumber(graphics, gameContext.player.nextExp, this.originX + 122 + this.barDigitsImage.getWidth() / 11, this.originY + 80, this.barDigitsImage, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 20);
                graphics.drawImage(this.levelLabelImage, this.originX + 63, this.originY + 32, 20);
                graphics.setColor(209, 170, 93);
                // Four attribute rows 15 pixels apart starting at y + 97 (97, 112, 127, 142). The
                // row equal to selectedIndex gets the yellow fill and the others the tan fill, so
                // selectedIndex 2 fills the row at y + 127 yellow.
                for (int i = 0; i < 4; ++i) {
                    if (this.selectedIndex == i) {
                        graphics.setColor(250, 241, 9);
                    }
                    else {
                        graphics.setColor(209, 170, 93);
                    }
                    graphics.fillRoundRect(this.originX + 14, this.originY + 97 + 15 * i, 97, 13, 4, 4);
                }
                // Darker label block over the left 40 pixels of each row, drawn after the row fill
                // so it keeps the same colour whether or not the row is selected.
                graphics.setColor(187, 131, 42);
                graphics.fillRoundRect(this.originX + 14, this.originY + 97, 40, 13, 4, 4);
                graphics.fillRoundRect(this.originX + 14, this.originY + 112, 40, 13, 4, 4);
                graphics.fillRoundRect(this.originX + 14, this.originY + 127, 40, 13, 4, 4);
                graphics.fillRoundRect(this.originX + 14, this.originY + 142, 40, 13, 4, 4);
                graphics.drawRoundRect(this.originX + 14, this.originY + 97, 40, 13, 4, 4);
                graphics.drawRoundRect(this.originX + 14, this.originY + 112, 40, 13, 4, 4);
                graphics.drawRoundRect(this.originX + 14, this.originY + 127, 40, 13, 4, 4);
                graphics.drawRoundRect(this.originX + 14, this.originY + 142, 40, 13, 4, 4);
                // Point values are centred (17) at x + 80, 1 pixel below each row top, in row
                // order: power, vitality, agility and spirit points.
                RandomUtil.drawNumber(graphics, gameContext.player.powerPoints, this.originX + 80, this.originY + 98, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                RandomUtil.drawNumber(graphics, gameContext.player.vitalityPoints, this.originX + 80, this.originY + 113, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                RandomUtil.drawNumber(graphics, gameContext.player.agilityPoints, this.originX + 80, this.originY + 128, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                RandomUtil.drawNumber(graphics, gameContext.player.spiritPoints, this.originX + 80, this.originY + 143, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                graphics.drawImage(this.attributeLabelsImage, this.originX + 20, this.originY + 97, 20);
                graphics.drawImage(this.pointsLabelImage, this.originX + 122, this.originY + 102, 20);
                // Free points are centred at x + 143 inside the small box at (122, 135), below the
                // points label drawn at y + 102.
                RandomUtil.drawNumber(graphics, gameContext.player.freePoints, this.originX + 143, this.originY + 139, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                // Description box of 154 × 50 at y + 160, below everything else. The fixed heading
                // is top-centred at its top edge and the bonus text one font height lower, both
                // centred at x + 88.
                graphics.setColor(108, 101, 88);
                graphics.fillRoundRect(this.originX + 11, this.originY + 160, 154, 50, 4, 4);
                graphics.drawRoundRect(this.originX + 11, this.originY + 160, 154, 50, 4, 4);
                graphics.setColor(218, 199, 156);
                graphics.fillRoundRect(this.originX + 12, this.originY + 161, 152, 48, 4, 4);
                graphics.drawRoundRect(this.originX + 12, this.originY + 161, 152, 48, 4, 4);
                graphics.setColor(0);
                graphics.setFont(GameFonts.font);
                graphics.drawString("每一点提升:", this.originX + 88, this.originY + 161, 17);
                // Indexes attributeDescriptions with selectedIndex, so on page 0 the selection must
                // stay within 0 to 3; a value of 4 throws ArrayIndexOutOfBoundsException during
                // painting.
                graphics.drawString(this.attributeDescriptions[this.selectedIndex], this.originX + 12 + 76, this.originY + 161 + GameFonts.font.getHeight(), 17);
                break;
            }
            case 1: {
                gameContext.player.figure.draw(graphics, 1, this.originX + 38, this.originY + 78, false);
                graphics.setColor(110, 78, 71);
                // Dark layer for the stat box (56, 25, 109 × 64), the four slot icon squares at x
                // + 11, and the slot name boxes at x + 32. The squares and name boxes sit on rows
                // 18 pixels apart (88, 106, 124, 142), and the list panel that follows starts at
                // (89, 88), 76 × 75.
                graphics.fillRoundRect(this.originX + 56, this.originY + 25, 109, 64, 8, 8);
                graphics.fillRoundRect(this.originX + 11, this.originY + 88, 19, 18, 8, 8);
                graphics.fillRoundRect(this.originX + 11, this.originY + 106, 19, 18, 8, 8);
                graphics.fillRoundRect(this.originX + 11, this.originY + 124, 19, 18, 8, 8);
                graphics.fillRoundRect(this.originX + 11, this.originY + 142, 19, 18, 8, 8);
                graphics.fillRoundRect(this.originX + 32, this.originY + 88, 48, 18, 8, 8);
                graphics.fillRoundRect(this.originX + 32, this.originY + 106, 48, 18, 8, 8);
                graphics.fillRoundRect(this.originX + 32, this.originY + 124, 48, 18, 8, 8);
                graphics.fillRoundRect(this.originX + 32, this.originY + 142, 48, 18, 8, 8);
                graphics.drawRoundRect(this.originX + 56, this.originY + 25, 109, 64, 8, 8);
                graphics.drawRoundRect(this.originX + 11, this.originY + 88, 19, 18, 8, 8);
                graphics.drawRoundRect(this.originX + 11, this.originY + 106, 19, 18, 8, 8);
                graphics.drawRoundRect(this.originX + 11, this.originY + 124, 19, 18, 8, 8);
                graphics.drawRoundRect(this.originX + 11, this.originY + 142, 19, 18, 8, 8);
                graphics.drawRoundRect(this.originX + 32, this.originY + 88, 48, 18, 8, 8);
                graphics.drawRoundRect(this.originX + 32, this.originY + 106, 48, 18, 8, 8);
                graphics.drawRoundRect(this.originX + 32, this.originY + 124, 48, 18, 8, 8);
                graphics.drawRoundRect(this.originX + 32, this.originY + 142, 48, 18, 8, 8);
                graphics.fillRoundRect(this.originX + 89, this.originY + 88, 76, 75, 8, 8);
                graphics.drawRoundRect(this.originX + 89, this.originY + 88, 76, 75, 8, 8);
                // Orange then salmon faces of the list panel, each 1 pixel smaller than the layer
                // before.
                graphics.setColor(227, 98, 20);
                graphics.fillRoundRect(this.originX + 90, this.originY + 89, 74, 73, 8, 8);
                graphics.drawRoundRect(this.originX + 90, this.originY + 89, 74, 73, 8, 8);
                graphics.setColor(209, 123, 93);
                graphics.fillRoundRect(this.originX + 91, this.originY + 90, 72, 71, 8, 8);
                graphics.drawRoundRect(this.originX + 91, this.originY + 90, 72, 71, 8, 8);
                // Dark borders of the four list rows. The y offsets 36 + 71, 54 + 71 and 72 + 71
                // are just 107, 125 and 143, continuing the 18-pixel pitch from 89, and the
                // scrollbar track at x + 155 follows.
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.originX + 89, this.originY + 89, 61, 16, 8, 8);
                graphics.fillRoundRect(this.originX + 89, this.originY + 36 + 71, 61, 16, 8, 8);
                graphics.fillRoundRect(this.originX + 89, this.originY + 54 + 71, 61, 16, 8, 8);
                graphics.fillRoundRect(this.originX + 89, this.originY + 72 + 71, 61, 16, 8, 8);
                graphics.drawRoundRect(this.originX + 89, this.originY + 89, 61, 16, 8, 8);
                graphics.drawRoundRect(this.originX + 89, this.originY + 36 + 71, 61, 16, 8, 8);
                graphics.drawRoundRect(this.originX + 89, this.originY + 54 + 71, 61, 16, 8, 8);
                graphics.drawRoundRect(this.originX + 89, this.originY + 72 + 71, 61, 16, 8, 8);
                graphics.fillRoundRect(this.originX + 155, this.originY + 90, 7, 67, 8, 8);
                graphics.drawRoundRect(this.originX + 155, this.originY + 90, 7, 67, 8, 8);
                graphics.setColor(227, 181, 20);
                graphics.fillRoundRect(this.originX + 57, this.originY + 26, 107, 62, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 89, 17, 16, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 36 + 71, 17, 16, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 54 + 71, 17, 16, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 72 + 71, 17, 16, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 89, 46, 16, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 36 + 71, 46, 16, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 54 + 71, 46, 16, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 72 + 71, 46, 16, 8, 8);
                graphics.drawRoundRect(this.originX + 57, this.originY + 26, 107, 62, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 89, 17, 16, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 36 + 71, 17, 16, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 54 + 71, 17, 16, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 72 + 71, 17, 16, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 89, 46, 16, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 36 + 71, 46, 16, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 54 + 71, 46, 16, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 72 + 71, 46, 16, 8, 8);
                // Gold list row faces at x + 90, again written as sums: 36 + 72 = 108, 54 + 72 =
                // 126, 72 + 72 = 144.
                graphics.fillRoundRect(this.originX + 90, this.originY + 90, 59, 14, 8, 8);
                graphics.fillRoundRect(this.originX + 90, this.originY + 36 + 72, 59, 14, 8, 8);
                graphics.fillRoundRect(this.originX + 90, this.originY + 54 + 72, 59, 14, 8, 8);
                graphics.fillRoundRect(this.originX + 90, this.originY + 72 + 72, 59, 14, 8, 8);
                graphics.drawRoundRect(this.originX + 90, this.originY + 90, 59, 14, 8, 8);
                graphics.drawRoundRect(this.originX + 90, this.originY + 36 + 72, 59, 14, 8, 8);
                graphics.drawRoundRect(this.originX + 90, this.originY + 54 + 72, 59, 14, 8, 8);
                graphics.drawRoundRect(this.originX + 90, this.originY + 72 + 72, 59, 14, 8, 8);
                graphics.fillRoundRect(this.originX + 156, this.originY + 91, 5, 65, 8, 8);
                graphics.drawRoundRect(this.originX + 156, this.originY + 91, 5, 65, 8, 8);
                // Inner dark groove of the scrollbar, 3 pixels wide and 63 tall from y + 92.
                graphics.setColor(113, 83, 49);
                graphics.fillRoundRect(this.originX + 157, this.originY + 92, 3, 63, 8, 8);
                graphics.drawRoundRect(this.originX + 157, this.originY + 92, 3, 63, 8, 8);
                // Scroll thumb moves 1.5 pixels per entry using y = 91 + selectedIndex * 3 / 2 in
                // integer arithmetic. Index 5 gives 91 + 7 = 98, and index 39, the last of the
                // forty icons, gives 91 + 58 = 149, keeping the 5-pixel thumb inside a track that
                // ends at y + 157.
                graphics.setColor(251, 220, 151);
                graphics.fillRoundRect(this.originX + 155, this.originY + 91 + this.selectedIndex * 3 / 2, 7, 5, 8, 8);
                graphics.drawRoundRect(this.originX + 155, this.originY + 91 + this.selectedIndex * 3 / 2, 7, 5, 8, 8);
                graphics.setColor(17, 132, 89);
                graphics.fillRoundRect(this.originX + 156, this.originY + 92 + this.selectedIndex * 3 / 2, 5, 3, 8, 8);
                graphics.drawRoundRect(this.originX + 156, this.originY + 92 + this.selectedIndex * 3 / 2, 5, 3, 8, 8);
                graphics.setColor(255, 227, 140);
                graphics.fillRoundRect(this.originX + 58, this.originY + 27, 105, 60, 8, 8);
                graphics.drawRoundRect(this.originX + 58, this.originY + 27, 105, 60, 8, 8);
                // Dark brown faces for the slot name boxes at x + 34, drawn over their gold layer.
                graphics.setColor(117, 62, 29);
                graphics.fillRoundRect(this.originX + 34, this.originY + 90, 44, 14, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 36 + 72, 44, 14, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 54 + 72, 44, 14, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 72 + 72, 44, 14, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 90, 44, 14, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 36 + 72, 44, 14, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 54 + 72, 44, 14, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 72 + 72, 44, 14, 8, 8);
                // Tan rows for the four stat lines at y + 28, 43, 58 and 73 (written as 20 + 23,
                // 38 + 20 and 58 + 15, 15 pixels apart). Tan faces for the list rows and slot
                // squares follow.
                graphics.setColor(209, 170, 93);
                graphics.fillRoundRect(this.originX + 59, this.originY + 28, 103, 13, 8, 8);
                graphics.fillRoundRect(this.originX + 59, this.originY + 20 + 23, 103, 13, 8, 8);
                graphics.fillRoundRect(this.originX + 59, this.originY + 38 + 20, 103, 13, 8, 8);
                graphics.fillRoundRect(this.originX + 59, this.originY + 58 + 15, 103, 13, 8, 8);
                graphics.drawRoundRect(this.originX + 59, this.originY + 28, 103, 13, 8, 8);
                graphics.drawRoundRect(this.originX + 59, this.originY + 20 + 23, 103, 13, 8, 8);
                graphics.drawRoundRect(this.originX + 59, this.originY + 38 + 20, 103, 13, 8, 8);
                graphics.drawRoundRect(this.originX + 59, this.originY + 58 + 15, 103, 13, 8, 8);
                graphics.fillRoundRect(this.originX + 91, this.originY + 91, 57, 12, 8, 8);
                graphics.fillRoundRect(this.originX + 91, this.originY + 37 + 72, 57, 12, 8, 8);
                graphics.fillRoundRect(this.originX + 91, this.originY + 55 + 72, 57, 12, 8, 8);
                graphics.fillRoundRect(this.originX + 91, this.originY + 73 + 72, 57, 12, 8, 8);
                graphics.drawRoundRect(this.originX + 91, this.originY + 91, 57, 12, 8, 8);
                graphics.drawRoundRect(this.originX + 91, this.originY + 37 + 72, 57, 12, 8, 8);
                graphics.drawRoundRect(this.originX + 91, this.originY + 55 + 72, 57, 12, 8, 8);
                graphics.drawRoundRect(this.originX + 91, this.originY + 73 + 72, 57, 12, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 90, 15, 14, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 36 + 72, 15, 14, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 54 + 72, 15, 14, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 72 + 72, 15, 14, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 90, 15, 14, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 36 + 72, 15, 14, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 54 + 72, 15, 14, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 72 + 72, 15, 14, 8, 8);
                graphics.setColor(250, 241, 9);
                // The list shows four rows; past the fourth entry the highlight stays on the last row
                int highlightRow;
                if (this.selectedIndex < 4) {
                    highlightRow = this.selectedIndex;
                }
                else {
                    highlightRow = 3;
                }
                // Highlight of 60 × 15 on the 18-pixel row pitch, drawn before the icons so they
                // stay visible on top of it.
                graphics.fillRoundRect(this.originX + 89, this.originY + 89 + highlightRow * 18, 60, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 89, this.originY + 89 + highlightRow * 18, 60, 15, 8, 8);
                // Each visible row shows entry firstVisible + row. For selectedIndex 6 the window
                // starts at 3 and shows entries 3 to 6 with the selection on the last row, which
                // agrees with the highlight clamped to row 3.
                for (int row = 0; row < 4; ++row) {
                    int firstVisible;
                    if (this.selectedIndex < 4) {
                        firstVisible = 0;
                    }
                    else {
                        firstVisible = this.selectedIndex - 3;
                    }
                    // The icon's source x is (firstVisible + row) * width / 40, multiplied before
                    // dividing, and it is drawn top-left at x + 115 on the row.
                    graphics.drawRegion(this.equipmentIconsImage, (firstVisible + row) * this.equipmentIconsImage.getWidth() / 40, 0, this.equipmentIconsImage.getWidth() / 40, this.equipmentIconsImage.getHeight(), 0, this.originX + 115, this.originY + 91 + 18 * row, 20);
                    // Same window start as firstVisible, computed again for the equipped-mark
                    // test.
                    int shownIndex;
                    if (this.selectedIndex < 4) {
                        shownIndex = 0;
                    }
                    else {
                        shownIndex = this.selectedIndex - 3;
                    }
                    // A row gets the equipped mark when its entry index equals any of the four
                    // slot values. Each slot is matched only when its value is 0 or more, so a
                    // negative slot value counts as empty and never marks a row.
                    if (((shownIndex + row == gameContext.player.weaponSlot && gameContext.player.weaponSlot >= 0) || (shownIndex + row == gameContext.player.armorSlot && gameContext.player.armorSlot >= 0)) || ((shownIndex + row == gameContext.player.helmetSlot && gameContext.player.helmetSlot >= 0) || (shownIndex + row == gameContext.player.accessorySlot && gameContext.player.accessorySlot >= 0))) {
                        graphics.drawImage(this.markImage, this.originX + 113, this.originY + 91 + 18 * row, 24);
                    }
                }
                // Equipped items appear as icons in the left squares at x + 14, in the fixed row
                // order weapon, armor, helmet, accessory (y + 90, 108, 126, 144). A negative slot
                // value leaves its square blank.
                if (gameContext.player.weaponSlot >= 0) {
                    graphics.drawRegion(this.equipmentIconsImage, gameContext.player.weaponSlot * this.equipmentIconsImage.getWidth() / 40, 0, this.equipmentIconsImage.getWidth() / 40, this.equipmentIconsImage.getHeight(), 0, this.originX + 14, this.originY + 90, 20);
                }
                if (gameContext.player.armorSlot >= 0) {
                    graphics.drawRegion(this.equipmentIconsImage, gameContext.player.armorSlot * this.equipmentIconsImage.getWidth() / 40, 0, this.equipmentIconsImage.getWidth() / 40, this.equipmentIconsImage.getHeight(), 0, this.originX + 14, this.originY + 108, 20);
                }
                if (gameContext.player.helmetSlot >= 0) {
                    graphics.drawRegion(this.equipmentIconsImage, gameContext.player.helmetSlot * this.equipmentIconsImage.getWidth() / 40, 0, this.equipmentIconsImage.getWidth() / 40, this.equipmentIconsImage.getHeight(), 0, this.originX + 14, this.originY + 126, 20);
                }
                if (gameContext.player.accessorySlot >= 0) {
                    graphics.drawRegion(this.equipmentIconsImage, gameContext.player.accessorySlot * this.equipmentIconsImage.getWidth() / 40, 0, this.equipmentIconsImage.getWidth() / 40, this.equipmentIconsImage.getHeight(), 0, this.originX + 14, this.originY + 144, 20);
                }
                // Band n of slotLabelsImage starts at n * height / 4 and is centred (17) at x +
                // 56, beside square n.
                graphics.drawRegion(this.slotLabelsImage, 0, 0, this.slotLabelsImage.getWidth(), this.slotLabelsImage.getHeight() / 4, 0, this.originX + 56, this.originY + 90, 17);
                graphics.drawRegion(this.slotLabelsImage, 0, this.slotLabelsImage.getHeight() / 4, this.slotLabelsImage.getWidth(), this.slotLabelsImage.getHeight() / 4, 0, this.originX + 56, this.originY + 108, 17);
                graphics.drawRegion(this.slotLabelsImage, 0, 2 * this.slotLabelsImage.getHeight() / 4, this.slotLabelsImage.getWidth(), this.slotLabelsImage.getHeight() / 4, 0, this.originX + 56, this.originY + 126, 17);
                graphics.drawRegion(this.slotLabelsImage, 0, 3 * this.slotLabelsImage.getHeight() / 4, this.slotLabelsImage.getWidth(), this.slotLabelsImage.getHeight() / 4, 0, this.originX + 56, this.originY + 144, 17);
                graphics.drawImage(this.statLabelsImage, this.originX + 63, this.originY + 31 - 3, 20);
                // Attack is summed here instead of coming from a getter as defense does. It adds
                // base attack, 10 per power point, 3 per agility point, the four equipment attack
                // values and GameState.attackBonusTable indexed by ability3Level. With base 20, 2 power, 1
                // agility, weapon 15, other equipment 0 and a table value of 0, it shows 20 + 20 +
                // 3 + 15 = 58.
                RandomUtil.drawNumber(graphics, gameContext.player.baseAttack + gameContext.player.powerPoints * 10 + gameContext.player.agilityPoints * 3 + gameContext.player.weaponAttack + gameContext.player.armorAttack + gameContext.player.helmetAttack + gameContext.player.accessoryAttack + GameState.attackBonusTable[gameContext.player.ability3Level], this.originX + 63 + 65, this.originY + 31, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                // Defense, crit rate and dodge rate come from player getters and are drawn 15
                // pixels apart in the same column as attack, x + 128 (written 63 + 65 above).
                RandomUtil.drawNumber(graphics, gameContext.player.getDefense(), this.originX + 128, this.originY + 46, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                RandomUtil.drawNumber(graphics, gameContext.player.getCritRate(), this.originX + 128, this.originY + 61, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                RandomUtil.drawNumber(graphics, gameContext.player.getDodgeRate(), this.originX + 128, this.originY + 76, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                graphics.setColor(108, 101, 88);
                graphics.fillRoundRect(this.originX + 11, this.originY + 160, 154, 50, 4, 4);
                graphics.drawRoundRect(this.originX + 11, this.originY + 160, 154, 50, 4, 4);
                graphics.setColor(218, 199, 156);
                graphics.fillRoundRect(this.originX + 12, this.originY + 161, 152, 48, 4, 4);
                graphics.drawRoundRect(this.originX + 12, this.originY + 161, 152, 48, 4, 4);
                graphics.setColor(0);
                // Entry selectedIndex of equipmentList, cast to Equipment, decides the text. An
                // owned item (quantity above 0) gets a scrolling "name:description" box. An
                // unowned item shows only its name, baseline-centred on y + 180, with a fixed
                // not-obtained string top-anchored just below at y + 181.
                if (((Equipment)gameContext.player.equipmentList.elementAt(this.selectedIndex)).owned > 0) {
                    // The box built on an earlier frame is reused as is, so it keeps the text of
                    // whichever entry it was built for.
                    if (this.textBox != null) {
                        this.textBox.paint(graphics, true);
                        break;
                    }
                    (this.textBox = new Cursor(this.originX + 25, this.originY + 162, 126, 33)).setText(((Equipment)gameContext.player.equipmentList.elementAt(this.selectedIndex)).name + ":" + ((Equipment)gameContext.player.equipmentList.elementAt(this.selectedIndex)).description);
                    this.textBox.setFont(GameFonts.font);
                    this.textBox.scrollLine = 0;
                    break;
                }
                else {
                    graphics.drawString(((Equipment)gameContext.player.equipmentList.elementAt(this.selectedIndex)).name, this.originX + 88, this.originY + 180, 65);
                    graphics.drawString("还未获得", this.originX + 12 + 76, this.originY + 161 + 20, 17);
                    break;
                }
            }
            case 2: {
                graphics.setColor(110, 78, 71);
                // Skill page layout: a list panel at (33, 26) with four rows 21 pixels apart (28,
                // 49, 70, 91). Each row has an icon square at x + 12, a name box at x + 33 and a
                // level box at x + 95. There is also a scrollbar at x + 155, a next-level strip at
                // (12, 114) and a description box at (11, 138).
                graphics.fillRoundRect(this.originX + 33, this.originY + 26, 131, 86, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 26, 131, 86, 8, 8);
                graphics.setColor(227, 98, 20);
                graphics.fillRoundRect(this.originX + 34, this.originY + 27, 130, 84, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 27, 130, 84, 8, 8);
                graphics.setColor(209, 123, 93);
                graphics.fillRoundRect(this.originX + 34, this.originY + 28, 130, 82, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 28, 130, 82, 8, 8);
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.originX + 11, this.originY + 138, 154, 60, 8, 8);
                graphics.drawRoundRect(this.originX + 11, this.originY + 138, 154, 60, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 28, 19, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 49, 19, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 70, 19, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 91, 19, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 28, 19, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 49, 19, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 70, 19, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 91, 19, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 114, 83, 20, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 114, 83, 20, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 28, 62, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 49, 62, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 70, 62, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 91, 62, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 28, 62, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 49, 62, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 70, 62, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 91, 62, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 95, this.originY + 28, 55, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 95, this.originY + 49, 55, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 95, this.originY + 70, 55, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 95, this.originY + 91, 55, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 95, this.originY + 28, 55, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 95, this.originY + 49, 55, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 95, this.originY + 70, 55, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 95, this.originY + 91, 55, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 155, this.originY + 28, 7, 82, 8, 8);
                graphics.drawRoundRect(this.originX + 155, this.originY + 28, 7, 82, 8, 8);
                // Gold layer of every row part, 1 pixel inside the dark layer; the tan faces
                // follow 1 pixel further in.
                graphics.setColor(227, 181, 20);
                graphics.fillRoundRect(this.originX + 13, this.originY + 29, 17, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 50, 17, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 71, 17, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 92, 17, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 29, 17, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 50, 17, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 71, 17, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 92, 17, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 29, 60, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 50, 60, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 71, 60, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 92, 60, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 29, 60, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 50, 60, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 71, 60, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 92, 60, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 96, this.originY + 29, 53, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 96, this.originY + 50, 53, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 96, this.originY + 71, 53, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 96, this.originY + 92, 53, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 96, this.originY + 29, 53, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 96, this.originY + 50, 53, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 96, this.originY + 71, 53, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 96, this.originY + 92, 53, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 156, this.originY + 29, 5, 80, 8, 8);
                graphics.drawRoundRect(this.originX + 156, this.originY + 29, 5, 80, 8, 8);
                graphics.setColor(113, 83, 49);
                graphics.fillRoundRect(this.originX + 157, this.originY + 30, 3, 78, 8, 8);
                graphics.drawRoundRect(this.originX + 157, this.originY + 30, 3, 78, 8, 8);
                graphics.setColor(209, 170, 93);
                graphics.fillRoundRect(this.originX + 14, this.originY + 30, 15, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 14, this.originY + 51, 15, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 14, this.originY + 72, 15, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 14, this.originY + 93, 15, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 14, this.originY + 30, 15, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 14, this.originY + 51, 15, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 14, this.originY + 72, 15, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 14, this.originY + 93, 15, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 35, this.originY + 30, 58, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 35, this.originY + 51, 58, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 35, this.originY + 72, 58, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 35, this.originY + 93, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 30, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 51, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 72, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 93, 58, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 97, this.originY + 30, 51, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 97, this.originY + 51, 51, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 97, this.originY + 72, 51, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 97, this.originY + 93, 51, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 97, this.originY + 30, 51, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 97, this.originY + 51, 51, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 97, this.originY + 72, 51, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 97, this.originY + 93, 51, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 115, 81, 18, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 115, 81, 18, 8, 8);
                // Skill points label sits at (95, 117) in the strip, with the skill point count
                // centred at x + 150 after the switch below.
                graphics.drawImage(this.costIcon, this.originX + 95, this.originY + 117, 20);
                // Experience still needed for the selected skill's next level
                switch (this.selectedIndex) {
                    // Each case subtracts the skill's stored experience from levelExpTable at its
                    // current level, treating that entry as the experience the level requires. For
                    // example, if levelExpTable[3] were 120 and skill1Exp 45, 75 would be shown.
                    // Level 14 is the cap: there the table is not read and a red max string is
                    // drawn instead.
                    case 0: {
                        if (gameContext.player.skill1Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill1Level] - gameContext.player.skill1Exp, this.originX + 80, this.originY + 119, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.originX + 14, this.originY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.originX + 54, this.originY + 115, 17);
                        break;
                    }
                    case 1: {
                        if (gameContext.player.skill2Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill2Level] - gameContext.player.skill2Exp, this.originX + 80, this.originY + 119, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.originX + 14, this.originY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.originX + 54, this.originY + 115, 17);
                        break;
                    }
                    case 2: {
                        if (gameContext.player.skill3Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill3Level] - gameContext.player.skill3Exp, this.originX + 80, this.originY + 119, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.originX + 14, this.originY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.originX + 54, this.originY + 115, 17);
                        break;
                    }
                    case 3: {
                        if (gameContext.player.skill4Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill4Level] - gameContext.player.skill4Exp, this.originX + 80, this.originY + 119, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.originX + 14, this.originY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.originX + 54, this.originY + 115, 17);
                        break;
                    }
                    // Skill 4 reads no level or experience field: it always shows max on this
                    // strip and level 0 in the list.
                    case 4: {
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.originX + 54, this.originY + 115, 17);
                        break;
                    }
                    case 5: {
                        if (gameContext.player.ability1Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.ability1Level] - gameContext.player.ability1Exp, this.originX + 80, this.originY + 119, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.originX + 14, this.originY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.originX + 54, this.originY + 115, 17);
                        break;
                    }
                    case 6: {
                        if (gameContext.player.ability2Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.ability2Level] - gameContext.player.ability2Exp, this.originX + 80, this.originY + 119, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.originX + 14, this.originY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.originX + 54, this.originY + 115, 17);
                        break;
                    }
                    case 7: {
                        if (gameContext.player.ability3Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.ability3Level] - gameContext.player.ability3Exp, this.originX + 80, this.originY + 119, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.originX + 14, this.originY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.originX + 54, this.originY + 115, 17);
                        break;
                    }
                    case 8: {
                        if (gameContext.player.ability4Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.ability4Level] - gameContext.player.ability4Exp, this.originX + 80, this.originY + 119, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.originX + 14, this.originY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.originX + 54, this.originY + 115, 17);
                        break;
                    }
                    case 9: {
                        if (gameContext.player.ability5Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.ability5Level] - gameContext.player.ability5Exp, this.originX + 80, this.originY + 119, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.originX + 14, this.originY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.originX + 54, this.originY + 115, 17);
                        break;
                    }
                    case 10: {
                        if (gameContext.player.ability6Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.ability6Level] - gameContext.player.ability6Exp, this.originX + 80, this.originY + 119, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.originX + 14, this.originY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.originX + 54, this.originY + 115, 17);
                        break;
                    }
                }
                RandomUtil.drawNumber(graphics, gameContext.player.skillPoints, this.originX + 150, this.originY + 119, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                // Description box face drawn after the strip so it covers the dark layer from y +
                // 137 down.
                graphics.setColor(218, 199, 156);
                graphics.fillRoundRect(this.originX + 12, this.originY + 137, 152, 58, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 137, 152, 58, 8, 8);
                // Thumb y = 30 + selectedIndex * 78 / 11 spreads the eleven skills over the
                // groove. Index 0 gives 30, index 5 gives 30 + 35 = 65, and index 10 gives 30 + 70
                // = 100.
                graphics.setColor(251, 220, 151);
                graphics.fillRoundRect(this.originX + 155, this.originY + 30 + this.selectedIndex * 78 / 11, 7, 5, 8, 8);
                graphics.drawRoundRect(this.originX + 155, this.originY + 30 + this.selectedIndex * 78 / 11, 7, 5, 8, 8);
                graphics.setColor(17, 132, 89);
                graphics.fillRoundRect(this.originX + 156, this.originY + 31 + this.selectedIndex * 78 / 11, 5, 3, 8, 8);
                graphics.drawRoundRect(this.originX + 156, this.originY + 31 + this.selectedIndex * 78 / 11, 5, 3, 8, 8);
                // Highlight on the 21-pixel row pitch, clamped to row 3 like the list pages.
                graphics.setColor(250, 241, 9);
                int highlightRow;
                if (this.selectedIndex < 4) {
                    highlightRow = this.selectedIndex;
                }
                else {
                    highlightRow = 3;
                }
                graphics.fillRoundRect(this.originX + 35, this.originY + 30 + highlightRow * 21, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 30 + highlightRow * 21, 58, 15, 8, 8);
                // Rows show skills 0 to 3 while selectedIndex is below 3, otherwise selectedIndex
                // - 3 up to selectedIndex. At selectedIndex 3 both rules give 0 to 3, and at 10
                // the rows show 7 to 10 with the last row highlighted, so the largest index
                // reached is 10, the last of the eleven bands.
                for (int row = 0; row < 4; ++row) {
                    int skillIndex;
                    if (this.selectedIndex < 3) {
                        skillIndex = row;
                    }
                    else {
                        skillIndex = this.selectedIndex - 3 + row;
                    }
                    // The name band is centred at x + 64 on the row; the icon is centred at x + 22
                    // using a 22-pixel step from y + 30.
                    graphics.drawRegion(this.skillNamesImage, 0, skillIndex * this.skillNamesImage.getHeight() / 11, this.skillNamesImage.getWidth(), this.skillNamesImage.getHeight() / 11, 0, this.originX + 64, this.originY + 30 + row * 21, 17);
                    graphics.drawRegion(this.skillIconsImage, skillIndex * this.skillIconsImage.getWidth() / 11, 0, this.skillIconsImage.getWidth() / 11, this.skillIconsImage.getHeight(), 0, this.originX + 22, this.originY + 30 + row * 22, 17);
                    // Top quarter of levelLabelImage at x + 97 on every row, with the level number
                    // centred 35 pixels to its right.
                    graphics.drawRegion(this.levelLabelImage, 0, 0, this.levelLabelImage.getWidth(), this.levelLabelImage.getHeight() / 4, 0, this.originX + 97, this.originY + 31 + row * 21, 20);
                    // Picks the level field for the row's skill number; skill 4 always shows 0.
                    switch (skillIndex) {
                        case 0: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill1Level, this.originX + 97 + 35, this.originY + 32 + row * 21, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            break;
                        }
                        case 1: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill2Level, this.originX + 97 + 35, this.originY + 32 + row * 21, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            break;
                        }
                        case 2: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill3Level, this.originX + 97 + 35, this.originY + 32 + row * 21, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            break;
                        }
                        case 3: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill4Level, this.originX + 97 + 35, this.originY + 32 + row * 21, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            break;
                        }
                        case 4: {
                            RandomUtil.drawNumber(graphics, 0, this.originX + 97 + 35, this.originY + 32 + row * 21, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            break;
                        }
                        case 5: {
                            RandomUtil.drawNumber(graphics, gameContext.player.ability1Level, this.originX + 97 + 35, this.originY + 32 + row * 21, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            break;
                        }
                        case 6: {
                            RandomUtil.drawNumber(graphics, gameContext.player.ability2Level, this.originX + 97 + 35, this.originY + 32 + row * 21, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            break;
                        }
                        case 7: {
                            RandomUtil.drawNumber(graphics, gameContext.player.ability3Level, this.originX + 97 + 35, this.originY + 32 + row * 21, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            break;
                        }
                        case 8: {
                            RandomUtil.drawNumber(graphics, gameContext.player.ability4Level, this.originX + 97 + 35, this.originY + 32 + row * 21, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            break;
                        }
                        case 9: {
                            RandomUtil.drawNumber(graphics, gameContext.player.ability5Level, this.originX + 97 + 35, this.originY + 32 + row * 21, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            break;
                        }
                        case 10: {
                            RandomUtil.drawNumber(graphics, gameContext.player.ability6Level, this.originX + 97 + 35, this.originY + 32 + row * 21, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                            break;
                        }
                    }
                }
                // The description comes from skillDescriptions indexed by selectedIndex, the skill
                // number, in a box at (25, 140), 126 × 47.
                if (this.textBox != null) {
                    this.textBox.paint(graphics, true);
                }
                else {
                    (this.textBox = new Cursor(this.originX + 25, this.originY + 140, 126, 47)).setText(this.skillDescriptions[this.selectedIndex]);
                    this.textBox.setFont(GameFonts.font);
                    this.textBox.scrollLine = 0;
                }
                // Dialog box centred on the screen rather than the panel: 102 × 102 from (w / 2 -
                // 51, h / 2 - 51), with two more layers each 1 pixel in. drawCornerFrame is then
                // called with GameState.cornerOrnament and a 103 × 103 size. On a 176 × 208 screen
                // the box starts at (37, 53).
                if (this.detailOpen) {
                    graphics.setColor(110, 78, 71);
                    graphics.fillRoundRect((GameCanvas.getScreenWidth() >> 1) - 51, (GameCanvas.getScreenHeight() >> 1) - 51, 102, 102, 8, 8);
                    graphics.drawRoundRect((GameCanvas.getScreenWidth() >> 1) - 51, (GameCanvas.getScreenHeight() >> 1) - 51, 102, 102, 8, 8);
                    graphics.setColor(227, 181, 20);
                    graphics.fillRoundRect((GameCanvas.getScreenWidth() >> 1) - 50, (GameCanvas.getScreenHeight() >> 1) - 50, 100, 100, 8, 8);
                    graphics.drawRoundRect((GameCanvas.getScreenWidth() >> 1) - 50, (GameCanvas.getScreenHeight() >> 1) - 50, 100, 100, 8, 8);
                    graphics.setColor(113, 83, 49);
                    graphics.fillRoundRect((GameCanvas.getScreenWidth() >> 1) - 49, (GameCanvas.getScreenHeight() >> 1) - 49, 98, 98, 8, 8);
                    graphics.drawRoundRect((GameCanvas.getScreenWidth() >> 1) - 49, (GameCanvas.getScreenHeight() >> 1) - 49, 98, 98, 8, 8);
                    drawCornerFrame(graphics, GameState.cornerOrnament, (GameCanvas.getScreenWidth() >> 1) - 51, (GameCanvas.getScreenHeight() >> 1) - 51, 103, 103);
                    graphics.setColor(0);
                    // The message baseline is at the screen centre. The two choice labels share a
                    // baseline 45 pixels lower, left-anchored (68) 40 pixels left of centre and
                    // right-anchored (72) 40 pixels right of it.
                    graphics.drawString(this.dialogText, GameCanvas.getScreenWidth() >> 1, GameCanvas.getScreenHeight() >> 1, 65);
                    graphics.drawString("确定", (GameCanvas.getScreenWidth() >> 1) - 40, (GameCanvas.getScreenHeight() >> 1) + 45, 68);
                    graphics.drawString("返回", (GameCanvas.getScreenWidth() >> 1) + 40, (GameCanvas.getScreenHeight() >> 1) + 45, 72);
                    // The dialog closes by itself after 20 frames
                    ++this.actionTimer;
                    // Cleared on the frame whose increment brings actionTimer to 20, which is the
                    // 20th frame drawn after a reset to 0; that frame still shows the box.
                    if (this.actionTimer >= 20) {
                        this.detailOpen = false;
                        break;
                    }
                }
                break;
            }
            case 3: {
                // Consumable page: same list panel as the skill page, but with a taller
                // description box (11, 118, 154 × 80) and quantity boxes at x + 110 instead of
                // level boxes.
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.originX + 33, this.originY + 26, 131, 86, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 26, 131, 86, 8, 8);
                graphics.setColor(227, 98, 20);
                graphics.fillRoundRect(this.originX + 34, this.originY + 27, 130, 84, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 27, 130, 84, 8, 8);
                graphics.setColor(209, 123, 93);
                graphics.fillRoundRect(this.originX + 34, this.originY + 28, 130, 82, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 28, 130, 82, 8, 8);
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.originX + 11, this.originY + 118, 154, 80, 8, 8);
                graphics.drawRoundRect(this.originX + 11, this.originY + 118, 154, 80, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 28, 19, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 49, 19, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 70, 19, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 91, 19, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 28, 19, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 49, 19, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 70, 19, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 91, 19, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 28, 62, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 49, 62, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 70, 62, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 91, 62, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 28, 62, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 49, 62, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 70, 62, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 91, 62, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 110, this.originY + 28, 40, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 110, this.originY + 49, 40, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 110, this.originY + 70, 40, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 110, this.originY + 91, 40, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 110, this.originY + 28, 40, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 110, this.originY + 49, 40, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 110, this.originY + 70, 40, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 110, this.originY + 91, 40, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 155, this.originY + 30, 7, 77, 8, 8);
                graphics.drawRoundRect(this.originX + 155, this.originY + 30, 7, 77, 8, 8);
                graphics.setColor(227, 181, 20);
                graphics.fillRoundRect(this.originX + 13, this.originY + 29, 17, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 50, 17, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 71, 17, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 92, 17, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 29, 17, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 50, 17, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 71, 17, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 92, 17, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 29, 60, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 50, 60, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 71, 60, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 92, 60, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 29, 60, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 50, 60, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 71, 60, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 92, 60, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 111, this.originY + 29, 38, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 111, this.originY + 50, 38, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 111, this.originY + 71, 38, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 111, this.originY + 92, 38, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 111, this.originY + 29, 38, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 111, this.originY + 50, 38, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 111, this.originY + 71, 38, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 111, this.originY + 92, 38, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 156, this.originY + 31, 5, 75, 8, 8);
                graphics.drawRoundRect(this.originX + 156, this.originY + 31, 5, 75, 8, 8);
                graphics.setColor(113, 83, 49);
                graphics.fillRoundRect(this.originX + 157, this.originY + 32, 3, 73, 8, 8);
                graphics.drawRoundRect(this.originX + 157, this.originY + 32, 3, 73, 8, 8);
                graphics.setColor(209, 170, 93);
                graphics.fillRoundRect(this.originX + 14, this.originY + 30, 15, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 14, this.originY + 51, 15, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 14, this.originY + 72, 15, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 14, this.originY + 93, 15, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 14, this.originY + 30, 15, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 14, this.originY + 51, 15, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 14, this.originY + 72, 15, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 14, this.originY + 93, 15, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 35, this.originY + 30, 58, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 35, this.originY + 51, 58, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 35, this.originY + 72, 58, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 35, this.originY + 93, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 30, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 51, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 72, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 93, 58, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 112, this.originY + 30, 36, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 112, this.originY + 51, 36, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 112, this.originY + 72, 36, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 112, this.originY + 93, 36, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 112, this.originY + 30, 36, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 112, this.originY + 51, 36, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 112, this.originY + 72, 36, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 112, this.originY + 93, 36, 15, 8, 8);
                graphics.setColor(218, 199, 156);
                graphics.fillRoundRect(this.originX + 12, this.originY + 117, 152, 78, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 117, 152, 78, 8, 8);
                graphics.setColor(251, 220, 151);
                // Thumb moves 6 pixels per entry from y + 32. The twelfth entry, index 11, puts it
                // at 32 + 66 = 98, inside a groove that ends at y + 105.
                graphics.fillRoundRect(this.originX + 155, this.originY + 32 + this.selectedIndex * 6, 7, 5, 8, 8);
                graphics.drawRoundRect(this.originX + 155, this.originY + 32 + this.selectedIndex * 6, 7, 5, 8, 8);
                graphics.setColor(17, 132, 89);
                graphics.fillRoundRect(this.originX + 156, this.originY + 33 + this.selectedIndex * 6, 5, 3, 8, 8);
                graphics.drawRoundRect(this.originX + 156, this.originY + 33 + this.selectedIndex * 6, 5, 3, 8, 8);
                graphics.setColor(250, 241, 9);
                graphics.fillRoundRect(this.originX + 35, this.originY + 30 + ((this.selectedIndex < 4) ? this.selectedIndex : 3) * 21, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 30 + ((this.selectedIndex < 4) ? this.selectedIndex : 3) * 21, 58, 15, 8, 8);
                // The quantity label is right-anchored at x + 108, just left of each quantity box,
                // on rows at y + 33, 54, 75 and 96.
                graphics.drawImage(this.quantityLabelImage, this.originX + 108, this.originY + 33, 24);
                graphics.drawImage(this.quantityLabelImage, this.originX + 108, this.originY + 54, 24);
                graphics.drawImage(this.quantityLabelImage, this.originX + 108, this.originY + 75, 24);
                graphics.drawImage(this.quantityLabelImage, this.originX + 108, this.originY + 96, 24);
                // Each row shows entry (selectedIndex < 4 ? 0 : selectedIndex - 3) + row: its
                // icon, its quantity from consumableList centred at x + 130, and its name band
                // centred on (64, 37 + row * 21) with anchor 3 (HCENTER|VCENTER). Four entries are
                // read every frame, so consumableList needs at least four elements and at least
                // selectedIndex + 1.
                for (int row = 0; row < 4; ++row) {
                    graphics.drawRegion(this.consumableIconsImage, (((this.selectedIndex < 4) ? 0 : (this.selectedIndex - 3)) + row) * this.consumableIconsImage.getWidth() / 12, 0, this.consumableIconsImage.getWidth() / 12, this.consumableIconsImage.getHeight(), 0, this.originX + 15, this.originY + 31 + 21 * row, 20);
                    RandomUtil.drawNumber(graphics, ((Consumable)gameContext.player.consumableList.elementAt(((this.selectedIndex < 4) ? 0 : (this.selectedIndex - 3)) + row)).count, this.originX + 130, this.originY + 32 + 21 * row, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                    graphics.drawRegion(this.consumableNamesImage, 0, (((this.selectedIndex < 4) ? 0 : (this.selectedIndex - 3)) + row) * this.consumableNamesImage.getHeight() / 12, this.consumableNamesImage.getWidth(), this.consumableNamesImage.getHeight() / 12, 0, this.originX + 64, this.originY + 37 + row * 21, 3);
                }
                // Option box: shown while detailOpen is set and no notice is up. The first
                // option is baseline-anchored at h / 2 - 10 and the second top-anchored at h / 2 +
                // 10, leaving a 20-pixel gap between them, both centred on the screen. The break
                // afterwards skips the description box for as long as the options are shown.
                if (this.detailOpen && !this.actionDone) {
                    graphics.setColor(110, 78, 71);
                    graphics.fillRoundRect(this.originX + 36, this.originY + 40, 104, 124, 8, 8);
                    graphics.drawRoundRect(this.originX + 36, this.originY + 40, 104, 124, 8, 8);
                    graphics.setColor(227, 181, 20);
                    graphics.fillRoundRect(this.originX + 37, this.originY + 41, 102, 122, 8, 8);
                    graphics.drawRoundRect(this.originX + 37, this.originY + 41, 102, 122, 8, 8);
                    graphics.setColor(113, 83, 49);
                    graphics.fillRoundRect(this.originX + 38, this.originY + 42, 100, 120, 8, 8);
                    graphics.drawRoundRect(this.originX + 38, this.originY + 42, 100, 120, 8, 8);
                    drawCornerFrame(graphics, GameState.cornerOrnament, this.originX + 36, this.originY + 40, 105, 125);
                    if (this.amount == 0) {
                        graphics.setColor(16711680);
                    }
                    else {
                        graphics.setColor(0);
                    }
                    graphics.drawString("使用道具", GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 10, 65);
                    if (this.amount == 1) {
                        graphics.setColor(16711680);
                    }
                    else {
                        graphics.setColor(0);
                    }
                    graphics.drawString("设为快捷", GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) + 10, 17);
                    graphics.setColor(0);
                    // Confirm and back labels on the inner face's bottom baseline (y + 158),
                    // left-anchored 8 pixels from its left edge and right-anchored 8 pixels from
                    // its right edge.
                    graphics.drawString("确定", this.originX + 38 + 8, this.originY + 42 + 120 - 4, 68);
                    graphics.drawString("返回", this.originX + 38 + 100 - 8, this.originY + 42 + 120 - 4, 72);
                    break;
                }
                // The notice uses the same framed box. When actionTimer reaches 20 only
                // actionDone is cleared, so the option box reappears on the next frame with
                // detailOpen still set.
                if (this.detailOpen && this.actionDone) {
                    graphics.setColor(110, 78, 71);
                    graphics.fillRoundRect(this.originX + 36, this.originY + 40, 104, 124, 8, 8);
                    graphics.drawRoundRect(this.originX + 36, this.originY + 40, 104, 124, 8, 8);
                    graphics.setColor(227, 181, 20);
                    graphics.fillRoundRect(this.originX + 37, this.originY + 41, 102, 122, 8, 8);
                    graphics.drawRoundRect(this.originX + 37, this.originY + 41, 102, 122, 8, 8);
                    graphics.setColor(113, 83, 49);
                    graphics.fillRoundRect(this.originX + 38, this.originY + 42, 100, 120, 8, 8);
                    graphics.drawRoundRect(this.originX + 38, this.originY + 42, 100, 120, 8, 8);
                    drawCornerFrame(graphics, GameState.cornerOrnament, this.originX + 36, this.originY + 40, 105, 125);
                    graphics.setColor(0);
                    graphics.drawString(this.actionMessage, GameCanvas.getScreenWidth() >> 1, GameCanvas.getScreenHeight() >> 1, 65);
                    graphics.drawString("确定", GameCanvas.getScreenWidth() >> 1, this.originY + 42 + 120 - 4, 65);
                    ++this.actionTimer;
                    if (this.actionTimer >= 20) {
                        this.actionDone = false;
                        break;
                    }
                    break;
                }
                else {
                    // Description box at (25, 125), 126 × 65, taken from the consumableList entry
                    // cast to Consumable; it is shown only when neither the option box nor the
                    // notice is up.
                    if (this.textBox != null) {
                        this.textBox.paint(graphics, true);
                        break;
                    }
                    (this.textBox = new Cursor(this.originX + 25, this.originY + 125, 126, 65)).setText(((Consumable)gameContext.player.consumableList.elementAt(this.selectedIndex)).description);
                    this.textBox.setFont(GameFonts.font);
                    this.textBox.scrollLine = 0;
                    break;
                }
            }
            case 4: {
                // Key item page: repeats the consumable layout, including the quantity boxes, but
                // has no dialog.
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.originX + 33, this.originY + 26, 131, 86, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 26, 131, 86, 8, 8);
                graphics.setColor(227, 98, 20);
                graphics.fillRoundRect(this.originX + 34, this.originY + 27, 130, 84, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 27, 130, 84, 8, 8);
                graphics.setColor(209, 123, 93);
                graphics.fillRoundRect(this.originX + 34, this.originY + 28, 130, 82, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 28, 130, 82, 8, 8);
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.originX + 11, this.originY + 118, 154, 80, 8, 8);
                graphics.drawRoundRect(this.originX + 11, this.originY + 118, 154, 80, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 28, 19, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 49, 19, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 70, 19, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 91, 19, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 28, 19, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 49, 19, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 70, 19, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 91, 19, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 28, 62, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 49, 62, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 70, 62, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 33, this.originY + 91, 62, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 28, 62, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 49, 62, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 70, 62, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 33, this.originY + 91, 62, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 110, this.originY + 28, 40, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 110, this.originY + 49, 40, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 110, this.originY + 70, 40, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 110, this.originY + 91, 40, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 110, this.originY + 28, 40, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 110, this.originY + 49, 40, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 110, this.originY + 70, 40, 19, 8, 8);
                graphics.drawRoundRect(this.originX + 110, this.originY + 91, 40, 19, 8, 8);
                graphics.fillRoundRect(this.originX + 155, this.originY + 28, 7, 82, 8, 8);
                graphics.drawRoundRect(this.originX + 155, this.originY + 28, 7, 82, 8, 8);
                graphics.setColor(227, 181, 20);
                graphics.fillRoundRect(this.originX + 13, this.originY + 29, 17, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 50, 17, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 71, 17, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 92, 17, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 29, 17, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 50, 17, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 71, 17, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 92, 17, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 29, 60, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 50, 60, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 71, 60, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 34, this.originY + 92, 60, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 29, 60, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 50, 60, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 71, 60, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 34, this.originY + 92, 60, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 111, this.originY + 29, 38, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 111, this.originY + 50, 38, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 111, this.originY + 71, 38, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 111, this.originY + 92, 38, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 111, this.originY + 29, 38, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 111, this.originY + 50, 38, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 111, this.originY + 71, 38, 17, 8, 8);
                graphics.drawRoundRect(this.originX + 111, this.originY + 92, 38, 17, 8, 8);
                graphics.fillRoundRect(this.originX + 156, this.originY + 29, 5, 80, 8, 8);
                graphics.drawRoundRect(this.originX + 156, this.originY + 29, 5, 80, 8, 8);
                graphics.setColor(113, 83, 49);
                graphics.fillRoundRect(this.originX + 157, this.originY + 30, 3, 78, 8, 8);
                graphics.drawRoundRect(this.originX + 157, this.originY + 30, 3, 78, 8, 8);
                graphics.setColor(209, 170, 93);
                graphics.fillRoundRect(this.originX + 14, this.originY + 30, 15, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 14, this.originY + 51, 15, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 14, this.originY + 72, 15, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 14, this.originY + 93, 15, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 14, this.originY + 30, 15, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 14, this.originY + 51, 15, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 14, this.originY + 72, 15, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 14, this.originY + 93, 15, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 35, this.originY + 30, 58, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 35, this.originY + 51, 58, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 35, this.originY + 72, 58, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 35, this.originY + 93, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 30, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 51, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 72, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 93, 58, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 112, this.originY + 30, 36, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 112, this.originY + 51, 36, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 112, this.originY + 72, 36, 15, 8, 8);
                graphics.fillRoundRect(this.originX + 112, this.originY + 93, 36, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 112, this.originY + 30, 36, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 112, this.originY + 51, 36, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 112, this.originY + 72, 36, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 112, this.originY + 93, 36, 15, 8, 8);
                graphics.setColor(218, 199, 156);
                graphics.fillRoundRect(this.originX + 12, this.originY + 117, 152, 78, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 117, 152, 78, 8, 8);
                graphics.setColor(251, 220, 151);
                // Thumb moves 3 pixels per entry; index 24, the last of the 25 icons, puts it at
                // 30 + 72 = 102.
                graphics.fillRoundRect(this.originX + 155, this.originY + 30 + this.selectedIndex * 3, 7, 5, 8, 8);
                graphics.drawRoundRect(this.originX + 155, this.originY + 30 + this.selectedIndex * 3, 7, 5, 8, 8);
                graphics.setColor(17, 132, 89);
                graphics.fillRoundRect(this.originX + 156, this.originY + 31 + this.selectedIndex * 3, 5, 3, 8, 8);
                graphics.drawRoundRect(this.originX + 156, this.originY + 31 + this.selectedIndex * 3, 5, 3, 8, 8);
                graphics.drawImage(this.quantityLabelImage, this.originX + 108, this.originY + 33, 24);
                graphics.drawImage(this.quantityLabelImage, this.originX + 108, this.originY + 54, 24);
                graphics.drawImage(this.quantityLabelImage, this.originX + 108, this.originY + 75, 24);
                graphics.drawImage(this.quantityLabelImage, this.originX + 108, this.originY + 96, 24);
                graphics.setColor(250, 241, 9);
                graphics.fillRoundRect(this.originX + 35, this.originY + 30 + ((this.selectedIndex < 4) ? this.selectedIndex : 3) * 21, 58, 15, 8, 8);
                graphics.drawRoundRect(this.originX + 35, this.originY + 30 + ((this.selectedIndex < 4) ? this.selectedIndex : 3) * 21, 58, 15, 8, 8);
                graphics.setColor(0);
                // Each row first fills a black 14 × 14 square behind the icon. It then draws the
                // icon from GameState.keyItemIcons (25 cells), the quantity from keyItems cast to
                // ItemEntry, and a name band from keyItemNamesImage, all with the same scrolled
                // index.
                for (int row = 0; row < 4; ++row) {
                    graphics.fillRect(this.originX + 15, this.originY + 31 + 21 * row, 14, 14);
                    graphics.drawRegion(GameState.keyItemIcons, (((this.selectedIndex < 4) ? 0 : (this.selectedIndex - 3)) + row) * GameState.keyItemIcons.getWidth() / 25, 0, GameState.keyItemIcons.getWidth() / 25, GameState.keyItemIcons.getHeight(), 0, this.originX + 15, this.originY + 31 + 21 * row, 20);
                    RandomUtil.drawNumber(graphics, ((ItemEntry)gameContext.player.keyItems.elementAt(((this.selectedIndex < 4) ? 0 : (this.selectedIndex - 3)) + row)).count, this.originX + 130, this.originY + 32 + 21 * row, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                    graphics.drawRegion(this.keyItemNamesImage, 0, (((this.selectedIndex < 4) ? 0 : (this.selectedIndex - 3)) + row) * this.keyItemNamesImage.getHeight() / 25, this.keyItemNamesImage.getWidth(), this.keyItemNamesImage.getHeight() / 25, 0, this.originX + 64, this.originY + 37 + row * 21, 3);
                }
                // Description box at (25, 125), 126 × 65, built from the keyItems entry at
                // selectedIndex.
                if (this.textBox != null) {
                    this.textBox.paint(graphics, true);
                    break;
                }
                (this.textBox = new Cursor(this.originX + 25, this.originY + 125, 126, 65)).setText(((ItemEntry)gameContext.player.keyItems.elementAt(this.selectedIndex)).description);
                this.textBox.setFont(GameFonts.font);
                this.textBox.scrollLine = 0;
                break;
            }
            case 5: {
                // Mission page: three rows 30 pixels apart (29, 59, 89) and a description box at
                // (12, 119). It is the only list page that handles fewer entries than visible
                // rows.
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.originX + 12, this.originY + 29, 144, 26, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 59, 144, 26, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 89, 144, 26, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 29, 144, 26, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 59, 144, 26, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 89, 144, 26, 8, 8);
                graphics.fillRoundRect(this.originX + 12, this.originY + 119, 154, 84, 8, 8);
                graphics.drawRoundRect(this.originX + 12, this.originY + 119, 154, 84, 8, 8);
                // The scrollbar is drawn only with more than three missions. Thumb height is 80 /
                // size and its offset is selectedIndex * 80 / size, so with 5 missions the thumb
                // is 16 pixels tall and index 4 puts it at 30 + 64 = 94. The inner fill is 2
                // pixels shorter, clamped at 0, which happens from 27 missions (80 / 27 = 2).
                if (gameContext.player.missions.size() > 3) {
                    graphics.fillRoundRect(this.originX + 157, this.originY + 28, 7, 85, 8, 8);
                    graphics.drawRoundRect(this.originX + 157, this.originY + 28, 7, 85, 8, 8);
                    graphics.setColor(227, 181, 20);
                    graphics.fillRoundRect(this.originX + 158, this.originY + 29, 5, 83, 8, 8);
                    graphics.drawRoundRect(this.originX + 158, this.originY + 29, 5, 83, 8, 8);
                    graphics.setColor(113, 83, 49);
                    graphics.fillRoundRect(this.originX + 159, this.originY + 30, 3, 81, 8, 8);
                    graphics.drawRoundRect(this.originX + 159, this.originY + 30, 3, 81, 8, 8);
                    graphics.setColor(251, 220, 151);
                    graphics.fillRoundRect(this.originX + 157, this.originY + 30 + this.selectedIndex * 80 / gameContext.player.missions.size(), 7, 80 / gameContext.player.missions.size(), 8, 8);
                    graphics.drawRoundRect(this.originX + 157, this.originY + 30 + this.selectedIndex * 80 / gameContext.player.missions.size(), 7, 80 / gameContext.player.missions.size(), 8, 8);
                    graphics.setColor(17, 132, 89);
                    graphics.fillRoundRect(this.originX + 158, this.originY + 31 + this.selectedIndex * 80 / gameContext.player.missions.size(), 5, (80 / gameContext.player.missions.size() - 2 <= 0) ? 0 : (80 / gameContext.player.missions.size() - 2), 8, 8);
                    graphics.drawRoundRect(this.originX + 158, this.originY + 31 + this.selectedIndex * 80 / gameContext.player.missions.size(), 5, (80 / gameContext.player.missions.size() - 2 <= 0) ? 0 : (80 / gameContext.player.missions.size() - 2), 8, 8);
                }
                graphics.setColor(218, 199, 156);
                graphics.fillRoundRect(this.originX + 13, this.originY + 30, 142, 24, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 60, 142, 24, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 90, 142, 24, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 30, 142, 24, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 60, 142, 24, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 90, 142, 24, 8, 8);
                graphics.fillRoundRect(this.originX + 13, this.originY + 120, 152, 82, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 120, 152, 82, 8, 8);
                // Highlight clamped to row 2 because only three rows are visible.
                graphics.setColor(250, 241, 9);
                graphics.fillRoundRect(this.originX + 13, this.originY + 30 + ((this.selectedIndex < 3) ? this.selectedIndex : 2) * 30, 142, 24, 8, 8);
                graphics.drawRoundRect(this.originX + 13, this.originY + 30 + ((this.selectedIndex < 3) ? this.selectedIndex : 2) * 30, 142, 24, 8, 8);
                graphics.setColor(0);
                // Draws min(size, 3) titles, top-centred at x + 84. The window starts at 0 while
                // selectedIndex is below 3 and at selectedIndex - 2 after that, so index 4 of 6
                // missions shows titles 2, 3 and 4.
                for (int row = 0; row < ((gameContext.player.missions.size() < 3) ? gameContext.player.missions.size() : 3); ++row) {
                    graphics.drawString(((MissionEntry)gameContext.player.missions.elementAt(((this.selectedIndex < 3) ? 0 : (this.selectedIndex - 2)) + row)).title, this.originX + 84, this.originY + 30 + 30 * row, 17);
                }
                // With no missions no box is built and elementAt is never called on the empty
                // list.
                if (gameContext.player.missions.size() > 0) {
                    if (this.textBox != null) {
                        this.textBox.paint(graphics, true);
                        break;
                    }
                    (this.textBox = new Cursor(this.originX + 25, this.originY + 125, 126, 65)).setText(((MissionEntry)gameContext.player.missions.elementAt(this.selectedIndex)).description);
                    this.textBox.setFont(GameFonts.font);
                    this.textBox.scrollLine = 0;
                    break;
                }
                break;
            }
            case 6: {
                // Without detailOpen, page 6 is the five-entry menu.
                if (!this.detailOpen) {
                    graphics.setColor(110, 78, 71);
                    // Row y = 29 + 160 * item / length; with five items this gives 29, 61, 93, 125
                    // and 157, so the 27-pixel rows are 32 apart.
                    for (int item = 0; item < this.systemMenuLabels.length; ++item) {
                        graphics.fillRoundRect(this.originX + 40, this.originY + 29 + 160 * item / this.systemMenuLabels.length, 96, 27, 4, 4);
                        graphics.drawRoundRect(this.originX + 40, this.originY + 29 + 160 * item / this.systemMenuLabels.length, 96, 27, 4, 4);
                    }
                    // Face fill 1 pixel inside each row, yellow for selectedIndex and beige for
                    // the others.
                    for (int item = 0; item < this.systemMenuLabels.length; ++item) {
                        if (this.selectedIndex == item) {
                            graphics.setColor(250, 241, 9);
                        }
                        else {
                            graphics.setColor(196, 164, 118);
                        }
                        graphics.fillRoundRect(this.originX + 41, this.originY + 30 + 160 * item / this.systemMenuLabels.length, 94, 25, 4, 4);
                        graphics.drawRoundRect(this.originX + 41, this.originY + 30 + 160 * item / this.systemMenuLabels.length, 94, 25, 4, 4);
                    }
                    // Each label is drawn four times in black as an outline, then once in orange on top
                    for (int item = 0; item < this.systemMenuLabels.length; ++item) {
                        graphics.setColor(0);
                        // Label text: entry 2 gets an on or off suffix chosen by
                        // Config.musicEnabled, and every other entry is drawn as it stands.
                        graphics.drawString(this.systemMenuLabels[item] + (this.systemMenuLabels[item].equals("音乐：") ? (Config.musicEnabled ? "开" : "关") : ""), (GameCanvas.getScreenWidth() >> 1) + 1, this.originY + 30 + 160 * item / this.systemMenuLabels.length, 17);
                        graphics.drawString(this.systemMenuLabels[item] + (this.systemMenuLabels[item].equals("音乐：") ? (Config.musicEnabled ? "开" : "关") : ""), (GameCanvas.getScreenWidth() >> 1) - 1, this.originY + 30 + 160 * item / this.systemMenuLabels.length, 17);
                        graphics.drawString(this.systemMenuLabels[item] + (this.systemMenuLabels[item].equals("音乐：") ? (Config.musicEnabled ? "开" : "关") : ""), GameCanvas.getScreenWidth() >> 1, this.originY + 30 + 160 * item / this.systemMenuLabels.length + 1, 17);
                        graphics.drawString(this.systemMenuLabels[item] + (this.systemMenuLabels[item].equals("音乐：") ? (Config.musicEnabled ? "开" : "关") : ""), GameCanvas.getScreenWidth() >> 1, this.originY + 30 + 160 * item / this.systemMenuLabels.length - 1, 17);
                        graphics.setColor(255, 175, 3);
                        graphics.drawString(this.systemMenuLabels[item] + (this.systemMenuLabels[item].equals("音乐：") ? (Config.musicEnabled ? "开" : "关") : ""), GameCanvas.getScreenWidth() >> 1, this.originY + 30 + 160 * item / this.systemMenuLabels.length, 17);
                    }
                    break;
                }
                // With detailOpen set, the sub-screen is chosen by the selected entry's label.
                // The save screen has two record boxes at y + 29 and y + 109, with the one
                // matching amount filled yellow. Each shows a stored timestamp from
                // GameState, or a no-record string when its year is 0 or less.
                if (this.systemMenuLabels[this.selectedIndex].equals("存储游戏")) {
                    graphics.setColor(110, 78, 71);
                    graphics.fillRoundRect(this.originX + 20, this.originY + 29, 136, 72, 8, 8);
                    graphics.drawRoundRect(this.originX + 20, this.originY + 29, 136, 72, 8, 8);
                    graphics.fillRoundRect(this.originX + 20, this.originY + 109, 136, 72, 8, 8);
                    graphics.drawRoundRect(this.originX + 20, this.originY + 109, 136, 72, 8, 8);
                    if (this.amount == 0) {
                        graphics.setColor(250, 241, 9);
                    }
                    else {
                        graphics.setColor(196, 164, 118);
                    }
                    graphics.fillRoundRect(this.originX + 21, this.originY + 30, 134, 70, 8, 8);
                    graphics.drawRoundRect(this.originX + 21, this.originY + 30, 134, 70, 8, 8);
                    if (this.amount == 1) {
                        graphics.setColor(250, 241, 9);
                    }
                    else {
                        graphics.setColor(196, 164, 118);
                    }
                    graphics.fillRoundRect(this.originX + 21, this.originY + 110, 134, 70, 8, 8);
                    graphics.drawRoundRect(this.originX + 21, this.originY + 110, 134, 70, 8, 8);
                    graphics.setColor(0);
                    if (GameState.getInstance().savedYear <= 0) {
                        graphics.drawString("无记录", GameCanvas.getScreenWidth() >> 1, this.originY + 60, 17);
                    }
                    else {
                        // The date is baseline-anchored and the time top-anchored at the same y +
                        // 60, so the date sits just above that line and the time just below it,
                        // both centred on the screen.
                        graphics.drawString(GameState.getInstance().savedYear + "/" + GameState.getInstance().savedMonth + "/" + GameState.getInstance().savedDay, GameCanvas.getScreenWidth() >> 1, this.originY + 60, 65);
                        graphics.drawString(GameState.getInstance().savedHour + ":" + GameState.getInstance().savedMinute + ":" + GameState.getInstance().savedSecond, GameCanvas.getScreenWidth() >> 1, this.originY + 60, 17);
                    }
                    // The second box uses the prev timestamp fields in the same way, at y + 140.
                    if (GameState.getInstance().prevYear <= 0) {
                        graphics.drawString("无记录", GameCanvas.getScreenWidth() >> 1, this.originY + 140, 17);
                        break;
                    }
                    graphics.drawString(GameState.getInstance().prevYear + "/" + GameState.getInstance().prevMonth + "/" + GameState.getInstance().prevDay, GameCanvas.getScreenWidth() >> 1, this.originY + 140, 65);
                    graphics.drawString(GameState.getInstance().prevHour + ":" + GameState.getInstance().prevMinute + ":" + GameState.getInstance().prevSecond, GameCanvas.getScreenWidth() >> 1, this.originY + 140, 17);
                    break;
                }
                else if (this.systemMenuLabels[this.selectedIndex].equals("读取游戏")) {
                    // The load screen draws the same two record boxes as the save screen unless
                    // actionDone is set.
                    if (!this.actionDone) {
                        graphics.setColor(110, 78, 71);
                        graphics.fillRoundRect(this.originX + 20, this.originY + 29, 136, 72, 8, 8);
                        graphics.drawRoundRect(this.originX + 20, this.originY + 29, 136, 72, 8, 8);
                        graphics.fillRoundRect(this.originX + 20, this.originY + 109, 136, 72, 8, 8);
                        graphics.drawRoundRect(this.originX + 20, this.originY + 109, 136, 72, 8, 8);
                        if (this.amount == 0) {
                            graphics.setColor(250, 241, 9);
                        }
                        else {
                            graphics.setColor(196, 164, 118);
                        }
                        graphics.fillRoundRect(this.originX + 21, this.originY + 30, 134, 70, 8, 8);
                        graphics.drawRoundRect(this.originX + 21, this.originY + 30, 134, 70, 8, 8);
                        if (this.amount == 1) {
                            graphics.setColor(250, 241, 9);
                        }
                        else {
                            graphics.setColor(196, 164, 118);
                        }
                        graphics.fillRoundRect(this.originX + 21, this.originY + 110, 134, 70, 8, 8);
                        graphics.drawRoundRect(this.originX + 21, this.originY + 110, 134, 70, 8, 8);
                        graphics.setColor(0);
                        if (GameState.getInstance().savedYear <= 0) {
                            graphics.drawString("无记录", GameCanvas.getScreenWidth() >> 1, this.originY + 60, 17);
                        }
                        else {
                            graphics.drawString(GameState.getInstance().savedYear + "/" + GameState.getInstance().savedMonth + "/" + GameState.getInstance().savedDay, GameCanvas.getScreenWidth() >> 1, this.originY + 60, 65);
                            graphics.drawString(GameState.getInstance().savedHour + ":" + GameState.getInstance().savedMinute + ":" + GameState.getInstance().savedSecond, GameCanvas.getScreenWidth() >> 1, this.originY + 60, 17);
                        }
                        if (GameState.getInstance().prevYear <= 0) {
                            graphics.drawString("无记录", GameCanvas.getScreenWidth() >> 1, this.originY + 140, 17);
                            break;
                        }
                        graphics.drawString(GameState.getInstance().prevYear + "/" + GameState.getInstance().prevMonth + "/" + GameState.getInstance().prevDay, GameCanvas.getScreenWidth() >> 1, this.originY + 140, 65);
                        graphics.drawString(GameState.getInstance().prevHour + ":" + GameState.getInstance().prevMinute + ":" + GameState.getInstance().prevSecond, GameCanvas.getScreenWidth() >> 1, this.originY + 140, 17);
                        break;
                    }
                    else {
                        // With actionDone, only the no-record string is shown at h / 2 - 10, as
                        // four black copies offset by 1 pixel in each direction with a white
                        // (0xFFFFFF) copy on top.
                        graphics.setColor(0);
                        graphics.drawString("无记录", (GameCanvas.getScreenWidth() >> 1) + 1, (GameCanvas.getScreenHeight() >> 1) - 10, 17);
                        graphics.drawString("无记录", (GameCanvas.getScreenWidth() >> 1) - 1, (GameCanvas.getScreenHeight() >> 1) - 10, 17);
                        graphics.drawString("无记录", GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 10 + 1, 17);
                        graphics.drawString("无记录", GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 10 - 1, 17);
                        graphics.setColor(16777215);
                        graphics.drawString("无记录", GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 10, 17);
                        break;
                    }
                }
                else if (this.systemMenuLabels[this.selectedIndex].equals("游戏帮助")) {
                    // Help: a single tall text box at (25, 29), 126 × 170, filled with
                    // Config.helpText and painted with false, where every other page passes true.
                    if (this.textBox != null) {
                        this.textBox.paint(graphics, false);
                        break;
                    }
                    (this.textBox = new Cursor(this.originX + 25, this.originY + 29, 126, 170)).setText(Config.helpText);
                    this.textBox.setFont(GameFonts.font);
                    this.textBox.scrollLine = 0;
                    break;
                }
                else {
                    // For the remaining entries nothing is drawn while detailOpen is set.
                    this.systemMenuLabels[this.selectedIndex].equals("返回主菜单");
                    break;
                }
            }
            // tabIndex values outside 0 to 6 draw nothing.
            default: {
                break;
            }
        }
    }
}
