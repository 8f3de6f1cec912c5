/*
 * Serves as the layout of a square button of scaleTen(7) pixels near the right edge. It is also a
 * factory for the standard HUD labels and the menu, each built with its own layout, alignment and
 * text scale.
 */
package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.data.objects.GameUtils;

public class DefaultLayouts implements Layout {
    DefaultLayouts() {

    }

    public final int getX() {
        // The box sits at the screen width minus its side minus a scaleTen(2) margin.
        return (int) (GameUtils.getScreenWidth() - (int) GameUtils.scaleTen(7) - GameUtils.scaleTen(2));
    }

    public final int getY() {
        float menuY;
        // Tall screens use a fixed y of scaleTen(20.5). Other screens measure from the screen
        // height, leaving scaleTen(21.5) between the top of the box and the screen height.
        if (GameUtils.isTall()) {
            menuY = GameUtils.scaleTen(20.5f);
        } else {
            menuY = GameUtils.getScreenHeight() - (int) GameUtils.scaleTen(7) - GameUtils.scaleTen(21.5f);
        }
        return (int) menuY;
    }

    public final int getWidth() {
        return (int) GameUtils.scaleTen(7);
    }

    public final int getHeight() {
        return (int) GameUtils.scaleTen(7);
    }

    public static TextLabel createMovementToggleLabel() {
        // The return type is TextLabel, but the object is a SelectorSprite, so it also draws the
        // shadow backdrop under its text.
        return new SelectorSprite(new WideLayout(), "-", 1, true);
    }

    public static TextLabel createScoreLabel() {
        return new TextLabel(new IconLayout(), "0", 0, true);
    }

    public static TextLabel createTitleLabel() {
        TextLabel label = new TextLabel(new NarrowLayout(), "0", 0, true);
        label.setScale(0.75f);
        return label;
    }

    public static TextLabel createSubtitleLabel() {
        TextLabel label = new TextLabel(new TopLayout(), "", 1, true);
        label.setScale(0.75f);
        return label;
    }

    public static TextLabel createHintLabel() {
        TextLabel label = new TextLabel(new OffsetLayout(new TopLayout()), "", 1, true);
        label.setScale(0.5f);
        return label;
    }

    public static Widget createMenu() {
        return new SelectorPanel();
    }
}
