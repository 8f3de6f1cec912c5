package crocodile8008.tankstory2;

import crocodile8008.tankstory2.utils.GameContext;

final class StartupHelper {

	/**
	 * Builds a StartupListener bound to this helper and calls GameContext.getInstance() without
	 * using the result.
	 */
	StartupHelper() {
		new StartupListener(this);
		GameContext.getInstance();
	}

}
