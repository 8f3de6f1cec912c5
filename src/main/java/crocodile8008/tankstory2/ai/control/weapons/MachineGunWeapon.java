/*
 * Rear-firing blast weapon: it engages targets within MEDIUM_RANGE that lie behind the owner and
 * fires a 5-damage small shot every 150 reload units. Each shot plays the lighter gun sound and,
 * when effects are on, a one-particle burst.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.settings.GameSettings;

public final class MachineGunWeapon extends AimingWeapon {
    public MachineGunWeapon(ObjectBase owner) {
        super(owner, WeaponType.BLAST, RangeConstants.MEDIUM_RANGE);
        setDamage(5.0f);
    }

    @Override
    protected final Projectile createProjectile(SavableObject target) {
        // Small shot, unlike the mortar's medium shot. It starts 0.6 × owner size behind
        // centre.
        return AimedShotFactory.createShot(this.owner, target, getEngageRange(), -this.owner.form.width * 0.6f, getDamage());
    }

    @Override
    protected final void onFired(Projectile p) {
        super.onFired(p);
        if (GameSettings.effectsEnabled) {
            this.particles.spawnBurst(p.getWidth(), p.getHeight(), 1, 30.0f, p.getHeadingDegrees());
        }
        ((SoundFacade) this.soundBox.getValue()).playGun12();
    }

    @Override
    protected final boolean isAimedForShot() {
        // With no turret to align, a shot fires as soon as reload allows.
        return true;
    }

    // Fires backwards: the target must lie within 40 degrees of the rear
    @Override
    protected final boolean isInAim(float angle) {
        // Example: heading 30 gives a rear bearing of 210, so targets at bearings between 170 and
        // 250, exclusive, are in aim.
        return Math.abs(GameUtils.angleDifference(GameUtils.normalizeAngle(this.owner.position.getAngle() + 180.0f), angle)) < 40.0f;
    }

    @Override
    protected final long getReloadTime() {
        return 150L;
    }
}
