package crocodile8008.tankstory2.data.objects.model;

/**
 * Movement target plus current and maximum speed, acceleration and turn rate.
 */
public final class Motion {
    public final Point target;

    private float acceleration;
    private float turnRate;

    private float currentSpeed;
    private float maxSpeed;

    private boolean slideEnabled;
    private boolean smallerTurnsEnabled;
    private float targetAngle;

    public Motion() {
        this.target = new Point();
    }

    public final float getAcceleration() {
        return acceleration;
    }

    public final void setAcceleration(final float acceleration) {
        this.acceleration = acceleration;
    }

    public final void setTurnRate(final float turnRate) {
        this.turnRate = turnRate;
    }

    public final float getTurnRate() {
        return turnRate;
    }

    public final void setCurrentSpeed(final float currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public final float getCurrentSpeed() {
        return currentSpeed;
    }

    public final void setMaxSpeed(final float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public final float getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * Caps the speed at maxSpeed only. There is no lower bound.
     */
    public final void setCurrentSpeedClamped(final float newValue) {
        currentSpeed = newValue > maxSpeed ? maxSpeed : newValue;
    }

    public final void setSlideEnabled(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }

    public final boolean isSlideEnabled() {
        return slideEnabled;
    }

    public final boolean isSmallerTurnsEnabled() {
        return smallerTurnsEnabled;
    }

    public final void setSmallerTurnsEnabled(boolean smallerTurnsEnabled) {
        this.smallerTurnsEnabled = smallerTurnsEnabled;
    }

    /**
     * Stores the angle so that isNearTargetAngle can compare against it later.
     */
    public final void setTarget(final float x, final float y, final float targetAngle) {
        this.target.x = x;
        this.target.y = y;
        this.targetAngle = targetAngle;
    }

    /**
     * True when the two angles differ by less than 10. Example: stored 100 matches 95 but not 110.
     */
    public final boolean isNearTargetAngle(float angle) {
        return Math.abs(this.targetAngle - angle) < 10;
    }
}
