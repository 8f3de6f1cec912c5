/*
 * Builds an in-place purchase confirmation by inflating buy_dialog into a given container instead
 * of opening a window. show() fills the title and wires four click targets: the background
 * dismisses, the content swallows clicks, yes confirms, and no cancels. dismiss() removes the
 * view, clears both references and reports whether anything was removed.
 */
package crocodile8008.tankstory2.dialog.config;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import crocodile8008.tankstory2.R;

final class BuyDialog {
    private static final int unaffordableColor = Color.parseColor("#E0D7C7");
    private final Activity activity;
    private ViewGroup container;
    private View dialogView;

    BuyDialog(Activity activity) {
        this.activity = activity;
    }

    final void show(ViewGroup root, int titleId, int have, int optionCost, String configName, Runnable onConfirm) {
        container = root;
        dialogView = LayoutInflater.from(activity).inflate(R.layout.buy_dialog, root, false);

        root.addView(dialogView);

        TextView text = (TextView) dialogView.findViewById(R.id.buy_dialog_title);

        // The title format resource receives the item name first and the cost second.
        text.setText(text.getResources().getString(titleId, configName, optionCost));

        dialogView.setOnClickListener(new BuyDialogDismissListener(this));

        dialogView.findViewById(R.id.buy_dialog_content).setOnClickListener(new BuyDialogBlockingListener(this));

        TextView yes = (TextView) dialogView.findViewById(R.id.buy_dialog_yes);
        // An unaffordable yes gets the muted color and no listener, so tapping it does nothing.
        // For example, have 30 against cost 50 leaves it inert, while 50 against 50 enables it.
        if (have >= optionCost) {
            yes.setOnClickListener(new BuyDialogConfirmListener(this, onConfirm));
        } else {
            yes.setTextColor(unaffordableColor);
        }

        dialogView.findViewById(R.id.buy_dialog_no).setOnClickListener(new BuyDialogCancelListener(this));
    }

    final boolean dismiss() {
        // A second call finds both references null and returns false without touching the
        // container. The confirm and cancel paths each call dismiss.
        if (dialogView != null && container != null) {
            container.removeView(dialogView);
            dialogView = null;
            container = null;
            return true;
        }
        return false;
    }
}
