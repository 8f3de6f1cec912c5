package crocodile8008.tankstory2.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;

import crocodile8008.tankstory2.start.GameStart;
import crocodile8008.tankstory2.ui.SceneController;
import crocodile8008.tankstory2.prefs.PrefsHolder;
import crocodile8008.tankstory2.utils.GameContext;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BackKeyHandlerTest {

    private final GameStart start = new GameStart();

    @Before
    public void freshProcess() {
        // As in a new process: no game left from an earlier test, and the prefs that PrefsHolder
        // keeps from the first test's App emptied.
        GameContext.reset();
        PrefsHolder.INSTANCE.getPrefs().edit().clear().commit();
    }

    private void runUntil(BooleanSupplier condition) {
        for (int i = 0; i < 120 && !condition.getAsBoolean(); i++) {
            start.runUntil(start.frames() + 10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void backInTheGameSavesAndShowsTheStartScreenAndBackThereExits() {
        SharedPreferences player = RuntimeEnvironment.getApplication()
                .getSharedPreferences("player_data", Context.MODE_PRIVATE);
        start.launch();
        SceneController scene = GameContext.getInstance().renderer;
        start.runUntil(start.frames() + 30);
        assertEquals(0, scene.getMode());

        start.handle("0 down 400 240".split(" "));
        start.runUntil(start.frames() + 8);
        start.handle("0 up 400 240".split(" "));
        // The first tip opens over the game; it takes the back key while it is open.
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        start.handle("0 tap dialog_ok".split(" "));
        assertEquals(1, scene.getMode());
        assertFalse(player.contains("player_x"));

        start.handle("0 back".split(" "));
        runUntil(() -> scene.getMode() == 0);
        assertEquals(7400f, player.getFloat("player_x", 0f), 0f);
        assertFalse(((Activity) Gdx.app).isFinishing());

        start.handle("0 back".split(" "));
        runUntil(() -> ((Activity) Gdx.app).isFinishing());
        start.finish();
    }
}
