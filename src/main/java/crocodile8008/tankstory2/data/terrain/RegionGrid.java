package crocodile8008.tankstory2.data.terrain;

import crocodile8008.tankstory2.data.terrain.regions.Region;

/**
 * Minimal two-dimensional lookup container.
 */
public final class RegionGrid {

    /** 2-D array of regions. */
    public final Region[][] regions;

    /** Shared empty grid. */
    public static final RegionGrid EMPTY = new RegionGrid(new Region[0][]);

    /**
     * The array is kept as passed. EMPTY has no rows, so indexing it throws
     * ArrayIndexOutOfBoundsException.
     */
    public RegionGrid(Region[][] regions) {
        this.regions = regions;
    }
}
