/*
 * Shared do-nothing weapon set whose update and setWeapons overrides ignore every call.
 */
package crocodile8008.tankstory2.ai.control;

import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.ai.control.weapons.WeaponBase;

final class EmptyWeaponSet extends WeaponSet {
    EmptyWeaponSet(SavableObject owner) {
        // The argument is dropped; a null owner does no harm because neither override reads it.
        super(null);
    }

    @Override
    public final void update(float deltaTime) {
    }

    @Override
    public final void setWeapons(WeaponBase... weapons) {
    }
}
