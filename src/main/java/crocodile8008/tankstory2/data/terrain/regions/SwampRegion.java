/*
 * Swamp region using groundSetB with priority 7, so only a road region outranks it among these
 * types.
 */
package crocodile8008.tankstory2.data.terrain.regions;

import crocodile8008.tankstory2.textures.GameTextures;

/** Swamp region; priority 7. */
public final class SwampRegion extends Region {
    public SwampRegion(GameTextures textures, int x, int y) {
        super(textures.groundSetB, 7, x, y);
    }

    @Override
    public final int getTypeId() {
        return 0xD000FF;
    }
}
