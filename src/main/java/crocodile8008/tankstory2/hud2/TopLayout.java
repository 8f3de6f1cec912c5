/*
 * A zero-size box anchored at half the screen width and three quarters of the screen height;
 * centred text is centred on that point.
 */
package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.data.objects.GameUtils;

final class TopLayout implements Layout {
    @Override
    public final int getX() {
        // The cast comes before the division, so width 1081 gives 540.
        return (int) GameUtils.getScreenWidth() / 2;
    }

    @Override
    public final int getY() {
        return (int) (GameUtils.getScreenHeight() * 0.75f);
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }
}
