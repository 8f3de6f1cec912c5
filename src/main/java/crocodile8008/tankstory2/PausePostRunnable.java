/*
 * Runnable that calls save() on the GameData it was given; MainGdxGame.pause() posts it to the
 * worker queue.
 */
package crocodile8008.tankstory2;

import crocodile8008.tankstory2.data.GameData;

final class PausePostRunnable implements Runnable {

	private GameData gameData;

	PausePostRunnable(MainGdxGame owner, GameData gameData) {
		this.gameData = gameData;
	}

	@Override
	public final void run() {
		gameData.save();
	}
}
