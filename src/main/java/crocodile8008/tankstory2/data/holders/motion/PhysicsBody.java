/*
 * Holds a mutable position and a heading set only in the constructor; Mover changes the position
 * in place through the public Point.
 */
package crocodile8008.tankstory2.data.holders.motion;

import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.model.Point;

public final class PhysicsBody implements Sized {

    public final Point position = new Point();

    private float heading;

    /**
     * The Sized view reports coordinates, not size: getWidth returns x and getHeight returns y.
     */
    @Override
    public final float getWidth() {
        return position.x;
    }

    @Override
    public final float getHeight() {
        return position.y;
    }

    public final float getHeading() {
        return heading;
    }

    public PhysicsBody(float x, float y, float heading) {
        position.x = x;
        position.y = y;
        this.heading = heading;
    }

}
