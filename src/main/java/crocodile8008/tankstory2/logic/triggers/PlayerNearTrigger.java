/*
 * Proximity trigger for a Switch. When the player comes within 220 units, it places an
 * UpdateRunnable into the shared station action holder and turns the switch on. When the player
 * leaves, it clears the holder and turns the switch off. Running the placed runnable opens the
 * config dialog through this trigger's own ConfigDialogOpener.
 */
package crocodile8008.tankstory2.logic.triggers;

import crocodile8008.tankstory2.logic.triggers.dialog.ConfigDialogOpener;
import crocodile8008.tankstory2.data.objects.Switch;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.log.Log2;

public final class PlayerNearTrigger extends ProximityTrigger {

    private static final float RADIUS = 220f;

    final ConfigDialogOpener dialogLauncher = new ConfigDialogOpener();
    private final Runnable updater = new UpdateRunnable(this);

    private final RunnableHolder pendingAction;

    public PlayerNearTrigger(Switch owner) {
        super(owner);
        pendingAction = GameContext.getInstance().stationAction;
    }

    @Override
    protected final float getRadius() {
        return RADIUS;
    }

    @Override
    protected final void onEnter() {
        Log2.debug("onPlayerBecomeNear " + owner);
        pendingAction.setAction(updater);
        ((Switch) owner).turnOn();
    }

    @Override
    protected final void onExit() {
        // clear empties the shared holder whatever it holds, including an action set by a
        // different trigger.
        pendingAction.clear();
        ((Switch) owner).turnOff();
    }
}
