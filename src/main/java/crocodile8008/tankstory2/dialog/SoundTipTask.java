/*
 * Runnable posted by TipsDialogs.onCancel; it shows the sound tip, which is marked as seen in
 * preferences once dismissed.
 */
package crocodile8008.tankstory2.dialog;

import crocodile8008.tankstory2.R;

final class SoundTipTask implements Runnable {
	private TipsDialogs owner;

	SoundTipTask(TipsDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		TipsDialogs.showDialog(owner.activity, owner.activity.getString(R.string.sound_tips),
				new SoundTipDismissListener(owner));
	}
}
