/*
 * Holds a hit flag and the two endpoints of the edge that was crossed. It also has the strict
 * axis-overlap tests used as a broad phase. Instances are scratch objects: reset clears them and
 * copyTo moves the contents out.
 */
package crocodile8008.tankstory2.logic.collision;

import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.objects.model.Point;

public class CollisionResult {

    public final Point[] edge = new Point[2];
    public boolean hit;

    /**
     * The bounds are strict, so intervals that only touch do not overlap. For example, x=0 with
     * radius 10 against a target at 25 with minRadius 15 gives 10 > 10, which is false.
     */
    static boolean overlapsX(float x, float radius, WorldObject target) {
        return x + radius > target.getWidth() - target.form.minRadius
                && x - radius < target.getWidth() + target.form.minRadius;
    }

    static boolean overlapsY(float y, float radius, WorldObject target) {
        return y + radius > target.getHeight() - target.form.minRadius
                && y - radius < target.getHeight() + target.form.minRadius;
    }

    public final void reset() {
        hit = false;
        edge[0] = null;
        edge[1] = null;
    }

    public final void copyTo(final CollisionResult other) {
        other.hit = hit;
        other.edge[0] = edge[0];
        other.edge[1] = edge[1];
    }
}
