/*
 * Defines a saveable world object with no weapons, a 100 by 100 size and a square collision
 * outline, drawn by a RockRenderer. The outline comes from createForm and the renderer from
 * createRenderer.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.RockRenderer;

public final class BlockObject extends SavableObject {

    public BlockObject(final float x, final float y) {
        super(-2929665, x, y, 100.0f, 100.0f);
    }

    @Override
    protected final Bounds createForm(final float width, final float height) {
        // The corners run in order around the centre at ±48.5 on both axes (49 moved 0.5 toward
        // the centre). That gives a 97 by 97 square just inside the 100 unit size. The width and
        // height arguments are not read.
        final Point[] points = Bounds.createPoints(4);
        points[0].x = -49 + 0.5f;
        points[0].y = -49 + 0.5f;

        points[1].x = 49 - 0.5f;
        points[1].y = -49 + 0.5f;

        points[2].x = 49 - 0.5f;
        points[2].y = 49 - 0.5f;

        points[3].x = -49 + 0.5f;
        points[3].y = 49 - 0.5f;

        return new Bounds(points);
    }

    @Override
    public final WeaponSet getWeaponSet() {
        return WeaponSet.EMPTY;
    }

    @Override
    protected final ObjectRenderer createRenderer() {
        return new RockRenderer(this);
    }
}
