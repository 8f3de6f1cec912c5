/*
 * Callbacks for a block of tiles changing, with its mask, and for a single cell turning empty or
 * filled.
 */
package crocodile8008.tankstory2.utils;

public interface GridListener {

    void onTilesChanged(int localX, int localY, int size, int[][] tileMask);

    void onCellChanged(int x, int y, boolean isEmpty);
}
