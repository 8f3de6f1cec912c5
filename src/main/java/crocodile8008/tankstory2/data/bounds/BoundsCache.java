package crocodile8008.tankstory2.data.bounds;

import crocodile8008.tankstory2.utils.CircularBuffer;

/** Holder for a circular buffer with capacity 50. */
public final class BoundsCache {

    /**
     * Capacity is fixed at 50, and the field is never reassigned.
     */
    public final CircularBuffer entries = new CircularBuffer(50);
}
