/*
 * Each frame, walks every slot of a CircularBuffer of Bounds and updates each source's SmokePuff
 * against the camera. Only the views that end up enabled are kept for drawAll.
 */
package crocodile8008.tankstory2.render.actor.smoke;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.data.bounds.Bounds;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.CircularBuffer;

public final class SmokePuffManager {

	private final BoundedList pool = new BoundedList(
			SmokePuff.class, 50);

	public final void drawAll(final SpriteBatch batch) {
		for (int i = 0; i < pool.size; i++) {
			final SmokePuff actor = ((SmokePuff[]) pool.items)[i];
			if (null != actor && actor.isEnabled()) {
				actor.draw(batch);
			}
		}
	}

	public final void updateFrom(
			final CircularBuffer units,
			final CameraState camera) {

		pool.size = 0;
		// The loop runs to capacity rather than a live count, so empty slots come back as null and
		// are skipped.
		for (int i = 0; i < units.capacity; i++) {
			final Bounds unit = (Bounds) units.get(i);

			if (null != unit) {
				final SmokePuff ready =	unit.getView();
				ready.update(camera);
				// Disabled puffs are filtered out here, so the pool holds only views that were
				// laid out this frame.
				if (ready.isEnabled()) {
					pool.tryAdd(ready);
				}
			}
		}
	}
}
