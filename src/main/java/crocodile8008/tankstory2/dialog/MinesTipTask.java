/*
 * Runnable posted by TipsDialogs.onConfirm; it shows the mines tip, which is marked as seen once
 * the dialog is dismissed.
 */
package crocodile8008.tankstory2.dialog;

import crocodile8008.tankstory2.R;

final class MinesTipTask implements Runnable {
	private TipsDialogs owner;

	MinesTipTask(TipsDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		TipsDialogs.showDialog(owner.activity, owner.activity.getString(R.string.mines_tips),
				new MinesTipDismissListener(owner));
	}
}
