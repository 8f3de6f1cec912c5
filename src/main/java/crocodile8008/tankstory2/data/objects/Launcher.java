/*
 * Defines a 100 by 100 controlled object drawn by a WeaponActor, with life stats 100 and 1.0, max
 * speed 2.0, acceleration 0.05 and turn rate 1.5. Its outline is a six-sided shape with a square
 * back and a bevelled front, and the physics scale is taken from that outline's width.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.steering.Mover;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.WeaponActor;

public final class Launcher extends ControlledObject {
    public Launcher(final float x, final float y, final Mover body, final int life) {
        // The literal 80 goes to ControlledObject in the place where the other controlled objects
        // pass their life argument, so life is not read in this constructor.
        super(0xff00ffff, x, y, 100, 100, body, 80);
        this.stats.initialize(100, 1.0f);
        // scale, 0.05, goes to speed, scaleGame, 2.0, goes to the max value, and accel is 1.5.
        final float scale = 0.05f;
        final float balance = 0.28f;
        final float scaleGame = 2.0f;
        shape.setMaxSpeed(scaleGame);
        shape.setAcceleration(scale);
        shape.setTurnRate(1.5f);
        // The trail scale is the form width times 0.28.
        physics.setScale(form.width * balance);
    }
    @Override
    protected final ObjectRenderer createRenderer() {
        return new WeaponActor(this);
    }
    @Override
    protected final Bounds createForm(final float width, final float height) {
        // For 100 by 100 the points are (-46,-34), (-46,34), (32,34), (46,20), (46,-20) and
        // (32,-34), which cuts both front corners.
        final Point[] points = Bounds.createPoints(6);
        points[0].x = -width * 0.46f;
        points[0].y = -height * 0.34f;
        points[1].x = -width * 0.46f;
        points[1].y = height * 0.34f;
        points[2].x = width * 0.32f;
        points[2].y = height * 0.34f;
        points[3].x = width * 0.46f;
        points[3].y = height * 0.2f;
        points[4].x = width * 0.46f;
        points[4].y = -height * 0.2f;
        points[5].x = width * 0.32f;
        points[5].y = -height * 0.34f;
        return new Bounds(points);
    }
}
