/*
 * Marks one introductory tip as seen when its dialog is dismissed, and clears the shared tipShown
 * flag.
 */
package crocodile8008.tankstory2.dialog.begin;

import android.content.DialogInterface;

import crocodile8008.tankstory2.utils.log.Log2;

final class BeginDialogDismissListener implements DialogInterface.OnDismissListener {
    private BeginDialog owner;
    private String dialogKey;

    BeginDialogDismissListener(BeginDialog owner, String dialogKey) {
        this.owner = owner;
        this.dialogKey = dialogKey;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Log2.debug("AndroidBeginDialog onDismiss");
        this.owner.gameState.tipShown = false;
        // commit() writes synchronously, so the key is stored before onDismiss returns, and
        // BeginDialog's next check for this key skips the tip.
        this.owner.prefs.edit().putBoolean(dialogKey, true).commit();
    }
}
