/*
 * Shell view that draws the orangeParticle region, the same region OrangeShell uses; all behaviour
 * comes from ShellBase.
 */
package crocodile8008.tankstory2.render.actor.shells;

import crocodile8008.tankstory2.data.holders.LazyHolder;
import crocodile8008.tankstory2.utils.GameContext;

public final class AltOrangeShell extends ShellBase {
	public AltOrangeShell(final LazyHolder shot) {
		super(shot, GameContext.getInstance()
				.gameTextures.orangeParticle);
	}
}
