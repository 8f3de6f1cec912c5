/*
 * Row click handler that opens weapon info, through ConfigDialog.showWeaponInfo, for the weapon
 * type fixed when the listener was built.
 */
package crocodile8008.tankstory2.dialog.config;

import android.view.View;

import crocodile8008.tankstory2.ai.control.weapons.WeaponType;

final class ConfigRowClickListener implements View.OnClickListener {
    private ConfigDialog owner;
    private WeaponType weaponType;

    ConfigRowClickListener(ConfigDialog owner, WeaponType weaponType) {
        this.owner = owner;
        this.weaponType = weaponType;
    }

    @Override
    public final void onClick(View view) {
        ConfigDialog.showWeaponInfo(owner, this.weaponType);
    }
}
