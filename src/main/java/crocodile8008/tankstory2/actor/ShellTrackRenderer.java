/*
 * Renders a LightTurret as a layer-5 vehicle using the dron03 base sprite and no overlay.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.data.objects.LightTurret;
import crocodile8008.tankstory2.utils.GameContext;

public final class ShellTrackRenderer extends VehicleRenderer {
	public ShellTrackRenderer(LightTurret target) {
		super(target, 5, null, GameContext.getInstance().gameTextures.dron03);
	}
}
