package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.settings.GameSettings;
import crocodile8008.tankstory2.data.objects.GameUtils;

final class SoundToggleTick implements Runnable {
    private SoundToggleUpdater owner;

    SoundToggleTick(SoundToggleUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The value is flipped first so that selectBounceResponse and refreshText both see the new
        // setting.
        GameSettings.simpleMovement = !GameSettings.simpleMovement;
        GameUtils.selectBounceResponse(GameSettings.simpleMovement);
        owner.refreshText();
        ((SoundFacade) owner.soundBox.getValue()).playClick();
    }
}
