package crocodile8008.tankstory2.rope;

import crocodile8008.tankstory2.data.objects.Bullet;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.rope.Rope;
import crocodile8008.tankstory2.data.rope.RopePoint;
import crocodile8008.tankstory2.utils.FastArray;

/**
 * Extends each visible bullet's rope toward the bullet, adding vertices at a fixed spacing and
 * refreshing every point's farIndex.
 */
public final class RopeUpdater {
    // distance between neighbouring rope vertices
    private static final float MAX_VERTEX_LEN = 14f;

    public final void updateRopes(FastArray bullets) {
        for (int i = 0; i < bullets.size; i++) {
            final Bullet bul = ((Bullet[]) (bullets.items))[i];

            // Ropes with no points are skipped, because getLast below needs at least one point.
            if (bul.rope.points.size == 0)
                continue;

            final boolean isVisible = bul.isVisible();
            // True only on the frame the bullet turns visible, so the rope restarts at the bullet
            // instead of stretching from an old end.
            final boolean justSpawned = !bul.rope.visible && isVisible;
            bul.rope.visible = isVisible;
            if (justSpawned) {
                // restart the rope at the bullet's position
                bul.rope.reset();
                final RopePoint rp0 = (RopePoint) bul.rope.points.getLast();
                rp0.x = bul.getX();
                rp0.y = bul.getY();
            } else if (isVisible) {
                final RopePoint lastRopeP = (RopePoint) bul.rope.points.getLast();
                // An unchanged position skips the work, which also keeps dist non-zero for the
                // divisions below.
                if (lastRopeP.x != bul.getX() || lastRopeP.y != bul.getY()) {
                    final float dx = bul.getX() - lastRopeP.x;
                    final float dy = bul.getY() - lastRopeP.y;
                    float dist = GameUtils.distance(dx, dy);
                    final float cos = dx / dist;
                    final float sin = dy / dist;

                    // Example: dist 30 adds two vertices 14 apart, and the 2 left over stays as
                    // the gap to the bullet until later frames.
                    while (dist > MAX_VERTEX_LEN) {
                        final RopePoint prevLastP = (RopePoint) bul.rope.points.getLast();
                        bul.rope.points.advance();

                        final RopePoint newEnd = (RopePoint) bul.rope.points.getLast();
                        newEnd.x = prevLastP.x + (MAX_VERTEX_LEN * cos);
                        newEnd.y = prevLastP.y + (MAX_VERTEX_LEN * sin);

                        // Side points sit halfWidth on each side of the vertex, at the body angle
                        // turned 90 degrees.
                        final float angle = bul.body.getAngle() + 90f;
                        final float delta = bul.rope.getHalfWidth();

                        final float sn = (float) (delta * Math.cos(Math.toRadians(angle)));
                        final float cs = (float) (delta * Math.sin(Math.toRadians(angle)));

                        newEnd.sides[0].set(newEnd.x + sn, newEnd.y + cs, angle);
                        newEnd.sides[1].set(newEnd.x - sn, newEnd.y - cs, angle);

                        dist -= MAX_VERTEX_LEN;
                    }

                    Rope bulletRope = bul.rope;
                    final int centralInd = bulletRope.pointCount;
                    int count = 0;
                    // Example: pointCount 10 and pointer 3 give far 3 for count 0 and 8 for count
                    // 5; the check throws if the pointer lies outside 0..pointCount.
                    while (count < centralInd) {
                        final int pointerPosition = bulletRope.points.getPointer();
                        int far = pointerPosition + (centralInd - count);
                        if (far >= centralInd) far -= centralInd;

                        if (far >= centralInd || far < 0) {
                            throw new ArithmeticException("far: " + far + "   i: " + count + "   pointer: " + pointerPosition);
                        }

                        final RopePoint point = (RopePoint) bulletRope.points.get(count);

                        point.farIndex = far;
                        count++;
                    }
                }
            }
        }
    }
}
