/*
 * Process-wide slot for one Runnable. runStored runs it on the caller's thread and does nothing
 * while the slot is empty or cleared.
 */
package crocodile8008.tankstory2.utils;

public final class RunnableSlot {

    public static final RunnableSlot INSTANCE = new RunnableSlot();
    private Runnable runnable;

    public final void runStored() {
        if (runnable != null) {
            runnable.run();
        }
    }

    public final void setRunnable(Runnable r) {
        runnable = r;
    }

    public final void clearRunnable() {
        runnable = null;
    }
}
