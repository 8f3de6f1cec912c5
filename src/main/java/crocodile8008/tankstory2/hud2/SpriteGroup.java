/*
 * Holds the widgets of one HUD screen in a BoundedList sized 100 and draws them in insertion
 * order.
 */
package crocodile8008.tankstory2.hud2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.utils.BoundedList;

public final class SpriteGroup {

    private final BoundedList items = new BoundedList(Widget.class, 100);

    public final void clear() {
        // Empties the group by resetting the count rather than removing entries one by one.
        items.size = 0;
    }

    public final void drawAll(SpriteBatch spriteBatch) {
        for (int i = 0; i < items.size; i++) {
            Widget widget = (Widget) items.getItem(i);
            // Null slots and disabled widgets are skipped, so a hidden widget can stay in the
            // group.
            if (widget == null || !widget.isEnabled()) {
                continue;
            }
            widget.draw(spriteBatch);
        }
    }

    // Replaces the items of the given group with the items of this group.
    public final void copyTo(SpriteGroup target) {
        // The target's count is cleared before addAll, so the target's earlier entries are not
        // kept ahead of the copied ones.
        target.items.size = 0;
        target.items.addAll(this.items);
    }

    public final void add(Widget widget) {
        items.add(widget);
    }
}
