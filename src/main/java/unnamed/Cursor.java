/*
 * A text box that wraps its text to its width and shows as many lines as fit. Painted with
 * autoScroll it steps through long text by itself; otherwise scrollState moves it a line per
 * paint: -1 up, -2 down, 0 still.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class Cursor {
    public int scrollLine;
    public int scrollState;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    String text = "";
    private Font font = GameFonts.font;
    private String[] lines;
    private int ticks;

    public Cursor(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setText(String text) {
        this.text = text;
        lines = null;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void paint(Graphics g, boolean autoScroll) {
        if (lines == null) {
            lines = RandomUtil.wrapText(text, width);
        }
        int shown = Math.max(1, height / font.getHeight());
        int last = Math.max(0, lines.length - shown);
        if (autoScroll) {
            if (++ticks % 20 == 0) {
                scrollLine = scrollLine >= last ? 0 : scrollLine + 1;
            }
        } else if (scrollState == -1) {
            scrollLine--;
        } else if (scrollState == -2) {
            scrollLine++;
        }
        scrollLine = Math.max(0, Math.min(scrollLine, last));
        g.setFont(font);
        g.setColor(0);
        for (int i = 0; i < shown && scrollLine + i < lines.length; i++) {
            g.drawString(lines[scrollLine + i], x, y + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }
}
