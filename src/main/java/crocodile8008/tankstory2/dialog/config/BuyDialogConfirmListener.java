/*
 * Click handler for the buy dialog's yes button. BuyDialog attaches it only when have is at least
 * the option cost.
 */
package crocodile8008.tankstory2.dialog.config;

import android.view.View;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

final class BuyDialogConfirmListener implements View.OnClickListener {
    private BuyDialog owner;
    private Runnable onConfirm;

    BuyDialogConfirmListener(BuyDialog owner, Runnable onConfirm) {
        this.owner = owner;
        this.onConfirm = onConfirm;
    }

    /**
     * The cast throws ClassCastException unless soundBox holds a SoundFacade.
     */
    @Override
    public final void onClick(View view) {
        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playClick();
        // Dismisses before running onConfirm, so the callback runs with the dialog already removed
        // from its container.
        owner.dismiss();
        onConfirm.run();
    }
}
