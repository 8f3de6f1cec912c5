package crocodile8008.tankstory2.dialog.config;

import android.view.View;

// Swallows clicks on the dialog content so they do not reach the dismissing background
final class BuyDialogBlockingListener implements View.OnClickListener {
    /**
     * The owner is not kept. An empty body is enough to consume the click.
     */
    BuyDialogBlockingListener(BuyDialog owner) {

    }

    @Override
    public final void onClick(View view) {

    }
}
