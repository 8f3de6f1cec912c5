/*
 * Holds one projectile's flight state: a mutable position and heading, fixed combat values, the
 * target with a snapshot of its position, and activity flags. ProjectileFactory builds instances.
 * ProjectileFlightController reads position, targetPoint, lastDistance and group, and calls
 * deactivate on impact. getDrawer lazily picks a view by drawType. Position is exposed through
 * Sized, whose getWidth and getHeight return x and y, so the GameUtils distance helpers treat the
 * projectile as a point.
 */
package crocodile8008.tankstory2.projectiles;

import crocodile8008.tankstory2.render.actor.projectiles.MediumBulletView;
import crocodile8008.tankstory2.render.actor.projectiles.FadingProjectile;
import crocodile8008.tankstory2.render.actor.projectiles.BrightParticleView;
import crocodile8008.tankstory2.render.actor.projectiles.InertProjectile;
import crocodile8008.tankstory2.render.actor.projectiles.PlasmaProjectile;
import crocodile8008.tankstory2.render.actor.projectiles.ProjectileView;
import crocodile8008.tankstory2.render.actor.projectiles.BallBulletView;
import crocodile8008.tankstory2.render.actor.projectiles.SmallBulletView;
import crocodile8008.tankstory2.render.actor.projectiles.LargeBulletView;
import crocodile8008.tankstory2.render.actor.projectiles.TrackingProjectile;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.projectiles.effects.EffectSpawner;
import crocodile8008.tankstory2.utils.Rotation;

public class Projectile implements Sized {
    public final long createTime;
    private long deactivateTime;
    /**
     * Final reference to a mutable point; getWidth and getHeight read its x and y.
     */
    final Point position;
    final Rotation rotation;
    public final float startX;
    public final float startY;
    /**
     * Distance to the target at creation, or 0 when created without a target.
     */
    public final float targetDistance;
    public final float range;
    public final float splashRadius;
    public final float damage;
    /**
     * Copy of the target's position at creation; fly types 1 and 2 measure against it in
     * ProjectileFlightController.
     */
    final Point targetPoint;
    /**
     * Previous distance to targetPoint, written by ProjectileFlightController; starting at
     * Float.MAX_VALUE means the first comparison never reads as moving away.
     */
    float lastDistance;
    private boolean active;
    /**
     * Passed to GameUtils.isOtherTarget to decide which rushers this projectile may damage.
     */
    public final int group;
    SavableObject target;
    public long lastTrailTime;
    public long lastFlashTime;
    float flightSpeed;
    public final int drawType;
    public final int flyType;
    private boolean hit;
    private ProjectileView drawer;
    final EffectSpawner effects;

    Projectile(Point position, Rotation rotation, int group, SavableObject target, float range, float splashRadius, float damage, float flightSpeed, int drawType, int flyType, EffectSpawner effects) {
        this.targetPoint = new Point();
        this.lastDistance = Float.MAX_VALUE;
        this.active = true;
        // hit starts true and changes only through markHit.
        this.hit = true;
        this.createTime = GameUtils.getMarkedTime();
        this.target = target;
        this.position = position;
        this.rotation = rotation;
        this.startX = this.position.x;
        this.startY = this.position.y;
        // Must follow the position assignment: distanceBetween reads this projectile's getWidth
        // and getHeight, which come from position.
        this.targetDistance = this.target == null ? 0.0f : GameUtils.distanceBetween(this, target);
        this.range = range;
        this.splashRadius = splashRadius;
        this.damage = damage;
        this.group = group;
        this.flightSpeed = flightSpeed;
        this.drawType = drawType;
        this.flyType = flyType;
        if (this.target != null) {
            ProjectileFactory.copyPosition(this.targetPoint, target);
        }
        this.effects = effects;
    }

    /**
     * Clears active so tryHitTarget skips the projectile, drops the target reference and stamps
     * deactivateTime with the marked time.
     */
    final void deactivate() {
        this.active = false;
        this.target = null;
        this.deactivateTime = GameUtils.getMarkedTime();
    }

    public final void markHit(boolean value) {
        this.hit = value;
    }

    /**
     * Returns the x coordinate, not a size, so Sized-based distance code sees the projectile's
     * position.
     */
    @Override
    public final float getWidth() {
        return this.position.x;
    }

    @Override
    public final float getHeight() {
        return this.position.y;
    }

    public final float getLastDistance() {
        return this.lastDistance;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isHit() {
        return this.hit;
    }

    public final long getDeactivateTime() {
        return this.deactivateTime;
    }

    public final float getHeadingDegrees() {
        return this.rotation.degrees;
    }

    public final float getHeadingCos() {
        return this.rotation.cos;
    }

    public final float getHeadingSin() {
        return this.rotation.sin;
    }

    /**
     * Builds the view on the first call from drawType and caches it; drawType is final, so the
     * cached view always matches. Example: the factory's stationary create uses draw type 8, which
     * gives a FadingProjectile.
     */
    public final ProjectileView getDrawer() {
        ProjectileView newDrawer;
        if (this.drawer == null) {
            switch (this.drawType) {
                case 0:
                    newDrawer = new LargeBulletView(this);
                    break;
                case 1:
                    newDrawer = new SmallBulletView(this);
                    break;
                case 2:
                    newDrawer = new PlasmaProjectile(this);
                    break;
                case 3:
                    newDrawer = new BallBulletView(this);
                    break;
                case 4:
                    newDrawer = new InertProjectile(this);
                    break;
                case 5:
                    newDrawer = new TrackingProjectile(this);
                    break;
                case 6:
                    newDrawer = new BrightParticleView(this);
                    break;
                default:
                    String str = "Unhandled proj draw type: " + this.drawType;
                    // unknown types fall through to the type 7 drawer
                case 7:
                    newDrawer = new MediumBulletView(this);
                    break;
                case 8:
                    newDrawer = new FadingProjectile(this);
                    break;
            }
            this.drawer = newDrawer;
        }
        return this.drawer;
    }
}
