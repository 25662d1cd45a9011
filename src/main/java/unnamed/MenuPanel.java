/*
 * Draws the pages of an in-game menu panel onto a MIDP Graphics context. Page 0 shows level, gold,
 * HP, MP and experience bars and four attribute point rows; page 1 shows equipment with derived
 * combat stats; pages 2 to 5 are scrolling lists of skills, consumables, key items and missions;
 * page 6 is a system menu with save, load and help sub-screens. Which page and which entry are
 * drawn come from the public fields currentPage and selectedIndex, which drawPage only reads. The
 * only state drawPage advances itself is the lazily built textBox, which is created on one frame
 * and painted on later ones, and dialogTicks, which closes the timed dialog and notice after 20
 * frames. All panel coordinates are offsets from panelX and panelY, and numbers go through
 * RandomUtil.drawNumber using digit strips cut into equal cells.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds the images, selection state and dialog flags that the menu pages need, all as public
 * fields read by drawPage on every call. A caller sets currentPage, selectedIndex and the dialog
 * flags before painting. The images must be loaded beforehand, because drawPage calls getWidth and
 * getHeight on every image it uses without checking for null.
 */
public final class MenuPanel
{
    /**
     * Top-left origin of the panel; every rectangle, icon and number on the pages is placed at a
     * fixed offset from this point. Some dialogs and labels use the screen centre from GameCanvas
     * instead, so those do not follow the panel if it is moved away from the centre.
     */
    public int panelX;
    public int panelY;
    public Image backgroundImage;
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
    /**
     * Strip of ten equal-width digit cells; every call site passes getWidth() / 10 as the cell
     * width, so a strip 80 pixels wide gives 8-pixel digits.
     */
    public Image digitsImage;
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
    public Image counterDigitsImage;
    public Image counterIconImage;
    /**
     * Twelve icons side by side, cut by width / 12. consumableNamesImage holds twelve names
     * stacked vertically and is cut by height / 12, and entry n of the icon row, the name column
     * and the player's damageTable are all read with the same index n.
     */
    public Image consumableIconsImage;
    public Image consumableNamesImage;
    public Image quantityLabelImage;
    /**
     * Twenty-five name bands stacked vertically (height / 25), read with the same index as the key
     * item icons in GameState.spriteSheet17 and the entries of the player's keyItems list.
     */
    public Image keyItemNamesImage;
    /**
     * Four stacked label bands, one for each equipment slot row on page 1, cut at height / 4 and
     * drawn centred at x + 56 on rows at y + 90, 108, 126 and 144. These are the same rows where
     * the weapon, armor, helmet and accessory icons appear.
     */
    public Image slotLabelsImage;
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
    public Image skillPointsLabelImage;
    /**
     * Anchored TOP|RIGHT (24) at x + 113, so its right edge falls just left of the icon column at
     * x + 115. It is drawn on any page-1 list row whose entry index matches one of the four
     * equipped slots.
     */
    public Image equippedMarkImage;
    /**
     * Turns on the overlay for the current page. On page 2 this is a centred message box with two
     * labels, on page 3 a two-option box, and on page 6 the save, load or help sub-screen picked
     * by the selected menu entry. drawPage itself clears it only on page 2, once dialogTicks
     * reaches 20.
     */
    public boolean dialogVisible;
    /**
     * Which of two options is highlighted, 0 or 1. On page 3 the chosen option is drawn in red
     * (0xFF0000) and the other in black; on the page-6 save and load screens it picks which of the
     * two record boxes gets the yellow fill. Any other value highlights neither.
     */
    public int dialogSelection;
    /**
     * Text drawn baseline-anchored at the screen centre inside the page-2 dialog.
     */
    public String dialogMessage;
    /**
     * On page 3, while dialogVisible is also set, it replaces the two-option box with
     * noticeMessage and hides itself once dialogTicks reaches 20. dialogVisible stays set, so the
     * option box returns on the next frame. On the page-6 load screen it shows a single outlined
     * string instead of the two record boxes, and nothing in drawPage clears it there.
     */
    public boolean noticeVisible;
    public String noticeMessage;
    /**
     * Frame counter shared by the page-2 dialog and the page-3 notice. drawPage only increments it
     * and never resets it, so it has to be set back to 0 whenever one of them is opened. Otherwise
     * a value already at 20 or more closes the box after a single frame.
     */
    public int dialogTicks = 0;
    /**
     * Selects which of pages 0 to 6 drawPage renders; any other value falls to the default case
     * and draws nothing.
     */
    public int currentPage = 0;
    /**
     * Index of the highlighted entry, read differently on each page. On page 0 it is 0 to 3 and
     * indexes attributeBonusTexts; on pages 1, 3, 4 and 5 it indexes equipmentList, damageTable,
     * keyItems or missions; on page 2 it is a skill number 0 to 10; on page 6 it indexes
     * systemMenuItems. The lists scroll so that, once the selection passes the last visible row,
     * it stays on that row.
     */
    public int selectedIndex = 0;
    /**
     * One description per attribute row of page 0, chosen by selectedIndex. The page-1 attack sum
     * multiplies powerPoints by 10 and agilityPoints by 3, the same figures as the attack bonuses
     * written in entries 0 and 2, so changing one without the other makes the two pages disagree.
     */
    public String[] attributeBonusTexts = { "攻击+10,暴击+0.2", "生命+10,防御+5", "攻击+3,闪避+0.2", "灵力+25,防御+2" };
    /**
     * Labels of the five page-6 entries, which drawPage also uses as keys. The sub-screen shown
     * under dialogVisible is picked by comparing the selected label with equals, and entry 2 gets
     * an on or off suffix from Config.musicEnabled, so renaming an entry changes behaviour and not
     * just text. The array length also sets the row spacing, 160 / length.
     */
    public String[] systemMenuItems = { "存储游戏", "读取游戏", "音乐：", "游戏帮助", "返回主菜单" };
    /**
     * Scrolling text area reused across frames. drawPage builds it only when it is null, filling
     * it with the description of the current selection, and paints it on later frames. It is never
     * rebuilt while non-null, so the text follows a new selection or page only after textBox is
     * set back to null, and no text is drawn on the frame it is built.
     */
    public Cursor textBox;
    
    /**
     * Paints the page chosen by currentPage in a single pass from the player data in gameContext.
     * Most boxes are built from three or four nested round rectangles, each 1 pixel inside the
     * last, so the order of the fills decides which colour shows as border and which as face. On
     * pages 1 to 4, and on page 5 when missions are present, the selected entry is read from the
     * player's lists with selectedIndex. The index must therefore lie inside the list shown, or
     * elementAt throws while painting.
     */
    private void drawPage(final Graphics graphics, final GameContext gameContext) {
        switch (this.currentPage) {
            case 0: {
                // Called first so that the rectangles painted after it cover it wherever they
                // overlap; page 1 makes the same call at the same point.
                gameContext.player.flags.draw(graphics, 1, this.panelX + 38, this.panelY + 78, false);
                // Outer dark layer of the five page-0 boxes: level, stat bars, attribute list,
                // free points and the gold counter frame. The gold and light layers that follow
                // are each 1 pixel smaller on every side, which leaves 1-pixel rims of the colours
                // underneath.
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.panelX + 56, this.panelY + 29, 57, 30, 8, 8);
                graphics.fillRoundRect(this.panelX + 56, this.panelY + 44, 109, 49, 8, 8);
                graphics.fillRoundRect(this.panelX + 10, this.panelY + 94, 105, 64, 8, 8);
                graphics.fillRoundRect(this.panelX + 122, this.panelY + 135, 43, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 56, this.panelY + 29, 57, 30, 8, 8);
                graphics.drawRoundRect(this.panelX + 56, this.panelY + 44, 109, 49, 8, 8);
                graphics.drawRoundRect(this.panelX + 10, this.panelY + 94, 105, 64, 8, 8);
                graphics.drawRoundRect(this.panelX + 122, this.panelY + 135, 43, 17, 8, 8);
                // Gold counter frame at (115, 32), 50 × 9, in the dark colour only. Its light face
                // is drawn later from x + 125, so the left 10 pixels stay dark behind the counter
                // icon drawn at x + 115.
                graphics.fillRoundRect(this.panelX + 115, this.panelY + 32, 50, 9, 8, 8);
                graphics.drawRoundRect(this.panelX + 115, this.panelY + 32, 50, 9, 8, 8);
                graphics.setColor(227, 181, 20);
                graphics.fillRoundRect(this.panelX + 57, this.panelY + 30, 55, 30, 8, 8);
                graphics.fillRoundRect(this.panelX + 57, this.panelY + 45, 107, 47, 8, 8);
                graphics.fillRoundRect(this.panelX + 11, this.panelY + 95, 103, 62, 8, 8);
                graphics.fillRoundRect(this.panelX + 123, this.panelY + 136, 41, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 57, this.panelY + 30, 55, 30, 8, 8);
                graphics.drawRoundRect(this.panelX + 57, this.panelY + 45, 107, 47, 8, 8);
                graphics.drawRoundRect(this.panelX + 11, this.panelY + 95, 103, 62, 8, 8);
                graphics.drawRoundRect(this.panelX + 123, this.panelY + 136, 41, 15, 8, 8);
                graphics.setColor(255, 227, 140);
                graphics.fillRoundRect(this.panelX + 58, this.panelY + 31, 53, 28, 8, 8);
                graphics.fillRoundRect(this.panelX + 58, this.panelY + 46, 105, 45, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 96, 101, 60, 8, 8);
                graphics.fillRoundRect(this.panelX + 124, this.panelY + 137, 39, 13, 8, 8);
                graphics.drawRoundRect(this.panelX + 58, this.panelY + 31, 53, 28, 8, 8);
                graphics.drawRoundRect(this.panelX + 58, this.panelY + 46, 105, 45, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 96, 101, 60, 8, 8);
                graphics.drawRoundRect(this.panelX + 124, this.panelY + 137, 39, 13, 8, 8);
                graphics.fillRoundRect(this.panelX + 125, this.panelY + 32, 40, 9, 8, 8);
                graphics.drawRoundRect(this.panelX + 125, this.panelY + 32, 40, 9, 8, 8);
                graphics.drawImage(this.counterIconImage, this.panelX + 115, this.panelY + 33, 20);
                // Gold is passed anchor 17 (TOP|HCENTER) at x + 145, centring it over the light
                // part of the counter frame, with cells of counterDigitsImage width / 10.
                RandomUtil.drawNumber(graphics, gameContext.player.gold, this.panelX + 145, this.panelY + 33, this.counterDigitsImage, this.counterDigitsImage.getWidth() / 10, this.counterDigitsImage.getHeight(), 17);
                graphics.setColor(110, 78, 71);
                // Level plate over the top of the light level box at (59, 32), 51 × 13. The level
                // number is centred at x + 100, and the label image is drawn later at x + 63 so it
                // is not covered by the plate.
                graphics.fillRoundRect(this.panelX + 59, this.panelY + 32, 51, 13, 8, 8);
                graphics.drawRoundRect(this.panelX + 59, this.panelY + 32, 51, 13, 8, 8);
                RandomUtil.drawNumber(graphics, gameContext.player.level, this.panelX + 100, this.panelY + 34, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                // HP bar: a 103 × 13 strip at (59, 47); the offset 56 + 1 + 1 + 1 is simply 59,
                // two pixels inside the outer layer. MP and experience repeat the layout 15 pixels
                // lower each, at y + 62 and y + 77.
                graphics.setColor(209, 98, 80);
                graphics.fillRoundRect(this.panelX + 56 + 1 + 1 + 1, this.panelY + 47, 103, 13, 8, 8);
                graphics.drawRoundRect(this.panelX + 56 + 1 + 1 + 1, this.panelY + 47, 103, 13, 8, 8);
                // Anchor 24 is TOP|RIGHT, so the current HP ends at x + 122, exactly where the
                // separator cell begins.
                RandomUtil.drawNumber(graphics, gameContext.player.hp, this.panelX + 122, this.panelY + 50, this.barDigitsImage, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 24);
                // Cell 10 of barDigitsImage drawn alone as the separator. The source x, width / 11
                // * 10, divides first, so a 110-pixel strip gives 100 and a 111-pixel strip also
                // gives 100.
                graphics.drawRegion(this.barDigitsImage, this.barDigitsImage.getWidth() / 11 * 10, 0, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 0, this.panelX + 122, this.panelY + 50, 20);
                // Maximum HP comes from getMaxHp at draw time and is left-anchored (20) one cell
                // width right of x + 122. With 10-pixel cells it starts at x + 132, right after
                // the separator.
                RandomUtil.drawNumber(graphics, gameContext.player.getMaxHp(), this.panelX + 122 + this.barDigitsImage.getWidth() / 11, this.panelY + 50, this.barDigitsImage, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 20);
                graphics.setColor(174, 133, 183);
                graphics.fillRoundRect(this.panelX + 56 + 1 + 1 + 1, this.panelY + 62, 103, 13, 8, 8);
                graphics.drawRoundRect(this.panelX + 56 + 1 + 1 + 1, this.panelY + 62, 103, 13, 8, 8);
                // Same current, separator, maximum layout as the HP line, using mp and getMaxMp.
                RandomUtil.drawNumber(graphics, gameContext.player.mp, this.panelX + 122, this.panelY + 65, this.barDigitsImage, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 24);
                graphics.drawRegion(this.barDigitsImage, this.barDigitsImage.getWidth() / 11 * 10, 0, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 0, this.panelX + 122, this.panelY + 65, 20);
                RandomUtil.drawNumber(graphics, gameContext.player.getMaxMp(), this.panelX + 122 + this.barDigitsImage.getWidth() / 11, this.panelY + 65, this.barDigitsImage, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 20);
                graphics.setColor(231, 174, 82);
                graphics.fillRoundRect(this.panelX + 56 + 1 + 1 + 1, this.panelY + 77, 103, 13, 8, 8);
                graphics.drawRoundRect(this.panelX + 56 + 1 + 1 + 1, this.panelY + 77, 103, 13, 8, 8);
                // Experience line: the current exp is shown against nextExp with the same layout
                // as the HP and MP bars.
                RandomUtil.drawNumber(graphics, gameContext.player.exp, this.panelX + 122, this.panelY + 80, this.barDigitsImage, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 24);
                graphics.drawRegion(this.barDigitsImage, this.barDigitsImage.getWidth() / 11 * 10, 0, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 0, this.panelX + 122, this.panelY + 80, 20);
                RandomUtil.drawNumber(graphics, gameContext.player.nextExp, this.panelX + 122 + this.barDigitsImage.getWidth() / 11, this.panelY + 80, this.barDigitsImage, this.barDigitsImage.getWidth() / 11, this.barDigitsImage.getHeight(), 20);
                graphics.drawImage(this.levelLabelImage, this.panelX + 63, this.panelY + 32, 20);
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
                    graphics.fillRoundRect(this.panelX + 14, this.panelY + 97 + 15 * i, 97, 13, 4, 4);
                }
                // Darker label block over the left 40 pixels of each row, drawn after the row fill
                // so it keeps the same colour whether or not the row is selected.
                graphics.setColor(187, 131, 42);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 97, 40, 13, 4, 4);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 112, 40, 13, 4, 4);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 127, 40, 13, 4, 4);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 142, 40, 13, 4, 4);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 97, 40, 13, 4, 4);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 112, 40, 13, 4, 4);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 127, 40, 13, 4, 4);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 142, 40, 13, 4, 4);
                // Point values are centred (17) at x + 80, 1 pixel below each row top, in row
                // order: power, vitality, agility and spirit points.
                RandomUtil.drawNumber(graphics, gameContext.player.powerPoints, this.panelX + 80, this.panelY + 98, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                RandomUtil.drawNumber(graphics, gameContext.player.vitalityPoints, this.panelX + 80, this.panelY + 113, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                RandomUtil.drawNumber(graphics, gameContext.player.agilityPoints, this.panelX + 80, this.panelY + 128, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                RandomUtil.drawNumber(graphics, gameContext.player.spiritPoints, this.panelX + 80, this.panelY + 143, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                graphics.drawImage(this.attributeLabelsImage, this.panelX + 20, this.panelY + 97, 20);
                graphics.drawImage(this.pointsLabelImage, this.panelX + 122, this.panelY + 102, 20);
                // Free points are centred at x + 143 inside the small box at (122, 135), below the
                // points label drawn at y + 102.
                RandomUtil.drawNumber(graphics, gameContext.player.freePoints, this.panelX + 143, this.panelY + 139, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                // Description box of 154 × 50 at y + 160, below everything else. The fixed heading
                // is top-centred at its top edge and the bonus text one font height lower, both
                // centred at x + 88.
                graphics.setColor(108, 101, 88);
                graphics.fillRoundRect(this.panelX + 11, this.panelY + 160, 154, 50, 4, 4);
                graphics.drawRoundRect(this.panelX + 11, this.panelY + 160, 154, 50, 4, 4);
                graphics.setColor(218, 199, 156);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 161, 152, 48, 4, 4);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 161, 152, 48, 4, 4);
                graphics.setColor(0);
                graphics.setFont(GameFonts.font);
                graphics.drawString("每一点提升:", this.panelX + 88, this.panelY + 161, 17);
                // Indexes attributeBonusTexts with selectedIndex, so on page 0 the selection must
                // stay within 0 to 3; a value of 4 throws ArrayIndexOutOfBoundsException during
                // painting.
                graphics.drawString(this.attributeBonusTexts[this.selectedIndex], this.panelX + 12 + 76, this.panelY + 161 + GameFonts.font.getHeight(), 17);
                break;
            }
            case 1: {
                gameContext.player.flags.draw(graphics, 1, this.panelX + 38, this.panelY + 78, false);
                graphics.setColor(110, 78, 71);
                // Dark layer for the stat box (56, 25, 109 × 64), the four slot icon squares at x
                // + 11, and the slot name boxes at x + 32. The squares and name boxes sit on rows
                // 18 pixels apart (88, 106, 124, 142), and the list panel that follows starts at
                // (89, 88), 76 × 75.
                graphics.fillRoundRect(this.panelX + 56, this.panelY + 25, 109, 64, 8, 8);
                graphics.fillRoundRect(this.panelX + 11, this.panelY + 88, 19, 18, 8, 8);
                graphics.fillRoundRect(this.panelX + 11, this.panelY + 106, 19, 18, 8, 8);
                graphics.fillRoundRect(this.panelX + 11, this.panelY + 124, 19, 18, 8, 8);
                graphics.fillRoundRect(this.panelX + 11, this.panelY + 142, 19, 18, 8, 8);
                graphics.fillRoundRect(this.panelX + 32, this.panelY + 88, 48, 18, 8, 8);
                graphics.fillRoundRect(this.panelX + 32, this.panelY + 106, 48, 18, 8, 8);
                graphics.fillRoundRect(this.panelX + 32, this.panelY + 124, 48, 18, 8, 8);
                graphics.fillRoundRect(this.panelX + 32, this.panelY + 142, 48, 18, 8, 8);
                graphics.drawRoundRect(this.panelX + 56, this.panelY + 25, 109, 64, 8, 8);
                graphics.drawRoundRect(this.panelX + 11, this.panelY + 88, 19, 18, 8, 8);
                graphics.drawRoundRect(this.panelX + 11, this.panelY + 106, 19, 18, 8, 8);
                graphics.drawRoundRect(this.panelX + 11, this.panelY + 124, 19, 18, 8, 8);
                graphics.drawRoundRect(this.panelX + 11, this.panelY + 142, 19, 18, 8, 8);
                graphics.drawRoundRect(this.panelX + 32, this.panelY + 88, 48, 18, 8, 8);
                graphics.drawRoundRect(this.panelX + 32, this.panelY + 106, 48, 18, 8, 8);
                graphics.drawRoundRect(this.panelX + 32, this.panelY + 124, 48, 18, 8, 8);
                graphics.drawRoundRect(this.panelX + 32, this.panelY + 142, 48, 18, 8, 8);
                graphics.fillRoundRect(this.panelX + 89, this.panelY + 88, 76, 75, 8, 8);
                graphics.drawRoundRect(this.panelX + 89, this.panelY + 88, 76, 75, 8, 8);
                // Orange then salmon faces of the list panel, each 1 pixel smaller than the layer
                // before.
                graphics.setColor(227, 98, 20);
                graphics.fillRoundRect(this.panelX + 90, this.panelY + 89, 74, 73, 8, 8);
                graphics.drawRoundRect(this.panelX + 90, this.panelY + 89, 74, 73, 8, 8);
                graphics.setColor(209, 123, 93);
                graphics.fillRoundRect(this.panelX + 91, this.panelY + 90, 72, 71, 8, 8);
                graphics.drawRoundRect(this.panelX + 91, this.panelY + 90, 72, 71, 8, 8);
                // Dark borders of the four list rows. The y offsets 36 + 71, 54 + 71 and 72 + 71
                // are just 107, 125 and 143, continuing the 18-pixel pitch from 89, and the
                // scrollbar track at x + 155 follows.
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.panelX + 89, this.panelY + 89, 61, 16, 8, 8);
                graphics.fillRoundRect(this.panelX + 89, this.panelY + 36 + 71, 61, 16, 8, 8);
                graphics.fillRoundRect(this.panelX + 89, this.panelY + 54 + 71, 61, 16, 8, 8);
                graphics.fillRoundRect(this.panelX + 89, this.panelY + 72 + 71, 61, 16, 8, 8);
                graphics.drawRoundRect(this.panelX + 89, this.panelY + 89, 61, 16, 8, 8);
                graphics.drawRoundRect(this.panelX + 89, this.panelY + 36 + 71, 61, 16, 8, 8);
                graphics.drawRoundRect(this.panelX + 89, this.panelY + 54 + 71, 61, 16, 8, 8);
                graphics.drawRoundRect(this.panelX + 89, this.panelY + 72 + 71, 61, 16, 8, 8);
                graphics.fillRoundRect(this.panelX + 155, this.panelY + 90, 7, 67, 8, 8);
                graphics.drawRoundRect(this.panelX + 155, this.panelY + 90, 7, 67, 8, 8);
                graphics.setColor(227, 181, 20);
                graphics.fillRoundRect(this.panelX + 57, this.panelY + 26, 107, 62, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 89, 17, 16, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 36 + 71, 17, 16, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 54 + 71, 17, 16, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 72 + 71, 17, 16, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 89, 46, 16, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 36 + 71, 46, 16, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 54 + 71, 46, 16, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 72 + 71, 46, 16, 8, 8);
                graphics.drawRoundRect(this.panelX + 57, this.panelY + 26, 107, 62, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 89, 17, 16, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 36 + 71, 17, 16, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 54 + 71, 17, 16, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 72 + 71, 17, 16, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 89, 46, 16, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 36 + 71, 46, 16, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 54 + 71, 46, 16, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 72 + 71, 46, 16, 8, 8);
                // Gold list row faces at x + 90, again written as sums: 36 + 72 = 108, 54 + 72 =
                // 126, 72 + 72 = 144.
                graphics.fillRoundRect(this.panelX + 90, this.panelY + 90, 59, 14, 8, 8);
                graphics.fillRoundRect(this.panelX + 90, this.panelY + 36 + 72, 59, 14, 8, 8);
                graphics.fillRoundRect(this.panelX + 90, this.panelY + 54 + 72, 59, 14, 8, 8);
                graphics.fillRoundRect(this.panelX + 90, this.panelY + 72 + 72, 59, 14, 8, 8);
                graphics.drawRoundRect(this.panelX + 90, this.panelY + 90, 59, 14, 8, 8);
                graphics.drawRoundRect(this.panelX + 90, this.panelY + 36 + 72, 59, 14, 8, 8);
                graphics.drawRoundRect(this.panelX + 90, this.panelY + 54 + 72, 59, 14, 8, 8);
                graphics.drawRoundRect(this.panelX + 90, this.panelY + 72 + 72, 59, 14, 8, 8);
                graphics.fillRoundRect(this.panelX + 156, this.panelY + 91, 5, 65, 8, 8);
                graphics.drawRoundRect(this.panelX + 156, this.panelY + 91, 5, 65, 8, 8);
                // Inner dark groove of the scrollbar, 3 pixels wide and 63 tall from y + 92.
                graphics.setColor(113, 83, 49);
                graphics.fillRoundRect(this.panelX + 157, this.panelY + 92, 3, 63, 8, 8);
                graphics.drawRoundRect(this.panelX + 157, this.panelY + 92, 3, 63, 8, 8);
                // Scroll thumb moves 1.5 pixels per entry using y = 91 + selectedIndex * 3 / 2 in
                // integer arithmetic. Index 5 gives 91 + 7 = 98, and index 39, the last of the
                // forty icons, gives 91 + 58 = 149, keeping the 5-pixel thumb inside a track that
                // ends at y + 157.
                graphics.setColor(251, 220, 151);
                graphics.fillRoundRect(this.panelX + 155, this.panelY + 91 + this.selectedIndex * 3 / 2, 7, 5, 8, 8);
                graphics.drawRoundRect(this.panelX + 155, this.panelY + 91 + this.selectedIndex * 3 / 2, 7, 5, 8, 8);
                graphics.setColor(17, 132, 89);
                graphics.fillRoundRect(this.panelX + 156, this.panelY + 92 + this.selectedIndex * 3 / 2, 5, 3, 8, 8);
                graphics.drawRoundRect(this.panelX + 156, this.panelY + 92 + this.selectedIndex * 3 / 2, 5, 3, 8, 8);
                graphics.setColor(255, 227, 140);
                graphics.fillRoundRect(this.panelX + 58, this.panelY + 27, 105, 60, 8, 8);
                graphics.drawRoundRect(this.panelX + 58, this.panelY + 27, 105, 60, 8, 8);
                // Dark brown faces for the slot name boxes at x + 34, drawn over their gold layer.
                graphics.setColor(117, 62, 29);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 90, 44, 14, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 36 + 72, 44, 14, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 54 + 72, 44, 14, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 72 + 72, 44, 14, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 90, 44, 14, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 36 + 72, 44, 14, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 54 + 72, 44, 14, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 72 + 72, 44, 14, 8, 8);
                // Tan rows for the four stat lines at y + 28, 43, 58 and 73 (written as 20 + 23,
                // 38 + 20 and 58 + 15, 15 pixels apart). Tan faces for the list rows and slot
                // squares follow.
                graphics.setColor(209, 170, 93);
                graphics.fillRoundRect(this.panelX + 59, this.panelY + 28, 103, 13, 8, 8);
                graphics.fillRoundRect(this.panelX + 59, this.panelY + 20 + 23, 103, 13, 8, 8);
                graphics.fillRoundRect(this.panelX + 59, this.panelY + 38 + 20, 103, 13, 8, 8);
                graphics.fillRoundRect(this.panelX + 59, this.panelY + 58 + 15, 103, 13, 8, 8);
                graphics.drawRoundRect(this.panelX + 59, this.panelY + 28, 103, 13, 8, 8);
                graphics.drawRoundRect(this.panelX + 59, this.panelY + 20 + 23, 103, 13, 8, 8);
                graphics.drawRoundRect(this.panelX + 59, this.panelY + 38 + 20, 103, 13, 8, 8);
                graphics.drawRoundRect(this.panelX + 59, this.panelY + 58 + 15, 103, 13, 8, 8);
                graphics.fillRoundRect(this.panelX + 91, this.panelY + 91, 57, 12, 8, 8);
                graphics.fillRoundRect(this.panelX + 91, this.panelY + 37 + 72, 57, 12, 8, 8);
                graphics.fillRoundRect(this.panelX + 91, this.panelY + 55 + 72, 57, 12, 8, 8);
                graphics.fillRoundRect(this.panelX + 91, this.panelY + 73 + 72, 57, 12, 8, 8);
                graphics.drawRoundRect(this.panelX + 91, this.panelY + 91, 57, 12, 8, 8);
                graphics.drawRoundRect(this.panelX + 91, this.panelY + 37 + 72, 57, 12, 8, 8);
                graphics.drawRoundRect(this.panelX + 91, this.panelY + 55 + 72, 57, 12, 8, 8);
                graphics.drawRoundRect(this.panelX + 91, this.panelY + 73 + 72, 57, 12, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 90, 15, 14, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 36 + 72, 15, 14, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 54 + 72, 15, 14, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 72 + 72, 15, 14, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 90, 15, 14, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 36 + 72, 15, 14, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 54 + 72, 15, 14, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 72 + 72, 15, 14, 8, 8);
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
                graphics.fillRoundRect(this.panelX + 89, this.panelY + 89 + highlightRow * 18, 60, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 89, this.panelY + 89 + highlightRow * 18, 60, 15, 8, 8);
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
                    graphics.drawRegion(this.equipmentIconsImage, (firstVisible + row) * this.equipmentIconsImage.getWidth() / 40, 0, this.equipmentIconsImage.getWidth() / 40, this.equipmentIconsImage.getHeight(), 0, this.panelX + 115, this.panelY + 91 + 18 * row, 20);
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
                        graphics.drawImage(this.equippedMarkImage, this.panelX + 113, this.panelY + 91 + 18 * row, 24);
                    }
                }
                // Equipped items appear as icons in the left squares at x + 14, in the fixed row
                // order weapon, armor, helmet, accessory (y + 90, 108, 126, 144). A negative slot
                // value leaves its square blank.
                if (gameContext.player.weaponSlot >= 0) {
                    graphics.drawRegion(this.equipmentIconsImage, gameContext.player.weaponSlot * this.equipmentIconsImage.getWidth() / 40, 0, this.equipmentIconsImage.getWidth() / 40, this.equipmentIconsImage.getHeight(), 0, this.panelX + 14, this.panelY + 90, 20);
                }
                if (gameContext.player.armorSlot >= 0) {
                    graphics.drawRegion(this.equipmentIconsImage, gameContext.player.armorSlot * this.equipmentIconsImage.getWidth() / 40, 0, this.equipmentIconsImage.getWidth() / 40, this.equipmentIconsImage.getHeight(), 0, this.panelX + 14, this.panelY + 108, 20);
                }
                if (gameContext.player.helmetSlot >= 0) {
                    graphics.drawRegion(this.equipmentIconsImage, gameContext.player.helmetSlot * this.equipmentIconsImage.getWidth() / 40, 0, this.equipmentIconsImage.getWidth() / 40, this.equipmentIconsImage.getHeight(), 0, this.panelX + 14, this.panelY + 126, 20);
                }
                if (gameContext.player.accessorySlot >= 0) {
                    graphics.drawRegion(this.equipmentIconsImage, gameContext.player.accessorySlot * this.equipmentIconsImage.getWidth() / 40, 0, this.equipmentIconsImage.getWidth() / 40, this.equipmentIconsImage.getHeight(), 0, this.panelX + 14, this.panelY + 144, 20);
                }
                // Band n of slotLabelsImage starts at n * height / 4 and is centred (17) at x +
                // 56, beside square n.
                graphics.drawRegion(this.slotLabelsImage, 0, 0, this.slotLabelsImage.getWidth(), this.slotLabelsImage.getHeight() / 4, 0, this.panelX + 56, this.panelY + 90, 17);
                graphics.drawRegion(this.slotLabelsImage, 0, this.slotLabelsImage.getHeight() / 4, this.slotLabelsImage.getWidth(), this.slotLabelsImage.getHeight() / 4, 0, this.panelX + 56, this.panelY + 108, 17);
                graphics.drawRegion(this.slotLabelsImage, 0, 2 * this.slotLabelsImage.getHeight() / 4, this.slotLabelsImage.getWidth(), this.slotLabelsImage.getHeight() / 4, 0, this.panelX + 56, this.panelY + 126, 17);
                graphics.drawRegion(this.slotLabelsImage, 0, 3 * this.slotLabelsImage.getHeight() / 4, this.slotLabelsImage.getWidth(), this.slotLabelsImage.getHeight() / 4, 0, this.panelX + 56, this.panelY + 144, 17);
                graphics.drawImage(this.statLabelsImage, this.panelX + 63, this.panelY + 31 - 3, 20);
                // Attack is summed here instead of coming from a getter as defense does. It adds
                // base attack, 10 per power point, 3 per agility point, the four equipment attack
                // values and GameState.hpTable indexed by skill7Level. With base 20, 2 power, 1
                // agility, weapon 15, other equipment 0 and a table value of 0, it shows 20 + 20 +
                // 3 + 15 = 58.
                RandomUtil.drawNumber(graphics, gameContext.player.baseAttack + gameContext.player.powerPoints * 10 + gameContext.player.agilityPoints * 3 + gameContext.player.weaponAttack + gameContext.player.armorAttack + gameContext.player.helmetAttack + gameContext.player.accessoryAttack + GameState.hpTable[gameContext.player.skill7Level], this.panelX + 63 + 65, this.panelY + 31, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                // Defense, crit rate and dodge rate come from player getters and are drawn 15
                // pixels apart in the same column as attack, x + 128 (written 63 + 65 above).
                RandomUtil.drawNumber(graphics, gameContext.player.getDefense(), this.panelX + 128, this.panelY + 46, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                RandomUtil.drawNumber(graphics, gameContext.player.getCritRate(), this.panelX + 128, this.panelY + 61, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                RandomUtil.drawNumber(graphics, gameContext.player.getDodgeRate(), this.panelX + 128, this.panelY + 76, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                graphics.setColor(108, 101, 88);
                graphics.fillRoundRect(this.panelX + 11, this.panelY + 160, 154, 50, 4, 4);
                graphics.drawRoundRect(this.panelX + 11, this.panelY + 160, 154, 50, 4, 4);
                graphics.setColor(218, 199, 156);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 161, 152, 48, 4, 4);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 161, 152, 48, 4, 4);
                graphics.setColor(0);
                // Entry selectedIndex of equipmentList, cast to ComposeEntry, decides the text. An
                // owned item (quantity above 0) gets a scrolling "name:description" box. An
                // unowned item shows only its name, baseline-centred on y + 180, with a fixed
                // not-obtained string top-anchored just below at y + 181.
                if (((ComposeEntry)gameContext.player.equipmentList.elementAt(this.selectedIndex)).quantity > 0) {
                    // The box built on an earlier frame is reused as is, so it keeps the text of
                    // whichever entry it was built for.
                    if (this.textBox != null) {
                        this.textBox.paint(graphics, true);
                        break;
                    }
                    (this.textBox = new Cursor(this.panelX + 25, this.panelY + 162, 126, 33)).setText(((ComposeEntry)gameContext.player.equipmentList.elementAt(this.selectedIndex)).name + ":" + ((ComposeEntry)gameContext.player.equipmentList.elementAt(this.selectedIndex)).description);
                    this.textBox.setFont(GameFonts.font);
                    this.textBox.scrollLine = 0;
                    break;
                }
                else {
                    graphics.drawString(((ComposeEntry)gameContext.player.equipmentList.elementAt(this.selectedIndex)).name, this.panelX + 88, this.panelY + 180, 65);
                    graphics.drawString("还未获得", this.panelX + 12 + 76, this.panelY + 161 + 20, 17);
                    break;
                }
            }
            case 2: {
                graphics.setColor(110, 78, 71);
                // Skill page layout: a list panel at (33, 26) with four rows 21 pixels apart (28,
                // 49, 70, 91). Each row has an icon square at x + 12, a name box at x + 33 and a
                // level box at x + 95. There is also a scrollbar at x + 155, a next-level strip at
                // (12, 114) and a description box at (11, 138).
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 26, 131, 86, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 26, 131, 86, 8, 8);
                graphics.setColor(227, 98, 20);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 27, 130, 84, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 27, 130, 84, 8, 8);
                graphics.setColor(209, 123, 93);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 28, 130, 82, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 28, 130, 82, 8, 8);
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.panelX + 11, this.panelY + 138, 154, 60, 8, 8);
                graphics.drawRoundRect(this.panelX + 11, this.panelY + 138, 154, 60, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 28, 19, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 49, 19, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 70, 19, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 91, 19, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 28, 19, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 49, 19, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 70, 19, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 91, 19, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 114, 83, 20, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 114, 83, 20, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 28, 62, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 49, 62, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 70, 62, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 91, 62, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 28, 62, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 49, 62, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 70, 62, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 91, 62, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 95, this.panelY + 28, 55, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 95, this.panelY + 49, 55, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 95, this.panelY + 70, 55, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 95, this.panelY + 91, 55, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 95, this.panelY + 28, 55, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 95, this.panelY + 49, 55, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 95, this.panelY + 70, 55, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 95, this.panelY + 91, 55, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 155, this.panelY + 28, 7, 82, 8, 8);
                graphics.drawRoundRect(this.panelX + 155, this.panelY + 28, 7, 82, 8, 8);
                // Gold layer of every row part, 1 pixel inside the dark layer; the tan faces
                // follow 1 pixel further in.
                graphics.setColor(227, 181, 20);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 29, 17, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 50, 17, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 71, 17, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 92, 17, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 29, 17, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 50, 17, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 71, 17, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 92, 17, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 29, 60, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 50, 60, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 71, 60, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 92, 60, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 29, 60, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 50, 60, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 71, 60, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 92, 60, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 96, this.panelY + 29, 53, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 96, this.panelY + 50, 53, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 96, this.panelY + 71, 53, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 96, this.panelY + 92, 53, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 96, this.panelY + 29, 53, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 96, this.panelY + 50, 53, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 96, this.panelY + 71, 53, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 96, this.panelY + 92, 53, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 156, this.panelY + 29, 5, 80, 8, 8);
                graphics.drawRoundRect(this.panelX + 156, this.panelY + 29, 5, 80, 8, 8);
                graphics.setColor(113, 83, 49);
                graphics.fillRoundRect(this.panelX + 157, this.panelY + 30, 3, 78, 8, 8);
                graphics.drawRoundRect(this.panelX + 157, this.panelY + 30, 3, 78, 8, 8);
                graphics.setColor(209, 170, 93);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 30, 15, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 51, 15, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 72, 15, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 93, 15, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 30, 15, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 51, 15, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 72, 15, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 93, 15, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 30, 58, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 51, 58, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 72, 58, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 93, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 30, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 51, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 72, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 93, 58, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 97, this.panelY + 30, 51, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 97, this.panelY + 51, 51, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 97, this.panelY + 72, 51, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 97, this.panelY + 93, 51, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 97, this.panelY + 30, 51, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 97, this.panelY + 51, 51, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 97, this.panelY + 72, 51, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 97, this.panelY + 93, 51, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 115, 81, 18, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 115, 81, 18, 8, 8);
                // Skill points label sits at (95, 117) in the strip, with the skill point count
                // centred at x + 150 after the switch below.
                graphics.drawImage(this.skillPointsLabelImage, this.panelX + 95, this.panelY + 117, 20);
                // Experience still needed for the selected skill's next level
                switch (this.selectedIndex) {
                    // Each case subtracts the skill's stored experience from levelExpTable at its
                    // current level, treating that entry as the experience the level requires. For
                    // example, if levelExpTable[3] were 120 and skill0Exp 45, 75 would be shown.
                    // Level 14 is the cap: there the table is not read and a red max string is
                    // drawn instead.
                    case 0: {
                        if (gameContext.player.skill0Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill0Level] - gameContext.player.skill0Exp, this.panelX + 80, this.panelY + 119, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.panelX + 14, this.panelY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.panelX + 54, this.panelY + 115, 17);
                        break;
                    }
                    case 1: {
                        if (gameContext.player.skill1Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill1Level] - gameContext.player.skill1Exp, this.panelX + 80, this.panelY + 119, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.panelX + 14, this.panelY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.panelX + 54, this.panelY + 115, 17);
                        break;
                    }
                    case 2: {
                        if (gameContext.player.skill2Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill2Level] - gameContext.player.skill2Exp, this.panelX + 80, this.panelY + 119, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.panelX + 14, this.panelY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.panelX + 54, this.panelY + 115, 17);
                        break;
                    }
                    case 3: {
                        if (gameContext.player.skill3Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill3Level] - gameContext.player.skill3Exp, this.panelX + 80, this.panelY + 119, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.panelX + 14, this.panelY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.panelX + 54, this.panelY + 115, 17);
                        break;
                    }
                    // Skill 4 reads no level or experience field: it always shows max on this
                    // strip and level 0 in the list.
                    case 4: {
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.panelX + 54, this.panelY + 115, 17);
                        break;
                    }
                    case 5: {
                        if (gameContext.player.skill5Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill5Level] - gameContext.player.skill5Exp, this.panelX + 80, this.panelY + 119, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.panelX + 14, this.panelY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.panelX + 54, this.panelY + 115, 17);
                        break;
                    }
                    case 6: {
                        if (gameContext.player.skill6Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill6Level] - gameContext.player.skill6Exp, this.panelX + 80, this.panelY + 119, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.panelX + 14, this.panelY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.panelX + 54, this.panelY + 115, 17);
                        break;
                    }
                    case 7: {
                        if (gameContext.player.skill7Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill7Level] - gameContext.player.skill7Exp, this.panelX + 80, this.panelY + 119, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.panelX + 14, this.panelY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.panelX + 54, this.panelY + 115, 17);
                        break;
                    }
                    case 8: {
                        if (gameContext.player.skill8Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill8Level] - gameContext.player.skill8Exp, this.panelX + 80, this.panelY + 119, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.panelX + 14, this.panelY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.panelX + 54, this.panelY + 115, 17);
                        break;
                    }
                    case 9: {
                        if (gameContext.player.skill9Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill9Level] - gameContext.player.skill9Exp, this.panelX + 80, this.panelY + 119, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.panelX + 14, this.panelY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.panelX + 54, this.panelY + 115, 17);
                        break;
                    }
                    case 10: {
                        if (gameContext.player.skill10Level < 14) {
                            RandomUtil.drawNumber(graphics, GameState.levelExpTable[gameContext.player.skill10Level] - gameContext.player.skill10Exp, this.panelX + 80, this.panelY + 119, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            graphics.drawImage(this.nextLevelLabelImage, this.panelX + 14, this.panelY + 118, 20);
                            break;
                        }
                        graphics.setColor(16711680);
                        graphics.drawString("max", this.panelX + 54, this.panelY + 115, 17);
                        break;
                    }
                }
                RandomUtil.drawNumber(graphics, gameContext.player.skillPoints, this.panelX + 150, this.panelY + 119, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                // Description box face drawn after the strip so it covers the dark layer from y +
                // 137 down.
                graphics.setColor(218, 199, 156);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 137, 152, 58, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 137, 152, 58, 8, 8);
                // Thumb y = 30 + selectedIndex * 78 / 11 spreads the eleven skills over the
                // groove. Index 0 gives 30, index 5 gives 30 + 35 = 65, and index 10 gives 30 + 70
                // = 100.
                graphics.setColor(251, 220, 151);
                graphics.fillRoundRect(this.panelX + 155, this.panelY + 30 + this.selectedIndex * 78 / 11, 7, 5, 8, 8);
                graphics.drawRoundRect(this.panelX + 155, this.panelY + 30 + this.selectedIndex * 78 / 11, 7, 5, 8, 8);
                graphics.setColor(17, 132, 89);
                graphics.fillRoundRect(this.panelX + 156, this.panelY + 31 + this.selectedIndex * 78 / 11, 5, 3, 8, 8);
                graphics.drawRoundRect(this.panelX + 156, this.panelY + 31 + this.selectedIndex * 78 / 11, 5, 3, 8, 8);
                // Highlight on the 21-pixel row pitch, clamped to row 3 like the list pages.
                graphics.setColor(250, 241, 9);
                int highlightRow;
                if (this.selectedIndex < 4) {
                    highlightRow = this.selectedIndex;
                }
                else {
                    highlightRow = 3;
                }
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 30 + highlightRow * 21, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 30 + highlightRow * 21, 58, 15, 8, 8);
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
                    graphics.drawRegion(this.skillNamesImage, 0, skillIndex * this.skillNamesImage.getHeight() / 11, this.skillNamesImage.getWidth(), this.skillNamesImage.getHeight() / 11, 0, this.panelX + 64, this.panelY + 30 + row * 21, 17);
                    graphics.drawRegion(this.skillIconsImage, skillIndex * this.skillIconsImage.getWidth() / 11, 0, this.skillIconsImage.getWidth() / 11, this.skillIconsImage.getHeight(), 0, this.panelX + 22, this.panelY + 30 + row * 22, 17);
                    // Top quarter of levelLabelImage at x + 97 on every row, with the level number
                    // centred 35 pixels to its right.
                    graphics.drawRegion(this.levelLabelImage, 0, 0, this.levelLabelImage.getWidth(), this.levelLabelImage.getHeight() / 4, 0, this.panelX + 97, this.panelY + 31 + row * 21, 20);
                    // Picks the level field for the row's skill number; skill 4 always shows 0.
                    switch (skillIndex) {
                        case 0: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill0Level, this.panelX + 97 + 35, this.panelY + 32 + row * 21, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            break;
                        }
                        case 1: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill1Level, this.panelX + 97 + 35, this.panelY + 32 + row * 21, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            break;
                        }
                        case 2: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill2Level, this.panelX + 97 + 35, this.panelY + 32 + row * 21, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            break;
                        }
                        case 3: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill3Level, this.panelX + 97 + 35, this.panelY + 32 + row * 21, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            break;
                        }
                        case 4: {
                            RandomUtil.drawNumber(graphics, 0, this.panelX + 97 + 35, this.panelY + 32 + row * 21, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            break;
                        }
                        case 5: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill5Level, this.panelX + 97 + 35, this.panelY + 32 + row * 21, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            break;
                        }
                        case 6: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill6Level, this.panelX + 97 + 35, this.panelY + 32 + row * 21, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            break;
                        }
                        case 7: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill7Level, this.panelX + 97 + 35, this.panelY + 32 + row * 21, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            break;
                        }
                        case 8: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill8Level, this.panelX + 97 + 35, this.panelY + 32 + row * 21, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            break;
                        }
                        case 9: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill9Level, this.panelX + 97 + 35, this.panelY + 32 + row * 21, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                            break;
                        }
                        case 10: {
                            RandomUtil.drawNumber(graphics, gameContext.player.skill10Level, this.panelX + 97 + 35, this.panelY + 32 + row * 21, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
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
                    (this.textBox = new Cursor(this.panelX + 25, this.panelY + 140, 126, 47)).setText(this.skillDescriptions[this.selectedIndex]);
                    this.textBox.setFont(GameFonts.font);
                    this.textBox.scrollLine = 0;
                }
                // Dialog box centred on the screen rather than the panel: 102 × 102 from (w / 2 -
                // 51, h / 2 - 51), with two more layers each 1 pixel in. drawCornerFrame is then
                // called with GameState.spriteSheet20 and a 103 × 103 size. On a 176 × 208 screen
                // the box starts at (37, 53).
                if (this.dialogVisible) {
                    graphics.setColor(110, 78, 71);
                    graphics.fillRoundRect((GameCanvas.getScreenWidth() >> 1) - 51, (GameCanvas.getScreenHeight() >> 1) - 51, 102, 102, 8, 8);
                    graphics.drawRoundRect((GameCanvas.getScreenWidth() >> 1) - 51, (GameCanvas.getScreenHeight() >> 1) - 51, 102, 102, 8, 8);
                    graphics.setColor(227, 181, 20);
                    graphics.fillRoundRect((GameCanvas.getScreenWidth() >> 1) - 50, (GameCanvas.getScreenHeight() >> 1) - 50, 100, 100, 8, 8);
                    graphics.drawRoundRect((GameCanvas.getScreenWidth() >> 1) - 50, (GameCanvas.getScreenHeight() >> 1) - 50, 100, 100, 8, 8);
                    graphics.setColor(113, 83, 49);
                    graphics.fillRoundRect((GameCanvas.getScreenWidth() >> 1) - 49, (GameCanvas.getScreenHeight() >> 1) - 49, 98, 98, 8, 8);
                    graphics.drawRoundRect((GameCanvas.getScreenWidth() >> 1) - 49, (GameCanvas.getScreenHeight() >> 1) - 49, 98, 98, 8, 8);
                    drawCornerFrame(graphics, GameState.spriteSheet20, (GameCanvas.getScreenWidth() >> 1) - 51, (GameCanvas.getScreenHeight() >> 1) - 51, 103, 103);
                    graphics.setColor(0);
                    // The message baseline is at the screen centre. The two choice labels share a
                    // baseline 45 pixels lower, left-anchored (68) 40 pixels left of centre and
                    // right-anchored (72) 40 pixels right of it.
                    graphics.drawString(this.dialogMessage, GameCanvas.getScreenWidth() >> 1, GameCanvas.getScreenHeight() >> 1, 65);
                    graphics.drawString("确定", (GameCanvas.getScreenWidth() >> 1) - 40, (GameCanvas.getScreenHeight() >> 1) + 45, 68);
                    graphics.drawString("返回", (GameCanvas.getScreenWidth() >> 1) + 40, (GameCanvas.getScreenHeight() >> 1) + 45, 72);
                    // The dialog closes by itself after 20 frames
                    ++this.dialogTicks;
                    // Cleared on the frame whose increment brings dialogTicks to 20, which is the
                    // 20th frame drawn after a reset to 0; that frame still shows the box.
                    if (this.dialogTicks >= 20) {
                        this.dialogVisible = false;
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
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 26, 131, 86, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 26, 131, 86, 8, 8);
                graphics.setColor(227, 98, 20);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 27, 130, 84, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 27, 130, 84, 8, 8);
                graphics.setColor(209, 123, 93);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 28, 130, 82, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 28, 130, 82, 8, 8);
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.panelX + 11, this.panelY + 118, 154, 80, 8, 8);
                graphics.drawRoundRect(this.panelX + 11, this.panelY + 118, 154, 80, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 28, 19, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 49, 19, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 70, 19, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 91, 19, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 28, 19, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 49, 19, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 70, 19, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 91, 19, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 28, 62, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 49, 62, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 70, 62, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 91, 62, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 28, 62, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 49, 62, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 70, 62, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 91, 62, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 110, this.panelY + 28, 40, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 110, this.panelY + 49, 40, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 110, this.panelY + 70, 40, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 110, this.panelY + 91, 40, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 110, this.panelY + 28, 40, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 110, this.panelY + 49, 40, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 110, this.panelY + 70, 40, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 110, this.panelY + 91, 40, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 155, this.panelY + 30, 7, 77, 8, 8);
                graphics.drawRoundRect(this.panelX + 155, this.panelY + 30, 7, 77, 8, 8);
                graphics.setColor(227, 181, 20);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 29, 17, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 50, 17, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 71, 17, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 92, 17, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 29, 17, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 50, 17, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 71, 17, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 92, 17, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 29, 60, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 50, 60, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 71, 60, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 92, 60, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 29, 60, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 50, 60, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 71, 60, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 92, 60, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 111, this.panelY + 29, 38, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 111, this.panelY + 50, 38, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 111, this.panelY + 71, 38, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 111, this.panelY + 92, 38, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 111, this.panelY + 29, 38, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 111, this.panelY + 50, 38, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 111, this.panelY + 71, 38, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 111, this.panelY + 92, 38, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 156, this.panelY + 31, 5, 75, 8, 8);
                graphics.drawRoundRect(this.panelX + 156, this.panelY + 31, 5, 75, 8, 8);
                graphics.setColor(113, 83, 49);
                graphics.fillRoundRect(this.panelX + 157, this.panelY + 32, 3, 73, 8, 8);
                graphics.drawRoundRect(this.panelX + 157, this.panelY + 32, 3, 73, 8, 8);
                graphics.setColor(209, 170, 93);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 30, 15, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 51, 15, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 72, 15, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 93, 15, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 30, 15, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 51, 15, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 72, 15, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 93, 15, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 30, 58, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 51, 58, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 72, 58, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 93, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 30, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 51, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 72, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 93, 58, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 112, this.panelY + 30, 36, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 112, this.panelY + 51, 36, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 112, this.panelY + 72, 36, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 112, this.panelY + 93, 36, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 112, this.panelY + 30, 36, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 112, this.panelY + 51, 36, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 112, this.panelY + 72, 36, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 112, this.panelY + 93, 36, 15, 8, 8);
                graphics.setColor(218, 199, 156);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 117, 152, 78, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 117, 152, 78, 8, 8);
                graphics.setColor(251, 220, 151);
                // Thumb moves 6 pixels per entry from y + 32. The twelfth entry, index 11, puts it
                // at 32 + 66 = 98, inside a groove that ends at y + 105.
                graphics.fillRoundRect(this.panelX + 155, this.panelY + 32 + this.selectedIndex * 6, 7, 5, 8, 8);
                graphics.drawRoundRect(this.panelX + 155, this.panelY + 32 + this.selectedIndex * 6, 7, 5, 8, 8);
                graphics.setColor(17, 132, 89);
                graphics.fillRoundRect(this.panelX + 156, this.panelY + 33 + this.selectedIndex * 6, 5, 3, 8, 8);
                graphics.drawRoundRect(this.panelX + 156, this.panelY + 33 + this.selectedIndex * 6, 5, 3, 8, 8);
                graphics.setColor(250, 241, 9);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 30 + ((this.selectedIndex < 4) ? this.selectedIndex : 3) * 21, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 30 + ((this.selectedIndex < 4) ? this.selectedIndex : 3) * 21, 58, 15, 8, 8);
                // The quantity label is right-anchored at x + 108, just left of each quantity box,
                // on rows at y + 33, 54, 75 and 96.
                graphics.drawImage(this.quantityLabelImage, this.panelX + 108, this.panelY + 33, 24);
                graphics.drawImage(this.quantityLabelImage, this.panelX + 108, this.panelY + 54, 24);
                graphics.drawImage(this.quantityLabelImage, this.panelX + 108, this.panelY + 75, 24);
                graphics.drawImage(this.quantityLabelImage, this.panelX + 108, this.panelY + 96, 24);
                // Each row shows entry (selectedIndex < 4 ? 0 : selectedIndex - 3) + row: its
                // icon, its quantity from damageTable centred at x + 130, and its name band
                // centred on (64, 37 + row * 21) with anchor 3 (HCENTER|VCENTER). Four entries are
                // read every frame, so damageTable needs at least four elements and at least
                // selectedIndex + 1.
                for (int row = 0; row < 4; ++row) {
                    graphics.drawRegion(this.consumableIconsImage, (((this.selectedIndex < 4) ? 0 : (this.selectedIndex - 3)) + row) * this.consumableIconsImage.getWidth() / 12, 0, this.consumableIconsImage.getWidth() / 12, this.consumableIconsImage.getHeight(), 0, this.panelX + 15, this.panelY + 31 + 21 * row, 20);
                    RandomUtil.drawNumber(graphics, ((Consumable)gameContext.player.damageTable.elementAt(((this.selectedIndex < 4) ? 0 : (this.selectedIndex - 3)) + row)).quantity, this.panelX + 130, this.panelY + 32 + 21 * row, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                    graphics.drawRegion(this.consumableNamesImage, 0, (((this.selectedIndex < 4) ? 0 : (this.selectedIndex - 3)) + row) * this.consumableNamesImage.getHeight() / 12, this.consumableNamesImage.getWidth(), this.consumableNamesImage.getHeight() / 12, 0, this.panelX + 64, this.panelY + 37 + row * 21, 3);
                }
                // Option box: shown while dialogVisible is set and no notice is up. The first
                // option is baseline-anchored at h / 2 - 10 and the second top-anchored at h / 2 +
                // 10, leaving a 20-pixel gap between them, both centred on the screen. The break
                // afterwards skips the description box for as long as the options are shown.
                if (this.dialogVisible && !this.noticeVisible) {
                    graphics.setColor(110, 78, 71);
                    graphics.fillRoundRect(this.panelX + 36, this.panelY + 40, 104, 124, 8, 8);
                    graphics.drawRoundRect(this.panelX + 36, this.panelY + 40, 104, 124, 8, 8);
                    graphics.setColor(227, 181, 20);
                    graphics.fillRoundRect(this.panelX + 37, this.panelY + 41, 102, 122, 8, 8);
                    graphics.drawRoundRect(this.panelX + 37, this.panelY + 41, 102, 122, 8, 8);
                    graphics.setColor(113, 83, 49);
                    graphics.fillRoundRect(this.panelX + 38, this.panelY + 42, 100, 120, 8, 8);
                    graphics.drawRoundRect(this.panelX + 38, this.panelY + 42, 100, 120, 8, 8);
                    drawCornerFrame(graphics, GameState.spriteSheet20, this.panelX + 36, this.panelY + 40, 105, 125);
                    if (this.dialogSelection == 0) {
                        graphics.setColor(16711680);
                    }
                    else {
                        graphics.setColor(0);
                    }
                    graphics.drawString("使用道具", GameCanvas.getScreenWidth() >> 1, (GameCanvas.getScreenHeight() >> 1) - 10, 65);
                    if (this.dialogSelection == 1) {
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
                    graphics.drawString("确定", this.panelX + 38 + 8, this.panelY + 42 + 120 - 4, 68);
                    graphics.drawString("返回", this.panelX + 38 + 100 - 8, this.panelY + 42 + 120 - 4, 72);
                    break;
                }
                // The notice uses the same framed box. When dialogTicks reaches 20 only
                // noticeVisible is cleared, so the option box reappears on the next frame with
                // dialogVisible still set.
                if (this.dialogVisible && this.noticeVisible) {
                    graphics.setColor(110, 78, 71);
                    graphics.fillRoundRect(this.panelX + 36, this.panelY + 40, 104, 124, 8, 8);
                    graphics.drawRoundRect(this.panelX + 36, this.panelY + 40, 104, 124, 8, 8);
                    graphics.setColor(227, 181, 20);
                    graphics.fillRoundRect(this.panelX + 37, this.panelY + 41, 102, 122, 8, 8);
                    graphics.drawRoundRect(this.panelX + 37, this.panelY + 41, 102, 122, 8, 8);
                    graphics.setColor(113, 83, 49);
                    graphics.fillRoundRect(this.panelX + 38, this.panelY + 42, 100, 120, 8, 8);
                    graphics.drawRoundRect(this.panelX + 38, this.panelY + 42, 100, 120, 8, 8);
                    drawCornerFrame(graphics, GameState.spriteSheet20, this.panelX + 36, this.panelY + 40, 105, 125);
                    graphics.setColor(0);
                    graphics.drawString(this.noticeMessage, GameCanvas.getScreenWidth() >> 1, GameCanvas.getScreenHeight() >> 1, 65);
                    graphics.drawString("确定", GameCanvas.getScreenWidth() >> 1, this.panelY + 42 + 120 - 4, 65);
                    ++this.dialogTicks;
                    if (this.dialogTicks >= 20) {
                        this.noticeVisible = false;
                        break;
                    }
                    break;
                }
                else {
                    // Description box at (25, 125), 126 × 65, taken from the damageTable entry
                    // cast to Consumable; it is shown only when neither the option box nor the
                    // notice is up.
                    if (this.textBox != null) {
                        this.textBox.paint(graphics, true);
                        break;
                    }
                    (this.textBox = new Cursor(this.panelX + 25, this.panelY + 125, 126, 65)).setText(((Consumable)gameContext.player.damageTable.elementAt(this.selectedIndex)).description);
                    this.textBox.setFont(GameFonts.font);
                    this.textBox.scrollLine = 0;
                    break;
                }
            }
            case 4: {
                // Key item page: repeats the consumable layout, including the quantity boxes, but
                // has no dialog.
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 26, 131, 86, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 26, 131, 86, 8, 8);
                graphics.setColor(227, 98, 20);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 27, 130, 84, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 27, 130, 84, 8, 8);
                graphics.setColor(209, 123, 93);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 28, 130, 82, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 28, 130, 82, 8, 8);
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.panelX + 11, this.panelY + 118, 154, 80, 8, 8);
                graphics.drawRoundRect(this.panelX + 11, this.panelY + 118, 154, 80, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 28, 19, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 49, 19, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 70, 19, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 91, 19, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 28, 19, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 49, 19, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 70, 19, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 91, 19, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 28, 62, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 49, 62, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 70, 62, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 33, this.panelY + 91, 62, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 28, 62, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 49, 62, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 70, 62, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 33, this.panelY + 91, 62, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 110, this.panelY + 28, 40, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 110, this.panelY + 49, 40, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 110, this.panelY + 70, 40, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 110, this.panelY + 91, 40, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 110, this.panelY + 28, 40, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 110, this.panelY + 49, 40, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 110, this.panelY + 70, 40, 19, 8, 8);
                graphics.drawRoundRect(this.panelX + 110, this.panelY + 91, 40, 19, 8, 8);
                graphics.fillRoundRect(this.panelX + 155, this.panelY + 28, 7, 82, 8, 8);
                graphics.drawRoundRect(this.panelX + 155, this.panelY + 28, 7, 82, 8, 8);
                graphics.setColor(227, 181, 20);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 29, 17, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 50, 17, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 71, 17, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 92, 17, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 29, 17, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 50, 17, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 71, 17, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 92, 17, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 29, 60, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 50, 60, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 71, 60, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 34, this.panelY + 92, 60, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 29, 60, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 50, 60, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 71, 60, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 34, this.panelY + 92, 60, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 111, this.panelY + 29, 38, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 111, this.panelY + 50, 38, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 111, this.panelY + 71, 38, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 111, this.panelY + 92, 38, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 111, this.panelY + 29, 38, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 111, this.panelY + 50, 38, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 111, this.panelY + 71, 38, 17, 8, 8);
                graphics.drawRoundRect(this.panelX + 111, this.panelY + 92, 38, 17, 8, 8);
                graphics.fillRoundRect(this.panelX + 156, this.panelY + 29, 5, 80, 8, 8);
                graphics.drawRoundRect(this.panelX + 156, this.panelY + 29, 5, 80, 8, 8);
                graphics.setColor(113, 83, 49);
                graphics.fillRoundRect(this.panelX + 157, this.panelY + 30, 3, 78, 8, 8);
                graphics.drawRoundRect(this.panelX + 157, this.panelY + 30, 3, 78, 8, 8);
                graphics.setColor(209, 170, 93);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 30, 15, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 51, 15, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 72, 15, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 14, this.panelY + 93, 15, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 30, 15, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 51, 15, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 72, 15, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 14, this.panelY + 93, 15, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 30, 58, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 51, 58, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 72, 58, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 93, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 30, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 51, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 72, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 93, 58, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 112, this.panelY + 30, 36, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 112, this.panelY + 51, 36, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 112, this.panelY + 72, 36, 15, 8, 8);
                graphics.fillRoundRect(this.panelX + 112, this.panelY + 93, 36, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 112, this.panelY + 30, 36, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 112, this.panelY + 51, 36, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 112, this.panelY + 72, 36, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 112, this.panelY + 93, 36, 15, 8, 8);
                graphics.setColor(218, 199, 156);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 117, 152, 78, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 117, 152, 78, 8, 8);
                graphics.setColor(251, 220, 151);
                // Thumb moves 3 pixels per entry; index 24, the last of the 25 icons, puts it at
                // 30 + 72 = 102.
                graphics.fillRoundRect(this.panelX + 155, this.panelY + 30 + this.selectedIndex * 3, 7, 5, 8, 8);
                graphics.drawRoundRect(this.panelX + 155, this.panelY + 30 + this.selectedIndex * 3, 7, 5, 8, 8);
                graphics.setColor(17, 132, 89);
                graphics.fillRoundRect(this.panelX + 156, this.panelY + 31 + this.selectedIndex * 3, 5, 3, 8, 8);
                graphics.drawRoundRect(this.panelX + 156, this.panelY + 31 + this.selectedIndex * 3, 5, 3, 8, 8);
                graphics.drawImage(this.quantityLabelImage, this.panelX + 108, this.panelY + 33, 24);
                graphics.drawImage(this.quantityLabelImage, this.panelX + 108, this.panelY + 54, 24);
                graphics.drawImage(this.quantityLabelImage, this.panelX + 108, this.panelY + 75, 24);
                graphics.drawImage(this.quantityLabelImage, this.panelX + 108, this.panelY + 96, 24);
                graphics.setColor(250, 241, 9);
                graphics.fillRoundRect(this.panelX + 35, this.panelY + 30 + ((this.selectedIndex < 4) ? this.selectedIndex : 3) * 21, 58, 15, 8, 8);
                graphics.drawRoundRect(this.panelX + 35, this.panelY + 30 + ((this.selectedIndex < 4) ? this.selectedIndex : 3) * 21, 58, 15, 8, 8);
                graphics.setColor(0);
                // Each row first fills a black 14 × 14 square behind the icon. It then draws the
                // icon from GameState.spriteSheet17 (25 cells), the quantity from keyItems cast to
                // ItemEntry, and a name band from keyItemNamesImage, all with the same scrolled
                // index.
                for (int row = 0; row < 4; ++row) {
                    graphics.fillRect(this.panelX + 15, this.panelY + 31 + 21 * row, 14, 14);
                    graphics.drawRegion(GameState.spriteSheet17, (((this.selectedIndex < 4) ? 0 : (this.selectedIndex - 3)) + row) * GameState.spriteSheet17.getWidth() / 25, 0, GameState.spriteSheet17.getWidth() / 25, GameState.spriteSheet17.getHeight(), 0, this.panelX + 15, this.panelY + 31 + 21 * row, 20);
                    RandomUtil.drawNumber(graphics, ((ItemEntry)gameContext.player.keyItems.elementAt(((this.selectedIndex < 4) ? 0 : (this.selectedIndex - 3)) + row)).quantity, this.panelX + 130, this.panelY + 32 + 21 * row, this.digitsImage, this.digitsImage.getWidth() / 10, this.digitsImage.getHeight(), 17);
                    graphics.drawRegion(this.keyItemNamesImage, 0, (((this.selectedIndex < 4) ? 0 : (this.selectedIndex - 3)) + row) * this.keyItemNamesImage.getHeight() / 25, this.keyItemNamesImage.getWidth(), this.keyItemNamesImage.getHeight() / 25, 0, this.panelX + 64, this.panelY + 37 + row * 21, 3);
                }
                // Description box at (25, 125), 126 × 65, built from the keyItems entry at
                // selectedIndex.
                if (this.textBox != null) {
                    this.textBox.paint(graphics, true);
                    break;
                }
                (this.textBox = new Cursor(this.panelX + 25, this.panelY + 125, 126, 65)).setText(((ItemEntry)gameContext.player.keyItems.elementAt(this.selectedIndex)).description);
                this.textBox.setFont(GameFonts.font);
                this.textBox.scrollLine = 0;
                break;
            }
            case 5: {
                // Mission page: three rows 30 pixels apart (29, 59, 89) and a description box at
                // (12, 119). It is the only list page that handles fewer entries than visible
                // rows.
                graphics.setColor(110, 78, 71);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 29, 144, 26, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 59, 144, 26, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 89, 144, 26, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 29, 144, 26, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 59, 144, 26, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 89, 144, 26, 8, 8);
                graphics.fillRoundRect(this.panelX + 12, this.panelY + 119, 154, 84, 8, 8);
                graphics.drawRoundRect(this.panelX + 12, this.panelY + 119, 154, 84, 8, 8);
                // The scrollbar is drawn only with more than three missions. Thumb height is 80 /
                // size and its offset is selectedIndex * 80 / size, so with 5 missions the thumb
                // is 16 pixels tall and index 4 puts it at 30 + 64 = 94. The inner fill is 2
                // pixels shorter, clamped at 0, which happens from 27 missions (80 / 27 = 2).
                if (gameContext.player.missions.size() > 3) {
                    graphics.fillRoundRect(this.panelX + 157, this.panelY + 28, 7, 85, 8, 8);
                    graphics.drawRoundRect(this.panelX + 157, this.panelY + 28, 7, 85, 8, 8);
                    graphics.setColor(227, 181, 20);
                    graphics.fillRoundRect(this.panelX + 158, this.panelY + 29, 5, 83, 8, 8);
                    graphics.drawRoundRect(this.panelX + 158, this.panelY + 29, 5, 83, 8, 8);
                    graphics.setColor(113, 83, 49);
                    graphics.fillRoundRect(this.panelX + 159, this.panelY + 30, 3, 81, 8, 8);
                    graphics.drawRoundRect(this.panelX + 159, this.panelY + 30, 3, 81, 8, 8);
                    graphics.setColor(251, 220, 151);
                    graphics.fillRoundRect(this.panelX + 157, this.panelY + 30 + this.selectedIndex * 80 / gameContext.player.missions.size(), 7, 80 / gameContext.player.missions.size(), 8, 8);
                    graphics.drawRoundRect(this.panelX + 157, this.panelY + 30 + this.selectedIndex * 80 / gameContext.player.missions.size(), 7, 80 / gameContext.player.missions.size(), 8, 8);
                    graphics.setColor(17, 132, 89);
                    graphics.fillRoundRect(this.panelX + 158, this.panelY + 31 + this.selectedIndex * 80 / gameContext.player.missions.size(), 5, (80 / gameContext.player.missions.size() - 2 <= 0) ? 0 : (80 / gameContext.player.missions.size() - 2), 8, 8);
                    graphics.drawRoundRect(this.panelX + 158, this.panelY + 31 + this.selectedIndex * 80 / gameContext.player.missions.size(), 5, (80 / gameContext.player.missions.size() - 2 <= 0) ? 0 : (80 / gameContext.player.missions.size() - 2), 8, 8);
                }
                graphics.setColor(218, 199, 156);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 30, 142, 24, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 60, 142, 24, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 90, 142, 24, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 30, 142, 24, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 60, 142, 24, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 90, 142, 24, 8, 8);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 120, 152, 82, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 120, 152, 82, 8, 8);
                // Highlight clamped to row 2 because only three rows are visible.
                graphics.setColor(250, 241, 9);
                graphics.fillRoundRect(this.panelX + 13, this.panelY + 30 + ((this.selectedIndex < 3) ? this.selectedIndex : 2) * 30, 142, 24, 8, 8);
                graphics.drawRoundRect(this.panelX + 13, this.panelY + 30 + ((this.selectedIndex < 3) ? this.selectedIndex : 2) * 30, 142, 24, 8, 8);
                graphics.setColor(0);
                // Draws min(size, 3) titles, top-centred at x + 84. The window starts at 0 while
                // selectedIndex is below 3 and at selectedIndex - 2 after that, so index 4 of 6
                // missions shows titles 2, 3 and 4.
                for (int row = 0; row < ((gameContext.player.missions.size() < 3) ? gameContext.player.missions.size() : 3); ++row) {
                    graphics.drawString(((MissionEntry)gameContext.player.missions.elementAt(((this.selectedIndex < 3) ? 0 : (this.selectedIndex - 2)) + row)).title, this.panelX + 84, this.panelY + 30 + 30 * row, 17);
                }
                // With no missions no box is built and elementAt is never called on the empty
                // list.
                if (gameContext.player.missions.size() > 0) {
                    if (this.textBox != null) {
                        this.textBox.paint(graphics, true);
                        break;
                    }
                    (this.textBox = new Cursor(this.panelX + 25, this.panelY + 125, 126, 65)).setText(((MissionEntry)gameContext.player.missions.elementAt(this.selectedIndex)).description);
                    this.textBox.setFont(GameFonts.font);
                    this.textBox.scrollLine = 0;
                    break;
                }
                break;
            }
            case 6: {
                // Without dialogVisible, page 6 is the five-entry menu.
                if (!this.dialogVisible) {
                    graphics.setColor(110, 78, 71);
                    // Row y = 29 + 160 * item / length; with five items this gives 29, 61, 93, 125
                    // and 157, so the 27-pixel rows are 32 apart.
                    for (int item = 0; item < this.systemMenuItems.length; ++item) {
                        graphics.fillRoundRect(this.panelX + 40, this.panelY + 29 + 160 * item / this.systemMenuItems.length, 96, 27, 4, 4);
                        graphics.drawRoundRect(this.panelX + 40, this.panelY + 29 + 160 * item / this.systemMenuItems.length, 96, 27, 4, 4);
                    }
                    // Face fill 1 pixel inside each row, yellow for selectedIndex and beige for
                    // the others.
                    for (int item = 0; item < this.systemMenuItems.length; ++item) {
                        if (this.selectedIndex == item) {
                            graphics.setColor(250, 241, 9);
                        }
                        else {
                            graphics.setColor(196, 164, 118);
                        }
                        graphics.fillRoundRect(this.panelX + 41, this.panelY + 30 + 160 * item / this.systemMenuItems.length, 94, 25, 4, 4);
                        graphics.drawRoundRect(this.panelX + 41, this.panelY + 30 + 160 * item / this.systemMenuItems.length, 94, 25, 4, 4);
                    }
                    // Each label is drawn four times in black as an outline, then once in orange on top
                    for (int item = 0; item < this.systemMenuItems.length; ++item) {
                        graphics.setColor(0);
                        // Label text: entry 2 gets an on or off suffix chosen by
                        // Config.musicEnabled, and every other entry is drawn as it stands.
                        graphics.drawString(this.systemMenuItems[item] + (this.systemMenuItems[item].equals("音乐：") ? (Config.musicEnabled ? "开" : "关") : ""), (GameCanvas.getScreenWidth() >> 1) + 1, this.panelY + 30 + 160 * item / this.systemMenuItems.length, 17);
                        graphics.drawString(this.systemMenuItems[item] + (this.systemMenuItems[item].equals("音乐：") ? (Config.musicEnabled ? "开" : "关") : ""), (GameCanvas.getScreenWidth() >> 1) - 1, this.panelY + 30 + 160 * item / this.systemMenuItems.length, 17);
                        graphics.drawString(this.systemMenuItems[item] + (this.systemMenuItems[item].equals("音乐：") ? (Config.musicEnabled ? "开" : "关") : ""), GameCanvas.getScreenWidth() >> 1, this.panelY + 30 + 160 * item / this.systemMenuItems.length + 1, 17);
                        graphics.drawString(this.systemMenuItems[item] + (this.systemMenuItems[item].equals("音乐：") ? (Config.musicEnabled ? "开" : "关") : ""), GameCanvas.getScreenWidth() >> 1, this.panelY + 30 + 160 * item / this.systemMenuItems.length - 1, 17);
                        graphics.setColor(255, 175, 3);
                        graphics.drawString(this.systemMenuItems[item] + (this.systemMenuItems[item].equals("音乐：") ? (Config.musicEnabled ? "开" : "关") : ""), GameCanvas.getScreenWidth() >> 1, this.panelY + 30 + 160 * item / this.systemMenuItems.length, 17);
                    }
                    break;
                }
                // With dialogVisible set, the sub-screen is chosen by the selected entry's label.
                // The save screen has two record boxes at y + 29 and y + 109, with the one
                // matching dialogSelection filled yellow. Each shows a stored timestamp from
                // GameState, or a no-record string when its year is 0 or less.
                if (this.systemMenuItems[this.selectedIndex].equals("存储游戏")) {
                    graphics.setColor(110, 78, 71);
                    graphics.fillRoundRect(this.panelX + 20, this.panelY + 29, 136, 72, 8, 8);
                    graphics.drawRoundRect(this.panelX + 20, this.panelY + 29, 136, 72, 8, 8);
                    graphics.fillRoundRect(this.panelX + 20, this.panelY + 109, 136, 72, 8, 8);
                    graphics.drawRoundRect(this.panelX + 20, this.panelY + 109, 136, 72, 8, 8);
                    if (this.dialogSelection == 0) {
                        graphics.setColor(250, 241, 9);
                    }
                    else {
                        graphics.setColor(196, 164, 118);
                    }
                    graphics.fillRoundRect(this.panelX + 21, this.panelY + 30, 134, 70, 8, 8);
                    graphics.drawRoundRect(this.panelX + 21, this.panelY + 30, 134, 70, 8, 8);
                    if (this.dialogSelection == 1) {
                        graphics.setColor(250, 241, 9);
                    }
                    else {
                        graphics.setColor(196, 164, 118);
                    }
                    graphics.fillRoundRect(this.panelX + 21, this.panelY + 110, 134, 70, 8, 8);
                    graphics.drawRoundRect(this.panelX + 21, this.panelY + 110, 134, 70, 8, 8);
                    graphics.setColor(0);
                    if (GameState.getInstance().savedYear <= 0) {
                        graphics.drawString("无记录", GameCanvas.getScreenWidth() >> 1, this.panelY + 60, 17);
                    }
                    else {
                        // The date is baseline-anchored and the time top-anchored at the same y +
                        // 60, so the date sits just above that line and the time just below it,
                        // both centred on the screen.
                        graphics.drawString(GameState.getInstance().savedYear + "/" + GameState.getInstance().savedMonth + "/" + GameState.getInstance().savedDay, GameCanvas.getScreenWidth() >> 1, this.panelY + 60, 65);
                        graphics.drawString(GameState.getInstance().savedHour + ":" + GameState.getInstance().savedMinute + ":" + GameState.getInstance().savedSecond, GameCanvas.getScreenWidth() >> 1, this.panelY + 60, 17);
                    }
                    // The second box uses the prev timestamp fields in the same way, at y + 140.
                    if (GameState.getInstance().prevYear <= 0) {
                        graphics.drawString("无记录", GameCanvas.getScreenWidth() >> 1, this.panelY + 140, 17);
                        break;
                    }
                    graphics.drawString(GameState.getInstance().prevYear + "/" + GameState.getInstance().prevMonth + "/" + GameState.getInstance().prevDay, GameCanvas.getScreenWidth() >> 1, this.panelY + 140, 65);
                    graphics.drawString(GameState.getInstance().prevHour + ":" + GameState.getInstance().prevMinute + ":" + GameState.getInstance().prevSecond, GameCanvas.getScreenWidth() >> 1, this.panelY + 140, 17);
                    break;
                }
                else if (this.systemMenuItems[this.selectedIndex].equals("读取游戏")) {
                    // The load screen draws the same two record boxes as the save screen unless
                    // noticeVisible is set.
                    if (!this.noticeVisible) {
                        graphics.setColor(110, 78, 71);
                        graphics.fillRoundRect(this.panelX + 20, this.panelY + 29, 136, 72, 8, 8);
                        graphics.drawRoundRect(this.panelX + 20, this.panelY + 29, 136, 72, 8, 8);
                        graphics.fillRoundRect(this.panelX + 20, this.panelY + 109, 136, 72, 8, 8);
                        graphics.drawRoundRect(this.panelX + 20, this.panelY + 109, 136, 72, 8, 8);
                        if (this.dialogSelection == 0) {
                            graphics.setColor(250, 241, 9);
                        }
                        else {
                            graphics.setColor(196, 164, 118);
                        }
                        graphics.fillRoundRect(this.panelX + 21, this.panelY + 30, 134, 70, 8, 8);
                        graphics.drawRoundRect(this.panelX + 21, this.panelY + 30, 134, 70, 8, 8);
                        if (this.dialogSelection == 1) {
                            graphics.setColor(250, 241, 9);
                        }
                        else {
                            graphics.setColor(196, 164, 118);
                        }
                        graphics.fillRoundRect(this.panelX + 21, this.panelY + 110, 134, 70, 8, 8);
                        graphics.drawRoundRect(this.panelX + 21, this.panelY + 110, 134, 70, 8, 8);
                        graphics.setColor(0);
                        if (GameState.getInstance().savedYear <= 0) {
                            graphics.drawString("无记录", GameCanvas.getScreenWidth() >> 1, this.panelY + 60, 17);
                        }
                        else {
                            graphics.drawString(GameState.getInstance().savedYear + "/" + GameState.getInstance().savedMonth + "/" + GameState.getInstance().savedDay, GameCanvas.getScreenWidth() >> 1, this.panelY + 60, 65);
                            graphics.drawString(GameState.getInstance().savedHour + ":" + GameState.getInstance().savedMinute + ":" + GameState.getInstance().savedSecond, GameCanvas.getScreenWidth() >> 1, this.panelY + 60, 17);
                        }
                        if (GameState.getInstance().prevYear <= 0) {
                            graphics.drawString("无记录", GameCanvas.getScreenWidth() >> 1, this.panelY + 140, 17);
                            break;
                        }
                        graphics.drawString(GameState.getInstance().prevYear + "/" + GameState.getInstance().prevMonth + "/" + GameState.getInstance().prevDay, GameCanvas.getScreenWidth() >> 1, this.panelY + 140, 65);
                        graphics.drawString(GameState.getInstance().prevHour + ":" + GameState.getInstance().prevMinute + ":" + GameState.getInstance().prevSecond, GameCanvas.getScreenWidth() >> 1, this.panelY + 140, 17);
                        break;
                    }
                    else {
                        // With noticeVisible, only the no-record string is shown at h / 2 - 10, as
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
                else if (this.systemMenuItems[this.selectedIndex].equals("游戏帮助")) {
                    // Help: a single tall text box at (25, 29), 126 × 170, filled with
                    // Config.helpText and painted with false, where every other page passes true.
                    if (this.textBox != null) {
                        this.textBox.paint(graphics, false);
                        break;
                    }
                    (this.textBox = new Cursor(this.panelX + 25, this.panelY + 29, 126, 170)).setText(Config.helpText);
                    this.textBox.setFont(GameFonts.font);
                    this.textBox.scrollLine = 0;
                    break;
                }
                else {
                    // For the remaining entries nothing is drawn while dialogVisible is set.
                    this.systemMenuItems[this.selectedIndex].equals("返回主菜单");
                    break;
                }
            }
            // currentPage values outside 0 to 6 draw nothing.
            default: {
                break;
            }
        }
    }
}
