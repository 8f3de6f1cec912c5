/*
 * Actor that keeps a position and size but draws nothing.
 */
package crocodile8008.tankstory2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public final class EmptyActor extends BaseActor {
    @Override
    public final void draw(SpriteBatch batch) {
    }
}
