/*
 * Completes a weapon purchase: adds the weapon id to purchasedWeapons, takes amount off the
 * player's money, redraws the resource totals, then highlights the item and applies it as the
 * row's selection.
 */
package crocodile8008.tankstory2.dialog.config;

import crocodile8008.tankstory2.ai.control.weapons.WeaponType;

final class ApplyPurchaseTask implements Runnable {
    private ConfigDialog owner;
    private WeaponType weaponType;
    private int amount;
    private ConfigItemView view;
    private int index;
    private ConfigRow row;

    ApplyPurchaseTask(ConfigDialog owner, WeaponType weaponType, int amount, ConfigItemView view, int index, ConfigRow row) {
        this.owner = owner;
        this.weaponType = weaponType;
        this.amount = amount;
        this.view = view;
        this.index = index;
        this.row = row;
    }

    @Override
    public final void run() {
        owner.gameState.getWeaponPurchases().purchasedWeapons.add(this.weaponType.id);
        owner.gameState.getPlayer().cell.money -= this.amount;
        // Both state changes come first, so the redrawn totals already show the reduced money.
        owner.refreshResources();
        // The frame is highlighted before applySelection redraws the cell at index for this row.
        this.view.highlightFrame();
        ConfigDialog.applySelection(owner, this.index, this.weaponType, this.row);
    }
}
