/*
 * Places enemy tanks near the player (spawned at 7400, 5400), runs 150 frames, and checks that
 * only the tank within 500 units pursues while the other patrols near its home point. It then
 * calls PathFinder.findFreeSpot directly to check that a blocked step is replaced by a free cell.
 */
package crocodile8008.tankstory2.steering;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import crocodile8008.tankstory2.InGame;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.model.Point;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PatrollerTest {

    @Rule
    public final InGame game = new InGame();

    @Test
    public void anEnemyTankPursuesAPlayerWithin500AndOtherwisePatrolsNearHomeAroundWalls() {
        ObjectBase player = game.player();
        // Tank 0 is about 424 units from the player (300 along each axis), while tank 1 is about
        // 985 away (900 and 400), so only tank 0 is in range.
        ObjectBase[] tanks = game.call(() -> new ObjectBase[] {game.placeTank(7700, 5700), game.placeTank(8300, 5800)});
        game.run(150);
        assertTrue(GameUtils.distanceBetween(tanks[0], player) < 350);
        float home = GameUtils.distanceBetween(tanks[1], new Point(8300, 5800));
        // The patrolling tank has moved from home, but by less than 350 units.
        assertTrue(home > 20 && home < 350);
        assertTrue(GameUtils.distanceBetween(tanks[1], player) > 700);

        // South of the wall at (6200, 6200), the step north is blocked and a free side cell comes
        // instead.
        game.call(() -> {
            PathFinder finder = new PathFinder();
            // The probe tank stands 100 units south of the wall cell.
            ObjectBase tank = (ObjectBase) GameUtils.createByType(0xFF0000FF, 6200, 6100);
            finder.setTank(tank);
            assertTrue(game.context.blockingChecker.isBlockedAt(tank, new Point(6200, 6200)));
            Point step = finder.findFreeSpot(new Point(6200, 6600));
            // The goal lies straight north through the wall, so a step with a different y shows a
            // side cell was chosen.
            assertNotEquals(6200, step.y, 0);
            assertFalse(game.context.blockingChecker.isBlockedAt(tank, step));
            return null;
        });
    }
}
