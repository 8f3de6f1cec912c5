package crocodile8008.tankstory2.hud;

import crocodile8008.tankstory2.TouchKeyInput;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.hud2.PointerSprite;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * While the pointer is hovered, this sets state.aiming and stores the aim angle in state.aimAngle.
 */
public final class AimHudUpdater implements HudUpdatable {
    private PointerSprite pointer;
    private final TouchKeyInput touchInput;
    private final GameState state;
    private boolean wasAiming;
    private long lastTouchTime;

    public AimHudUpdater(PointerSprite sprite) {
        this.pointer = sprite;
        this.touchInput = GameContext.getInstance().touchInput;
        this.state = GameContext.getInstance().gameState;
    }

    @Override
    public final void update() {
        boolean aiming = this.pointer.isHovered();
        // aiming mirrors hover on every update, so it clears as soon as the pointer is released.
        this.state.aiming = aiming;
        if (aiming) {
            float dx = this.touchInput.getTouchX() - (this.pointer.getX() + (this.pointer.getHeight() / 2.0f));
            float dy = this.touchInput.getTouchY() - (this.pointer.getY() + (this.pointer.getWidth() / 2.0f));
            this.state.aimAngle = GameUtils.normalizeAngle(GameUtils.vectorAngle(dx, dy));
        }
        // On the start of a press, a second press within 300 of the previous one by
        // GameUtils.getMarkedTime sets doubleTapped.
        if (aiming && !this.wasAiming) {
            long now = GameUtils.getMarkedTime();
            if (this.lastTouchTime + 300 > now) {
                this.state.doubleTapped = true;
            }
            // Updated at the start of every press, so each press is measured against the one
            // before it.
            this.lastTouchTime = now;
        }
        // Kept for edge detection, so the checks above run once per press rather than every
        // update.
        this.wasAiming = aiming;
    }
}
