package crocodile8008.tankstory2.data.terrain.regions;

import crocodile8008.tankstory2.data.objects.GameUtils;

/**
 * Per-frame stamp used to cache bounds and guard against redundant recalculation.
 */
public final class RegionStamp {
    /** Counter value at which these bounds were last computed. */
    private long stampTime;

    /**
     * Record the current frame number so subsequent {@link #isFresh()} calls
     * return {@code true} until the global counter advances.
     */
    public final void touch() {
        this.stampTime = GameUtils.getCounter();
    }

    /**
     * Check whether bounds have already been computed for the current frame.
     *
     * @return {@code true} if the stored stamp matches the current counter
     */
    public final boolean isFresh() {
        // stampTime starts at 0, so before any touch this returns true whenever the counter reads
        // 0.
        return this.stampTime == GameUtils.getCounter();
    }

    /**
     * These bounds are only current while isFresh returns true.
     */
    public float left;
    public float top;
    public float right;
    public float bottom;
}
