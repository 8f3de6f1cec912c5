package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.Angled;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.SavableObject;

abstract class GatedWeapon extends AimingWeapon {

	public GatedWeapon(SavableObject obj, WeaponType type, float fixedRange){
		super(obj, type, fixedRange);
	}
	
	/**
	 * Firing depends only on the owner facing the aim angle; the owner must implement Angled.
	 */
	@Override
	protected final boolean isAimedForShot() {
		return GameUtils.isAimedAt((Angled)this.owner, this.getAimAngle());
	}
	
	@Override
	protected final boolean isInAim(float targetAngle) {
		// Always true, so the aim check never blocks and isAimedForShot does the gating.
		return true;
	}
}
