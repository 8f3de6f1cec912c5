/*
 * Builds one region from a map bitmap: loadRegion sets the tile size, and GameUtils.readBitmap
 * feeds each pixel to a TileCollector. The collector fills a shared object list and writes the
 * grid size and found flag back into this builder's fields, and the list is then wrapped in a
 * Region.
 */
package crocodile8008.tankstory2.data.mapdata;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.regions.Region;

import java.util.ArrayList;
import java.util.List;

public final class RegionBuilder {
    int width = 0;
    int height = 0;
    float tileSize;
    float halfTile;
    boolean found;

    public final Region loadRegion(String mapName, int regionX, int regionY) {
        tileSize = 100.0F;
        halfTile = tileSize / 2;

        List data = new ArrayList();
        GameUtils.readBitmap(mapName, new TileCollector(this, regionX, 5000.0F, regionY, data));
        // found is only set through the collector's onCellChanged callback, so if readBitmap never
        // reports the grid, loadRegion returns null.
        if (!found) {
            return null;
        }
        return new Region(data, mapName, width, height, regionX, regionY);
    }

}
