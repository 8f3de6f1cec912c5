/*
 * Defines a saveable world object with no weapons and a 100 by 100 size, drawn by a BushRenderer,
 * whose collision outline is a rectangle centred on its position.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.actor.BushRenderer;
import crocodile8008.tankstory2.actor.ObjectRenderer;

public final class CrateObject extends SavableObject {

    public CrateObject(final float x, final float y) {
        super(-3060737, x, y, 100.0f, 100.0f);
    }

    @Override
    protected final Bounds createForm(final float width, final float height) {
        // The corners go around the centre with x from -48.5 to 48.5 and y from -47 to 47. The box
        // is therefore 97 wide and 94 tall. The width and height arguments are not used.
        final Point[] points = Bounds.createPoints(4);
        points[0].x = -49 + 0.5f;
        points[0].y = -47;

        points[1].x = 49 - 0.5f;
        points[1].y = -47;

        points[2].x = 49 - 0.5f;
        points[2].y = 47;

        points[3].x = -49 + 0.5f;
        points[3].y = 47;

        return new Bounds(points);
    }

    @Override
    public final WeaponSet getWeaponSet() {
        return WeaponSet.EMPTY;
    }

    @Override
    protected final ObjectRenderer createRenderer() {
        return new BushRenderer(this);
    }
}
