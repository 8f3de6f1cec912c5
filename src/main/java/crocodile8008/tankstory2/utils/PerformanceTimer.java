/*
 * Times paired markStart and markEnd calls. On the first markEnd that comes more than 1000 ms
 * after the window began, it logs the window's maximum and average duration, plus the average and
 * maximum gap from one end to the next start. It then zeroes the totals. The first markEnd only
 * opens a window and logs nothing.
 */
package crocodile8008.tankstory2.utils;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.utils.log.Log2;

public final class PerformanceTimer {

    private final String label;
    private long startTime;
    private long lastEnd;

    private long windowStart;
    private long totalTime;
    private long maxTime;
    private long betweenTotal;
    private long maxBetween;
    private int count;

    public PerformanceTimer(String label) {
        this.label = label;
    }

    public final void markStart() {
        // Does nothing while GameUtils.isProfilingDisabled is true.
        if (GameUtils.isProfilingDisabled) {
            return;
        }

        startTime = System.currentTimeMillis();
        // Before the first markEnd there is no gap to measure, so it counts as 0.
        long between = lastEnd == 0 ? 0 : startTime - lastEnd;
        betweenTotal += between;
        if (between > maxBetween) maxBetween = between;
    }

    public final void markEnd() {
        if (GameUtils.isProfilingDisabled) {
            return;
        }

        long end = System.currentTimeMillis();
        long time = end - startTime;
        lastEnd = end;
        totalTime += time;
        count++;
        if (time > maxTime) maxTime = time;

        if (windowStart == 0) {
            windowStart = end;
        } else {
            if (end > windowStart + 1000) {
                windowStart = end;

                // Integer division truncates: durations of 4, 6 and 9 ms give 19 / 3 = 6.
                long averageTime = totalTime / count;
                long averageBetween = betweenTotal / count;

                Log2.trace(this.label + "  max: " + maxTime + ", average: " + averageTime + ",  averageBetween: " + averageBetween + ",  max between: " + maxBetween);

                // lastEnd is not cleared here, so the gap that spans a window boundary still
                // counts in the next window.
                maxTime = 0;
                maxBetween = 0;
                totalTime = 0;
                betweenTotal = 0;
                count = 0;
            }
        }
    }
}
