/*
 * Defines a 100 by 100 controlled object drawn by a FlameActor. The constructor passes position,
 * mover and life to ControlledObject, then sets life stats to 125 and 1.0 and tunes the shape to
 * max speed 1.7, acceleration 0.04 and turn rate 1.5. Its outline is a rectangle centred on the
 * object, and the physics scale is taken from that outline's width.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.steering.Mover;
import crocodile8008.tankstory2.actor.FlameActor;
import crocodile8008.tankstory2.actor.ObjectRenderer;

public final class Dispenser extends ControlledObject {
    /**
     * life goes to the superclass and is separate from the 125 given to stats.initialize below.
     */
    public Dispenser(final float x, final float y, final Mover body, final int life) {
        super(-16776193, x, y, 100, 100, body, life);
        this.stats.initialize(125, 1.0f);
        // scale, 0.04, goes to speed, scaleGame, 1.7, goes to the max value, and accel is 1.5.
        final float scale = 0.04f;
        final float balance = 0.3f;
        final float scaleGame = 1.7f;
        shape.setMaxSpeed(scaleGame);
        shape.setAcceleration(scale);
        shape.setTurnRate(1.5f);
        // The trail scale is the form width times 0.3.
        physics.setScale(form.width * balance);
    }
    @Override
    protected final ObjectRenderer createRenderer() {
        return new FlameActor(this);
    }
    @Override
    protected final Bounds createForm(final float width, final float height) {
        // Corners sit at ±0.40 of the width and ±0.34 of the height; for 100 by 100 that is x ±40
        // and y ±34.
        final Point[] points = Bounds.createPoints(4);
        points[0].x = -width * 0.40f;
        points[0].y = -height * 0.34f;
        points[1].x = -width * 0.40f;
        points[1].y = height * 0.34f;
        points[2].x = width * 0.40f;
        points[2].y = height * 0.34f;
        points[3].x = width * 0.40f;
        points[3].y = -height * 0.34f;
        return new Bounds(points);
    }
}
