/*
 * River region using groundSetF with priority 3, outranking only plains and stone among these
 * region types.
 */
package crocodile8008.tankstory2.data.terrain.regions;

import crocodile8008.tankstory2.textures.GameTextures;

/** River region; priority 3. */
public final class RiverRegion extends Region {
    public RiverRegion(GameTextures textures, int x, int y) {
        super(textures.groundSetF, 3, x, y);
    }

    @Override
    public final int getTypeId() {
        return 0x8A9947FF;
    }
}
