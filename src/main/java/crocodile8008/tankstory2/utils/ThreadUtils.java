/*
 * Static helper that sleeps the current thread; an interrupt ends the sleep early and is printed
 * rather than rethrown.
 */
package crocodile8008.tankstory2.utils;

import java.util.Random;

public final class ThreadUtils {

    static {
        new Random();
    }

    public static void sleepMillis(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
