/*
 * Collects Runnables during a frame and runs them in insertion order on runAll, then empties the
 * list. Adds go through BoundedList.tryAdd, which decides what happens once capacity is reached;
 * the default capacity is 50.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.utils.BoundedList;

public final class TaskQueue {
    /**
     * The shared instance has room for only one task.
     */
    public static final TaskQueue INSTANCE = new TaskQueue(1);
    private final BoundedList tasks;

    public TaskQueue() {
        this(50);
    }

    private TaskQueue(final int cacheSize) {
        this.tasks = new BoundedList(Runnable.class, cacheSize);
    }

    public final void runAll() {
        for (int i = 0; i < this.tasks.size; i++) {
            ((Runnable) this.tasks.items[i]).run();
        }

        // Resetting size clears the list without freeing the array, so it is reused next frame.
        this.tasks.size = 0;
    }

    public final void add(Runnable task) {
        this.tasks.tryAdd(task);
    }
}
