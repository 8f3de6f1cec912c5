/*
 * Renders a MediumTurret as a layer-5 vehicle using the dron02 base sprite and no overlay sprite.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.MediumTurret;
import crocodile8008.tankstory2.utils.GameContext;

public final class HeavyTrackRenderer extends VehicleRenderer {
	public HeavyTrackRenderer(MediumTurret target) {
		super(target, 5, null, GameContext.getInstance().gameTextures.dron02);
	}
}
