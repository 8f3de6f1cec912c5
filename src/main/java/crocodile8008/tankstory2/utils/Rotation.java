/*
 * Holds an angle with its cosine and sine. Setting the public degrees field directly leaves cos
 * and sin unchanged until setRotation is called.
 */
package crocodile8008.tankstory2.utils;

public final class Rotation {
    public float cos;
    public float sin;
    public float degrees;

    public final void setRotation(float degrees) {
        this.degrees = degrees;

        double radians = Math.toRadians(degrees);
        cos = (float)Math.cos(radians);
        sin = (float)Math.sin(radians);
    }
}
