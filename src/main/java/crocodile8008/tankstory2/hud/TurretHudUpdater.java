/*
 * Feeds its sprite to a ThrottledRunner so that each completed press runs TurretHudTick, which
 * zooms the camera in.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.hud2.SplitSprite;

public final class TurretHudUpdater implements HudUpdatable {
    private final ThrottledRunner runner;

    public TurretHudUpdater(SplitSprite sprite) {
        this.runner = new ThrottledRunner(sprite, new TurretHudTick(this));
    }

    @Override
    public final void update() {
        runner.run();
    }
}
