/*
 * Release action for TankHudUpdater's button: zooms the camera out through CameraZoom, then plays
 * the click sound; the owner is not stored.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.settings.CameraZoom;
import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

final class TankHudTick implements Runnable {
    TankHudTick(TankHudUpdater owner) {
        // only required for inner class access.
    }

    @Override
    public final void run() {
        CameraZoom.zoomOut();
        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playClick();
    }
}
