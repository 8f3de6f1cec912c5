/*
 * Frame timing derived from fps 60: frameMillis is 16 because of integer division, and frameScale
 * is 1.0.
 */
package crocodile8008.tankstory2.utils;

public final class FrameRate {

    private static int fps = 60;
    private static int frameMillis = 1000 / fps;
    private static float frameScale = 60f / fps;

    public static int getFps() {
        return fps;
    }

    public static int getFrameMillis() {
        return frameMillis;
    }

    public static float getFrameScale() {
        return frameScale;
    }
}
