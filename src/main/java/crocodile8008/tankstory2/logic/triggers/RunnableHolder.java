/*
 * Mutable slot for one pending Runnable. getAction returns null before any set and after clear.
 */
package crocodile8008.tankstory2.logic.triggers;

public final class RunnableHolder {

    private Runnable runnable;

    public final Runnable getAction() {
        return runnable;
    }

    public final void setAction(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void clear() {
        this.runnable = null;
    }
}
