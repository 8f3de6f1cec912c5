/*
 * A WeaponType subclass whose only constructor always hands WeaponType the same two constants.
 */
package crocodile8008.tankstory2.ai.control.weapons;

final class ChainWeaponType extends WeaponType {
    ChainWeaponType(int id, int group) {
        // Id 14 in group 1, the forward slot's weapons.
        super(14, 1);
    }
}
