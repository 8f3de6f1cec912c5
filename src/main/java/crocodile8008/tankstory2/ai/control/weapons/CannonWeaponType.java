/*
 * A WeaponType subclass whose only constructor always hands WeaponType the same two constants.
 */
package crocodile8008.tankstory2.ai.control.weapons;

final class CannonWeaponType extends WeaponType {
    CannonWeaponType(int id, int group) {
        // Id 3 in group 0, the tower slot's weapons.
        super(3, 0);
    }
}
