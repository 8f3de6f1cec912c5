package crocodile8008.tankstory2.dialog.config;

import android.view.View;

import crocodile8008.tankstory2.ai.control.weapons.WeaponType;

/**
 * Opens the info overlay for the weapon this row shows.
 */
final class ConfigRowClickListener implements View.OnClickListener {
    private ConfigDialog owner;
    private WeaponType key;

    ConfigRowClickListener(ConfigDialog owner, WeaponType key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        ConfigDialog.showWeaponInfo(owner, this.key);
    }
}
