package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/** Boots the real MIDlet headless through MicroEmulator, once per test JVM, and drives it by keys. */
final class GameDriver {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;
    static GameCanvas canvas;

    static synchronized void boot() {
        if (canvas == null) {
            Headless.main(new String[] { "--appclassloader", "system", "--device", "device240x320/device.xml", "unnamed.GameMIDlet" });
            waitFor(() -> GameCanvas.getInstance() != null && scene() instanceof StartScene);
            canvas = GameCanvas.getInstance();
        }
    }

    static Scene scene() {
        return SceneManager.instance == null ? null : SceneManager.instance.getScene();
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; scene is " + scene());
            }
            sleep(5);
        }
    }

    static void frames(int n) {
        int target = canvas.frameCount + n;
        waitFor(() -> canvas.frameCount >= target);
    }

    static void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            canvas.keyPressed(keyCode);
            canvas.keyReleased(keyCode);
            frames(2);
        }
    }

    /** Holds a key down until condition holds, then lets it go. */
    static void hold(int keyCode, java.util.function.BooleanSupplier condition) {
        canvas.keyPressed(keyCode);
        try {
            waitFor(condition);
        } finally {
            canvas.keyReleased(keyCode);
        }
    }

    static int key(char digit) {
        return Canvas.KEY_NUM0 + digit - '0';
    }

    /** Paints one frame as the screen would, and returns it. */
    static Image paint() {
        Image image = Image.createImage(240, 320);
        canvas.paint(image.getGraphics());
        return image;
    }

    /** Goes back to the main menu the way the system tab does, and starts a new game from it. */
    static GameContext newGame() {
        boot();
        synchronized (canvas) {
            SceneManager.instance.enterStage((byte) 2, true);
        }
        waitFor(() -> scene() instanceof MenuScene);
        press(FIRE);
        waitFor(() -> scene() instanceof GameContext);
        return (GameContext) scene();
    }

    /** Opens a panel from the world with its key, and returns it. */
    static BetController open(GameContext game, int keyCode) {
        press(keyCode);
        org.junit.jupiter.api.Assertions.assertNotNull(game.activeMenu);
        return game.activeMenu;
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
