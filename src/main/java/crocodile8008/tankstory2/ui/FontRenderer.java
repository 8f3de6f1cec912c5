/*
 * Builds one FreeType bitmap font from fonts/main2.otf sized to the screen scale and hands it out
 * scaled and tinted, along with a shared GlyphLayout. getConfiguredFont and getLayout both call
 * ensureFont first. ensureFont rebuilds the font and layout whenever GameUtils reports a scale
 * different from the last one seen.
 */
package crocodile8008.tankstory2.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import crocodile8008.tankstory2.data.objects.GameUtils;

public final class FontRenderer {
    public static final float[] creamColor = new float[] { 1f, 0.97f, 0.92f };

    public static final float[] greenColor = new float[] { 0f, 1f, 0f };

    public static final float[] blueColor = new float[] { 0.1f, 0.1f, 1f };

    public static final float[] blackColor = new float[] { 0f, 0f, 0f };

    /**
     * Starts at 0f, so the first call with a non-zero scale builds the font.
     */
    private float lastScale;
    private BitmapFont font;
    private GlyphLayout layout;


    public static float getPadding() {
        return GameUtils.scaleTen(0.2f);
    }

    // regenerates the font whenever the screen scale changes
    private void ensureFont() {
        if(lastScale != GameUtils.getScaleHundred()) {
            lastScale = GameUtils.getScaleHundred();

            final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/main2.otf"));
            final FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = (int) GameUtils.scaleHundred(0.6f);
            // Only these characters get glyphs: Cyrillic and Latin letters, digits and
            // punctuation.
            parameter.characters = "абвгдежзийклмнопрстуфхцчшщъыьэюяabcdefghijklmnopqrstuvwxyzАБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;:,{}\"´`'<>";
            // Frees the previous font's textures before replacing it on a rescale.
            if (font != null) {
                font.dispose();
            }
            font = generator.generateFont(parameter);
            generator.dispose();
            layout = new GlyphLayout();
        }
    }

    public final BitmapFont getConfiguredFont(float scale, final float[] rgb, float alpha) {
        final float r = rgb[0], g = rgb[1], b = rgb[2];

        // For example, a scale of 0 or -2 draws at 1.
        if(scale <= 0f) {
            scale = 1f;
        }

        ensureFont();

        final BitmapFont.BitmapFontData dat = font.getData();
        if(!((dat.scaleX == scale) && (dat.scaleY == scale))) {
            dat.setScale(scale);
        }
        font.setColor(r, g, b, alpha);

        // Each call returns the same font object, so its scale and colour stay as set until the
        // next call changes them.
        return font;
    }

    public final GlyphLayout getLayout() {
        ensureFont();
        return layout;
    }
}
