package crocodile8008.tankstory2.data.objects.model;

/**
 * Movement target plus speed, acceleration and min/max values.
 */
public final class Motion {
    public final Point target;

    private float speed;
    private float accel;

    private float minValue;
    private float maxValue;

    private boolean aimed;
    private boolean fired;
    private float range;

    public Motion() {
        this.target = new Point();
    }

    public final float getSpeed() {
        return speed;
    }

    public final void setSpeed(final float speed) {
        this.speed = speed;
    }

    public final void setAccel(final float accel) {
        this.accel = accel;
    }

    public final float getAccel() {
        return accel;
    }

    public final void setMinValue(final float minValue) {
        this.minValue = minValue;
    }

    public final float getMinValue() {
        return minValue;
    }

    public final void setMaxValue(final float maxValue) {
        this.maxValue = maxValue;
    }

    public final float getMaxValue() {
        return maxValue;
    }

    /**
     * Caps the value at maxValue only. There is no lower bound.
     */
    public final void setMinValueClamped(final float newValue) {
        minValue = newValue > maxValue ? maxValue : newValue;
    }

    public final void markAimed(boolean aimed) {
        this.aimed = aimed;
    }

    public final boolean isAimed() {
        return aimed;
    }

    public final boolean isFired() {
        return fired;
    }

    public final void markFired(boolean fired) {
        this.fired = fired;
    }

    /**
     * Stores the range so that isInRange can compare against it later.
     */
    public final void setTarget(final float x, final float y, final float range) {
        this.target.x = x;
        this.target.y = y;
        this.range = range;
    }

    /**
     * True when the two ranges differ by less than 10. Example: stored 100 matches 95 but not 110.
     */
    public final boolean isInRange(float range) {
        return Math.abs(this.range - range) < 10;
    }
}
