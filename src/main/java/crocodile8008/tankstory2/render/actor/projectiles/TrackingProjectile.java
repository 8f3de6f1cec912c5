/*
 * Shows a strip only while the owner reports a hit. update maps both the owner's start point and
 * its current point to screen space. The strip's width is the distance between them, its height is
 * 6 scaled units times the camera scale, and it is centered at their midpoint. draw rotates it by
 * the owner's heading.
 */
package crocodile8008.tankstory2.render.actor.projectiles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Draws a stretched region between two screen points: the owner's startX,startY and its
 * getWidth,getHeight point.
 */
public final class TrackingProjectile extends ProjectileView {

	public TrackingProjectile(Projectile owner) {
		super(owner, GameContext.getInstance()
				.gameTextures.pointRed, 35f);
	}

	@Override
	public final void draw(final SpriteBatch batch) {
		GameUtils.drawCentered(batch, region, getX(),
				getY(), getHeight(), getWidth(), rotation);
	}

	@Override
	public final void update(final CameraState camera) {
		// When there is no hit, the view is disabled and keeps its last size and position.
		setEnabled(owner.isHit());
		if (owner.isHit()) {
			rotation = owner.getHeadingDegrees();

			final float realScale = camera.getScale();

			final float startX = GameUtils.scaledOffset(
					camera.getWidth(), realScale,
					owner.startX, GameUtils.getScreenWidth());

			final float startY = GameUtils.scaledOffset(
					camera.getHeight(), realScale,
					owner.startY, GameUtils.getScreenHeight());

			final float endX = GameUtils.scaledOffset(
					camera.getWidth(), realScale,
					owner.getWidth(), GameUtils.getScreenWidth());

			final float endY = GameUtils.scaledOffset(
					camera.getHeight(), realScale,
					owner.getHeight(), GameUtils.getScreenHeight());

			setWidth(GameUtils.vectorLength(startX - endX, startY - endY));
			setHeight(realScale * GameUtils.scaleUnit(6f));
			// Centering at the midpoint lets drawCentered span from start to end: for example, x
			// 100 and 300 give a center at 200 and a width of 200.
			setX((startX + endX) / 2f);
			setY((startY + endY) / 2f);
		}
	}
}
