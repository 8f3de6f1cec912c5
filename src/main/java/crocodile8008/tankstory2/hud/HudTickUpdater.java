package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.hud2.Widget;

/**
 * A HUD updater for a simple clickable button that plays a click sound and starts the game when released.
 */
public final class HudTickUpdater implements HudUpdatable {
    /**
     * The runner tracks hover state, so update must run on every pass to catch the release.
     */
    private final ThrottledRunner runner;

    public HudTickUpdater(Widget widget) {
        this.runner = new ThrottledRunner(widget, new HudTickRunner(this));
    }

    @Override
    public final void update() {
        this.runner.run();
    }
}
