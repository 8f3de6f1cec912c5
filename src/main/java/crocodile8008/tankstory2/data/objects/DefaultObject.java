/*
 * Provides one shared placeholder object at the origin, reached through INSTANCE because the
 * constructor is private. It has a Mover.NONE mover, an empty weapon set, an outline with no
 * points and a DefaultRenderer that draws nothing, so it can stand where an object is needed but
 * should do nothing.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.steering.Mover;
import crocodile8008.tankstory2.actor.ObjectRenderer;

public final class DefaultObject extends ObjectBase {
	public static final DefaultObject INSTANCE = new DefaultObject();
	/**
	 * Kept in a field and returned unchanged by every getMover call.
	 */
	private final Mover mover = Mover.NONE;

	private DefaultObject() {
		// Both sides use GameUtils.getScaleHundred, and the extra trailing argument is 0.
		super(0, 0.0f, 0.0f, GameUtils.getScaleHundred(), GameUtils.getScaleHundred(), 0);
	}

	@Override
	protected final Bounds createForm(final float width, final float height) {
		// Zero points gives an outline with no corners.
		final Point[] points = Bounds.createPoints(0);
		return new Bounds(points);
	}
	
	@Override
	public final Mover getMover() {
		return mover;
	}

	@Override
	public final WeaponSet getWeaponSet() {
		return WeaponSet.EMPTY;
	}

	@Override
	protected final ObjectRenderer createRenderer() {
		return new DefaultRenderer(this, this, 2);
	}
}
