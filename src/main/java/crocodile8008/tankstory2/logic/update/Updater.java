/*
 * Runs one simulation frame. It refreshes world entities first. Until the player has a region
 * cell, it only updates the region and stops. Otherwise it ticks the collision resolver, moves
 * each active unit and checks its collisions, and updates solid objects. Then it refreshes
 * proximity, collects pickups, updates targets and ropes, and advances the blinker. Several
 * helpers keep a per-frame flag set in one step and read in a later step: the resolver's resolve
 * flag, proximity's refresh flag and the blinker's blinking flag. The order of calls here decides
 * which frame's value each reader sees.
 */
package crocodile8008.tankstory2.logic.update;

import crocodile8008.tankstory2.ai.control.TargetManager;
import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.tiles.TileRegionUpdater;
import crocodile8008.tankstory2.data.objects.BlockObject;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.data.objects.Switch;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.rope.RopeUpdater;
import crocodile8008.tankstory2.steering2.VehicleMover;
import crocodile8008.tankstory2.utils.BoundedList;

public final class Updater {

    private final GameState gameState;
    private final GameData world;


    private final VehicleMover vehicleMover;
    private final ResourceCollector resourceCollector;

    private final StationUpdater stationUpdater;
    private final TargetManager targetManager;
    private final TileRegionUpdater regionUpdater;

    private final CollisionResolver collisionResolver;
    private final RopeUpdater ropeUpdater;
    private final ProximityChecker proximity;
    private final Blinker blinker;

    public Updater(GameData world, GameState gameState, VehicleMover vehicleMover, ResourceCollector resourceCollector,
                   StationUpdater stationUpdater, TargetManager targetManager,
                   TileRegionUpdater regionUpdater, CollisionResolver collider,
                   RopeUpdater ropeUpdater, ProximityChecker proximity,
                   Blinker blinker) {
        this.world = world;
        this.gameState = gameState;
        this.vehicleMover = vehicleMover;
        this.resourceCollector = resourceCollector;
        this.stationUpdater = stationUpdater;
        this.targetManager = targetManager;
        this.regionUpdater = regionUpdater;
        this.collisionResolver = collider;
        this.ropeUpdater = ropeUpdater;
        this.proximity = proximity;
        this.blinker = blinker;
    }

    public final void update(float deltaTime) {
        world.refreshEntities();

        // Until the player has a region cell, only the region is updated and the rest
        // of the frame is skipped.
        if (gameState.getPlayer().region.getRegionCell() == null) {
            regionUpdater.updateRegion(gameState.getPlayer());
            return;
        }

        // Must come before the unit loop so check reads this frame's resolve flag.
        collisionResolver.tick();

        // move active objects and check collisions
        BoundedList<ObjectBase> units = world.getUnits();
        for (int i = 0; i < units.size; i++) {
            ObjectBase target = units.items[i];
            if (!target.isActive()) {
                continue;
            }

            vehicleMover.update(target, deltaTime);
            // Runs after the mover so blocking is judged at the position the unit just moved to.
            collisionResolver.check(target);
        }

        // animate objects
        BoundedList<WorldObject> solidObjects = world.getSolidObjects();

        for (int i = 0; i < solidObjects.size; i++) {
            WorldObject target = solidObjects.items[i];

            // Only SavableObjects get their weapon set updated and the type-code handling below.
            if (target instanceof SavableObject) {
                ((SavableObject) target).getWeaponSet().update(deltaTime);

                // Objects with this type code are cast to Switch and handed to the station
                // updater. Objects with the next code are cast to BlockObject for the blinker.
                if (target.type == -5635841) {
                    stationUpdater.updateStation((Switch) target);
                } else if (target.type == -2929665) {
                    blinker.draw((BlockObject) target);
                }
            }

            // Every solid object's state ticks, savable or not.
            target.state.tick();
        }

        // Must run before collectAll, which reads the result through isFarFromPlayer.
        proximity.update();
        resourceCollector.collectAll();
        targetManager.updateTargets();
        ropeUpdater.updateRopes(world.getUnits());
        // Advancing last means blinking set here drives the draw calls of the next frame.
        blinker.advance(deltaTime);
    }
}
