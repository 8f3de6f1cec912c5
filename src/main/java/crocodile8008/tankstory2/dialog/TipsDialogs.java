/*
 * Shows one-time tip dialogs in reply to dialog events: confirm leads to the mines tip and cancel
 * to the sound tip. Each event checks a preferences flag and, if the flag is unset, posts a task
 * to the main thread. That task builds the shared OK dialog through showDialog. The flag is
 * written only when the tip dialog is dismissed, so the tip is offered again on later events until
 * the user closes it.
 */
package crocodile8008.tankstory2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import crocodile8008.tankstory2.R;
import crocodile8008.tankstory2.logic.triggers.dialog.listener.DialogListener;
import crocodile8008.tankstory2.prefs.PrefsHolder;

@SuppressWarnings({"AccessToInheritedFieldViaInheritingClass", "AccessToNonLocalStaticFieldFromInstanceContext"})
public class TipsDialogs implements DialogListener {
	final Activity activity;
	private final Handler handler;

	final SharedPreferences preferences;

	public TipsDialogs(final Activity activity) {
		this.activity = activity;
		// Bound to the main looper, so the posted tasks create dialogs on the UI thread whichever
		// thread calls onConfirm or onCancel.
		handler = new Handler(Looper.getMainLooper());
		preferences = PrefsHolder.INSTANCE.getPrefs();
	}

	public static Dialog showDialog(final Activity activity, final String message, final DialogInterface.OnDismissListener dismissListener) {
		final Dialog dialog = new Dialog(activity, R.style.GameDialogTheme);
		dialog.setContentView(R.layout.ok_dialog);
		final ViewGroup layout = (ViewGroup) dialog.findViewById(R.id.dialog_root);
		final TextView content = (TextView) layout.findViewById(R.id.dialog_content);
		content.setText(message);
		// A tap anywhere on the root dismisses the dialog. The OK button also plays the click
		// sound.
		layout.setOnClickListener(new DismissOnClickListener(dialog));
		layout.findViewById(R.id.dialog_ok).setOnClickListener(new PauseAndDismissListener(dialog));

		dialog.setOnDismissListener(dismissListener);
		dialog.show();
		return dialog;
	}

	@Override
	public final void onConfirm() {
		// The flag is read at event time, so each event before the first dismissal posts another
		// dialog.
		if (!preferences.getBoolean("tips_mines", false)) {
			handler.post(new MinesTipTask(this));
		}
	}

	@Override
	public final void onCancel() {
		if (!preferences.getBoolean("tips_sound", false)) {
			handler.post(new SoundTipTask(this));
		}
	}

}
