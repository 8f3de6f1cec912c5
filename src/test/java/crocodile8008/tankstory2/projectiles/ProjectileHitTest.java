/*
 * Plays out hits, kills and respawns in a live game through the InGame rule. World changes run
 * inside game.call, and time moves on with game.run. The shell helper places a shooter 200 units
 * left of a target, fires one homing shell with splash, and steps the projectile manager until the
 * shell is gone. The test then checks direct damage, splash falloff, the reward for the boss kill,
 * the 20-second tank respawn and the 3-second player respawn.
 */
package crocodile8008.tankstory2.projectiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import crocodile8008.tankstory2.InGame;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.effects.EffectSpawner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ProjectileHitTest {

    @Rule
    public final InGame game = new InGame();

    @Test
    public void aHitDamagesItsTargetSplashFallsOffAKillDeactivatesAndTheDeadComeBackAfterTheirDelay() {
        // Both tanks stand out of the player's updates, in the outer ring of the world lists.
        ObjectBase[] tanks = game.call(() -> new ObjectBase[] {game.placeTank(8900, 5600), game.placeTank(8900, 5720)});
        ObjectBase hit = tanks[0];
        ObjectBase near = tanks[1];
        // Two frames pass so the placed tanks are in the world before the shell is fired.
        game.run(2);
        // The expected splash falls off linearly over 200 units from where the shell ended up. For
        // example, a burst 120 units from the near tank gives (1 - 120/200) * 100 = 40.
        float splash = game.call(() -> (1 - GameUtils.distanceBetween(shell(hit, 100), near) / 200) * 100);
        // 80 hp minus 100 damage leaves -20, so hp is not clamped at zero on a kill.
        assertEquals(-20, hit.stats.getHp(), 1e-3);
        assertFalse(hit.isActive());
        assertTrue(splash > 0 && splash < 100);
        // The wide tolerance allows for the burst point being measured only after the flight.
        assertEquals(80 - splash, near.stats.getHp(), 1.5);
        assertTrue(near.isActive());

        // Only the boss pays for its kill: 10 money and 10 tech.
        ObjectBase player = game.player();
        assertEquals(0, player.cell.money);
        ObjectBase boss = game.call(() -> {
            ObjectBase body = (ObjectBase) GameUtils.createByType(0xFF0030FF, 8900, 6100);
            game.context.positionUpdater.updatePosition(body, 8900, 6100);
            return body;
        });
        game.run(2);
        // The damage of 5000 is far above the boss's life, so one shell kills it.
        game.call(() -> shell(boss, 5000));
        assertFalse(boss.isActive());
        assertEquals(10, player.cell.money);
        assertEquals(10, player.cell.tech);

        // A tank comes back 20 s after its death, far enough from the player, with full life.
        game.run(30);
        assertFalse(hit.isActive());
        // The recorded death time is moved 20000 ms into the past instead of waiting out the
        // delay.
        hit.stats.setLastDeadTime(hit.stats.getLastDeadTime() - 20000);
        // The respawn also needs enough distance from the player, so up to 120 frames are allowed
        // for it to happen.
        for (int i = 0; i < 120 && !hit.isActive(); i++) {
            game.run(1);
        }
        assertTrue(hit.isActive());
        assertEquals(80, hit.stats.getHp(), 1);

        // The player comes back after 3 s at the respawn point by the station, and drives again.
        game.call(() -> {
            SavableObject shooter = (SavableObject) GameUtils.createByType(0xFF0000FF, 7300, 5400);
            // A shell with damage 1000 aimed at the player kills it for the respawn check.
            game.context.projectileManager.add(ProjectileFactory.create(shooter, new Vector3Builder(), player, 300, 0,
                    1000, 10, 0, 0, EffectSpawner.NONE));
            return null;
        });
        game.run(30);
        assertFalse(player.isActive());
        for (int i = 0; i < 400 && !player.isActive(); i++) {
            game.run(1);
        }
        // getWidth and getHeight give the position here, so the respawn point is (7250, 5650).
        assertEquals(7250, player.getWidth(), 0);
        assertEquals(5650, player.getHeight(), 0);
        assertEquals(100, player.stats.getHp(), 0);
        game.run(30);
        game.start.handle("0 tap dialog_ok".split(" ")); // the station tip, shown at this spot
        // Pressing the stick after the tip is closed must move the player east of 7300.
        game.start.handle("0 down 780 408".split(" "));
        game.run(40);
        assertTrue(player.getWidth() > 7300);
    }

    /** A homing shell with splash from a group 1 shooter 200 to the left, flown until it bursts. */
    private Projectile shell(ObjectBase target, float damage) {
        // The shooter sits 200 units left of the target at the same height, the distance the
        // splash formula above relies on.
        SavableObject shooter = (SavableObject) GameUtils.createByType(0xFF0002FF, target.getWidth() - 200, target.getHeight());
        Projectile shell = ProjectileFactory.create(shooter, new Vector3Builder(), target, 400, 200, damage, 10, 2, 2,
                game.context.effectFactory.createBigExplosion());
        game.context.projectileManager.add(shell);
        // At most 100 single updates are run, stopping as soon as the shell is no longer active.
        // The caller gets the shell back to measure where it burst.
        for (int i = 0; i < 100 && shell.isActive(); i++) {
            game.context.projectileManager.update(1);
        }
        return shell;
    }
}
