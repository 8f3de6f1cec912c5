/*
 * Taps the start screen's sound toggle until the sound tip appears and dismisses it. It then
 * checks that the tips_sound preference is set, and that after a relaunch the toggle opens no new
 * dialog.
 */
package crocodile8008.tankstory2.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import crocodile8008.tankstory2.FreshProcess;
import crocodile8008.tankstory2.R;
import crocodile8008.tankstory2.prefs.PrefsHolder;
import crocodile8008.tankstory2.start.GameStart;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The one-time sound tip, from the start screen's sound button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TipsDialogsTest {

    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    private GameStart start;

    @After
    public void finish() {
        start.finish();
    }

    @Test
    public void theSoundTipShowsOnceAndItsFlagOutlivesARelaunch() {
        start = new GameStart();
        start.launch();
        Dialog tip = null;
        // Up to 300 passes of two frames each. The toggle is tapped at passes 0, 100 and 200, and
        // the loop stops as soon as any dialog exists.
        for (int i = 0; i < 300 && tip == null; i++) {
            if (i % 100 == 0) {
                toggleSound();
            }
            start.runUntil(start.frames() + 2);
            tip = ShadowDialog.getLatestDialog();
        }
        assertEquals("Sound is on.", ((TextView) tip.findViewById(R.id.dialog_content)).getText().toString());
        tip.findViewById(R.id.dialog_ok).performClick();
        start.runUntil(start.frames() + 1);
        // Dismissing the tip with OK leaves the tips_sound flag set to true.
        assertTrue(PrefsHolder.INSTANCE.getPrefs().getBoolean("tips_sound", false));

        start.handle("0 relaunch".split(" "));
        start.runUntil(start.frames() + 60);
        toggleSound();
        start.runUntil(start.frames() + 30);
        // The latest dialog is still the dismissed tip, so the relaunched game opened nothing new
        // when the toggle was tapped.
        assertSame(tip, ShadowDialog.getLatestDialog());
        assertFalse(tip.isShowing());
    }

    /**
     * Presses at (765, 160) for eight frames and releases; no frames run after the release, so
     * callers run them.
     */
    private void toggleSound() {
        start.handle("0 down 765 160".split(" "));
        start.runUntil(start.frames() + 8);
        start.handle("0 up 765 160".split(" "));
    }
}
