/*
 * Gated weapon of type SHIELD with MEDIUM_RANGE, damage 5 and a fixed 350 reload. Each shot uses
 * an explosion effect and plays a sound. It also spawns a three-particle burst, but only when
 * effects are enabled in GameSettings.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.settings.GameSettings;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.projectiles.ProjectileFactory;
import crocodile8008.tankstory2.projectiles.Vector3Builder;
import crocodile8008.tankstory2.game.sound.SoundFacade;

public final class RocketWeapon extends GatedWeapon {
	
	public RocketWeapon(SavableObject obj) {
		// Fixed range is MEDIUM_RANGE; getDamage passes 5 to the projectile.
		super(obj, WeaponType.SHIELD, RangeConstants.MEDIUM_RANGE);
		this.setDamage(5f);
	}
	
	@Override
	protected final Projectile createProjectile(SavableObject target) {
		// An owner height of 40 gives a start 28 forward.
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
				1,
				0,
				this.effects.createExplosion());
	}

	@Override
	protected final void onFired(Projectile projectile) {
		super.onFired(projectile);
		// The secondary effect depends on the settings flag; the shot sound plays for every shot
		// regardless.
		if(GameSettings.effectsEnabled) {
			// The burst gets 3 particles plus the projectile's width, height and heading, the same
			// arguments the blaster passes except for the count.
			particles.spawnBurst(
				projectile.getWidth(), 
				projectile.getHeight(),
				3, 
				40f,
				projectile.getHeadingDegrees());
		}
		((SoundFacade) this.soundBox.getValue()).playGun12();
	}

	@Override
	protected final long getReloadTime() {
		return 350L;
	}
}
