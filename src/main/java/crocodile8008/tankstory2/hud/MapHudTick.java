package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.logic.triggers.dialog.listener.DialogListener;

final class MapHudTick implements Runnable {
    private MapHudUpdater owner;

    MapHudTick(MapHudUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Sound is toggled and the click is played before the selection is read again.
        this.owner.soundFacade.toggleSound();
        this.owner.soundFacade.playClick();
        this.owner.refreshSelection();
        // The dialog listener's onCancel (the one-time sound tip) runs only when sound is on after
        // the toggle.
        if (this.owner.soundFacade.isSoundEnabled()) {
            ((DialogListener) this.owner.dialogHolder.requireValue()).onCancel();
        }
    }
}
