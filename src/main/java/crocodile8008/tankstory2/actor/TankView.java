/*
 * Renders a tracked object as a hull region, a rotated turret region and a health bar. Each update
 * refreshes the health bar, places the view through TilePosition against the camera, and reads the
 * target's angle. renderContent then draws the hull, the turret and the bar in that order, so the
 * bar sits on top. Textures are read from the shared GameContext in the constructor, so the
 * context must be filled before any TankView is built.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.ShieldedObject;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.textures.GameTextures;
import crocodile8008.tankstory2.utils.GameContext;

public final class TankView extends ObjectRenderer {

	// turret angle
	private float angle;

	private final TextureRegion hullRegion;

	private final TextureRegion turretRegion;

	private final TilePosition tilePosition;

	private final HealthBar healthBar;

	public TankView(final ShieldedObject target) {
		super(target, 1);

		final GameTextures textures = GameContext.getInstance().gameTextures;
		hullRegion = textures.towerRocketBottom;
		turretRegion = textures.towerTopGunRocket;
		// The TilePosition is bound to the target once here and reused by TilePosition.step on
		// each update.
		tilePosition = new TilePosition(target);

		healthBar = new HealthBar(target, this);
	}

	/**
	 * Updates the health bar, moves this view to the target's screen position, then stores the
	 * turret angle that renderContent will draw.
	 */
	@Override
	public final void update(final CameraState camera) {
		healthBar.update();

		TilePosition.step(this, tilePosition, camera);
		angle = ((ShieldedObject) target).getAngle();

		setWidth(getHeight() * 1.4f);
		setHeight(getWidth() * 1.4f);
	}

	@Override
	public final void renderContent(final SpriteBatch batch) {
		// hull
		batch.draw(hullRegion, getX() - getHeight() / 2, getY()
				- getWidth() / 2, getHeight(), getWidth());
		// turret
		drawRegion(batch, turretRegion, getX(), getY(), getHeight(), getWidth(), angle);

		healthBar.draw(batch);
	}
}
