/*
 * Carries the StartupListener and the new mode number that StartupListener posts to the UI thread
 * on each mode change.
 */
package crocodile8008.tankstory2;

final class PostCallbackRunnable implements Runnable {

	private StartupListener listener;
	private int newMode;

	PostCallbackRunnable(StartupListener listener, int newMode) {
		this.listener = listener;
		this.newMode = newMode;
	}

	@Override
	public final void run() {
	}
}
