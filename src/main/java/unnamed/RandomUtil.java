/*
 * Small helpers the panels share: random numbers, rectangle overlap, image loading, numbers drawn
 * from a strip of digit cells, and text wrapping to a pixel width.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RandomUtil {
    private static final Random random = new Random();

    // A whole number from min to max, both included.
    public static int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public static boolean intersects(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    public static Image loadImage(String path) throws IOException {
        return Image.createImage(path);
    }

    /**
     * Draws value with digit d taken from cell d of the strip (cells cellW wide, from x = d *
     * cellW). The anchor places the whole number as drawImage would place one image.
     */
    public static void drawNumber(Graphics g, int value, int x, int y, Image digits, int cellW, int cellH, int anchor) {
        String text = String.valueOf(value);
        int width = text.length() * cellW;
        if ((anchor & Graphics.HCENTER) != 0) {
            x -= width / 2;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            x -= width;
        }
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= cellH / 2;
        } else if ((anchor & Graphics.BOTTOM) != 0) {
            y -= cellH;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                g.drawRegion(digits, (c - '0') * cellW, 0, cellW, cellH, 0, x + i * cellW, y, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    // Breaks text into lines no wider than width pixels in GameFonts.font.
    public static String[] wrapText(String text, int width) {
        Vector lines = new Vector();
        int start = 0;
        for (int i = 1; i <= text.length(); i++) {
            if (i == text.length() || GameFonts.font.substringWidth(text, start, i + 1 - start) > width) {
                lines.addElement(text.substring(start, i));
                start = i;
            }
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
