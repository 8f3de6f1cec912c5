/*
 * Road region using groundSetA with priority 8, the highest here, so no other region outranks it.
 */
package crocodile8008.tankstory2.data.terrain.regions;

import crocodile8008.tankstory2.textures.GameTextures;

/** Road region; priority 8. */
public final class RoadRegion extends Region {
    public RoadRegion(GameTextures textures, int x, int y) {
        super(textures.groundSetA, 8, x, y);
    }

    @Override
    public final int getTypeId() {
        return 0xFF00FF;
    }
}
