/*
 * Implements the map source as a no-op: region and chunk lookups return null for any coordinates,
 * and save and updateCenter do nothing.
 */
package crocodile8008.tankstory2.data.mapdata;

import crocodile8008.tankstory2.data.terrain.regions.Region;
import crocodile8008.tankstory2.data.tiles.Tile;

final class EmptyMapData implements MapDataSource {

    @Override
    public final Region regionAt(int x, int y) {
        return null;
    }

    @Override
    public final void save() {

    }

    @Override
    public final void updateCenter(float x, float y) {

    }

    @Override
    public final Tile getChunk(int x, int y) {
        return null;
    }
}
