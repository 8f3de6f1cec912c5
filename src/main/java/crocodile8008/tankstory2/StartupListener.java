/*
 * ModeListener that, on each mode change, wraps itself and the new mode in a PostCallbackRunnable
 * and posts it to the UI thread through ProgressRatio.
 */
package crocodile8008.tankstory2;

import crocodile8008.tankstory2.ui.ModeListener;
import crocodile8008.tankstory2.utils.ProgressRatio;

final class StartupListener implements ModeListener {

	final StartupHelper owner;

	StartupListener(StartupHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onModeChanged(int newMode) {
		ProgressRatio.runOnUiThread(new PostCallbackRunnable(this, newMode));
	}
}
