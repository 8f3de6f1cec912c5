package crocodile8008.tankstory2.render.actor.smoke;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.bounds.Bounds;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.actor.BaseActor;
import crocodile8008.tankstory2.actor.TilePosition;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Draws the crater01 region at a Bounds source. It is hidden whenever the source's tile is not
 * laid out this frame.
 */
public class SmokePuff extends BaseActor {

	// источник дыма
	private final Bounds source;

	private final TextureRegion region;

	private final TilePosition emitter;

	// определяемый источником
	private final float rotation;

	public SmokePuff(final Bounds source) {
		this.source = source;
		region = GameContext.getInstance().gameTextures.crater01;
		emitter = new TilePosition(source);
		// Fixed at construction from getAngleDegrees and passed as the last argument of drawCentered.
		rotation = source.getAngleDegrees();
	}

	@Override
	public final void draw(final SpriteBatch batch) {
		GameUtils.drawCentered(batch, region, getX(),
				getY(), getHeight(), getWidth(), rotation);
	}

	public final void update(final CameraState camera) {
		// While disabled, size and position keep their values from the last enabled frame.
		final boolean enabled = emitter.isLaidOut();
		setEnabled(enabled);
		if (enabled) {
			emitter.setCameraScale(camera);

			final float rootSizeW = GameUtils.scaleUnit(
					source.getSize()) * camera.getScale();
			// Drawn square, with both sides taken from getSize of the source and multiplied by the
			// camera scale.
			setWidth(rootSizeW);
			setHeight(rootSizeW);
			// The same offset is added on both axes and grows with the camera scale.
			final float smallPosOffset = GameUtils.scaleHundred(
					0.5f) * camera.getScale();
			setX(emitter.getX() + smallPosOffset);
			setY(emitter.getY() + smallPosOffset);

		}
	}
}
