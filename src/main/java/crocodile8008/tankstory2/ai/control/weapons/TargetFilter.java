/*
 * Predicate that WeaponBase.update asks about each candidate rusher; ACCEPT_ALL is one shared
 * instance that accepts everything.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.SavableObject;

interface TargetFilter {
	TargetFilter ACCEPT_ALL = new AcceptAllFilter();
	
	boolean accepts(SavableObject object);
}
