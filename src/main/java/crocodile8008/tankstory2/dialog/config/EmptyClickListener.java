/*
 * Does nothing on click. It is set on the content box, so taps there are taken here and don't
 * reach the root's close listener.
 */
package crocodile8008.tankstory2.dialog.config;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    EmptyClickListener(WeaponInfoDialog dialog) {
    }

    @Override
    public final void onClick(View view) {
    }
}
