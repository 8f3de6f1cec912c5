package crocodile8008.tankstory2.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Executes submitted tasks one by one within the same
 * background thread.
 */
public final class SerialExecutor {

    private final ExecutorService executor;

    public SerialExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Wraps the task in SafeTask, so an exception is logged and passed to onError (which may be
     * null) rather than kept in the unread Future. The single thread then goes on with later
     * tasks.
     */
    public final void execute(Runnable task, ErrorCallback onError) {
        executor.submit(new SafeTask(this, task, onError));
    }
}
