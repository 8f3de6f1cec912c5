/*
 * Error callback queued with a region load. On failure it reports the index to the listener with a
 * null region, so the load still ends with a report.
 */
package crocodile8008.tankstory2.data.mapdata.world;

import crocodile8008.tankstory2.data.regions.GlobalIndex;
import crocodile8008.tankstory2.utils.ErrorCallback;

final class PreloadCallback implements ErrorCallback {

    private RegionListener callback;
    private GlobalIndex index;

    PreloadCallback(RegionLoader loader, RegionListener callback, GlobalIndex index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onError() {
        callback.onRegionLoaded(index, null);
    }
}
