/*
 * Set on the overlay's root view, so a tap outside the content box removes the overlay.
 */
package crocodile8008.tankstory2.dialog.config;

import android.view.View;

final class DialogCloseListener implements View.OnClickListener {
    private WeaponInfoDialog dialog;

    DialogCloseListener(WeaponInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
