/*
 * Gated weapon of type FLAME with damage 17 whose reload time comes from a five-charge Magazine:
 * 250 between shots while charges remain, 1000 once empty. onFired spends a charge, and
 * updateTimers lets the magazine refill.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.projectiles.ProjectileFactory;
import crocodile8008.tankstory2.projectiles.Vector3Builder;

public final class ClipWeapon extends GatedWeapon {

	private final Magazine magazine;

	public ClipWeapon(SavableObject obj) {
		this(obj, RangeConstants.MEDIUM_RANGE);
	}

	public ClipWeapon(SavableObject obj, float fixedRange) {
		super(obj, WeaponType.FLAME, fixedRange);
		this.magazine = new Magazine(5, 250L, 1000L);
		this.setDamage(17f);
	}

	@Override
	protected final Projectile createProjectile(SavableObject target) {
		final float frontZ = this.owner.form.height * 0.62f;

		return ProjectileFactory.create(
				this.owner,
				new Vector3Builder().setZ(frontZ), 
				target,
				super.getEngageRange() + 100f, 
				0f, 
				this.getDamage(), 
				1000f, 
				5,
				0, 
				this.effects.createDebris());
	}

	@Override
	protected final void onFired(Projectile projectile) {
		super.onFired(projectile);
		this.magazine.consume();
	}

	@Override
	protected final long getReloadTime() {
		// nextDelay may refill first, so an empty magazine returns 250 rather than 1000 once the
		// elapsed time passes 1000.
		return magazine.nextDelay(this.getElapsedTime());
	}
	
	@Override 
	protected final void updateTimers(float delta) {
		super.updateTimers(delta);
		// Refills all 5 charges at once whenever any are spent and the elapsed time exceeds 1000.
		magazine.update(this.getElapsedTime());
	}
}
