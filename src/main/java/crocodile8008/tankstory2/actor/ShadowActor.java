/*
 * Draws a Box as a single stone01 texture centred on its tile position, with no health bar. Each
 * update places the actor only through TilePosition, and renderContent draws the texture centred
 * on the resulting x and y.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.Box;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;

public final class ShadowActor extends ObjectRenderer {
    private final TextureRegion texture;
    private final TilePosition tilePosition;

    public ShadowActor(Box target) {
        // Passes 0 here, while the other renderers in this package pass 1, 2 or 4.
        super(target, 0);
        this.texture = GameContext.getInstance().gameTextures.stone01;
        this.tilePosition = new TilePosition(target);
    }

    @Override
    public final void update(CameraState cameraState) {
        TilePosition.step(this, this.tilePosition, cameraState);
    }

    @Override
    public final void renderContent(SpriteBatch batch) {
        batch.draw(this.texture, getX() - getHeight() / 2, getY() - getWidth() / 2, getHeight(), getWidth());
    }
}
