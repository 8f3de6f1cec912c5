/*
 * Stores one float as an Angled: setAngle keeps the value as given, with no wrapping, and getAngle
 * returns it.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.Angled;

final class FloatHolder implements Angled {

	private float value;

	@Override
	public final void setAngle(float angle) {
		this.value = angle;
	}

	@Override
	public final float getAngle() {
		return this.value;
	}
}
