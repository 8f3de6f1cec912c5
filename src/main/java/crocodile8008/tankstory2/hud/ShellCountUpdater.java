/*
 * Keeps its label off: the constructor installs a visibility check that always returns false, and
 * every update disables the label again.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.hud2.TextLabel;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.rate.RateCounter;

public final class ShellCountUpdater implements HudUpdatable {
    private final RateCounter renderRateCounter = GameContext.getInstance().renderRateCounter;
    private final RateCounter secondaryPool = GameContext.getInstance().loopRateCounter;
    private final TextLabel label;

    public ShellCountUpdater(TextLabel label) {
        this.label = label;
        this.label.setVisibilityCheck(new ShellCountListener(this));
    }

    @Override
    public final void update() {
        // Repeated each update, so anything that re-enables the label is overridden by the next
        // call.
        this.label.setEnabled(false);
    }
}
