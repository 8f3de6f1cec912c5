package crocodile8008.tankstory2.data.vehicles;

import crocodile8008.tankstory2.render.actor.labels.DamageText;
import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.model.Point;

/** A positioned object with a name and point data. */
public class Vehicle implements Sized {
    private final String name;
    private final float[] points;
    private final Point transform = new Point();
    private float health;

    /** Sprite component, created on demand. */
    private DamageText sprite;

    /**
     * The footprint array is stored by reference, not copied. Health always starts at 60.
     */
    public Vehicle(float posX, float posY, String vehicleName, float[] footprint) {
        transform.x = posX;
        transform.y = posY;
        this.name = vehicleName;
        this.points = footprint;
        health = 60f;
    }

    public final float getHealth() {
        return health;
    }

    /**
     * There is no clamp, so health can drop below zero. A negative amount raises it.
     */
    public final void takeDamage(float amount) {
        health -= amount;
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
        // Built once from name and points on first call, then reused.
        if (sprite == null) sprite = new DamageText(name, points);
        return sprite;
    }
}
