/*
 * Hill region using groundSetE with priority 4, above plains, stone and river, below the rest.
 */
package crocodile8008.tankstory2.data.terrain.regions;

import crocodile8008.tankstory2.textures.GameTextures;

/** Hill region; priority 4. */
public final class HillRegion extends Region {
    public HillRegion(GameTextures textures, int x, int y) {
        super(textures.groundSetE, 4, x, y);
    }

    @Override
    public final int getTypeId() {
        return 0x949980FF;
    }
}
