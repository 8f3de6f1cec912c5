/*
 * Runs when the config dialog closes. It clears the shared RunnableSlot and then runs the owner's
 * onDismissCallback, if one is set.
 */
package crocodile8008.tankstory2.dialog.config;

import android.content.DialogInterface;

import crocodile8008.tankstory2.utils.RunnableSlot;
import crocodile8008.tankstory2.utils.log.Log2;

final class ConfigDismissListener implements DialogInterface.OnDismissListener {
    private ConfigDialog owner;

    ConfigDismissListener(ConfigDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Log2.debug("onDismiss " + this.owner.onDismissCallback);
        RunnableSlot.INSTANCE.clearRunnable();
        // The slot is cleared even when no callback is set. A null callback is just skipped.
        if (this.owner.onDismissCallback != null) {
            this.owner.onDismissCallback.run();
        }
    }
}
