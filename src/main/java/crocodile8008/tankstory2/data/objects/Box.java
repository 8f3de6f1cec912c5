/*
 * Defines a 100 by 100 world object drawn by a ShadowActor, whose outline is a square centred on
 * the object's position.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.ShadowActor;

public final class Box extends WorldObject {
    public Box(final float x, final float y) {
        super(0xff, x, y, 100, 100);
    }
    @Override
    protected final ObjectRenderer createRenderer() {
        return new ShadowActor(this);
    }
    @Override
    protected final Bounds createForm(final float width, final float height) {
        // Each corner sits half the width and half the height from the centre, listed around the
        // square; for 100 by 100 the corners are at x ±50 and y ±50.
        final Point[] points = Bounds.createPoints(0x4);
        points[0].x = -width * 0.5f;
        points[0].y = -height * 0.5f;
        points[1].x = width * 0.5f;
        points[1].y = -height * 0.5f;
        points[2].x = width * 0.5f;
        points[2].y = height * 0.5f;
        points[3].x = -width * 0.5f;
        points[3].y = height * 0.5f;
        return new Bounds(points);
    }
}
