/*
 * Tracks progress stepped one unit at a time between 0 and max and exposes it as a ratio. It also
 * offers a helper that posts a Runnable to the main thread.
 */
package crocodile8008.tankstory2.utils;

public class ProgressRatio {

    private final float max;
    private float progress;
    /**
     * Starts at 1, so getRatio reports full before the first step even though progress is 0.
     */
    private float ratio = 1;

    public ProgressRatio(float max) {
        this.max = max;
    }

    public static void runOnUiThread(final Runnable r) {
        MainThread.mainHandler.post(r);
    }

    public final float getRatio() {
        return ratio;
    }

    public final void step(boolean forward, float velocity) {
        if (forward) {
            if (progress < max) progress++;
        } else {
            if (progress > 0) progress--;
        }

        ratio = progress / max;
        // Ratios under 0.1 snap to 0: with max 20, progress 1 gives 0.05, which is reported as 0.
        if (ratio < 0.1f) {
            ratio = 0;
        } else {
            if (ratio > 1) ratio = 1;
        }
    }

}
