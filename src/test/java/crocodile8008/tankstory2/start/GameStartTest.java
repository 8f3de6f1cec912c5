/*
 * Launches the game from scratch and taps through the start screen into play. It checks the scene
 * mode, the spawn position of 7400 and 5400, and that the stick drives the tank once the first tip
 * dialog is closed. Events are given to handle as split token arrays, and runUntil advances to an
 * absolute frame count. The loops poll one frame at a time with a cap of 300 frames.
 */
package crocodile8008.tankstory2.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import crocodile8008.tankstory2.FreshProcess;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.utils.GameContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameStartTest {

    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    @Test
    public void launchesToTheStartScreenStartsAGameAndDrives() {
        GameStart start = new GameStart();
        start.launch();
        // runUntil takes an absolute frame, so later calls add to frames().
        start.runUntil(60);
        // Mode 0 is the state shown after launch, and mode 1 is the state reached after the tap.
        assertEquals(0, GameContext.getInstance().sceneController.getMode());

        start.handle("100 down 400 240".split(" "));
        start.runUntil(start.frames() + 8);
        start.handle("108 up 400 240".split(" "));
        for (int i = 0; i < 300 && GameContext.getInstance().sceneController.getMode() != 1; i++) {
            start.runUntil(start.frames() + 1);
        }
        assertEquals(1, GameContext.getInstance().sceneController.getMode());
        ObjectBase player = GameContext.getInstance().gameState.getPlayer();
        start.runUntil(start.frames() + 30);
        assertEquals(7400, player.getWidth(), 1);
        assertEquals(5400, player.getHeight(), 1);

        // The first tip opens at spawn and holds the tank until it is closed.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() == null; i++) {
            start.runUntil(start.frames() + 1);
        }
        start.handle("0 tap dialog_ok".split(" "));
        start.handle("0 down 720 360".split(" "));
        start.runUntil(start.frames() + 40);
        start.handle("0 up 720 360".split(" "));
        // Holding at (720, 360) for 40 frames must move the tank more than 50 units along
        // getHeight.
        assertTrue("moved " + player.getHeight(), player.getHeight() > 5400 + 50);
        start.finish();
    }
}
