package crocodile8008.tankstory2.dialog.config;

import android.view.View;

import crocodile8008.tankstory2.ai.input.ButtonClickTracker;
import crocodile8008.tankstory2.utils.GameContext;

final class BuyDialogConfirmListener implements View.OnClickListener {
    private BuyDialog owner;
    private Runnable onConfirm;

    BuyDialogConfirmListener(BuyDialog owner, Runnable onConfirm) {
        this.owner = owner;
        this.onConfirm = onConfirm;
    }

    /**
     * The cast throws ClassCastException unless stateBox holds a ButtonClickTracker.
     */
    @Override
    public final void onClick(View view) {
        ((ButtonClickTracker) GameContext.getInstance().stateBox.get()).trackClick();
        // The overlay is removed before onConfirm runs, so it is gone even if the action throws.
        owner.dismiss();
        onConfirm.run();
    }
}
