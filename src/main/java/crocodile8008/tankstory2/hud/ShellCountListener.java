/*
 * Visibility check that returns false on every call; ShellCountUpdater installs it on its label.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.hud2.VisibilityCheck;

final class ShellCountListener implements VisibilityCheck {
    ShellCountListener(ShellCountUpdater owner) {}

    @Override
    public final boolean isVisible() {
        return false;
    }
}
