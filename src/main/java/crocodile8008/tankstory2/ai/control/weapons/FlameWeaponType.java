/*
 * A WeaponType subclass whose only constructor always hands WeaponType the same two constants.
 */
package crocodile8008.tankstory2.ai.control.weapons;

final class FlameWeaponType extends WeaponType {
    FlameWeaponType(int id, int group) {
        // Id 6 in group 0, the tower slot's weapons.
        super(6, 0);
    }
}
