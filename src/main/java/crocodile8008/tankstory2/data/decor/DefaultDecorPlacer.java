/*
 * Rolls decor for each tile on its own, but leaves alone any tile whose shadowTexture is already
 * set, such as one given an edge by EdgeBlender.
 */
package crocodile8008.tankstory2.data.decor;

import crocodile8008.tankstory2.data.terrain.regions.Region;
import crocodile8008.tankstory2.textures.GameTextures;

final class DefaultDecorPlacer extends DecorPlacer {
    DefaultDecorPlacer(GameTextures assets, int chance) {
        super(assets, chance);
    }

    @Override
    final void place(Region[][] tiles, Region tile, int i, int j) {
        if (tile.shadowTexture != null) {
            return;
        }

        placeDecor(tile);
    }
}
