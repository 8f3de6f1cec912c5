package crocodile8008.tankstory2.data.tiles;

import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.objects.ObjectBase;

/**
 * Looks up which {@link Tile} a world object currently lives in and
 * migrates the object if it has moved into a different tile since the
 * last update.
 */
public final class TileRegionUpdater {

    private final GameData gameData;

    public TileRegionUpdater(GameData gameData) {
        this.gameData = gameData;
    }

    public final void updateRegion(ObjectBase object) {
        Tile oldTile = object.region.getRegionCell();
        Tile newTile = gameData.findCell(object);

        // This is a no-op while the object stays in the same tile. A null tile on either side is
        // skipped but still recorded, so the next comparison starts from it.
        if (oldTile != newTile) {
            if (oldTile != null) {
                oldTile.remove(object);
            }
            if (newTile != null) {
                newTile.addIfAbsent(object);
            }
            object.region.setRegionCell(newTile);
        }
    }
}
