/*
 * Draws a TimedMine as one square with the piece01 texture through TexturedActor.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.TimedMine;
import crocodile8008.tankstory2.utils.GameContext;

public final class ShieldActor extends TexturedActor {
    public ShieldActor(TimedMine target) {
        super(target, GameContext.getInstance().gameTextures.piece01);
    }
}
