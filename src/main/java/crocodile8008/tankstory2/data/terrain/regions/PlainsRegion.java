/*
 * Plains region using groundSetH with priority 1, the lowest of the concrete regions, so every
 * other outranks it.
 */
package crocodile8008.tankstory2.data.terrain.regions;

import crocodile8008.tankstory2.textures.GameTextures;

/** Plains region; priority 1. */
public final class PlainsRegion extends Region {
    public PlainsRegion(GameTextures textures, int x, int y) {
        super(textures.groundSetH, 1, x, y);
    }

    @Override
    public final int getTypeId() {
        return 0xCACBCFFF;
    }
}
