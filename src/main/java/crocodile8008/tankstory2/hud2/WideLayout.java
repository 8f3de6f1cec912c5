/*
 * Centres a box 60% of the shorter screen side wide and scaleTen(12) tall at y 0.
 */
package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.data.objects.GameUtils;

final class WideLayout implements Layout {
    @Override
    public final int getX() {
        // Example: screen width 1920 and shorter side 1000 give width 600 and x 660.
        return (int) (GameUtils.getScreenWidth() / 2f - (int) (GameUtils.getMinScreenSide() * 0.6f) / 2);
    }

    @Override
    public final int getY() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return (int) (GameUtils.getMinScreenSide() * 0.6f);
    }

    @Override
    public final int getHeight() {
        return (int) GameUtils.scaleTen(12);
    }
}
