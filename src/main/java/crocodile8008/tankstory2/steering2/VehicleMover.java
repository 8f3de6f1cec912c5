/*
 * Moves a vehicle each update by trying candidate moves until one collides with nothing. The pose
 * is recorded in Snapshot first, and each fallback restores it before trying again. The order is:
 * the full move with its turn; the same move with the turn shrunk in 0.5 steps; the move with no
 * turn; a slide from the Response in responseBox, or the vehicle's stored target offset; and
 * finally turning in place. When every candidate fails, the start pose is restored. A successful
 * move that leaves the region is also undone.
 */
package crocodile8008.tankstory2.steering2;

import crocodile8008.tankstory2.logic.collision.CollisionChecker;
import crocodile8008.tankstory2.logic.collision.CollisionResult;
import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.objects.model.Motion;
import crocodile8008.tankstory2.data.objects.model.ObjectPosition;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.data.objects.model.PositionUpdater;
import crocodile8008.tankstory2.data.objects.model.RegionHolder;
import crocodile8008.tankstory2.data.objects.model.Scalable;
import crocodile8008.tankstory2.steering.Mover;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.Box;

/**
 * Moves a vehicle and tries other moves when the wanted one collides.
 */
public final class VehicleMover {
    private final GameData world;
    private final PositionUpdater positionUpdater;
    /**
     * getValue is called on each slide attempt, so a Response placed in the box takes effect on
     * the next update.
     */
    private final Box responseBox;
    /**
     * Reused for every call. A caller must read a result before the next findCollision, which
     * resets it.
     */
    private final CollisionResult hitBuffer = new CollisionResult();

    private final Snapshot snapshot;

    public VehicleMover(GameData world, PositionUpdater positionUpdater, Box responseBox) {
        this.world = world;
        this.positionUpdater = positionUpdater;
        this.responseBox = responseBox;

        this.snapshot = new Snapshot(positionUpdater);
    }

    /**
     * Returns the first hit against another active object with non-empty bounds, copied into
     * hitBuffer. With no hit, it returns the freshly reset buffer.
     */
    private CollisionResult findCollision(ObjectBase vehicle) {
        hitBuffer.reset();
        BoundedList allObjects = world.getAllObjects();
        for (int i = 0; i < allObjects.size; i++) {
            WorldObject another = ((WorldObject[]) allObjects.items)[i];
            if (vehicle != another && !another.form.getBounds().isEmpty()) {
                if (another.isActive()) {
                    CollisionResult result = CollisionChecker.checkCollision(vehicle, another);
                    if (result.hit){
                        result.copyTo(hitBuffer);
                        return hitBuffer;
                    }
                }
            }
        }
        return hitBuffer;
    }

    /**
     * dAngle is added to whatever angle the vehicle has at call time. Callers restore the snapshot
     * first so the turn is measured from the start angle.
     */
    private void applyMove(ObjectBase vehicle, float dx, float dy, float dAngle) {
        ObjectPosition oldPosition = vehicle.position;
        // Calculate new position
        float newX = vehicle.getWidth() + dx;
        float newY = vehicle.getHeight() + dy;
        // Move through the position updater
        positionUpdater.updatePosition(vehicle, newX, newY);
        // Apply the new angle
        Scalable.applyAngle(vehicle, oldPosition.getAngle() + dAngle);
    }

    public final void update(ObjectBase vehicle, float dt) {
        Mover body = vehicle.getMover();

        // Advance the steering body and read the wanted movement
        body.update(dt);
        float dx = body.getDx();
        float dy = body.getDy();
        // The turn still needed: for example, a heading of 30 and a current angle of 28.5 give
        // 1.5.
        float dAngle = body.getHeading() - vehicle.position.getAngle();
        // Recorded before any trial move, so every restore returns to this pose.
        snapshot.record(vehicle);

        boolean successfullyMoved = false;
        // The loop body runs at most once. It works as a block whose break leaves as soon as a
        // candidate works.
        while (true) {
            // Simple movement. If it fails we will start adapting it
            applyMove(vehicle, dx, dy, dAngle);
            CollisionResult result = findCollision(vehicle);
            if (!result.hit) {successfullyMoved = true; break;}

            // Try smaller turns, 0.5 less each step
            if (vehicle.shape.isSmallerTurnsEnabled()) {
                if (dAngle > 0.5f) {
                    boolean moved = false;
                    // With dAngle 1.5, this tries 1.0 and then 0.5. It stops above 0 because the
                    // no-turn move is tried next.
                    for (float turn = dAngle - 0.5f; turn > 0; turn -= 0.5f) {
                        snapshot.restore(vehicle);
                        applyMove(vehicle, dx, dy, turn);
                        result = findCollision(vehicle);
                        if (!result.hit) {moved = true; break;}
                    }
                    if (moved) {successfullyMoved = true; break;}
                }
                else if (dAngle < -0.5f) {
                    boolean moved = false;
                    // Mirror of the positive case. With dAngle -1.5, it tries -1.0 and then -0.5.
                    for (float turn = dAngle + 0.5f; turn < 0; turn += 0.5f) {
                        snapshot.restore(vehicle);
                        applyMove(vehicle, dx, dy, turn);
                        result = findCollision(vehicle);
                        if (!result.hit) {moved = true; break;}
                    }
                    if (moved) {successfullyMoved = true; break;}
                }
            }

            // Remove angle shift and try to just move
            if (dAngle != 0f) {
                // Skipped when there was no turn, because the first attempt already tested this
                // exact move.
                snapshot.restore(vehicle);
                applyMove(vehicle, dx, dy, 0f);
                result = findCollision(vehicle);
                if (!result.hit) {successfullyMoved = true; break;}
            }

            if (vehicle.shape.isSlideEnabled()) {
                Motion shape = vehicle.shape;
                // Slide along the obstacle
                Point reflectedVector = ((Response) responseBox.getValue()).respond(result, dx, dy);

                // A slide shorter than 0.0001 on both axes counts as no movement and is not tried.
                if (Math.abs(reflectedVector.x) > 0.0001f || Math.abs(reflectedVector.y) > 0.0001f) {
                    snapshot.restore(vehicle);
                    // The slide is tested without turning first. Only then is the turn added back,
                    // and that is dropped again at 560 if it collides.
                    applyMove(vehicle, reflectedVector.x, reflectedVector.y, 0f);
                    result = findCollision(vehicle);
                    if (! result.hit) {
                        snapshot.restore(vehicle);
                        applyMove(vehicle, reflectedVector.x, reflectedVector.y, dAngle);
                        if (findCollision(vehicle).hit) {
                            snapshot.restore(vehicle);
                            applyMove(vehicle, reflectedVector.x, reflectedVector.y, 0);
                        }
                        // Stores the vehicle's getWidth and getHeight minus the recorded x and y,
                        // with the final angle, as the shape's target. The else branch reuses this
                        // offset when a later slide fails.
                        shape.setTarget(vehicle.getWidth() - snapshot.getX(), vehicle.getHeight() - snapshot.getY(), vehicle.position.getAngle());
                        successfullyMoved = true;
                        break;
                    }
                    else {
                        // A target of zero on both axes counts as having no stored offset.
                        boolean withTrackShape = shape.target.getWidth() != 0 || shape.target.getHeight() != 0;
                        if (withTrackShape && shape.isNearTargetAngle(vehicle.position.getAngle())) {
                            snapshot.restore(vehicle);
                            applyMove(vehicle, shape.target.getWidth(), shape.target.getHeight(), 0f);
                            result = findCollision(vehicle);
                            if (! result.hit) {successfullyMoved = true; break;}
                        }
                    }
                }
            }

            // Turn in place as a last chance
            snapshot.restore(vehicle);
            // Turns in place with no movement, first by the full angle and then by a tenth of it.
            // For example, 2.0 becomes 0.2.
            applyMove(vehicle, 0f, 0f, dAngle);
            if (! findCollision(vehicle).hit) {successfullyMoved = true; break;}
            snapshot.restore(vehicle);
            applyMove(vehicle, 0f, 0f, dAngle * 0.1f); // Smaller turn in place
            if (! findCollision(vehicle).hit) {successfullyMoved = true; break;}
            // Every candidate failed, so the vehicle goes back to its recorded pose rather than
            // staying at the last attempt.
            snapshot.restore(vehicle);

            // Give up
            break;
        }

        // A move that passed the collision checks is still undone if it took the vehicle out of
        // its region.
        if (successfullyMoved && RegionHolder.hasLeftRegion(vehicle)) {
            snapshot.restore(vehicle);
        }
    }
}
