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

/**
 * Process-wide object graph for the game. Every component is built once in the constructor and
 * wired to the others through constructor arguments, so the wiring never changes for the life of
 * an instance.
 */
public class GameContext {

    public final ThreadChecker threadChecker;
    public final Box stateBox;
    public final RateCounter pool;
    public final RateCounter pool2;
    public final Random random;
    public final GameState dataStore;
    public final Holder<PlayerSavesStorage> holderG;
    public final Holder<ItemStore> holderH;
    public final GameData dataModel;
    public final PositionUpdater objectHandler;
    public final BlockingChecker bulletModel;
    public final ParticleSpawner gridModel;
    public final ProjectileManager movementCore;
    public final TouchKeyInput gameInstance;
    public final RegionTracker stateStore;
    public final MainThreadQueue assetLoader;
    private final CameraState origin;
    private final TileRegionUpdater stateB;
    private final Spawner shooter;
    private final ProximityChecker lineFinder;
    private final ProjectilePool effects;
    private final TargetManager actionSystem;
    private final TrailEffects pathHandler;
    private final ProjectileFlightController moveSystem;
    private final RopeUpdater levelLoader;
    private final ZoomController mapLoader;
    private final VehicleMover tankUpdater;
    private final ResourceCollector spawner;
    private final StationUpdater timerSystem;
    private final CollisionResolver collisionResolver;
    private final Blinker visualizer;
    private final HudUpdateList soundSystem;
    private final SpriteGroup resourceMap;
    private final GameLoop controller;
    public final GameTextures dialogs;
    public final TaskQueue timers;
    public final Choreographer uiController;
    public final FontRenderer inputFacade;
    public final SceneController renderer;
    public final Box tickSystem;
    public final EffectFactory pathFinder;
    private final RenderDataSync uiModel;
    public final ScaleConfig analytics;
    private final BackKeyHandler screenBridge;
    private final Updater turnSystem;
    public final RunnableHolder audioHandler;
    public final Holder<DialogFactoryProvider> queueX;
    public final Holder<DialogListener> queueY;
    public final Holder<DialogView> queueZ;
    public final Holder<SettingsStore> queueA;

    /**
     * Construction order follows dependencies: each component receives only fields assigned above
     * it. Moving a line below one of its users fails to compile, because a blank final field
     * cannot be read before it is assigned.
     */
    private GameContext() {
        // The same checker goes to both assetLoader and controller, so whatever threads it records
        // are shared by both.
        threadChecker = new ThreadChecker();
        stateBox = new Box(new LoopState());
        pool = new RateCounter();
        pool2 = new RateCounter();
        random = new Random();
        // origin is shared by dataModel, mapLoader and uiModel, so all three work on one camera
        // state object.
        origin = new CameraState(0, 0);
        dataStore = new GameState();
        holderG = new Holder();
        holderH = new Holder();

        // dataModel needs origin, dataStore and holderG, and most components below receive it.
        dataModel = new GameData(origin, dataStore, holderG);

        stateB = new TileRegionUpdater(dataModel);
        objectHandler = new PositionUpdater(stateB);
        bulletModel = new BlockingChecker(dataModel);
        shooter = new Spawner(dataModel);
        lineFinder = new ProximityChecker(dataStore);
        gridModel = new ParticleSpawner(dataModel);
        effects = new ProjectilePool(dataModel);
        // actionSystem takes eight collaborators, all created above. moveSystem and turnSystem
        // depend on it in turn.
        actionSystem = new TargetManager(dataModel, objectHandler, bulletModel, shooter, lineFinder, dataStore, gridModel, effects);
        pathHandler = new TrailEffects(gridModel);
        moveSystem = new ProjectileFlightController(dataModel, actionSystem);
        movementCore = new ProjectileManager(dataModel, moveSystem, pathHandler);
        gameInstance = new TouchKeyInput();
        levelLoader = new RopeUpdater();
        mapLoader = new ZoomController(dataStore, origin);
        // The same Box goes to tankUpdater and is exposed as a public field, so a value set
        // through either is seen by both.
        tickSystem = new Box(new BounceResponse());
        tankUpdater = new VehicleMover(dataModel, objectHandler, tickSystem);
        spawner = new ResourceCollector(dataModel, dataStore, effects, lineFinder);
        timerSystem = new StationUpdater(dataStore);
        collisionResolver = new CollisionResolver(bulletModel, objectHandler);
        visualizer = new Blinker(gridModel);
        // turnSystem gathers the per-turn components, so all eleven must exist first.
        turnSystem = new Updater(dataModel, dataStore, tankUpdater, spawner, timerSystem, actionSystem,
                                    stateB, collisionResolver, levelLoader, lineFinder, visualizer);
        soundSystem = new HudUpdateList();
        resourceMap = new SpriteGroup();
        renderer = new SceneController(dataModel, mapLoader, soundSystem, resourceMap);
        screenBridge = new BackKeyHandler(gameInstance, renderer);
        assetLoader = new MainThreadQueue(threadChecker);
        stateStore = new RegionTracker(dataStore);
        // controller receives pool2, stateBox and threadChecker, the same objects exposed as
        // public fields.
        controller = new GameLoop(mapLoader, turnSystem, movementCore, gridModel, effects, shooter,
                                        soundSystem, screenBridge, assetLoader, pool2, stateBox, stateStore, threadChecker);
        dialogs = new GameTextures();
        timers = new TaskQueue();
        uiModel = new RenderDataSync(dataModel, origin, resourceMap, timers);
        // uiController pairs controller with uiModel, so both must be built first. It is stored as
        // the Choreographer interface.
        uiController = new TwoThreadChoreographer(controller, uiModel);
        inputFacade = new FontRenderer();
        audioHandler = new RunnableHolder();
        queueX = new Holder();
        queueY = new Holder();
        queueZ = new Holder();
        queueA = new Holder();
        pathFinder = new EffectFactory(gridModel, shooter);

        analytics = new ScaleConfig();
    }


    /**
     * getInstance reads this without a lock. The holder's final field means a thread that sees a
     * non-null holder also sees its game reference.
     */
    private static GameContextHolder instanceHolder;

    /**
     * Double-checked creation: the lock is taken only while no instance exists. The second read
     * inside the lock stops two threads from each building a graph.
     */
    public static GameContext getInstance() {
        GameContextHolder currentInstance = instanceHolder;
        if (currentInstance == null) {
            synchronized (GameContext.class) {
                currentInstance = instanceHolder;
                if (currentInstance == null) {
                    GameContext instance = new GameContext();
                    currentInstance = new GameContextHolder(instance);
                    instanceHolder = currentInstance;
                }
            }
        }

        return currentInstance.game;
    }

    /**
     * Drops the current instance, so the next getInstance builds a whole new graph. References
     * handed out earlier still point to the old graph.
     */
    public static void reset() {
        synchronized (GameContext.class) {
            instanceHolder = null;
        }
    }
}
