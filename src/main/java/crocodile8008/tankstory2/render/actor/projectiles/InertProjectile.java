/*
 * Projectile view that keeps the pointRed region and size 22 but overrides draw and update with
 * empty bodies, so it never moves or renders.
 */
package crocodile8008.tankstory2.render.actor.projectiles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.utils.GameContext;

public final class InertProjectile extends ProjectileView {

	public InertProjectile(Projectile owner) {
		super(owner, GameContext.getInstance()
				.gameTextures.pointRed, 22f);
	}

	@Override
	public final void draw(final SpriteBatch batch) {
		/* do not draw */
	}

	@Override
	public final void update(final CameraState camera) {
		/* no update */
	}
}
