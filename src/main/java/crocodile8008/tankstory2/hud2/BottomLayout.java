/*
 * Places a square box at y 0 whose side is the shorter screen side times the configured scale,
 * centred horizontally on tall screens and otherwise pushed toward the right edge.
 */
package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.settings.ScaleConfig;
import crocodile8008.tankstory2.data.objects.GameUtils;

final class BottomLayout implements Layout {

    private ScaleConfig config;

    BottomLayout(ScaleConfig config) {
        this.config = config;
    }

    @Override
    public final int getX() {
        int x;
        if (GameUtils.isTall()) {
            x = (int) (GameUtils.getScreenWidth() / 2f - getWidth() / 2);
        } else {
            // This leaves a gap of 5% of the side on the right: screen 1920 and side 216 give 1920
            // - 226.8, truncated to 1693.
            x = (int) (GameUtils.getScreenWidth() - getWidth() * 1.05f);
        }
        return x;
    }

    @Override
    public final int getY() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return (int) (GameUtils.getMinScreenSide() * config.scale);
    }

    @Override
    public final int getHeight() {
        return getWidth();
    }
}
