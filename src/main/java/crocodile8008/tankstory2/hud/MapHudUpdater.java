/*
 * Keeps a ToggleSprite's selected state equal to SoundFacade.isSoundEnabled: the constructor syncs
 * it once, and each completed press goes through ThrottledRunner to MapHudTick, which toggles
 * sound and calls refreshSelection.
 */
package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.hud2.ToggleSprite;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.Holder;

/**
 * Toggle button mirroring whether sound is on.
 */
public final class MapHudUpdater implements HudUpdatable {
    /**
     * Package-private so MapHudTick can toggle sound and fire the dialog listener.
     */
    final SoundFacade soundFacade = (SoundFacade) GameContext.getInstance().soundBox.getValue();
    final Holder dialogHolder = GameContext.getInstance().dialogListenerHolder;
    private final ToggleSprite sprite;
    private final ThrottledRunner runner;

    public MapHudUpdater(ToggleSprite sprite) {
        this.sprite = sprite;
        this.runner = new ThrottledRunner(sprite, new MapHudTick(this));
        refreshSelection();
    }

    final void refreshSelection() {
        this.sprite.setSelected(this.soundFacade.isSoundEnabled());
    }

    @Override
    public final void update() {
        runner.run();
    }
}
