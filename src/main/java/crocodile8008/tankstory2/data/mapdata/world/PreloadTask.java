package crocodile8008.tankstory2.data.mapdata.world;

import crocodile8008.tankstory2.utils.log.Log2;

/**
 * Fills the loader's preloaded map once from the saved region bundles. When the map is already set
 * it does nothing, so queuing it more than once costs only the null check.
 */
final class PreloadTask implements Runnable {

    private RegionLoader loader;

    PreloadTask(RegionLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        if (loader.preloaded == null) {
            loader.preloaded = loader.saves.loadAll();
            Log2.debug("RegionLoader preload done: " + loader.preloaded.size());
        }
    }
}
