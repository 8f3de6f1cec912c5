/*
 * Defines a saveable world object with no weapons and a 100 by 100 size, drawn by a CrateRenderer,
 * whose collision outline is a rectangle flatter than that size.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.actor.CrateRenderer;
import crocodile8008.tankstory2.actor.ObjectRenderer;

public final class RectangleObject extends SavableObject {

    public RectangleObject(final float x, final float y) {
        super(-3781633, x, y, 100.0f, 100.0f);
    }

    @Override
    protected final Bounds createForm(final float width, final float height) {
        // x runs from -48.5 to 48.5 and y from -40 to 40, so the outline is 97 wide by 80 tall and
        // centred on the object. The width and height arguments are ignored.
        final Point[] points = Bounds.createPoints(4);
        points[0].x = -49 + 0.5f;
        points[0].y = -40;

        points[1].x = 49 - 0.5f;
        points[1].y = -40;

        points[2].x = 49 - 0.5f;
        points[2].y = 40;

        points[3].x = -49 + 0.5f;
        points[3].y = 40;

        return new Bounds(points);
    }

    @Override
    public final WeaponSet getWeaponSet() {
        return WeaponSet.EMPTY;
    }

    @Override
    protected final ObjectRenderer createRenderer() {
        return new CrateRenderer(this);
    }
}
