/*
 * Dismisses the Dialog given at construction on each click. The owner argument is accepted but not
 * stored.
 */
package crocodile8008.tankstory2.dialog.config;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    private Dialog dialog;

    DismissDialogClickListener(ConfigDialog owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
