/*
 * Forward-firing heavy weapon: it engages targets within MEDIUM_RANGE and 45 degrees either side
 * of the owner's heading, reloads over 120 elapsed units and deals 2 damage per medium shot. Each
 * shot plays a gun sound and, when effects are enabled, a one-particle muzzle burst.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.settings.GameSettings;

public final class CannonWeapon extends AimingWeapon {
    public CannonWeapon(ObjectBase owner) {
        super(owner, WeaponType.HEAVY, RangeConstants.MEDIUM_RANGE);
        setDamage(2.0f);
    }

    @Override
    protected final Projectile createProjectile(SavableObject target) {
        // Medium shot starting half the owner's size ahead, matching the forward aim cone.
        return AimedShotFactory.createMediumShot(this.owner, target, getEngageRange(), this.owner.form.width / 2.0f, getDamage());
    }

    @Override
    protected final void onFired(Projectile p) {
        super.onFired(p);
        if (GameSettings.effectsEnabled) {
            this.particles.spawnBurst(p.getWidth(), p.getHeight(), 1, 30.0f, p.getHeadingDegrees());
        }
        ((SoundFacade) this.soundBox.getValue()).playGun20();
    }

    @Override
    protected final boolean isAimedForShot() {
        // With no turret to align, every reloaded engage fires.
        return true;
    }

    @Override
    protected final boolean isInAim(float angle) {
        // The comparison is strict, so a target exactly 45 degrees off the heading is rejected.
        return Math.abs(GameUtils.angleDifference(this.owner.position.getAngle(), angle)) < 45.0f;
    }

    @Override
    protected final long getReloadTime() {
        return 120L;
    }
}
