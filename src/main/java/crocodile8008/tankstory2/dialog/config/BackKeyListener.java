package crocodile8008.tankstory2.dialog.config;

import android.content.DialogInterface;
import android.view.KeyEvent;

import crocodile8008.tankstory2.utils.log.Log2;

/**
 * Lets key code 4 close an inner overlay before the dialog itself reacts.
 */
final class BackKeyListener implements DialogInterface.OnKeyListener {
    private ConfigDialog owner;

    BackKeyListener(ConfigDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        Log2.debug("onKey " + keyCode);
        if (keyCode == 4 && event.getAction() == KeyEvent.ACTION_UP) {
            // The || stops at the first true, so the buy overlay closes before the confirm one and
            // one press, on its release, closes at most one.
            if (this.owner.buyDialog.dismiss() || this.owner.confirmDialog.dismiss()) {
                return true;
            }
            // Returning false leaves the key to the dialog's default handling.
            return false;
        }
        return false;
    }
}
