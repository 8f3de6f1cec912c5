/*
 * A trail point with x and y, two Vec3 parts and a last index that starts at size minus 1.
 */
package crocodile8008.tankstory2.data.trail;

public final class TrailSegment {
	public float x;
	public float y;
	public final Vec3[] parts = new Vec3[2];
	public int last;

	public TrailSegment(final int size) {
		// For a size of 10, last starts at 9.
		this.last = (size - 1);

		this.parts[0] = new Vec3();
		this.parts[1] = new Vec3();
	}
}
