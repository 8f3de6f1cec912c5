/*
 * Gated weapon of type CANNON with damage 45 and a fixed 1500 reload. The constructors chain down
 * to one that takes range and muzzle factor, defaulting to MEDIUM_RANGE and 0.7. Each shot uses a
 * huge explosion effect and plays the rocket sound.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.projectiles.ProjectileFactory;
import crocodile8008.tankstory2.projectiles.Vector3Builder;
import crocodile8008.tankstory2.game.sound.SoundFacade;

public final class HeavyWeapon extends GatedWeapon {

	private final float muzzleFactor;
	
	public HeavyWeapon(SavableObject obj) {
		// Defaults to MEDIUM_RANGE and a start 70% of the owner height ahead.
		this(obj, RangeConstants.MEDIUM_RANGE);
	}

	public HeavyWeapon(SavableObject obj, float fixedRange) {
		this(obj, fixedRange, 0.7f);
	}
	
	/**
	 * muzzleFactor only sets how far ahead the shot starts, as a fraction of the owner's height.
	 */
	public HeavyWeapon(SavableObject obj, float fixedRange, float muzzleFactor) {
		super(obj, WeaponType.CANNON, fixedRange);
		this.muzzleFactor = muzzleFactor;
		this.setDamage(45f);
	}

	@Override
	protected final Projectile createProjectile(SavableObject target) {
		// With muzzleFactor 0.7 and an owner height of 50, the shot starts 35 forward.
		final float frontZ = this.owner.form.height * this.muzzleFactor;
		
		// This call passes eleven arguments, without the leading 10 and 1 the blaster passes, so
		// Java selects a different ProjectileFactory.create overload.
		return ProjectileFactory.create(
				this.owner,
				new Vector3Builder().setZ(frontZ), 
				target,
				super.getEngageRange() + 100.00f,
				50f, 
				this.getDamage(), 
				4.9f, 
				2, 
				2,
				this.effects.createHugeExplosion());
	}

	@Override
	protected final void onFired(Projectile projectile) {
		super.onFired(projectile);
		((SoundFacade)this.soundBox.getValue()).playRocket();
	}

	@Override
	protected final long getReloadTime() {
		return 1500L;
	}
}
