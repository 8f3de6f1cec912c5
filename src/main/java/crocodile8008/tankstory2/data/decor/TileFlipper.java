/*
 * Marks where a tile meets an empty (null) cell by setting the tile's overlayTexture to a ground
 * edge or corner texture, flipped to suit the direction. The grid's own border is not treated as
 * empty: each check is skipped on the first or last row or column it would look past. Side checks
 * run first and corner checks after, each overwriting overlayTexture, so the last match wins. The
 * currentTile field is shared with pickRegion, which writes into it.
 */
package crocodile8008.tankstory2.data.decor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.terrain.regions.Region;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.textures.GameTextures;
import crocodile8008.tankstory2.utils.GameContext;

final class TileFlipper {
    private final Region[][] tiles;
    private final GameTextures assets;
    /**
     * Holds the tile being processed so that pickRegion can set its overlay. It is valid only
     * inside the loop of flipTiles.
     */
    private Region currentTile;

    TileFlipper(Region[][] tiles) {
        this.tiles = tiles;
        this.assets = GameContext.getInstance().gameTextures;
    }

    final void flipTiles() {
        for (int i = 0; i < tiles.length; i++) {
            for (int j = 0; j < tiles[i].length; j++) {
                currentTile = tiles[i][j];

                if (currentTile == null) {
                    continue;
                }

                Region behindCurrentTile = (Region) GameUtils.getObjectBehind(i, j, tiles);
                Region nextToCurrentTile = (Region) GameUtils.getNextColumn(i, j, tiles);
                Region underCurrentTile = (Region) GameUtils.getObjectBelow(i, j, tiles);
                Region beforeCurrentTile = (Region) GameUtils.getObjectLeft(i, j, tiles);

                Region nextDiagonalTileUp = (Region) GameUtils.getObjectUpRight(i, j, tiles);
                Region nextDiagonalTileDown = (Region) GameUtils.getObjectDiagonal(i, j, tiles);
                Region previousDiagonalTileDown = (Region) GameUtils.getObjectBelowLeft(i, j, tiles);
                Region previousDiagonalTileUp = (Region) GameUtils.getObjectAboveLeft(i, j, tiles);

                boolean isNoBehind = behindCurrentTile == null;
                boolean isNoNextTo = nextToCurrentTile == null;
                boolean isNoUnder = underCurrentTile == null;
                boolean isNoBefore = beforeCurrentTile == null;

                boolean isFirstRow = i == 0;
                // The row width is read from row 0, so the grid is treated as rectangular.
                boolean isLastCell = j == tiles[0].length - 1;
                boolean isLastRow = i == tiles.length - 1;
                boolean isFirstCell = j == 0;

                // For example, a tile at i = 3 with a null cell above gets groundTile1, while at i
                // = 0 this check is skipped.
                if (isNoBehind && !isFirstRow) {
                    currentTile.overlayTexture = assets.groundTile1;
                }

                if (isNoNextTo && !isLastCell) {
                    currentTile.overlayTexture = assets.groundTile2;
                }

                if (isNoUnder && !isLastRow) {
                    // A copy is made before flip so that the shared groundTile1 in GameTextures is
                    // not mirrored for every other tile.
                    currentTile.overlayTexture = new TextureRegion(assets.groundTile1);
                    currentTile.overlayTexture.flip(true, false);
                }

                if (isNoBefore && !isFirstCell) {
                    currentTile.overlayTexture = new TextureRegion(assets.groundTile2);
                    currentTile.overlayTexture.flip(false, true);
                }

                // A corner is drawn only when the diagonal cell is null and both adjacent sides
                // agree. Both empty picks groundTile4, both present picks groundTile3, and a mix
                // leaves the side overlay.
                if (!isFirstRow && !isLastCell && isEmptyAndMatching(nextDiagonalTileUp, isNoBehind, isNoNextTo)) {
                    pickRegion(isNoBehind && isNoNextTo).flip(true, true);
                }

                if (!isLastRow && !isLastCell && isEmptyAndMatching(nextDiagonalTileDown, isNoUnder, isNoNextTo)) {
                    pickRegion(isNoUnder && isNoNextTo).flip(false, true);
                }

                if (!isLastRow && !isFirstCell && isEmptyAndMatching(previousDiagonalTileDown, isNoUnder, isNoBefore)) {
                    // This corner's texture is used unflipped.
                    pickRegion(isNoUnder && isNoBefore);
                }

                if (!isFirstRow && !isFirstCell && isEmptyAndMatching(previousDiagonalTileUp, isNoBehind, isNoBefore)) {
                    pickRegion(isNoBehind && isNoBefore).flip(true, false);
                }
            }
        }
    }

    /**
     * Stores a fresh copy in the current tile's overlay and returns it, so the caller can flip it
     * without touching the shared asset. A true argument selects groundTile4, a false one
     * groundTile3.
     */
    private TextureRegion pickRegion(boolean horizontal) {
        currentTile.overlayTexture = new TextureRegion(horizontal ? assets.groundTile4 : assets.groundTile3);
        return currentTile.overlayTexture;
    }

    private static boolean isEmptyAndMatching(Region nextDiagonalTileUp, boolean horizontal, boolean vertical) {
        // True only for a null diagonal with both flags equal, whatever the parameter names say.
        return nextDiagonalTileUp == null && horizontal == vertical;
    }
}
