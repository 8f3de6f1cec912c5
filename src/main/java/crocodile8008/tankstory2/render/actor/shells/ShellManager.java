/*
 * Rebuilds the frame's list of shell views from the LazyHolder units, updating each one against
 * the camera, and draws only the enabled ones.
 */
package crocodile8008.tankstory2.render.actor.shells;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.data.holders.LazyHolder;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.utils.BoundedList;

public final class ShellManager {

	private final BoundedList pool = new BoundedList(
			ShellBase.class, 200);

	public final void drawAll(final SpriteBatch batch) {
		for (int i = 0; i < pool.size; i++) {

			final ShellBase actor = ((ShellBase[]) pool.items)[i];
			if (null != actor && actor.isEnabled()) {
				actor.draw(batch);
			}
		}
	}

	public final void updateFrom(
			final BoundedList units,
			final CameraState camera) {

		// Emptying the pool first drops last frame's shells. Disabled shells are still added here,
		// but drawAll skips them.
		pool.size = 0;

		for (int i = 0; i < units.size; i++) {
			final LazyHolder unit = ((LazyHolder[]) units.items)[i];
			final ShellBase ready = unit.getComponent();
			ready.update(camera);
			pool.tryAdd(ready);
		}
	}
}
