/*
 * Long-range laser with its own turret angle. Any bearing within EXTENDED_RANGE can be engaged,
 * but a shot leaves only once the turret points at the stored aim angle. Each update steers the
 * turret toward a held target, or back toward the owner's rear when idle. Shots come from a
 * launcher placed half the owner's size behind centre, deal 80 damage and reload over 1600 units.
 * Each plays the heavy gun sound and a four-particle burst, whatever the effects setting.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.Angled;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.game.sound.SoundFacade;

public final class RotatingGunWeapon extends AimingWeapon {
    private final Angled turret = new FloatHolder();

    @Override
    protected final void updateAim() {
        // This runs after super.update in each update, so the turret follows the angle stored by
        // the latest engage.
        if (super.hasTarget()) {
            GameUtils.steerTowards(this.turret, super.getAimAngle());
        } else {
            GameUtils.turnToward(this.turret, GameUtils.normalizeAngle(this.owner.position.getAngle() + 180.0f));
        }
    }

    private final AimedShotFactory launcher;

    public RotatingGunWeapon(ObjectBase owner) {
        super(owner, WeaponType.LASER, RangeConstants.EXTENDED_RANGE);
        setDamage(80.0f);
        // The negative offset puts the launcher behind the owner, on the side where the idle
        // turret rests.
        this.launcher = new AimedShotFactory(owner, this, (-owner.form.width) * 0.5f);
    }

    @Override
    protected final Projectile createProjectile(SavableObject target) {
        return this.launcher.shoot(target, this.effects);
    }

    @Override
    protected final void onFired(Projectile bullet) {
        super.onFired(bullet);
        this.particles.spawnBurst(bullet.getWidth(), bullet.getHeight(), 4, 60.0f, bullet.getHeadingDegrees());
        ((SoundFacade) this.soundBox.getValue()).playGun120();
    }

    @Override
    protected final boolean isAimedForShot() {
        return GameUtils.isAimedAt(this.turret, super.getAimAngle());
    }

    @Override
    protected final boolean isInAim(float angle) {
        // Any bearing is accepted, so only distance against engageRange limits engagement.
        return true;
    }

    @Override
    protected final long getReloadTime() {
        return 1600L;
    }

    public final float getGunAngle() {
        return this.turret.getAngle();
    }

    @Override
    public final boolean targetsGround() {
        return false;
    }
}
