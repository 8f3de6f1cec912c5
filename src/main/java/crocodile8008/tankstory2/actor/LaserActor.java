/*
 * Renders a Sprayer through VehicleRenderer, passing 2 with the tank08Top and tank02 textures.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.Sprayer;
import crocodile8008.tankstory2.utils.GameContext;

public final class LaserActor extends VehicleRenderer {
    public LaserActor(Sprayer target) {
        super(target, 2, GameContext.getInstance().gameTextures.tank08Top,
                GameContext.getInstance().gameTextures.tank02);
    }
}
