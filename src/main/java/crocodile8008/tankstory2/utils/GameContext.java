/*
 * Builds the game's whole object graph once and holds it as a lazily created process-wide
 * instance. The private constructor creates each component in dependency order. It passes shared
 * objects such as dataModel, gameState, camera, particleSpawner and threadChecker to several
 * components, so they all work on the same state. getInstance builds the graph on first use under
 * the class lock. reset drops it so the next call builds a fresh graph. Public fields expose parts
 * that other code reads directly; private ones are kept only for wiring.
 */
package crocodile8008.tankstory2.utils;

import crocodile8008.tankstory2.game.BackKeyHandler;
import crocodile8008.tankstory2.game.GameLoop;
import crocodile8008.tankstory2.game.MainThreadQueue;
import crocodile8008.tankstory2.game.ZoomController;
import crocodile8008.tankstory2.logic.texts.ProjectilePool;
import crocodile8008.tankstory2.logic.collision.BlockingChecker;
import crocodile8008.tankstory2.logic.triggers.RunnableHolder;
import crocodile8008.tankstory2.logic.spawn.Spawner;
import crocodile8008.tankstory2.logic.update.Blinker;
import crocodile8008.tankstory2.logic.update.CollisionResolver;
import crocodile8008.tankstory2.logic.update.ProximityChecker;
import crocodile8008.tankstory2.logic.update.ResourceCollector;
import crocodile8008.tankstory2.logic.update.StationUpdater;
import crocodile8008.tankstory2.logic.update.Updater;
import crocodile8008.tankstory2.ai.control.TargetManager;
import crocodile8008.tankstory2.steering2.BounceResponse;
import crocodile8008.tankstory2.steering2.VehicleMover;
import crocodile8008.tankstory2.engine.loop.LoopState;
import crocodile8008.tankstory2.effects.ParticleSpawner;
import crocodile8008.tankstory2.hud.HudUpdateList;
import crocodile8008.tankstory2.location.RegionTracker;
import crocodile8008.tankstory2.projectiles.ProjectileFlightController;
import crocodile8008.tankstory2.projectiles.ProjectileManager;
import crocodile8008.tankstory2.projectiles.effects.EffectFactory;
import crocodile8008.tankstory2.projectiles.trails.TrailEffects;
import crocodile8008.tankstory2.rope.RopeUpdater;
import crocodile8008.tankstory2.settings.ScaleConfig;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.ui.FontRenderer;
import crocodile8008.tankstory2.ui.SceneController;
import crocodile8008.tankstory2.hud2.SpriteGroup;
import crocodile8008.tankstory2.actor.TaskQueue;
import crocodile8008.tankstory2.choreography.Choreographer;
import crocodile8008.tankstory2.choreography.TwoThreadChoreographer;
import crocodile8008.tankstory2.renderdata.RenderDataSync;
import crocodile8008.tankstory2.textures.GameTextures;
import crocodile8008.tankstory2.logic.triggers.dialog.DialogFactoryProvider;
import crocodile8008.tankstory2.logic.triggers.dialog.listener.DialogListener;
import crocodile8008.tankstory2.logic.triggers.dialog.view.DialogView;
import crocodile8008.tankstory2.settings.SettingsStore;
import crocodile8008.tankstory2.storage.ItemStore;
import crocodile8008.tankstory2.storage.PlayerSavesStorage;
import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.tiles.TileRegionUpdater;
import crocodile8008.tankstory2.data.objects.model.PositionUpdater;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.TouchKeyInput;
import crocodile8008.tankstory2.utils.rate.RateCounter;

import java.util.Random;

public class GameContext {

    public final ThreadChecker threadChecker;
    public final Box soundBox;
    public final RateCounter renderRateCounter;
    public final RateCounter loopRateCounter;
    public final Random random;
    public final GameState gameState;
    public final Holder<PlayerSavesStorage> playerSavesHolder;
    public final Holder<ItemStore> mapSavesHolder;
    public final GameData dataModel;
    public final PositionUpdater positionUpdater;
    public final BlockingChecker blockingChecker;
    public final ParticleSpawner particleSpawner;
    public final ProjectileManager projectileManager;
    public final TouchKeyInput touchInput;
    public final RegionTracker regionTracker;
    public final MainThreadQueue workerQueue;
    /**
     * Private fields cannot be read from other classes; each one is built here and passed into the
     * constructors below.
     */
    private final CameraState camera;
    private final TileRegionUpdater tileRegionUpdater;
    private final Spawner spawner;
    private final ProximityChecker proximityChecker;
    private final ProjectilePool floatingTextUpdater;
    private final TargetManager targetManager;
    private final TrailEffects trailEffects;
    private final ProjectileFlightController flightController;
    private final RopeUpdater ropeUpdater;
    private final ZoomController zoomController;
    private final VehicleMover vehicleMover;
    private final ResourceCollector resourceCollector;
    private final StationUpdater stationUpdater;
    private final CollisionResolver collisionResolver;
    private final Blinker blinker;
    private final HudUpdateList hudUpdates;
    private final SpriteGroup hudSprites;
    private final GameLoop gameLoop;
    public final GameTextures gameTextures;
    public final TaskQueue taskQueue;
    public final Choreographer choreographer;
    public final FontRenderer fontRenderer;
    public final SceneController sceneController;
    public final Box bounceResponseBox;
    public final EffectFactory effectFactory;
    private final RenderDataSync renderDataSync;
    public final ScaleConfig scaleConfig;
    private final BackKeyHandler backKeyHandler;
    private final Updater updater;
    public final RunnableHolder stationAction;
    public final Holder<DialogFactoryProvider> dialogFactoryHolder;
    public final Holder<DialogListener> dialogListenerHolder;
    public final Holder<DialogView> dialogViewHolder;
    public final Holder<SettingsStore> settingsStoreHolder;

    /**
     * All fields are final, so moving a line above the assignment of a field it reads causes a
     * compile error rather than passing a null.
     */
    private GameContext() {
        // The same checker goes to both workerQueue and gameLoop, so whatever threads it records
        // are shared by both.
        threadChecker = new ThreadChecker();
        soundBox = new Box(new LoopState());
        renderRateCounter = new RateCounter();
        loopRateCounter = new RateCounter();
        random = new Random();
        // camera is shared by dataModel, zoomController and renderDataSync, so all three work on one camera
        // state object.
        camera = new CameraState(0, 0);
        gameState = new GameState();
        playerSavesHolder = new Holder();
        // playerSavesHolder is still empty when it is passed to dataModel below; the Holder itself
        // is passed, not a value.
        mapSavesHolder = new Holder();

        // dataModel needs camera, gameState and playerSavesHolder, and most components below receive it.
        dataModel = new GameData(camera, gameState, playerSavesHolder);

        // tileRegionUpdater must exist before positionUpdater, which takes it as its only
        // argument.
        tileRegionUpdater = new TileRegionUpdater(dataModel);
        positionUpdater = new PositionUpdater(tileRegionUpdater);
        blockingChecker = new BlockingChecker(dataModel);
        spawner = new Spawner(dataModel);
        // proximityChecker is built from gameState alone and is later shared by targetManager,
        // resourceCollector and updater.
        proximityChecker = new ProximityChecker(gameState);
        particleSpawner = new ParticleSpawner(dataModel);
        // floatingTextUpdater holds a ProjectilePool; the same object goes to targetManager,
        // resourceCollector and gameLoop.
        floatingTextUpdater = new ProjectilePool(dataModel);
        // targetManager takes eight collaborators, all created above. flightController and updater
        // depend on it in turn.
        targetManager = new TargetManager(dataModel, positionUpdater, blockingChecker, spawner, proximityChecker, gameState, particleSpawner, floatingTextUpdater);
        // trailEffects reuses particleSpawner and is handed, together with flightController, to
        // projectileManager.
        trailEffects = new TrailEffects(particleSpawner);
        flightController = new ProjectileFlightController(dataModel, targetManager);
        projectileManager = new ProjectileManager(dataModel, flightController, trailEffects);
        touchInput = new TouchKeyInput();
        ropeUpdater = new RopeUpdater();
        // zoomController gets the shared camera and is passed on to sceneController and gameLoop.
        zoomController = new ZoomController(gameState, camera);
        // The same Box goes to vehicleMover and is exposed as a public field, so a value set
        // through either is seen by both.
        bounceResponseBox = new Box(new BounceResponse());
        vehicleMover = new VehicleMover(dataModel, positionUpdater, bounceResponseBox);
        // resourceCollector shares floatingTextUpdater and proximityChecker with targetManager.
        resourceCollector = new ResourceCollector(dataModel, gameState, floatingTextUpdater, proximityChecker);
        stationUpdater = new StationUpdater(gameState);
        // collisionResolver reuses the blockingChecker and positionUpdater built above.
        collisionResolver = new CollisionResolver(blockingChecker, positionUpdater);
        blinker = new Blinker(particleSpawner);
        // updater gathers the per-turn components, so all eleven must exist first.
        updater = new Updater(dataModel, gameState, vehicleMover, resourceCollector, stationUpdater, targetManager,
                                    tileRegionUpdater, collisionResolver, ropeUpdater, proximityChecker, blinker);
        // hudUpdates goes to both sceneController and gameLoop, and hudSprites goes to both
        // sceneController and renderDataSync, so each pair holds one shared object.
        hudUpdates = new HudUpdateList();
        hudSprites = new SpriteGroup();
        sceneController = new SceneController(dataModel, zoomController, hudUpdates, hudSprites);
        // backKeyHandler links touchInput with sceneController and is then handed to gameLoop.
        backKeyHandler = new BackKeyHandler(touchInput, sceneController);
        workerQueue = new MainThreadQueue(threadChecker);
        // regionTracker is public and is also passed into gameLoop, so both refer to one tracker.
        regionTracker = new RegionTracker(gameState);
        // gameLoop receives loopRateCounter, soundBox and threadChecker, the same objects exposed as
        // public fields.
        gameLoop = new GameLoop(zoomController, updater, projectileManager, particleSpawner, floatingTextUpdater, spawner,
                                        hudUpdates, backKeyHandler, workerQueue, loopRateCounter, soundBox, regionTracker, threadChecker);
        gameTextures = new GameTextures();
        // taskQueue is public and is also given to renderDataSync, so tasks added through the
        // field land in the queue that renderDataSync holds.
        taskQueue = new TaskQueue();
        renderDataSync = new RenderDataSync(dataModel, camera, hudSprites, taskQueue);
        // choreographer pairs gameLoop with renderDataSync, so both must be built first. It is stored as
        // the Choreographer interface.
        choreographer = new TwoThreadChoreographer(gameLoop, renderDataSync);
        fontRenderer = new FontRenderer();
        // stationAction and the four Holders below start empty; requireValue on a Holder throws
        // until setValue is called.
        stationAction = new RunnableHolder();
        dialogFactoryHolder = new Holder();
        dialogListenerHolder = new Holder();
        dialogViewHolder = new Holder();
        settingsStoreHolder = new Holder();
        // effectFactory needs particleSpawner and spawner, both created earlier.
        effectFactory = new EffectFactory(particleSpawner, spawner);

        // scaleConfig takes no collaborators, so its place at the end carries no dependency.
        scaleConfig = new ScaleConfig();
    }


    /**
     * reset and the slow path of getInstance write and read this under the class lock; the fast
     * path reads it without the lock.
     */
    private static GameContextHolder instanceHolder;

    public static GameContext getInstance() {
        // Reads the field once into a local, so the null check and the return use the same holder
        // even if reset runs in between.
        GameContextHolder currentInstance = instanceHolder;
        if (currentInstance == null) {
            synchronized (GameContext.class) {
                currentInstance = instanceHolder;
                if (currentInstance == null) {
                    GameContext instance = new GameContext();
                    // The holder's field is final, so a thread that sees the holder also sees its
                    // game reference assigned.
                    currentInstance = new GameContextHolder(instance);
                    instanceHolder = currentInstance;
                }
            }
        }

        return currentInstance.game;
    }

    /**
     * References taken before the reset still point to the old graph; the next getInstance builds
     * every component again.
     */
    public static void reset() {
        synchronized (GameContext.class) {
            instanceHolder = null;
        }
    }
}
