package crocodile8008.tankstory2.hud2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.utils.GameContext;

/**
 * Both textures are read from GameContext when the sprite is built, so the textures must be loaded
 * before construction.
 */
public final class ToggleSprite extends Widget {

    private final TextureRegion activeTexture = GameContext.getInstance().gameTextures.soundOn;
    private final TextureRegion idleTexture = GameContext.getInstance().gameTextures.soundOff;

    private boolean selected;

    public ToggleSprite() {
        super(new DefaultLayouts());
    }

    @Override
    public final void draw(SpriteBatch spriteBatch) {
        spriteBatch.draw(selected ? activeTexture : idleTexture,
                getX(), getY(), getHeight(), getWidth());
        super.draw(spriteBatch);
    }

    /**
     * Takes effect on the next draw; nothing is redrawn immediately.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

}
