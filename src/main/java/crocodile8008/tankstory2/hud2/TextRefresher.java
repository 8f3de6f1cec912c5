/*
 * Paints one TextLabel's text when run from the task queue. It recomputes the text origin only
 * when the layout position or the text differs from the cached values. It then draws an optional
 * black shadow and the cream text at that origin.
 */
package crocodile8008.tankstory2.hud2;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.ui.FontRenderer;

final class TextRefresher implements Runnable {

    private TextLabel label;

    TextRefresher(TextLabel label) {
        this.label = label;
    }

    @Override
    public final void run() {
        SpriteBatch batch = label.batch;
        BitmapFont font = label.font.getConfiguredFont(label.scale, FontRenderer.creamColor,
                label.alpha);
        // Only position and text are compared, so a change of scale alone reuses the old origin.
        boolean needsCompute = label.cachedX != label.layout.getX()
                || label.cachedY != label.layout.getY() || !label.cachedText.equals(label
                .text);
        if (needsCompute) {
            GlyphLayout glyphLayout;
            float centre;
            switch (label.alignment) {
                case 1:
                    glyphLayout = label.font.getLayout();
                    glyphLayout.setText(font, label.text);
                    // Here getHeight is the layout width, so this is the horizontal centre of the
                    // box: x 100, width 200 and text 60 wide give textX 170.
                    centre = label.getX() + label.getHeight() / 2f;
                    label.textX = (int) (centre - glyphLayout.width / 2);
                    centre = label.getY() + label.getWidth() / 2f;
                    // BitmapFont draws downward from the given y, so adding half the text height
                    // centres the text on the middle of the box.
                    label.textY = (int) (centre + glyphLayout.height / 2);
                    break;
                default:
                    glyphLayout = label.font.getLayout();
                    glyphLayout.setText(font, label.text);
                    label.textX = (int) label.getX();
                    centre = label.getY() + label.getWidth() / 2f;
                    label.textY = (int) (centre + glyphLayout.height / 2);
                    break;
            }
            // The cache takes its values from the layout itself, matching the values compared
            // above.
            label.cachedX = label.layout.getX();
            label.cachedY = label.layout.getY();
            label.cachedText = label.text;
        }
        if (label.shadow) {
            float shadowAlpha = 0;
            if (label.alpha == 1) {
                shadowAlpha = 1;
            } else if (label.alpha < 0.5f) {
                shadowAlpha = 0;
            } else {
                shadowAlpha = (label.alpha - 0.5f) * 2; // 0 at 0.5, 1 at 1
            }
            // An alpha above 1 would give a shadow alpha above 1, so it is capped here.
            shadowAlpha = shadowAlpha > 1 ? 1 : shadowAlpha;
            BitmapFont shadowFont = label.font.getConfiguredFont(label.scale, FontRenderer
                    .blackColor, shadowAlpha);
            float shadowSpace = FontRenderer.getPadding();
            // The shadow is shifted by the font padding, added along x and subtracted along y, so
            // it sits diagonally offset from the text.
            shadowFont.draw(batch, label.text, label.textX + shadowSpace, label.textY -
                    shadowSpace);
            // The cream font is requested again, so the main text gets the cream colour and label
            // alpha after the black request.
            font = label.font.getConfiguredFont(label.scale, FontRenderer.creamColor,
                    label.alpha);
        }
        font.draw(batch, label.text, label.textX, label.textY);
    }
}
