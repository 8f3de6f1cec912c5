/*
 * Gated weapon of type CLIP that fires one projectile per shot with damage 20, a big explosion
 * effect and a fixed 1000 reload. After each shot it spawns a four-particle burst at the
 * projectile and plays a sound.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.projectiles.ProjectileFactory;
import crocodile8008.tankstory2.projectiles.Vector3Builder;
import crocodile8008.tankstory2.game.sound.SoundFacade;

public final class BlasterWeapon extends GatedWeapon {

	public BlasterWeapon(SavableObject obj) {
		this(obj, RangeConstants.MEDIUM_RANGE);
	}

	public BlasterWeapon(SavableObject obj, float fixedRange) {
		super(obj, WeaponType.CLIP, fixedRange);
		this.setDamage(20f);
	}

	@Override
	protected final Projectile createProjectile(SavableObject target) {
		// The shot starts 70% of the owner's height forward, so a height of 40 gives 28.
		final float frontZ = this.owner.form.height * 0.7f;
		
		return ProjectileFactory.create(
				this.owner, 
				new Vector3Builder().setZ(frontZ),
				target,
				10,
				1f,
				super.getEngageRange() + 100.00f,
				0f,
				this.getDamage(),
				10f,
				0,
				0,
				this.effects.createBigExplosion());
	}

	@Override
	protected final void onFired(Projectile projectile) {
		super.onFired(projectile);
		// The burst gets the projectile's getWidth, getHeight and heading. The sound line after it
		// assumes soundBox holds a SoundFacade.
		particles.spawnBurst(projectile.getWidth(), projectile.getHeight(), 4,
				40f,
				projectile.getHeadingDegrees());
		((SoundFacade)this.soundBox.getValue()).playGun40();
	}

	@Override
	protected final long getReloadTime() {
		return 1000L;
	}
}
