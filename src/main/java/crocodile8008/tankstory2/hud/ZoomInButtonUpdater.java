package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.hud2.SplitSprite;

/**
 * Button that zooms the camera in and plays a click when released.
 */
public final class ZoomInButtonUpdater implements HudUpdatable {
    private final ThrottledRunner runner;

    public ZoomInButtonUpdater(SplitSprite sprite) {
        this.runner = new ThrottledRunner(sprite, new ZoomInAction(this));
    }

    @Override
    public final void update() {
        runner.run();
    }
}
