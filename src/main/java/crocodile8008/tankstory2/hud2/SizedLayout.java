/*
 * Positions the square button of SizedSprite by asking its static helpers for the side and y, so
 * this layout and SplitLayout stay aligned. The x sits a scaleTen(2) margin in from the right
 * edge.
 */
package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.data.objects.GameUtils;

final class SizedLayout implements Layout {
    @Override
    public final int getX() {
        return (int) (GameUtils.getScreenWidth() - SizedSprite.computeSide() - GameUtils.scaleTen(2));
    }

    @Override
    public final int getY() {
        return SizedSprite.computeY();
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
