package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.WideSquareObject;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;

/**
 * Draws building07 on layer 1 at its tile. It is hidden when the tile is not laid out or is off
 * screen.
 */
public final class WallRenderer extends ObjectRenderer {

	private final TextureRegion texture;

	private final TilePosition position;

	public WallRenderer(WideSquareObject target) {
		super(target, 1);
		this.texture = GameContext.getInstance().gameTextures.building07;
		this.position = new TilePosition(target);
	}

	@Override
	public final void update(CameraState camera) {
		TilePosition.step(this, position, camera);
	}

	@Override
	public final void renderContent(SpriteBatch sb) {
		// Half the size is subtracted because SpriteBatch.draw places the lower-left corner, not
		// the centre.
		sb.draw(texture, getX() - getHeight() / 2, getY() - getWidth() / 2, getHeight(), getWidth());
	}
}
