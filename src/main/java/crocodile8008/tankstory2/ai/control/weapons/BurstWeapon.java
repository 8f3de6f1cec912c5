package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.projectiles.ProjectileFactory;
import crocodile8008.tankstory2.projectiles.Vector3Builder;
import crocodile8008.tankstory2.game.sound.SoundFacade;

public final class BurstWeapon extends GatedWeapon {
	private final float muzzleFactor;
	private long lastFiredTime;

	public BurstWeapon(SavableObject obj) {
		this(obj, 0.7f);
	}

	/**
	 * muzzleFactor only sets how far ahead the shot starts, as a fraction of the owner's height; 0.7 by
	 * default.
	 */
	public BurstWeapon(SavableObject obj, float muzzleFactor) {
		super(obj, WeaponType.SHOCK, RangeConstants.SHORT_RANGE);
		this.muzzleFactor = muzzleFactor;
		// Fixed range is SHORT_RANGE; this separate value is what getDamage passes to the
		// projectile.
		this.setDamage(3.5f);
	}

	@Override
	protected final Projectile createProjectile(SavableObject target) {
		final float frontZ = this.owner.form.height * this.muzzleFactor;
		
		return ProjectileFactory.create(
				this.owner,
				new Vector3Builder().setZ(frontZ), 
				target,
				20,
				0.7f, 
				getEngageRange() + 10.00f,
				0f, 
				this.getDamage(), 
				8f, 
				6, 
				0,
				this.effects.createSmoke());
	}

	@Override
	protected final void onFired(Projectile projectile) {
		// Assumes the soundBox value is a SoundFacade; any other value throws
		// ClassCastException.
		super.onFired(projectile);
		((SoundFacade) this.soundBox.getValue()).playFire();
	}

	@Override
	protected final long getReloadTime() {
		return 30L;
	}
	
	/**
	 * A base of 250 becomes 312.5 until 2000 ms after onEngage last ran.
	 */
	@Override
	public final float getEngageRange() {
		// extended range for two seconds after the last engagement
		return this.lastFiredTime + 2000L > GameUtils.getMarkedTime() ? super.getEngageRange() * 1.25f : super.getEngageRange();
	}
	
	@Override
	public final boolean targetsGround() {
		// WeaponBase.update then only considers rushers whose isArmed is false.
		return false;
	}
	
	@Override
	protected final void onEngage() {
		this.lastFiredTime = GameUtils.getMarkedTime();
	}
}
