/*
 * Base HUD actor whose position and size are read from its Layout on every call, so it moves
 * whenever the layout's results change. It also tests touches against that box.
 */
package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.TouchKeyInput;
import crocodile8008.tankstory2.actor.BaseActor;
import crocodile8008.tankstory2.utils.GameContext;

public class Widget extends BaseActor {

    protected final Layout layout;

    protected final TouchKeyInput touchInput;

    public Widget(Layout widgetLayout) {
        layout = widgetLayout;
        touchInput = GameContext.getInstance().touchInput;
    }

    /**
     * getWidth reports the layout height and getHeight the layout width, so callers passing
     * getHeight then getWidth draw at the layout's own width and height.
     */
    @Override
    public final float getWidth() {
        return layout.getHeight();
    }

    @Override
    public final float getHeight() {
        return layout.getWidth();
    }

    public boolean isHovered() {
        // The comparisons are strict, so a touch exactly on an edge is not a hover.
        return isEnabled() && touchInput.getTouchX() > getX() && touchInput.getTouchY() > getY() &&
                touchInput.getTouchX() < getRight() && touchInput.getTouchY() < getY() +
                getWidth();
    }

    @Override
    public final float getX() {
        return layout.getX();
    }

    @Override
    public final float getY() {
        return layout.getY();
    }

    public final float getRight() {
        return getX() + getHeight();
    }

}
