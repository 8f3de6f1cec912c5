/*
 * Snapshots a world object's type and X/Y position, plus optional parts for each kind of object
 * (destroyable, resources, vehicle, wall adjoin), into one serializable record, and later rebuilds
 * and restores the object from it. The public constructor picked for the caller's argument decides
 * which parts are filled, and the others stay null. create builds a fresh object from the type and
 * position and hands the record to its loadFrom. Each apply method copies back only the parts that
 * are present.
 */
package crocodile8008.tankstory2.data.objects.saves;

import crocodile8008.tankstory2.data.objects.Angled;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.data.objects.TimedObject;
import crocodile8008.tankstory2.data.objects.WallBlock;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.objects.model.ObjectPosition;
import crocodile8008.tankstory2.data.objects.model.Scalable;
import crocodile8008.tankstory2.utils.Adjoin;

import java.io.Serializable;

public class ObjectSaveData implements Serializable {
	private static final long serialVersionUID = -4761441974844691392L;

	public final int type;
	public final float x, y;
	public final ResourcesSave resourcesSave;
	public final DestroyableSave destroyableSave;
	public final VehicleSave vehicleSave;
	public final Adjoin adjoin;

	/**
	 * Overloads are chosen at compile time from the argument's declared type, so an ObjectBase
	 * held in a SavableObject variable gets no vehicle part.
	 */
	public ObjectSaveData(final SavableObject obj) {
		this(obj, null, new DestroyableSave(obj), null, null);
	}

	public ObjectSaveData(final TimedObject obj) {
		this(obj, new ResourcesSave(obj), null, null, null);
	}

	public ObjectSaveData(final ObjectBase obj) {
		this(obj, null, new DestroyableSave(obj), new VehicleSave(obj), null);
	}

	public ObjectSaveData(final WallBlock obj) {
		this(obj, null, null, null, obj.adjoin);
	}

	public ObjectSaveData(final WorldObject obj) {
		this(obj, null, null, null, null);
	}

	@SuppressWarnings("HardCodedStringLiteral")
	private ObjectSaveData(final WorldObject obj, final ResourcesSave resources, final DestroyableSave destroyable, final VehicleSave vehicle, final Adjoin adjoin) {
		type = obj.type;
		final ObjectPosition position = obj.position;
		x = position.getX();
		y = position.getY();
		resourcesSave = resources;
		destroyableSave = destroyable;
		vehicleSave = vehicle;
		this.adjoin = adjoin;
	}

	/**
	 * Returns null, without loading anything, when GameUtils.createByType gives no object for the
	 * saved type.
	 */
	public static WorldObject create(final ObjectSaveData saveData) {
		final WorldObject result = GameUtils.createByType(saveData.type, saveData.x, saveData.y);
		if (result != null)
			result.loadFrom(saveData);
		return result;
	}

	//<editor-fold defaultstate="collapsed" desc="synchronize">
	private void applyDestroyable(final SavableObject obj) {
		if (destroyableSave != null) {
			obj.stats.setHp(destroyableSave.hp);
			obj.setActive(destroyableSave.isActive);
			// The death time itself is not saved, so an inactive object gets the current marked
			// time as its last death time when it is restored.
			if (!destroyableSave.isActive)
				obj.stats.setLastDeadTime(GameUtils.getMarkedTime());
			if (obj instanceof Angled)
				((Angled)obj).setAngle(destroyableSave.towerAngle);
		}
	}

	public final void applyObject(final SavableObject obj) {
		applyDestroyable(obj);
	}

	/**
	 * Only a saved inactive state has an effect, which is to reset the object. An active or
	 * missing save leaves the freshly created object as it is.
	 */
	public final void applyResources(final TimedObject obj) {
		if (resourcesSave != null && !resourcesSave.isActive)
			obj.reset();
	}

	public final void applyVehicle(final ObjectBase obj) {
		applyDestroyable(obj);
		if (vehicleSave != null) {
			// The saved angle is applied first, then the saved origin is read back into the
			// position.
			Scalable.applyAngle(obj, vehicleSave.angle);
			obj.position.readFromSave(vehicleSave);
		}
	}

	public final void applyAdjoin(final WallBlock obj) {
		if (adjoin != null) {
			final Adjoin objAdjoin = obj.adjoin;
			objAdjoin.top = adjoin.top;
			objAdjoin.right = adjoin.right;
			objAdjoin.bottom = adjoin.bottom;
			objAdjoin.left = adjoin.left;
			objAdjoin.topLeft = adjoin.topLeft;
			objAdjoin.topRight = adjoin.topRight;
			objAdjoin.bottomLeft = adjoin.bottomLeft;
			objAdjoin.bottomRight = adjoin.bottomRight;
			// Runs after all eight neighbour flags are copied, so the shape is rebuilt from the
			// complete set.
			obj.refreshShape();
		}
	}
	//</editor-fold>
}
