/*
 * Filter whose accepts returns true for every object, including null, without reading it.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.SavableObject;

final class AcceptAllFilter implements TargetFilter {

	@Override
	public final boolean accepts(SavableObject object) {
		return true;
	}

}
