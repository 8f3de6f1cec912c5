package crocodile8008.tankstory2;

/**
 * Carries one mode change from a StartupListener onto the UI thread.
 */
final class PostCallbackRunnable implements Runnable {

	private StartupListener listener;
	private int index;

	PostCallbackRunnable(StartupListener listener, int newMode) {
		this.listener = listener;
		this.index = newMode;
	}

	@Override
	public final void run() {
		StartupHelper owner = listener.owner;
	}
}
