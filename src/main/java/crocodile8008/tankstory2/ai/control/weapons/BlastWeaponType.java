/*
 * A WeaponType subclass whose only constructor always hands WeaponType the same two constants.
 */
package crocodile8008.tankstory2.ai.control.weapons;

final class BlastWeaponType extends WeaponType {
    BlastWeaponType(int id, int group) {
        // Id 7 in group 2, the back slot's weapons.
        super(7, 2);
    }
}
