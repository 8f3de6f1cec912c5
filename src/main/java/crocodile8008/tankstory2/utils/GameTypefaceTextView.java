/*
 * TextView that sets its typeface to fonts/main2.otf from the app's assets in every constructor.
 * Views created in code and views inflated from layout XML both show that font.
 */
package crocodile8008.tankstory2.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class GameTypefaceTextView extends TextView {

    private void applyTypeface() {
        // Uses the application context's assets; each view loads its own Typeface from the file
        // when it is constructed.
        Context context = getContext().getApplicationContext();
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/main2.otf");
        setTypeface(tf);
    }

    public GameTypefaceTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public GameTypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public GameTypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    /**
     * The four-argument super constructor with defStyleRes exists only from API 21, which is why
     * the annotation is there.
     */
    @TargetApi(21)
    public GameTypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyTypeface();
    }
}
