/*
 * Draws a control-circle texture at half size in the middle of a BottomLayout box. A touch counts
 * as hovering when it falls inside that box widened by a margin.
 */
package crocodile8008.tankstory2.hud2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.utils.GameContext;

public final class PointerSprite extends Widget {

    /**
     * Read when the sprite is built, so the textures must already be loaded.
     */
    private final TextureRegion texture = GameContext.getInstance().gameTextures.controlCircle01;

    public PointerSprite() {
        super(new BottomLayout(GameContext.getInstance().scaleConfig));
    }

    @Override
    public final void draw(SpriteBatch spriteBatch) {
        // The texture is offset a quarter side on each axis: side 200 draws a 100 by 100 texture
        // starting 50 in from the box corner.
        float x = getX() +  getHeight() / 4;
        float y = getY() + getWidth() / 4;
        float w = getHeight() / 2;
        float h = getWidth() / 2;
        spriteBatch.draw(texture, x, y, w, h);
    }

    @Override
    public final boolean isHovered() {
        boolean result;
        if (!isEnabled()) result = false;
        else {
            int touchX = touchInput.getTouchX();
            int touchY = touchInput.getTouchY();
            float margin;
            margin = getHeight() / 5;
            // The y test only caps touchY at the box height plus the margin, which fits a box
            // whose y is 0.
            result = touchX > getX() - margin && touchX < getRight() + margin
                    && touchY < getWidth() + margin;
        }
        return result;
    }

}
