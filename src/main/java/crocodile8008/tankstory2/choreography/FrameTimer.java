/*
 * Times frames into the shared stats and, below 60 FPS, sleeps off the unused frame budget to hold
 * the rate.
 */
package crocodile8008.tankstory2.choreography;

import crocodile8008.tankstory2.utils.FrameRate;
import crocodile8008.tankstory2.utils.ThreadUtils;

public final class FrameTimer {
    private long frameStartTime;
    public final FrameStats stats = new FrameStats();

    public final void markStart() {
        frameStartTime = System.currentTimeMillis();
    }

    public final void markEnd() {

        // Measures from markStart() or from the previous markEnd(), so work done between calls
        // counts too.
        final long frameTime = System.currentTimeMillis() - frameStartTime;
        stats.totalTime += frameTime;
        stats.frameCount++;
        if (frameTime > FrameRate.getFrameMillis())
            stats.slowFrameCount++;
        if (frameTime > stats.maxFrameTime)
            stats.maxFrameTime = frameTime;

        // Example: a 33 ms budget and a 20 ms frame sleeps 13 ms. Restamping afterwards keeps the
        // sleep out of the next frame's time.
        if (FrameRate.getFps()<60) {
            final long waitTime = FrameRate.getFrameMillis() - frameTime;
            if (waitTime>1)
                ThreadUtils.sleepMillis(waitTime);
            frameStartTime = System.currentTimeMillis();
        }
        else
            frameStartTime = System.currentTimeMillis();

    }
}
