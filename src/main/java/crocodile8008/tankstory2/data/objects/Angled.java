/*
 * Interface for objects whose facing angle can be read and set.
 */
package crocodile8008.tankstory2.data.objects;

public interface Angled {
	public void setAngle(final float angle);
	public float getAngle();
}
