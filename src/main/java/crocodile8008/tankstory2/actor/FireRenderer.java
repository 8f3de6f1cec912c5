/*
 * Draws a building base with a spinning flame on layer 1 at the object's map tile. update first
 * places and sizes the actor through TilePosition, then derives the flame's square bounds from
 * that height; renderContent draws the base and then the flame over it.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;

public final class FireRenderer extends ObjectRenderer {

	private final Bounds flame = new Bounds();

	private final TextureRegion baseTexture;
	private final TextureRegion flameTexture;

	private final TilePosition position;

	public FireRenderer(WorldObject target) {
		super(target, 1);
		this.baseTexture = GameContext.getInstance().gameTextures.buildingProp;
		this.flameTexture = GameContext.getInstance().gameTextures.prop;
		this.position = new TilePosition(target);
	}

	@Override
	public final void update(CameraState camera) {
		TilePosition.step(this, position, camera);

		// With a height of 50 the flame is 40 square and its centre sits 20 units right of getX(),
		// so its drawn left edge lands exactly on getX().
		flame.size = getHeight() * 0.8f;
		flame.x = getX() + getHeight() * 0.4f;
		flame.y = getY() + getHeight() * 0.38f;
		// The flame turns one unit per update call, so its spin speed follows how often update
		// runs.
		flame.angle = GameUtils.normalizeAngle(flame.angle - 1f);
	}

	@Override
	public final void renderContent(SpriteBatch sb) {
		sb.draw(baseTexture, getX() - getHeight() / 2, getY() - getWidth() / 2, getHeight(), getWidth());
		drawRegion(sb, flameTexture, flame.x - flame.size / 2, flame.y - flame.size / 2, flame.size, flame.size, flame.angle);
	}
}
