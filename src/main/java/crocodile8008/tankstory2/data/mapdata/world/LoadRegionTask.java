/*
 * Loads one world region on the loader's queue and reports it to a listener. It first takes the
 * saved bundle for the region's file name out of the preloaded map, so each saved bundle is used
 * at most once. If there is no bundle, or the bundle gives no region, it builds the region from
 * its bitmap instead. A loaded region then gets its ground grid from the matching g-prefixed
 * bitmap before it is handed over, and a missing region is reported as null.
 */
package crocodile8008.tankstory2.data.mapdata.world;

import crocodile8008.tankstory2.data.terrain.RegionGrid;
import crocodile8008.tankstory2.data.decor.MapBuilder;
import crocodile8008.tankstory2.data.mapdata.RegionBuilder;
import crocodile8008.tankstory2.data.regions.GlobalIndex;
import crocodile8008.tankstory2.data.regions.Region;
import crocodile8008.tankstory2.data.regions.RegionBundle;
import crocodile8008.tankstory2.utils.log.Log2;

final class LoadRegionTask implements Runnable {

    private RegionLoader loader;
    private GlobalIndex index;
    private RegionListener callback;

    LoadRegionTask(RegionLoader loader, GlobalIndex index, RegionListener callback) {
        this.loader = loader;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int x = index.globalX;
        int y = index.globalY;

        if (!RegionLoader.isInvalidIndex(x, y)) {
            // Names are two-digit and zero-padded, so index (3, 12) gives map/03_12.png, and the
            // ground name gives map/g03_12.png. This is why indices are limited to 0..99.
            String regionName = String.format("map/%02d_%02d.png", x, y);
            //read nullable bundle
            RegionBundle bundle = null;
            // preloaded stays null until the preload task has filled it, and in that case only the
            // bitmap path is used.
            if (loader.preloaded != null) {
                bundle = (RegionBundle) loader.preloaded.remove(regionName);
            }
            Region r = null;
            if (bundle != null) {
                Log2.debug("RegionLoader loadRegion, cachedBundle: " + regionName);
                r = bundle.toRegion();
            }
            // Falls back to the bitmap when there is no saved bundle or the bundle converts to
            // null.
            if (r == null) r = new RegionBuilder().loadRegion(regionName, index.globalX, index.globalY);
            Log2.debug("RegionLoader onLoaded: " + r + "   index: " + index.globalX + " / " + index.globalY);

            if (r == null) {
                callback.onRegionLoaded(index, null);
            } else {
                int xx = index.globalX;
                int yy = index.globalY;

                if (RegionLoader.isInvalidIndex(xx, yy)) {
                    throw new IllegalArgumentException();
                }
                String groundName = String.format("map/g%02d_%02d.png", xx, yy);
                RegionGrid g = new MapBuilder().build(groundName, 40, r, false);

                // A region without ground cells is treated as a broken map and throws instead of
                // being reported to the listener.
                if (g == RegionGrid.EMPTY || g.regions.length == 0 || g.regions[0].length == 0) {
                    throw new RuntimeException("Empty ground for region! " + regionName + " / "
                        + groundName + " " + index);
                }
                r.setGroundRegion(g);
                callback.onRegionLoaded(index, r);
            }
        } else throw new IllegalArgumentException();
    }
}
