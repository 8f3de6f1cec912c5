/*
 * Places a box scaleTen(10) wide and scaleTen(12) tall at x scaleTen(1), lowered by 30% of its
 * height.
 */
package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.data.objects.GameUtils;

final class NarrowLayout implements Layout {
    @Override
    public final int getX() {
        return (int) (GameUtils.scaleTen(1));
    }

    @Override
    public final int getY() {
        // Example: scaleTen(1) of 10 and height 120 give y 10 - 36 = -26, so part of the box lies
        // below y 0.
        return (int) ((((int) GameUtils.scaleTen(1)) - ((int) GameUtils.scaleTen(12)) * 0.3f));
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
