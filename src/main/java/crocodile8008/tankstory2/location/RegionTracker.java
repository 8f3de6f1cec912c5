package crocodile8008.tankstory2.location;

import crocodile8008.tankstory2.data.objects.DefaultObject;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.ui.WeaponNames;

/**
 * Tracks grid-based regions based on vehicle position and returns the currently detected region.
 */
public final class RegionTracker {
    /**
     * Grid cell size for region detection (in world coordinates).
     */
    private static final float GRID_CELL_SIZE = 5000f;

    /**
     * How long to wait before allowing new region detection (ms).
     */
    private static final long REGION_COOLDOWN_MS = 2000L;

    /**
     * Current detected region name, or null if none detected.
     */
    private String pendingRegion;

    /**
     * Last detected grid X coordinate.
     */
    private int lastCellX = Integer.MIN_VALUE;

    /**
     * Last detected grid Y coordinate.
     */
    private int lastCellY = Integer.MIN_VALUE;

    /**
     * Timestamp of last region detection (for cooldown).
     */
    private long lastChangeTime;

    /**
     * GameState with current game world state.
     */
    private final GameState gameState;

    /**
     * Creates a new RegionTracker for the specified GameState.
     *
     * @param gameState The GameState to track vehicle movement from
     */
    public RegionTracker(GameState gameState) {


        this.gameState = gameState;
    }

    /**
     * Updates the region tracker based on current vehicle position.
     * <p>
     * Detects grid cell transitions and looks up the region name from the grid cell mapping.
     * <p>
     * Region detection only triggers:
     * <ul>
     *   <li>When the vehicle moves to a new grid cell</li>
     *   <li>After the cooldown period has expired</li>
     *   <li>When a region name exists for the current grid cell</li>
     * </ul>
     */
    public final void update() {
        ObjectBase player = gameState.getPlayer();
        // With no vehicle, the cell state stays unchanged.
        if (player == DefaultObject.INSTANCE) {
            return;
        }

        // Calculate current grid cell from vehicle position
        int cellX = (int) (player.getWidth() / GRID_CELL_SIZE);
        int cellY = (int) (player.getHeight() / GRID_CELL_SIZE);

        // Skip if we're still in the same cell
        if (lastCellX == cellX && lastCellY == cellY) {
            return;
        }

        // Check if this is the first detection (skip region lookup)
        boolean isFirstDetection = lastCellY == Integer.MIN_VALUE;

        // Update last known cell
        lastCellX = cellX;
        lastCellY = cellY;

        // Skip region lookup on first detection
        if (isFirstDetection) {
            return;
        }

        // Check cooldown period (only detect new region after cooldown expires)
        boolean cooldownActive = lastChangeTime + REGION_COOLDOWN_MS >= GameUtils.getMarkedTime();
        if (cooldownActive) {
            return;
        }

        // Look up region name from grid cell mapping
        String regionName = (String) WeaponNames.regionNames.get2(lastCellX, lastCellY);

        // Only set pending region if name is valid
        if (regionName != null) {
            lastChangeTime = GameUtils.getMarkedTime();
            // This overwrites any earlier region not yet consumed; only the latest one is kept.
            pendingRegion = regionName;
        }
    }

    /**
     * Retrieves the pending region name if one was detected.
     * <p>
     * After retrieving, the pending region is cleared.
     *
     * @return The region name if a new region was detected, null otherwise
     */
    public final String consumePendingRegion() {
        String region = pendingRegion;
        pendingRegion = null;
        return region;
    }
}
