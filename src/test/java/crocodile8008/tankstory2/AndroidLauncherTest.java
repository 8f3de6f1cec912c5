/*
 * Launches the activity under Robolectric and checks two things. First, that onCreate fills every
 * GameContext holder, the scale, the zoom and the strings. Second, that a stored maps_count
 * different from the current one resets the player's saved position to the respawn point and
 * deletes the map_data file.
 */
package crocodile8008.tankstory2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import crocodile8008.tankstory2.dialog.TipsDialogs;
import crocodile8008.tankstory2.dialog.begin.BeginDialog;
import crocodile8008.tankstory2.dialog.config.WeaponConfigDialogFactory;
import crocodile8008.tankstory2.prefs.PrefsHolder;
import crocodile8008.tankstory2.settings.CameraZoom;
import crocodile8008.tankstory2.sounds.SoundFacadeImpl;
import crocodile8008.tankstory2.ui.WeaponNames;
import crocodile8008.tankstory2.utils.GameContext;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A fixed 800 by 480 landscape, mdpi screen, so scale and zoom values come out the same on every
 * run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AndroidLauncherTest {

    /**
     * Resets GameContext and clears the prefs before each test, so every launch starts from an
     * empty state.
     */
    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    @Test
    public void launchFillsEverySlotTheGameReadsAndStoresTheMapStats() {
        // create() runs only onCreate; the asserts below read what that one step filled in.
        Robolectric.buildActivity(AndroidLauncher.class).create();

        GameContext context = GameContext.getInstance();
        assertTrue(context.dialogFactoryHolder.getValue() instanceof WeaponConfigDialogFactory);
        assertTrue(context.dialogListenerHolder.getValue() instanceof TipsDialogs);
        assertTrue(context.dialogViewHolder.getValue() instanceof BeginDialog);
        assertNotNull(context.playerSavesHolder.getValue());
        assertTrue(context.mapSavesHolder.getValue() instanceof MapSavesFileStorage);
        assertNotNull(context.settingsStoreHolder.getValue());
        assertTrue(context.soundBox.getValue() instanceof SoundFacadeImpl);
        assertEquals(0.3f, context.scaleConfig.scale, 0f);
        assertEquals(0.8f, CameraZoom.minZoom, 0f);
        assertNotNull(WeaponNames.gameStart);
        assertNotNull(WeaponNames.regionNames.get2(2, 1));
        // After a launch with cleared prefs, the stored count is 30.
        assertEquals(30, PrefsHolder.INSTANCE.getPrefs().getInt("maps_count", 0));
    }

    @Test
    public void changedMapsResetThePlayerToTheRespawnPointAndClearTheMapSaves() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences player = app.getSharedPreferences("player_data", Context.MODE_PRIVATE);
        // Saves a player x of 1 that differs from the respawn x of 7400, so a reset is visible as
        // player_x becoming 7400.
        player.edit().putFloat("player_x", 1f).putFloat("resp_x", 7400f).commit();
        File mapData = new File(app.getFilesDir(), "map_data");
        // createNewFile returns true only if the file did not exist before, so this also proves
        // the test starts without map_data.
        assertTrue(mapData.createNewFile());

        // The first launch only stores the map stats.
        Robolectric.buildActivity(AndroidLauncher.class).create();
        assertEquals(1f, player.getFloat("player_x", 0f), 0f);
        assertTrue(mapData.exists());

        // Clears the singleton so that the second create builds a fresh game.
        GameContext.reset();
        // 29 differs from the 30 the launcher stores, so the next launch takes the maps as
        // changed.
        PrefsHolder.INSTANCE.getPrefs().edit().putInt("maps_count", 29).commit();
        Robolectric.buildActivity(AndroidLauncher.class).create();
        // The player's x is copied from resp_x, which is 7400.
        assertEquals(7400f, player.getFloat("player_x", 0f), 0f);
        assertFalse(mapData.exists());
        // The new count is stored, so a third launch would not reset the player again.
        assertEquals(30, PrefsHolder.INSTANCE.getPrefs().getInt("maps_count", 0));
    }
}
