/*
 * Renders a RectBlock through VehicleRenderer, passing 2 with the tank08Top and tank08 textures.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.RectBlock;
import crocodile8008.tankstory2.utils.GameContext;

public final class MachineGunActor extends VehicleRenderer {
    public MachineGunActor(RectBlock target) {
        super(target, 2, GameContext.getInstance().gameTextures.tank08Top,
                GameContext.getInstance().gameTextures.tank08);
    }
}
