/*
 * Defines a 100 by 100 savable object in group 1 with life stats 500 and 50.0, drawn by a
 * ProgressActor. It owns an AiWeaponSet holding one BlasterWeapon at LONG_RANGE_MARGIN, and it
 * keeps a facing angle through the Angled methods. Its outline is a fixed square.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.ai.control.AiWeaponSet;
import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.ai.control.weapons.BlasterWeapon;
import crocodile8008.tankstory2.ai.control.weapons.RangeConstants;
import crocodile8008.tankstory2.ai.control.weapons.WeaponBase;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.ProgressActor;

public final class Turret extends SavableObject implements Angled {
	/**
	 * Starts at 0 and changes only through setAngle.
	 */
	private float angle;
	/**
	 * Final and set once in the constructor, so every getWeaponSet call returns the same set.
	 */
	private final WeaponSet weaponSet;
	
	public Turret(final float x, final float y) {
		super(0xffaa01ff, x, y, 100, 100);
		this.stats.initialize(500, 50.0f);
		setGroup(1);
		WeaponSet weapons = new AiWeaponSet(this);
		// The set is stored before weapons are added, so getWeaponSet returns this same set.
		this.weaponSet = weapons;
		weapons.setWeapons(new WeaponBase[]{new BlasterWeapon(this, RangeConstants.LONG_RANGE_MARGIN)});
	}
	
	@Override
	public final void setAngle(final float angle) {
		this.angle = angle;
	}
	
	@Override
	protected final ObjectRenderer createRenderer() {
		return new ProgressActor(this);
	}

	@Override
	public final WeaponSet getWeaponSet() {
		return weaponSet;
	}

	@Override
	public final float getAngle() {
		return angle;
	}
	
	@Override
	protected final Bounds createForm(final float width, final float height) {
		// Corners are fixed at ±50 and the width and height parameters are not read; this matches
		// the 100 by 100 size passed to the superclass.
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
