/*
 * Runs when the config dialog closes. It applies the weapon config to the game state. If slot 2
 * holds WeaponType.NONE, it also calls onConfirm on the registered dialog listener. Last, it
 * zeroes the opener's lastOpenTime so the dialog can reopen at once.
 */
package crocodile8008.tankstory2.logic.triggers.dialog;

import crocodile8008.tankstory2.ai.control.weapons.WeaponType;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.utils.GameContext;

final class CloseCallback implements Runnable {

    private ConfigDialogOpener owner;

    CloseCallback(ConfigDialogOpener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        GameState gameState = GameContext.getInstance().gameState;
        GameUtils.applyWeaponConfig(gameState);

        WeaponType weapon = gameState.getWeapons().getSlot(2);

        if (weapon == WeaponType.NONE) {
            GameContext.getInstance().dialogListenerHolder.requireValue().onConfirm();
        }

        owner.lastOpenTime = 0;
    }
}
