/*
 * The player's figure. Its art is missing, so it is drawn as a plain placeholder shape standing on
 * (x, y); frame and mirror are the pose a sprite would use.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Figure {
    public void draw(Graphics g, int frame, int x, int y, boolean mirror) {
        g.setColor(0x3060c0);
        g.fillRect(x - 6, y - 24, 12, 16);
        g.setColor(0xf0c8a0);
        g.fillArc(x - 5, y - 34, 10, 10, 0, 360);
        g.setColor(0x303030);
        g.fillRect(x - 6, y - 8, 5, 8);
        g.fillRect(x + 1, y - 8, 5, 8);
    }
}
