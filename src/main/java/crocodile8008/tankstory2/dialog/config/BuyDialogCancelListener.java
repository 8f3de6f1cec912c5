/*
 * Click handler for the buy dialog's no button: it plays the click sound and then removes the
 * dialog without running any purchase.
 */
package crocodile8008.tankstory2.dialog.config;

import android.view.View;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

final class BuyDialogCancelListener implements View.OnClickListener {
    private BuyDialog owner;

    BuyDialogCancelListener(BuyDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playClick();
        owner.dismiss();
    }
}
