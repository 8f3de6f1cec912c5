/*
 * Cancel button of the weapon info overlay: plays the click sound, then removes the overlay.
 */
package crocodile8008.tankstory2.dialog.config;

import android.view.View;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

final class CancelClickListener implements View.OnClickListener {
    private WeaponInfoDialog dialog;

    CancelClickListener(WeaponInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playClick();
        // dismiss returns false and does nothing if the overlay is already gone, so a second tap
        // is harmless.
        this.dialog.dismiss();
    }
}
