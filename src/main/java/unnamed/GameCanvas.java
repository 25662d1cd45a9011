/*
 * The one full-screen MIDP Canvas the game draws on, and its frame loop. Each frame takes the keys
 * pressed since the last frame, runs the current scene's update, then repaints and counts the
 * frame. Key presses become bits: digits 0-9 are bits 0-9, * is 10, # is 11, the game actions up,
 * down, left, right and fire are 12 to 16, and the left and right soft keys are 17 and 18. A
 * mask such as 4100 (bits 2 and 12) therefore matches the 2 key or up.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;

public final class GameCanvas extends Canvas implements Runnable {
    private static final int FRAME_MILLIS = 50;
    private static GameCanvas instance;
    public int frameCount;
    private int pendingKeys;
    private int frameKeys;
    private int heldKeys;
    private volatile boolean running;
    private javax.microedition.media.Player music;

    public GameCanvas() {
        instance = this;
        setFullScreenMode(true);
    }

    public static GameCanvas getInstance() {
        return instance;
    }

    public static int getScreenWidth() {
        return instance.getWidth();
    }

    public static int getScreenHeight() {
        return instance.getHeight();
    }

    public final void start() {
        running = true;
        new Thread(this).start();
    }

    public final void stop() {
        running = false;
        stopMusic();
    }

    public final void run() {
        while (running) {
            long begin = System.currentTimeMillis();
            step();
            repaint();
            serviceRepaints();
            long rest = FRAME_MILLIS - (System.currentTimeMillis() - begin);
            try {
                Thread.sleep(rest > 1 ? rest : 1);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    // One frame of game logic; paint takes the same lock, so drawing never sees half a frame.
    private synchronized void step() {
        frameKeys = pendingKeys;
        pendingKeys = 0;
        Scene scene = SceneManager.instance.getScene();
        if (scene != null) {
            scene.update();
        }
        frameCount++;
    }

    protected synchronized void paint(Graphics g) {
        Scene scene = SceneManager.instance.getScene();
        if (scene != null) {
            scene.paint(g);
        }
    }

    // A key whose bit is in mask went down since the previous frame.
    public final boolean isKeyPressed(int mask) {
        return (frameKeys & mask) != 0;
    }

    // A key whose bit is in mask is being held down.
    public final boolean isKeyHeld(int mask) {
        return (heldKeys & mask) != 0;
    }

    public static void resetInput() {
        instance.frameKeys = 0;
        instance.pendingKeys = 0;
        instance.heldKeys = 0;
    }

    protected synchronized void keyPressed(int keyCode) {
        int bit = keyBit(keyCode);
        pendingKeys |= bit;
        heldKeys |= bit;
    }

    protected synchronized void keyReleased(int keyCode) {
        heldKeys &= ~keyBit(keyCode);
    }

    private int keyBit(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return 1 << (keyCode - KEY_NUM0);
        }
        switch (keyCode) {
            case KEY_STAR:
                return 1 << 10;
            case KEY_POUND:
                return 1 << 11;
            case -6:
                return 1 << 17;
            case -7:
                return 1 << 18;
        }
        try {
            switch (getGameAction(keyCode)) {
                case UP:
                    return 1 << 12;
                case DOWN:
                    return 1 << 13;
                case LEFT:
                    return 1 << 14;
                case RIGHT:
                    return 1 << 15;
                case FIRE:
                    return 1 << 16;
            }
        } catch (IllegalArgumentException e) {
        }
        return 0;
    }

    // Plays a MIDI resource, looping loops times (-1 loops forever); a phone without sound stays silent.
    public final void playMusic(String path, int loops) {
        stopMusic();
        try {
            music = Manager.createPlayer(getClass().getResourceAsStream(path), "audio/midi");
            music.setLoopCount(loops);
            music.start();
        } catch (Exception e) {
            music = null;
        }
    }

    public final void stopMusic() {
        if (music != null) {
            music.close();
            music = null;
        }
    }
}
