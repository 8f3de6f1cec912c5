/*
 * Defines a 100 by 100 savable object in group 2 with life stats 250 and 1.0, drawn by a TankView.
 * It owns an AiWeaponSet holding one SpreadWeapon at MEDIUM_RANGE_MARGIN, and it keeps a facing
 * angle through the Angled methods. Its outline is a fixed square.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.ai.control.AiWeaponSet;
import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.ai.control.weapons.RangeConstants;
import crocodile8008.tankstory2.ai.control.weapons.SpreadWeapon;
import crocodile8008.tankstory2.ai.control.weapons.WeaponBase;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.TankView;

public final class ShieldedObject extends SavableObject implements Angled {
	/**
	 * Starts at 0 and changes only through setAngle.
	 */
	private float angle;
	/**
	 * Final and set once in the constructor, so every getWeaponSet call returns the same set.
	 */
	private final WeaponSet weaponSet;
	
	public ShieldedObject(final float x, final float y) {
		super(-5635073, x, y, 100, 100);
		this.stats.initialize(250, 1.0f);
		setGroup(2);
		// The set is stored before weapons are added, so getWeaponSet returns this same set.
		WeaponSet weapons = new AiWeaponSet(this);
		this.weaponSet = weapons;
		weapons.setWeapons(new WeaponBase[]{new SpreadWeapon(this, RangeConstants.MEDIUM_RANGE_MARGIN)});
	}
	
	@Override
	public final void setAngle(final float angle) {
		this.angle = angle;
	}
	
	@Override
	protected final ObjectRenderer createRenderer() {
		return new TankView(this);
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
		final Point[] points = Bounds.createPoints(0x4);
		// Corners are fixed at ±49.9 and the width and height parameters are not read, so the
		// square is 99.8 wide whatever size is passed.
		points[0].x = -49.9f;
		points[0].y = -49.9f;
		points[1].x = 49.9f;
		points[1].y = -49.9f;
		points[2].x = 49.9f;
		points[2].y = 49.9f;
		points[3].x = -49.9f;
		points[3].y = 49.9f;
		return new Bounds(points);
	}
}
