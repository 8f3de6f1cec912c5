/*
 * Builds the frame's damage labels for living vehicles and hands them to the shared task queue.
 * updateFrom must run before drawAll. It fetches the queue and fonts lazily from GameContext,
 * positions each label from the camera, and sets its alpha. drawAll only binds the batch and fonts
 * to each label and enqueues it.
 */
package crocodile8008.tankstory2.render.actor.labels;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.vehicles.Vehicle;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.ui.FontRenderer;
import crocodile8008.tankstory2.actor.TaskQueue;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Each frame collects one DamageText per living Vehicle, up to 20, and queues them on taskQueue for
 * drawing.
 */
public final class DamageTextManager {

	private TaskQueue taskQueue;

	private FontRenderer fonts;

	private final BoundedList pool = new BoundedList(
			DamageText.class, 20);

	/**
	 * Only queues the texts; each one draws itself when taskQueue runs it as a Runnable.
	 */
	public final void drawAll(final SpriteBatch batch) {
		for (int i = 0; i < pool.size; i++) {
			final DamageText actor = (DamageText) pool.items[i];
			if (null != actor) {
				actor.setup(batch, fonts);
				taskQueue.add(actor);
			}
		}
	}

	public final void updateFrom(
			final BoundedList units,
			final CameraState camera) {

		if (taskQueue == null) {
			taskQueue = GameContext.getInstance().taskQueue;
		}
		if (fonts == null) {
			fonts = GameContext.getInstance().fontRenderer;
		}

		// Setting size to 0 reuses the backing array, and stale entries past size are ignored by
		// drawAll's loop.
		pool.size = 0;

		for (int i = 0; i < units.size; i++) {
			final Vehicle unit = (Vehicle) units.items[i];
			// Vehicles with zero or negative life get no label this frame.
			if (null != unit && unit.getLife() > 0f) {
				final DamageText ready = unit.getSprite();
				ready.x = GameUtils.cameraOffsetX(camera, unit);
				ready.y = GameUtils.cameraOffsetY(camera, unit);

				final float health = unit.getLife();
				// Alpha fades linearly below 30 life: 15 gives 0.5, 3 gives 0.1, and 30 or more
				// gives 1.
				float alpha = 1f;
				if (health < 30f) {
					alpha = health / 30;
				}
				ready.setAlpha(alpha);
				pool.tryAdd(ready);
			}
		}
	}
}
