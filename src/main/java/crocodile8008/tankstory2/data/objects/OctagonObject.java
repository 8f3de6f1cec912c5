/*
 * Defines a saveable, armed world object of size 140 by 140 with an eight-sided collision outline,
 * drawn by a DamagedRenderer. The constructor sets up its stats with 500 and 1 and puts it in
 * group 2. It also builds an AiWeaponSet holding one BurstWeapon, which getWeaponSet returns. The
 * angle it reports through Angled lives in its own field.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.ai.control.AiWeaponSet;
import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.ai.control.weapons.BurstWeapon;
import crocodile8008.tankstory2.ai.control.weapons.WeaponBase;
import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.actor.DamagedRenderer;
import crocodile8008.tankstory2.actor.ObjectRenderer;

public final class OctagonObject extends SavableObject implements Angled {

    /**
     * Scales the 140 size to the distance from the centre to each straight side.
     */
    private static final float PORTION = 0.42f;
    /**
     * Ratio of half a side edge's length to that side distance.
     */
    private static final float PIE = 0.68f;

    /**
     * Holds whatever setAngle last stored; it starts at 0, and nothing else in this class changes
     * it.
     */
    private float progress;

    private final WeaponSet category;

    public OctagonObject(final float x, final float y) {
        super(-5635329, x, y, 140.0f, 140.0f);
        stats.initialize(500, 1);
        setGroup(2);

        // The weapon set is tied to this object and receives a single BurstWeapon created with
        // 0.4. It is built once here and reused by every getWeaponSet call.
        this.category = new AiWeaponSet(this);
        category.setWeapons(new WeaponBase[]{new BurstWeapon(this, 0.4f)});
    }

    @Override
    protected final Bounds createForm(final float width, final float height) {
        final Point[] points = Bounds.createPoints(8);
        // angle = 140 * 0.42 = 58.8 and angle2 = 58.8 * 0.68 ≈ 39.98. The eight signed pairs place
        // straight edges on x = ±58.8 and y = ±58.8, each running from -39.98 to 39.98, joined by
        // four diagonal edges. The size comes from the literal 140, not from the width argument.
        final float angle = (140.0f * PORTION);
        final float angle2 = angle * PIE;

        points[0].x = -angle;
        points[0].y = -angle2;

        points[1].x = -angle2;
        points[1].y = -angle;

        points[2].x = angle2;
        points[2].y = -angle;

        points[3].x = angle;
        points[3].y = -angle2;

        points[4].x = angle;
        points[4].y = angle2;

        points[5].x = angle2;
        points[5].y = angle;

        points[6].x = -angle2;
        points[6].y = angle;

        points[7].x = -angle;
        points[7].y = angle2;

        return new Bounds(points);
    }

    @Override
    public final float getAngle() {
        return progress;
    }

    @Override
    public final void setAngle(final float angle) {
        this.progress = angle;
    }

    @Override
    protected final ObjectRenderer createRenderer() {
        return new DamagedRenderer(this);
    }

    @Override
    public final WeaponSet getWeaponSet() {
        return category;
    }
}
