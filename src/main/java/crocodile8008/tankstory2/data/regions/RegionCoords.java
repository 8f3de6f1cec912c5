/*
 * Converts world coordinates to chunk indices and tests whether a chunk lies outside the 3x3 block
 * centred on a region.
 */
package crocodile8008.tankstory2.data.regions;

public final class RegionCoords {
	private static final float chunkSize = 500f;

	public static int toChunkIndex(final float coord) {
		// Negatives map to -1; without this, values between -500 and 0 would truncate to chunk 0.
		// Example: 1250 gives 2.
		return coord < 0 ? -1 : (int) (coord / chunkSize);
	}

	public static int toLargeChunkIndex(final float coord) {
		return coord < 0 ? -1 : (int) (coord / 5000f);
	}

	public static boolean isFarFrom(final int chunkX, final int chunkY, final int regionX, final int regionY) {
		// Example: for region (5, 5), indices 4 to 6 on both axes count as near, while (7, 5) is
		// far.
		return chunkX < (regionX - 1) || chunkX > (regionX + 1)
				|| chunkY < (regionY - 1) || chunkY > (regionY + 1);
	}
}
