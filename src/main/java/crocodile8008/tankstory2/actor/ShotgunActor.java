/*
 * Renders an ArrowBlockLarge through VehicleRenderer, passing 2 with the tankTopGun120 and tank06
 * textures.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.ArrowBlockLarge;
import crocodile8008.tankstory2.utils.GameContext;

public final class ShotgunActor extends VehicleRenderer {
    public ShotgunActor(ArrowBlockLarge target) {
        super(target, 2, GameContext.getInstance().gameTextures.tankTopGun120,
                GameContext.getInstance().gameTextures.tank06);
    }
}
