/*
 * Drives the player straight into a wall with a directly called VehicleMover inside game.call. It
 * checks after every update that the player never overlaps the wall. The player starts 150 units
 * below the wall each time, with heading and aimAngle equal so the mover does not turn. A head-on
 * run at 90 degrees must stop, and a slanted run at 70 degrees must slide along the face.
 */
package crocodile8008.tankstory2.steering2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import crocodile8008.tankstory2.InGame;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.Wall;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.objects.model.Scalable;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.logic.collision.CollisionChecker;
import crocodile8008.tankstory2.utils.BoundedList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class VehicleMoverTest {

    @Rule
    public final InGame game = new InGame();

    @Test
    public void aVehicleDrivenIntoAWallStopsOrSlidesButNeverEndsAnUpdateInsideIt() {
        ObjectBase player = game.player();
        GameState state = game.context.gameState;
        VehicleMover mover = new VehicleMover(game.context.dataModel, game.context.positionUpdater, game.context.bounceResponseBox);
        game.call(() -> {
            BoundedList<WorldObject> all = game.context.dataModel.getAllObjects();
            WorldObject wall = null;
            for (int i = 0; i < all.size; i++) {
                // Keeps the last Wall found in the object list.
                wall = all.items[i] instanceof Wall ? all.items[i] : wall;
            }
            state.aiming = true;
            // Head on it stops; at a slant it slides along the face.
            for (float heading : new float[] {90, 70}) {
                game.context.positionUpdater.updatePosition(player, wall.getWidth(), wall.getHeight() - 150);
                // Heading and aimAngle are the same, so the mover only drives and does not turn.
                Scalable.applyAngle(player, heading);
                state.aimAngle = heading;
                for (int i = 0; i < 80; i++) {
                    mover.update(player, 1);
                    // The collision is checked after every single update, not just at the end.
                    assertFalse(CollisionChecker.checkCollision(player, wall).hit);
                }
            }
            // Only sliding along the face at 70 degrees can carry x more than 80 units past the
            // wall's x.
            assertTrue(player.getWidth() > wall.getWidth() + 80);
            state.aiming = false;
            return null;
        });
    }
}
