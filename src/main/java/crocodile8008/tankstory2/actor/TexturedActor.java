/*
 * Base for actors drawn as one texture from a corner rather than centred. update places the actor
 * through TilePosition, then shifts x and y by half a scaled tile minus the full size, and
 * renderContent draws the texture from that corner.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.ui.CameraState;

abstract class TexturedActor extends ObjectRenderer {
    private final TextureRegion texture;
    private final TilePosition tilePosition;

    public TexturedActor(WorldObject target, TextureRegion texture) {
        super(target, 1);
        this.texture = texture;
        this.tilePosition = new TilePosition(target);
    }

    @Override
    public void update(CameraState cameraState) {
        TilePosition.step(this, this.tilePosition, cameraState);
        final float scale = cameraState.getScale();
        // If scaleHundred(0.5f) times scale is 50 and getHeight is 20, x moves by 50 - 10 - 10 =
        // 30; y is shifted the same way with getWidth.
        setX(getX() + ( GameUtils.scaleHundred(0.5f) * scale - getHeight() / 2 ) - getHeight() / 2);
        setY(getY() + ( GameUtils.scaleHundred(0.5f) * scale - getWidth() / 2 ) - getWidth() / 2);
    }

    @Override
    public void renderContent(final SpriteBatch batch) {
        batch.draw(this.texture, getX(), getY(), getHeight(), getWidth());
    }
}
