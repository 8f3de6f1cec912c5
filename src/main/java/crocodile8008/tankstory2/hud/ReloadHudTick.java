/*
 * Release action for the station button: re-reads the station action at release time and, only
 * when one is present, plays the click sound and runs it.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

final class ReloadHudTick implements Runnable {
    private ReloadHudUpdater owner;

    ReloadHudTick(ReloadHudUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Runnable action = owner.actionHolder.getAction();
        if (action == null) {
            return;
        }
        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playClick();
        action.run();
    }
}
