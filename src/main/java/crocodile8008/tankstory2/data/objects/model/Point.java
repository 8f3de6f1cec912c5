/*
 * A mutable pair of float coordinates that also serves as a Sized value, with x reported as width
 * and y as height.
 */
package crocodile8008.tankstory2.data.objects.model;

import crocodile8008.tankstory2.data.objects.Sized;

public class Point implements Sized {
    public float x;
    public float y;

    public Point() {
    }

    public Point(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies the two values from pair; a null pair throws NullPointerException.
     */
    public Point(final Point pair) {
        this.x = pair.x;
        this.y = pair.y;
    }

    @Override
    public String toString() {
        return "XY{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }

    public final void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns x, so a Point used as Sized reports its x coordinate as its width.
     */
    @Override
    public final float getWidth() {
        return x;
    }

    @Override
    public final float getHeight() {
        return y;
    }
}
