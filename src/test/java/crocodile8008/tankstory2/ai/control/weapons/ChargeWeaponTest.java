/*
 * Checks the mine layer in slot 2. Double taps on the stick point do nothing until the weapon is
 * equipped; afterwards one lays a mine under the player. The mine then explodes under a placed
 * tank and damages a second tank 150 units away.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import crocodile8008.tankstory2.InGame;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.utils.BoundedList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The fixed 800 by 480 screen keeps (740, 408) on the same control every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ChargeWeaponTest {

    /**
     * Starts the game with the player in the world before each test.
     */
    @Rule
    public final InGame game = new InGame();

    @Test
    public void aDoubleTapOnTheStickLaysAMineThatBlowsUpUnderAHostileAndSplashesAroundIt() {
        ObjectBase player = game.player();
        GameState state = game.context.gameState;
        // A double tap before the mine layer is equipped is not kept for it.
        game.touch(740, 408);
        game.touch(740, 408);
        game.call(() -> {
            // Runs on the game loop, so the slot change and the config reload happen between
            // frames.
            state.getWeapons().setSlot(2, WeaponType.MORTAR);
            GameUtils.applyWeaponConfig(state);
            return null;
        });
        game.run(10);
        // No mine after the earlier double tap, so a tap made before the weapon was equipped is
        // dropped.
        assertNull(mine());
        game.touch(740, 408);
        game.touch(740, 408);
        Projectile mine = mine();
        assertNotNull(mine);
        // The mine lies within 10 units of the player's getWidth and getHeight.
        assertEquals(player.getWidth(), mine.getWidth(), 10);
        assertEquals(player.getHeight(), mine.getHeight(), 10);
        // It lies under its own layer and lasts.
        game.run(60);
        assertTrue(mine.isActive());

        float x = mine.getWidth();
        float y = mine.getHeight();
        // The first tank sits on the mine, the second 150 units further in y.
        ObjectBase[] tanks = game.call(() -> new ObjectBase[] {game.placeTank(x, y), game.placeTank(x, y + 150)});
        // At most 60 frames for the mine to go off.
        for (int i = 0; i < 60 && mine.isActive(); i++) {
            game.run(1);
        }
        assertFalse(mine.isActive());
        // The tank on the mine takes the full 150: 80 - 150 = -70.
        assertEquals(80 - 150, tanks[0].stats.getHp(), 0);
        assertFalse(tanks[0].isActive());
        // Splash damage falls off with distance: 150 × (1 - 150/200) = 37.5, so the hp is about
        // 42.5, within 2.
        assertEquals(80 - 150 * (1 - 150 / 200f), tanks[1].stats.getHp(), 2);
    }

    /**
     * Scans the projectile cache and returns the last projectile with flyType 3, or null if there
     * is none.
     */
    private Projectile mine() {
        Projectile mine = null;
        BoundedList<Projectile> cache = game.context.dataModel.projectiles.cache;
        for (int i = 0; i < cache.size; i++) {
            mine = cache.items[i] != null && cache.items[i].flyType == 3 ? cache.items[i] : mine;
        }
        return mine;
    }
}
