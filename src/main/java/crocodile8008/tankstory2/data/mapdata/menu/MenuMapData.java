/*
 * Provides the fixed menu-screen map. The constructor either starts a thread that runs loadMap or
 * runs it inline. loadMap builds the object region and then its ground grid, and publishes both at
 * once through the volatile data field. Until then, regionAt and getChunk return null, so callers
 * during an asynchronous load see an empty map.
 */
package crocodile8008.tankstory2.data.mapdata.menu;

import crocodile8008.tankstory2.data.terrain.RegionGrid;
import crocodile8008.tankstory2.data.decor.MapBuilder;
import crocodile8008.tankstory2.data.mapdata.MapDataSource;
import crocodile8008.tankstory2.data.mapdata.RegionBuilder;
import crocodile8008.tankstory2.data.regions.Region;
import crocodile8008.tankstory2.data.tiles.Tile;
import crocodile8008.tankstory2.utils.log.Log2;

public final class MenuMapData implements MapDataSource {
    private volatile MenuMapBundle data;

    public MenuMapData(boolean async) {
        Log2.debug("MenuMapData loadAsync: " + async);
        if (async) new Thread(new MenuLoadTask(this)).start();
        else loadMap();
    }

    final void loadMap() {
        long startTime = System.currentTimeMillis();

        Region region = new RegionBuilder().loadRegion("map/menu_screen/map_menu.png", 0, 0);
        RegionGrid ground = null;

        // A missing menu region is fatal. On the asynchronous path the exception ends the loading
        // thread and data stays null.
        if (region != null) {
            ground = new MapBuilder().build("map/menu_screen/map_menu_ground.png", 40, region, true);
        } else throw new NullPointerException("Null region for MenuMapData");

        data = new MenuMapBundle(region, ground);
        Log2.debug("MenuMapData.loadMap time: " + (System.currentTimeMillis() - startTime));
    }

    @Override
    public final crocodile8008.tankstory2.data.terrain.regions.Region regionAt(int x, int y) {
        // data is read before the ground grid is taken, so a lookup racing the load gets null
        // instead of a half-built grid.
        if (data == null) return null;

        RegionGrid g = data.ground;
        crocodile8008.tankstory2.data.terrain.regions.Region r = null;

        // Each column's length is checked separately. Negative or out-of-range coordinates give
        // null instead of an array index error.
        if (x >= 0 && x <= g.regions.length - 1 && y >= 0 && y <= g.regions[x].length - 1) {
            r = g.regions[x][y];
        }
        return r;
    }

    /**
     * The menu map is never changed, so there is nothing to save.
     */
    @Override
    public final void save() {

    }

    @Override
    public final void updateCenter(float x, float y) {

    }

    @Override
    public final Tile getChunk(int x, int y) {
        if (data == null) return null;
        // Chunk lookups go to the object region, and ground lookups in regionAt go to the grid.
        return data.region.getChunk(x, y);
    }
}
