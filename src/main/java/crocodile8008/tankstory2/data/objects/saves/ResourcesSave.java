/*
 * Stores only whether the timed object was active; on load, applyResources resets the object when
 * this flag is false.
 */
package crocodile8008.tankstory2.data.objects.saves;

import crocodile8008.tankstory2.data.objects.TimedObject;

import java.io.Serializable;

/**
 * Data class, represents resources save state
 */
public class ResourcesSave implements Serializable {
	private static final long serialVersionUID = -8595274554558122092L;

	public final boolean isActive;

	public ResourcesSave(final TimedObject resources) {
		isActive = resources.isActive();
	}
}
