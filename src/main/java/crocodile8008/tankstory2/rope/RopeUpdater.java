/*
 * Grows a trail behind each active bullet that has trail storage, adding vertices at fixed spacing
 * as the bullet moves. Comparing the active flag with physics.dirty, which holds the flag from the
 * previous call, separates a fresh spawn from a moving bullet. A fresh spawn restarts the trail. A
 * moving bullet gets new vertices, then a pass that sets each slot's last index from the pool
 * pointer.
 */
package crocodile8008.tankstory2.rope;

import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.trail.TrailBuffer;
import crocodile8008.tankstory2.data.trail.TrailSegment;
import crocodile8008.tankstory2.utils.BoundedList;

public final class RopeUpdater {
    // distance between neighbouring rope vertices
    private static final float MAX_VERTEX_LEN = 14f;

    public final void updateRopes(BoundedList bullets) {
        for (int i = 0; i < bullets.size; i++) {
            final ObjectBase bul = ((ObjectBase[]) (bullets.items))[i];

            // No capacity means no trail, and the dirty flag is then left untouched.
            if (bul.physics.pool.capacity == 0)
                continue;

            final boolean isVisible = bul.isActive();
            // True only on the first active call after an inactive one; dirty then stores this
            // call's flag for the next call.
            final boolean justSpawned = !bul.physics.dirty && isVisible;
            bul.physics.dirty = isVisible;
            if (justSpawned) {
                // restart the rope at the bullet's position
                bul.physics.fill();
                final TrailSegment rp0 = (TrailSegment) bul.physics.pool.current();
                rp0.x = bul.getWidth();
                rp0.y = bul.getHeight();
            } else if (isVisible) {
                final TrailSegment lastRopeP = (TrailSegment) bul.physics.pool.current();
                // A bullet that has not moved adds nothing and skips the index pass.
                if (lastRopeP.x != bul.getWidth() || lastRopeP.y != bul.getHeight()) {
                    final float dx = bul.getWidth() - lastRopeP.x;
                    final float dy = bul.getHeight() - lastRopeP.y;
                    float dist = GameUtils.vectorLength(dx, dy);
                    final float cos = dx / dist;
                    final float sin = dy / dist;

                    // The test is strict, so a gap of exactly 14 adds nothing. A gap of 30 adds
                    // vertices at 14 and 28 and leaves 2, which the next call measures again from
                    // the new end.
                    while (dist > MAX_VERTEX_LEN) {
                        final TrailSegment prevLastP = (TrailSegment) bul.physics.pool.current();
                        bul.physics.pool.advance();

                        final TrailSegment newEnd = (TrailSegment) bul.physics.pool.current();
                        newEnd.x = prevLastP.x + (MAX_VERTEX_LEN * cos);
                        newEnd.y = prevLastP.y + (MAX_VERTEX_LEN * sin);

                        // Both edge points sit halfWidth from the vertex, perpendicular to the
                        // bullet's current heading in degrees.
                        final float angle = bul.position.getAngle() + 90f;
                        final float halfWidth = bul.physics.getScale();

                        final float offsetX = (float) (halfWidth * Math.cos(Math.toRadians(angle)));
                        final float offsetY = (float) (halfWidth * Math.sin(Math.toRadians(angle)));

                        newEnd.parts[0].set(newEnd.x + offsetX, newEnd.y + offsetY, angle);
                        newEnd.parts[1].set(newEnd.x - offsetX, newEnd.y - offsetY, angle);

                        dist -= MAX_VERTEX_LEN;
                    }

                    TrailBuffer bulletRope = bul.physics;
                    // Gives last = (pointer - count) mod size, so size 5 with pointer 2 yields 2,
                    // 1, 0, 4, 3.
                    final int centralInd = bulletRope.size;
                    int count = 0;
                    while (count < centralInd) {
                        final int pointerPosition = bulletRope.pool.getIndex();
                        int far = pointerPosition + (centralInd - count);
                        if (far >= centralInd) far -= centralInd;

                        // Fires when the pointer is at or beyond size; for example, pointer 5,
                        // size 5 and count 0 give 10, then 5.
                        if (far >= centralInd || far < 0) {
                            throw new ArithmeticException("far: " + far + "   i: " + count + "   pointer: " + pointerPosition);
                        }

                        final TrailSegment point = (TrailSegment) bulletRope.pool.get(count);

                        point.last = far;
                        count++;
                    }
                }
            }
        }
    }
}
