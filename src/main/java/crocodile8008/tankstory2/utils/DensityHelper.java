/*
 * Process-wide singleton that converts dp to pixels using the display density stored by init.
 */
package crocodile8008.tankstory2.utils;

import android.content.Context;
import android.content.res.Resources;

public final class DensityHelper {

    public static final DensityHelper INSTANCE;
    private float density;

    static {
        INSTANCE = new DensityHelper();
    }

    private DensityHelper() {
    }

    /**
     * Returns 0 until init has run. The product is truncated: density 1.5 and 5 dp give 7.
     */
    public final int toPixels(int dp) {
        return (int)(density * dp);
    }

    public final void init(Context context) {
        Resources res = context.getResources();
        density = res.getDisplayMetrics().density;
    }
}
