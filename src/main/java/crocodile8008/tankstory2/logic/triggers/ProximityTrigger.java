/*
 * Edge-detecting proximity check driven by tick. While the owner is active, it compares the
 * owner's distance to the player with the subclass radius. It calls onEnter once on crossing
 * inward and onExit once on crossing outward. When the owner is inactive, the state is frozen, so
 * no onExit fires.
 */
package crocodile8008.tankstory2.logic.triggers;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.utils.GameContext;

public abstract class ProximityTrigger extends TimedAction {

    protected final WorldObject owner;
    private boolean active;
    private GameState playerState;

    public ProximityTrigger(WorldObject owner) {
        this.owner = owner;
        // The game state is read once, at construction. A gameState that the context later
        // replaces is not seen by this trigger.
        playerState = GameContext.getInstance().gameState;
    }

    @Override
    public final void tick() {
        if (owner.isActive()) {
            // Because <= is used, a distance exactly equal to the radius counts as inside.
            if (GameUtils.distanceBetween(owner, playerState.getPlayer()) <= getRadius()) {
                if (!active) {
                    active = true;
                    onEnter();
                }
            } else if (active) {
                active = false;
                onExit();
            }
        }
    }

    protected abstract float getRadius();

    protected abstract void onEnter();

    protected abstract void onExit();
}
