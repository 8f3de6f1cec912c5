package crocodile8008.tankstory2.data.objects.position;

import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.state.GameState;

/**
 * Exposes the holder's camera X and Y through Sized, read from the camera on every call.
 */
@SuppressWarnings("unused")
public final class HolderPosition implements Sized {

	private final GameState holder;

	public HolderPosition(final GameState holder) {
		this.holder = holder;
	}

	@Override
	public final float getWidth() {
		// Returns the camera X, not a measured width.
		return holder.getCamera().getWidth();
	}

	@Override
	public final float getHeight() {
		return holder.getCamera().getHeight();
	}
}
