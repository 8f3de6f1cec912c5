/*
 * Receives each load result from the load queue and stores it, null included, in the owner's
 * recentLoadedRegions while holding that map's lock. updateCenter later moves the non-null regions
 * into the active set.
 */
package crocodile8008.tankstory2.data.mapdata.world;

import crocodile8008.tankstory2.data.regions.GlobalIndex;
import crocodile8008.tankstory2.data.regions.Region;

final class RecentRegionListener implements RegionListener {

    private WorldMapData owner;

    RecentRegionListener(WorldMapData owner) {
        this.owner = owner;
    }

    @Override
    public final void onRegionLoaded(GlobalIndex index, Region r) {
        synchronized (owner.recentLoadedRegions) {
            owner.recentLoadedRegions.put(index, r);
        }
    }
}
