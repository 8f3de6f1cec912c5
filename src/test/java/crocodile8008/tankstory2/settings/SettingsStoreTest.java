/*
 * Checks that SettingsStore writes simpleMovement and the base camera zoom to preferences and
 * reads them back into the static GameSettings and CameraZoom fields. The checks cover defaults
 * for missing keys and a fallback for an out-of-range stored zoom.
 */
package crocodile8008.tankstory2.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import crocodile8008.tankstory2.FreshProcess;
import crocodile8008.tankstory2.prefs.PrefsHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    @Test
    public void settingsAreSavedAndReadBackWithDefaultsForMissingOrOddValues() {
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication());
        GameSettings.simpleMovement = false;
        CameraZoom.zoom = 1.2f;
        // With no stored values, loading gives simpleMovement = true and a base zoom of 0.9, and
        // it also resets the current zoom to that base.
        store.loadSettings();
        assertTrue(GameSettings.simpleMovement);
        assertEquals(0.9f, CameraZoom.baseZoom, 0f);
        assertEquals(0.9f, CameraZoom.zoom, 0f);

        GameSettings.simpleMovement = false;
        CameraZoom.baseZoom = 1.3f;
        store.saveSettings();
        GameSettings.simpleMovement = true;
        CameraZoom.baseZoom = 1f;
        CameraZoom.zoom = 0.7f;
        // A second store instance reads what the first one saved, so the values live in
        // preferences, not in the instance.
        new SettingsStore(RuntimeEnvironment.getApplication()).loadSettings();
        assertFalse(GameSettings.simpleMovement);
        assertEquals(1.3f, CameraZoom.baseZoom, 0f);
        assertEquals(1.3f, CameraZoom.zoom, 0f);

        // A stored cam_scale of 0.5 is rejected and gives 1, not the 0.9 default used when the key
        // is missing.
        PrefsHolder.INSTANCE.getPrefs().edit().putFloat("cam_scale", 0.5f).commit();
        store.loadSettings();
        assertEquals(1f, CameraZoom.baseZoom, 0f);
    }
}
