/*
 * Custom FrameLayout for one weapon tile, inflated from config_item, with a text, an icon, a top
 * frame and a fly image. onFinishInflate looks up the child views, so the setters work only on
 * instances built by inflation; a constructor alone leaves the fields null. The setters return
 * this, so calls can be chained as in ConfigDialog.populateRow.
 */
package crocodile8008.tankstory2.dialog.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import crocodile8008.tankstory2.R;

public class ConfigItemView extends FrameLayout {
    private TextView contentText;
    private ImageView icon;
    private View topFrame;

    public ConfigItemView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public ConfigItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ConfigItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfigItemView(Context context) {
        super(context);
    }

    /**
     * Passes attachToRoot as false, so the caller must add the view itself. The cast fails unless
     * config_item's root element is a ConfigItemView.
     */
    public static ConfigItemView inflateItem(Context context, ViewGroup parent) {
        return (ConfigItemView) LayoutInflater.from(context).inflate(R.layout.config_item, parent, false);
    }

    /**
     * The frame is invisible after inflation; this makes it visible, and highlightFrame only swaps
     * its background.
     */
    public final ConfigItemView showFrame() {
        topFrame.setVisibility(VISIBLE);
        return this;
    }

    public final ConfigItemView setTextScale(float multiplier) {
        float textSize = contentText.getTextSize();
        // Works from the current pixel size, so each call compounds. For example, 20px with 0.75
        // becomes 15px, and a second call gives 11.25px.
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * multiplier);
        return this;
    }

    public final ConfigItemView setIcon(Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
        return this;
    }

    public final ConfigItemView setText(String content) {
        contentText.setText(content);
        return this;
    }

    public final ConfigItemView setFlyVisible(boolean isVisible) {
        // Looks the fly image up on every call. INVISIBLE, rather than GONE, keeps its layout
        // space, so tiles stay aligned.
        findViewById(R.id.imageViewFly).setVisibility(isVisible ? VISIBLE : INVISIBLE);
        return this;
    }

    public final void highlightFrame() {
        topFrame.setBackgroundResource(R.drawable.weapon_frame);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentText = (TextView) findViewById(R.id.textViewContent);
        // Only the text view is checked. A missing top_frame fails instead at setVisibility below.
        if (contentText == null)
            throw new NullPointerException("ConfigItemView not inited properly");
        icon = (ImageView) findViewById(R.id.imageView);
        topFrame = findViewById(R.id.top_frame);
        topFrame.setVisibility(INVISIBLE);
    }

}
