/*
 * Projectile view that draws the mine region plus a trail region scaled by a lifetime factor that
 * shrinks on each update. It reports itself as non-persistent, so ProjectileManager puts it in the
 * transient pool.
 */
package crocodile8008.tankstory2.render.actor.projectiles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.utils.GameContext;

public final class FadingProjectile extends ProjectileView {

	private float lifetime;

	private final TextureRegion trailRegion;

	public FadingProjectile(Projectile owner) {
		super(owner, GameContext.getInstance()
				.gameTextures.mine, 45f);

		// lifetime starts at 7 and drops by 0.1 per update while above 2. The trail therefore
		// shrinks from 7x the view size to about 2x over roughly 50 updates.
		lifetime = 7f;
		trailRegion = GameContext.getInstance()
				.gameTextures.mineSet;
	}

	@Override
	public final void draw(final SpriteBatch batch) {
		super.draw(batch);
		// Once lifetime is no longer above 2, it stops changing and the trail is no longer drawn.
		if (lifetime > 2f) {
			GameUtils.drawCentered(batch, trailRegion, getX(),
					getY(), getHeight() * lifetime, getWidth() * lifetime, rotation);
		}
	}

	@Override
	public final void update(final CameraState camera) {
		super.update(camera);
		if (lifetime > 2f) {
			lifetime = lifetime - 0.1f;
		}
	}

	@Override
	public final boolean isPersistent() {
		return false;
	}
}
