/*
 * A WeaponType subclass whose only constructor always hands WeaponType the same two constants.
 */
package crocodile8008.tankstory2.ai.control.weapons;

final class NoneWeaponType extends WeaponType {
    NoneWeaponType(int id, int group) {
        // Id 0 in group -1, so it is in no slot's group.
        super(0, -1);
    }
}
