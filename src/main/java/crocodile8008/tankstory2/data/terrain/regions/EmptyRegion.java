/*
 * Sentinel region with priority 0, below every concrete region here, so hasLowerPriority is true
 * against any of them.
 */
package crocodile8008.tankstory2.data.terrain.regions;

import crocodile8008.tankstory2.textures.TileSet;

/**
 * Sentinel region used for {@link Region#EMPTY}.
 */
final class EmptyRegion extends Region {
    EmptyRegion(TileSet ts, int x, int y, int z) {
        super(ts, 0, 0, 0);
    }

    @Override
    public final int getTypeId() {
        return 0xFF00FF;
    }
}
