/*
 * Holds a single mutable scale, starting at 0.5.
 */
package crocodile8008.tankstory2.settings;

public final class ScaleConfig {
    public float scale = 0.5f;
}
