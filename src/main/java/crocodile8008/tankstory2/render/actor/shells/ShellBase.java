/*
 * Base view for shell visuals driven by a LazyHolder. On each update it follows the shot's timer,
 * takes the body's heading as the rotation, sizes itself square from the easing value times the
 * camera scale, and maps the body position to screen space. draw renders the region centered with
 * that rotation.
 */
package crocodile8008.tankstory2.render.actor.shells;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.holders.LazyHolder;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.actor.BaseActor;

/**
 * Многообразие патронов не имеет поведения
 */
public abstract class ShellBase extends BaseActor {

	private final LazyHolder shot;
	private final TextureRegion region;

	private float rotation;

	ShellBase(final LazyHolder shot, final TextureRegion region) {
		this.shot = shot;
		this.region = region;
	}

	@Override
	public final void draw(final SpriteBatch batch) {
		GameUtils.drawCentered(batch, region, getX(),
				getY(), getHeight(), getWidth(), rotation);
	}

	public final void update(final CameraState camera) {
		// The shell shows only while the timer is active and no longer delayed, so a delayed timer
		// hides it even when active.
		setEnabled(!shot.timer.isDelayed() && shot.timer.isActive());
		rotation = shot.body.getHeading();

		final float base = camera.getScale();
		// Both sides come from the same easing value, so the drawn square grows or shrinks with
		// the eased size on each update.
		setWidth(GameUtils.scaleUnit(
				shot.easing.getValue() * base));
		setHeight(GameUtils.scaleUnit(
				shot.easing.getValue() * base));
		setX(GameUtils.scaledOffset(
				camera.getWidth(), base,
				shot.body.getWidth(), GameUtils.getScreenWidth()));
		setY(GameUtils.scaledOffset(
				camera.getHeight(), base,
				shot.body.getHeight(), GameUtils.getScreenHeight()));
	}
}
