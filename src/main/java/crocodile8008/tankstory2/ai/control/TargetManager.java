/*
 * Handles regeneration, respawn and death for the registry's rusher list. Each updateTargets call
 * walks the list: active targets gain one regen step whenever more than 1000 marked-time units
 * have passed since the last step. Inactive targets come back once their respawn delay has passed
 * and they are far from the player; the player itself needs only the delay. damageTarget lowers hp
 * and, at zero or below, stores the death time, deactivates the target and spawns a crater,
 * particles and an explosion sound, plus a reward for one type. That stored death time is what
 * updateTargets measures the respawn delay from.
 */
package crocodile8008.tankstory2.ai.control;

import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.model.Life;
import crocodile8008.tankstory2.data.objects.model.PositionUpdater;
import crocodile8008.tankstory2.data.objects.model.Scalable;
import crocodile8008.tankstory2.data.vehicles.Vehicle;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.logic.update.ProximityChecker;
import crocodile8008.tankstory2.logic.collision.BlockingChecker;
import crocodile8008.tankstory2.effects.ParticleSpawner;
import crocodile8008.tankstory2.logic.texts.ProjectilePool;
import crocodile8008.tankstory2.logic.spawn.Spawner;
import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.ui.FontRenderer;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.GameContext;

public final class TargetManager {
    /**
     * Marked time of the last regen step. It starts at 0, so the first call whose marked time is
     * above 1000 regenerates at once.
     */
    private long lastCheckTime;
    private final GameData registry;
    private final PositionUpdater positionUpdater;
    private final BlockingChecker blockingChecker;
    private final Spawner craterSpawner;
    private final ProximityChecker proximityChecker;
    private final GameState gameState;
    private final ParticleSpawner particleSpawner;
    private final ProjectilePool popups;

    public TargetManager(GameData registry, PositionUpdater positionUpdater, BlockingChecker blockingChecker, Spawner craterSpawner, ProximityChecker proximityChecker, GameState gameState, ParticleSpawner particleSpawner, ProjectilePool popups) {
        this.registry = registry;
        this.positionUpdater = positionUpdater;
        this.blockingChecker = blockingChecker;
        this.craterSpawner = craterSpawner;
        this.proximityChecker = proximityChecker;
        this.gameState = gameState;
        this.particleSpawner = particleSpawner;
        this.popups = popups;
    }

    /**
     * The player is recognised by identity with the game state's player.
     */
    private boolean isPlayer(SavableObject target) {
        return this.gameState.getPlayer() == target;
    }

    public final void updateTargets() {
        // Example: with lastCheckTime 5000, a call at 6001 regenerates and a call at 6000 does
        // not.
        boolean checkNow = GameUtils.getMarkedTime() > this.lastCheckTime + 1000;
        BoundedList<SavableObject> targets = this.registry.getRushers();
        int i = 0;
        // Only the first size entries of the backing array are visited.
        while (i < targets.size) {
            SavableObject target = targets.items[i];
            if (target.isActive()) {
                if (checkNow) {
                    Life stats = target.stats;
                    // Each step adds a full getHpRegenPerSecond, however much time has passed
                    // beyond 1000 units.
                    stats.setHpClamped(stats.getHp() + stats.getHpRegenPerSecond());
                }
            // Respawn delay: player 3 s, other bodied units 20 s, the rest 60 s
            } else if (GameUtils.getMarkedTime() > (this.gameState.getPlayer() != target ? target.type != -16764673 && target.isSolid() ? 20000L : 60000L : 3000L) + target.stats.getLastDeadTime() && (this.proximityChecker.isFarFromPlayer(target) || isPlayer(target))) {
                // Bodied targets are reset before the blocking check: speed zero, moved to
                // its owner's position, and angle 0.
                if (target.isSolid()) {
                    // Bodied targets must be ObjectBase, or this cast throws.
                    ObjectBase mover = (ObjectBase) target;
                    Sized owner = mover.getOwner();
                    mover.shape.setCurrentSpeed(0.0f);
                    this.positionUpdater.updatePosition(mover, owner.getWidth(), owner.getHeight());
                    Scalable.applyAngle(mover, 0.0f);
                }
                // The player revives even when blocked. Other targets stay inactive and are
                // retried on later calls, and bodied ones are reset again each time.
                if (!this.blockingChecker.isBlocked(target) || isPlayer(target)) {
                    target.setActive(true);
                    target.stats.restoreHp();
                }
            }
            i++;
        }
        if (checkNow) {
            // The time is taken only after the loop, so every active target in this pass shares
            // the same regen step.
            this.lastCheckTime = GameUtils.getMarkedTime();
        }
    }

    public final void damageTarget(float damage, SavableObject target) {
        Life stats = target.stats;
        stats.setHp(stats.getHp() - damage);
        if (stats.getHp() <= 0.0f) {
            stats.setLastDeadTime(GameUtils.getMarkedTime());
            target.setActive(false);
            // The crater size is four times the form width; for example, width 20 gives 80.
            this.craterSpawner.spawnEffect(target.getWidth(), target.getHeight(), target.form.width * 4.0f);
            this.particleSpawner.spawnFullBurst(target.getWidth(), target.getHeight(), 10, 90.0f, 0.5f, 1.0f, 0.4f, 0.25f);
            ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playExplosion();
            // A kill of type -16764673 gives the player 10 money and 10 tech, shown as two "+10"
            // popups 50 units left and right of the body.
            if (target.type == -16764673) {
                this.gameState.getPlayer().cell.money += 10;
                this.gameState.getPlayer().cell.tech += 10;
                // Each popup is a Vehicle built from a position, the text "+10" and a colour,
                // added to the popups pool.
                this.popups.add(new Vehicle(target.getWidth() - 50.0f, target.getHeight(), "+" + 10, FontRenderer.blueColor));
                this.popups.add(new Vehicle(target.getWidth() + 50.0f, target.getHeight(), "+" + 10, FontRenderer.creamColor));
            }
        }
    }
}
