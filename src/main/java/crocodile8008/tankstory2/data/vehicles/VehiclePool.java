package crocodile8008.tankstory2.data.vehicles;

import crocodile8008.tankstory2.utils.BoundedList;

/** Holds the active floating texts. */
public final class VehiclePool {

    /** Active text list. */
    public final BoundedList texts = new BoundedList(Vehicle.class, 20);
}
