/*
 * One screen of the game, held by SceneManager: init when it is entered, update and paint once a
 * frame, destroy when it is left.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public interface Scene {
    void init();

    void update();

    void paint(Graphics g);

    void destroy();
}
