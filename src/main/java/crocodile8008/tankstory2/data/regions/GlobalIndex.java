/*
 * Immutable pair of region grid coordinates with value equality, so it can serve as a hash key.
 */
package crocodile8008.tankstory2.data.regions;

/**
 * Index of a level region in the game.
 */
public class GlobalIndex {
	public final int globalX;
	public final int globalY;

	public GlobalIndex(final int globalX, final int globalY) {
		this.globalX = globalX;
		this.globalY = globalY;
	}

	@Override
	public boolean equals(final Object o) {
		boolean result = true;
		if (this != o) {
			if (o == null || getClass() != o.getClass())
				result = false;
			else {
				final GlobalIndex that = (GlobalIndex) o;
				if (globalX != that.globalX || globalY != that.globalY)
					result = false;
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Example: (2, 3) hashes to 2*31+3 = 65. Pairs such as (1, 0) and (0, 31) share hash 31,
		// and equals then tells them apart.
		return globalX * 31 + globalY;
	}

	@Override
	public String toString() {
		return "GlobalIndex{" + "x=" + globalX + ", y=" + globalY + '}';
	}
}
