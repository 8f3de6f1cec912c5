/*
 * Callback that SafeTask runs after the task it wraps throws.
 */
package crocodile8008.tankstory2.utils;

public interface ErrorCallback {

    void onError();
}
