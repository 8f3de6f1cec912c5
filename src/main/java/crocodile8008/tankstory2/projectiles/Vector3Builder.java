/*
 * Mutable offset with chainable setters: ProjectileFactory adds x and y to the shooter's position
 * and advances the start point by z along the heading.
 */
package crocodile8008.tankstory2.projectiles;

public final class Vector3Builder {
    float x;
    float y;
    float z;

    static {
        new Vector3Builder();
    }

    public final Vector3Builder setX(float x) {
        this.x = x;
        return this;
    }

    public final Vector3Builder setY(float y) {
        this.y = y;
        return this;
    }

    public final Vector3Builder setZ(float z) {
        this.z = z;
        return this;
    }
}
