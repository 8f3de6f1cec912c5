package crocodile8008.tankstory2.choreography;

import crocodile8008.tankstory2.data.objects.GameUtils;

final class RenderLoop implements Runnable {

    private TwoThreadChoreographer owner;

    RenderLoop(TwoThreadChoreographer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        // runFrame runs outside the lock, so it overlaps the other thread preparing the next
        // frame.
        while (owner.running) {
            owner.gameLoop.runFrame();

            synchronized (owner.lock) {

                while (!owner.frameReady && owner.running)
                    GameUtils.waitOn(owner.lock);

                // Also runs once after stop() wakes the wait, even when no frame was requested.
                owner.renderDataSync.update();

                // Cleared and notified under the lock so a caller blocked in requestFrame can hand
                // over the next frame.
                owner.frameReady = false;
                owner.lock.notify();

            }
        }

    }

}
