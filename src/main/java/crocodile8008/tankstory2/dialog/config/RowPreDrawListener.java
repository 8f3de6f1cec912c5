package crocodile8008.tankstory2.dialog.config;

import android.view.ViewTreeObserver;

/**
 * Lays the row out again when the computed item size or the child count no longer matches the
 * cached values.
 */
final class RowPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private ConfigRow row;

    RowPreDrawListener(ConfigRow row) {
        this.row = row;
    }

    @Override
    public final boolean onPreDraw() {
        int size = ConfigRow.calculateItemSize(this.row);
        if (size != this.row.itemSize || this.row.itemCount != this.row.itemsLayout.getChildCount()) {
            ConfigRow.applyItemSize(this.row, size);
            // Both branches return true, so drawing is never cancelled.
            return true;
        }
        return true;
    }
}
