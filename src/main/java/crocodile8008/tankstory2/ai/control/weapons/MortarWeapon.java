package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.settings.GameSettings;

public final class MortarWeapon extends AimingWeapon {
    public MortarWeapon(ObjectBase owner) {
        super(owner, WeaponType.PLASMA, RangeConstants.MEDIUM_RANGE);
        // setDamage(2) is distinct from engageRange (MEDIUM_RANGE), which caps engagement distance. Both
        // go to the shot factory.
        setDamage(2.0f);
    }

    @Override
    protected final Projectile createProjectile(SavableObject target) {
        // Medium shot spawned at a negative offset of 0.6 × owner size, matching the rear-facing
        // aim check.
        return AimedShotFactory.createMediumShot(this.owner, target, getEngageRange(), -this.owner.form.width * 0.6f, getDamage());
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
        // No extra gate: the range, aim and reload checks in engage decide firing.
        return true;
    }

    // Fires backwards: the target must lie within 40 degrees of the rear
    @Override
    protected final boolean isInAim(float angle) {
        return Math.abs(GameUtils.angleDifference(GameUtils.normalizeAngle(this.owner.position.getAngle() + 180.0f), angle)) < 40.0f;
    }

    @Override
    protected final long getReloadTime() {
        // 120 on the frame-scaled timer. At a delta of 1 per frame, it is ready after 8 frames (8
        // × 16.67 = 133).
        return 120L;
    }
}
