/*
 * Shows region names from RegionTracker one at a time: the main label gets the name and the sub
 * label WeaponNames.region, both with the ProgressRatio's alpha. Measured by
 * GameUtils.getMarkedTime from when a name is taken, the ratio is stepped with true for 2000 and
 * with false for 1000, and then the name is dropped.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.ui.WeaponNames;
import crocodile8008.tankstory2.hud2.TextLabel;
import crocodile8008.tankstory2.location.RegionTracker;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.ProgressRatio;

public final class MessageFader implements HudUpdatable {
    private final TextLabel label;
    private final TextLabel subLabel;
    private final ProgressRatio progress = new ProgressRatio(30);
    private String currentMessage;
    private long startTime;
    private final RegionTracker tracker;

    public MessageFader(TextLabel label, TextLabel subLabel) {
        this.label = label;
        this.subLabel = subLabel;
        this.tracker = GameContext.getInstance().regionTracker;
    }

    @Override
    public final void update() {
        long now = GameUtils.getMarkedTime();
        // startTime is reset on every idle update, so a message's timer starts when
        // consumePendingRegion returns it.
        if (this.currentMessage == null) {
            this.currentMessage = this.tracker.consumePendingRegion();
            this.startTime = now;
        }
        if (this.currentMessage == null) {
            this.label.setText("");
            this.subLabel.setText("");
            return;
        }
        long timePassed = now - this.startTime;
        if (timePassed < 2000) {
            this.progress.step(true, 1.0f);
        } else if (timePassed < 3000) {
            this.progress.step(false, 1.0f);
        } else {
            // Example: a name taken at 100 is cleared at the first update from 3100 on; the labels
            // keep their last text until the next update fetches another region or blanks them.
            this.currentMessage = null;
        }
        if (this.currentMessage != null) {
            this.label.setText(this.currentMessage);
            this.label.setAlpha(progress.getRatio());
            this.subLabel.setText(WeaponNames.region);
            this.subLabel.setAlpha(progress.getRatio());
        }
    }
}
