/*
 * Remembers a core thread and a worker thread, each taken from the first initCore or initWorker
 * call, and reports whether the current thread is one of them. Later init calls are ignored until
 * reset clears both.
 */
package crocodile8008.tankstory2.utils;

import crocodile8008.tankstory2.utils.log.Log2;

public final class ThreadChecker {

    private Thread coreThread;
    private Thread workerThread;

    public final void initCore() {
        if (coreThread == null)
            coreThread = Thread.currentThread();
    }

    public final void initWorker() {
        if (workerThread == null)
            workerThread = Thread.currentThread();
    }

    public final void reset() {
        coreThread = null;
        workerThread = null;
    }

    /**
     * If initCore was never called it logs an error and returns false, because the current thread
     * never equals null.
     */
    public final boolean isCoreThread() {
        if (coreThread == null) {
            Log2.error("CoreThreadChecker not inited properly");
        }

        return Thread.currentThread() == coreThread;
    }

    public final boolean isWorkerThread() {
        if (workerThread == null) {
            Log2.error("CoreThreadChecker not inited properly");
        }

        return Thread.currentThread() == workerThread;
    }

    public final void checkWorker() {
        // Reads the field once, so the null check and the comparison use the same value. A missing
        // worker is only logged, while a wrong thread throws.
        final Thread workerThread = this.workerThread;

        if (workerThread == null) {
            Log2.error("CoreThreadChecker checkWorkerWithException null worker");
        } else if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Wrong thread");
        }
    }
}
