/*
 * Feeds its sprite to a ThrottledRunner so that each completed press runs TankHudTick, which zooms
 * the camera out.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.hud2.SizedSprite;

public final class TankHudUpdater implements HudUpdatable {
    private final ThrottledRunner runner;

    public TankHudUpdater(SizedSprite sprite) {
        this.runner = new ThrottledRunner(sprite, new TankHudTick(this));
    }

    @Override
    public final void update() {
        runner.run();
    }
}
