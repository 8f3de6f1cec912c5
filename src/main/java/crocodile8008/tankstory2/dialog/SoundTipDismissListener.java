package crocodile8008.tankstory2.dialog;

import android.content.DialogInterface;

final class SoundTipDismissListener implements DialogInterface.OnDismissListener {
	private TipsDialogs owner;

	SoundTipDismissListener(TipsDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		// remember the tip so it is not shown again
		owner.preferences.edit().putBoolean("tips_sound", true).commit();
	}
}
