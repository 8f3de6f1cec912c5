/*
 * A screen-positioned damage label that draws itself when run as a Runnable. It draws a black
 * shadow at half alpha, offset by the font padding, and then the text in its own color at full
 * alpha. run draws nothing until setup has supplied both a batch and fonts. alpha stays 0 until
 * setAlpha is called.
 */
package crocodile8008.tankstory2.render.actor.labels;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.ui.FontRenderer;

public class DamageText extends Point implements Runnable {

	private final String text;

	private final float[] color;

	private float alpha;

	private Batch batch;

	private FontRenderer fonts;

	public DamageText(final String text, final float[] color) {
		this.text = text;
		this.color = color;
	}

	final void setAlpha(final float alpha) {
		this.alpha = alpha;
	}

	/**
	 * The pair is filled only while either one is still null, so once both are set, later calls
	 * keep the first batch and fonts.
	 */
	final void setup(final Batch batch, final FontRenderer fonts) {
		if (this.batch == null || this.fonts == null) {
			this.batch = batch;
			this.fonts = fonts;
		}
	}

	@Override
	public void run() {
		if (null != batch && null != fonts) {
			// black shadow
			BitmapFont font = fonts.getConfiguredFont(
					0.6f, FontRenderer.blackColor, alpha / 2);
			final float pad = FontRenderer.getPadding();
			// The shadow is drawn first at +pad x and -pad y, so the colored text drawn next
			// covers most of it.
			font.draw(batch, text, x + pad, y - pad);

			// text in its own color
			font = fonts.getConfiguredFont(
					0.6f, color, alpha);
			font.draw(batch, text, x, y);
		}
	}
}
