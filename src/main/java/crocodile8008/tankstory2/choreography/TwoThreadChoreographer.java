package crocodile8008.tankstory2.choreography;

import crocodile8008.tankstory2.game.GameLoop;
import crocodile8008.tankstory2.view.render.RenderManager;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.renderdata.RenderDataSync;
import crocodile8008.tankstory2.utils.FpsCounter;

/**
 * Hands each frame from the calling thread to one render thread. lock plus frameReady form a
 * one-slot handoff: the caller sets it and the render thread clears it.
 */
public final class TwoThreadChoreographer implements Choreographer {

    final Object lock = new Object();
    volatile boolean running;
    volatile boolean frameReady;

    private final RenderManager renderManager = new RenderManager();
    private final FpsCounter fpsCounter = new FpsCounter(new FpsReporter(this));
    final FrameTimer timer = new FrameTimer();
    private final Thread thread;

    final GameLoop gameLoop;
    final RenderDataSync renderDataSync;


    public TwoThreadChoreographer(final GameLoop gameLoop, RenderDataSync renderDataSync) {
        this.gameLoop = gameLoop;
        this.renderDataSync = renderDataSync;
        // The thread is made once here, so start() may be called only once; a second Thread.start
        // throws IllegalThreadStateException.
        this.thread = new Thread(new RenderLoop(this));
    }

    @Override
    public final void start() {
        timer.markStart();
        renderManager.reset();
        running = true;
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    /**
     * @param waitForPrevious When set to true the call will wait by the lock if the Rendering thread is not ready for next frame
     */
    public final void requestFrame(final boolean waitForPrevious) {

        synchronized (lock) {

            if (waitForPrevious) {
                // Blocks while the previous frame is still unconsumed. stop() clears running and
                // wakes this wait, so it cannot hang after shutdown.
                while (frameReady && running)
                    GameUtils.waitOn(lock);
                this.renderManager.update(this.renderDataSync.getScene());
            }

            // Without waitForPrevious, a pending frame is not waited for; the flag is just set again and
            // only one render is triggered.
            frameReady = true;
            lock.notify();
        }

        // Runs outside the lock, so the frame pacing sleep never holds the render thread back.
        fpsCounter.tick();
        timer.markEnd();
    }

    @Override
    public final void stop() {
        running = false;
        // notifyAll, not notify, so a waiting caller and the render thread both wake and see
        // running false.
        synchronized(lock){ lock.notifyAll(); }
        renderManager.dispose();
    }

}
