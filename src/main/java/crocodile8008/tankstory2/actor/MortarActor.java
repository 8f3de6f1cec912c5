/*
 * Renders a Sentinel through VehicleRenderer, passing 2 with the tankTopGunRocket and tank04
 * textures.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.Sentinel;
import crocodile8008.tankstory2.utils.GameContext;

public final class MortarActor extends VehicleRenderer {
    public MortarActor(Sentinel target) {
        super(target, 2, GameContext.getInstance().gameTextures.tankTopGunRocket,
                GameContext.getInstance().gameTextures.tank04);
    }
}
