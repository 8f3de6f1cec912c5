package crocodile8008.tankstory2.data.terrain.regions;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import crocodile8008.tankstory2.textures.TileSet;

/**
 * Base class for a single terrain tile.
 *
 * <p>A tile takes its textures from a {@link TileSet} and carries a
 * {@code priority} for comparison with other tiles.
 */
public abstract class Region {

    /** Shared sentinel for an empty region slot. */
    public static final Region EMPTY = new EmptyRegion(TileSet.EMPTY, 0, 0, 0);

    /** Per-frame stamp with cached bounds. */
    public final RegionStamp stamp = new RegionStamp();

    /** Primary texture for this surface type. */
    public final TextureRegion baseTexture;
    /**
     * Fixed at construction and read only through hasLowerPriority.
     */
    private final int priority;

    // Side textures taken from the tile set.
    public TextureRegion upTexture;
    public TextureRegion downTexture;
    public TextureRegion leftTexture;
    public TextureRegion rightTexture;
    public TextureRegion overlayTexture;
    public TextureRegion shadowTexture;
    public int frameIndex;
    public boolean flipped;

    /**
     * tileSet must be non-null. The overlay, shadow, frameIndex and flipped fields keep their
     * defaults: null, null, 0, false.
     */
    public Region(TileSet tileSet, int priority, int x, int y) {

        this.baseTexture = tileSet.tileRow0;
        upTexture = tileSet.tileRow1;
        downTexture = tileSet.tileRow2;
        leftTexture = tileSet.tileRow3;
        rightTexture = tileSet.tileRow4;
        this.priority = priority;
    }

    /** Returns a type-specific color constant for this region. */
    public abstract int getTypeId();

    /** Returns {@code true} if {@code other} has a higher priority than this region. */
    public final boolean hasLowerPriority(Region other) {
        // This is a strict comparison, so equal priorities give false both ways. For example,
        // Plains (1) against Road (8) gives true.
        return this.priority < other.priority;
    }
}
