/*
 * Runs its action once per press, on release: a hovered update arms it, and the next non-hovered
 * update disarms it and runs the action. A disabled widget skips both checks and keeps the armed
 * flag.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.hud2.Widget;

final class ThrottledRunner {
    private final Widget widget;
    private final Runnable action;
    private boolean wasActive;

    ThrottledRunner(Widget widget, Runnable action) {
        this.widget = widget;
        this.action = action;
    }

    final void run() {
        if (!widget.isEnabled()) return;
        if (widget.isHovered() && !wasActive) {
            wasActive = true;
            return;
        }
        if (wasActive && !widget.isHovered()) {
            wasActive = false;
            action.run();
        }
    }
}
