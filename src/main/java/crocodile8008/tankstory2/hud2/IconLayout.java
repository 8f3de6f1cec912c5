/*
 * Places a box scaleTen(10) wide and scaleTen(12) tall at x scaleTen(7), with only three quarters
 * of its height below the screen height.
 */
package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.data.objects.GameUtils;

final class IconLayout implements Layout {
    @Override
    public final int getX() {
        return (int) (GameUtils.scaleTen(7));
    }

    @Override
    public final int getY() {
        // Example: screen height 1000 and box height 120 give y 910, so the box reaches 1030.
        return (int) (GameUtils.getScreenHeight() - (int) GameUtils.scaleTen(12) * 0.75f);
    }

    @Override
    public final int getWidth() {
        return (int) (GameUtils.scaleTen(10));
    }

    @Override
    public final int getHeight() {
        return (int) (GameUtils.scaleTen(12));
    }
}
