/*
 * Places a square of the same size, in the same right-hand column as SizedLayout, one side plus a
 * scaleTen(2) gap below it.
 */
package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.data.objects.GameUtils;

final class SplitLayout implements Layout {
    @Override
    public final int getX() {
        return (int) (GameUtils.getScreenWidth() - SizedSprite.computeSide() - GameUtils.scaleTen(2));
    }

    @Override
    public final int getY() {
        // Example: computeY 900, side 70 and gap 20 give y 810.
        return (int) (SizedSprite.computeY() - SizedSprite.computeSide() - GameUtils.scaleTen(2));
    }

    @Override
    public final int getWidth() {
        return SizedSprite.computeSide();
    }

    @Override
    public final int getHeight() {
        return SizedSprite.computeSide();
    }
}
