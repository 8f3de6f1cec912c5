/*
 * Shared lock-and-fire logic for aimed weapons. engage checks distance against engageRange and
 * bearing against the subclass's isInAim, then stores the target and its angle. When reload allows
 * and isAimedForShot agrees, it adds a subclass-built projectile to projectiles. updateTimers
 * advances the reload clock and re-runs engage on the held target, dropping it once engage fails.
 * update then clears the engaged flag when no target is held and lets subclasses turn a turret in
 * updateAim.
 */
package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.effects.ParticleSpawner;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.utils.Box;
import crocodile8008.tankstory2.utils.GameContext;

abstract class AimingWeapon extends WeaponBase {
    /**
     * Raw angle from angleOfVector, stored before normalizing; isInAim is given the normalized
     * form.
     */
    private float aimAngle;
    private float elapsedTime;
    /**
     * True from the first shot at a target until no target is held, so onEngage runs once per
     * engagement.
     */
    private boolean engaged;
    private SavableObject target;
    private final TargetFilter filter = new WeaponTargetFilter(this);
    /**
     * Starts true, so the first engage of a target in range and aim can fire at once.
     */
    private boolean ready = true;
    protected final ParticleSpawner particles = GameContext.getInstance().particleSpawner;
    protected final Box soundBox = GameContext.getInstance().soundBox;
    private final float engageRange;

    protected abstract long getReloadTime();

    protected abstract boolean isInAim(float angle);

    protected abstract Projectile createProjectile(SavableObject target);

    protected abstract boolean isAimedForShot();

    protected void onFired(Projectile bullet) {
    }

    @Override
    protected final TargetFilter getFilter() {
        return this.filter;
    }

    public AimingWeapon(SavableObject owner, WeaponType wpnType, float engageRange) {
        super(owner, wpnType);
        this.engageRange = engageRange;
    }

    @Override
    public final void update(float d) {
        super.update(d);
        if (!hasTarget()) {
            this.engaged = false;
        }
        updateAim();
    }

    protected void updateAim() {
    }

    @Override
    protected void updateTimers(float d) {
        if (!this.ready) {
            // Scaled by the frame time of 60 fps
            this.elapsedTime += 16.666666f * d;
            // Example: reload 120 with d = 1 adds 16.67 per call; after 7 calls elapsed is 116.7,
            // and it becomes ready on the 8th at 133.3.
            this.ready = this.elapsedTime > getReloadTime();
        }
        // The target is dropped when it goes inactive or leaves range or aim. isSeekingTarget reports true
        // only while none is held.
        if (this.target != null) {
            if (!this.target.isActive()) {
                this.target = null;
            } else if (!engage(this.target)) {
                this.target = null;
            }
        }
    }

    // Locks onto the target if it is in range and aim, firing when reloaded
    boolean engage(SavableObject target) {
        float dx = target.getWidth() - this.owner.getWidth();
        float dy = target.getHeight() - this.owner.getHeight();
        float distance = GameUtils.vectorLength(dx, dy);
        // Distance is checked against engageRange, not the damage.
        if (distance > getEngageRange()) {
            return false;
        }
        float angle = GameUtils.angleOfVector(dx, dy, distance);
        float normalizedAngle = GameUtils.normalizeAngle(angle);
        if (!isInAim(normalizedAngle)) {
            return false;
        }
        // aimAngle keeps the last engaged bearing after the target is dropped, so getAimAngle can
        // be stale while hasTarget is false.
        this.aimAngle = angle;
        this.target = target;
        // A target in range and aim is kept even when reload or isAimedForShot blocks the shot.
        if (this.ready && isAimedForShot()) {
            this.elapsedTime = 0.0f;
            this.ready = false;
            Projectile bullet = createProjectile(target);
            this.projectiles.add(bullet);
            onFired(bullet);
            if (!this.engaged) {
                this.engaged = true;
                onEngage();
            }
        }
        return true;
    }

    protected void onEngage() {
    }

    @Override
    protected final boolean isSeekingTarget() {
        return this.target == null;
    }

    public float getEngageRange() {
        return this.engageRange;
    }

    @Override
    public boolean hasTarget() {
        return this.target != null;
    }

    @Override
    public float getAimAngle() {
        return this.aimAngle;
    }

    protected final float getElapsedTime() {
        return this.elapsedTime;
    }
}
