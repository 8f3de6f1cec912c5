/*
 * Draws an OctagonObject as the bunkerFire sprite on layer 1 at its map tile, with a health bar.
 * Each update refreshes the health bar, then places and sizes the sprite through TilePosition,
 * then nudges it diagonally.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.OctagonObject;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;

public final class DamagedRenderer extends ObjectRenderer {

	private final TextureRegion texture;

	private final TilePosition position;
	private final HealthBar healthBar;

	public DamagedRenderer(OctagonObject target) {
		super(target, 1);
		this.texture = GameContext.getInstance().gameTextures.bunkerFire;
		this.position = new TilePosition(target);
		this.healthBar = new HealthBar(target, this);
	}

	@Override
	public final void update(CameraState camera) {
		healthBar.update();
		// The nudge comes after step, so the on-screen test used the unshifted spot; a height of
		// 50 moves the sprite 7 units on each axis.
		TilePosition.step(this, position, camera);

		// shift the sprite down and to the left
		setX(getX() - getHeight() * 0.14f);
		setY(getY() - getHeight() * 0.14f);
	}

	@Override
	public final void renderContent(SpriteBatch sb) {
		sb.draw(texture, getX() - getHeight() / 2, getY() - getWidth() / 2, getHeight(), getWidth());
		// Drawn after the sprite, so the health bar sits on top of it.
		healthBar.draw(sb);
	}
}
