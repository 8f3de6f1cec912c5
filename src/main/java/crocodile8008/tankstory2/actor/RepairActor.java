/*
 * Draws a TimedBomb as one square with the resTech texture through TexturedActor.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.TimedBomb;
import crocodile8008.tankstory2.utils.GameContext;

public final class RepairActor extends TexturedActor {
    public RepairActor(TimedBomb target) {
        super(target, GameContext.getInstance().gameTextures.resTech);
    }
}
