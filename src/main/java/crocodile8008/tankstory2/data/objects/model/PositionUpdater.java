/*
 * Moves objects to new coordinates and asks a TileRegionUpdater to update their region when the
 * chunk index of either coordinate changes.
 */
package crocodile8008.tankstory2.data.objects.model;

import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.regions.RegionCoords;
import crocodile8008.tankstory2.data.tiles.Tile;
import crocodile8008.tankstory2.data.tiles.TileRegionUpdater;

public final class PositionUpdater {

    private final TileRegionUpdater updater;

    public PositionUpdater(final TileRegionUpdater updater) {
        this.updater = updater;
    }

    public final void updatePosition(final ObjectBase object, final float newX, final float newY) {
        // The position is written before the region check, so updateRegion sees the new
        // coordinates.
        object.position.setX(newX);
        object.position.setY(newY);

        // update region according to x/y
        final int newWorldX = RegionCoords.toChunkIndex(newX);
        final int newWorldY = RegionCoords.toChunkIndex(newY);

        final Tile regionCell = object.region.getRegionCell();
        // A null cell always triggers updateRegion. Otherwise only a change in either chunk index
        // triggers it, and moves within one chunk skip it.
        if (regionCell == null || regionCell.tileX != newWorldX || regionCell.tileY != newWorldY) {
            updater.updateRegion(object);
        }
    }
}
