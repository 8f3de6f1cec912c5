package crocodile8008.tankstory2.data.vehicles;

import crocodile8008.tankstory2.render.actor.labels.DamageText;
import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.model.Point;

/** A positioned object with a text and point data. */
public class Vehicle implements Sized {
    private final String text;
    private final float[] color;
    private final Point transform = new Point();
    private float life;

    /** Sprite component, created on demand. */
    private DamageText sprite;

    /**
     * The colour array is stored by reference, not copied. Life always starts at 60.
     */
    public Vehicle(float posX, float posY, String text, float[] color) {
        transform.x = posX;
        transform.y = posY;
        this.text = text;
        this.color = color;
        life = 60f;
    }

    public final float getLife() {
        return life;
    }

    /**
     * There is no clamp, so life can drop below zero. A negative amount raises it.
     */
    public final void age(float amount) {
        life -= amount;
    }

    @Override
    public final float getWidth() {
        // The x coordinate doubles as getWidth, so findCell treats it as position.
        return transform.x;
    }

    public final void moveY(float offset) {
        transform.y += offset;
    }

    @Override
    public final float getHeight() {
        return transform.y;
    }

    public final DamageText getSprite() {
        // Built once from text and color on first call, then reused.
        if (sprite == null) sprite = new DamageText(text, color);
        return sprite;
    }
}
