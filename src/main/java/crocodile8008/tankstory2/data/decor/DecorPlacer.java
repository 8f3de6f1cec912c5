/*
 * Base for the decor passes. A subclass's place decides, for each tile, whether to call
 * placeDecor. placeDecor rolls against a percentage chance and, on success, puts a random texture
 * from the tile type's decor list into the tile's shadowTexture and marks the tile flipped.
 */
package crocodile8008.tankstory2.data.decor;

import crocodile8008.tankstory2.data.terrain.regions.Region;
import crocodile8008.tankstory2.textures.GameTextures;
import crocodile8008.tankstory2.utils.RegionFrame;

import java.util.List;
import java.util.Random;

abstract class DecorPlacer {
    private GameTextures assets;
    private int chance;
    private Random random = new Random();

    DecorPlacer(GameTextures assets, int chance) {
        this.assets = assets;
        this.chance = chance;
    }

    abstract void place(Region[][] tiles, Region tile, int i, int j);

    final void placeDecor(Region currentTile) {
        // nextInt(100) gives 0 to 99, so with a chance of 40 only rolls 0 to 39 go on, which is 40
        // of 100 outcomes.
        if (random.nextInt(100) >= chance) {
            return;
        }

        List<RegionFrame> decorTextures = assets.layersByColor.get(currentTile.getTypeId());

        // A type id with no entry in layersByColor gets no decor. A present list must not be
        // empty, because nextInt(0) throws.
        if (decorTextures == null) {
            return;
        }

        RegionFrame decorTexture = decorTextures.get(random.nextInt(decorTextures.size()));

        currentTile.shadowTexture = decorTexture.region;
        currentTile.flipped = true;

        if (decorTexture.useAlpha) {
            // Gives 0, 90 or 180.
            currentTile.frameIndex = random.nextInt(3) * 90;
        }
    }
}
