/*
 * Checks the station trigger: moving the player near a station puts an action into stationAction,
 * and moving away clears it again. The in-game rule supplies the world and the scripted input.
 * Between those two moves, a touch is shown to open the shop, and the shop is closed with a
 * scripted "back" command.
 */
package crocodile8008.tankstory2.logic.triggers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import crocodile8008.tankstory2.InGame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayerNearTriggerTest {

    @Rule
    public final InGame game = new InGame();

    @Test
    public void nearAStationTheShopActionIsInPlaceAndTheStationButtonOpensTheShopAndLeavingClearsIt() {
        RunnableHolder shop = game.context.stationAction;
        assertNull(shop.getAction());
        game.movePlayer(7450, 6010);
        assertNotNull(shop.getAction());
        // The screen centre of the 800x480 configuration, where the station button is expected.
        game.touch(400, 240);
        game.run(10);
        assertTrue(game.start.status().contains("Money: "));
        // Closes the shop before the player leaves, so the last check only sees the trigger
        // clearing the action.
        game.start.handle("0 back".split(" "));
        game.movePlayer(7700, 5400);
        assertNull(shop.getAction());
    }
}
