/*
 * Checks player steering in two ways. It first uses real touch input through the game loop, then
 * calls a separate VehicleMover directly inside game.call, with GameState.aiming and aimAngle
 * standing in for the stick. The direct updates trace turning of 4 degrees per update,
 * acceleration of 0.15 up to a top speed of 4.1, braking at 0.45 before reversing, coasting to a
 * stop, and holding still while tipShown is set.
 */
package crocodile8008.tankstory2.steering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import crocodile8008.tankstory2.InGame;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.model.Scalable;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.steering2.VehicleMover;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DriverTest {

    @Rule
    public final InGame game = new InGame();

    @Test
    public void theStickTurnsAndDrivesThePlayerWhichCoastsToAStopWhenReleased() {
        ObjectBase player = game.player();
        // The stick press at (780, 408) drives the player along getWidth only, leaving the height
        // at 5400.
        game.start.handle("0 down 780 408".split(" "));
        game.run(40);
        assertTrue(player.getWidth() > 7450);
        assertEquals(5400, player.getHeight(), 1);
        game.start.handle("0 up 780 408".split(" "));
        game.run(30);
        float x = player.getWidth();
        game.run(10);
        // After 30 frames of coasting, 10 more frames leave x unchanged, so the tank has stopped.
        assertEquals(x, player.getWidth(), 0);

        // The rules, one update at a time as the game loop applies them.
        GameState state = game.context.gameState;
        VehicleMover mover = new VehicleMover(game.context.dataModel, game.context.positionUpdater, game.context.bounceResponseBox);
        game.call(() -> {
            Scalable.applyAngle(player, 0);
            state.aiming = true;
            state.aimAngle = 60;
            mover.update(player, 1);
            // One update from heading 0 toward 60 turns 4 degrees and adds 0.15 speed.
            assertEquals(4, player.position.getAngle(), 1e-3);
            assertEquals(0.15f, player.shape.getCurrentSpeed(), 1e-4);
            for (int i = 0; i < 40; i++) {
                mover.update(player, 1);
            }
            // Fifteen updates of 4 degrees reach 60. Since 41 updates of 0.15 would exceed 6, the
            // speed of 4.1 is the cap.
            assertEquals(60, player.position.getAngle(), 1e-3);
            assertEquals(4.1f, player.shape.getCurrentSpeed(), 1e-4);

            // Pointing back: it keeps its heading, brakes three times as fast, then reverses.
            state.aimAngle = 240;
            mover.update(player, 1);
            // Braking takes 0.45, three times the 0.15 of acceleration, so 4.1 becomes 3.65.
            assertEquals(4.1f - 0.45f, player.shape.getCurrentSpeed(), 1e-4);
            float y = player.getHeight();
            for (int i = 0; i < 60; i++) {
                mover.update(player, 1);
            }
            assertEquals(60, player.position.getAngle(), 1e-3);
            // 3.65 reaches zero in about 9 braking updates, and the rest of the 60 carry the tank
            // to -4.1 in reverse.
            assertEquals(-4.1f, player.shape.getCurrentSpeed(), 1e-4);
            assertTrue(player.getHeight() < y);

            // Released, it coasts to 0; while the intro holds it, the stick does nothing.
            state.aiming = false;
            for (int i = 0; i < 10; i++) {
                mover.update(player, 1);
            }
            // Ten updates take -4.1 to exactly 0, so coasting removes at least 0.41 per update.
            assertEquals(0, player.shape.getCurrentSpeed(), 0);
            state.aiming = true;
            state.aimAngle = 60;
            state.tipShown = true;
            float held = player.getWidth();
            mover.update(player, 1);
            assertEquals(held, player.getWidth(), 0);
            // Clearing tipShown stops the flag from affecting the rest of the shared game state.
            state.tipShown = false;
            return null;
        });
    }
}
