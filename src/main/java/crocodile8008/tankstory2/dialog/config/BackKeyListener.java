package crocodile8008.tankstory2.dialog.config;

import android.content.DialogInterface;
import android.view.KeyEvent;

import crocodile8008.tankstory2.utils.log.Log2;

/**
 * Lets the back key close an inner overlay before the dialog itself reacts.
 */
final class BackKeyListener implements DialogInterface.OnKeyListener {
    private ConfigDialog owner;

    BackKeyListener(ConfigDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        Log2.debug("onKey " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // The || stops at the first true, so the buy overlay closes before the confirm one and
            // one press, on its release, closes at most one.
            if (this.owner.buyDialog.dismiss() || this.owner.weaponInfoDialog.dismiss()) {
                return true;
            }
            // Returning false leaves the key to the dialog's default handling.
            return false;
        }
        return false;
    }
}
