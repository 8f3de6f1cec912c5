package crocodile8008.tankstory2.data.state;

import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.Switch;

/**
 * Camera position, placed 150 units before a followed target's size on both axes.
 */
final class CameraTarget implements Sized {

    private final float margin;
    private Switch target;
    private float x;
    private float y;

    @Override
    public final float getWidth() {
        return x;
    }

    @Override
    public final float getHeight() {
        return y;
    }

    final Switch getTarget(){
        return target;
    }

    public final void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Target 1000 by 600 puts the camera at 850, 450. setPosition applies no margin.
     */
    final void setTarget(Switch switchable) {
        target = switchable;
        x = switchable.getWidth() - margin;
        y = switchable.getHeight() - margin;
    }

    /**
     * Starts at the far world corner, 7400 by 5400.
     */
    CameraTarget() {
        margin = 150;
        x = GameState.WORLD_WIDTH;
        y = GameState.WORLD_HEIGHT;
    }

}
