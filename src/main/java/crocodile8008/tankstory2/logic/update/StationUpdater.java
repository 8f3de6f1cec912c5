/*
 * Makes a Switch the player's respawn station when the player comes closer than 500 units and the
 * switch is not already the current station. The change is logged. Updater calls this for solid
 * objects of one type code.
 */
package crocodile8008.tankstory2.logic.update;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.Switch;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.utils.log.Log2;

public final class StationUpdater {

    private final GameState player;

    public StationUpdater(GameState player) {
        this.player = player;
    }

    final void updateStation(Switch station) {
        // Reference comparison, so the current station is not set again or logged again.
        boolean needsRespawn = station != player.getRespawnStation();

        if (needsRespawn && GameUtils.distanceBetween((Sized) station, (Sized) player.getPlayer()) < 500) {
            player.setRespawnStation(station);
            Log2.debug("Station updated: " + station + "  " + station.getWidth() + " / " + station.getHeight());
        }
    }
}
