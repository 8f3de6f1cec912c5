package crocodile8008.tankstory2.data.mapdata.world;

import crocodile8008.tankstory2.data.regions.RegionBundle;
import crocodile8008.tankstory2.storage.ItemStore;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.log.Log2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the saved region bundles held in the game's map-saves item store. Both
 * operations use one lock, so a load never overlaps a save. loadAll returns the bundles keyed by
 * map name. saveAll merges the currently loaded regions over the saved ones and writes the merged
 * list back.
 */
final class RegionSaves {
    private final ItemStore store = GameContext.getInstance().mapSavesHolder.getValue();
    private final Object lock = new Object();

    /**
     * saveAll calls this while already holding lock. Java monitors are reentrant, so the nested
     * synchronized block does not block.
     */
    final Map loadAll() {
        synchronized (lock) {
            Log2.info("WorldMapSaves load...");
            List bundles = store.getItems();

            Map map = new HashMap();
            Iterator iterator = bundles.iterator();
            while (iterator.hasNext()) {
                RegionBundle bundle = (RegionBundle) iterator.next();
                // Bundles with the same map name collapse to the one that comes last in store
                // order.
                map.put(bundle.mapName, bundle);
            }
            return map;
        }
    }

    final void saveAll(WorldMapData mapData) {
        synchronized (lock) {
            // The start time is only used for the duration in the log line.
            long startTime = System.currentTimeMillis();
            // Regions loaded right now replace their saved bundles; bundles of regions already
            // evicted are kept as they were saved.
            Map saved = loadAll();
            Iterator iterator = mapData.getLoadedBundles().iterator();
            while (iterator.hasNext()) {
                RegionBundle bundle = (RegionBundle) iterator.next();
                saved.put(bundle.mapName, bundle);
            }
            // The merged list holds one bundle per map name in HashMap iteration order, not the
            // store's previous order.
            List bundles = new ArrayList(saved.values());
            store.setItems(bundles);
            long time = System.currentTimeMillis() - startTime;
            Log2.info("saveMapData ok, bundles: " + bundles.size() + ", time: " + time);
        }
    }
}
