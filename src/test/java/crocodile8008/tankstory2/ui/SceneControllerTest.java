/*
 * Drives the game from its start screen into mode 1 and back, checking the HUD after each step.
 * The test launches the game, touches the middle of the screen, dismisses the first tip dialog,
 * then presses back to return to mode 0. After each step it compares the simple class names of the
 * enabled HUD widgets, in list order, with the list expected for that mode.
 */
package crocodile8008.tankstory2.ui;

import static crocodile8008.tankstory2.start.GameStart.field;
import static org.junit.Assert.assertEquals;

import crocodile8008.tankstory2.FreshProcess;
import crocodile8008.tankstory2.hud2.Widget;
import crocodile8008.tankstory2.start.GameStart;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.GameContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SceneControllerTest {

    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    @Test
    public void theStartButtonAndBackSwitchTheWidgetsOfEachMode() throws Exception {
        GameStart start = new GameStart();
        start.launch();
        start.runUntil(start.frames() + 30);
        List<String> startScreen = Arrays.asList("SelectorPanel", "SplitSprite", "SizedSprite", "ToggleSprite",
                "SelectorSprite");
        assertEquals(startScreen, enabledWidgets());

        // A down and then an up at 400, 240, the middle of the 800 by 480 screen, each followed by
        // six frames so the game handles one before the next arrives.
        start.handle("0 down 400 240".split(" "));
        start.runUntil(start.frames() + 6);
        start.handle("0 up 400 240".split(" "));
        start.runUntil(start.frames() + 6);
        assertEquals(1, GameContext.getInstance().sceneController.getMode());
        assertEquals(Arrays.asList("PointerSprite", "TextLabel", "TextLabel", "TextLabel", "SideSprite"),
                enabledWidgets());

        // The first tip opens at spawn; back would close it first.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() == null; i++) {
            // Advances one frame at a time, for at most 300 frames, until some dialog has been
            // created.
            start.runUntil(start.frames() + 1);
        }
        // Both events run with no frame between them; if no dialog is showing, the tap only prints
        // a message and the back goes to the activity.
        start.handle("0 tap dialog_ok".split(" "));
        start.handle("0 back".split(" "));
        start.runUntil(start.frames() + 6);
        assertEquals(0, GameContext.getInstance().sceneController.getMode());
        assertEquals(startScreen, enabledWidgets());
        start.finish();
    }

    /** The classes of the enabled widgets of the HUD group that buildScene fills, in its order. */
    private static List<String> enabledWidgets() {
        // hudSprites and its items are not public, so GameStart.field reads them by reflection;
        // only the first size slots of the BoundedList hold widgets.
        BoundedList<?> widgets = (BoundedList<?>) field(field(GameContext.getInstance(), "hudSprites"), "items");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < widgets.size; i++) {
            Widget widget = (Widget) widgets.getItem(i);
            // Names rather than instances are compared, so game mode's three TextLabels are three
            // equal entries that must stand in that order.
            if (widget.isEnabled()) {
                names.add(widget.getClass().getSimpleName());
            }
        }
        return names;
    }
}
