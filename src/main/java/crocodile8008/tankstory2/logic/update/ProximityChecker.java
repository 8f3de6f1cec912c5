package crocodile8008.tankstory2.logic.update;

import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.data.objects.TimedObject;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.data.state.GameState;

/**
 * Checks whether an object lies outside the area around the player.
 */
public final class ProximityChecker {

    // region fields

    private final Point offset = new Point();
    private final Point bounds = new Point();
    private final GameState gameState;

    private long lastCheckTime;
    private boolean refreshDue;

    // endregion

    // region init

    public ProximityChecker(GameState gameState) {
        this.gameState = gameState;
    }

    // endregion

    // region helpers

    final void update() {
        // Refreshes once more than 437 time units have passed since the last refresh. refreshDue
        // is true only on a refresh call, so isFarFromPlayer returns false between refreshes.
        refreshDue = lastCheckTime + 437 < GameUtils.getMarkedTime();
        if (refreshDue) {
            lastCheckTime = GameUtils.getMarkedTime();
            // A radius of 2 gives 2 * 500 - 200 = 800.
            bounds.x = GameData.outerRadiusX() * 500f - 200f;
            bounds.y = GameData.outerRadiusY() * 500f - 200f;
        }
    }

    /**
     * For an object that has an owner, the owner's position is used.
     */
    public final boolean isFarFromPlayer(WorldObject obj) {
        // Returns true only on a refresh frame, and only when the object is at or beyond the box
        // on either axis.
        if (refreshDue) {
            if (obj instanceof TimedObject) {
                TimedObject to = (TimedObject) obj;
                offset.x = Math.abs(gameState.getPlayer().getWidth() - to.getWidth());
                offset.y = Math.abs(gameState.getPlayer().getHeight() - to.getHeight());

            } else if (obj instanceof SavableObject) {
                SavableObject ob = (SavableObject) obj;
                // An owned object is measured from its owner's position.
                offset.x = Math.abs(gameState.getPlayer().getWidth() - (ob.isSolid() ? ((ObjectBase) ob).getOwner().getWidth() : ob.getWidth()));
                offset.y = Math.abs(gameState.getPlayer().getHeight() - (ob.isSolid() ? ((ObjectBase) ob).getOwner().getHeight() : ob.getHeight()));
            }

            // True when offset.x >= bounds.x or offset.y >= bounds.y. For any other object type,
            // the offset from the previous call is reused.
            if (!(offset.x < bounds.x && offset.y < bounds.y)) {
                return true;
            }
        }

        return false;
    }

    // endregion
}
