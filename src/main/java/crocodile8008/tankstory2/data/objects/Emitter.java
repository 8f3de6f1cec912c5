/*
 * Defines a 100 by 100 controlled object drawn by a MissileActor. The constructor passes position,
 * mover and life to ControlledObject, then sets life stats to 80 and 1.0 and tunes the shape to
 * max speed 2.0, acceleration 0.08 and turn rate 1.5. Its outline is a rectangle centred on the
 * object, and the physics scale is taken from that outline's width.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.steering.Mover;
import crocodile8008.tankstory2.actor.MissileActor;
import crocodile8008.tankstory2.actor.ObjectRenderer;

public final class Emitter extends ControlledObject {
    /**
     * life goes to the superclass and is separate from the 80 given to stats.initialize below.
     */
    public Emitter(final float x, final float y, final Mover body, final int life) {
        super(-16776961, x, y, 100, 100, body, life);
        this.stats.initialize(80, 1.0f);
        // scale, 0.08, goes to speed, scaleGame, 2.0, goes to the max value, and accel is 1.5.
        final float scale = 0.08f;
        final float balance = 0.23f;
        final float scaleGame = 2.0f;
        shape.setMaxSpeed(scaleGame);
        shape.setAcceleration(scale);
        shape.setTurnRate(1.5f);
        // The trail scale is the form width times 0.23.
        physics.setScale(form.width * balance);
    }
    @Override
    protected final ObjectRenderer createRenderer() {
        return new MissileActor(this);
    }
    @Override
    protected final Bounds createForm(final float width, final float height) {
        // Corners sit at ±0.39 of the width and ±0.31 of the height; for 100 by 100 that is x ±39
        // and y ±31.
        final Point[] points = Bounds.createPoints(0x4);
        points[0].x = -width * 0.39f;
        points[0].y = -height * 0.31f;
        points[1].x = -width * 0.39f;
        points[1].y = height * 0.31f;
        points[2].x = width * 0.39f;
        points[2].y = height * 0.31f;
        points[3].x = width * 0.39f;
        points[3].y = -height * 0.31f;
        return new Bounds(points);
    }
}
