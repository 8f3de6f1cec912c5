/*
 * Holds the active world regions in a two-key map by region index, plus a bounded list of their
 * indices. put adds to both. clearFarRegions walks the index list, removes far regions from the
 * map, and rebuilds the list from the kept indices through a reusable scratch list. getBundles
 * converts every active region to a bundle for saving.
 */
package crocodile8008.tankstory2.data.mapdata.world;

import crocodile8008.tankstory2.data.regions.GlobalIndex;
import crocodile8008.tankstory2.data.regions.Region;
import crocodile8008.tankstory2.data.regions.RegionCoords;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.TwoKeyMap;
import crocodile8008.tankstory2.utils.log.Log2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class WorldMapRegions {
    private final TwoKeyMap data = new TwoKeyMap();
    private final BoundedList activeRegions = new BoundedList(GlobalIndex.class, 15);
    /**
     * The scratch list has the same capacity as activeRegions. It only ever holds a subset of
     * activeRegions, so the kept indices fit when they are copied back.
     */
    private final BoundedList activeRegionsTmp = new BoundedList(GlobalIndex.class, activeRegions.capacity);

    public final List getBundles() {
        List bundles = new ArrayList();
        Iterator iterator = data.values().iterator();
        while (iterator.hasNext()) {
            Region r = (Region) iterator.next();
            bundles.add(r.toRegionBundle());
        }
        return bundles;
    }

    /**
     * WorldMapData checks contains before calling this, so each index enters activeRegions once.
     */
    final void put(GlobalIndex index, Region region) {
        data.put2(index.globalX, index.globalY, region);
        activeRegions.add(index);
    }

    final boolean contains(int x, int y) {
        return data.containsKey2(x, y);
    }

    final Region get(int x, int y) {
        return (Region) data.get2(x, y);
    }

    final void clearFarRegions(int centerX, int centerY) {
        // Setting size to 0 empties the scratch list for reuse in this pass.
        activeRegionsTmp.size = 0;
        for (int i = 0; i < activeRegions.size; i++) {
            // items is cast to a GlobalIndex array, matching the element class given to the
            // constructor. Only the first size entries are read.
            GlobalIndex index = ((GlobalIndex[]) activeRegions.items)[i];
            if (RegionCoords.isFarFrom(index.globalX, index.globalY, centerX, centerY)) {
                data.remove2(index.globalX, index.globalY);
                Log2.debug("WorldMapDataRegions clearFarRegions index: " + index.globalX + " / " + index.globalY);
            } else activeRegionsTmp.add(index);
        }

        // activeRegions is cleared and refilled from the scratch list, so it ends up holding only
        // the indices that were not removed from data.
        activeRegions.size = 0;
        activeRegions.addAll(activeRegionsTmp);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("WorldMapDataRegions{");
        sb.append("activeRegions=").append(activeRegions);
        sb.append(", data=").append(data);
        sb.append(", activeRegionsTmp=").append(activeRegionsTmp);
        sb.append('}');
        return sb.toString();
    }
}
