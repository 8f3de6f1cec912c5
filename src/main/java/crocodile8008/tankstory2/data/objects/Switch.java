/*
 * Defines a 150 by 150 savable object with life stats 1000 and 100.0 that holds an on or off flag,
 * set by turnOn and turnOff and read by isOn. Its state is a PlayerNearTrigger built on the switch
 * itself. It has no weapons, is drawn by a TurretActor and has a fixed eight-sided outline.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.logic.triggers.PlayerNearTrigger;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.TurretActor;

public final class Switch extends SavableObject {
	/**
	 * Starts false, the Java default for boolean fields.
	 */
	private boolean on;
	
	public Switch(final float x, final float y) {
		super(-5635841, x, y, 150, 150);
		this.stats.initialize(1000, 100.0f);
		// state is inherited, and the trigger is given this switch.
		this.state = new PlayerNearTrigger(this);
	}

	@Override
	protected final ObjectRenderer createRenderer() {
		return new TurretActor(this);
	}

	public final void turnOn() {
		this.on = true;
	}

	public final void turnOff() {
		this.on = false;
	}
	
	public final boolean isOn() {
		return this.on;
	}

	@Override
	public final WeaponSet getWeaponSet() {
		return WeaponSet.EMPTY;
	}	

	@Override
	protected final Bounds createForm(final float width, final float height) {
		// An octagon made by cutting the corners off a square that spans ±68; each side runs from
		// ±47.6 to ±68, and the width and height parameters are not read.
		final Point[] points = Bounds.createPoints(0x8);
		points[0].set(-68.0f, -47.6f);
		points[1].set(-47.6f, -68.0f);
		points[2].set(47.6f, -68.0f);
		points[3].set(68.0f, -47.6f);
		points[4].set(68.0f, 47.6f);
		points[5].set(47.6f, 68.0f);
		points[6].set(-47.6f, 68.0f);
		points[7].set(-68.0f, 47.6f);
		return new Bounds(points);
	}
}
