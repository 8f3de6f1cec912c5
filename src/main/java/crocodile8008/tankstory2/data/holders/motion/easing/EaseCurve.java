/*
 * Scales linearly from start toward start times end as the timer runs down; value reads 0 until
 * the first update.
 */
package crocodile8008.tankstory2.data.holders.motion.easing;

import crocodile8008.tankstory2.data.holders.motion.CountdownTimer;

public final class EaseCurve implements Easing {

    private float value;
    private final float start;
    private final float end;

    public EaseCurve(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void update(CountdownTimer timer) {
        // Start 2, end 3, total 4, remaining 1: progress 0.75, value 2 + 0.75 × 2 × 2 = 5.
        float progress = 1 - (timer.getRemaining() / timer.getTotal());
        value = start + (progress * start * (end - 1));
    }

    @Override
    public final float getValue() {
        return value;
    }
}
