/*
 * Base class for the object renderers: it holds the world object being drawn and a fixed layer
 * number, and routes BaseActor's draw to the subclass's renderContent. Each frame a caller runs
 * advance, which records the camera scale and then calls the subclass update that sizes, positions
 * and sets visibility before drawing.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.ui.CameraState;

public abstract class ObjectRenderer extends BaseActor {

	protected final WorldObject target;

	public final int layer;

	private boolean visible;
	private float cameraScale;

	protected ObjectRenderer(WorldObject target, int layer) {
		this.target = target;
		this.layer = layer;
	}

	protected static void drawRegion(final SpriteBatch sb, TextureRegion img, float x, float y, float width, float height, float angle) {
		GameUtils.drawCentered(sb, img, x, y, width, height, angle);
	}

	@Override
	public final void draw(SpriteBatch batch) {
		renderContent(batch);
	}

	public abstract void update(CameraState camera);

	/**
	 * Package-private, so visibility is set from within this package, for example by
	 * TilePosition.step.
	 */
	final void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	protected abstract void renderContent(SpriteBatch batch);

	public final void advance(CameraState cameraState) {
		this.cameraScale = cameraState.getScale();
		update(cameraState);
	}
}
