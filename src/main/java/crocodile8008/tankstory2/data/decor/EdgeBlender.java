/*
 * Draws transitions between neighbouring tiles of different terrain, working in place on the grid.
 * For each non-null tile it compares the tile's baseTexture by reference with its four side
 * neighbours and four diagonal neighbours, fetched through GameUtils. When a differing neighbour
 * reports lower priority than the tile, the tile's shadowTexture takes one of that neighbour's
 * edge textures, flipped to suit the direction. Each step overwrites shadowTexture, so the last
 * matching case in the order up, right, down, left, then the four corners is what remains.
 */
package crocodile8008.tankstory2.data.decor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import crocodile8008.tankstory2.data.terrain.regions.Region;
import crocodile8008.tankstory2.data.objects.GameUtils;

final class EdgeBlender {
    final void blendEdges(Region[][] tiles) {
        for (int i = 0; i < tiles.length; i++) {
            for (int j = 0; j < tiles[i].length; j++) {
                Region currentTile = tiles[i][j];

                if (currentTile == null) {
                    continue;
                }

                TextureRegion curTileRegion = currentTile.baseTexture;

                Region behindCurrent = (Region) GameUtils.getObjectBehind(i, j, tiles);
                Region nextToCurrent = (Region) GameUtils.getNextColumn(i, j, tiles);
                Region underCurrent = (Region) GameUtils.getObjectBelow(i, j, tiles);
                Region beforeCurrent = (Region) GameUtils.getObjectLeft(i, j, tiles);

                Region nextDiagonalUp = (Region) GameUtils.getObjectUpRight(i, j, tiles);
                Region nextDiagonalDown = (Region) GameUtils.getObjectDiagonal(i, j, tiles);
                Region previousDiagonalDown = (Region) GameUtils.getObjectBelowLeft(i, j, tiles);
                Region previousDiagonalUp = (Region) GameUtils.getObjectAboveLeft(i, j, tiles);

                // A null neighbour never counts as a shore, and the && stops the dereference.
                // Equal textures are detected by identity, not content.
                boolean isShoreWithUpTile = behindCurrent != null && behindCurrent.baseTexture != curTileRegion;
                boolean isShoreWithRightTile = nextToCurrent != null && nextToCurrent.baseTexture != curTileRegion;
                boolean isShoreWithDownTile = underCurrent != null && underCurrent.baseTexture != curTileRegion;
                boolean isShoreWithLeftTile = beforeCurrent != null && beforeCurrent.baseTexture != curTileRegion;

                // Only the tile of higher priority receives the transition, taken from the
                // lower-priority neighbour.
                if (isShoreWithUpTile && behindCurrent.hasLowerPriority(currentTile)) {
                    // The neighbour's region is assigned directly without flipping, so no copy is
                    // needed here.
                    currentTile.shadowTexture = behindCurrent.upTexture;
                }

                if (isShoreWithRightTile && nextToCurrent.hasLowerPriority(currentTile)) {
                    currentTile.shadowTexture = nextToCurrent.downTexture;
                }

                if (isShoreWithDownTile && underCurrent.hasLowerPriority(currentTile)) {
                    // A copy is made before flip because flip changes the region it is called on,
                    // and the neighbour's upTexture must stay unflipped.
                    currentTile.shadowTexture = new TextureRegion(underCurrent.upTexture);
                    currentTile.shadowTexture.flip(true, false);
                }

                if (isShoreWithLeftTile && beforeCurrent.hasLowerPriority(currentTile)) {
                    currentTile.shadowTexture = new TextureRegion(beforeCurrent.downTexture);
                    currentTile.shadowTexture.flip(false, true);
                }

                // draw diagonal shadow.

                boolean isShoreUpRight = isShoreWithUpTile && isShoreWithRightTile;
                // A corner is handled only when both sides agree: both are shores or neither is.
                // For example, a shore above but not to the right skips this corner, so the side
                // texture set above stays.
                if (nextDiagonalUp != null && isShoreWithUpTile == isShoreWithRightTile) {
                    if (isShoreWithNextDiagonal(nextDiagonalUp, currentTile)) {
                        // Both sides being shores picks the diagonal's leftTexture; neither being
                        // a shore picks its rightTexture.
                        currentTile.shadowTexture = new TextureRegion(isShoreUpRight ? nextDiagonalUp.leftTexture : nextDiagonalUp.rightTexture);
                        currentTile.shadowTexture.flip(true, true);
                    } else if (nextToCurrent != null && behindCurrent != null && isShoreUpRight && behindCurrent.hasLowerPriority(currentTile) && behindCurrent.rightTexture != null) {
                        currentTile.shadowTexture = new TextureRegion(behindCurrent.leftTexture);
                        currentTile.shadowTexture.flip(true, true);
                    }
                }

                boolean isShoreDownRight = isShoreWithDownTile && isShoreWithRightTile;
                if (nextDiagonalDown != null && isShoreWithDownTile == isShoreWithRightTile) {
                    if (isShoreWithNextDiagonal(nextDiagonalDown, currentTile)) {
                        currentTile.shadowTexture = new TextureRegion(isShoreDownRight ? nextDiagonalDown.leftTexture : nextDiagonalDown.rightTexture);
                        // This corner flips only on the y axis.
                        currentTile.shadowTexture.flip(false, true);
                    } else if (nextToCurrent != null && underCurrent != null && isShoreDownRight && nextToCurrent.hasLowerPriority(currentTile) && nextToCurrent.rightTexture != null) {
                        currentTile.shadowTexture = new TextureRegion(nextToCurrent.leftTexture);
                        currentTile.shadowTexture.flip(false, true);
                    }
                }

                boolean isShoreDownLeft = isShoreWithDownTile && isShoreWithLeftTile;
                if (previousDiagonalDown != null && isShoreWithDownTile == isShoreWithLeftTile) {
                    if (isShoreWithNextDiagonal(previousDiagonalDown, currentTile)) {
                        // This corner is used without flipping.
                        currentTile.shadowTexture = new TextureRegion(isShoreDownLeft ? previousDiagonalDown.leftTexture : previousDiagonalDown.rightTexture);
                    } else if (beforeCurrent != null && underCurrent != null && isShoreDownLeft && beforeCurrent.hasLowerPriority(currentTile) && beforeCurrent.rightTexture != null) {
                        currentTile.shadowTexture = new TextureRegion(beforeCurrent.leftTexture);
                    }
                }

                boolean isShoreUpLeft = isShoreWithUpTile && isShoreWithLeftTile;
                if (previousDiagonalUp != null && isShoreWithUpTile == isShoreWithLeftTile) {
                    if (isShoreWithNextDiagonal(previousDiagonalUp, currentTile)) {
                        currentTile.shadowTexture = new TextureRegion(isShoreUpLeft ? previousDiagonalUp.leftTexture : previousDiagonalUp.rightTexture);
                        currentTile.shadowTexture.flip(true, false);
                    } else if (beforeCurrent != null && behindCurrent != null && isShoreUpLeft && beforeCurrent.hasLowerPriority(currentTile) && beforeCurrent.rightTexture != null) {
                        currentTile.shadowTexture = new TextureRegion(beforeCurrent.leftTexture);
                        currentTile.shadowTexture.flip(true, false);
                    }
                }
            }
        }
    }

    /**
     * True only when the diagonal has a different baseTexture, reports lower priority than the
     * current tile and has a non-null rightTexture. All four corners use it, whatever the
     * parameter name.
     */
    private static boolean isShoreWithNextDiagonal(Region nextDiagonalUp, Region currentTile) {
        return nextDiagonalUp.baseTexture != currentTile.baseTexture && nextDiagonalUp.hasLowerPriority(currentTile) && nextDiagonalUp.rightTexture != null;
    }
}
