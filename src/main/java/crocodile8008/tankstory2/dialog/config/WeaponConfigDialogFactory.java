/*
 * Supplies ConfigDialog instances through DialogFactoryProvider and holds the id-based lookups for
 * weapon icon, weapon name and whether the fly marker is shown. Each getFactory call returns a new
 * ConfigDialog that shares this object's Handler. Because open() works once per ConfigDialog, each
 * new dialog from getFactory can be opened again.
 */
package crocodile8008.tankstory2.dialog.config;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import crocodile8008.tankstory2.R;
import crocodile8008.tankstory2.ai.control.weapons.WeaponType;
import crocodile8008.tankstory2.logic.triggers.dialog.DialogFactory;
import crocodile8008.tankstory2.logic.triggers.dialog.DialogFactoryProvider;
import crocodile8008.tankstory2.ui.WeaponNames;

public class WeaponConfigDialogFactory implements DialogFactoryProvider {
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so this object must
     * be created on a thread that has one, such as the UI thread.
     */
    private final Handler handler = new Handler();
    private final Activity activity;

    public WeaponConfigDialogFactory(Activity activity) {
        this.activity = activity;
    }

    /**
     * Decodes a new Bitmap on every call. Ids 1 and 11 share the forward_gun_20 drawable, 7 and 12
     * share back_gun_20, and any unlisted id, such as 0, gets the empty drawable.
     */
    static Bitmap getWeaponBitmap(WeaponType weaponType, Context context) {
        Resources resources = context.getResources();
        switch (weaponType.id) {
            case 1:
                return BitmapFactory.decodeResource(resources, R.drawable.forward_gun_20);
            case 2:
                return BitmapFactory.decodeResource(resources, R.drawable.tower_gun_40);
            case 3:
                return BitmapFactory.decodeResource(resources, R.drawable.tower_rocket_gun);
            case 4:
                return BitmapFactory.decodeResource(resources, R.drawable.tower_gun_120);
            case 5:
                return BitmapFactory.decodeResource(resources, R.drawable.tower_gun_plasm);
            case 6:
                return BitmapFactory.decodeResource(resources, R.drawable.tower_gun_laser);
            case 7:
                return BitmapFactory.decodeResource(resources, R.drawable.back_gun_20);
            case 8:
                return BitmapFactory.decodeResource(resources, R.drawable.tower_flame_gun);
            case 11:
                return BitmapFactory.decodeResource(resources, R.drawable.forward_gun_20);
            case 12:
                return BitmapFactory.decodeResource(resources, R.drawable.back_gun_20);
            case 13:
                return BitmapFactory.decodeResource(resources, R.drawable.back_mine);
            default:
                return BitmapFactory.decodeResource(resources, R.drawable.empty);
        }
    }

    /**
     * Returns false only for ids 0, 4, 8 and 13. Every other id, including unknown ones, returns
     * true and shows the fly image on its tile.
     */
    static boolean isUpgradable(WeaponType weaponType) {
        switch (weaponType.id) {
            case 0:
            case 4:
            case 8:
            case 13:
                return false;
            default:
                return true;
        }
    }

    /**
     * Ids 1 and 7 share a name, as do 11 and 12. Unknown ids map to gunEmpty.
     */
    static String getWeaponName(WeaponType weaponType) {
        switch (weaponType.id) {
            case 1:
                return WeaponNames.gun12;
            case 2:
                return WeaponNames.gun40;
            case 3:
                return WeaponNames.gunRockets;
            case 4:
                return WeaponNames.gun120;
            case 5:
                return WeaponNames.gunPlasma;
            case 6:
                return WeaponNames.gunLaser;
            case 7:
                return WeaponNames.gun12;
            case 8:
                return WeaponNames.gunFlame;
            case 11:
                return WeaponNames.gun20;
            case 12:
                return WeaponNames.gun20;
            case 13:
                return WeaponNames.gunMines;
            default:
                return WeaponNames.gunEmpty;
        }
    }

    /**
     * Returns a new ConfigDialog on each call, whose updatePending starts false, so its open()
     * posts a refresh the first time it is called.
     */
    @Override
    public final DialogFactory getFactory() {
        return new ConfigDialog(activity, handler);
    }
}
