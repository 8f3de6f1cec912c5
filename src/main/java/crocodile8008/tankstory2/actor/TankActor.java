/*
 * Draws a Wall as a pointOrange square centred on its tile position, with a health bar over it.
 * update refreshes the bar's ratio and repositions the actor through TilePosition before
 * renderContent uses that position, so the bar shows the current hit points.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.Wall;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;

public final class TankActor extends ObjectRenderer {
    private final TextureRegion texture;
    private final TilePosition tilePosition;
    private final HealthBar healthBar;

    public TankActor(final Wall target) {
        super(target, 1);
        this.texture = GameContext.getInstance().gameTextures.pointOrange;
        this.tilePosition = new TilePosition(target);
        this.healthBar = new HealthBar(target, this);
    }

    @Override
    public final void update(CameraState cameraState) {
        this.healthBar.update();
        TilePosition.step(this, this.tilePosition, cameraState);

        setWidth(getHeight());
        setHeight(getWidth());
    }

    @Override
    public final void renderContent(SpriteBatch batch) {
        batch.draw(this.texture, getX() - getHeight() / 2,
                getY() - getWidth() / 2, getHeight(), getWidth());
        // The bar is drawn after the square so the square does not cover it.
        this.healthBar.draw(batch);
    }
}
