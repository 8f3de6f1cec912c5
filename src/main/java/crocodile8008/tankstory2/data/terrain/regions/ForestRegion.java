/*
 * Forest region using groundSetD with priority 5, so only water, swamp and road regions outrank
 * it.
 */
package crocodile8008.tankstory2.data.terrain.regions;

import crocodile8008.tankstory2.textures.GameTextures;

/** Forest region; priority 5. */
public final class ForestRegion extends Region {
    public ForestRegion(GameTextures textures, int x, int y) {
        super(textures.groundSetD, 5, x, y);
    }

    @Override
    public final int getTypeId() {
        return 0x8C7D00FF;
    }
}
