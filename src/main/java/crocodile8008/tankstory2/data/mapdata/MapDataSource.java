package crocodile8008.tankstory2.data.mapdata;

import crocodile8008.tankstory2.data.terrain.RegionProvider;
import crocodile8008.tankstory2.data.tiles.Tile;

public interface MapDataSource extends RegionProvider {

    /**
     * Shared no-op source that returns null for every lookup and ignores save calls.
     */
    MapDataSource EMPTY = new EmptyMapData();

    void save();
    void updateCenter(float x, float y);
    Tile getChunk(int x, int y);
}
