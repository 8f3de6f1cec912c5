package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.sound.ButtonClickTracker;
import crocodile8008.tankstory2.settings.GameSettings;
import crocodile8008.tankstory2.data.objects.GameUtils;

final class SoundToggleTick implements Runnable {
    private SoundToggleUpdater owner;

    SoundToggleTick(SoundToggleUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The value is flipped first so that selectScreen and refreshText both see the new
        // setting.
        GameSettings.soundEnabled = !GameSettings.soundEnabled;
        GameUtils.selectScreen(GameSettings.soundEnabled);
        owner.refreshText();
        ((ButtonClickTracker) owner.stateBox.getValue()).playClick();
    }
}
