/*
 * Draws a betting screen built around a 12-segment wheel, and advances the wheel by one spin step
 * on each call to drawWheel. While dragging is set, each call turns the highlighted sector by
 * frame degrees. It speeds up until frameCounter reaches pageCount, then slows to a stop. At the
 * stop it credits the player, builds resultLines and zeroes stakeOne, stakeTwo and stakeThree.
 * Separate helpers draw a tabbed header panel and bevelled frames from the loaded images, placed
 * relative to originX and originY.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BetController {
    public int originX;
    public int originY;
    public Image tileImage;
    public Image capImage;
    public Image bottomBorderImage;
    public Image cellImage;
    public Image frameImage;
    public Image segmentImage;
    public Image highlightImage;
    public Image iconImage;
    /**
     * Strip of ten equal-width digit glyphs; drawWheel passes getWidth()/10 as the cell width.
     */
    public Image digitFont;
    /**
     * Selected tab, 0 to 6, which picks the column of highlightImage and the slot for frameImage
     * in drawPanel.
     */
    public int tabIndex = 0;
    /**
     * Amounts bet on the three segment groups; a stopped wheel pays twice one of them, then all
     * three are set to 0.
     */
    public int stakeOne;
    public int stakeTwo;
    public int stakeThree;
    /**
     * Wheel angle in degrees and start angle of the highlighted sector; it grows by frame on every
     * spinning call and is reduced modulo 360 only when the result is picked.
     */
    public int maxScroll;
    /**
     * Degrees added per spinning call; it rises toward 31 while speeding up, then falls by one per
     * call to 0.
     */
    public int frame = 10;
    /**
     * Calls since the spin began, compared with pageCount to switch from speeding up to slowing
     * down; nothing here resets it.
     */
    public int frameCounter = 0;
    public boolean dragging = false;
    /**
     * Winning segment, 1 to 12, from the last stop.
     */
    public int animationStep = 0;
    public String[] resultLines;
    /**
     * Number of spinning calls before slowing begins.
     */
    public int pageCount = 0;

    /**
     * Draws a tiled header strip, a dark red body and seven tabs; the tab at tabIndex is skipped
     * in the loop and drawn afterwards, so its frame and highlight lie on top.
     */
    private void drawPanel(Graphics graphics) {
        // The tile loop covers 162 by 20 pixels from the centred 176 by 220 area, and the clip
        // cuts it to the 152-pixel strip; the clip is reset right after so later drawing is not
        // cut off.
        graphics.setClip(this.originX + 12, this.originY, 152, 20);
        for (int i = 0; i < 162; i += this.tileImage.getWidth()) {
            for (int i2 = 0; i2 < 20; i2 += this.tileImage.getHeight()) {
                graphics.drawImage(this.tileImage, ((GameCanvas.screenWidth() - 176) / 2) + i, ((GameCanvas.screenHeight() - 220) / 2) + i2, 20);
            }
        }
        graphics.setClip(0, 0, GameCanvas.screenWidth(), GameCanvas.screenHeight());
        graphics.setColor(118, 19, 19);
        graphics.fillRect(this.originX + 4, this.originY + 19, 168, 198);
        graphics.setColor(113, 90, 10);
        graphics.drawLine(this.originX + 12, this.originY + 18, (this.originX + 176) - 12, this.originY + 18);
        graphics.setColor(125, 116, 62);
        graphics.drawLine(this.originX + 12, this.originY + 19, (this.originX + 176) - 12, this.originY + 19);
        // Tab i3 uses column i3 of the seven-column segmentImage strip. Earlier tabs are
        // bottom-left anchored at slot i3, later ones bottom-right anchored at slot i3+1, so each
        // still covers its own slot, shifted 4 pixels right.
        for (int i3 = 0; i3 < 7; i3++) {
            if (i3 < this.tabIndex) {
                graphics.drawImage(this.cellImage, this.originX + 13 + 5 + ((this.cellImage.getWidth() + 4) * i3), this.originY + 22, 36);
                graphics.drawRegion(this.segmentImage, (i3 * this.segmentImage.getWidth()) / 7, 0, this.segmentImage.getWidth() / 7, this.segmentImage.getHeight(), 0, this.originX + 13 + 8 + ((this.cellImage.getWidth() + 4) * i3), this.originY + 19, 36);
            } else if (i3 > this.tabIndex) {
                graphics.drawImage(this.cellImage, this.originX + 13 + 5 + ((this.cellImage.getWidth() + 4) * (i3 + 1)), this.originY + 22, 40);
                graphics.drawRegion(this.segmentImage, (i3 * this.segmentImage.getWidth()) / 7, 0, this.segmentImage.getWidth() / 7, this.segmentImage.getHeight(), 0, this.originX + 13 + 1 + ((this.cellImage.getWidth() + 4) * (i3 + 1)), this.originY + 19, 40);
            }
        }
        graphics.drawImage(this.frameImage, this.originX + 13 + 5 + ((this.cellImage.getWidth() + 4) * (this.tabIndex + 1)) + (this.cellImage.getWidth() / 2) + -4, this.originY + 25, 40);
        graphics.drawRegion(this.highlightImage, (this.tabIndex * this.highlightImage.getWidth()) / 7, 0, this.highlightImage.getWidth() / 7, this.highlightImage.getHeight(), 0, this.originX + 13 + 7 + ((this.cellImage.getWidth() + 4) * (this.tabIndex + 1)), this.originY + 22, 40);
    }

    /**
     * Draws a bevelled box at (i, i2), i3 wide and i4 high: corner images first, then stepped runs
     * of coloured lines for the sides, top and bottom between them. i4 must exceed both corner
     * heights together, or the side fills get a negative height.
     */
    private void drawFrame(Graphics graphics, int i, int i2, int i3, int i4) {
        graphics.drawRegion(this.capImage, 0, 0, this.capImage.getWidth(), this.capImage.getHeight(), 0, i, i2, 20);
        // Transform 2 mirrors the top cap, and anchor 24 (top right) places it flush with the
        // box's right edge.
        graphics.drawRegion(this.capImage, 0, 0, this.capImage.getWidth(), this.capImage.getHeight(), 2, i + i3, i2, 24);
        graphics.drawRegion(this.bottomBorderImage, 0, 0, this.bottomBorderImage.getWidth(), this.bottomBorderImage.getHeight(), 0, i, i2 + i4, 36);
        graphics.drawRegion(this.bottomBorderImage, 0, 0, this.bottomBorderImage.getWidth(), this.bottomBorderImage.getHeight(), 2, i + i3, i2 + i4, 40);
        // Side lines step inward a pixel at a time: orange, brown, a two-pixel dark band, then two
        // light lines, giving a raised edge.
        graphics.setColor(255, 145, 1);
        graphics.drawLine(i + 2, i2 + this.capImage.getHeight(), i + 2, (i2 + i4) - this.bottomBorderImage.getHeight());
        graphics.drawLine((i + i3) - 3, i2 + this.capImage.getHeight(), (i + i3) - 3, (i2 + i4) - this.bottomBorderImage.getHeight());
        graphics.drawLine(i + this.bottomBorderImage.getWidth(), (i2 + i4) - 2, (i + i3) - this.bottomBorderImage.getWidth(), (i2 + i4) - 2);
        graphics.setColor(132, 78, 9);
        graphics.drawLine(i + 2 + 1, i2 + this.capImage.getHeight(), i + 2 + 1, (i2 + i4) - this.bottomBorderImage.getHeight());
        graphics.drawLine(((i + i3) - 3) - 1, i2 + this.capImage.getHeight(), ((i + i3) - 3) - 1, (i2 + i4) - this.bottomBorderImage.getHeight());
        graphics.drawLine(i + this.bottomBorderImage.getWidth(), (i2 + i4) - 1, (i + i3) - this.bottomBorderImage.getWidth(), (i2 + i4) - 1);
        graphics.setColor(62, 4, 17);
        graphics.fillRect(i + 2 + 1 + 1, i2 + this.capImage.getHeight(), 2, (i4 - this.bottomBorderImage.getHeight()) - this.capImage.getHeight());
        graphics.fillRect((((i + i3) - 3) - 1) - 2, i2 + this.capImage.getHeight(), 2, (i4 - this.bottomBorderImage.getHeight()) - this.capImage.getHeight());
        graphics.fillRect(i + this.bottomBorderImage.getWidth(), (i2 + i4) - 4, i3 - (this.bottomBorderImage.getWidth() * 2), 2);
        graphics.setColor(227, 181, 20);
        graphics.drawLine(i + 2 + 1 + 1 + 2, i2 + this.capImage.getHeight(), i + 2 + 1 + 1 + 2, (i2 + i4) - this.bottomBorderImage.getHeight());
        graphics.drawLine(((((i + i3) - 3) - 1) - 1) - 2, i2 + this.capImage.getHeight(), ((((i + i3) - 3) - 1) - 1) - 2, (i2 + i4) - this.bottomBorderImage.getHeight());
        graphics.drawLine(i + this.capImage.getWidth(), i2, (i + i3) - this.capImage.getWidth(), i2);
        graphics.drawLine(i + this.bottomBorderImage.getWidth(), (i2 + i4) - 5, (i + i3) - this.bottomBorderImage.getWidth(), (i2 + i4) - 5);
        graphics.setColor(251, 232, 124);
        graphics.drawLine(i + 2 + 1 + 1 + 2 + 1, i2 + this.capImage.getHeight(), i + 2 + 1 + 1 + 2 + 1, (i2 + i4) - this.bottomBorderImage.getHeight());
        graphics.drawLine((((((i + i3) - 3) - 1) - 1) - 2) - 1, i2 + this.capImage.getHeight(), (((((i + i3) - 3) - 1) - 1) - 2) - 1, (i2 + i4) - this.bottomBorderImage.getHeight());
        graphics.drawLine(i + this.capImage.getWidth(), i2 + 1, (i + i3) - this.capImage.getWidth(), i2 + 1);
        graphics.drawLine(i + this.bottomBorderImage.getWidth(), (i2 + i4) - 6, (i + i3) - this.bottomBorderImage.getWidth(), (i2 + i4) - 6);
    }

    /**
     * Draws one corner image at all four corners of an i3 by i4 box, rotated by 0, 90, 180 and 270
     * degrees, with each anchor chosen so the image sits inside the box.
     */
    private static void drawCornerFrame(Graphics graphics, Image image, int i, int i2, int i3, int i4) {
        graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0, i, i2, 20);
        graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 5, i + i3, i2, 24);
        graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 3, i + i3, i2 + i4, 40);
        graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 6, i, i2 + i4, 36);
    }

    private void drawWheel(Graphics graphics, GameContext gameContext) {
        // The dial box is 132 pixels square around the screen centre; the disc is inset 2 pixels
        // and the sectors 3.
        int i = (GameCanvas.screenWidth() >> 1) - 66;
        int i2 = (GameCanvas.screenHeight() >> 1) - 66;
        graphics.setColor(15460838);
        graphics.fillArc(i + 2, i2 + 2, 128, 128, 0, 360);
        // Six dark 30-degree sectors every 60 degrees from maxScroll leave twelve alternating
        // sectors.
        for (int i3 = 0; i3 < 6; i3++) {
            graphics.setColor(0);
            graphics.fillArc(i + 3, i2 + 3, 126, 126, (i3 * 30 * 2) + this.maxScroll, 30);
        }
        // The sector starting at maxScroll is then repainted in the highlight colour, marking the
        // angle that decides the result.
        graphics.setColor(16235883);
        graphics.fillArc(i + 3, i2 + 3, 126, 126, this.maxScroll, 30);
        // Labels 1 to 12 stay at fixed places on the rim; only the sectors move with maxScroll.
        RandomUtil.drawNumber(graphics, 4, (i + 61) - 10, i2 + 10, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 5, (i + 61) - 30, i2 + 24, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 6, (i + 61) - 48, i2 + 46, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 7, (i + 61) - 48, i2 + 74, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 8, (i + 61) - 36, i2 + 100, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 9, (i + 61) - 8, i2 + 112, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 10, i + 61 + 18, i2 + 112, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 11, i + 61 + 46, i2 + 100, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 12, i + 61 + 58, i2 + 74, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 1, i + 61 + 58, i2 + 46, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 2, i + 61 + 40, i2 + 24, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        RandomUtil.drawNumber(graphics, 3, i + 61 + 20, i2 + 10, this.digitFont, this.digitFont.getWidth() / 10, this.digitFont.getHeight(), 17);
        if (this.dragging) {
            // The angle advances before the phase check, so a call that lowers frame still moves
            // the wheel at the old speed.
            this.maxScroll += this.frame;
            this.frameCounter++;
            if (this.frameCounter >= this.pageCount) {
                // Slowing phase: each call takes one from frame and returns, so the wheel stops on
                // the first call that finds frame already 0.
                if (this.frame > 0) {
                    this.frame--;
                    return;
                }
                // Wheel has stopped: pay out twice the stake placed on the winning segment
                this.frame = 0;
                this.dragging = false;
                // Maps the angle to a segment in 30-degree steps, offset by 15; for example
                // maxScroll 100 gives (115 % 360) / 30 + 1 = 4. Remainder 1 pays stakeOne (1, 4,
                // 7, 10), remainder 2 pays stakeTwo, and remainder 0 pays stakeThree (3, 6, 9,
                // 12).
                this.animationStep = (((this.maxScroll + 15) % 360) / 30) + 1;
                this.resultLines = (String[]) null;
                int i4;
                if (this.animationStep % 3 == 1) {
                    gameContext.player.coins += this.stakeOne * 2;
                    i4 = this.stakeOne * 2;
                } else if (this.animationStep % 3 == 2) {
                    gameContext.player.coins += this.stakeTwo * 2;
                    i4 = this.stakeTwo * 2;
                } else {
                    gameContext.player.coins += this.stakeThree * 2;
                    i4 = this.stakeThree * 2;
                }
                // Net over all three stakes: with stakes 10, 20 and 30 and segment 4, the payout
                // is 20, so netGain is 20 - 60 = -40, shown as a 40-coin loss.
                int netGain = i4 - (this.stakeOne + this.stakeTwo + this.stakeThree);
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
            // Speed-up phase: frame rises by one on every second call while it is at most 30, so
            // it tops out at 31; starting from 10 this takes about 42 calls.
            if (this.frame <= 30 && this.frameCounter % 2 == 0) {
                this.frame++;
            }
        }
    }
}
