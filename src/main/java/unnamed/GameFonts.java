/*
 * The one font every panel draws its text with.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class GameFonts {
    public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
}
