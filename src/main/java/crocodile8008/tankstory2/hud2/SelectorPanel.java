package crocodile8008.tankstory2.hud2;

import crocodile8008.tankstory2.ui.WeaponNames;

final class SelectorPanel extends SelectorSprite {

    /**
     * Starts with the start text, with text at 1.25 times normal size.
     */
    SelectorPanel() {
        super(new PanelLayout(), WeaponNames.gameStart, 1, true);
        setScale(1.25f);
    }
}
