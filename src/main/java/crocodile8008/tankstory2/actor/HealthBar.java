/*
 * Draws a red bar with a green fill over a renderer for a SavableObject whose hit points are below
 * full. update caches the HP ratio from the object's stats and draw uses only that cached value,
 * so update must run before draw each frame or the bar shows the previous ratio.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.utils.GameContext;

final class HealthBar {
    private final ObjectRenderer renderer;
    private final TextureRegion background;
    private final TextureRegion fill;
    private final SavableObject object;
    /**
     * Last HP ratio read by update; 0 until the first update.
     */
    private float ratio;

    HealthBar(final SavableObject object, ObjectRenderer renderer) {
        this.object = object;
        this.renderer = renderer;
        this.background = GameContext.getInstance().gameTextures.pointRed;
        this.fill = GameContext.getInstance().gameTextures.pointGreen;
    }

    final void update() {
        this.ratio = this.object.stats.getHpRatio();
    }

    final void draw(SpriteBatch batch) {
        // A ratio of 1 or more hides the bar; because the test is negated, a NaN ratio still
        // draws.
        if (!(this.ratio >= 1.0F)) {
            // The bar is half the renderer's getHeight value and centred on its x, e.g. 80 gives a
            // 40-wide bar from x-20, and a ratio of 0.25 fills 10 of it.
            float length = this.renderer.getHeight() / 2;
            float fillLength = this.ratio * length;
            float barHeight = 4.0F * GameUtils.getScale();
            float posX = this.renderer.getX() - length / 2;
            float posY = this.renderer.getY() - this.renderer.getWidth() / 2;
            batch.draw(this.background, posX, posY, length, barHeight);
            // The fill goes after the background so it covers the left part of it.
            batch.draw(this.fill, posX, posY, fillLength, barHeight);
        }
    }
}
