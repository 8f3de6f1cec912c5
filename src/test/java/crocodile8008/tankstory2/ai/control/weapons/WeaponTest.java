/*
 * Two checks. A live enemy tank and the player damage each other. A LightMachineGunWeapon built on
 * the loop thread locks a hostile in range and ahead of it, fires at once and again after its
 * reload, and locks nothing in five positions that differ in range, angle or group. Shots are
 * counted from the projectile cache.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import crocodile8008.tankstory2.InGame;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.data.objects.model.Scalable;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.utils.BoundedList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class WeaponTest {

    @Rule
    public final InGame game = new InGame();

    @Test
    public void thePlayerAndAnEnemyTankInRangeShootEachOther() {
        ObjectBase player = game.player();
        ObjectBase enemy = game.call(() -> game.placeTank(7700, 5400));
        // Runs at most 300 frames, stopping once both have lost hp (the enemy starts at 80, the
        // player at 100).
        for (int i = 0; i < 300 && (enemy.stats.getHp() == 80 || player.stats.getHp() == 100); i++) {
            game.run(1);
        }
        assertTrue(enemy.stats.getHp() < 80);
        assertTrue(player.stats.getHp() < 100);
    }

    @Test
    public void aWeaponLocksAHostileInRangeAndConeFiresAfterItsReloadAndSparesGroupZeroAndItsOwn() {
        // Everything runs on the game loop thread, so update calls do not race the frames.
        game.call(() -> {
            // The player stands at (7400, 5400), the station (group 0) at (7400, 5800) and a wall
            // (group 2) at (6200, 6200); the shooter is built but left out of the world.
            SavableObject shooter = (SavableObject) GameUtils.createByType(0xFF0000FF, 7200, 5400);
            LightMachineGunWeapon gun = new LightMachineGunWeapon((ObjectBase) shooter);
            // The first update both locks the target and fires: one shot.
            gun.update(1);
            assertTrue(gun.hasTarget());
            // The player is 200 units ahead in x at the same y, so the aim angle is about 0.
            assertEquals(0, gun.getAimAngle(), 1);
            assertEquals(1, shots(game));
            for (int i = 0; i < 5; i++) {
                gun.update(1);
            }
            // Still one shot after 5 more updates; the reload has not passed.
            assertEquals(1, shots(game));
            for (int i = 0; i < 7; i++) {
                gun.update(1);
            }
            // The second shot comes within the next 7 updates, so the reload lasts between 6 and
            // 12 updates.
            assertEquals(2, shots(game));

            // Each row gives x, y, angle and group for a shooter that must lock nothing.
            int[][] misses = {
                    {7200, 5400, 180, 2}, // the player behind it
                    {7000, 5400, 0, 2},   // the player out of range
                    {7400, 5400 + 200, 90, 2}, // the station ahead
                    {6400, 6200, 180, 2}, // the wall ahead, own group
                    {7200, 5400, 0, 0}};  // a group 0 shooter
            for (int[] miss : misses) {
                // Each shooter is created but not put into the world.
                ObjectBase other = (ObjectBase) GameUtils.createByType(0xFF0000FF, miss[0], miss[1]);
                Scalable.applyAngle(other, miss[2]);
                other.setGroup(miss[3]);
                LightMachineGunWeapon idle = new LightMachineGunWeapon(other);
                idle.update(1);
                assertFalse(idle.hasTarget());
            }
            // Still 2, so none of the idle shooters fired.
            assertEquals(2, shots(game));
            return null;
        });
    }

    /**
     * Counts active projectiles with group 2 and damage 5, which the test takes as this gun's
     * shots.
     */
    private static int shots(InGame game) {
        BoundedList<Projectile> cache = game.context.dataModel.projectiles.cache;
        int count = 0;
        for (int i = 0; i < cache.size; i++) {
            Projectile p = cache.items[i];
            count += p != null && p.isActive() && p.group == 2 && p.damage == 5 ? 1 : 0;
        }
        return count;
    }
}
