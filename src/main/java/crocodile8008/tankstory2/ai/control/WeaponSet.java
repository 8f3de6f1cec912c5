/*
 * Holds up to three weapons for one owner, one per tier slot 0 to 2, and ticks each filled slot
 * only while the owner is active. Subclasses add steering on top of update, and EMPTY is a shared
 * instance that ignores calls.
 */
package crocodile8008.tankstory2.ai.control;

import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.ai.control.weapons.WeaponBase;

public class WeaponSet {
    public static final WeaponSet EMPTY = new EmptyWeaponSet(null);
    private final WeaponBase[] weapons = new WeaponBase[3];
    protected final SavableObject owner;

    public WeaponSet(SavableObject owner) {
        this.owner = owner;
    }

    protected final WeaponBase getWeapon(int index) {
        return this.weapons[index];
    }

    public void update(float deltaTime) {
        if (this.owner.isActive()) {
            int i = 0;
            while (i < 3) {
                WeaponBase wpn = this.weapons[i];
                if (wpn != null) {
                    wpn.update(deltaTime);
                }
                i++;
            }
        }
    }

    public void setWeapons(WeaponBase... weapons) {
        int i = 0;
        while (i < 3) {
            // Clearing first makes slots absent from the new call end empty instead of keeping old
            // weapons.
            this.weapons[i] = null;
            i++;
        }
        // Each weapon occupies the slot given by its tier
        for (WeaponBase weapon : weapons) {
            if (weapon != null) {
                // A tier outside 0 to 2 throws ArrayIndexOutOfBoundsException. A later weapon of
                // the same tier replaces an earlier one.
                this.weapons[weapon.getTier()] = weapon;
            }
        }
    }
}
