/*
 * Shows up to three one-time introductory tips, one for each DialogView callback: show() posts the
 * first, hide() the second and refresh() the third. Each call reads a SharedPreferences flag for
 * its tip. While the flag is unset, it posts a Runnable that opens the tip through TipsDialogs and
 * sets gameState.tipShown. Dismissing a tip clears tipShown and stores its flag as true, so later
 * calls skip that tip.
 */
package crocodile8008.tankstory2.dialog.begin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import crocodile8008.tankstory2.logic.triggers.dialog.view.DialogView;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.prefs.PrefsHolder;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.log.Log2;

public final class BeginDialog implements DialogView {
    final Activity activity;
    final GameState gameState;
    private final Handler handler;

    final SharedPreferences prefs;

    public BeginDialog(Activity activity) {
        this.activity = activity;
        this.gameState = GameContext.getInstance().gameState;
        // Bound to the main looper, so the tip runnables run on the UI thread whatever thread
        // calls show(), hide() or refresh().
        this.handler = new Handler(Looper.getMainLooper());
        this.prefs = PrefsHolder.INSTANCE.getPrefs();
    }

    @Override
    public final void show() {
        Log2.debug("AndroidBeginDialog show1");
        // The flag is read only here, so two calls made before the first tip is dismissed post it
        // twice.
        if (!prefs.getBoolean("begin_dialog1", false)) {
            handler.post(new ShowFirstBeginDialog(this));
        }
    }

    @Override
    public final void hide() {
        Log2.debug("AndroidBeginDialog show2");
        if (!prefs.getBoolean("begin_dialog2", false)) {
            handler.post(new ShowSecondBeginDialog(this));
        }
    }

    @Override
    public final void refresh() {
        Log2.debug("AndroidBeginDialog show3");
        if (!prefs.getBoolean("begin_dialog3", false)) {
            handler.post(new ShowThirdBeginDialog(this));
        }
    }
}
