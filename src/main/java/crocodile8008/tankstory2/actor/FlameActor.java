/*
 * Renders a Dispenser through VehicleRenderer, passing 2 with the tankTopGunFire and tank03
 * textures.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.Dispenser;
import crocodile8008.tankstory2.utils.GameContext;

public final class FlameActor extends VehicleRenderer {
    public FlameActor(Dispenser target) {
        super(target, 2, GameContext.getInstance().gameTextures.tankTopGunFire,
                GameContext.getInstance().gameTextures.tank03);
    }
}
