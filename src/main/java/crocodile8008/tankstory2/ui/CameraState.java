/*
 * Camera position and scale; as a Sized, getWidth and getHeight return posX and posY. Every new
 * instance starts at (0,0) with scale 1, whatever arguments are passed, and copyTo copies all
 * three values into another camera.
 */
package crocodile8008.tankstory2.ui;

import crocodile8008.tankstory2.data.objects.Sized;

public final class CameraState implements Sized {
    private float posX, posY;
    private float scale;

    public CameraState(float x, float y) {
        posX = 0f;
        posY = 0f;
        scale = 1f;
    }

    public final float getScale() {
        return scale;
    }

    public final void setScale(float newScale) {
        scale = newScale;
    }

    public final void copyTo(final CameraState cam) {
        cam.posX = posX;
        cam.posY = posY;
        cam.setScale(scale);
    }

    @Override
    public final float getWidth() {
        return posX;
    }
    public final void setPosX(final float x) {
        posX = x;
    }
    @Override
    public final float getHeight() {
        return posY;
    }
    public final void setPosY(final float y) {
        posY = y;
    }

    public final void translateY(final float dy) {
        posY += dy;
    }
}
