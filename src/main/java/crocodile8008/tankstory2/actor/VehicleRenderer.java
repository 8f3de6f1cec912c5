/*
 * Shared drawing for moving objects: each update refreshes the health bar, puts the actor at the
 * camera-relative position from GameUtils, sizes it from the form and camera scale, stores two
 * angles and sets visibility from the on-screen test alone. renderContent draws the base, the
 * optional overlay, then the health bar on top.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.Angled;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.ui.CameraState;

abstract class VehicleRenderer extends ObjectRenderer {

	private final HealthBar healthBar;

	private final TextureRegion base;

	private float baseAngle;
	private float overlayAngle;

	private TextureRegion overlay;

	VehicleRenderer(ObjectBase target, int layer, TextureRegion overlay, TextureRegion base) {
		super(target, layer);

		this.overlay = overlay;
		this.base = base;

		this.healthBar = new HealthBar(target, this);
	}

	final void setOverlay(TextureRegion overlay) {
		this.overlay = overlay;
	}

	@Override
	public void update(CameraState camera) {
		healthBar.update();

		setX(GameUtils.cameraOffsetX(camera, target));
		setY(GameUtils.cameraOffsetY(camera, target));

		float cameraScale = camera.getScale();
		setWidth(GameUtils.scaleUnit(((ObjectBase) target).form.width * cameraScale));
		setHeight(GameUtils.scaleUnit(((ObjectBase) target).form.height * cameraScale));

		baseAngle = ((ObjectBase) target).position.getAngle();
		// The target must also implement Angled, or this cast throws ClassCastException on every
		// update; this angle turns the overlay separately from the base.
		overlayAngle = ((Angled) target).getAngle();

		setVisible(GameUtils.isOnScreen(this));
	}

	@Override
	public void renderContent(SpriteBatch sb) {
		drawRegion(sb, base, getX(), getY(), getHeight(), getWidth(), baseAngle);

		if (overlay != null) {
			drawRegion(sb, overlay, getX(), getY(), getHeight(), getWidth(), overlayAngle);
		}

		healthBar.draw(sb);
	}
}
