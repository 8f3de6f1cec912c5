/*
 * Gated weapon of type SPREAD that fires from a three-charge Magazine. It shifts each projectile
 * sideways by how many charges remain, so successive shots spread along a line across the aim
 * direction. Delays are 400 while charges remain and 3000 once empty; damage is 30, and each shot
 * plays the rocket sound.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.projectiles.ProjectileFactory;
import crocodile8008.tankstory2.projectiles.Vector3Builder;
import crocodile8008.tankstory2.game.sound.SoundFacade;

public final class SpreadWeapon extends GatedWeapon {
	private final Magazine magazine;
	private final float muzzleFactor;

	public SpreadWeapon(SavableObject obj, float fixedRange) {
		this(obj, fixedRange, 0.7f);
	}

	private SpreadWeapon(SavableObject obj, float fixedRange, float muzzleFactor) {
		super(obj, WeaponType.SPREAD, fixedRange);
		this.magazine = new Magazine(3, 400L, 3000L);
		this.muzzleFactor = 0.7f;
		this.setDamage(30f);
	}

	@Override
	protected final Projectile createProjectile(SavableObject target) {
		final float frontZ = this.owner.form.height * this.muzzleFactor;
		
		// Adding 90 degrees gives the unit vector across the aim line; with an aim of 0 it is (cos
		// 90, sin 90), that is (0, 1).
		final double radianAngle = Math.toRadians(GameUtils.normalizeAngle(super.getAimAngle() + 90f)); // perpendicular to the aim direction
		final float widthX = (float) Math.cos(radianAngle);
		final float widthY = (float) Math.sin(radianAngle);

		// Charges of 3, 2, 1 and 0 give offsets of 17, 0, -17 and -34.
		final float width = this.magazine.getCharges() * 17 - 34f; // sideways offset depends on the remaining charges
		
		return ProjectileFactory.create(
				this.owner,
				new Vector3Builder().setZ(frontZ).setX(widthX * width).setY(widthY * width),
				target,
				super.getEngageRange() + 100.00f, 
				50f, 
				this.getDamage(), 
				4.5f, 
				2, 
				2,  
				this.effects.createHugeExplosion());
	}

	@Override
	protected final void onFired(Projectile projectile) {
		super.onFired(projectile);
		// onFired receives the projectile already built, so the charge is spent after its offset
		// was read and the next shot reads one fewer charge.
		this.magazine.consume();
		((SoundFacade)this.soundBox.getValue()).playRocket();
	}

	@Override
	protected final long getReloadTime() {
		return magazine.nextDelay(this.getElapsedTime());
	}

	@Override 
	protected final void updateTimers(float delta) {
		super.updateTimers(delta);
		magazine.update(this.getElapsedTime());
	}
}
