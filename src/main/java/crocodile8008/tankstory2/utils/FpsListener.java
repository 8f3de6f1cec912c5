/*
 * Receives the frame count from FpsCounter each time a window closes.
 */
package crocodile8008.tankstory2.utils;

public interface FpsListener {

    void onFpsUpdated(int fps);
}
