package crocodile8008.tankstory2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.start.GameStart;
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
public class MainGdxGameTest {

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

    private void press(String x, String y, int frames) {
        start.handle(("0 down " + x + " " + y).split(" "));
        start.runUntil(start.frames() + frames);
        start.handle(("0 up " + x + " " + y).split(" "));
    }

    private static ObjectBase player() {
        return GameContext.getInstance().dataStore.getBackdrop();
    }

    @Test
    public void pauseSavesThePlayerResumeGoesOnAndARelaunchBringsItBack() {
        SharedPreferences saves = RuntimeEnvironment.getApplication()
                .getSharedPreferences("player_data", Context.MODE_PRIVATE);
        start.launch();
        start.runUntil(start.frames() + 30);
        press("400", "240", 8);
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        start.handle("0 tap dialog_ok".split(" "));

        start.handle("0 pause".split(" "));
        runUntil(() -> saves.contains("player_x"));
        start.handle("0 resume".split(" "));
        press("790", "408", 40);
        start.runUntil(start.frames() + 30);
        float x = player().getWidth();
        assertTrue(x > 7400f);

        start.handle("0 pause".split(" "));
        runUntil(() -> saves.getFloat("player_x", 0f) == x);
        start.handle("0 relaunch".split(" "));
        start.runUntil(start.frames() + 30);
        press("400", "240", 8);
        runUntil(() -> GameContext.getInstance().renderer.getMode() == 1);
        assertEquals(x, player().getWidth(), 0f);
        start.finish();
    }
}
