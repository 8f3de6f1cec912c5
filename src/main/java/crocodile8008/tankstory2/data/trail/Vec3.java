/*
 * A mutable three-float vector that starts at zero, as Java defaults float fields, and is filled
 * in place by set.
 */
package crocodile8008.tankstory2.data.trail;

public final class Vec3 {
    public float x;
    public float y;
    public float z;
    public Vec3() {
        // empty constructor
    }
    public final void set(final float x, final float y, final float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
