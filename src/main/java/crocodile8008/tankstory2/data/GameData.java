package crocodile8008.tankstory2.data;

import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.data.vehicles.VehiclePool;
import crocodile8008.tankstory2.data.tiles.Tile;
import crocodile8008.tankstory2.data.bounds.BoundsCache;
import crocodile8008.tankstory2.data.terrain.RegionProvider;
import crocodile8008.tankstory2.data.cache.CacheHolder;
import crocodile8008.tankstory2.data.holders.HolderPool;
import crocodile8008.tankstory2.data.mapdata.MapDataSource;
import crocodile8008.tankstory2.data.mapdata.menu.MenuMapData;
import crocodile8008.tankstory2.data.mapdata.world.WorldMapData;
import crocodile8008.tankstory2.data.objects.DefaultObject;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.Launcher;
import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.position.HolderPosition;
import crocodile8008.tankstory2.data.regions.RegionCoords;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.steering.Driver;
import crocodile8008.tankstory2.storage.PlayerSavesStorage;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.Holder;
import crocodile8008.tankstory2.utils.log.Log2;

public class GameData {

    private final EntityBuckets entities;
    public final CacheHolder storage = new CacheHolder();
    public final HolderPool modelStore = new HolderPool();
    public final BoundsCache boundsCache = new BoundsCache();
    public final VehiclePool vehiclePool = new VehiclePool();
    private MapDataSource state = MapDataSource.EMPTY;
    private final CameraState context;
    private final GameState world;
    private final Holder<PlayerSavesStorage> platform;

    public GameData(CameraState context, GameState world, Holder<PlayerSavesStorage> platform) {
        this.entities = new EntityBuckets();
        this.context = context;
        this.world = world;
        this.platform = platform;
    }

    /**
     * Chunk radius along x for the inner window: 2 when wide, else 1. With wide on, refresh scans
     * 5 chunks across by 3 down, which is 15 chunks.
     */
    static int widePrimaryState() {
        return GameUtils.isWide() ? 2 : 1;
    }

    /**
     * Chunk radius along y for the inner window, mirroring the x radius: 1 when wide, else 2.
     */
    static int wideSecondaryState() {
        return GameUtils.isWide() ? 1 : 2;
    }

    /**
     * Outer radii add one chunk on each axis. Wide gives 7 by 5 = 35 chunks for allObjects, not
     * wide gives 5 by 7.
     */
    public static int widePrimaryOuterState() {
        return widePrimaryState() + 1;
    }

    public static int wideSecondaryOuterState() {
        return wideSecondaryState() + 1;
    }

    /**
     * getWidth and getHeight are taken as the entity's x and y position here, then turned into
     * chunk indices.
     */
    public final Tile findCell(Sized entity) {
        int cellX = RegionCoords.toChunkIndex(entity.getWidth());
        int cellY = RegionCoords.toChunkIndex(entity.getHeight());
        return state.getChunk(cellX, cellY);
    }


    /**
     * Player data is written only when the backdrop is not the DefaultObject.INSTANCE sentinel.
     */
    public final void save() {
        Log2.info("Data savePersistent");
        this.state.load();
        if (world.getBackdrop() != DefaultObject.INSTANCE) platform.requireValue().savePlayerData(world);
    }


    public final void reload() {
        // Persists before the current map data is swapped out below.
        save();

        // Must be read before state is replaced. It is true only while state is still
        // MapDataSource.EMPTY, which is the first reload after construction.
        boolean firstLoad = this.state == MapDataSource.EMPTY;
        this.state = new MenuMapData(firstLoad);
        world.setBackdrop(DefaultObject.INSTANCE);
    }

    public final void spawnPlayer() {
        this.state = new WorldMapData();
        GameState gameWorld = this.world;
        Driver steering = new Driver();
        Launcher player = new Launcher(0.0f, 0.0f, steering, 80);

        player.bounds.dirty = true;
        player.bounds.enabled = false;
        player.setOwner(new HolderPosition(GameContext.getInstance().gameState));
        player.shape.setMaxValue(4.1f);
        player.shape.setSpeed(0.15f);
        player.shape.setAccel(4f);
        player.shape.markAimed(true);
        player.shape.markFired(true);
        // Engine settings and group 1 are applied before player data is loaded.
        player.setGroup(1);

        gameWorld.setBackdrop(player);

        // Loaded last, after the world map data and the configured player are in place and the
        // player is the backdrop.
        platform.requireValue().loadPlayerData(world);
    }

    public final RegionProvider getState() {
        return this.state;
    }

    // Entity queries

    public final void refreshEntities() {
        entities.refresh(this.state, context);
    }

    public final BoundedList getSolidObjects() {
        return entities.solidObjects;
    }

    public final BoundedList getWalls() {
        return entities.walls;
    }

    public final BoundedList getAllObjects() {
        return entities.allObjects;
    }

    public final BoundedList getRushers() {
        return entities.rushers;
    }

    public final BoundedList getPickups() {
        return entities.pickups;
    }
}
