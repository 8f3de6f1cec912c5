package crocodile8008.tankstory2.hud2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.utils.GameContext;

public final class SideSprite extends Widget {

    private final TextureRegion texture;

    public SideSprite() {
        super(new SideLayout());
        // Read when the sprite is built, so the textures must already be loaded.
        texture = GameContext.getInstance().gameTextures.pieceIcon;
    }

    @Override
    public final void draw(SpriteBatch spriteBatch) {
        // Widget swaps the axes, so this draws at layout width by layout height.
        spriteBatch.draw(texture, getX(), getY(), getHeight(), getWidth());
        super.draw(spriteBatch);
    }
}
