/*
 * Draws a Turret as a fixed base with a top texture turned to the turret's angle, plus a health
 * bar. update refreshes the bar, places the actor through TilePosition, copies the angle and then
 * enlarges the size; renderContent draws the base, the turned top and the bar in that order, so
 * the bar is on top.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.Turret;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;

public final class ProgressActor extends ObjectRenderer {
    private final TextureRegion base;
    private final TextureRegion top;
    private float angle;
    private final TilePosition tilePosition;
    private final HealthBar healthBar;

    public ProgressActor(Turret target) {
        super(target, 1);
        this.base = GameContext.getInstance().gameTextures.tower01Bottom;
        this.top = GameContext.getInstance().gameTextures.tower01Top;
        this.tilePosition = new TilePosition(target);
        this.healthBar = new HealthBar(target, this);
    }

    @Override
    public final void update(CameraState cameraState) {
        this.healthBar.update();
        TilePosition.step(this, this.tilePosition, cameraState);
        this.angle = ((Turret) this.target).getAngle();
        // Each stored side grows by a factor of 1.4 after the tile step, e.g. 50 becomes 70.
        setWidth(getHeight() * 1.4F);
        setHeight(getWidth() * 1.4F);
    }

    @Override
    public final void renderContent(SpriteBatch batch) {
        // The base is centred on the actor's position, so x and y mark its middle.
        batch.draw(this.base, getX() - getHeight() / 2,
                getY() - getWidth() / 2, getHeight(), getWidth());
        // The top goes through drawRegion with the copied angle, so it turns while the base stays
        // fixed.
        drawRegion(batch, this.top, getX(), getY(), getHeight(), getWidth(), this.angle);
        this.healthBar.draw(batch);
    }
}
