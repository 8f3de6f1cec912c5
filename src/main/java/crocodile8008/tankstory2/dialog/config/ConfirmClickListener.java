package crocodile8008.tankstory2.dialog.config;

import android.view.View;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Defence "+" button: plays the click sound, then asks the owner to offer the defence upgrade.
 */
final class ConfirmClickListener implements View.OnClickListener {
    private ConfigDialog owner;

    ConfirmClickListener(ConfigDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playClick();
        ConfigDialog.upgradeDefence(owner);
    }
}
