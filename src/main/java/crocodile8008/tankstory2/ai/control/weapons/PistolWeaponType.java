/*
 * A WeaponType subclass whose only constructor always hands WeaponType the same two constants.
 */
package crocodile8008.tankstory2.ai.control.weapons;

final class PistolWeaponType extends WeaponType {
    PistolWeaponType(int id, int group) {
        // Id 4 in group 0, the tower slot's weapons.
        super(4, 0);
    }
}
