/*
 * Holds one shared SharedPreferences for the private "common_prefs" file; getPrefs returns null
 * until init runs, and any init call after the first changes nothing.
 */
package crocodile8008.tankstory2.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** singleton */
public final class PrefsHolder {
    public static final PrefsHolder INSTANCE = new PrefsHolder();

    private SharedPreferences prefs;

    private PrefsHolder() {
    }


    public final SharedPreferences getPrefs() {
        return prefs;
    }

    public final void init(Context context) {
        if(prefs == null) {
            prefs = context.getSharedPreferences("common_prefs", Context.MODE_PRIVATE);
        }
    }
}
