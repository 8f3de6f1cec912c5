package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Bounds;

abstract public class TimedObject extends WorldObject {
	private long lastTakenTime;
	private int amount;
	
	public TimedObject(final int color, final float x, final float y) {
		super(color, x, y, 70, 70);
		// An abstract method runs during construction, so pickAmount must not rely on subclass
		// fields.
		this.amount = pickAmount();
	}
	
	protected abstract int pickAmount();

	@Override
	protected final Bounds createForm(final float width, final float height) {
		return Bounds.EMPTY;
	}
	
	public final int getAmount() {
		return this.amount;
	}
	
	public final void reset() {
		// The taken time is recorded before the object is deactivated.
		this.lastTakenTime = GameUtils.getMarkedTime();
		setActive(false);
	}

	public final long getLastTakenTime() {
		return this.lastTakenTime;
	}

	public final void activate() {
		this.setActive(true);
		// A new amount is picked on every activation.
		this.amount = pickAmount();
	}

	public abstract long getRespawnTime();
}
