/*
 * A WeaponType subclass whose only constructor always hands WeaponType the same two constants.
 */
package crocodile8008.tankstory2.ai.control.weapons;

final class HeavyWeaponType extends WeaponType {
    HeavyWeaponType(int id, int group) {
        // Id 11 in group 1, the forward slot's weapons.
        super(11, 1);
    }
}
