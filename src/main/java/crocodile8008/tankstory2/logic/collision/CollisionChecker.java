/*
 * Decides whether two world objects collide. It first runs a cheap box test on their minRadius
 * values, and only then tests polygon edges, both ways round. It returns one shared result object.
 */
package crocodile8008.tankstory2.logic.collision;

import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.objects.model.Point;

/**
 * Calculate collision.
 */
public final class CollisionChecker {

    /**
     * Every call overwrites and returns this same instance. A caller must read hit and edge before
     * the next checkCollision call.
     */
    private static final CollisionResult result = new CollisionResult();

    public static CollisionResult checkCollision(WorldObject obj1, WorldObject obj2) {
        result.reset();

        // obj1's position, widened by its minRadius, must fall strictly inside obj2's minRadius
        // box on both axes. If it does not, no edge test is made and hit stays false.
        if (!CollisionResult.overlapsX(obj1.getWidth(), obj1.form.minRadius, obj2)
                || !CollisionResult.overlapsY(obj1.getHeight(), obj1.form.minRadius, obj2)) {
            return result;
        }

        // Bounds points are used as offsets from each object's own position. Adding dx1 and dy1
        // places obj1's vertices and centre in obj2's frame.
        float dx1 = obj1.getWidth() - obj2.getWidth();
        float dy1 = obj1.getHeight() - obj2.getHeight();

        Point[] points1 = obj1.form.getBounds().points;
        Point[] points2 = obj2.form.getBounds().points;

        // find intersection
        for (Point p1 : points1) {
            CollisionResult collisionResult = SegmentIntersector.intersect(p1.x + dx1, p1.y + dy1,
                    0 + dx1, 0 + dy1, points2);

            if (collisionResult.hit) {
                // Copying is needed because SegmentIntersector returns its own shared instance,
                // which the next intersect call would overwrite.
                collisionResult.copyTo(result);
                return result;
            }
        }

        // Reversed pass: segments from each of obj2's vertices to obj2's centre are tested against
        // obj1's edges. This catches obj2 poking into obj1 when no segment of obj1 crosses obj2.
        for (Point p2 : points2) {
            CollisionResult collisionResult = SegmentIntersector.intersect(p2.x - dx1, p2.y - dy1,
                    0 - dx1, 0 - dy1, points1);

            if (collisionResult.hit) {
                collisionResult.copyTo(result);
                return result;
            }
        }

        return result;
    }
}
