/*
 * Periodic dust puff for blocks. advance adds frame time and sets blinking only on the call where
 * the total reaches 12, then restarts the count. draw spawns dust at an offset from the block's
 * position, but only while blinking is set and GameSettings.simpleMovement is on. Updater calls
 * draw before advance, so draw sees the flag set in the previous frame.
 */
package crocodile8008.tankstory2.logic.update;

import crocodile8008.tankstory2.settings.GameSettings;
import crocodile8008.tankstory2.data.objects.BlockObject;
import crocodile8008.tankstory2.effects.ParticleSpawner;

public final class Blinker {

    // region constants

    private static final float OFFSET_X = -100 * 0.15f;
    private static final float OFFSET_Y = 100 * 0.15f;

    // endregion

    // region fields

    private final ParticleSpawner particles;
    private float elapsed;
    private boolean blinking;

    // endregion

    // region init

    public Blinker(ParticleSpawner particles) {
        this.particles = particles;
    }

    // endregion

    // region helpers

    final void advance(float deltaTime) {
        elapsed += deltaTime;
        // Example: with deltaTime 5, elapsed goes 5, 10, 15, and blinking is set on the third
        // call. Resetting to 0 drops the overshoot of 3.
        if (elapsed >= 12) {
            elapsed = 0;
            blinking = true;
        } else {
            blinking = false;
        }
    }

    final void draw(BlockObject obj) {
        if (blinking && GameSettings.simpleMovement) {
            particles.spawnDust(obj.getWidth() + OFFSET_X, obj.getHeight() + OFFSET_Y, 40, 120);
        }
    }

    // endregion
}
