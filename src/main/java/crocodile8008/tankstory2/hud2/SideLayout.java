/*
 * Places a square of scaleTen(6) at x 0, with its top sitting twice GameUtils.getScale() below the
 * screen height.
 */
package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.data.objects.GameUtils;

final class SideLayout implements Layout {
    @Override
    public final int getX() {
        return 0;
    }

    @Override
    public final int getY() {
        // Example: screen height 1000, side 60 and scale 5 give y 930, so the box top is at 990.
        return (int) (GameUtils.getScreenHeight() - (int) GameUtils.scaleTen(6) -
                GameUtils.getScale() * 2);
    }

    @Override
    public final int getWidth() {
        return (int) GameUtils.scaleTen(6);
    }

    @Override
    public final int getHeight() {
        return (int) GameUtils.scaleTen(6);
    }
}
