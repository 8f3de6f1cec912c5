/*
 * Holds a CircularBuffer of TrailSegment objects that is sized once and refilled by fill. It also
 * keeps a scale value and a Layer of the same size that is created lazily.
 */
package crocodile8008.tankstory2.data.trail;

import crocodile8008.tankstory2.view.actor.trail.Layer;
import crocodile8008.tankstory2.utils.CircularBuffer;

public final class TrailBuffer {
	public final int size;
	public final CircularBuffer pool;
	private Layer sprite;
	private float scale;
	public boolean dirty;

	public TrailBuffer(final int size) {
		this.size = size;
		this.pool = new CircularBuffer(size);
		fill();
	}

	public final void fill() {
		// The index is reset first, so a refill starts again from the start of the buffer.
		pool.resetIndex();
		// Each slot up to capacity gets a new segment built with this.size, so a refill replaces
		// every segment.
		for (int i = 0; i < pool.capacity; i++) {
			pool.set(new TrailSegment(this.size), i);
		}
	}

	public final void setScale(final float scale) {
		this.scale = scale;
	}

	public final float getScale() {
		return scale;
	}

	public final Layer getSprite() {
		// The Layer is created on the first call and the same one is returned after that.
		if (sprite == null) {
			sprite = new Layer(size);
		}
		return sprite;
	}
}
