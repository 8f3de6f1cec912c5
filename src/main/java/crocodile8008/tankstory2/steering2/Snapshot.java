/*
 * Keeps one vehicle's saved position and angle so VehicleMover can undo trial moves. record must
 * be called before restore. restore refuses any vehicle other than the last recorded one. The
 * position is written back through the shared PositionUpdater and the angle through Scalable.
 */
package crocodile8008.tankstory2.steering2;

import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.model.ObjectPosition;
import crocodile8008.tankstory2.data.objects.model.PositionUpdater;
import crocodile8008.tankstory2.data.objects.model.Scalable;

// Saved position and angle of one vehicle
final class Snapshot {
    private final PositionUpdater updater;
    private ObjectBase vehicle;
    private float x;
    private float y;
    private float angle;

    Snapshot(PositionUpdater updater) {
        this.updater = updater;
    }

    final float getX() {
        return x;
    }

    final void record(ObjectBase vehicle) {
        this.vehicle = vehicle;
        ObjectPosition position = vehicle.position;
        this.x = position.getX();
        this.y = position.getY();
        this.angle = position.getAngle();
    }

    final float getY() {
        return y;
    }

    final void restore(ObjectBase vehicle) {
        if (this.vehicle != vehicle) throw new IllegalArgumentException("Restore position to another vehicle is not safe!");
        updater.updatePosition(vehicle, x, y);
        Scalable.applyAngle(vehicle, angle); // Restore rotation
    }
}
