package crocodile8008.tankstory2.dialog.config;

import crocodile8008.tankstory2.data.objects.GameUtils;

/**
 * Applies a bought level: stores it in the weapon slots, applies it to the game state, charges amount,
 * then redraws totals and defence.
 */
final class ApplyLevelTask implements Runnable {
    private ConfigDialog owner;
    private int level;
    private int amount;

    ApplyLevelTask(ConfigDialog owner, int level, int amount) {
        this.owner = owner;
        this.level = level;
        this.amount = amount;
    }

    @Override
    public final void run() {
        owner.gameState.getWeapons().defenceLevel = this.level;
        GameUtils.updatePlayerDurability(owner.gameState, this.level);
        owner.gameState.getPlayer().cell.money -= this.amount;
        owner.refreshResources();
        owner.refreshDefence();
    }
}
