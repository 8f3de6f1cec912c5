/*
 * Holds public dirty and enabled flags, with enabled starting true, and a helper that turns a
 * WorldObject's outline to a new angle.
 */
package crocodile8008.tankstory2.data.objects.model;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.WorldObject;

public class Scalable {
    public boolean dirty;
    public boolean enabled = true;

    public static void applyAngle(final WorldObject object, final float angle) {
        // Rotation runs only when the normalized angle differs from the stored one, so repeating
        // the same angle does no work. The points are rotated before the new angle is stored.
        final float normal = GameUtils.normalizeAngle(angle);
        if (normal != object.position.getAngle()) {
            GameUtils.rotatePoints(object.form.getBounds(), normal);
            object.position.setAngle(normal);
        }
    }
}
