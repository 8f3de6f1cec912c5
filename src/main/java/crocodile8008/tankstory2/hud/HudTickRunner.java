/*
 * Release action for HudTickUpdater's button: plays the click sound, then asks the scene
 * controller to activate mode B; the owner argument is not stored.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

final class HudTickRunner implements Runnable {
    HudTickRunner(HudTickUpdater owner) {
        // only required to allow inner class access.
    }

    @Override
    public final void run() {
        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playClick();
        GameContext.getInstance().sceneController.activateModeB();
    }
}
