/*
 * Renders an Emitter through VehicleRenderer, passing 2 with the tank01Top2 and tank01_1 textures.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.Emitter;
import crocodile8008.tankstory2.utils.GameContext;

public final class MissileActor extends VehicleRenderer {
    public MissileActor(Emitter target) {
        super(target, 2, GameContext.getInstance().gameTextures.tank01Top2,
                GameContext.getInstance().gameTextures.tank01_1);
    }
}
