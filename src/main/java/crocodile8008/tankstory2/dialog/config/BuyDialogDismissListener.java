/*
 * Click handler on the buy dialog's background that closes it without a sound or a purchase.
 */
package crocodile8008.tankstory2.dialog.config;

import android.view.View;

final class BuyDialogDismissListener implements View.OnClickListener {
    private BuyDialog owner;

    BuyDialogDismissListener(BuyDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
