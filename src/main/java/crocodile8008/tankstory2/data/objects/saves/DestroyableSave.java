/*
 * Captures hit points, the active flag and, for Angled objects, the angle as a serializable
 * snapshot that ObjectSaveData restores onto a SavableObject.
 */
package crocodile8008.tankstory2.data.objects.saves;

import crocodile8008.tankstory2.data.objects.Angled;
import crocodile8008.tankstory2.data.objects.SavableObject;

import java.io.Serializable;

public class DestroyableSave implements Serializable {
	private static final long serialVersionUID = -3540495787867060409L;

	public final float hp;
	public final boolean isActive;
	public final float towerAngle;

	public DestroyableSave(final SavableObject obj) {
		hp = obj.stats.getHp();
		isActive = obj.isActive();
		// Non-Angled objects store 0; applyDestroyable applies the angle only to Angled objects.
		if (obj instanceof Angled)
			towerAngle = ((Angled)obj).getAngle();
		else
			towerAngle = 0f;
	}

}
