package crocodile8008.tankstory2.ai.control.weapons;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.effects.ParticleSpawner;
import crocodile8008.tankstory2.projectiles.Projectile;
import crocodile8008.tankstory2.utils.Box;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Holds one target at a time. Subclasses supply the reload time, aim cone, projectile and an extra
 * fire gate.
 */
abstract class AimingWeapon extends WeaponBase {
    private float aimAngle;
    private float elapsedTime;
    private boolean engaged;
    private SavableObject target;
    private final TargetFilter state = new WeaponTargetFilter(this);
    private boolean ready = true;
    protected final ParticleSpawner effects2 = GameContext.getInstance().particleSpawner;
    protected final Box scene = GameContext.getInstance().soundBox;
    private final float range2;

    protected abstract long getReloadTime();

    protected abstract boolean isInAim(float f);

    protected abstract Projectile createProjectile(SavableObject savableObject);

    protected abstract boolean canFire2();

    protected void onFired(Projectile bullet) {
    }

    @Override
    protected final TargetFilter getFilter() {
        return this.state;
    }

    public AimingWeapon(SavableObject owner, WeaponType wpnType, float range2) {
        super(owner, wpnType);
        this.range2 = range2;
    }

    @Override
    public final void update(float d) {
        super.update(d);
        // Clearing engaged once the target is lost makes onEngage run again on the next lock.
        if (!isAutoFire()) {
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
            this.ready = this.elapsedTime > ((float) getReloadTime());
        }
        // The target is dropped when it goes inactive or leaves range or aim. canFire reports true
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
        float d = GameUtils.vectorLength(dx, dy);
        // Distance is checked against range2, not the value passed to setRange.
        if (d > getRange2()) {
            return false;
        }
        float a = GameUtils.angleOfVector(dx, dy, d);
        float r = GameUtils.normalizeAngle(a);
        if (!isInAim(r)) {
            return false;
        }
        // The raw angle is stored for steering. isInAim receives the normalized one.
        this.aimAngle = a;
        this.target = target;
        // A target in range and aim is kept even when reload or canFire2 blocks the shot.
        if (this.ready && canFire2()) {
            this.elapsedTime = 0.0f;
            this.ready = false;
            Projectile bullet = createProjectile(target);
            this.shotFactory.add(bullet);
            onFired(bullet);
            // onEngage runs once per lock, on the first shot only.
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
    protected final boolean canFire() {
        return this.target == null;
    }

    public float getRange2() {
        return this.range2;
    }

    @Override
    public boolean isAutoFire() {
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
