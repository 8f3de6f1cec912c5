/*
 * Draws a label over a shadow-button texture that fills its layout box. The texture is drawn first
 * and the text is queued afterwards, so the text appears on top.
 */
package crocodile8008.tankstory2.hud2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.utils.GameContext;

class SelectorSprite extends TextLabel {

    private final TextureRegion texture;

    SelectorSprite(Layout layout, String text, int alignment, boolean shadow) {
        super(layout, text, 1, true);
        texture = GameContext.getInstance().gameTextures.btShadow;
    }

    @Override
    public final void draw(SpriteBatch spriteBatch) {
        spriteBatch.draw(texture, getX(), getY(), getHeight(), getWidth());
        super.draw(spriteBatch);
    }
}
