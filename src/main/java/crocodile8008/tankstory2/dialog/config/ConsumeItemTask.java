package crocodile8008.tankstory2.dialog.config;

import crocodile8008.tankstory2.ai.control.weapons.WeaponType;
import crocodile8008.tankstory2.data.objects.GridCell;

/**
 * Takes amount off item.row, puts 1 under the weapon's id in the player's level scores, then
 * redraws the resource totals.
 */
final class ConsumeItemTask implements Runnable {
    private ConfigDialog owner;
    private GridCell item;
    private int amount;
    private WeaponType key;

    ConsumeItemTask(ConfigDialog owner, GridCell item, int amount, WeaponType key) {
        this.owner = owner;
        this.item = item;
        this.amount = amount;
        this.key = key;
    }

    @Override
    public final void run() {
        this.item.row = this.item.row - amount;
        if (this.item.row >= 0) {
        }
        this.owner.gameState.getScoreTable().levelScores.put(this.key.id, 1);
        this.owner.refreshResources();
    }
}
