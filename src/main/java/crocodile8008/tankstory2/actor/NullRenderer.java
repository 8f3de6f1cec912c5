/*
 * Gives a world object a renderer that never updates, draws or counts as visible: update and
 * renderContent are empty, and isVisible and isEnabled both return false.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.ui.CameraState;

public final class NullRenderer extends ObjectRenderer {

	public NullRenderer(WorldObject target, int layer) {
		super(target, 1);
	}

	@Override
	public final void update(CameraState camera) {
	}

	@Override
	public final boolean isVisible() {
		return false;
	}

	@Override
	protected final void renderContent(SpriteBatch sb) {
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}}
