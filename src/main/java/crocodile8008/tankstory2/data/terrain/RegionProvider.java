package crocodile8008.tankstory2.data.terrain;

import crocodile8008.tankstory2.data.terrain.regions.Region;

/**
 * Grid-local access to the terrain region layer.
 */
public interface RegionProvider {

    /**
     * Return the region at {@code worldChunkX, worldChunkY}.
     *
     * @param worldChunkX x index in the active region grid
     * @param worldChunkY y index in the active region grid
     * @return the region at those coordinates
     */
    Region regionAt(int worldChunkX, int worldChunkY);
}
