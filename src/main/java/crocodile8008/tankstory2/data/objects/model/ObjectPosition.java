/*
 * Holds an object's current x, y and angle plus a separate origin point. Anyone may read these
 * values, but the setters are package-private, so only code in this package can move or turn the
 * object. readFromSave restores only the origin from a VehicleSave.
 */
package crocodile8008.tankstory2.data.objects.model;

import crocodile8008.tankstory2.data.objects.saves.VehicleSave;

public final class ObjectPosition {
    /**
     * The constructor does not set it, so it stays 0 until setAngle is called.
     */
    private float angle;

    private float originX;
    private float originY;
    private float x;
    private float y;

    public ObjectPosition(float originX, float originY, float x, float y) {
        this.originX = originX;
        this.originY = originY;
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        return "ObjectPosition{" +
                "angle=" + angle +
                ", originX=" + originX +
                ", originY=" + originY +
                ", x=" + x +
                ", y=" + y +
                '}';
    }

    /**
     * Copies only originX and originY; x, y and angle keep their current values.
     */
    public final void readFromSave(final VehicleSave save) {
        originX = save.originX;
        originY = save.originY;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    /**
     * Package-private, so PositionUpdater and other classes in this package are the ones that can
     * move the object.
     */
    final void setY(final float y) {
        this.y = y;
    }

    final void setX(final float x) {
        this.x = x;
    }

    /**
     * Package-private; Scalable.applyAngle stores the normalized angle through it.
     */
    final void setAngle(final float angle) {
        this.angle = angle;
    }

    public final float getOriginX() {
        return originX;
    }

    public final float getOriginY() {
        return originY;
    }

    public final float getAngle() {
        return angle;
    }
}
