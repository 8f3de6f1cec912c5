/*
 * Defines a 100 by 100 controlled object drawn by a LaserActor. The constructor passes position,
 * mover and life to ControlledObject, then sets life stats to 125 and 1.0 and tunes the shape to
 * max speed 2.0, acceleration 0.08 and turn rate 1.5. Its outline is a six-sided shape pointed at
 * both ends, and the physics scale is taken from that outline's width.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.steering.Mover;
import crocodile8008.tankstory2.actor.LaserActor;
import crocodile8008.tankstory2.actor.ObjectRenderer;

public final class Sprayer extends ControlledObject {
    public Sprayer(final float x, final float y, final Mover body, final int life) {
        super(-16776449, x, y, 100, 100, body, life);
        this.stats.initialize(125, 1.0f);
        // scale, 0.08, goes to speed, scaleGame, 2.0, goes to the max value, and accel is 1.5.
        final float scale = 0.08f;
        final float balance = 0.3f;
        final float scaleGame = 2.0f;
        shape.setMaxSpeed(scaleGame);
        shape.setAcceleration(scale);
        shape.setTurnRate(1.5f);
        // The trail scale is the form width times 0.3.
        physics.setScale(form.width * balance);
    }
    @Override
    protected final ObjectRenderer createRenderer() {
        return new LaserActor(this);
    }
    @Override
    protected final Bounds createForm(final float width, final float height) {
        // For 100 by 100 the points are (-32,-37), (-40,0), (-32,37), (32,37), (42,0) and
        // (32,-37); the front tip reaches 42 and the back tip reaches only 40.
        final Point[] points = Bounds.createPoints(6);
        points[0].x = -width * 0.32f;
        points[0].y = -height * 0.37f;
        points[1].x = -width * 0.40f;
        points[1].y = 0.0f;
        points[2].x = -width * 0.32f;
        points[2].y = height * 0.37f;
        points[3].x = width * 0.32f;
        points[3].y = height * 0.37f;
        points[4].x = width * 0.42f;
        points[4].y = 0.0f;
        points[5].x = width * 0.32f;
        points[5].y = -height * 0.37f;
        return new Bounds(points);
    }
}
