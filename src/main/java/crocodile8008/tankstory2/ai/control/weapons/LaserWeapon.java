/*
 * Gated weapon of type SNIPER that fires from half the owner's height with a fire-burst effect. It
 * plays the plasma gun sound on each shot and waits a fixed 1400 before the next. Both
 * constructors share one path, with MEDIUM_RANGE as the default range.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.projectiles.ProjectileFactory;
import crocodile8008.tankstory2.projectiles.Vector3Builder;
import crocodile8008.tankstory2.game.sound.SoundFacade;

public final class LaserWeapon extends GatedWeapon {
	
	public LaserWeapon(SavableObject obj) {
		this(obj, RangeConstants.MEDIUM_RANGE);
	}

	public LaserWeapon(SavableObject obj, float fixedRange) {
		super(obj, WeaponType.SNIPER, fixedRange);
		// Fixed range sets type reach; getDamage passes 80 to the projectile.
		this.setDamage(80f);
	}

	@Override
	protected final Projectile createProjectile(SavableObject target) {
		// An owner height of 60 gives a start 30 forward.
		final float frontZ = this.owner.form.height * 0.5f;
		
		// The engage range plus 100 is passed on, so MEDIUM_RANGE gives about 410.
		return ProjectileFactory.create(
				this.owner, 
				new Vector3Builder().setZ(frontZ), 
				target,
				super.getEngageRange() + 100.00f,
				0f,
				this.getDamage(),
				8f,
				4,
				0,
				this.effects.createFireBurst());
	}

	@Override
	protected final void onFired(Projectile projectile) {
		super.onFired(projectile);
		((SoundFacade) this.soundBox.getValue()).playPlasmaGun();
	}

	@Override
	protected final long getReloadTime() {
		return 1400L;
	}
}
