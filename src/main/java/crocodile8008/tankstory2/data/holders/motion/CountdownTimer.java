/*
 * Counts a lifetime down by frame deltas after an optional delay; remaining stays unchanged while
 * the delay is still positive.
 */
package crocodile8008.tankstory2.data.holders.motion;

public final class CountdownTimer {

    private final float total;
    private float delay;
    private float remaining;

    public CountdownTimer(float aLifetime) {
        this(aLifetime, 0);
    }

    public CountdownTimer(float aLifetime, float aDelay) {
        total = aLifetime;
        remaining = aLifetime;
        delay = aDelay;
    }

    public final float getRemaining() {
        return remaining;
    }

    /**
     * Any overshoot past the delay comes off the lifetime: delay 0.5, remaining 2, delta 0.8
     * leaves delay -0.3 and remaining 1.7. Remaining may go below zero, and isActive is then
     * false.
     */
    public final void tick(float delta) {
        if(delay > 0) {
            delay -= delta;
            if(delay > 0) {
                return;
            } else {
                remaining += delay;
                return;
            }
        }
        remaining -= delta;
    }

    public final float getTotal() {
        return total;
    }

    public final boolean isDelayed() {
        return delay > 0;
    }

    public final boolean isActive(){
        return remaining > 0;
    }

}
