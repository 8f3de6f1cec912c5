/*
 * Forward-firing light weapon with the same 45-degree front cone and MEDIUM_RANGE as the cannon,
 * but with 5 damage per small shot, a 150 reload and the lighter gun sound.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.settings.GameSettings;

public final class LightMachineGunWeapon extends AimingWeapon {
    public LightMachineGunWeapon(ObjectBase owner) {
        super(owner, WeaponType.LIGHT, RangeConstants.MEDIUM_RANGE);
        setDamage(5.0f);
    }

    @Override
    protected final Projectile createProjectile(SavableObject target) {
        // Straight shot starting half the owner's size ahead, like the cannon but with the small shot.
        return AimedShotFactory.createShot(this.owner, target, getEngageRange(), this.owner.form.width / 2.0f, getDamage());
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
        return true;
    }

    @Override
    protected final boolean isInAim(float angle) {
        // The comparison is strict, so exactly 45 degrees off the heading does not count as in
        // aim.
        return Math.abs(GameUtils.angleDifference(this.owner.position.getAngle(), angle)) < 45.0f;
    }

    @Override
    protected final long getReloadTime() {
        // Example: with d = 2, elapsed gains 33.3 per call; it reaches 133.3 after four calls and
        // passes 150 on the fifth, at 166.7.
        return 150L;
    }
}
