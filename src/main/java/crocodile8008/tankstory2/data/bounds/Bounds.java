package crocodile8008.tankstory2.data.bounds;

import crocodile8008.tankstory2.render.actor.smoke.SmokePuff;
import crocodile8008.tankstory2.data.objects.Sized;

/**
 * A crater: its position, the side of its square and its angle.
 */
public final class Bounds implements Sized {
    private final float x, y;
    private final float size, angle;

    // Rendering component

    /** Smoke-puff overlay, created on demand. */
    private SmokePuff view;

    /**
     * @param x position x
     * @param y position y
     * @param size side of the drawn square
     * @param angle rotation in degrees
     */
    public Bounds(float x, float y, float size, float angle) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.angle = angle;
    }

    public final float getSize() {
        return size;
    }

    // Coordinate accessors

    @Override
    public final float getWidth() {
        // Sized position: getWidth is x and getHeight is y.
        return x;
    }

    @Override
    public final float getHeight() {
        return y;
    }

    public final float getAngleDegrees() {
        return angle;
    }

    // Rendering

    public final SmokePuff getView() {
        // The overlay is built once on first call and reused afterwards.
        if (view == null) {
            view = new SmokePuff(this);
        }
        return view;
    }
}
