/*
 * Defines a 100 by 100 savable object in group 2 with life stats 5000 and 500.0, drawn by a
 * TankActor. It has no weapons, because it always returns the shared WeaponSet.EMPTY. Its outline
 * is a fixed square of ±50.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.TankActor;

public final class Wall extends SavableObject {
	private final WeaponSet weaponSet = WeaponSet.EMPTY;
	
	public Wall(final float x, final float y) {
		super(-810942209, x, y, 100, 100);
		this.stats.initialize(5000, 500.0f);
		setGroup(2);
	}

	@Override
	protected final ObjectRenderer createRenderer() {
		return new TankActor(this);
	}

	@Override
	public final WeaponSet getWeaponSet() {
		return weaponSet;
	}

	@Override
	protected final Bounds createForm(final float width, final float height) {
		// Corners are fixed at ±50 and the width and height parameters are not read.
		final Point[] points = Bounds.createPoints(0x4);
		points[0].x = -50.0f;
		points[0].y = -50.0f;
		points[1].x = 50.0f;
		points[1].y = -50.0f;
		points[2].x = 50.0f;
		points[2].y = 50.0f;
		points[3].x = -50.0f;
		points[3].y = 50.0f;
		return new Bounds(points);
	}
}
