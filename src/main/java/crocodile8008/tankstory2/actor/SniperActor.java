/*
 * Renders a Watchtower through VehicleRenderer, passing 2 with the tankTopGunLaser and tank05
 * textures.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.Watchtower;
import crocodile8008.tankstory2.utils.GameContext;

public final class SniperActor extends VehicleRenderer {
    public SniperActor(Watchtower target) {
        super(target, 2, GameContext.getInstance().gameTextures.tankTopGunLaser,
                GameContext.getInstance().gameTextures.tank05);
    }
}
