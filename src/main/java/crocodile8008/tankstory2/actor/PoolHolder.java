/*
 * Holds one private BoundedList set up for EffectItem with a bound of 50.
 */
package crocodile8008.tankstory2.actor;

import crocodile8008.tankstory2.utils.BoundedList;

public final class PoolHolder {

	private final BoundedList pool = new BoundedList(
			EffectItem.class, 50);

}
