/*
 * Drives a real launch through GameStart and checks how the game's state survives pause, resume
 * and relaunch, and how two back presses behave. It reads the saved x from the player_data prefs
 * and compares it with player().getWidth(). Each test calls finish itself.
 */
package crocodile8008.tankstory2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;

import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.start.GameStart;
import crocodile8008.tankstory2.ui.SceneController;
import crocodile8008.tankstory2.utils.GameContext;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Fixes an 800 by 480 landscape screen, so the pressed points (400, 240) and (790, 408) land on
 * the same controls every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
/** The game's lifecycle in its activity: pause, resume, relaunch, and the back key (BackKeyHandler). */
public class MainGdxGameTest {

    private final GameStart start = new GameStart();

    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    /**
     * At most 120 rounds of 10 frames (1200 frames); the final assert fails the test if the
     * condition never held.
     */
    private void runUntil(BooleanSupplier condition) {
        for (int i = 0; i < 120 && !condition.getAsBoolean(); i++) {
            start.runUntil(start.frames() + 10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Holds the press for the given number of frames; no frames run after the up event.
     */
    private void press(String x, String y, int frames) {
        start.handle(("0 down " + x + " " + y).split(" "));
        start.runUntil(start.frames() + frames);
        start.handle(("0 up " + x + " " + y).split(" "));
    }

    private static ObjectBase player() {
        return GameContext.getInstance().gameState.getPlayer();
    }

    @Test
    public void pauseSavesThePlayerResumeGoesOnAndARelaunchBringsItBack() {
        SharedPreferences saves = RuntimeEnvironment.getApplication()
                .getSharedPreferences("player_data", Context.MODE_PRIVATE);
        start.launch();
        start.runUntil(start.frames() + 30);
        press("400", "240", 8);
        // The tip dialog opens after the start press; the check waits until it is showing.
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        start.handle("0 tap dialog_ok".split(" "));

        // Pause writes the save; the loop waits until the player_x key exists.
        start.handle("0 pause".split(" "));
        runUntil(() -> saves.contains("player_x"));
        start.handle("0 resume".split(" "));
        // A 40-frame hold at (790, 408). Afterwards player().getWidth() must be above 7400, so a
        // changed value can be told apart from the start value.
        press("790", "408", 40);
        start.runUntil(start.frames() + 30);
        float x = player().getWidth();
        assertTrue(x > 7400f);

        start.handle("0 pause".split(" "));
        // The saved value must match the current getWidth() exactly, which shows that the second
        // pause saved again.
        runUntil(() -> saves.getFloat("player_x", 0f) == x);
        // After the relaunch the start screen is pressed again; the value read once mode 1 is
        // reached must equal the saved x.
        start.handle("0 relaunch".split(" "));
        start.runUntil(start.frames() + 30);
        press("400", "240", 8);
        runUntil(() -> GameContext.getInstance().sceneController.getMode() == 1);
        assertEquals(x, player().getWidth(), 0f);
        start.finish();
    }

    @Test
    public void backInTheGameSavesAndShowsTheStartScreenAndBackThereExits() {
        SharedPreferences player = RuntimeEnvironment.getApplication()
                .getSharedPreferences("player_data", Context.MODE_PRIVATE);
        start.launch();
        SceneController scene = GameContext.getInstance().sceneController;
        start.runUntil(start.frames() + 30);
        // Mode 0 is the start screen before any press.
        assertEquals(0, scene.getMode());

        start.handle("0 down 400 240".split(" "));
        start.runUntil(start.frames() + 8);
        start.handle("0 up 400 240".split(" "));
        // The first tip opens over the game; it takes the back key while it is open.
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        start.handle("0 tap dialog_ok".split(" "));
        assertEquals(1, scene.getMode());
        // Nothing is saved yet, so the back key's save is what the next asserts see.
        assertFalse(player.contains("player_x"));

        start.handle("0 back".split(" "));
        runUntil(() -> scene.getMode() == 0);
        // Back from the game saves the player at 7400 and returns to mode 0 without closing the
        // activity.
        assertEquals(7400f, player.getFloat("player_x", 0f), 0f);
        assertFalse(((Activity) Gdx.app).isFinishing());

        // A second back, from the start screen, finishes the activity.
        start.handle("0 back".split(" "));
        runUntil(() -> ((Activity) Gdx.app).isFinishing());
        start.finish();
    }
}
