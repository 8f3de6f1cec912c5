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
    private int regionX;
    private float regionSize;
    private int regionY;
    private List objects;

    TileCollector(RegionBuilder builder, int regionX, float regionSize, int regionY, List objects) {
        this.builder = builder;
        this.regionX = regionX;
        this.regionSize = regionSize;
        this.regionY = regionY;
        this.objects = objects;
    }

    @Override
    public final void onTilesChanged(int color, int x, int y, int[][]grid) {
        WorldObject object = null;

        // World position is the tile offset inside the region plus the region offset, by the
        // region x and y indices. For example, x=3 in region 2 gives
        // 3*100 + 2*5000 = 10300.
        float worldX = builder.tileSize * x + regionX * regionSize;
        float worldY = builder.tileSize * y + regionY * regionSize;
        object = GameUtils.createByType(color, worldX, worldY);
        if (object != null) {
            objects.add(object);
        }

        // Runs after the base object is added, so any extra blocks come after it in the list.
        switch (color) {
            // octagon tiles: extra blocks between neighbouring octagons
            case 8913151:
                // Only the left and lower neighbours are checked, so each adjacent pair gets
                // exactly one joining block, placed half a tile toward that neighbour.
                if (GameUtils.safeGridInt(x-1, y, grid) == 8913151) {
                    object = new OctagonBlock(worldX - builder.halfTile, worldY);
                    objects.add(object);
                }
                if (GameUtils.safeGridInt(x, y-1, grid) == 8913151) {
                    object = new OctagonBlock(worldX, worldY - builder.halfTile);
                    objects.add(object);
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
