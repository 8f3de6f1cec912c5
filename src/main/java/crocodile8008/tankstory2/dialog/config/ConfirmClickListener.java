package crocodile8008.tankstory2.dialog.config;

import android.view.View;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Confirm button: plays the click sound, then asks the owner to confirm the purchase.
 */
final class ConfirmClickListener implements View.OnClickListener {
    private ConfigDialog owner;

    ConfirmClickListener(ConfigDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ((SoundFacade) GameContext.getInstance().stateBox.getValue()).playClick();
        ConfigDialog.upgradeDefence(owner);
    }
}
