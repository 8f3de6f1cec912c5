/*
 * Provides the open-world map as a window of regions around a centre point. updateCenter first
 * moves regions finished by background loads from recentLoadedRegions into the active set. When
 * the centre's region index changes, it requests every missing region in the 3x3 block around the
 * centre and drops far regions. regionAt and getChunk map cell or chunk coordinates to an active
 * region and return null while that region is not loaded. save checks for the worker thread and
 * merges the loaded regions into the stored saves.
 */
package crocodile8008.tankstory2.data.mapdata.world;

import crocodile8008.tankstory2.data.mapdata.MapDataSource;
import crocodile8008.tankstory2.data.regions.GlobalIndex;
import crocodile8008.tankstory2.data.regions.Region;
import crocodile8008.tankstory2.data.tiles.Tile;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.ThreadChecker;
import crocodile8008.tankstory2.utils.log.Log2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WorldMapData implements MapDataSource {

    private final ThreadChecker threadChecker = GameContext.getInstance().threadChecker;
    private final WorldMapRegions regions = new WorldMapRegions();
    private final RegionSaves saves = new RegionSaves();
    private final RegionLoader loader = new RegionLoader(saves);

    /**
     * Filled by RecentRegionListener from the load queue and drained by updateCenter. Both sides
     * synchronize on this map itself.
     */
    final HashMap recentLoadedRegions = new HashMap();

    /**
     * Non-negative positions never produce -1, so the first updateCenter at such a position sees a
     * changed centre and requests the initial regions.
     */
    private int centerIndexX = -1;
    private int centerIndexY = -1;

    public WorldMapData() {

    }

    @Override
    public final crocodile8008.tankstory2.data.terrain.regions.Region regionAt(int x, int y) {
        crocodile8008.tankstory2.data.terrain.regions.Region r = null;

        // Negative coordinates return null here. Integer division rounds toward zero, so without
        // this check they would land in region 0.
        if (x >= 0 && y >= 0) {
            // Each region side has 50 ground cells, so cell (120, 30) is in region (2, 0) at local
            // cell (20, 30).
            int rX = x / 50;
            int rY = y / 50;

            Region region = regions.get(rX, rY);
            if (region != null) {
                x -= rX * 50;
                y -= rY * 50;
                r = region.getGroundRegion().regions[x][y];
            }
        }
        return r;
    }

    @Override
    public final void save() {
        // save is expected on the worker thread, and threadChecker.checkWorker performs that check
        // before the store is written.
        threadChecker.checkWorker();
        saves.saveAll(this);
    }

    @Override
    public final void updateCenter(float x, float y) {
        if (!recentLoadedRegions.isEmpty()) {
            synchronized (recentLoadedRegions) {
                Set entries = recentLoadedRegions.entrySet();
                Iterator iter = entries.iterator();

                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    GlobalIndex index = (GlobalIndex) entry.getKey();
                    Region region = (Region) entry.getValue();

                    // Null results and regions that are already active are skipped. The map is
                    // cleared afterwards, so a failed load is requested again the next time the
                    // centre index changes.
                    if (region != null && !regions.contains(index.globalX, index.globalY)) {
                        regions.put(index, region);
                        Log2.debug("WorldMapData activeRegions.put: " + index.globalX + " / " + index.globalY);
                    }
                }
                recentLoadedRegions.clear();
            }
        }

        // Each region is 5000 world units wide, so x = 12345 gives load index 2.
        int loadX = (int) (x / 5000.0F);
        int loadY = (int) (y / 5000.0F);

        boolean update = false;

        if (centerIndexX != loadX || centerIndexY != loadY) {
            update = true;
        }

        // Requests cover the 3x3 block around the centre, skip negative indices, and skip regions
        // that are already active. Results arrive later through recentLoadedRegions.
        if (update) for (int xx = loadX - 1; xx <= loadX + 1; xx++) {
            if (xx < 0) {
                continue;
            }

            for (int yy = loadY - 1; yy <= loadY + 1; yy++) {
                if (yy < 0) {
                    continue;
                }

                if (!regions.contains(xx, yy)) {
                    Log2.debug("WorldMapData loadRegion...: " + xx + " / " + yy);

                    RecentRegionListener l = new RecentRegionListener(this);
                    GlobalIndex key = new GlobalIndex(xx, yy);
                    loader.requestRegion(key, l);
                }
            }
        }

        // Far regions are dropped only when the centre index changes. A region drained above while
        // the centre stays the same is kept until the next change.
        if (update) {
            this.centerIndexX = loadX;
            this.centerIndexY = loadY;
            regions.clearFarRegions(centerIndexX, centerIndexY);
            Log2.info("WorldMapData updateForXYCenter, centerIndex: " + centerIndexX + " / " + centerIndexY);
        }
    }

    @Override
    public final Tile getChunk(int x, int y) {
        Tile chunk = null;
        if (x >= 0 && y >= 0) {
            // Each region side has 10 chunks, so chunk (25, 7) is looked up in region (2, 0). The
            // region receives the global chunk coordinates, not local ones.
            int regionX = x / 10;
            int regionY = y / 10;

            Region region = regions.get(regionX, regionY);
            if (region != null) {
                chunk = region.getChunk(x, y);
                // A loaded region with no chunk at these coordinates means the region and index
                // disagree, so this throws instead of returning null.
                if (chunk == null) {
                    throw new RuntimeException("Chunk must be founded here! May be wrong region. "
                        + x + " / " + y + "   " + region);
                }
            }
        }
        return chunk;
    }

    /**
     * Returns bundles for the active regions only. RegionSaves.saveAll merges these over the
     * stored ones.
     */
    public final List getLoadedBundles() {
        return regions.getBundles();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("WorldMapData{");
        // 50 is the per-side cell count that regionAt divides by.
        sb.append("cellsInRegionSide=").append(50);
        sb.append(", regions=").append(regions);
        sb.append(", recentLoadedRegions=").append(recentLoadedRegions);
        sb.append(", centerIndexX=").append(centerIndexX);
        sb.append(", centerIndexY=").append(centerIndexY);
        sb.append('}');
        return sb.toString();
    }
}
