/*
 * Defines a 100 by 100 armed object that moves with a Patroller, carries one RocketWeapon, belongs
 * to group 2 and is drawn by a LightTrackRenderer. Life stats are 80 and 1.0, and the shape gets
 * max speed 3.4, acceleration 0.5 and turn rate 1.3.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.ai.control.WeaponSet;
import crocodile8008.tankstory2.ai.control.weapons.RocketWeapon;
import crocodile8008.tankstory2.ai.control.weapons.WeaponBase;
import crocodile8008.tankstory2.steering.Patroller;
import crocodile8008.tankstory2.actor.LightTrackRenderer;
import crocodile8008.tankstory2.actor.ObjectRenderer;

public final class HeavyTurret extends ArmedObject {
	public HeavyTurret(final float x, final float y) {
		super(-16768769, x, y, 100, 100, new Patroller());
		WeaponSet weapons = getWeaponSet();
		// The set returned by getWeaponSet receives a one-element array whose RocketWeapon is
		// built with this turret.
		weapons.setWeapons(new WeaponBase[]{new RocketWeapon(this)});
		setGroup(2);
		this.stats.initialize(80, 1.0f);
	    // scaleTanks, 3.4, goes to the max value, and scaleNormal, 1.3, goes to accel.
	    final float scaleNormal = 1.3f;
	    final float scaleTanks = 3.4f;
	    shape.setMaxSpeed(scaleTanks);
	    shape.setAcceleration(0.5f);
	    shape.setTurnRate(scaleNormal);
	}
	
	@Override
	protected final ObjectRenderer createRenderer() {
		return new LightTrackRenderer(this);
	}
}
