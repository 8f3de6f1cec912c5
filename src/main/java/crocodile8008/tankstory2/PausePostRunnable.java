package crocodile8008.tankstory2;

import crocodile8008.tankstory2.data.GameData;

/**
 * Calls GameData.save() on whichever thread runs the posted task.
 */
final class PausePostRunnable implements Runnable {

	private GameData storage;

	PausePostRunnable(MainGdxGame owner, GameData storage) {
		this.storage = storage;
	}

	@Override
	public final void run() {
		storage.save();
	}
}
