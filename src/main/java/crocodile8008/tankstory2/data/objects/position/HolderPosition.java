package crocodile8008.tankstory2.data.objects.position;

import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.state.GameState;

/**
 * Exposes the game state's respawn point X and Y through Sized, read again on every call.
 */
@SuppressWarnings("unused")
public final class HolderPosition implements Sized {

	private final GameState gameState;

	public HolderPosition(final GameState gameState) {
		this.gameState = gameState;
	}

	@Override
	public final float getWidth() {
		// Returns the respawn point X, not a measured width.
		return gameState.getRespawnPoint().getWidth();
	}

	@Override
	public final float getHeight() {
		return gameState.getRespawnPoint().getHeight();
	}
}
