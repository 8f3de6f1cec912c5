package crocodile8008.tankstory2.data.vehicles;

import crocodile8008.tankstory2.utils.BoundedList;

/** Holds the active vehicles. */
public final class VehiclePool {

    /** Active vehicle list. */
    public final BoundedList vehicles = new BoundedList(Vehicle.class, 20);
}
