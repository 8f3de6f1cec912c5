package crocodile8008.tankstory2;

import crocodile8008.tankstory2.utils.GameContext;

final class StartupHelper {

	/**
	 * Registers a StartupListener bound to this helper with the SceneController, so each mode
	 * change is posted to the UI thread.
	 */
	StartupHelper() {
		GameContext.getInstance().sceneController.addListener(new StartupListener(this));
	}

}
