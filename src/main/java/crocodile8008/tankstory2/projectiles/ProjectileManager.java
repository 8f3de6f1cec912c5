package crocodile8008.tankstory2.projectiles;

import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.projectiles.trails.TrailEffects;
import crocodile8008.tankstory2.utils.BoundedList;

/**
 * Advances every projectile in world.projectiles.cache each frame, and reuses spent slots when new
 * projectiles are added.
 */
public final class ProjectileManager {
    private final GameData world;
    private TrailEffects effectsSink;
    private final ProjectileFlightController hitHandler;

    public ProjectileManager(GameData world, ProjectileFlightController hitHandler, TrailEffects effectsSink) {
        this.world = world;
        this.effectsSink = effectsSink;
        this.hitHandler = hitHandler;
    }

    public final void update(float delta) {
        long time;
        SavableObject target;
        BoundedList projectiles = world.projectiles.cache;

        // Null slots are skipped, not removed, so indices stay stable for add() to fill later.
        for (int i = 0; i < projectiles.size; ++i) {
            Projectile projectile = ((Projectile[]) projectiles.items)[i];
            if (projectile == null) {
                continue;
            }

            if (projectile.isActive()) {
                if (projectile.flyType == 3) {
                    // fly type 3 projectiles expire 15 seconds after creation
                    time = projectile.createTime;
                    long ms = GameUtils.getMarkedTime();
                    // Worked example: a projectile spawned at 1000 ms keeps flying while marked
                    // time is below 16000, and is deactivated from 16000 on.
                    if (time + 15000L > ms) {
                        hitHandler.updateFlight(projectile);
                    } else {
                        projectile.deactivate();
                        projectile.effects.spawn(projectile.getWidth(), projectile.getHeight());
                    }
                } else {
                    // advance the projectile in slices of at most 16
                    float distanceLeft = projectile.flightSpeed * delta;
                    // Worked example: flightSpeed * delta = 40 gives slices of 16, 16 and 8. The
                    // loop stops early once the projectile is no longer active, so no further
                    // slices run after a hit or range cut.
                    while (distanceLeft > 0.0f && projectile.isActive()) {
                        float slice;
                        if (distanceLeft > 16.0f) {
                            slice = 16.0f;
                            distanceLeft -= 16.0f;
                        } else {
                            slice = distanceLeft;
                            distanceLeft = 0f;
                        }

                        if (projectile.flyType == 2 && (target = projectile.target) != null) {
                            // An invalid target is dropped once, and the projectile keeps its last
                            // heading for the remaining slices.
                            if (!target.isActive()) {
                                projectile.target = null;
                            } else {
                                // lock onto target
                                ProjectileFactory.computeRotation(projectile.rotation, projectile.position.x, projectile.position.y, target);
                                ProjectileFactory.copyPosition(projectile.targetPoint, target);
                            }
                        }

                        // move the projectile
                        ProjectileFactory.advance(projectile.position, projectile.rotation, slice);

                        // Range is the vector length of (startX - getWidth(), startY - getHeight()).
                        // updateFlight and the trail still run for the slice in which this
                        // deactivates.
                        if (GameUtils.vectorLength(
                                projectile.startX - projectile.getWidth(),
                                projectile.startY - projectile.getHeight()) > projectile.range) {
                            projectile.deactivate();
                        }

                        hitHandler.updateFlight(projectile);
                        effectsSink.update(projectile); // trail FX

                    }
                }
            } else if (projectile.isHit()) {
                switch (projectile.drawType) {
                    case 5: {
                        // Draw type 5 keeps its hit flag for 100 ms after deactivation. Here continue
                        // skips to the next projectile, so markHit(false) is not reached, while
                        // break leaves only the switch.
                        if (GameUtils.getMarkedTime() - projectile.getDeactivateTime() > 100L) {
                            break;
                        }
                        continue;
                    }
                    default: {
                        break;
                    }
                }
                // Once the hit flag is cleared, add() treats this slot as free.
                projectile.markHit(false);
            }
        }
    }

    /**
     * Fills the first slot that is null or neither active nor hit, and appends only when no such
     * slot exists.
     */
    public final void add(Projectile additional) {
        BoundedList projectiles = world.projectiles.cache;
        int i = 0;
        while (i < projectiles.size) {
            int index = i;
            Projectile projectile = ((Projectile[]) projectiles.items)[index];
            if (projectile == null || projectile.isActive() == false && projectile.isHit() == false) {
                ((Projectile[]) projectiles.items)[index] = additional;
                return;
            }
            i++;
        }
        projectiles.add(additional);
    }
}
