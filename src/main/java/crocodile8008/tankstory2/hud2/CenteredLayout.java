/*
 * Keeps a square of scaleTen(7) pixels centred on the screen, recomputed from the current screen
 * size on each call.
 */
package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.data.objects.GameUtils;

/**
 * Example: width 1000, side 70 gives x 465, so the box spans 465 to 535.
 */
final class CenteredLayout implements Layout {
    @Override
    public final int getX() {
        // Both halves are truncated to whole pixels before the subtraction, so odd sizes can put
        // the box one pixel off the exact centre.
        return (int) (GameUtils.getScreenWidth() / 2f) - (int) GameUtils.scaleTen(7) / 2;
    }

    @Override
    public final int getY() {
        return (int) (GameUtils.getScreenHeight() / 2f) - (int) GameUtils.scaleTen(7) / 2;
    }

    @Override
    public final int getWidth() {
        return (int) GameUtils.scaleTen(7);
    }

    @Override
    public final int getHeight() {
        return (int) GameUtils.scaleTen(7);
    }
}
