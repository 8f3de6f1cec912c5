/*
 * Keeps three weapon slots, all WeaponType.NONE at first, plus a public defenceLevel.
 */
package crocodile8008.tankstory2.data.state;

import crocodile8008.tankstory2.ai.control.weapons.WeaponType;

public final class WeaponSlots {

    private final WeaponType[] slots = new WeaponType[3];

    public int defenceLevel;

    public WeaponSlots() {
        for(int i = 0; i < 3 ; i++) {
            slots[i] = WeaponType.NONE;
        }
    }

    public final WeaponType getSlot(int position) {
        return slots[position];
    }

    public final void setSlot(int position, WeaponType type) {
        // A type fits only the slot equal to its group, or any slot when its group is -1; a
        // position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        if((type.group == position) || (type.group == -1)) {
            slots[position] = type;
        } else {
            throw new IllegalArgumentException(
                    "Positions mismatch: " + position + " / " + type.group + " " + type.id);
        }
    }
}
