/*
 * Renderer for DefaultObject whose draw and update steps are both empty, so it only hands its
 * object to ObjectRenderer.
 */
package crocodile8008.tankstory2.data.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.actor.ObjectRenderer;

final class DefaultRenderer extends ObjectRenderer {
	DefaultRenderer(final DefaultObject model, final DefaultObject noneModel, final int drawIndex) {
		// The model and drawIndex arguments are not read; noneModel and a fixed 2 go to the
		// superclass.
		super(noneModel, 2);
	}

	/**
	 * Draws nothing, and update below does nothing either.
	 */
	@Override
	protected final void renderContent(final SpriteBatch batch) {
	}

	@Override
	public final void update(final CameraState camera) {
	}
}
