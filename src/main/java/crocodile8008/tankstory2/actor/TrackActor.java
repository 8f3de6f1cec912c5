/*
 * Draws a TurretBlock as a tower20 texture centred on its tile position, with a health bar on top.
 * update refreshes the bar from the block's hit points and moves the actor through TilePosition;
 * renderContent draws the texture first and the bar second, so the bar stays visible.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.TurretBlock;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;

public final class TrackActor extends ObjectRenderer {
    private final TextureRegion texture;
    private final TilePosition tilePosition;
    private final HealthBar healthBar;

    public TrackActor(TurretBlock target) {
        super(target, 1);
        this.texture = GameContext.getInstance().gameTextures.tower20;
        this.tilePosition = new TilePosition(target);
        this.healthBar = new HealthBar(target, this);
    }

    @Override
    public final void update(CameraState cameraState) {
        this.healthBar.update();
        TilePosition.step(this, this.tilePosition, cameraState);
    }

    @Override
    public final void renderContent(SpriteBatch batch) {
        // Centred on x and y by subtracting half of each drawn side.
        batch.draw(this.texture, getX() - getHeight() / 2,
                getY() - getWidth() / 2, getHeight(), getWidth());
        this.healthBar.draw(batch);
    }
}
