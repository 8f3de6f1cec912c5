/*
 * Base for drawable actors: holds a position, a size and an enabled flag, with a draw hook that
 * does nothing here so subclasses override it. The setters are final, so subclasses can change how
 * values are read or drawn but not how they are stored.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BaseActor {
    private float x;
    private float y;
    private float width;
    private float height;
    /**
     * Actors start enabled; within this class only isEnabled reads the flag.
     */
    private boolean enabled = true;

    public void draw(SpriteBatch batch) {
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getWidth() {
        return height;
    }

    public final void setX(float x) {
        this.x = x;
    }

    public float getHeight() {
        return width;
    }

    public final void setY(float y) {
        this.y = y;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getX() {
        return x;
    }

    public final void setHeight(float height) {
        this.height = height;
    }

    public float getY() {
        return y;
    }

    public final void setWidth(float width) {
        this.width = width;
    }
}
