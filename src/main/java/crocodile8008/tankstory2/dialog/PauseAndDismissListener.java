/*
 * Click listener for the dialog's OK button: plays the click sound from the shared sound box, then
 * dismisses the dialog, which fires its dismiss listener.
 */
package crocodile8008.tankstory2.dialog;

import android.app.Dialog;
import android.view.View;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

final class PauseAndDismissListener implements View.OnClickListener {
	private Dialog dialog;

	PauseAndDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		((SoundFacade)GameContext.getInstance().soundBox.getValue()).playClick();
		dialog.dismiss();
	}
}
