/*
 * Drives the station button each update: mode 0 disables it, and other modes enable it while
 * stationAction holds an action and pass presses through ThrottledRunner to ReloadHudTick.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.logic.triggers.RunnableHolder;
import crocodile8008.tankstory2.ui.SceneController;
import crocodile8008.tankstory2.hud2.CenteredSprite;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Station button, visible only outside mode 0 and only while the station action holder holds an action.
 */
public final class ReloadHudUpdater implements HudUpdatable {
    private final CenteredSprite sprite;
    private final SceneController scene;
    /**
     * Package-private so ReloadHudTick can read the current action.
     */
    final RunnableHolder actionHolder;
    private final ThrottledRunner runner;

    public ReloadHudUpdater(CenteredSprite sprite, SceneController scene) {
        this.sprite = sprite;
        this.scene = scene;
        this.actionHolder = GameContext.getInstance().stationAction;
        this.runner = new ThrottledRunner(sprite, new ReloadHudTick(this));
    }

    @Override
    public final void update() {
        if (scene.getMode() == 0) {
            sprite.setEnabled(false);
        } else {
            // Enabling before run matters: ThrottledRunner ignores a disabled widget, so with no
            // action a press is never tracked.
            sprite.setEnabled(actionHolder.getAction() != null);
            runner.run();
        }
    }
}
