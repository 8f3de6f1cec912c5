/*
 * Interface for objects that report their width and height.
 */
package crocodile8008.tankstory2.data.objects;

public interface Sized {
    public float getWidth();
    public float getHeight();
}
