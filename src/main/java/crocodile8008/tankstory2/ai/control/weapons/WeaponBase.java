/*
 * Base for weapons that holds the owner, the damage and a WeaponType, and takes the world data,
 * projectile manager and effect factory from the GameContext singleton at construction. Each
 * update first refreshes timers through the subclass. Then, while the subclass reports it is
 * seeking, it walks the world's rushers and offers each suitable one to the subclass's filter
 * until one is accepted.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.ProjectileManager;
import crocodile8008.tankstory2.projectiles.effects.EffectFactory;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.GameContext;

public abstract class WeaponBase {
	protected final SavableObject owner;
	protected final ProjectileManager projectiles;
	private final GameData world;
	protected final EffectFactory effects;
	private float damage;
	private WeaponType type;

	protected abstract boolean isSeekingTarget();
	protected abstract void updateTimers(float delta);
	protected abstract TargetFilter getFilter();

	public abstract boolean hasTarget();
	public abstract float getAimAngle();

	public WeaponBase(SavableObject obj, WeaponType type) {
		this.type = type;

		this.owner = obj;

		// The context is read once, so the weapon keeps these references even if the context's
		// fields change later.
		final GameContext context = GameContext.getInstance();
		this.world = context.dataModel;
		this.projectiles = context.projectileManager;
		this.effects = context.effectFactory;
	}
	
	public boolean targetsGround() {
		return true;
	}
	
	/**
	 * Timers update first; then, if isSeekingTarget, rushers are scanned in list order and the first one
	 * the filter accepts ends the scan.
	 */
	public void update(float elapsedTime) {
		updateTimers(elapsedTime);
		if (isSeekingTarget()) {
			final BoundedList rushers = this.world.getRushers();
			
			for (int i = 0; i < rushers.size; i++) {
				// Reads the backing array directly and bounds the loop by size, not by the array
				// length.
				final SavableObject rusher = ((SavableObject[]) rushers.items)[i];
				if (rusher.isActive()) {
					if(GameUtils.isOtherTargetOf(this.owner, rusher)) {
						// Weapons that do not target ground only consider rushers whose isArmed
						// is false.
						if (targetsGround() || !rusher.isArmed()) {
							if (this.getFilter().accepts(rusher)) {
								return;
							}
						}
					}
				}
			}
		}
	}

	public final WeaponBase setDamage(float damage) {
		this.damage = damage;
		return this;
	}
	
	public final float getDamage(){
		return this.damage;
	}

	/**
	 * Tier is the type's group, so a HEAVY weapon reports 1 and NONE reports -1.
	 */
	public final int getTier() {
		return this.type.group;
	}
}
