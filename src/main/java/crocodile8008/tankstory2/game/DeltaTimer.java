/*
 * Converts the time between marked frames into a delta counted in nominal frames, then scales it
 * by FrameRate.getFrameScale().
 */
package crocodile8008.tankstory2.game;

import crocodile8008.tankstory2.settings.GameSettings;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.utils.FrameRate;

final class DeltaTimer {

	private long lastTime;
	private float delta = 1.0F;

	final float tick() {
		if (lastTime == 0) {
			// On the first call, lastTime is set one frame back, which gives a raw delta of 1.0.
			lastTime = GameUtils.getMarkedTime() - FrameRate.getFrameMillis();
		}

		long timeDiff = GameUtils.getMarkedTime() - lastTime;
		lastTime = GameUtils.getMarkedTime();

		if (GameSettings.smoothDelta) {
			// Example with 16 ms frames: 32 ms gives 2.0, 18 ms gives 1.125 and snaps to 1.0, and
			// 80 ms gives 5.0 and is capped at 3.0.
			delta = (float) timeDiff / FrameRate.getFrameMillis();

			if (delta < 1.20F) delta = 1.0F;
			else if (delta > 3.0F) delta = 3.0F;

		} else {
			delta = 1.0F;
		}

		delta *= FrameRate.getFrameScale();

		return delta;
	}
}
