/*
 * Shows the player's cell money plus tech as label text, rewriting it only when the sum changes;
 * since lastScore starts at 0, a first sum of 0 leaves the text unset.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.data.objects.GridCell;
import crocodile8008.tankstory2.hud2.TextLabel;
import crocodile8008.tankstory2.utils.GameContext;

public final class ScoreTextUpdater implements HudUpdatable {
    private final TextLabel label;
    private int lastScore;

    public ScoreTextUpdater(TextLabel label) {
        this.label = label;
    }

    @Override
    public final void update() {
        GridCell cell = GameContext.getInstance().gameState.getPlayer().cell;
        int score = cell.money + cell.tech;
        if (this.lastScore != score) {
            this.label.setText("" + score);
            this.lastScore = score;
        }
    }
}
