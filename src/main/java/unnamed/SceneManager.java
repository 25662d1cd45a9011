/*
 * Holds the one current Scene and swaps it by numeric id, destroying the old scene before building
 * the new one. start registers the static instance, loads time fields, then enters stage 1 through
 * the loading scene.
 */
package unnamed;

public final class SceneManager {
    public static SceneManager instance;
    private Scene scene;

    public final void start() {
        instance = this;
        GameState.getInstance().loadTimeFields();
        enterStage((byte) 1, true);
    }

    public final void dispose() {
        if (scene != null) {
            scene.destroy();
        }
        System.gc();
    }

    public final Scene getScene() {
        return scene;
    }

    public final void changeScene(byte id, boolean init) {
        if (scene != null) {
            // Input is reset and the old scene destroyed before the replacement is created.
            GameCanvas.resetInput();
            scene.destroy();
            scene = null;
            System.gc();
        }
        switch (id) {
            case 1:
                scene = new StartScene();
                break;
            case 2:
                scene = new MenuScene();
                break;
            case 3:
                scene = new GameContext();
                break;
            case 6:
                scene = new LoadingScene();
                break;
            case 8:
                scene = new OptionScene();
                break;
            default:
                break;
        }
        // init runs only when asked; an id outside the cases leaves scene null.
        if (init) {
            scene.init();
        }
        System.gc();
    }

    // Switches to the loading scene, which then moves on to the given stage.
    public final void enterStage(byte stageId, boolean replace) {
        changeScene((byte) 6, true);
        ((LoadingScene) scene).stageId = stageId;
        ((LoadingScene) scene).replace = replace;
    }
}
