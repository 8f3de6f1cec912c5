/*
 * Runnable posted by BeginDialog.show() that opens the first tip with the begin_1 text and a
 * listener bound to the begin_dialog1 key, then sets gameState.tipShown.
 */
package crocodile8008.tankstory2.dialog.begin;

import crocodile8008.tankstory2.R;
import crocodile8008.tankstory2.dialog.TipsDialogs;

final class ShowFirstBeginDialog implements Runnable {
    private BeginDialog owner;

    ShowFirstBeginDialog(BeginDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TipsDialogs.showDialog(owner.activity, owner.activity.getString(R.string.begin_1),
                new BeginDialogDismissListener(owner, "begin_dialog1"));

        owner.gameState.tipShown = true;
    }
}
