/*
 * Holds the game's world data: the active map data source, the projectile, particle, crater and
 * floating-text holders, and entity lists rebuilt around the camera. reload saves, then swaps in
 * menu map data and resets the player to the DefaultObject.INSTANCE sentinel. spawnPlayer swaps in
 * world map data, builds and configures the player, then loads saved player data into it.
 * refreshEntities rebuilds the EntityBuckets lists from whatever map data is active, so it should
 * run after either swap.
 */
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
    public final CacheHolder projectiles = new CacheHolder();
    public final HolderPool particles = new HolderPool();
    public final BoundsCache craters = new BoundsCache();
    public final VehiclePool floatingTexts = new VehiclePool();
    /**
     * Starts as MapDataSource.EMPTY, which reload uses to tell the first load from later ones.
     */
    private MapDataSource mapData = MapDataSource.EMPTY;
    private final CameraState camera;
    private final GameState gameState;
    private final Holder<PlayerSavesStorage> playerSaves;

    public GameData(CameraState camera, GameState gameState, Holder<PlayerSavesStorage> playerSaves) {
        this.entities = new EntityBuckets();
        this.camera = camera;
        this.gameState = gameState;
        this.playerSaves = playerSaves;
    }

    /**
     * A wide layout gives 2 chunks either side horizontally and 1 vertically, so solid objects
     * come from a 5 x 3 block of 15 chunks; otherwise it is 3 x 5.
     */
    static int innerRadiusX() {
        return GameUtils.isWide() ? 2 : 1;
    }

    static int innerRadiusY() {
        return GameUtils.isWide() ? 1 : 2;
    }

    /**
     * One chunk wider than the inner radius, so on a wide layout all objects come from a 7 x 5
     * block of 35 chunks.
     */
    public static int outerRadiusX() {
        return innerRadiusX() + 1;
    }

    public static int outerRadiusY() {
        return innerRadiusY() + 1;
    }

    /**
     * Sized getWidth and getHeight are the entity's x and y position. The result can be null,
     * which TileRegionUpdater checks before using it.
     */
    public final Tile findCell(Sized entity) {
        int cellX = RegionCoords.toChunkIndex(entity.getWidth());
        int cellY = RegionCoords.toChunkIndex(entity.getHeight());
        return mapData.getChunk(cellX, cellY);
    }


    /**
     * Player data is written only when the player is not the DefaultObject.INSTANCE sentinel.
     */
    public final void save() {
        Log2.info("Data savePersistent");
        this.mapData.save();
        // While the sentinel is the player, only the map data is written.
        if (gameState.getPlayer() != DefaultObject.INSTANCE) playerSaves.requireValue().savePlayerData(gameState);
    }


    public final void reload() {
        // Persists the current map, and the player if one was spawned, before both are replaced.
        save();

        // Must be read before mapData is replaced. It is true only while mapData is still
        // MapDataSource.EMPTY, which is the first reload after construction.
        boolean firstLoad = this.mapData == MapDataSource.EMPTY;
        this.mapData = new MenuMapData(firstLoad);
        // Later saves skip player data until spawnPlayer sets a real player.
        gameState.setPlayer(DefaultObject.INSTANCE);
    }

    public final void spawnPlayer() {
        this.mapData = new WorldMapData();
        Driver steering = new Driver();
        Launcher player = new Launcher(0.0f, 0.0f, steering, 80);

        player.bounds.dirty = true;
        player.bounds.enabled = false;
        player.setOwner(new HolderPosition(GameContext.getInstance().gameState));
        player.shape.setMaxSpeed(4.1f);
        player.shape.setAcceleration(0.15f);
        player.shape.setTurnRate(4f);
        player.shape.setSlideEnabled(true);
        player.shape.setSmallerTurnsEnabled(true);
        // Engine settings and group 1 are applied before player data is loaded.
        player.setGroup(1);

        // The player must be in the game state before loadPlayerData runs, since that call
        // receives only gameState.
        gameState.setPlayer(player);

        // Loaded last, after the world map data and the configured player are in place and the
        // player is set in the game state.
        playerSaves.requireValue().loadPlayerData(gameState);
    }

    public final RegionProvider getMapData() {
        return this.mapData;
    }

    // Entity queries

    public final void refreshEntities() {
        // The camera is the focus, so the lists are centred on the camera position in the current
        // mapData.
        entities.refresh(this.mapData, camera);
    }

    /**
     * These getters return the same list objects each time, and each refreshEntities call
     * overwrites their contents.
     */
    public final BoundedList getSolidObjects() {
        return entities.solidObjects;
    }

    public final BoundedList getUnits() {
        return entities.units;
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
