/*
 * Checks that a ThrottledRunner wrapped around a ToggleSprite runs its action only once a touch is
 * released over the widget. The test drives everything through the shared TouchKeyInput taken from
 * a freshly reset GameContext. It first presses and releases inside the widget, then outside it,
 * then on the widget after it is disabled, and checks the action count after each.
 */
package crocodile8008.tankstory2.hud;

import static org.junit.Assert.assertEquals;

import crocodile8008.tankstory2.TouchKeyInput;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.hud2.ToggleSprite;
import crocodile8008.tankstory2.utils.GameContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThrottledRunnerTest {

    /**
     * A one-slot array, because the lambda cannot change a local int but can increment an element
     * of this field.
     */
    private final int[] fired = new int[1];

    @Test
    public void aTouchInsideFiresOnceOnReleaseAndOneOutsideOrOnADisabledWidgetNever() {
        GameContext.reset();
        GameUtils.setScreenSize(800, 480);
        TouchKeyInput touch = GameContext.getInstance().touchInput;
        ToggleSprite widget = new ToggleSprite();
        ThrottledRunner runner = new ThrottledRunner(widget, () -> fired[0]++);
        // The point is offset from the widget's position by half of getHeight and half of
        // getWidth, as written here. The y value is flipped against the 480-pixel screen height
        // set above, so the touch lands on the widget.
        int x = (int) (widget.getX() + widget.getHeight() / 2);
        int y = (int) (480 - widget.getY() - widget.getWidth() / 2);

        press(touch, runner, x, y);
        assertEquals(0, fired[0]);
        touch.touchUp(x, y, 0, 0);
        // The two runs after the release fire the action only once, so the count goes from 0 to
        // exactly 1.
        runner.run();
        runner.run();
        assertEquals(1, fired[0]);

        // x = 100 lies outside the widget, so the release there must leave the count at 1.
        press(touch, runner, 100, y);
        touch.touchUp(100, y, 0, 0);
        runner.run();
        assertEquals(1, fired[0]);

        widget.setEnabled(false);
        press(touch, runner, x, y);
        touch.touchUp(x, y, 0, 0);
        runner.run();
        assertEquals(1, fired[0]);
    }

    /**
     * Runs the runner twice while the touch is held, so a press alone is shown never to fire the
     * action.
     */
    private static void press(TouchKeyInput touch, ThrottledRunner runner, int x, int y) {
        touch.touchDown(x, y, 0, 0);
        runner.run();
        runner.run();
    }
}
