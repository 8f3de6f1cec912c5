/*
 * Click listener whose only action is to dismiss the dialog it was built with.
 */
package crocodile8008.tankstory2.dialog;

import android.app.Dialog;
import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {

	private Dialog dialog;

	DismissOnClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		dialog.dismiss();
	}
}
