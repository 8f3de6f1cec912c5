/*
 * Sorts projectile views into a persistent pool and a transient pool each frame, so the two groups
 * can be drawn at different points of the render pass. updateFrom updates every projectile's view
 * against the camera and splits the views by isPersistent. drawPersistent and drawTransient then
 * draw only the enabled entries.
 */
package crocodile8008.tankstory2.render.actor.projectiles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.utils.BoundedList;

public final class ProjectileManager {

	private final BoundedList persistentPool = new BoundedList(
			ProjectileView.class, 100);

	private final BoundedList transientPool = new BoundedList(
			ProjectileView.class, 30);

	private static void drawPool(final SpriteBatch batch,
			final BoundedList pool) {
		for (int i = 0; i < pool.size; i++) {
			final ProjectileView actor = ((ProjectileView[]) pool.items)[i];
			if (null != actor && actor.isEnabled()) {
				actor.draw(batch);
			}
		}
	}

	public final void drawTransient(final SpriteBatch batch) {
		drawPool(batch, transientPool);
	}

	public final void drawPersistent(final SpriteBatch batch) {
		drawPool(batch, persistentPool);
	}

	public final void updateFrom(
			final BoundedList units,
			final CameraState camera) {

		// Both pools are emptied first so that views from earlier frames drop out.
		persistentPool.size = 0;
		transientPool.size = 0;

		for (int i = 0; i < units.size; i++) {
			// Unlike drawPool, this loop has no null check, so every slot below units.size must
			// hold a Projectile in a Projectile[] array.
			final ProjectileView unit = ((Projectile[]) units.items)[i].getDrawer();
			unit.update(camera);

			if (unit.isPersistent()) {
				persistentPool.tryAdd(unit);
			} else {
				transientPool.tryAdd(unit);
			}
		}
	}
}
