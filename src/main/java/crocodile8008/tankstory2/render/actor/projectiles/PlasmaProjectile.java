/*
 * Projectile view drawing the rocket region at base size 30, using ProjectileView's default draw
 * and update.
 */
package crocodile8008.tankstory2.render.actor.projectiles;

import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.utils.GameContext;

public final class PlasmaProjectile extends ProjectileView {
	public PlasmaProjectile(Projectile owner) {
		super(owner, GameContext.getInstance()
				.gameTextures.rocket, 30f);
	}
}
