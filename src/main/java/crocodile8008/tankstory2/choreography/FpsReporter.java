/*
 * Logs frame-time statistics from the owner's FrameTimer whenever the FPS counter reports, then
 * zeroes those stats so each report covers only the frames since the last one.
 */
package crocodile8008.tankstory2.choreography;

import crocodile8008.tankstory2.utils.FpsListener;
import crocodile8008.tankstory2.utils.FrameRate;
import crocodile8008.tankstory2.utils.log.Log2;

final class FpsReporter implements FpsListener {

    private TwoThreadChoreographer owner;

    FpsReporter(TwoThreadChoreographer owner) {
        this.owner = owner;
    }

    @Override
    public final void onFpsUpdated(final int fps) {

        // Gives slow frames per expected frame, kept to one decimal by truncation: 15 slow frames
        // at 30 FPS gives 15/30*10 = 5, then 5/10 = 0.5.
        float debugCriticalFrameRate = (float)owner.timer.stats.slowFrameCount / FrameRate.getFps() * 10f;
        debugCriticalFrameRate = (int)debugCriticalFrameRate / 10f;
        Log2.trace("TwoThreadOrderedChoreographer     fps: " + fps +
                 "     average frame time: " + (owner.timer.stats.frameCount == 0 ? 0 : (owner.timer.stats.totalTime / owner.timer.stats.frameCount)) +
                 "     critical: " + debugCriticalFrameRate +
                 "     max: "+owner.timer.stats.maxFrameTime);

        owner.timer.stats.slowFrameCount = 0;
        owner.timer.stats.frameCount = 0;
        owner.timer.stats.totalTime = 0;
        owner.timer.stats.maxFrameTime = 0;

    }

}
