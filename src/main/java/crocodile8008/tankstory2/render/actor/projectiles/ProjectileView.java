/*
 * Base view for projectiles that follows its owner on each update. It copies the owner's active
 * flag and heading and maps the owner's position to screen space through GameUtils and the camera.
 * Size is baseSize times the camera scale, except for flyType 1, which swells and shrinks over the
 * flight as an arc. draw renders the region centered and rotated. Subclasses swap the region,
 * size, draw or update, and isPersistent picks the pool that ProjectileManager uses.
 */
package crocodile8008.tankstory2.render.actor.projectiles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.actor.BaseActor;

public abstract class ProjectileView extends BaseActor {

	protected final Projectile owner;

	protected final TextureRegion region;

	protected float rotation;

	private float baseSize;

	public ProjectileView(
			final Projectile owner,
			final TextureRegion textureRegion,
			final float size) {

		this.owner = owner;
		region = textureRegion;
		baseSize = size;
	}

	@Override
	public void draw(final SpriteBatch batch) {
		GameUtils.drawCentered(batch, region, getX(),
				getY(), getHeight(), getWidth(), rotation);
	}

	public void update(final CameraState camera) {
		setEnabled(owner.isActive());
		rotation = owner.getHeadingDegrees();

		float sizeBoost;
		if (owner.flyType == 1) {
			// size peaks halfway through the period
			float pos = owner.getLastDistance() / owner.targetDistance;
			// Clamping keeps an overshoot past targetDistance from making 0.5 - |part| negative,
			// which would turn the square root into NaN.
			if (pos > 1f) {
				pos = 1f;
			}

			final float part = pos - 0.5f;
			float mag = 0.5f - Math.abs(part) * 1f;
			mag = (float) Math.pow(mag, 0.5);
			// exactSpan scales the peak by how much of the range the shot covers, so a shot to
			// half the range gets half the extra size on top of the 0.75 * baseSize floor.
			final float exactSpan = owner.targetDistance / owner.range;
			// With base 18, targetDistance/speed 1 and pos 0.5: mag = sqrt(0.5) ≈ 0.707, giving 0.707 * 18
			// * 2 + 13.5 ≈ 39. At pos 0 or 1 it gives 13.5.
			sizeBoost = mag * exactSpan * baseSize * 2f;
			sizeBoost += baseSize * 0.75f;
		} else {
			sizeBoost = baseSize;
		}

		final float realScale = camera.getScale();
		setWidth(GameUtils.scaleUnit(sizeBoost * realScale));
		setHeight(GameUtils.scaleUnit(sizeBoost * realScale));
		setX(GameUtils.scaledOffset(
				camera.getWidth(), realScale,
				owner.getWidth(), GameUtils.getScreenWidth()));
		setY(GameUtils.scaledOffset(
				camera.getHeight(), realScale,
				owner.getHeight(), GameUtils.getScreenHeight()));
	}

	public boolean isPersistent() {
		return true;
	}
}
