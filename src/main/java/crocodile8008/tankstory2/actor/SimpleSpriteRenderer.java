/*
 * Draws a SquareBlock as the barrage sprite at its map tile, positioned, sized and hidden through
 * TilePosition in the same way as the building renderers. It sits on layer 0, whereas those
 * renderers use layer 1, and it has no offset or extra sprites.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.SquareBlock;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;

public final class SimpleSpriteRenderer extends ObjectRenderer {

	private final TextureRegion region;

	private final TilePosition position;

	public SimpleSpriteRenderer(SquareBlock target) {
		super(target, 0);
		this.region = GameContext.getInstance().gameTextures.barrage;
		this.position = new TilePosition(target);
	}

	@Override
	public final void update(CameraState camera) {
		TilePosition.step(this, position, camera);
	}

	@Override
	public final void renderContent(SpriteBatch sb) {
		sb.draw(region, getX() - getHeight() / 2, getY() - getWidth() / 2, getHeight(), getWidth());
	}
}
