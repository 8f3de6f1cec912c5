/*
 * Draws a ChargedObject as the boss1 vehicle on layer 2 with two gun sprites on opposite sides of
 * its centre along its heading. update runs the vehicle update, then copies the pulse, burst and
 * heading; renderContent draws the vehicle and health bar first, so the guns sit on top.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.ChargedObject;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.Rotation;
import crocodile8008.tankstory2.ui.CameraState;

public final class TankRenderer extends VehicleRenderer {

	private final TextureRegion pulseRegion;
	private final TextureRegion burstRegion;

	private float pulse;
	private float burst;

	private final Rotation rotation = new Rotation();

	public TankRenderer(ChargedObject target) {
		super(target, 2, null, GameContext.getInstance().gameTextures.boss1);
		this.pulseRegion = GameContext.getInstance().gameTextures.boss1Gun120;
		this.burstRegion = GameContext.getInstance().gameTextures.boss1Gun120;
	}

	@Override
	public final void update(CameraState camera) {
		super.update(camera);

		pulse = ((ChargedObject) target).getPulse();
		burst = ((ChargedObject) target).getBurst();
		rotation.setRotation(((ChargedObject) target).position.getAngle());
	}

	@Override
	public final void renderContent(SpriteBatch sb) {
		super.renderContent(sb);

		// With a height of 100 each gun is 40 square and 30 units from the centre; where cos is 1
		// and sin 0, pulse sits at getX() + 30 and burst at getX() - 30.
		float d = getHeight() * 0.3f;
		float dx = d * rotation.cos;
		float dy = d * rotation.sin;

		float flatDx = -d * rotation.cos;
		float flatDy = -d * rotation.sin;

		float size = getHeight() * 0.4f;

		// pulse and burst are passed as draw angles, so they turn each gun rather than move it.
		drawRegion(sb, pulseRegion, getX() + dx, getY() + dy, size, size, pulse);
		drawRegion(sb, burstRegion, getX() + flatDx, getY() + flatDy, size, size, burst);
	}
}
