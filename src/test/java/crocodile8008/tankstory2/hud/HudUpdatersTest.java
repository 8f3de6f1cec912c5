/*
 * Launches the game, runs 30 frames, and drives HUD touches through GameStart. It then reads the
 * results from CameraZoom, GameSettings, the sound facade and the HUD widgets. widget reads
 * GameContext's private hudSprites list by reflection, so the indices used (2, 4, 10 and 11)
 * depend on the order in which widgets are added. tap presses and releases with six frames after
 * each. closeDialog dismisses any showing dialog so that long waits are not held up by a tip.
 */
package crocodile8008.tankstory2.hud;

import static crocodile8008.tankstory2.start.GameStart.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import crocodile8008.tankstory2.FreshProcess;
import crocodile8008.tankstory2.R;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.hud2.Widget;
import crocodile8008.tankstory2.settings.CameraZoom;
import crocodile8008.tankstory2.settings.GameSettings;
import crocodile8008.tankstory2.start.GameStart;
import crocodile8008.tankstory2.ui.WeaponNames;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.GameContext;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The HUD's updaters driven by touches through the running game; widgets in buildScene order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class HudUpdatersTest {

    private final GameStart start = new GameStart();

    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    @Before
    public void launch() {
        start.launch();
        start.runUntil(start.frames() + 30);
    }

    @After
    public void finish() {
        start.finish();
    }

    @Test
    public void theZoomButtonsStepTheZoomWithinItsLimitsAndTheCameraFollows() {
        float zoom = CameraZoom.zoom;
        // A tap at (765, 92) steps the zoom up by 0.1.
        tap(765, 92);
        assertEquals(zoom + 0.1f, CameraZoom.zoom, 1e-4f);
        // Within ten frames, baseZoom catches up with zoom.
        start.runUntil(start.frames() + 10);
        assertEquals(CameraZoom.zoom, CameraZoom.baseZoom, 1e-4f);
        for (int i = 0; i < 4; i++) {
            tap(765, 92);
        }
        // Further taps stop at exactly 1.2.
        assertEquals(1.2f, CameraZoom.zoom, 0f);
        for (int i = 0; i < 6; i++) {
            tap(765, 35);
        }
        // Six taps at (765, 35) end exactly at minZoom.
        assertEquals(CameraZoom.minZoom, CameraZoom.zoom, 0f);
    }

    @Test
    public void theSoundToggleFlipsTheSoundAndShowsItsTipTheFirstTime() {
        SoundFacade sound = (SoundFacade) GameContext.getInstance().soundBox.getValue();
        // Sound starts off; the first tap turns it on and opens the sound tip.
        assertFalse(sound.isSoundEnabled());
        tap(765, 160);
        assertTrue(sound.isSoundEnabled());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sound_tips),
                ((TextView) tip.findViewById(R.id.dialog_content)).getText().toString());
        start.handle("0 tap dialog_ok".split(" "));
        tap(765, 160);
        assertFalse(sound.isSoundEnabled());
        tap(765, 160);
        assertTrue(sound.isSoundEnabled());
        // When sound is turned on the second time, no tip is showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theMovementToggleFlipsSimpleMovementAndItsLabel() throws Exception {
        boolean simple = GameSettings.simpleMovement;
        tap(400, 442);
        assertEquals(!simple, GameSettings.simpleMovement);
        // The label names the new state: if simple movement was on, widget 11 now reads
        // simpleMovementOff.
        assertEquals(simple ? WeaponNames.simpleMovementOff : WeaponNames.simpleMovementOn,
                field(widget(11), "text"));
    }

    @Test
    public void theJoystickDrivesToTheStationWhoseButtonOpensTheShop() {
        // The tap at (400, 240) starts the game, and at spawn widget 10 is disabled.
        tap(400, 240);
        ObjectBase player = GameContext.getInstance().gameState.getPlayer();
        float y = player.getHeight();
        assertFalse(widget(10).isEnabled());
        start.handle("0 down 720 360".split(" "));
        // The joystick is held at (720, 360) for up to 60 passes of ten frames, until widget 10
        // becomes enabled, with tips dismissed on every pass.
        for (int i = 0; i < 60 && !widget(10).isEnabled(); i++) {
            closeDialog();
            start.runUntil(start.frames() + 10);
        }
        start.handle("0 up 720 360".split(" "));
        // The tank's y (getHeight) must have risen by more than 100.
        assertTrue(player.getHeight() > y + 100);
        assertTrue(widget(10).isEnabled());
        closeDialog();
        // The same tap point now opens the shop dialog, recognised by its items_layout.
        tap(400, 240);
        start.runUntil(start.frames() + 30);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.items_layout));
    }

    @Test
    public void theCounterShowsTheWalletAndTheRegionMessageFadesInAndOut() throws Exception {
        tap(400, 240);
        ObjectBase player = GameContext.getInstance().gameState.getPlayer();
        start.handle("0 down 790 408".split(" "));
        // The name of region (2, 1), which widget 4 shows once the tank drives into that region.
        String region = (String) WeaponNames.regionNames.get2(2, 1);
        boolean fadedIn = false;
        // Holds the joystick at (790, 408) for up to 300 passes of ten frames, until widget 4's
        // text is that name.
        for (int i = 0; i < 300 && !region.equals(field(widget(4), "text")); i++) {
            closeDialog();
            start.runUntil(start.frames() + 10);
        }
        start.handle("0 up 790 408".split(" "));
        // The sum must be non-zero, so the label check below cannot pass on a starting value of 0.
        assertNotEquals(0, player.cell.money + player.cell.tech);
        assertEquals(String.valueOf(player.cell.money + player.cell.tech), field(widget(2), "text"));
        // While the name stays, each frame records whether alpha has reached 1; afterwards the
        // text must be empty.
        for (int i = 0; i < 300 && region.equals(field(widget(4), "text")); i++) {
            fadedIn |= (float) field(widget(4), "alpha") == 1f;
            start.runUntil(start.frames() + 1);
        }
        assertTrue(fadedIn);
        assertEquals("", field(widget(4), "text"));
    }

    private void tap(int x, int y) {
        start.handle(("0 down " + x + " " + y).split(" "));
        start.runUntil(start.frames() + 6);
        start.handle(("0 up " + x + " " + y).split(" "));
        start.runUntil(start.frames() + 6);
    }

    private void closeDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Taps OK only when a dialog is showing, so the loops can call this on every pass.
        if (dialog != null && dialog.isShowing()) {
            start.handle("0 tap dialog_ok".split(" "));
        }
    }

    private static Widget widget(int index) {
        // Reaches GameContext's private hudSprites field and its items list by reflection, then
        // takes the widget at the given index.
        return (Widget) ((BoundedList<?>) field(field(GameContext.getInstance(), "hudSprites"), "items")).getItem(index);
    }
}
