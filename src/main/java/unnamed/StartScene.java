/*
 * Scene 1, the title screen: starts the title music and goes to the main menu on any key.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The title scene. Its destroy has nothing to undo, because init only starts music.
 */
public final class StartScene implements Scene {
    public void init() {
        // Title music starts only while the music option is on; StartFlowTest flips that option
        // from the option screen.
        if (Config.musicEnabled) {
            GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
        }
    }

    public void update() {
        // Stage 2 is the main menu: GameDriver.newGame makes the same enterStage call and then
        // waits for a MenuScene.
        if (GameCanvas.getInstance().isKeyPressed(0x7ffff)) {
            SceneManager.instance.enterStage((byte) 2, true);
        }
    }

    public void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameCanvas.getScreenWidth(), GameCanvas.getScreenHeight());
        g.setFont(GameFonts.font);
        // The prompt blinks: it is drawn while frameCount mod 20 is 0 to 13 and hidden for the
        // other 6 frames, centred at two-thirds of the screen height (213 on a 320-pixel screen).
        if (GameCanvas.getInstance().frameCount % 20 < 14) {
            g.setColor(0xffffff);
            g.drawString("按任意键开始", GameCanvas.getScreenWidth() >> 1, GameCanvas.getScreenHeight() * 2 / 3, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void destroy() {
    }
}
