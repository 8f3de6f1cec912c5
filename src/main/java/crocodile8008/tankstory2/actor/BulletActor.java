/*
 * Draws a Spike as one square with the shared aid texture through TexturedActor.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.Spike;
import crocodile8008.tankstory2.utils.GameContext;

public final class BulletActor extends TexturedActor {

    public BulletActor(Spike target) {
        super(target, GameContext.getInstance().gameTextures.aid);
    }
}
