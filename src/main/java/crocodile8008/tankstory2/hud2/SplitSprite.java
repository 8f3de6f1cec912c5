package crocodile8008.tankstory2.hud2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.utils.GameContext;

public final class SplitSprite extends Widget {

    /**
     * Read when the sprite is built, so the textures must already be loaded.
     */
    private final TextureRegion texture = GameContext.getInstance().gameTextures.btnPlus;

    public SplitSprite() {
        super(new SplitLayout());
    }

    @Override
    public final void draw(SpriteBatch spriteBatch) {
        // Widget swaps the axes, so this draws at layout width by layout height.
        spriteBatch.draw(texture, getX(), getY(), getHeight(), getWidth());
        super.draw(spriteBatch);
    }
}
