/*
 * Moves a PhysicsBody along a direction fixed at construction, with the Rotation built once from
 * arcLen by GameUtils.createDirection.
 */
package crocodile8008.tankstory2.data.holders.motion;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.utils.Rotation;

public final class Mover {

    private final Rotation velocity;
    private float factor;

    public Mover(float arcLen, float speedFactor) {
        velocity = GameUtils.createDirection(arcLen);
        factor = speedFactor;
    }

    /**
     * With factor 100, dt 0.5, cos 1 and sin 0, x grows by 50 and y is unchanged; heading is not
     * touched.
     */
    public final void apply(PhysicsBody body, float dt) {
        float scaledSpeed = factor * dt;
        body.position.x += scaledSpeed * velocity.cos;
        body.position.y += scaledSpeed * velocity.sin;
    }
}
