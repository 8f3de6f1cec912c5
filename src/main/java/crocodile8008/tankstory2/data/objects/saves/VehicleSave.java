/*
 * Records a vehicle's origin X/Y and angle at save time; applyVehicle applies the angle, then
 * passes this record to the position's readFromSave.
 */
package crocodile8008.tankstory2.data.objects.saves;

import crocodile8008.tankstory2.data.objects.ObjectBase;

import java.io.Serializable;

/**
 * Data class for vehicle save state
 */
public class VehicleSave implements Serializable {
	private static final long serialVersionUID = -393930887027174941L;

	public final float originX, originY, angle;
	public VehicleSave(final ObjectBase player) {
		this.originX = player.position.getOriginX();
		this.originY = player.position.getOriginY();
		this.angle = player.position.getAngle();
	}
}
