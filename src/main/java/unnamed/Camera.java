/*
 * The world position shown at the screen's top-left corner: screen = world - view.
 */
package unnamed;

public final class Camera {
    public int viewX;
    public int viewY;
}
