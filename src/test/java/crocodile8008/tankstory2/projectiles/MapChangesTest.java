/*
 * Runs ProjectileFactory.checkMapChanges against real SharedPreferences and the files directory.
 * It checks that stored save data survives only while the recorded map count and total size still
 * match the bundled maps. The player-saves and map-saves storages have to be installed in the
 * shared GameContext holders before the check runs. The stats prefs are cleared first, so the
 * first call records the count and size as a baseline. Each later round then alters one recorded
 * value and inspects the map_data file and the stored player_x.
 */
package crocodile8008.tankstory2.projectiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import crocodile8008.tankstory2.MapSavesFileStorage;
import crocodile8008.tankstory2.prefs.PrefsHolder;
import crocodile8008.tankstory2.storage.PlayerSavesStorage;
import crocodile8008.tankstory2.utils.GameContext;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch check of the bundled maps, as AndroidLauncher runs it. */
@RunWith(RobolectricTestRunner.class)
public class MapChangesTest {

    @After
    public void tearDown() {
        // The test puts storages into the shared GameContext singleton, so resetting it keeps them
        // from leaking into other tests.
        GameContext.reset();
    }

    @Test
    public void aChangedMapCountOrSizeResetsTheSaves() {
        Application app = RuntimeEnvironment.getApplication();
        GameContext.getInstance().playerSavesHolder.setValue(new PlayerSavesStorage(app));
        GameContext.getInstance().mapSavesHolder.setValue(new MapSavesFileStorage(app));
        SharedPreferences stats = PrefsHolder.INSTANCE.getPrefs();
        SharedPreferences player = app.getSharedPreferences("player_data", 0);
        File saves = new File(app.getFilesDir(), "map_data");
        // With no recorded count or size, the first check only records the baseline values.
        stats.edit().clear().commit();

        ProjectileFactory check = new ProjectileFactory(app);
        check.checkMapChanges();
        // The baseline is 30 maps and a positive total size, which the loop below uses as the
        // unchanged case.
        assertEquals(30, stats.getInt("maps_count", 0));
        long size = stats.getLong("maps_size", 0);
        assertTrue(size > 0);

        // Round 0 changes nothing, round 1 records 29 maps instead of 30, and round 2 records the
        // size plus one.
        for (int change = 0; change < 3; change++) {
            GameContext.getInstance().mapSavesHolder.getValue().setItems(new ArrayList());
            // The player is moved to x = 9000, so a reset shows as player_x going back to 7400.
            player.edit().putFloat("player_x", 9000f).commit();
            if (change == 1) {
                stats.edit().putInt("maps_count", 29).commit();
            } else if (change == 2) {
                stats.edit().putLong("maps_size", size + 1).commit();
            }
            check.checkMapChanges();
            // The same maps keep the saves; another count or size drops them and the player's place.
            assertEquals(change == 0, saves.exists());
            assertEquals(change == 0 ? 9000f : 7400f, player.getFloat("player_x", 0f), 0f);
            // After a reset, the real count and size are written back, so each round starts from
            // the true baseline.
            assertEquals(30, stats.getInt("maps_count", 0));
            assertEquals(size, stats.getLong("maps_size", 0));
        }
    }
}
