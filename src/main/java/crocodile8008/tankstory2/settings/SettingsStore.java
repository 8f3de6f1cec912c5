/*
 * Copies the base camera zoom and the simple-movement flag between shared preferences and the
 * static CameraZoom and GameSettings fields. The prefs are read from PrefsHolder at construction,
 * so PrefsHolder.init must run first.
 */
package crocodile8008.tankstory2.settings;

import android.content.Context;
import android.content.SharedPreferences;

import crocodile8008.tankstory2.R;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.prefs.PrefsHolder;

public class SettingsStore {
    private final Context context;
    private final SharedPreferences prefs;

    public SettingsStore(Context ctx) {
        context = ctx;
        prefs = PrefsHolder.INSTANCE.getPrefs();
    }

    public void saveSettings() {
        final SharedPreferences.Editor editor = prefs.edit();

        // base cam scale
        editor.putFloat("cam_scale", CameraZoom.baseZoom);

        // simple movement
        editor.putBoolean("is_simple_movement_enabled", GameSettings.simpleMovement);

        // commit writes synchronously, and its success result is ignored.
        editor.commit();
    }

    public void loadSettings() {
        {
            // Defaults to true when nothing is saved; the bounce response follows the same flag.
            final boolean simple = prefs.getBoolean("is_simple_movement_enabled", true);
            GameSettings.simpleMovement = simple;
            GameUtils.selectBounceResponse(simple);
        }

        // With no stored zoom, the base is 0.9, or 0.8 when R.bool.is_large is true, and zoom
        // starts at the base.
        if(!prefs.contains("cam_scale")) {
            float defaultScale = 0.9f;
            final boolean isLarge = context.getResources().getBoolean(R.bool.is_large);
            if(isLarge) {
                defaultScale = 0.8f;
            }

            CameraZoom.baseZoom = defaultScale;
            CameraZoom.zoom = CameraZoom.baseZoom;
        } else {
            float scale = prefs.getFloat("cam_scale", 1f);
            // unexpected stored scale falls back to the default
            if(scale <= 0.5f || scale > 2f) {
                // For example, a stored 0.5 or 3 loads as 1.
                scale = 1f;
            }
            CameraZoom.baseZoom = scale;
            CameraZoom.zoom = CameraZoom.baseZoom;
        }
    }

}
