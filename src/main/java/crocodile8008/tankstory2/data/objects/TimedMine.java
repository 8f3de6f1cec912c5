/*
 * Defines a 70 by 70 timed pickup drawn by a ShieldActor. Its amount is picked at random as 1 or 2
 * on construction and on each activation, and it respawns after 40 seconds. Loading applies only
 * the resources part of the saved data.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.saves.ObjectSaveData;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.ShieldActor;
import crocodile8008.tankstory2.utils.GameContext;

import java.util.concurrent.TimeUnit;

public final class TimedMine extends TimedObject {

	public TimedMine(final float x, final float y) {
		super(201392127, x, y);
	}

	@Override
	public final ObjectSaveData save() {
		return new ObjectSaveData(this);
	}

	@Override
	protected final ObjectRenderer createRenderer() {
		return new ShieldActor(this);
	}

	@Override
	public final void loadFrom(final ObjectSaveData saved) {
		saved.applyResources(this);
	}

	@Override
	protected final int pickAmount() {
		// nextInt(2) gives 0 or 1, so the amount is 1 or 2.
		return GameContext.getInstance().random.nextInt(0x2) + 1;
	}

	@Override
	public final long getRespawnTime() {
		// 0x28 is 40, so this returns 40000 milliseconds.
		return TimeUnit.SECONDS.toMillis(0x28);
	}
}
