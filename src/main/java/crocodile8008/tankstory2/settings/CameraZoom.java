/*
 * Static zoom state shared program-wide; zoomIn and zoomOut step zoom by 0.1, clamped between
 * minZoom and 1.2.
 */
package crocodile8008.tankstory2.settings;

public final class CameraZoom {
    public static float minZoom = 0.7f;
    public static float baseZoom = 1f;
    public static float zoom = 1f;


    public static void zoomIn() {
        zoom += 0.1f;
        if(zoom > 1.2f) {
            zoom = 1.2f;
        }
    }

    public static void zoomOut() {
        zoom -= 0.1f;
        if(zoom < minZoom) {
            zoom = minZoom;
        }
    }
}
