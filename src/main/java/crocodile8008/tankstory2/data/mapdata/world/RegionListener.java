/*
 * Callback for a finished region load. r is null when no region was produced.
 */
package crocodile8008.tankstory2.data.mapdata.world;

import crocodile8008.tankstory2.data.regions.GlobalIndex;
import crocodile8008.tankstory2.data.regions.Region;

public interface RegionListener {
    void onRegionLoaded(GlobalIndex index, Region r);
}
