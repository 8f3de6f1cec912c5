/*
 * Shell view that draws the orangeParticleLight region, with sizing and placement coming from
 * ShellBase.
 */
package crocodile8008.tankstory2.render.actor.shells;

import crocodile8008.tankstory2.data.holders.LazyHolder;
import crocodile8008.tankstory2.utils.GameContext;

public final class LightOrangeShell extends ShellBase {
	public LightOrangeShell(final LazyHolder shot) {
		super(shot, GameContext.getInstance()
				.gameTextures.orangeParticleLight);
	}
}
