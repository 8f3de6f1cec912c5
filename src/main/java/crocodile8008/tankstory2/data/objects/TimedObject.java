package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;

abstract public class TimedObject extends WorldObject {
	private long lastSpawn;
	private int timer;
	
	public TimedObject(final int color, final float x, final float y) {
		super(color, x, y, 70, 70);
		// An abstract method runs during construction, so pickTimer must not rely on subclass
		// fields.
		this.timer = pickTimer();
	}
	
	protected abstract int pickTimer();

	@Override
	protected final Bounds createForm(final float width, final float height) {
		return Bounds.EMPTY;
	}
	
	public final int getTimer() {
		return this.timer;
	}
	
	public final void reset() {
		// The spawn time is recorded before the object is deactivated.
		this.lastSpawn = GameUtils.getMarkedTime();
		setActive(false);
	}

	public final long getLastSpawn() {
		return this.lastSpawn;
	}

	public final void activate() {
		this.setActive(true);
		// A new timer is picked on every activation.
		this.timer = pickTimer();
	}

	public abstract long getRespawnTime();
}
