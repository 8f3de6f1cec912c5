/*
 * Weapon set for computer-driven owners: after the base update ticks every weapon, the owner
 * steers toward the slot-0 weapon's aim angle whenever that weapon holds a target.
 */
package crocodile8008.tankstory2.ai.control;

import crocodile8008.tankstory2.data.objects.Angled;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.ai.control.weapons.WeaponBase;

public final class AiWeaponSet extends WeaponSet {
    public AiWeaponSet(SavableObject owner) {
        super(owner);
    }

    @Override
    public final void update(float deltaTime) {
        super.update(deltaTime);
        WeaponBase w = getWeapon(0);
        if (w != null && w.hasTarget()) {
            // The owner must implement Angled, or this cast throws ClassCastException.
            GameUtils.steerTowards((Angled) this.owner, w.getAimAngle());
        }
    }
}
