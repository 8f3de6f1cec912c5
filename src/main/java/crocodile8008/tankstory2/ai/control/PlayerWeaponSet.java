/*
 * Weapon set for a controlled owner: after the base update ticks each weapon, the body steers
 * toward the slot-0 weapon's aim, or turns toward its own position angle when that weapon is
 * missing or has no target.
 */
package crocodile8008.tankstory2.ai.control;

import crocodile8008.tankstory2.data.objects.Angled;
import crocodile8008.tankstory2.data.objects.ControlledObject;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.ai.control.weapons.WeaponBase;

public final class PlayerWeaponSet extends WeaponSet {
    public PlayerWeaponSet(ControlledObject owner) {
        super(owner);
    }

    @Override
    public final void update(float deltaTime) {
        super.update(deltaTime);
        WeaponBase w = getWeapon(0);
        // Slot 0 is the tier-0 weapon, because setWeapons files each weapon by tier.
        if (w == null || !w.hasTarget()) {
            ControlledObject self = (ControlledObject) this.owner;
            GameUtils.turnToward(self, self.position.getAngle());
            return;
        }
        GameUtils.steerTowards((Angled) this.owner, w.getAimAngle());
    }
}
