/*
 * Queue of Runnables from other threads that GameLoop drains on its worker thread once per frame
 * through runPending().
 */
package crocodile8008.tankstory2.game;

import crocodile8008.tankstory2.utils.ThreadChecker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MainThreadQueue {

	private final List<Runnable> pending = new CopyOnWriteArrayList<>();

	private final ThreadChecker threadChecker;

	public MainThreadQueue(ThreadChecker threadChecker) {
		this.threadChecker = threadChecker;
	}

	public final void runPending() {
		// The unlocked emptiness check skips the lock on idle frames. Holding the lock through the
		// runs and clear() keeps post() from adding a task that clear() would then drop.
		if (!pending.isEmpty()) {
			synchronized (pending) {
				for (Runnable runnable : pending) {
					runnable.run();
				}
				pending.clear();
			}
		}
	}

	// Runs at once on the game loop thread, otherwise waits for the next runPending().
	public final void post(Runnable runnable) {

		if (threadChecker.isWorkerThread()) {
			runnable.run();

		} else {
			synchronized (pending) {
				pending.add(runnable);
			}
		}
	}

}
