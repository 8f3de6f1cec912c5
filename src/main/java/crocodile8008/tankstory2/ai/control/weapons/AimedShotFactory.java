package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.projectiles.ProjectileFactory;
import crocodile8008.tankstory2.projectiles.Vector3Builder;
import crocodile8008.tankstory2.projectiles.effects.EffectFactory;
import crocodile8008.tankstory2.projectiles.effects.EffectSpawner;
import crocodile8008.tankstory2.utils.Rotation;

class AimedShotFactory {

	private final ObjectBase owner;
	private final float speed;
	private final AimingWeapon weapon;
	private final Rotation velocity = new Rotation();

	AimedShotFactory(ObjectBase owner, AimingWeapon weapon, float speed) {
		this.owner = owner;
		this.weapon = weapon;
		this.speed = speed;
	}

	/**
	 * Defaults to flight mode 1; the homing variant differs only by passing mode 7.
	 */
	static Projectile createShot(SavableObject shooter, SavableObject target, float time, float speed, float height) {
		return createShot(shooter, target, time, speed, height, 1);
	}

	/** Launches a projectile along the shooter's heading using the given flight mode. */
	private static Projectile createShot(SavableObject shooter, SavableObject target, float time, float speed,
			float height, int mode) {
		// Velocity follows the shooter's heading in degrees; the vertical part is a fifth of the
		// speed, so speed 50 gives 10.
		final double radianAngle = Math.toRadians(shooter.position.getAngle());
		final float velocityX = speed * (float) Math.cos(radianAngle);
		final float velocityY = speed * (float) Math.sin(radianAngle);
		final float velocityZ = speed / 5f;
		// Lifetime is the given time plus 100.
		return ProjectileFactory.create(shooter, new Vector3Builder().setX(velocityX).setY(velocityY).setZ(velocityZ),
				target, 10, 1f, time + 100f, 0f, height, 10f, mode,
				0, EffectSpawner.NONE);
	}

	static Projectile createHomingShot(SavableObject shooter, SavableObject target, float time, float speed,
			float height) {
		return createShot(shooter, target, time, speed, height, 7);
	}

	/** Creates a projectile moving along the owner's current heading. */
	Projectile shoot(SavableObject target, EffectFactory effects) {
		// The one Rotation is reused on every call, so each shot overwrites the previous heading.
		velocity.setRotation(owner.position.getAngle());
		final float vx = speed * velocity.cos;
		final float vy = speed * velocity.sin;
		// Vertical launch speed comes from the owner's height (30%), not from the shot speed.
		final float vz = owner.form.height * 0.3f;
		final Projectile projectile = ProjectileFactory.create(owner, new Vector3Builder().setX(vx).setY(vy).setZ(vz), 
				target, weapon.getRange2() + 100f,
				100f, weapon.getRange(), 7.5f, 3,
				1, effects.createHugeExplosion());
		return projectile;
	}
}
