/*
 * Checks that MainThreadQueue runs a task at once when it is posted from the thread on which
 * initWorker was called. Tasks posted from another thread must wait until runPending, run there in
 * posting order, and run only once.
 */
package crocodile8008.tankstory2.game;

import static org.junit.Assert.assertEquals;

import crocodile8008.tankstory2.utils.ThreadChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MainThreadQueueTest {

    @Test
    public void tasksFromOtherThreadsWaitForTheLoopAndRunThereOnceInOrder() throws Exception {
        ThreadChecker checker = new ThreadChecker();
        checker.initWorker();
        MainThreadQueue queue = new MainThreadQueue(checker);
        List<String> ran = new ArrayList<>();

        queue.post(() -> ran.add("on the loop"));
        Thread other = new Thread(() -> {
            queue.post(() -> ran.add("a"));
            queue.post(() -> ran.add("b"));
        });
        other.start();
        other.join();
        // The other thread has finished posting, yet only the task posted on the worker thread has
        // run.
        assertEquals(Arrays.asList("on the loop"), ran);

        queue.runPending();
        // The second runPending finds nothing left, so no task runs twice.
        queue.runPending();
        assertEquals(Arrays.asList("on the loop", "a", "b"), ran);
    }
}
