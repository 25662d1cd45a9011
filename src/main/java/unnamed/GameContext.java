/*
 * Stage 3, the world: the player walks with the arrow keys (or 2/4/6/8) and the camera follows,
 * pickups fly to the player, and keys open the panels of BetController: the left soft key the
 * in-game menu (page 1), 3 crafting and 1 the shop (page 0), 7 the betting wheel (page 2) and 9
 * the premium page (page 3); * and # use the consumables of the life and energy shortcuts. While
 * a panel is open it takes every key and is drawn over the world until it sets activeMenu back to
 * null. A new game starts a new player; a load restores the player of GameState.saveSlot.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import billing.BillingService;

public final class GameContext implements Scene {
    public Player player;
    public Camera camera;
    public BetController activeMenu;
    public Vector pickups = new Vector();
    public BillingService billing = new BillingService();
    private Image tileImage;
    private String message;
    private int messageTimer;

    public void init() {
        camera = new Camera();
        player = new Player();
        if (GameState.isLoadingSave) {
            GameState.isLoadingSave = false;
            GameState.getInstance().loadGame(GameState.saveSlot, player);
        } else {
            // the new game's pickups, a short walk from the start: exp, money, skill points, a material
            pickups.addElement(new Collectible(22, player.x + 200, player.y, 120));
            pickups.addElement(new Collectible(23, player.x - 200, player.y, 500));
            pickups.addElement(new Collectible(24, player.x, player.y + 200, 50));
            pickups.addElement(new Collectible(2, player.x, player.y - 200, 1));
        }
        try {
            tileImage = RandomUtil.loadImage("/ui/ui3.ps");
        } catch (Exception e) {
            e.printStackTrace();
        }
        GameState.isMenuOpen = false;
        GameState.isCombat = false;
        if (Config.musicEnabled) {
            GameCanvas.getInstance().playMusic(GameState.startMusicPath, -1);
        }
    }

    public void update() {
        GameCanvas canvas = GameCanvas.getInstance();
        if (activeMenu != null) {
            activeMenu.update(this);
        } else if (canvas.isKeyPressed(131072)) {
            openPanel(1, 0);
        } else if (canvas.isKeyPressed(8)) {
            openPanel(0, 0);
        } else if (canvas.isKeyPressed(2)) {
            openPanel(0, 1);
        } else if (canvas.isKeyPressed(128)) {
            openPanel(2, 0);
        } else if (canvas.isKeyPressed(512)) {
            openPanel(3, 0);
        } else if (canvas.isKeyPressed(1024)) {
            useShortcut(player.lifeShortcut);
        } else if (canvas.isKeyPressed(2048)) {
            useShortcut(player.energyShortcut);
        } else {
            player.x += canvas.isKeyHeld(16400) ? -4 : canvas.isKeyHeld(32832) ? 4 : 0;
            player.y += canvas.isKeyHeld(4100) ? -4 : canvas.isKeyHeld(8448) ? 4 : 0;
        }
        camera.viewX = player.x - (GameCanvas.getScreenWidth() >> 1);
        camera.viewY = player.y - (GameCanvas.getScreenHeight() >> 1);
        for (int i = pickups.size() - 1; i >= 0; i--) {
            if (!((Collectible) pickups.elementAt(i)).visible) {
                pickups.removeElementAt(i);
            }
        }
        if (messageTimer > 0) {
            messageTimer--;
        }
    }

    // Opens a panel page (and the page-0 mode) the way BetController's constructor expects.
    private void openPanel(int page, int mode) {
        GameState.panelPage = page;
        GameState.panelMode = mode;
        GameState.isMenuOpen = true;
        GameState.isCombat = true;
        GameCanvas.getInstance().stopMusic();
        activeMenu = new BetController(tileImage);
    }

    // Uses the consumable a shortcut names (-1: none) by the item tab's rules: a restore of 0 or
    // more adds and clamps to the maximum, a negative one fills up, and the count drops by one.
    private void useShortcut(int index) {
        Consumable item = index < 0 ? null : (Consumable) player.consumableList.elementAt(index);
        if (item == null || item.count <= 0) {
            showMessage("不可使用");
            return;
        }
        player.life = item.lifeRestore < 0 ? player.getMaxLife() : Math.min(player.life + item.lifeRestore, player.getMaxLife());
        player.energy = item.energyRestore < 0 ? player.getMaxEnergy() : Math.min(player.energy + item.energyRestore, player.getMaxEnergy());
        item.count--;
        showMessage("使用成功");
    }

    public void paint(Graphics g) {
        int width = GameCanvas.getScreenWidth();
        int height = GameCanvas.getScreenHeight();
        g.setColor(0x507838);
        g.fillRect(0, 0, width, height);
        g.setColor(0x5e8844);
        for (int x = -Math.floorMod(camera.viewX, 40); x < width; x += 40) {
            g.drawLine(x, 0, x, height);
        }
        for (int y = -Math.floorMod(camera.viewY, 40); y < height; y += 40) {
            g.drawLine(0, y, width, y);
        }
        for (int i = 0; i < pickups.size(); i++) {
            ((Collectible) pickups.elementAt(i)).draw(g, this);
        }
        player.figure.draw(g, 0, player.x - camera.viewX, player.y - camera.viewY, false);
        if (activeMenu != null) {
            activeMenu.paint(g, this);
        }
        if (messageTimer > 0) {
            g.setFont(GameFonts.font);
            g.setColor(0);
            g.fillRect(0, height / 4 - 2, width, GameFonts.font.getHeight() + 4);
            g.setColor(0xffffff);
            g.drawString(message, width >> 1, height / 4, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void destroy() {
        activeMenu = null;
    }

    public void showMessage(String text) {
        message = text;
        messageTimer = 40;
    }

    /**
     * The purchase prompt for paid content: 2-5 are equipment 36-39, 6 all four of them, 10 skill
     * points and 12 the flight skill. The phone's billing service is asked, and only a paid answer
     * grants the offer.
     */
    public void showHint(int id) {
        if (!billing.pay(id)) {
            showMessage("购买失败，未付费");
            return;
        }
        if (id >= 2 && id <= 6) {
            for (int i = 36; i < 40; i++) {
                if (id == 6 || i == id + 34) {
                    ((Equipment) player.equipmentList.elementAt(i)).owned = 1;
                }
            }
        } else if (id == 10) {
            player.skillPoints += 20000;
        } else if (id == 12) {
            player.questFlag1 = 1;
            player.questFlag2 = 1;
            player.questFlag3 = 1;
            player.questFlag4 = 1;
            player.questFlag5 = 1;
        }
        showMessage("购买成功");
    }
}
