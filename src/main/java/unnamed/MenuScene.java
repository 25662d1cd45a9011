/*
 * Scene 2, the main menu: new game enters stage 3 with a new player, options opens scene 8, and
 * exit ends the MIDlet. Up and down move the selection; fire, 5 or the left soft key choose.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MenuScene implements Scene {
    private final String[] labels = { "新游戏", "设置", "退出" };
    private int selectedIndex;

    public void init() {
    }

    public void update() {
        GameCanvas canvas = GameCanvas.getInstance();
        if (canvas.isKeyPressed(4100)) {
            selectedIndex = (selectedIndex + labels.length - 1) % labels.length;
        } else if (canvas.isKeyPressed(8448)) {
            selectedIndex = (selectedIndex + 1) % labels.length;
        } else if (canvas.isKeyPressed(65568 | 131072)) {
            switch (selectedIndex) {
                case 0 -> {
                    GameState.isFirstEntry = true;
                    GameState.isLoadingSave = false;
                    SceneManager.instance.enterStage((byte) 3, true);
                }
                case 1 -> SceneManager.instance.enterStage((byte) 8, true);
                default -> GameMIDlet.instance.exit();
            }
        }
    }

    public void paint(Graphics g) {
        MenuScene.paintList(g, labels, selectedIndex);
    }

    // Draws centred rows of text with the selected one in yellow; the options screen uses it too.
    static void paintList(Graphics g, String[] rows, int selected) {
        g.setColor(0);
        g.fillRect(0, 0, GameCanvas.getScreenWidth(), GameCanvas.getScreenHeight());
        g.setFont(GameFonts.font);
        int top = (GameCanvas.getScreenHeight() - rows.length * 30) / 2;
        for (int i = 0; i < rows.length; i++) {
            g.setColor(i == selected ? 0xfaf109 : 0xffffff);
            g.drawString(rows[i], GameCanvas.getScreenWidth() >> 1, top + i * 30, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void destroy() {
    }
}
