/*
 * Builds a RegionGrid from a bitmap in fixed stages. GameUtils.readBitmap drives a TileFactory
 * that allocates and fills tiles; TileFlipper then adds overlays facing empty cells, and
 * EdgeBlender adds terrain transitions. A DecorPlacer then adds decor at a 40 percent chance, and
 * last, decor is cleared from cells under objects that are not hidden. Blending has to run before
 * decor, because both placers skip tiles whose shadowTexture is already set.
 */
package crocodile8008.tankstory2.data.decor;

import crocodile8008.tankstory2.data.terrain.RegionGrid;
import crocodile8008.tankstory2.data.terrain.regions.Region;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.textures.GameTextures;
import crocodile8008.tankstory2.utils.GameContext;

import java.util.List;

public final class MapBuilder {
    /**
     * Package-private so that TileFactory can allocate and fill it during readBitmap.
     */
    Region[][] tiles;

    public final RegionGrid build(String heightMap, int colorMap, crocodile8008.tankstory2.data.regions.Region region, boolean groupDecorWithCells) {
        GameTextures assets = GameContext.getInstance().gameTextures;
        GameUtils.readBitmap(heightMap, new TileFactory(this, assets));

        // Stays null when the reader never reported a reset cell to TileFactory, which is the step
        // that allocates the array.
        if (tiles == null) {
            return RegionGrid.EMPTY;
        }

        // add edges and corners where neighbouring tiles are missing.
        TileFlipper tileFlipper = new TileFlipper(tiles);
        tileFlipper.flipTiles();

        new EdgeBlender().blendEdges(tiles);

        // place decor and shadow.
        DecorPlacer decorPlacer;
        // RowDecorPlacer makes the last 30 columns of each row repeat the decor of the first 30.
        // DefaultDecorPlacer rolls every tile on its own.
        if (groupDecorWithCells) {
            decorPlacer = new RowDecorPlacer(assets, 40);
        } else {
            decorPlacer = new DefaultDecorPlacer(assets, 40);
        }
        for (int i = 0; i < tiles.length; i++) {
            for (int j = 0; j < tiles[i].length; j++) {
                Region tile = tiles[i][j];

                if (tile == null) {
                    continue;
                }

                decorPlacer.place(tiles, tile, i, j);
            }
        }

        // remove shadows layer for the cells that overlaps with objects.
        for (WorldObject o : (List<WorldObject>) region.objects) {
            // hidden objects keep the decor under them.
            if (o.isHidden()) {
                continue;
            }

            // For example, a value of 7250 from getWidth with globalX 1 gives 7250 - 5000 = 2250,
            // and 2250 / 100 truncates to index 22.
            float localX = o.getWidth() - region.globalIndex.globalX * 5000.0F;
            float localY = o.getHeight() - region.globalIndex.globalY * 5000.0F;

            Region tile = tiles[(int) (localX / 100.0F)][(int) (localY / 100.0F)];

            if (tile == null) {
                continue;
            }

            // Only flipped tiles lose their shadow here, and that flag is set only by the decor
            // placers, so EdgeBlender transitions under objects stay.
            if (tile.flipped) {
                tile.shadowTexture = null;
            }
        }

        return new RegionGrid(tiles);
    }
}
