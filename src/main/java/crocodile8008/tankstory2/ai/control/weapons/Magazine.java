/*
 * Tracks shot charges for a weapon: consume spends one and never goes below zero, and nextDelay
 * returns the short delay while charges remain and the reload delay when empty. Both nextDelay and
 * update refill to full capacity when the elapsed time exceeds the reload delay.
 */
package crocodile8008.tankstory2.ai.control.weapons;

final class Magazine {
	private int charges;
	private final int capacity;
	private final long readyDelay;
	private final long reloadDelay;
	
	Magazine(int capacity, long readyDelay, long reloadDelay) {
		this.capacity = capacity;
		this.charges = capacity;
		this.readyDelay = readyDelay;
		this.reloadDelay = reloadDelay;
	}
	
	private void refillIfReady(float elapsedTime) {
		if (this.charges < this.capacity) {
			if (elapsedTime > this.reloadDelay) {
				this.charges = this.capacity;
			}
		}
	}

	public final int getCharges() {
		return this.charges;
	}

	/** Short delay while charges remain, the reload delay once the magazine is empty. */
	final long nextDelay(float elapsedTime) {
		refillIfReady(elapsedTime);
		return (this.charges > 0) ? this.readyDelay : this.reloadDelay;
	}
	
	final void consume() {
		this.charges--;
		if (this.charges < 0) {
			this.charges = 0;
		}
	}
	
	final void update(float elapsedTime) {
		refillIfReady(elapsedTime);
	}
}
