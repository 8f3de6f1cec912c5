/*
 * Stone region using groundSetG with priority 2, outranking only plains; every other concrete
 * region outranks it.
 */
package crocodile8008.tankstory2.data.terrain.regions;

import crocodile8008.tankstory2.textures.GameTextures;

/** Stone region; priority 2. */
public final class StoneRegion extends Region {
    public StoneRegion(GameTextures textures, int x, int y) {
        super(textures.groundSetG, 2, x, y);
    }

    @Override
    public final int getTypeId() {
        return 0x4D5137FF;
    }
}
