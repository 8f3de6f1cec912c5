/*
 * Shows a weapon info overlay inside a ViewGroup the caller passes in, and removes it again. show
 * inflates weapon_info_dialog, adds it to that group, sets the message, wires the buttons, and
 * keeps the view and parent. dismiss removes the view, clears both fields and reports whether
 * anything was removed. A tap on the root closes the overlay, and a tap on the content box is
 * swallowed.
 */
package crocodile8008.tankstory2.dialog.config;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import crocodile8008.tankstory2.R;

final class WeaponInfoDialog {
    /**
     * Parsed once for all instances. It is the text colour of a disabled positive button.
     */
    private static final int disabledTextColor = Color.parseColor("#E0D7C7");
    private final Activity activity;
    /**
     * view and parent are set together by show and cleared together by dismiss. When they are
     * null, no overlay is shown.
     */
    private View view;
    private ViewGroup parent;

    WeaponInfoDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Calling show twice without dismiss adds a second view and keeps only the newest, so dismiss
     * then removes only that one.
     */
    final void show(ViewGroup viewGroup, String message, String positiveText, boolean disabled, Runnable runnable) {
        this.parent = viewGroup;
        // Inflated with attachToRoot false, so the parent only supplies layout params. The addView
        // call below does the actual attaching.
        this.view = LayoutInflater.from(this.activity).inflate(R.layout.weapon_info_dialog, this.parent, false);
        viewGroup.addView(this.view);
        ((TextView) this.view.findViewById(R.id.content)).setText(message);
        this.view.setOnClickListener(new DialogCloseListener(this));
        this.view.findViewById(R.id.buy_dialog_content).setOnClickListener(new EmptyClickListener(this));
        TextView textView = (TextView) this.view.findViewById(R.id.positive);
        // With no positiveText the positive button is hidden. When disabled, it shows the text in
        // disabledTextColor and has no listener, so it does nothing.
        if (positiveText == null) {
            textView.setVisibility(View.GONE);
        } else if (disabled) {
            textView.setText(positiveText);
            textView.setTextColor(disabledTextColor);
        } else {
            textView.setText(positiveText);
            textView.setOnClickListener(new PositiveClickListener(this, runnable));
        }
        this.view.findViewById(R.id.dialog_cancel).setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Returns false when no overlay is shown, so a caller can chain it with || and try the next
     * overlay.
     */
    final boolean dismiss() {
        if (this.view == null || this.parent == null) {
            return false;
        }
        this.parent.removeView(this.view);
        this.view = null;
        this.parent = null;
        return true;
    }
}
