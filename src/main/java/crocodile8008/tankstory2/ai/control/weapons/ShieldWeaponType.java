/*
 * A WeaponType subclass whose only constructor always hands WeaponType the same two constants.
 */
package crocodile8008.tankstory2.ai.control.weapons;

final class ShieldWeaponType extends WeaponType {
    ShieldWeaponType(int id, int group) {
        // Id 9 in group 0, the tower slot's weapons.
        super(9, 0);
    }
}
