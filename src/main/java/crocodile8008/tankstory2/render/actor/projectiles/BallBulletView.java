/*
 * Projectile view drawing the bulletBall region at base size 18, with all behaviour inherited from
 * ProjectileView.
 */
package crocodile8008.tankstory2.render.actor.projectiles;

import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.utils.GameContext;

public final class BallBulletView extends ProjectileView {
	public BallBulletView(Projectile owner) {
		super(owner, GameContext.getInstance()
				.gameTextures.bulletBall, 18f);
	}
}
