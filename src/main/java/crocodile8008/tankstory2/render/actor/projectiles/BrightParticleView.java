/*
 * Projectile view drawing the orangeParticleBright region at base size 100, with all behaviour
 * inherited from ProjectileView.
 */
package crocodile8008.tankstory2.render.actor.projectiles;

import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.utils.GameContext;

public final class BrightParticleView extends ProjectileView {
	public BrightParticleView(Projectile owner) {
		super(owner, GameContext.getInstance()
				.gameTextures.orangeParticleBright, 100f);
	}
}
