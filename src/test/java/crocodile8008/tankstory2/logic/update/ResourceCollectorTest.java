/*
 * Drives the player over pickups with movePlayer and checks what each pickup credits to the
 * player's cell and stats. It also checks that a pickup gives nothing on a second visit.
 */
package crocodile8008.tankstory2.logic.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import crocodile8008.tankstory2.InGame;
import crocodile8008.tankstory2.data.objects.ObjectBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ResourceCollectorTest {

    @Rule
    public final InGame game = new InGame();

    @Test
    public void drivingOverPickupsCreditsMoneyAndTechAndHealsOncePerPickup() {
        ObjectBase player = game.player();
        game.movePlayer(7000, 5400);
        int money = player.cell.money;
        assertTrue(money > 0);
        game.movePlayer(7800, 5400);
        assertTrue(player.cell.tech > 0);
        // The tech pickup must leave the money unchanged.
        assertEquals(money, player.cell.money);
        game.movePlayer(7000, 5400);
        // Coming back to the first pickup adds no money, so each pickup pays only once.
        assertEquals(money, player.cell.money);

        player.stats.setHp(50);
        game.movePlayer(7400, 5100);
        // Starting from hp 50 and ending at 70 (within 1) means the heal pickup adds 20.
        assertEquals(70, player.stats.getHp(), 1);
    }
}
