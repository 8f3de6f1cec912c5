/*
 * Draws a WideBlock as the building01 sprite on layer 1 at its map tile, placed through
 * TilePosition and then offset diagonally.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.WideBlock;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;

public final class ShadowRenderer extends ObjectRenderer {

	private final TextureRegion texture;

	private final TilePosition position;

	public ShadowRenderer(WideBlock target) {
		super(target, 1);
		this.texture = GameContext.getInstance().gameTextures.building01;
		this.position = new TilePosition(target);
	}

	@Override
	public final void update(CameraState camera) {
		// The offset is applied after step, so visibility was decided on the unshifted spot; a
		// height of 100 moves the sprite 17 units on each axis.
		TilePosition.step(this, position, camera);

		// shift the sprite down and to the left
		setX(getX() - getHeight() * 0.17f);
		setY(getY() - getHeight() * 0.17f);
	}

	@Override
	public final void renderContent(SpriteBatch sb) {
		sb.draw(texture, getX() - getHeight() / 2, getY() - getWidth() / 2, getHeight(), getWidth());
	}
}
