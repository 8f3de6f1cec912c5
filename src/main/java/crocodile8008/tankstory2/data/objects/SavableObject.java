/*
 * Base for world objects that carry Life stats and a group number. They save by wrapping
 * themselves in an ObjectSaveData and load by letting that data apply itself to the object.
 * Subclasses must supply a WeaponSet, and isArmed stays false unless a subclass overrides it.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.data.objects.model.Life;
import crocodile8008.tankstory2.data.objects.saves.ObjectSaveData;
import crocodile8008.tankstory2.ai.control.WeaponSet;

abstract public class SavableObject extends WorldObject {
	public final Life stats;
	/**
	 * Starts at 0; subclasses in this package set it through setGroup in their constructors.
	 */
	private int group;

	public SavableObject(final int color, final float x, final float y, final float width, final float height) {
		super(color, x, y, width, height);

		this.group = 0;
		this.stats = new Life();
	}


	@Override
	public ObjectSaveData save() {
		return new ObjectSaveData(this);
	}

	@Override
	public void loadFrom(final ObjectSaveData data) {
		data.applyObject(this);
	}

	public final int getGroup() {
		return group;
	}

	public final void setGroup(final int group) {
		this.group = group;
	}

	public abstract WeaponSet getWeaponSet();

	public boolean isArmed() {
		return false;
	}
}
