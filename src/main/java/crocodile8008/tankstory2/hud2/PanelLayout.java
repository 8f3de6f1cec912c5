/*
 * Centres a panel that is 70% of the shorter screen side wide and half that tall.
 */
package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.data.objects.GameUtils;

final class PanelLayout implements Layout {
    @Override
    public final int getX() {
        return (int) (GameUtils.getScreenWidth() / 2f - (int) (GameUtils.getMinScreenSide() * 0.7f) / 2);
    }

    @Override
    public final int getY() {
        // Example: a shorter side of 1000 gives width 700 and height 350, so y is half the screen
        // height minus 175; the second halving takes half of the panel height.
        return (int) (GameUtils.getScreenHeight() / 2f - (int) (GameUtils.getMinScreenSide() * 0.7f) / 2
                / 2);
    }

    @Override
    public final int getWidth() {
        return (int) (GameUtils.getMinScreenSide() * 0.7f);
    }

    @Override
    public final int getHeight() {
        return (int) (GameUtils.getMinScreenSide() * 0.7f) / 2;
    }
}
