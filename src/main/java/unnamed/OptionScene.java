/*
 * Scene 8, the options: the confirm keys switch the music on or off, and the right soft key goes
 * back to the main menu.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class OptionScene implements Scene {
    public void init() {
    }

    public void update() {
        GameCanvas canvas = GameCanvas.getInstance();
        if (canvas.isKeyPressed(65568 | 131072)) {
            Config.musicEnabled = !Config.musicEnabled;
            if (Config.musicEnabled) {
                canvas.playMusic(GameState.startMusicPath, -1);
            } else {
                canvas.stopMusic();
            }
        } else if (canvas.isKeyPressed(262144)) {
            SceneManager.instance.enterStage((byte) 2, true);
        }
    }

    public void paint(Graphics g) {
        MenuScene.paintList(g, new String[] { "音乐：" + (Config.musicEnabled ? "开" : "关") }, 0);
    }

    public void destroy() {
    }
}
