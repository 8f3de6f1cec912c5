/*
 * Gives a world object of size 100 by 100 a square collision outline smaller than that size, and
 * hands drawing to a SmokeRenderer built for this object.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.SmokeRenderer;

/**
 * Smoke-drawn world object. It extends WorldObject and does not override getWeaponSet.
 */
public final class SmallSquareObject extends WorldObject {

    public SmallSquareObject(final float x, final float y) {
        super(-2864129, x, y, 100.0f, 100.0f);
    }

    @Override
    protected final Bounds createForm(final float width, final float height) {
        // The corners at ±45 on both axes make a 90 by 90 square, 5 units in from each edge of the
        // 100 unit size. The width and height arguments are not read.
        final Point[] points = Bounds.createPoints(4);
        points[0].x = -45;
        points[0].y = -45;

        points[1].x = 45;
        points[1].y = -45;

        points[2].x = 45;
        points[2].y = 45;

        points[3].x = -45;
        points[3].y = 45;

        return new Bounds(points);
    }

    @Override
    protected final ObjectRenderer createRenderer() {
        return new SmokeRenderer(this);
    }
}
