package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.projectiles.ProjectileFactory;
import crocodile8008.tankstory2.projectiles.Vector3Builder;
import crocodile8008.tankstory2.game.sound.SoundFacade;

public final class HeavyWeapon extends GatedWeapon {

	private final float rangeFactor;
	
	public HeavyWeapon(SavableObject obj) {
		// Defaults to MEDIUM_RANGE and a launch height of 70% of owner height.
		this(obj, RangeConstants.MEDIUM_RANGE);
	}

	public HeavyWeapon(SavableObject obj, float fixedRange) {
		this(obj, fixedRange, 0.7f);
	}
	
	/**
	 * rangeFactor only sets the launch height as a fraction of the owner's height.
	 */
	public HeavyWeapon(SavableObject obj, float fixedRange, float rangeFactor) {
		super(obj, WeaponType.CANNON, fixedRange);
		this.rangeFactor = rangeFactor;
		this.setRange(45f);
	}

	@Override
	protected final Projectile createProjectile(SavableObject target) {
		final float frontZ = this.owner.form.height * this.rangeFactor;
		
		return ProjectileFactory.create(
				this.owner,
				new Vector3Builder().setZ(frontZ), 
				target,
				super.getRange2() + 100.00f,
				50f, 
				this.getRange(), 
				4.9f, 
				2, 
				2,
				this.effects.createHugeExplosion());
	}

	@Override
	protected final void onFired(Projectile projectile) {
		super.onFired(projectile);
		((SoundFacade)this.scene.getValue()).playRocket();
	}

	@Override
	protected final long getReloadTime() {
		// 1500 ms between shots.
		return 1500L;
	}
}
