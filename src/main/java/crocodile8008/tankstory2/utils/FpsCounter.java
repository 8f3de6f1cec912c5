/*
 * Counts tick calls per window of just over one second and reports the previous window's count to
 * the listener. windowStart starts at 0, so the first tick reports 0.
 */
package crocodile8008.tankstory2.utils;

public final class FpsCounter {

    private long windowStart;
    private int lastCount;
    private int count;
    private final FpsListener listener;

    public FpsCounter(FpsListener listener) {
        this.listener = listener;
    }

    public final void tick() {
        if (windowStart + 1000 < System.currentTimeMillis()) {
            lastCount = count;
            count = 0;
            windowStart = System.currentTimeMillis();
            listener.onFpsUpdated(lastCount);
        }
        // Increments after the reset, so the tick that closes a window counts toward the next
        // window.
        count++;
    }

}
