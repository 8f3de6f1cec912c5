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
	private final float launchOffset;
	private final AimingWeapon weapon;
	private final Rotation heading = new Rotation();

	AimedShotFactory(ObjectBase owner, AimingWeapon weapon, float launchOffset) {
		this.owner = owner;
		this.weapon = weapon;
		this.launchOffset = launchOffset;
	}

	/**
	 * Defaults to draw type 1; the medium variant differs only by passing draw type 7.
	 */
	static Projectile createShot(SavableObject shooter, SavableObject target, float range, float launchOffset, float damage) {
		return createShot(shooter, target, range, launchOffset, damage, 1);
	}

	/** Launches a projectile along the shooter's heading using the given draw type. */
	private static Projectile createShot(SavableObject shooter, SavableObject target, float range, float launchOffset,
			float damage, int drawType) {
		// The start offset follows the shooter's heading in degrees; the forward push is a fifth
		// of launchOffset, so 50 gives 10.
		final double radianAngle = Math.toRadians(shooter.position.getAngle());
		final float offsetX = launchOffset * (float) Math.cos(radianAngle);
		final float offsetY = launchOffset * (float) Math.sin(radianAngle);
		final float forward = launchOffset / 5f;
		// The projectile flies the given range plus 100.
		return ProjectileFactory.create(shooter, new Vector3Builder().setX(offsetX).setY(offsetY).setZ(forward),
				target, 10, 1f, range + 100f, 0f, damage, 10f, drawType,
				0, EffectSpawner.NONE);
	}

	static Projectile createMediumShot(SavableObject shooter, SavableObject target, float range, float launchOffset,
			float damage) {
		return createShot(shooter, target, range, launchOffset, damage, 7);
	}

	/** Creates a projectile moving along the owner's current heading. */
	Projectile shoot(SavableObject target, EffectFactory effects) {
		// The one Rotation is reused on every call, so each shot overwrites the previous heading.
		heading.setRotation(owner.position.getAngle());
		final float offsetX = launchOffset * heading.cos;
		final float offsetY = launchOffset * heading.sin;
		// The forward push comes from the owner's height (30%), not from launchOffset.
		final float forward = owner.form.height * 0.3f;
		return ProjectileFactory.create(owner, new Vector3Builder().setX(offsetX).setY(offsetY).setZ(forward), 
				target, weapon.getEngageRange() + 100f,
				100f, weapon.getDamage(), 7.5f, 3,
				1, effects.createHugeExplosion());
	}
}
