package crocodile8008.tankstory2.data.state;

import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.Switch;

/**
 * Respawn point, placed 150 units before a station's position on both axes.
 */
final class CameraTarget implements Sized {

    private final float margin;
    private Switch station;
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

    final Switch getStation(){
        return station;
    }

    public final void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Station 1000 by 600 puts the respawn point at 850, 450. setPosition applies no margin.
     */
    final void setStation(Switch station) {
        station = station;
        x = station.getWidth() - margin;
        y = station.getHeight() - margin;
    }

    /**
     * Starts at the world start point, 7400 by 5400.
     */
    CameraTarget() {
        margin = 150;
        x = GameState.WORLD_WIDTH;
        y = GameState.WORLD_HEIGHT;
    }

}
