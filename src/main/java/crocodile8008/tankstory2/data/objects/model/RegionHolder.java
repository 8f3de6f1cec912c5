/*
 * Links an object to a fixed GlobalIndex and to a Tile cell that can be set later. hasLeftRegion
 * uses the stored cell and large chunk indices to report whether the object counts as out of its
 * region.
 */
package crocodile8008.tankstory2.data.objects.model;

import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.regions.GlobalIndex;
import crocodile8008.tankstory2.data.regions.RegionCoords;
import crocodile8008.tankstory2.data.tiles.Tile;

public final class RegionHolder {
    public final GlobalIndex region;

    /**
     * Null until setRegionCell is called; hasLeftRegion treats null as having left the region.
     */
    private Tile regionCell;

    public RegionHolder(final GlobalIndex region) {
        this.region = region;
    }

    public final Tile getRegionCell() {
        return regionCell;
    }

    public final void setRegionCell(final Tile regionCell) {
        this.regionCell = regionCell;
    }

    /**
     * Returns true when the object has no region cell yet or has moved to another region.
     */
    public static boolean hasLeftRegion(ObjectBase object) {
        // Starts true, so a null cell returns true without further checks.
        boolean leftRegion = true;

        if (object.region.getRegionCell() != null) {
            boolean changedRegion = false;

            // When bounds.enabled is false, changedRegion stays false, so the method returns false
            // whenever a cell is set.
            if (object.bounds.enabled) {
                final GlobalIndex region = object.region.region;
                // Converts getWidth and getHeight with toLargeChunkIndex and compares the results
                // to the held index's globalX and globalY. A mismatch on either axis counts as a
                // change.
                final int largeX = RegionCoords.toLargeChunkIndex(object.getWidth());
                final int largeY = RegionCoords.toLargeChunkIndex(object.getHeight());
                changedRegion = region.globalX != largeX ||
                        region.globalY != largeY;
            }

            if (!changedRegion) {
                leftRegion = false;
            }
        }
        return leftRegion;
    }
}
