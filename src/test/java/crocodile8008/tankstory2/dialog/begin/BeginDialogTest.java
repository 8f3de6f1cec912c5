/*
 * Starts the game through ConfigDialogTest.startGame and checks the begin tip shown at spawn.
 * While the tip is open, gameState.tipShown is set and the tank ignores the joystick. OK clears
 * the flag, writes the begin_dialog1 preference and lets the still-held joystick move the tank.
 * Asking the dialog view holder's value to show again afterwards opens nothing.
 */
package crocodile8008.tankstory2.dialog.begin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import crocodile8008.tankstory2.FreshProcess;
import crocodile8008.tankstory2.R;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.dialog.config.ConfigDialogTest;
import crocodile8008.tankstory2.prefs.PrefsHolder;
import crocodile8008.tankstory2.start.GameStart;
import crocodile8008.tankstory2.utils.GameContext;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The begin tip shown at spawn in the running game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BeginDialogTest {

    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    private GameStart start;

    @After
    public void finish() {
        start.finish();
    }

    @Test
    public void aTipShowsOnceAndHoldsTheTankUntilDismissed() {
        start = new GameStart();
        start.launch();
        ConfigDialogTest.startGame(start);
        GameState state = GameContext.getInstance().gameState;
        ObjectBase player = state.getPlayer();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("Drive with the circle at the bottom right.",
                ((TextView) tip.findViewById(R.id.dialog_content)).getText().toString());
        assertTrue(state.tipShown);

        // Holds the joystick for 30 frames; the tank must stay at its spawn x of 7400.
        start.handle("0 down 768 408".split(" "));
        start.runUntil(start.frames() + 30);
        assertEquals(7400f, player.getWidth(), 0f);

        tip.findViewById(R.id.dialog_ok).performClick();
        start.runUntil(start.frames() + 1);
        // OK clears tipShown at once. The finger is still down, so the next 30 frames must move
        // the tank away from 7400.
        assertFalse(state.tipShown);
        assertTrue(PrefsHolder.INSTANCE.getPrefs().getBoolean("begin_dialog1", false));
        start.runUntil(start.frames() + 30);
        assertNotEquals(7400f, player.getWidth(), 0f);
        start.handle("0 up 768 408".split(" "));

        // The holder's view is asked to show again. The latest dialog must still be the dismissed
        // tip, and it stays closed.
        GameContext.getInstance().dialogViewHolder.getValue().show();
        start.runUntil(start.frames() + 2);
        assertSame(tip, ShadowDialog.getLatestDialog());
        assertFalse(tip.isShowing());
    }
}
