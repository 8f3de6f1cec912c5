package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.logic.triggers.dialog.listener.DialogListener;

final class MapHudTick implements Runnable {
    private MapHudUpdater owner;

    MapHudTick(MapHudUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Pending clicks are cleared and the click is played before the selection is read again.
        this.owner.clickTracker.clearPending();
        this.owner.clickTracker.playClick();
        this.owner.refreshSelection();
        // The dialog listener is cancelled only when the tracker reports selected after the click.
        if (this.owner.clickTracker.isSelected()) {
            ((DialogListener) this.owner.dialogHolder.requireValue()).onCancel();
        }
    }
}
