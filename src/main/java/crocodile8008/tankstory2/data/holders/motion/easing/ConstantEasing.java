/*
 * Easing with a value fixed at construction; update ignores the timer, so getValue returns the
 * same number however far the timer has run.
 */
package crocodile8008.tankstory2.data.holders.motion.easing;

import crocodile8008.tankstory2.data.holders.motion.CountdownTimer;

public final class ConstantEasing implements Easing {

    private final float value;

    public ConstantEasing(float value) {
        this.value = value;
    }

    @Override
    public final void update(CountdownTimer countdownTimer) {
        /* constant */
    }

    @Override
    public final float getValue() {
        return value;
    }
}
