package crocodile8008.tankstory2.data.mapdata;

import crocodile8008.tankstory2.data.terrain.RegionProvider;
import crocodile8008.tankstory2.data.tiles.Tile;

public interface MapDataSource extends RegionProvider {

    /**
     * Shared no-op source that returns null for every lookup and ignores load calls.
     */
    MapDataSource EMPTY = new EmptyMapData();

    void load();
    void updateCenter(float x, float y);
    Tile getChunk(int x, int y);
}
