/*
 * Draws one frame of a framed menu panel at (originX, originY) in one of two modes, chosen by
 * GameAssets.lastCounterB. When that value is 0 it shows a scrolling list of EquipmentRecipe
 * entries from context.player.hpTable, plus a detail view that shows either the needed materials
 * or a result message. Any other value gives a tabbed view: tabs 0 and 1 list Consumable entries
 * from context.player.damageTable, another tab lists six fixed entries, and an overlay previews
 * gold after trading amount units. The drawing code only reads the public state fields, which
 * other code changes between frames. The one exception is cursor, which is built on the first
 * frame that needs description text and drawn on later frames.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Keeps all panel state in public fields; drawPanel2 writes only cursor and leaves selection, tab,
 * amount and flags to the code that handles input.
 */
public final class BetController {

    /**
     * Tabs 0 and 1 show damageTable entries with price (tab 0) or quantity (tab 1); any other
     * value takes the six-entry branch and shows gemCount instead of goldCount. Only read when
     * lastCounterB is not 0.
     */
    public int tabIndex = 0;

    /**
     * Used directly as a Vector index and as a sprite-frame index. It must stay below the list
     * size: 40 recipe frames, 12 consumable frames or 6 bonus frames, going by the divisors below.
     * It also sets the scroll: the first visible row is entry 0 for indices 0 to 3, and
     * selectedIndex - 3 after that.
     */
    public int selectedIndex = 0;
    /**
     * When true, the detail view replaces the list in recipe mode and is drawn over the list in
     * tab mode; either way the description box is not drawn that frame.
     */
    public boolean detailOpen;
    /**
     * Read only in the recipe detail view, and only when the selected recipe's crafted value is
     * not positive; true shows the two-line message instead of the material rows.
     */
    public boolean actionDone;
    /**
     * Unit count of the overlay stepper on tabs 0 and 1; it scales the gold preview and decides
     * which stepper arrows appear, but is never changed here.
     */
    public int amount;
    /**
     * Left edge of the panel; every shape is an offset from it except the title tiles, which are
     * placed from the screen-centred 176x204 box.
     */
    public int originX;
    /**
     * Top of the panel; the title bar takes the first 20 pixels and the dark body starts at
     * originY+19.
     */
    public int originY;
    /**
     * Tiled across the title bar in steps of its own width and height, so a zero-sized image would
     * keep the tiling loops from ever advancing.
     */
    public Image tileImage;
    public Image bottomBorderImage;
    public Image cellImage;
    public Image iconImage;
    public Image arrowImage;
    /**
     * Cut into ten equal cells (width / 10), full height, and passed to RandomUtil.drawNumber for
     * every number in the panel.
     */
    public Image digitFont;
    /**
     * Drawn before gold amounts, both in the list footer on tabs 0 and 1 and in the overlay's gold
     * preview.
     */
    public Image badgeImage;
    /**
     * Twelve equal-width columns, one per consumable entry, picked by entry position.
     */
    public Image slotIconImage;
    /**
     * Twelve equal-height rows, one per consumable entry, drawn centred (anchor 3 =
     * HCENTER|VCENTER) in the entry's name cell.
     */
    public Image barImage;
    /**
     * Drawn between name and count in recipe material rows, inside each tab-1 row, and above the
     * amount box in the overlay.
     */
    public Image arrowImage2;
    /**
     * Twenty-five equal-height rows picked by material id, drawn top-centred in the 62-wide
     * material box.
     */
    public Image itemStripImage;
    /**
     * Forty equal-width columns, one per recipe entry position, shown in the recipe list's icon
     * cells.
     */
    public Image cardStripImage;
    public Image cursorImage;
    /**
     * Replaces badgeImage in the footer when tabIndex is neither 0 nor 1; its width sets where the
     * gem count starts.
     */
    public Image costIcon;
    /**
     * Drawn right-anchored (anchor 24 = TOP|RIGHT) against the icon cell of a recipe row whose
     * crafted value equals 1.
     */
    public Image markImage;
    /**
     * Four equal-height rows: row 0 labels the single recipe-mode header tab, and rows 1 and 2
     * label tabs 0 and 1 when selected.
     */
    public Image tabHighlightSheet;
    /**
     * Three equal-width columns; columns 0 and 1 label tabs 0 and 1 when not selected, centred on
     * cellImage.
     */
    public Image tab17Image;
    /**
     * Background of the selected header tab, drawn top-centred (anchor 17) at the tab's centre.
     */
    public Image tabSelectedImage;
    /**
     * Six equal-width columns, one per entry of the six-entry tab.
     */
    public Image bonusIconImage;
    /**
     * Six equal-height rows for the six-entry tab, drawn centred in each name cell.
     */
    public Image bonusFrameImage;
    /**
     * Text box for the description area: 126x45 at (originX+25, originY+145), inside the light
     * 152x58 box at originY+137. It is built once when null, with the text of the selection at
     * that moment, and is shared by every mode.
     */
    public Cursor cursor;

    /**
     * Draws the whole panel for one frame and returns from inside each branch, so exactly one of
     * recipe detail, recipe list or tab view is finished per call. The description text follows
     * the selection only if cursor is set back to null after selectedIndex or the mode changes,
     * because text is assigned only when the cursor is built.
     */
    private void drawPanel2(Graphics g, GameContext context) {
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
                g.drawImage(this.tileImage, (MainCanvas.getScreenWidth() - 176) / 2 + i, ((MainCanvas.getScreenHeight() - 204) / 2) + n, 20);
            }
        }
        // Restores the full-screen clip before the body is drawn; without it, everything below
        // would be cut to the title strip.
        g.setClip(0, 0, MainCanvas.getScreenWidth(), MainCanvas.getScreenHeight());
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
        if (GameAssets.lastCounterB == 0) {
            // Single header tab centred at originX+88, the middle of the 176-wide panel, labelled
            // with row 0 of the highlight sheet.
            g.drawImage(this.tabSelectedImage, this.originX + 88, this.originY + 6, 17);
            g.drawRegion(this.tabHighlightSheet, 0, 0, this.tabHighlightSheet.getWidth(), this.tabHighlightSheet.getHeight() / 4, 0, this.originX + 88, this.originY + 10, 17);
            // Every path in this block returns, so while the detail view is open in recipe mode
            // the list and the description cursor are not drawn.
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
                if (((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).crafted > 0) {
                    // outlined text: black shadow in four directions, then white on top
                    g.setColor(0);
                    // Top-centred (anchor 17 = TOP|HCENTER) at the screen's centre x, 10 pixels
                    // above its centre y, so this message is placed by the screen, not by
                    // originX/originY.
                    g.drawString("\u88c5\u5907\u5df2\u5408\u6210", (MainCanvas.getScreenWidth() >> 1) + 1, (MainCanvas.getScreenHeight() >> 1) - 10, 17);
                    g.drawString("\u88c5\u5907\u5df2\u5408\u6210", (MainCanvas.getScreenWidth() >> 1) - 1, (MainCanvas.getScreenHeight() >> 1) - 10, 17);
                    g.drawString("\u88c5\u5907\u5df2\u5408\u6210", MainCanvas.getScreenWidth() >> 1, ((MainCanvas.getScreenHeight() >> 1) - 10) + 1, 17);
                    g.drawString("\u88c5\u5907\u5df2\u5408\u6210", MainCanvas.getScreenWidth() >> 1, ((MainCanvas.getScreenHeight() >> 1) - 10) - 1, 17);
                    g.setColor(16777215);
                    g.drawString("\u88c5\u5907\u5df2\u5408\u6210", MainCanvas.getScreenWidth() >> 1, (MainCanvas.getScreenHeight() >> 1) - 10, 17);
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
                    // Returning here skips the material rows, the list and the description cursor.
                    return;
                } else if (this.actionDone) {
                    g.setColor(0);
                    // The first line uses anchor 65 (BASELINE|HCENTER) and the second uses 17
                    // (TOP|HCENTER) at the same point. The first therefore sits on the screen's
                    // centre line and the second starts at it, stacking two lines without
                    // measuring font height.
                    g.drawString("\u7f3a\u5c11\u6750\u6599", (MainCanvas.getScreenWidth() >> 1) + 1, MainCanvas.getScreenHeight() >> 1, 65);
                    g.drawString("\u7f3a\u5c11\u6750\u6599", (MainCanvas.getScreenWidth() >> 1) - 1, MainCanvas.getScreenHeight() >> 1, 65);
                    g.drawString("\u7f3a\u5c11\u6750\u6599", MainCanvas.getScreenWidth() >> 1, (MainCanvas.getScreenHeight() >> 1) + 1, 65);
                    g.drawString("\u7f3a\u5c11\u6750\u6599", MainCanvas.getScreenWidth() >> 1, (MainCanvas.getScreenHeight() >> 1) - 1, 65);
                    g.drawString("\u5408\u6210\u5931\u8d25", (MainCanvas.getScreenWidth() >> 1) + 1, MainCanvas.getScreenHeight() >> 1, 17);
                    g.drawString("\u5408\u6210\u5931\u8d25", (MainCanvas.getScreenWidth() >> 1) - 1, MainCanvas.getScreenHeight() >> 1, 17);
                    g.drawString("\u5408\u6210\u5931\u8d25", MainCanvas.getScreenWidth() >> 1, (MainCanvas.getScreenHeight() >> 1) + 1, 17);
                    g.drawString("\u5408\u6210\u5931\u8d25", MainCanvas.getScreenWidth() >> 1, (MainCanvas.getScreenHeight() >> 1) - 1, 17);
                    g.setColor(16777215);
                    // The white pass repeats both lines with the same anchors so each covers its
                    // own black offsets.
                    g.drawString("\u7f3a\u5c11\u6750\u6599", MainCanvas.getScreenWidth() >> 1, MainCanvas.getScreenHeight() >> 1, 65);
                    g.drawString("\u5408\u6210\u5931\u8d25", MainCanvas.getScreenWidth() >> 1, MainCanvas.getScreenHeight() >> 1, 17);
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
                    if (((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count1 > 0) {
                        count++;
                    }
                    if (((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count2 > 0) {
                        count++;
                    }
                    if (((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count3 > 0) {
                        count++;
                    }
                    if (((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count4 > 0) {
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
                        // The source x is evaluated left to right as (material1 * width) / 25,
                        // with 25 equal columns. A 300-wide sheet has 12-pixel frames, and
                        // material 4 starts at 1200 / 25 = 48.
                        g.drawRegion(GameAssets.spriteSheet17, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material1 * GameAssets.spriteSheet17.getWidth() / 25, 0, GameAssets.spriteSheet17.getWidth() / 25, GameAssets.spriteSheet17.getHeight(), 0, this.originX + 21, this.originY + 91, 20);
                        g.drawRect(this.originX + 40, this.originY + 90, 62, 15);
                        // The row offset is computed the same way: with a height of 250 and
                        // material 7, the slice starts at y = 1750 / 25 = 70 and is 10 pixels
                        // tall.
                        g.drawRegion(this.itemStripImage, 0, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material1 * this.itemStripImage.getHeight() / 25, this.itemStripImage.getWidth(), this.itemStripImage.getHeight() / 25, 0, this.originX + 71, this.originY + 91, 17);
                        g.drawImage(this.arrowImage2, this.originX + 105, this.originY + 92, 20);
                        g.drawRect(this.originX + 115, this.originY + 90, 40, 15);
                        // The required count is centred (anchor 17) in the 40-wide box, using
                        // digitFont cut into ten cells.
                        RandomUtil.drawNumber(g, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count1, this.originX + 135, this.originY + 93, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                    } else if (count == 2) {
                        g.drawRect(this.originX + 20, this.originY + 60, 15, 15);
                        g.drawRegion(GameAssets.spriteSheet17, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material1 * GameAssets.spriteSheet17.getWidth() / 25, 0, GameAssets.spriteSheet17.getWidth() / 25, GameAssets.spriteSheet17.getHeight(), 0, this.originX + 21, this.originY + 61, 20);
                        g.drawRect(this.originX + 40, this.originY + 60, 62, 15);
                        g.drawRegion(this.itemStripImage, 0, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material1 * this.itemStripImage.getHeight() / 25, this.itemStripImage.getWidth(), this.itemStripImage.getHeight() / 25, 0, this.originX + 71, this.originY + 61, 17);
                        g.drawImage(this.arrowImage2, this.originX + 105, this.originY + 62, 20);
                        g.drawRect(this.originX + 115, this.originY + 60, 40, 15);
                        RandomUtil.drawNumber(g, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count1, this.originX + 135, this.originY + 63, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                        g.drawRect(this.originX + 20, this.originY + 120, 15, 15);
                        g.drawRegion(GameAssets.spriteSheet17, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material2 * GameAssets.spriteSheet17.getWidth() / 25, 0, GameAssets.spriteSheet17.getWidth() / 25, GameAssets.spriteSheet17.getHeight(), 0, this.originX + 21, this.originY + 121, 20);
                        g.drawRect(this.originX + 40, this.originY + 120, 62, 15);
                        g.drawRegion(this.itemStripImage, 0, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material2 * this.itemStripImage.getHeight() / 25, this.itemStripImage.getWidth(), this.itemStripImage.getHeight() / 25, 0, this.originX + 71, this.originY + 121, 17);
                        g.drawImage(this.arrowImage2, this.originX + 105, this.originY + 122, 20);
                        g.drawRect(this.originX + 115, this.originY + 120, 40, 15);
                        RandomUtil.drawNumber(g, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count2, this.originX + 135, this.originY + 123, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                    } else if (count == 3) {
                        g.drawRect(this.originX + 20, this.originY + 50, 15, 15);
                        g.drawRegion(GameAssets.spriteSheet17, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material1 * GameAssets.spriteSheet17.getWidth() / 25, 0, GameAssets.spriteSheet17.getWidth() / 25, GameAssets.spriteSheet17.getHeight(), 0, this.originX + 21, this.originY + 51, 20);
                        g.drawRect(this.originX + 40, this.originY + 50, 62, 15);
                        g.drawRegion(this.itemStripImage, 0, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material1 * this.itemStripImage.getHeight() / 25, this.itemStripImage.getWidth(), this.itemStripImage.getHeight() / 25, 0, this.originX + 71, this.originY + 51, 17);
                        g.drawImage(this.arrowImage2, this.originX + 105, this.originY + 52, 20);
                        g.drawRect(this.originX + 115, this.originY + 50, 40, 15);
                        RandomUtil.drawNumber(g, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count1, this.originX + 135, this.originY + 53, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                        g.drawRect(this.originX + 20, this.originY + 90, 15, 15);
                        g.drawRegion(GameAssets.spriteSheet17, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material2 * GameAssets.spriteSheet17.getWidth() / 25, 0, GameAssets.spriteSheet17.getWidth() / 25, GameAssets.spriteSheet17.getHeight(), 0, this.originX + 21, this.originY + 91, 20);
                        g.drawRect(this.originX + 40, this.originY + 90, 62, 15);
                        g.drawRegion(this.itemStripImage, 0, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material2 * this.itemStripImage.getHeight() / 25, this.itemStripImage.getWidth(), this.itemStripImage.getHeight() / 25, 0, this.originX + 71, this.originY + 91, 17);
                        g.drawImage(this.arrowImage2, this.originX + 105, this.originY + 92, 20);
                        g.drawRect(this.originX + 115, this.originY + 90, 40, 15);
                        RandomUtil.drawNumber(g, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count2, this.originX + 135, this.originY + 93, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                        g.drawRect(this.originX + 20, this.originY + 130, 15, 15);
                        g.drawRegion(GameAssets.spriteSheet17, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material3 * GameAssets.spriteSheet17.getWidth() / 25, 0, GameAssets.spriteSheet17.getWidth() / 25, GameAssets.spriteSheet17.getHeight(), 0, this.originX + 21, this.originY + 131, 20);
                        g.drawRect(this.originX + 40, this.originY + 130, 62, 15);
                        g.drawRegion(this.itemStripImage, 0, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material3 * this.itemStripImage.getHeight() / 25, this.itemStripImage.getWidth(), this.itemStripImage.getHeight() / 25, 0, this.originX + 71, this.originY + 131, 17);
                        g.drawImage(this.arrowImage2, this.originX + 105, this.originY + 132, 20);
                        g.drawRect(this.originX + 115, this.originY + 130, 40, 15);
                        RandomUtil.drawNumber(g, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count3, this.originX + 135, this.originY + 133, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                    } else if (count == 4) {
                        // The four-row layout steps 30 pixels, so its last box (+130, 15 tall)
                        // ends at +145, inside the content panel that ends at +164.
                        g.drawRect(this.originX + 20, this.originY + 40, 15, 15);
                        g.drawRegion(GameAssets.spriteSheet17, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material1 * GameAssets.spriteSheet17.getWidth() / 25, 0, GameAssets.spriteSheet17.getWidth() / 25, GameAssets.spriteSheet17.getHeight(), 0, this.originX + 21, this.originY + 41, 20);
                        g.drawRect(this.originX + 40, this.originY + 40, 62, 15);
                        g.drawRegion(this.itemStripImage, 0, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material1 * this.itemStripImage.getHeight() / 25, this.itemStripImage.getWidth(), this.itemStripImage.getHeight() / 25, 0, this.originX + 71, this.originY + 41, 17);
                        g.drawImage(this.arrowImage2, this.originX + 105, this.originY + 42, 20);
                        g.drawRect(this.originX + 115, this.originY + 40, 40, 15);
                        RandomUtil.drawNumber(g, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count1, this.originX + 135, this.originY + 43, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                        g.drawRect(this.originX + 20, this.originY + 70, 15, 15);
                        g.drawRegion(GameAssets.spriteSheet17, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material2 * GameAssets.spriteSheet17.getWidth() / 25, 0, GameAssets.spriteSheet17.getWidth() / 25, GameAssets.spriteSheet17.getHeight(), 0, this.originX + 21, this.originY + 71, 20);
                        g.drawRect(this.originX + 40, this.originY + 70, 62, 15);
                        g.drawRegion(this.itemStripImage, 0, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material2 * this.itemStripImage.getHeight() / 25, this.itemStripImage.getWidth(), this.itemStripImage.getHeight() / 25, 0, this.originX + 71, this.originY + 71, 17);
                        g.drawImage(this.arrowImage2, this.originX + 105, this.originY + 72, 20);
                        g.drawRect(this.originX + 115, this.originY + 70, 40, 15);
                        RandomUtil.drawNumber(g, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count2, this.originX + 135, this.originY + 73, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                        g.drawRect(this.originX + 20, this.originY + 100, 15, 15);
                        g.drawRegion(GameAssets.spriteSheet17, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material3 * GameAssets.spriteSheet17.getWidth() / 25, 0, GameAssets.spriteSheet17.getWidth() / 25, GameAssets.spriteSheet17.getHeight(), 0, this.originX + 21, this.originY + 101, 20);
                        g.drawRect(this.originX + 40, this.originY + 100, 62, 15);
                        g.drawRegion(this.itemStripImage, 0, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material3 * this.itemStripImage.getHeight() / 25, this.itemStripImage.getWidth(), this.itemStripImage.getHeight() / 25, 0, this.originX + 71, this.originY + 101, 17);
                        g.drawImage(this.arrowImage2, this.originX + 105, this.originY + 102, 20);
                        g.drawRect(this.originX + 115, this.originY + 100, 40, 15);
                        RandomUtil.drawNumber(g, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count3, this.originX + 135, this.originY + 103, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                        g.drawRect(this.originX + 20, this.originY + 130, 15, 15);
                        g.drawRegion(GameAssets.spriteSheet17, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material4 * GameAssets.spriteSheet17.getWidth() / 25, 0, GameAssets.spriteSheet17.getWidth() / 25, GameAssets.spriteSheet17.getHeight(), 0, this.originX + 21, this.originY + 131, 20);
                        g.drawRect(this.originX + 40, this.originY + 130, 62, 15);
                        g.drawRegion(this.itemStripImage, 0, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).material4 * this.itemStripImage.getHeight() / 25, this.itemStripImage.getWidth(), this.itemStripImage.getHeight() / 25, 0, this.originX + 71, this.originY + 131, 17);
                        g.drawImage(this.arrowImage2, this.originX + 105, this.originY + 132, 20);
                        g.drawRect(this.originX + 115, this.originY + 130, 40, 15);
                        RandomUtil.drawNumber(g, ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).count4, this.originX + 135, this.originY + 133, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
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
                // Always reads four entries from the first visible one, so hpTable must hold at
                // least four, and selectedIndex must be below its size or Vector.elementAt throws
                // ArrayIndexOutOfBoundsException. Names are centred at +94, the middle of the
                // 82-wide box from +53.
                g.drawString(((EquipmentRecipe) context.player.hpTable.elementAt((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i)).name, this.originX + 94, (this.originY + 36) + (i * 21), 17);
                // The card column is entry index * width / 40, taken from the same scrolled index
                // as the name.
                g.drawRegion(this.cardStripImage, ((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) * this.cardStripImage.getWidth() / 40, 0, this.cardStripImage.getWidth() / 40, this.cardStripImage.getHeight(), 0, this.originX + 35, (this.originY + 41) + (i * 21), 20);
                // The mark appears only when crafted is exactly 1, while the detail view's message
                // tests crafted > 0.
                if (((EquipmentRecipe) context.player.hpTable.elementAt((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i)).crafted == 1) {
                    g.drawImage(this.markImage, this.originX + 33, (this.originY + 41) + (i * 21), 24);
                }
            }
            // An existing cursor is drawn as is; its text is not refreshed, so it shows whatever
            // was set when it was built.
            if (this.cursor != null) {
                this.cursor.draw(g, true);
                return;
            }
            if (this.cursor != null) {
                this.cursor.draw(g, true);
                return;
            }
            // The frame that builds the cursor returns without drawing it, so the description
            // first appears on the next frame. The box sits inside the light area spanning
            // +12..+164 and +137..+195.
            this.cursor = new Cursor(this.originX + 25, this.originY + 145, 126, 45);
            // Text joins the selected recipe's name and description with a colon, read once at
            // build time.
            this.cursor.setText(((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).name + ":" + ((EquipmentRecipe) context.player.hpTable.elementAt(this.selectedIndex)).description);
            this.cursor.setFont(GameFonts.defaultFont);
            this.cursor.offset = 0;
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
        // Footer currency: tabs 0 and 1 show badgeImage and goldCount at +118; other tabs show
        // costIcon and gemCount.
        if (this.tabIndex == 0 || this.tabIndex == 1) {
            g.drawImage(this.badgeImage, this.originX + 20, this.originY + 118, 20);
            RandomUtil.drawNumber(g, context.player.goldCount, this.originX + 32, this.originY + 118, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 20);
        } else {
            g.drawImage(this.costIcon, this.originX + 20, this.originY + 118, 20);
            // A negative gemCount is shown as 0; the digits start right after the icon, two pixels
            // lower.
            RandomUtil.drawNumber(g, context.player.gemCount > 0 ? context.player.gemCount : 0, this.originX + 20 + this.costIcon.getWidth(), this.originY + 120, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 20);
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
                g.drawRegion(this.tab17Image, i * this.tab17Image.getWidth() / 3, 0, this.tab17Image.getWidth() / 3, this.tab17Image.getHeight(), 0, this.originX + 30 + (i * 50) + (this.cellImage.getWidth() / 2), this.originY + 10, 17);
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
                g.drawRegion(this.slotIconImage, ((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) * this.slotIconImage.getWidth() / 12, 0, this.slotIconImage.getWidth() / 12, this.slotIconImage.getHeight(), 0, this.originX + 15, (this.originY + 31) + (21 * i), 20);
                // Four damageTable entries are always read, so the table needs at least four even
                // when fewer are meaningful.
                RandomUtil.drawNumber(g, ((Consumable) context.player.damageTable.elementAt((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i)).price, this.originX + 130, (this.originY + 32) + (21 * i), this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                g.drawRegion(this.barImage, 0, ((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) * this.barImage.getHeight() / 12, this.barImage.getWidth(), this.barImage.getHeight() / 12, 0, 64 + this.originX, 37 + this.originY + (i * 21), 3);
            }
        } else if (this.tabIndex == 1) {
            g.setColor(251, 220, 151);
            g.fillRoundRect(this.originX + 155, this.originY + 32 + (this.selectedIndex * 6), 7, 5, 8, 8);
            g.drawRoundRect(this.originX + 155, this.originY + 32 + (this.selectedIndex * 6), 7, 5, 8, 8);
            g.setColor(17, 132, 89);
            g.fillRoundRect(this.originX + 156, this.originY + 33 + (this.selectedIndex * 6), 5, 3, 8, 8);
            g.drawRoundRect(this.originX + 156, this.originY + 33 + (this.selectedIndex * 6), 5, 3, 8, 8);
            for (int i = 0; i < 4; i++) {
                g.drawRegion(this.slotIconImage, ((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) * this.slotIconImage.getWidth() / 12, 0, this.slotIconImage.getWidth() / 12, this.slotIconImage.getHeight(), 0, this.originX + 15, (this.originY + 31) + (21 * i), 20);
                // Tab 1 rows match tab 0 but show the held quantity instead of the price, plus
                // arrowImage2 at +98.
                RandomUtil.drawNumber(g, ((Consumable) context.player.damageTable.elementAt((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i)).quantity, this.originX + 130, (this.originY + 32) + (21 * i), this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                g.drawRegion(this.barImage, 0, ((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) * this.barImage.getHeight() / 12, this.barImage.getWidth(), this.barImage.getHeight() / 12, 0, 64 + this.originX, 37 + this.originY + (i * 21), 3);
                g.drawImage(this.arrowImage2, this.originX + 98, this.originY + 36 + (i * 21), 20);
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
                g.drawRegion(this.bonusFrameImage, 0, ((this.selectedIndex < 4 ? 0 : this.selectedIndex - 3) + i) * this.bonusFrameImage.getHeight() / 6, this.bonusFrameImage.getWidth(), this.bonusFrameImage.getHeight() / 6, 0, 64 + this.originX, 37 + this.originY + (i * 21), 3);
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
            // Passes GameAssets.spriteSheet20 and a 105x115 rectangle, one pixel larger than the
            // outer fill, to drawCornerFrame.
            drawCornerFrame(g, GameAssets.spriteSheet20, this.originX + 36, this.originY + 50, 105, 115);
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
                g.drawImage(this.arrowImage2, MainCanvas.getScreenWidth() >> 1, this.originY + 85, 17);
                // Uses selectedIndex directly, not the scrolled row, to pick the selected item's
                // icon and bar frames.
                g.drawRegion(this.slotIconImage, this.selectedIndex * this.slotIconImage.getWidth() / 12, 0, this.slotIconImage.getWidth() / 12, this.slotIconImage.getHeight(), 0, this.originX + 43, this.originY + 63, 20);
                g.drawRegion(this.barImage, 0, this.selectedIndex * this.barImage.getHeight() / 12, this.barImage.getWidth(), this.barImage.getHeight() / 12, 0, this.originX + 100, this.originY + 70, 3);
                if (this.tabIndex == 0) {
                    // blinking arrows for changing the amount
                    if ((MainCanvas.getInstance().frameCount % 6) <= 2) {
                        // The left arrow shows only while amount can still go down.
                        if (this.amount > 0) {
                            g.fillTriangle(this.originX + 60, this.originY + 105, this.originX + 60, this.originY + 115, this.originX + 52, this.originY + 110);
                        }
                        // The right arrow needs gold for one more unit and a held total of at most
                        // 99. With gold 500 and price 120, amount 3 needs 480 and shows it, while
                        // amount 4 needs 600 and hides it. Quantity 97 with amount 2 gives 100 and
                        // hides it.
                        if (context.player.goldCount >= ((Consumable) context.player.damageTable.elementAt(this.selectedIndex)).price * (this.amount + 1) && (((Consumable) context.player.damageTable.elementAt(this.selectedIndex)).quantity + this.amount) + 1 <= 99) {
                            g.fillTriangle(this.originX + 116, this.originY + 105, this.originX + 116, this.originY + 115, this.originX + 124, this.originY + 110);
                        }
                    }
                    g.drawImage(this.badgeImage, this.originX + 60, this.originY + 130, 20);
                    // Previews gold left after paying for amount units: 500 - 3*120 = 380.
                    RandomUtil.drawNumber(g, context.player.goldCount - (this.amount * ((Consumable) context.player.damageTable.elementAt(this.selectedIndex)).price), this.originX + 70, this.originY + 130, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 20);
                } else {
                    if ((MainCanvas.getInstance().frameCount % 6) <= 2) {
                        if (this.amount > 0) {
                            g.fillTriangle(this.originX + 60, this.originY + 105, this.originX + 60, this.originY + 115, this.originX + 52, this.originY + 110);
                        }
                        // On tab 1 the right arrow shows while amount is below the held quantity,
                        // so amount can reach but not pass it.
                        if (((Consumable) context.player.damageTable.elementAt(this.selectedIndex)).quantity > this.amount) {
                            g.fillTriangle(this.originX + 116, this.originY + 105, this.originX + 116, this.originY + 115, this.originX + 124, this.originY + 110);
                        }
                    }
                    g.drawImage(this.badgeImage, this.originX + 60, this.originY + 130, 20);
                    // Previews gold after being credited amount units at the same price: 500 +
                    // 2*120 = 740.
                    RandomUtil.drawNumber(g, context.player.goldCount + (this.amount * ((Consumable) context.player.damageTable.elementAt(this.selectedIndex)).price), this.originX + 70, this.originY + 130, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 20);
                }
                // Amount is centred at +88, the middle of the 50-wide box from +63.
                RandomUtil.drawNumber(g, this.amount, this.originX + 88, this.originY + 104, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
                // Returning here leaves the description cursor undrawn while the overlay is open.
                return;
            }
            g.setColor(0);
            // The remaining tab's overlay shows one string centred 10 pixels above the screen's
            // centre and nothing else in the box.
            g.drawString("\u662f\u5426\u8d2d\u4e70\uff1f", MainCanvas.getScreenWidth() >> 1, (MainCanvas.getScreenHeight() >> 1) - 10, 17);
            return;
        }
        // Without an overlay the cursor is drawn, or built on this frame; tabs 0 and 1 take its
        // text from the selected Consumable's description.
        if (this.tabIndex == 1 || this.tabIndex == 0) {
            if (this.cursor != null) {
                this.cursor.draw(g, true);
                return;
            }
            this.cursor = new Cursor(this.originX + 25, this.originY + 145, 126, 45);
            this.cursor.setText(((Consumable) context.player.damageTable.elementAt(this.selectedIndex)).description);
            this.cursor.setFont(GameFonts.defaultFont);
            this.cursor.offset = 0;
            return;
        }
        // Other tabs take the text from upgradeDescriptions at selectedIndex. This is the same
        // cursor field used by every mode, so an existing cursor keeps text set by an earlier mode
        // or selection.
        if (this.cursor != null) {
            this.cursor.draw(g, true);
            return;
        }
        this.cursor = new Cursor(this.originX + 25, this.originY + 145, 126, 45);
        this.cursor.setText(this.upgradeDescriptions[this.selectedIndex]);
        this.cursor.setFont(GameFonts.defaultFont);
        this.cursor.offset = 0;
    }

}
