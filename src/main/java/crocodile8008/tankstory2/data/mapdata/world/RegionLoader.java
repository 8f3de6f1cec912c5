/*
 * Queues region loads on one serial executor. Until preloaded is set, each request first queues a
 * task that reads every saved bundle into preloaded, so load tasks queued behind it can find the
 * saved bundles. Each request then queues a load task with an error callback that reports a null
 * region.
 */
package crocodile8008.tankstory2.data.mapdata.world;

import crocodile8008.tankstory2.data.regions.GlobalIndex;
import crocodile8008.tankstory2.utils.SerialExecutor;

import java.util.Map;

public class RegionLoader {

    private final SerialExecutor loadQueue = new SerialExecutor();

    volatile Map preloaded;
    final RegionSaves saves;

    RegionLoader(RegionSaves saves) {
        this.saves = saves;
    }

    /**
     * Valid region indices are 0 to 99 on each axis, the range the two-digit file names can hold.
     */
    static boolean isInvalidIndex(int x, int y) {
        // For example, (99, 0) is valid, while (100, 0) and (-1, 5) are not.
        return x < 0 || x > 99 || y < 0 || y > 99;
    }

    final void requestRegion(GlobalIndex index, RegionListener listener) {
        if (preloaded == null) {
            loadQueue.execute(new PreloadTask(this), null);
        }

        loadQueue.execute(new LoadRegionTask(this, index, listener),
                new PreloadCallback(this, listener, index));
    }
}
