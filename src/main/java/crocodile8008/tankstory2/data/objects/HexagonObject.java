/*
 * Gives a world object of size 100 by 100 a six-cornered collision outline and hands drawing to a
 * FireRenderer built for this object.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.actor.FireRenderer;
import crocodile8008.tankstory2.actor.ObjectRenderer;

/**
 * Fire-drawn world object. It extends WorldObject, not SavableObject, and does not override
 * getWeaponSet.
 */
public final class HexagonObject extends WorldObject {

    public HexagonObject(final float x, final float y) {
        super(-2995201, x, y, 100.0f, 100.0f);
    }

    @Override
    protected final Bounds createForm(final float width, final float height) {
        // The six corners run in order around the centre. Two points sit on the vertical axis at y
        // = -49 and y = 49, and the straight side edges lie at x = ±49 between y = -24.5 and y =
        // 24.5. The outline spans 98 units each way and ignores the width and height arguments.
        final Point[] points = Bounds.createPoints(6);
        points[0].x = 0;
        points[0].y = -49;

        points[1].x = 49;
        points[1].y = -24.5f;

        points[2].x = 49;
        points[2].y = 24.5f;

        points[3].x = 0;
        points[3].y = 49;

        points[4].x = -49;
        points[4].y = 24.5f;

        points[5].x = -49;
        points[5].y = -24.5f;

        return new Bounds(points);
    }

    @Override
    protected final ObjectRenderer createRenderer() {
        return new FireRenderer(this);
    }
}
