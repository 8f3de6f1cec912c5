/*
 * Renders an ArrowBlockSmall through VehicleRenderer, passing 2 with the tankTopGunPlasma and
 * tank07 textures.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.ArrowBlockSmall;
import crocodile8008.tankstory2.utils.GameContext;

public final class RailActor extends VehicleRenderer {
    public RailActor(ArrowBlockSmall target) {
        super(target, 2, GameContext.getInstance().gameTextures.tankTopGunPlasma,
                GameContext.getInstance().gameTextures.tank07);
    }
}
