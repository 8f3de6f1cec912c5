package crocodile8008.tankstory2.hud2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.utils.GameContext;

public final class SizedSprite extends Widget {

    /**
     * Read when the sprite is built, so the textures must already be loaded.
     */
    private final TextureRegion texture = GameContext.getInstance().gameTextures.btnMinus;

    public SizedSprite() {
        super(new SizedLayout());
    }

    @Override
    public final void draw(SpriteBatch spriteBatch) {
        // Widget swaps the axes, so this draws at layout width by layout height.
        spriteBatch.draw(texture, getX(), getY(), getHeight(), getWidth());
        super.draw(spriteBatch);
    }

    // Side length of the button.
    static int computeSide() {
        return (int) GameUtils.scaleTen(7);
    }

    // Vertical position of the button.
    static int computeY() {
        // On tall screens the button sits scaleTen(4) above one side length. Otherwise it sits
        // scaleTen(2) below the top edge.
        int y;
        if (GameUtils.isTall()) {
            y = (int) ((int) GameUtils.scaleTen(7) + GameUtils.scaleTen(4));
        } else {
            y = (int) (GameUtils.getScreenHeight() - (int) GameUtils.scaleTen(7) - GameUtils.scaleTen(2));
        }
        return y;
    }
}
