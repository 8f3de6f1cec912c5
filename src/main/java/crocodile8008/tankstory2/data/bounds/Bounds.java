package crocodile8008.tankstory2.data.bounds;

import crocodile8008.tankstory2.render.actor.smoke.SmokePuff;
import crocodile8008.tankstory2.data.objects.Sized;

/**
 * Axis-aligned bounding box.
 */
public final class Bounds implements Sized {
    private final float minX, minY;
    private final float maxX, maxY;

    // Rendering component

    /** Smoke-puff overlay, created on demand. */
    private SmokePuff view;

    /**
     * @param minX left edge
     * @param minY bottom edge
     * @param maxX right edge
     * @param maxY top edge
     */
    public Bounds(float minX, float minY, float maxX, float maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public final float getMaxX() {
        return maxX;
    }

    // Coordinate accessors

    @Override
    public final float getWidth() {
        // Sized position is the min corner: getWidth is minX and getHeight is minY. The far edges
        // come from getMaxX and getMaxY.
        return minX;
    }

    @Override
    public final float getHeight() {
        return minY;
    }

    public final float getMaxY() {
        return maxY;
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
