/*
 * Scene 6: loads the images every panel shares into GameState the first time it runs, then moves
 * on to stageId. SceneManager.enterStage sets stageId and replace after init, so the work waits
 * for the first update.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class LoadingScene implements Scene {
    public byte stageId;
    public boolean replace;

    public void init() {
    }

    public void update() {
        try {
            if (GameState.digitStrip == null) {
                GameState.digitStrip = RandomUtil.loadImage("/ui/digits.ps");
                GameState.skillIcons = RandomUtil.loadImage("/ui/skills.ps");
                GameState.consumableIcons = RandomUtil.loadImage("/ui/consumables.ps");
                GameState.keyItemIcons = RandomUtil.loadImage("/ui/keyitems.ps");
                GameState.pickupBase = RandomUtil.loadImage("/ui/pickup.ps");
                GameState.cornerOrnament = RandomUtil.loadImage("/ui/corner.ps");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SceneManager.instance.changeScene(stageId, replace);
    }

    public void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameCanvas.getScreenWidth(), GameCanvas.getScreenHeight());
        g.setColor(0xffffff);
        g.setFont(GameFonts.font);
        g.drawString("载入中…", GameCanvas.getScreenWidth() >> 1, GameCanvas.getScreenHeight() >> 1, Graphics.BASELINE | Graphics.HCENTER);
    }

    public void destroy() {
    }
}
