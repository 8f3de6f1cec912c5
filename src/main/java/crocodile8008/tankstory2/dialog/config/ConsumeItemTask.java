package crocodile8008.tankstory2.dialog.config;

import crocodile8008.tankstory2.ai.control.weapons.WeaponType;
import crocodile8008.tankstory2.data.objects.GridCell;

/**
 * Takes price off wallet.tech, puts 1 under the weapon's id in the player's upgrade levels, then
 * redraws the resource totals.
 */
final class ConsumeItemTask implements Runnable {
    private ConfigDialog owner;
    private GridCell wallet;
    private int price;
    private WeaponType weaponType;

    ConsumeItemTask(ConfigDialog owner, GridCell wallet, int price, WeaponType weaponType) {
        this.owner = owner;
        this.wallet = wallet;
        this.price = price;
        this.weaponType = weaponType;
    }

    @Override
    public final void run() {
        this.wallet.tech = this.wallet.tech - price;
        this.owner.gameState.getWeaponPurchases().upgradeLevels.put(this.weaponType.id, 1);
        this.owner.refreshResources();
    }
}
