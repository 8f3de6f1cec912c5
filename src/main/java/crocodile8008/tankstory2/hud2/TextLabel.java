/*
 * A widget that shows a string inside its layout box without drawing it in draw. Instead, draw
 * stores the sprite batch and queues a TextRefresher on the shared TaskQueue, which later reads
 * these fields to position and paint the text.
 */
package crocodile8008.tankstory2.hud2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.actor.TaskQueue;
import crocodile8008.tankstory2.ui.FontRenderer;
import crocodile8008.tankstory2.utils.GameContext;

public class TextLabel extends Widget {

    private final Runnable refresher;

    private final TaskQueue scheduler;

    /*
     * This class optimizes text computations by precalculating what sizes
     * and location should be, once text position or text changes.
     */
    final FontRenderer font;
    /*
     * 0 = left, 1 = center
     */
    final int alignment;
    String text;
    /*
     * Draw with black shadow.
     */
    final boolean shadow;
    float scale = 1;
    float alpha = 1;
    /**
     * Text origin worked out by TextRefresher.
     */
    int textX, textY;
    /**
     * Layout x, y and text from the last position computation; any mismatch makes the refresher
     * recompute the origin.
     */
    int cachedX, cachedY;
    String cachedText = "";
    /**
     * Batch from the latest draw; the queued refresher paints into this one.
     */
    SpriteBatch batch;
    private VisibilityCheck visibility;

    public TextLabel(Layout layout, String text, int alignment, boolean shadow) {
        super(layout);
        this.refresher = new TextRefresher(this);
        this.text = text;
        this.alignment = alignment;
        this.shadow = shadow;
        font = GameContext.getInstance().fontRenderer;
        scheduler = GameContext.getInstance().taskQueue;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void draw(SpriteBatch spriteBatch) {
        // When no check is set, the label always queues its text.
        if (visibility == null || visibility.isVisible()) {
            this.batch = spriteBatch;
            scheduler.add(refresher);
        }
    }

    public final void setVisibilityCheck(VisibilityCheck visibility) {
        this.visibility = visibility;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

}
