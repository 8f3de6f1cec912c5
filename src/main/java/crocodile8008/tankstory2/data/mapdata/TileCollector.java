package crocodile8008.tankstory2.data.mapdata;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.OctagonBlock;
import crocodile8008.tankstory2.data.objects.WallBlock;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.utils.GridListener;

import java.util.List;

/**
 * Turns each bitmap pixel reported by readBitmap into world objects in the shared list, and
 * reports the grid size back to the builder.
 */
final class TileCollector implements GridListener {

    private RegionBuilder builder;
    private int kind;
    private float size;
    private int regionIndex;
    private List tiles;

    TileCollector(RegionBuilder builder, int kind, float size, int regionIndex, List tiles) {
        this.builder = builder;
        this.kind = kind;
        this.size = size;
        this.regionIndex = regionIndex;
        this.tiles = tiles;
    }

    @Override
    public final void onTilesChanged(int color, int x, int y, int[][]grid) {
        WorldObject object = null;

        // World position is the tile offset inside the region plus the region offset; kind carries
        // the region x index and regionIndex the region y. For example, x=3 in region 2 gives
        // 3*100 + 2*5000 = 10300.
        float left = builder.tileSize * x + kind * size;
        float right = builder.tileSize * y + regionIndex * size;
        object = GameUtils.createByType(color, left, right);
        if (object != null) {
            tiles.add(object);
        }

        // Runs after the base object is added, so any extra blocks come after it in the list.
        switch (color) {
            // octagon tiles: extra blocks between neighbouring octagons
            case 8913151:
                // Only the left and lower neighbours are checked, so each adjacent pair gets
                // exactly one joining block, placed half a tile toward that neighbour.
                if (GameUtils.safeGridInt(x-1, y, grid) == 8913151) {
                    object = new OctagonBlock(left - builder.halfTile, right);
                    tiles.add(object);
                }
                if (GameUtils.safeGridInt(x, y-1, grid) == 8913151) {
                    object = new OctagonBlock(left, right - builder.halfTile);
                    tiles.add(object);
                }
                break;

            // wall tiles: record which neighbours are walls too
            case 11141119:
                // Relies on createByType returning a WallBlock for this colour; null or any other
                // type fails here.
                WallBlock wb = (WallBlock) object;

                int l = GameUtils.safeGridInt(x-1, y, grid);
                int b = GameUtils.safeGridInt(x, y-1, grid);
                int r = GameUtils.safeGridInt(x+1, y, grid);
                int t = GameUtils.safeGridInt(x, y+1, grid);

                int tl = GameUtils.safeGridInt(x-1, y+1, grid);
                int tr = GameUtils.safeGridInt(x+1, y+1, grid);
                int bl = GameUtils.safeGridInt(x-1, y-1, grid);
                int br = GameUtils.safeGridInt(x+1, y-1, grid);

                wb.adjoin.top = t == 11141119;
                wb.adjoin.bottom = b == 11141119;
                wb.adjoin.right = r == 11141119;
                wb.adjoin.left = l == 11141119;

                wb.adjoin.topLeft = tl == 11141119;
                wb.adjoin.topRight = tr == 11141119;
                wb.adjoin.bottomLeft = bl == 11141119;
                wb.adjoin.bottomRight = br == 11141119;

                // Must run after all eight flags are set, because the shape is built from them.
                wb.refreshShape();
                break;
        }
    }

    /**
     * Each call overwrites the builder's state, so the last call decides found, width and height.
     */
    @Override
    public final void onCellChanged(int x, int y, boolean found) {
        builder.found = found;
        builder.width = x;
        builder.height = y;
    }
}
