/*
 * Renders a HeavyTurret as a layer-5 vehicle using the dron01 base sprite and no overlay.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.HeavyTurret;
import crocodile8008.tankstory2.utils.GameContext;

public final class LightTrackRenderer extends VehicleRenderer {
	public LightTrackRenderer(HeavyTurret target) {
		super(target, 5, null, GameContext.getInstance().gameTextures.dron01);
	}
}
