/*
 * Draws a Switch as a station base with a small windmill part that keeps spinning, plus a health
 * bar and a name label. update refreshes the bar, places the actor on its tile, shifts it by 0.17
 * of its size, then derives the spinning part's square from the size and turns its angle; the
 * label is active while the Switch is on. renderContent draws the base, spinning part, bar and
 * label in that order, but the label is only queued, so it appears when the task queue runs.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.Switch;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.ui.CameraState;

public final class TurretActor extends ObjectRenderer {
    private final Bounds bounds;
    private final TextureRegion base;
    private final TextureRegion turret;
    private final TilePosition tilePosition;
    private final HealthBar healthBar;
    private final NameLabel nameLabel;

    public TurretActor(final Switch target) {
        super(target, 1);
        this.bounds = new Bounds();
        this.base = GameContext.getInstance().gameTextures.station;
        this.turret = GameContext.getInstance().gameTextures.stationWindmill;
        this.tilePosition = new TilePosition(target);
        this.healthBar = new HealthBar(target, this);
        this.nameLabel = new NameLabel(this);
    }

    @Override
    public final void update(CameraState cameraState) {
        this.healthBar.update();
        TilePosition.step(this, this.tilePosition, cameraState);
        
        // With a getHeight value of 100, x and y both move back by 17.
        setX(getX() - getHeight() * 0.17F);
        setY(getY() - getHeight() * 0.17F);
        
        // The spinning part is a fifth of the size, e.g. 100 gives a 20 square centred at x+27,
        // y-7.
        this.bounds.size = getHeight() * 0.2F;
        this.bounds.x = getX() + getHeight() * 0.27F;
        this.bounds.y = getY() - getWidth() * 0.07F;
        // The angle turns by -2 every update and is kept in range by
        // normalizeAngle.
        this.bounds.angle = GameUtils.normalizeAngle(this.bounds.angle - 2.0f);

        this.nameLabel.update(cameraState, ((Switch) this.target).isOn());
    }

    @Override
    public final void renderContent(SpriteBatch batch) {
        batch.draw(this.base, getX() - getHeight() / 2, getY() - getWidth() / 2,
                getHeight(), getWidth());

        // bounds holds the centre, so half the size is subtracted to give the corner passed to
        // drawRegion.
        this.drawRegion(batch, this.turret, this.bounds.x - this.bounds.size / 2,
                this.bounds.y - this.bounds.size / 2, this.bounds.size,
                this.bounds.size, this.bounds.angle);
        this.healthBar.draw(batch);
        this.nameLabel.draw(batch);
    }
}
