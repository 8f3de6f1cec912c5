package crocodile8008.tankstory2.logic.texts;

import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.vehicles.Vehicle;
import crocodile8008.tankstory2.utils.BoundedList;

/**
 * Drives and recycles the entries of the world's floating text pool. An entry whose life is zero or
 * below counts as used up.
 */
public final class ProjectilePool {

    private final GameData world;

    public ProjectilePool(GameData world) {
        this.world = world;
    }

    public final void update(float deltaTime) {
        BoundedList<Vehicle> list = world.floatingTexts.texts;

        for (int i = 0; i < list.size; i++) {
            Vehicle text = list.items[i];

            // Used-up and null entries are neither damaged nor moved. Their slots stay free for
            // add to reuse.
            if (text != null && text.getLife() > 0) {
                text.age(1.0f * deltaTime);
                text.moveY(2.0f * deltaTime);
            }
        }
    }

    public final void add(Vehicle text) {
        BoundedList<Vehicle> list = world.floatingTexts.texts;
        int size = list.size;

        // reuse a slot whose entry is used up
        for (int i = 0; i < size; i++) {
            Vehicle current = list.items[i];

            // Only the first used-up slot is overwritten. tryAdd runs only when no such slot
            // exists.
            if (current != null && current.getLife() <= 0) {
                list.items[i] = text;
                return;
            }
        }

        list.tryAdd(text);
    }
}
