/*
 * Holds a polygon outline as two arrays: the array passed in, and a same-length array of fresh
 * copies. The copies can be changed without touching the original points.
 */
package crocodile8008.tankstory2.data.objects.model;

import java.util.Arrays;

public final class Bounds {
    /**
     * Shared instance with no points. isEmpty is true only for this exact object, not for other
     * Bounds built from zero points.
     */
    public static final Bounds EMPTY = new Bounds(new Point[0]);

    public final Point[] points;
    public final Point[] sourcePoints;

    public Bounds(final Point[] sourcePoints) {
        // Each copy is a new Point carrying the source's x and y. sourcePoints keeps the caller's
        // array itself, so later edits to that array show through here.
        this.points = new Point[sourcePoints.length];
        for (int j = 0, len = points.length; j < len; ++j) {
            points[j] = new Point(sourcePoints[j]);
        }

        this.sourcePoints = sourcePoints;
    }

    public final boolean isEmpty() {
        return this == EMPTY;
    }

    /**
     * Returns num points, all at (0, 0), for the caller to fill in. A negative num throws
     * NegativeArraySizeException.
     */
    public static Point[] createPoints(int num) {
        final Point[] points = new Point[num];
        for (int j = 0; j < num; ++j) {
            points[j] = new Point();
        }
        return points;
    }

    @Override
    public final String toString() {
        return "Bounds{current=" + Arrays.toString(sourcePoints) + '}';
    }
}
