/*
 * Enabled positive button of the weapon info overlay. It plays the click sound, removes the
 * overlay and then runs the given action.
 */
package crocodile8008.tankstory2.dialog.config;

import android.view.View;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

final class PositiveClickListener implements View.OnClickListener {
    private WeaponInfoDialog dialog;
    private Runnable action;

    PositiveClickListener(WeaponInfoDialog dialog, Runnable runnable) {
        this.dialog = dialog;
        this.action = runnable;
    }

    @Override
    public final void onClick(View view) {
        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playClick();
        // The overlay is removed before the action runs, so the dialog's view and parent are
        // already null if the action calls show again.
        dialog.dismiss();
        this.action.run();
    }
}
