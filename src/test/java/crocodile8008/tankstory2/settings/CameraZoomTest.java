/*
 * Checks that CameraZoom's static zoomIn and zoomOut move zoom in steps of 0.1, capped at 1.2
 * above and held at minZoom below.
 */
package crocodile8008.tankstory2.settings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CameraZoomTest {

    @Test
    public void zoomStepsByATenthWithinMinZoomAndTheCap() {
        CameraZoom.minZoom = 0.8f;
        CameraZoom.zoom = 1f;

        CameraZoom.zoomIn();
        assertEquals(1.1f, CameraZoom.zoom, 1e-4f);
        CameraZoom.zoomIn();
        CameraZoom.zoomIn();
        // Three steps from 1.0 would give 1.3, so the result of exactly 1.2 shows the upper cap.
        assertEquals(1.2f, CameraZoom.zoom, 0f);

        for (int i = 0; i < 10; i++) {
            CameraZoom.zoomOut();
        }
        // Ten steps down from 1.2 stop exactly at the minZoom of 0.8.
        assertEquals(0.8f, CameraZoom.zoom, 0f);
    }
}
