/*
 * Click handler for one item cell. The cell's view, index, weapon type and row are fixed at
 * construction and are passed on to ConfigDialog.onItemClicked on every click.
 */
package crocodile8008.tankstory2.dialog.config;

import android.view.View;

import crocodile8008.tankstory2.ai.control.weapons.WeaponType;

final class ConfigItemClickListener implements View.OnClickListener {
    private ConfigDialog owner;
    private ConfigItemView view;
    private int index;
    private WeaponType weaponType;
    private ConfigRow row;

    ConfigItemClickListener(ConfigDialog owner, ConfigItemView view, int index, WeaponType weaponType, ConfigRow row) {
        this.owner = owner;
        this.view = view;
        this.index = index;
        this.weaponType = weaponType;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        // The stored item view is passed on, not the clicked View argument.
        ConfigDialog.onItemClicked(owner, this.view, this.index, this.weaponType, this.row);
    }
}
