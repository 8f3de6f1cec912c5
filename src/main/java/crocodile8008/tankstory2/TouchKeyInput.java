/*
 * libGDX input processor that keeps the latest touch position and the latest pressed key, for the
 * game loop to poll.
 */
package crocodile8008.tankstory2;

import com.badlogic.gdx.InputProcessor;

import crocodile8008.tankstory2.data.objects.GameUtils;

public final class TouchKeyInput implements InputProcessor {

    /**
     * -1 means no finger is down, and touchUp resets both. Every pointer writes the same pair, so
     * the last finger to move wins.
     */
    private int touchX = -1;
    private int touchY = -1;
    private int pendingKey = -1;

    public final int getTouchX() {
        return touchX;
    }

    public final int getTouchY() {
        // Flips y to a bottom-up origin: with a screen height of 1080, a touch at y 100 gives 980.
        // With no touch, the stored -1 gives 1081.
        return (int) (GameUtils.getScreenHeight() - touchY);
    }

    public final int consumePendingKey() {
        // Returns the key and resets it to -1, so each press is seen once; only the latest
        // unconsumed key is kept.
        int tmp = pendingKey;
        pendingKey = -1;
        return tmp;
    }

    @Override
    public final boolean keyDown(int keycode) {
        pendingKey = keycode;
        return true;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        return true;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        touchX = screenX;
        touchY = screenY;
        return true;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        touchX = screenX;
        touchY = screenY;
        return true;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        touchX = -1;
        touchY = -1;
        return true;
    }
}
