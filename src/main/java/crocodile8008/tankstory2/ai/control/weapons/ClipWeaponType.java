/*
 * A WeaponType subclass whose only constructor always hands WeaponType the same two constants.
 */
package crocodile8008.tankstory2.ai.control.weapons;

final class ClipWeaponType extends WeaponType {
    ClipWeaponType(int id, int group) {
        // Id 2 in group 0, the tower slot's weapons.
        super(2, 0);
    }
}
