/*
 * Saves a spawned player's money, tech, position, two angles, hp, weapon slots, defence level,
 * purchases and upgrade levels through PlayerSavesStorage. It then resets the GameContext and
 * spawns again to check that every value is read back. The spawn helper installs the storage in
 * its holder before spawnPlayer, which is the order the restored values depend on.
 */
package crocodile8008.tankstory2.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import crocodile8008.tankstory2.ai.control.weapons.WeaponType;
import crocodile8008.tankstory2.data.objects.Angled;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.model.Scalable;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.utils.GameContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerSavesStorageTest {

    @After
    public void resetContext() {
        // Resetting the shared context stops the installed storage and the spawned player from
        // leaking into other tests.
        GameContext.reset();
    }

    private static GameState spawn() {
        GameContext context = GameContext.getInstance();
        context.playerSavesHolder.setValue(new PlayerSavesStorage(RuntimeEnvironment.getApplication()));
        context.dataModel.spawnPlayer();
        return context.gameState;
    }

    @Test
    public void thePlayerIsSavedAndReadBack() {
        GameState state = spawn();
        ObjectBase player = state.getPlayer();
        player.cell.money = 120;
        player.cell.tech = 7;
        GameContext.getInstance().positionUpdater.updatePosition(player, 9000f, 6100f);
        // The two calls set two separate angles, position.getAngle and the Angled angle, and both
        // are checked after reloading.
        Scalable.applyAngle(player, 90f);
        ((Angled) player).setAngle(30f);
        state.getWeapons().setSlot(0, WeaponType.CANNON);
        state.getWeapons().setSlot(1, WeaponType.HEAVY);
        state.getWeapons().setSlot(2, WeaponType.PLASMA);
        state.getWeapons().defenceLevel = 2;
        state.getWeaponPurchases().purchasedWeapons.add(12);
        state.getWeaponPurchases().upgradeLevels.put(3, 2);
        player.stats.setHp(42f);
        // Saves everything at once after all the fields are set.
        GameContext.getInstance().playerSavesHolder.getValue().savePlayerData(state);

        // The reset drops all in-memory state, so every value checked below must come from
        // storage.
        GameContext.reset();
        state = spawn();
        player = state.getPlayer();
        assertEquals(120, player.cell.money);
        assertEquals(7, player.cell.tech);
        assertEquals(9000f, player.getWidth(), 0f);
        assertEquals(6100f, player.getHeight(), 0f);
        assertEquals(90f, player.position.getAngle(), 0f);
        assertEquals(30f, ((Angled) player).getAngle(), 0f);
        assertEquals(42f, player.stats.getHp(), 0f);
        assertEquals(WeaponType.CANNON, state.getWeapons().getSlot(0));
        assertEquals(WeaponType.HEAVY, state.getWeapons().getSlot(1));
        assertEquals(WeaponType.PLASMA, state.getWeapons().getSlot(2));
        assertEquals(2, state.getWeapons().defenceLevel);
        assertTrue(state.getWeaponPurchases().purchasedWeapons.contains(12));
        // getUpgradeLevel reads the level stored with upgradeLevels.put(3, 2).
        assertEquals(2, state.getWeaponPurchases().getUpgradeLevel(3));
    }
}
