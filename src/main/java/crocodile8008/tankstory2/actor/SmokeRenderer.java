/*
 * Draws a building base with a spinning vent sprite on layer 1 at the object's map tile. update
 * places and sizes the actor through TilePosition, then derives the vent's square bounds from that
 * size; renderContent draws the base and then the vent over it.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;

public final class SmokeRenderer extends ObjectRenderer {

	private final Bounds smoke = new Bounds();

	private final TextureRegion baseTexture;
	private final TextureRegion ventTexture;

	private final TilePosition position;

	public SmokeRenderer(WorldObject target) {
		super(target, 1);
		this.baseTexture = GameContext.getInstance().gameTextures.buildingVent;
		this.ventTexture = GameContext.getInstance().gameTextures.vent;
		this.position = new TilePosition(target);
	}

	@Override
	public final void update(CameraState camera) {
		TilePosition.step(this, position, camera);

		// With height and width of 100 the vent is 35 square and its drawn lower corner is at
		// getX() + 7.8, getY() + 8.3.
		smoke.size = getHeight() * 0.35f;
		smoke.x = getX() + getHeight() * 0.253f;
		smoke.y = getY() + getWidth() * 0.258f;
		// Turns five units per update call, five times faster than the flame in FireRenderer.
		smoke.angle = GameUtils.normalizeAngle(smoke.angle - 5f);
	}

	@Override
	public final void renderContent(SpriteBatch sb) {
		sb.draw(baseTexture, getX() - getHeight() / 2, getY() - getWidth() / 2, getHeight(), getWidth());
		drawRegion(sb, ventTexture, smoke.x - smoke.size / 2, smoke.y - smoke.size / 2, smoke.size, smoke.size, smoke.angle);
	}
}
