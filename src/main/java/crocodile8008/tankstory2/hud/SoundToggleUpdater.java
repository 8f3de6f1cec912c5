/*
 * Runs a release-triggered toggle through ThrottledRunner on a label scaled to 0.4;
 * SoundToggleTick flips GameSettings.simpleMovement, calls refreshText and plays the click sound
 * from soundBox.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.settings.GameSettings;
import crocodile8008.tankstory2.ui.WeaponNames;
import crocodile8008.tankstory2.hud2.TextLabel;
import crocodile8008.tankstory2.utils.Box;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Toggle button whose label shows the current simple-movement setting; each release flips the
 * setting.
 */
public final class SoundToggleUpdater implements HudUpdatable {
    private final TextLabel label;
    private final ThrottledRunner runner;
    /**
     * Package-private so SoundToggleTick can reach the click sound.
     */
    final Box soundBox = GameContext.getInstance().soundBox;

    public SoundToggleUpdater(TextLabel label) {
        this.label = label;
        this.label.setScale(0.4f);
        this.runner = new ThrottledRunner(label, new SoundToggleTick(this));
        refreshText();
    }

    /**
     * Reads the static setting on each call, so changes made elsewhere show only after the next
     * release or a new instance.
     */
    final void refreshText() {
        this.label.setText(GameSettings.simpleMovement ? WeaponNames.simpleMovementOn : WeaponNames.simpleMovementOff);
    }

    @Override
    public final void update() {
        this.runner.run();
    }
}
