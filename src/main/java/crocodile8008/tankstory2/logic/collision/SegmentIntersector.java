/*
 * Tests one segment against each edge of a closed polygon and returns the first edge it crosses.
 * The result is held in a shared static instance that each call resets.
 */
package crocodile8008.tankstory2.logic.collision;

import crocodile8008.tankstory2.data.objects.model.Point;

public final class SegmentIntersector {

    private static final CollisionResult result = new CollisionResult();

    static CollisionResult intersect(float x1, float y1, float x2, float y2, Point[] points) {
        result.reset();

        for (int i = 0; i < points.length; i++) {
            Point p1 = points[i];
            // The last vertex pairs with index 0, which closes the polygon. A one-point array
            // tests a zero-length edge.
            Point p2 = points[i < points.length - 1 ? i + 1 : 0];
            // computed in double precision
            double sx1 = x1;
            double sy1 = y1;
            double sx2 = x2;
            double sy2 = y2;
            double ex1 = p1.x;
            double ey1 = p1.y;
            double ex2 = p2.x;
            double ey2 = p2.y;
            // Two cross-product sign tests, done in double precision. The segment's ends must lie
            // on opposite sides of the edge's line, and the edge's ends on opposite sides of the
            // segment's line. Because <= 0 is used, touching and collinear cases give zero and
            // count as a hit.
            final boolean intersection = ((ex2 - ex1) * (sy1 - ey1) - (ey2 - ey1) * (sx1 - ex1))
                    * ((ex2 - ex1) * (sy2 - ey1) - (ey2 - ey1) * (sx2 - ex1)) <= 0
                    && ((sx2 - sx1) * (ey2 - sy1) - (ex2 - sx1) * (sy2 - sy1))
                    * ((ey1 - sy1) * (sx2 - sx1) - (ex1 - sx1) * (sy2 - sy1)) <= 0;

            if (intersection) {
                result.edge[0] = p1;
                result.edge[1] = p2;
                result.hit = true;
                return result;
            }
        }

        return result;
    }
}
