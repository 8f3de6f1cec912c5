/*
 * Unsticks units that overlap something, at most once every fps frames. tick advances the frame
 * counter and decides whether this frame resolves. check runs per unit after movement and, if the
 * unit is blocked, tries up to five random jumps, reverting each one that fails. If all five fail,
 * the unit stays where it was.
 */
package crocodile8008.tankstory2.logic.update;

import crocodile8008.tankstory2.logic.collision.BlockingChecker;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.model.ObjectPosition;
import crocodile8008.tankstory2.data.objects.model.PositionUpdater;
import crocodile8008.tankstory2.data.objects.model.RegionHolder;
import crocodile8008.tankstory2.utils.FrameRate;
import crocodile8008.tankstory2.utils.log.Log2;

import java.util.Random;

public final class CollisionResolver {

    private final Random random = new Random();
    private final BlockingChecker blockingChecker;
    private final PositionUpdater positionUpdater;
    private boolean resolveThisFrame;
    private int frame;

    public CollisionResolver(BlockingChecker blockingChecker, PositionUpdater positionUpdater) {
        this.blockingChecker = blockingChecker;
        this.positionUpdater = positionUpdater;
    }

    private void resolve(ObjectBase object) {
        final ObjectPosition position = object.position;
        final float x = position.getX();
        final float y = position.getY();

        for (int i = 0; i < 5; i++) {
            // try a random offset
            int dx = (int) ((random.nextInt(4) - 2) * 100f);
            int dy = (int) ((random.nextInt(4) - 2) * 100f);
            positionUpdater.updatePosition(object, dx + x, dy + y);

            // keep the new position once it is free
            if (!RegionHolder.hasLeftRegion(object) && !blockingChecker.isBlocked(object)) {
                return;
            }

            positionUpdater.updatePosition(object, x, y);
        }
    }

    final void tick() {
        frame++;
        int fps = FrameRate.getFps();
        // With fps 60, frames 60, 120 and so on resolve. An fps of 0 makes the modulo throw
        // ArithmeticException.
        resolveThisFrame = frame % fps == 0;
    }

    final void check(ObjectBase object) {
        if (resolveThisFrame && blockingChecker.isBlocked(object)) {
            Log2.error("CollisionResolver find collision: " + object);
            resolve(object);
        }
    }
}
