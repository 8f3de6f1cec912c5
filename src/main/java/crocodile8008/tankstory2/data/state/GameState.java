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

    public float aimAngle;
    public boolean aiming;
    public boolean tipShown;
    public boolean doubleTapped;

    private final CameraTarget respawnPoint = new CameraTarget();
    private WeaponSlots weapons = new WeaponSlots();
    private ScoreTable weaponPurchases = new ScoreTable();
    /**
     * Starts as the default object, so getPlayer is not null unless null is set.
     */
    private ObjectBase player = DefaultObject.INSTANCE;

    public final ScoreTable getWeaponPurchases() {
        return weaponPurchases;
    }

    public final void setRespawnPoint(float x, float y) {
        respawnPoint.setPosition(x, y);
    }

    /**
     * The station must not be null; CameraTarget reads its position at once.
     */
    public final void setRespawnStation(Switch station) {
        respawnPoint.setStation(station);
    }

    public final void setPlayer(ObjectBase player) {
        this.player = player;
    }

    public final WeaponSlots getWeapons() {
        return weapons;
    }

    public final ObjectBase getPlayer() {
        return player;
    }

    /**
     * Exposes only the Sized view of the respawn point.
     */
    public final Sized getRespawnPoint() {
        return respawnPoint;
    }

    public final Switch getRespawnStation() {
        return respawnPoint.getStation();
    }
}
