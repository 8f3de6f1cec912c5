/*
 * Collects HUD updaters in a BoundedList of capacity 100 and updates the non-null ones in
 * insertion order.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.utils.BoundedList;

public final class HudUpdateList {
    private final BoundedList<HudUpdatable> updatables = new BoundedList<>(HudUpdatable.class, 100);

    public final void clear() {
        // Resetting only size hides old entries from updateAll; their array slots are not cleared.
        updatables.size = 0;
    }

    public final void add(HudUpdatable updater) {
        updatables.add(updater);
    }

    public final void updateAll() {
        for (int i = 0; i < updatables.size; i++) {
            HudUpdatable item = updatables.getItem(i);
            if (item != null) {
                item.update();
            }
        }
    }
}
