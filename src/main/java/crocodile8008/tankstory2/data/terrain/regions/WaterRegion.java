/*
 * Water region using groundSetC with priority 6, so only swamp and road regions outrank it here.
 */
package crocodile8008.tankstory2.data.terrain.regions;

import crocodile8008.tankstory2.textures.GameTextures;

/** Water region; priority 6. */
public final class WaterRegion extends Region {
    public WaterRegion(GameTextures textures, int x, int y) {
        super(textures.groundSetC, 6, x, y);
    }

    @Override
    public final int getTypeId() {
        return 0xFFE400FF;
    }
}
