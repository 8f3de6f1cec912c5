/*
 * Defines a 140 by 140 armed object that turns on a Pivot, carries one HeavyWeapon at LONG_RANGE
 * with a 0.4 argument, belongs to group 1 and is drawn by a ShellTrackRenderer. Life stats are 140
 * and 2.0, and the shape gets max speed 3.7, acceleration 0.5 and turn rate 2.5.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.ai.control.weapons.HeavyWeapon;
import crocodile8008.tankstory2.ai.control.weapons.RangeConstants;
import crocodile8008.tankstory2.ai.control.weapons.WeaponBase;
import crocodile8008.tankstory2.steering.Pivot;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.ShellTrackRenderer;

public final class LightTurret extends ArmedObject {
	public LightTurret(final float x, final float y) {
		super(-16768001, x, y, 140, 140, new Pivot());
		WeaponSet weapons = getWeaponSet();
		// The set returned by getWeaponSet receives a one-element array whose weapon is bound to
		// this turret.
		weapons.setWeapons(new WeaponBase[]{new HeavyWeapon(this, RangeConstants.LONG_RANGE, 0.4f)});
		setGroup(1);
		this.stats.initialize(140, 2.0f);
	    // scaleHeavy, 3.7, goes to the max value, and scaleMedium, 2.5, goes to accel.
	    final float scaleHeavy = 3.7f;
	    final float scaleMedium = 2.5f;
	    shape.setMaxSpeed(scaleHeavy);
	    shape.setAcceleration(0.5f);
	    shape.setTurnRate(scaleMedium);
	}
	
	@Override
	protected final ObjectRenderer createRenderer() {
		return new ShellTrackRenderer(this);
	}
}
