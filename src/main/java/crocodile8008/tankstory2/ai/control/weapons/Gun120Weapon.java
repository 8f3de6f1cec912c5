package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.projectiles.ProjectileFactory;
import crocodile8008.tankstory2.projectiles.Vector3Builder;
import crocodile8008.tankstory2.game.sound.SoundFacade;

public final class Gun120Weapon extends GatedWeapon {

	public Gun120Weapon(SavableObject obj) {
		// Uses LONG_RANGE unless a fixed range is given.
		this(obj, RangeConstants.LONG_RANGE);
	}

	public Gun120Weapon(SavableObject obj, float fixedRange) {
		super(obj, WeaponType.PISTOL, fixedRange);
		// Set after the super call, so createProjectile reads 80 through getDamage unless a later
		// setDamage changes it.
		this.setDamage(80f);
	}
	
	@Override
	protected final Projectile createProjectile(SavableObject target) {
		// Starts half the owner's height ahead.
		final float frontZ = this.owner.form.height * 0.5f;
		
		// Each shot builds a new projectile and a new huge-explosion effect from this.effects. The
		// fourth argument follows the engage range: 100 above it, so a 500 engage range passes
		// 600.
		return ProjectileFactory.create(
				this.owner,
				new Vector3Builder().setZ(frontZ), 
				target,
				 getEngageRange() + 100.00f,
				100f, 
				this.getDamage(), 
				7.5f, 
				3, 
				1,
				this.effects.createHugeExplosion());
	}

	@Override
	protected final void onFired(Projectile projectile) {
		// The base handling runs before the burst and the sound are added.
		super.onFired(projectile);
		// Secondary effect at the projectile's size and target: 4 units, value 60.
		this.particles.spawnBurst(projectile.getWidth(), projectile.getHeight(),
				4, 60f, projectile.getHeadingDegrees()
				);
		((SoundFacade)this.soundBox.getValue()).playGun120();
	}

	@Override
	protected final long getReloadTime() {
		// 2300 ms between shots.
		return 2300L;
	}

	@Override
	public final boolean targetsGround() {
		// Limits targets to rushers whose isArmed is false.
		return false;
	}
}
