/*
 * The MIDlet: shows the game canvas, starts the scene manager at the title and runs the frame
 * loop until the MIDlet is destroyed.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMIDlet extends MIDlet {
    static GameMIDlet instance;
    private GameCanvas canvas;

    protected void startApp() {
        if (canvas == null) {
            instance = this;
            canvas = new GameCanvas();
            Display.getDisplay(this).setCurrent(canvas);
            new SceneManager().start();
            canvas.start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        canvas.stop();
        SceneManager.instance.dispose();
    }

    final void exit() {
        destroyApp(true);
        notifyDestroyed();
    }
}
