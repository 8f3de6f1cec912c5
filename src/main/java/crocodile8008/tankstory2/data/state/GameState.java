package crocodile8008.tankstory2.data.state;

import crocodile8008.tankstory2.data.objects.DefaultObject;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.Switch;

public final class GameState {

    public static final float WORLD_WIDTH  = 7400.0F;
    /**
     * 8 * 550 + 1000 = 5400.
     */
    public static final float WORLD_HEIGHT = 8  * 550 + 1000;

    public float scale;
    public boolean paused;
    public boolean running;
    public boolean gameOver;

    private final CameraTarget camera = new CameraTarget();
    private WeaponSlots weapons = new WeaponSlots();
    private ScoreTable scoreTable = new ScoreTable();
    /**
     * Starts as the default object, so getBackdrop is not null unless null is set.
     */
    private ObjectBase backdrop = DefaultObject.INSTANCE;

    public final ScoreTable getScoreTable() {
        return scoreTable;
    }

    public final void setCameraPosition(float x, float y) {
        camera.setPosition(x, y);
    }

    /**
     * The target must not be null; CameraTarget reads its size at once.
     */
    public final void setFollowTarget(Switch target) {
        camera.setTarget(target);
    }

    public final void setBackdrop(ObjectBase backdrop) {
        this.backdrop = backdrop;
    }

    public final WeaponSlots getWeapons() {
        return weapons;
    }

    public final ObjectBase getBackdrop() {
        return backdrop;
    }

    /**
     * Exposes only the Sized view of the camera position.
     */
    public final Sized getCamera() {
        return camera;
    }

    public final Switch getFollowTarget() {
        return camera.getTarget();
    }
}
