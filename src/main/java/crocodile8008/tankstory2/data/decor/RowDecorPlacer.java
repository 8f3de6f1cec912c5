/*
 * Places decor like the default placer but ties the end of each row to its start. A tile at column
 * j in the last 30 columns copies shadowTexture, flipped and frameIndex from column j - (length -
 * 30). With length 100, column 75 copies column 5. Those source columns are already processed,
 * because the caller walks j upwards.
 */
package crocodile8008.tankstory2.data.decor;

import crocodile8008.tankstory2.data.terrain.regions.Region;
import crocodile8008.tankstory2.textures.GameTextures;

final class RowDecorPlacer extends DecorPlacer {
    RowDecorPlacer(GameTextures assets, int chance) {
        super(assets, chance);
    }

    @Override
    final void place(Region[][] tiles, Region tile, int i, int j) {
        if (tile.shadowTexture != null) {
            return;
        }

        int length = tiles[i].length;
        if (length - j <= 30) {
            Region previousTile = tiles[i][j - (length - 30)];

            // A source tile that is empty or got no decor leaves this tile bare, and no new roll
            // is made for it.
            if (previousTile == null || !previousTile.flipped) {
                return;
            }

            tile.shadowTexture = previousTile.shadowTexture;
            tile.flipped = true;
            tile.frameIndex = previousTile.frameIndex;
            return;
        }

        placeDecor(tile);
    }
}
