/*
 * Long-range chain gun with its own turret angle. Any bearing within EXTENDED_RANGE can be
 * engaged, but a shot leaves only once the turret points at the stored aim angle; when idle, the
 * turret turns back to the owner's heading. Shots come from a launcher half the owner's size ahead
 * of centre, deal 80 damage and reload over 1600 units. Each plays the heavy gun sound and a
 * four-particle burst.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.Angled;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.game.sound.SoundFacade;

public final class TwinGunWeapon extends AimingWeapon {
    private final Angled turret;

    @Override
    protected final void updateAim() {
        if (super.hasTarget()) {
            GameUtils.steerTowards(this.turret, super.getAimAngle());
        } else {
            GameUtils.turnToward(this.turret, this.owner.position.getAngle());
        }
    }

    private final AimedShotFactory launcher;

    public TwinGunWeapon(ObjectBase owner) {
        super(owner, WeaponType.CHAIN, RangeConstants.EXTENDED_RANGE);
        this.turret = new FloatHolder();
        setDamage(80.0f);
        this.launcher = new AimedShotFactory(owner, this, owner.form.width * 0.5f);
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
        // Until the turret lines up, engage keeps the target without firing, so a finished reload
        // alone does not produce a shot.
        return GameUtils.isAimedAt(this.turret, super.getAimAngle());
    }

    @Override
    protected final boolean isInAim(float angle) {
        // Any bearing is accepted; only engageRange limits engagement.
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
