/*
 * Runnable that draws a NameLabel's text with a shadow, run later from the task queue using the
 * batch stored in its batch field. It reads and writes the label's fields: on the first run it
 * measures the text and stores half its width as the offset, and on each run it centres the text
 * on the owner, puts it above the owner and draws it twice.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.ui.FontRenderer;

final class LabelDrawer implements Runnable {
    private NameLabel label;
    /**
     * Set by NameLabel.draw just before this drawer is queued; run uses whatever batch was stored
     * last.
     */
    SpriteBatch batch;

    private LabelDrawer(NameLabel label) {
        this.label = label;
    }

    LabelDrawer(NameLabel label, byte type) {
        this(label);
    }

    @Override
    public final void run() {
        final SpriteBatch batch = this.batch;

        final BitmapFont font = this.label.fontRenderer.getConfiguredFont(
                this.label.scale * 0.6F, FontRenderer.blackColor, this.label.progress.getRatio() / 2.0F);
        // Measured only once: owner x minus the text's left edge equals half the layout width,
        // e.g. a 60-wide text gives 30, and the scale at that moment is kept in fitScale.
        if (this.label.offset == null) {
            final GlyphLayout layout = this.label.fontRenderer.getLayout();
            layout.setText(font, this.label.text);
            final float textLeft = this.label.owner.getX() - layout.width / 2.0F;
            this.label.offset = this.label.owner.getX() - textLeft;
            this.label.fitScale = this.label.scale;
        }

        // Rescales the stored offset by current scale over fitScale, so 30 measured at scale 1
        // becomes 60 at scale 2 and the text stays centred without measuring again.
        this.label.position.x = this.label.owner.getX() - this.label.offset / this.label.fitScale * this.label.scale;
        this.label.position.y = this.label.owner.getY() + this.label.owner.getWidth() * 0.7F;

        final float scalePadding = FontRenderer.getPadding();
        // The shadow pass is black with half the progress ratio and shifted by the font padding,
        // drawn before the cream pass at the full ratio so the cream text sits on top.
        font.draw(batch, this.label.text, this.label.position.x + scalePadding, this.label.position.y
                - scalePadding);
        this.label.fontRenderer.getConfiguredFont(this.label.scale * 0.6F, FontRenderer.creamColor,
                this.label.progress.getRatio())
                .draw(batch, this.label.text, this.label.position.x, this.label.position.y);
    }
}
