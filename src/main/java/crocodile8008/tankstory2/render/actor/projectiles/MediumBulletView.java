/*
 * Projectile view drawing the bulletLong region at base size 30, between the small and large
 * variants.
 */
package crocodile8008.tankstory2.render.actor.projectiles;

import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.utils.GameContext;

public final class MediumBulletView extends ProjectileView {
	public MediumBulletView(Projectile owner) {
		super(owner, GameContext.getInstance()
				.gameTextures.bulletLong, 30f);
	}
}
