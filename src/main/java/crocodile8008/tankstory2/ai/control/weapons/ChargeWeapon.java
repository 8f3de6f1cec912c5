package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.projectiles.ProjectileFactory;
import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Not aimed: fires once from the shared trigger flag rather than from targets.
 */
public final class ChargeWeapon extends WeaponBase {
    private final GameState gameState;
    private long lastShotTime;

    public ChargeWeapon(ObjectBase owner) {
        super(owner, WeaponType.MORTAR);
        this.gameState = GameContext.getInstance().gameState;
        // A double tap made before the mine layer was equipped lays no mine.
        this.gameState.doubleTapped = false;
    }

    @Override
    protected final TargetFilter getFilter() {
        return TargetFilter.ACCEPT_ALL;
    }

    @Override
    protected final void updateTimers(float deltaTime) {
    }

    // Consumes the trigger flag and fires at most once per second
    @Override
    public final void update(float deltaTime) {
        // The flag is cleared even when the cooldown blocks the shot, so a trigger inside the
        // cooldown is dropped.
        if (this.gameState.doubleTapped) {
            this.gameState.doubleTapped = false;
            long now = GameUtils.getMarkedTime();
            // Uses marked time in ms, not the frame-scaled timer of aiming weapons.
            if (this.lastShotTime + 1000 < now) {
                this.lastShotTime = now;
                // The projectile always starts from the player object, whatever owner holds this
                // weapon.
                this.projectiles.add(ProjectileFactory.create(this.gameState.getPlayer(), 200.0f, 150.0f, this.effects.createHugeExplosion()));
                ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playMineSet();
            }
        }
    }

    @Override
    protected final boolean isSeekingTarget() {
        // Together with hasTarget false, this means weapon sets never steer toward this weapon.
        return false;
    }

    @Override
    public final boolean hasTarget() {
        return false;
    }

    @Override
    public final float getAimAngle() {
        return 0.0f;
    }
}
