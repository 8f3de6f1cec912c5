/*
 * Runnable wrapper used by SerialExecutor. It catches any Exception from the task, prints and logs
 * it, then calls the error callback if one was given.
 */
package crocodile8008.tankstory2.utils;

import crocodile8008.tankstory2.utils.log.Log2;

final class SafeTask implements Runnable {

    private Runnable task;
    private ErrorCallback callback;

    SafeTask(SerialExecutor owner, Runnable task, ErrorCallback onError) {
        this.task = task;
        this.callback = onError;
    }

    @Override
    public final void run() {
        // Throwables that are not Exceptions, such as OutOfMemoryError, are not caught here.
        try {
            task.run();
        } catch (Exception e) {
            e.printStackTrace();
            Log2.error(e.getLocalizedMessage());

            if (callback != null) {
                callback.onError();
            }
        }
    }
}
