/*
 * Filter that accepts a rusher exactly when the weapon's engage call on it returns true, so a
 * successful engagement ends WeaponBase's scan.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.SavableObject;

final class WeaponTargetFilter implements TargetFilter{

	private AimingWeapon weapon;

	WeaponTargetFilter(AimingWeapon weapon) {
		this.weapon = weapon;
	}

	@Override
	public final boolean accepts(SavableObject object) {
		return weapon.engage(object);
	}

}
