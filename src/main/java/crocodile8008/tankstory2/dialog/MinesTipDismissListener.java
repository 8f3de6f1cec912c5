package crocodile8008.tankstory2.dialog;

import android.content.DialogInterface;

final class MinesTipDismissListener implements DialogInterface.OnDismissListener {
	private TipsDialogs owner;

	MinesTipDismissListener(TipsDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		// remember the tip so it is not shown again
		owner.preferences.edit().putBoolean("tips_mines", true).commit();
	}
}
