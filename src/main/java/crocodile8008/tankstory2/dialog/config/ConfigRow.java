/*
 * Custom RelativeLayout for one weapon slot row: a title, a fixed first item showing the current
 * weapon, and a horizontally scrolling LinearLayout of choices. onFinishInflate resolves these
 * children and registers a RowPreDrawListener on the row. calculateItemSize and applyItemSize
 * derive the item height from the scroll view's measured height and make each item square.
 * itemSize and itemCount record the last size and child count applied.
 */
package crocodile8008.tankstory2.dialog.config;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import crocodile8008.tankstory2.R;

public class ConfigRow extends RelativeLayout {
    HorizontalScrollView scrollView;
    LinearLayout itemsLayout;
    int itemSize;
    int itemCount;
    private TextView titleView;
    private ConfigItemView firstItem;

    public ConfigRow(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public ConfigRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ConfigRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfigRow(Context context) {
        super(context);
    }

    // Available height for the items, or 0 while the row is not laid out yet
    static int calculateItemSize(ConfigRow row) {
        int height = row.scrollView.getHeight();
        // Subtracts the vertical padding and 3 more pixels. For example, height 100 with padding 5
        // and 5 gives 87.
        return height == 0 ? 0 : height - row.itemsLayout.getPaddingTop() - row.itemsLayout.getPaddingBottom() - 3;
    }

    static void applyItemSize(ConfigRow row, int size) {
        // Another 3 px come off, so a size of 87 gives children of 84 px, while itemSize records
        // the 87 that was passed in.
        int childSize = size - 3;
        int childCount = row.itemsLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = row.itemsLayout.getChildAt(index);
            child.getLayoutParams().height = childSize;
            // spacers keep their own width, items become square
            if (child instanceof ConfigItemView) {
                child.getLayoutParams().width = childSize;
            }
        }
        // The params were changed in place, so this call is needed for the new sizes to take
        // effect in a layout pass.
        row.itemsLayout.requestLayout();
        row.itemSize = size;
        row.itemCount = childCount;
    }

    final ViewGroup getItemsLayout() {
        return itemsLayout;
    }

    public final void addItem(View item) {
        itemsLayout.addView(item);
    }

    public final void setTitle(CharSequence content) {
        titleView.setText(content);
    }

    public final CharSequence getTitle() {
        return titleView.getText();
    }

    public final ConfigItemView getFirstItem() {
        return firstItem;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first item is checked. A layout missing the other ids leaves those fields null.
        firstItem = (ConfigItemView) findViewById(R.id.frame_window_1);
        if (firstItem == null) {
            throw new NullPointerException("ConfigRow not inited properly");
        }

        itemsLayout = (LinearLayout) findViewById(R.id.items_layout);
        titleView = (TextView) findViewById(R.id.textViewTitle);
        scrollView = (HorizontalScrollView) findViewById(R.id.scroll_lay);
        this.getViewTreeObserver().addOnPreDrawListener(new RowPreDrawListener(this));
    }

}
