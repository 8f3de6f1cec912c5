/*
 * Emits trail particles behind active projectiles; ProjectileManager calls update once per flight
 * slice. What is spawned depends on flyType, and for other fly types on drawType. Each effect is
 * throttled by a timestamp stored on the projectile, lastTrailTime or lastFlashTime, compared with
 * GameUtils.getMarkedTime, so several slices in one frame spawn at most once per interval.
 */
package crocodile8008.tankstory2.projectiles.trails;

import crocodile8008.tankstory2.settings.GameSettings;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.effects.ParticleSpawner;
import crocodile8008.tankstory2.projectiles.Projectile;

import java.util.Random;

public final class TrailEffects {
    private final Random random = new Random();
    private final ParticleSpawner effects;

    public TrailEffects(ParticleSpawner effects) {
        this.effects = effects;
    }

    private void trySpawn(Projectile p, int interval) {
        if (isOlderThan(p.lastTrailTime, interval)) {
            // randomize the interval between interval and 2 * interval
            interval = random.nextInt(interval) + interval;
            // With interval 50 this test needs lastTrailTime older than a random 50 to 99 ms; a
            // failed draw leaves lastTrailTime unchanged, so the next call rolls again.
            if (isOlderThan(p.lastTrailTime, interval)) {
                p.lastTrailTime = GameUtils.getMarkedTime();
                // The spawn point is offset 30 units along getHeadingCos and getHeadingSin from the
                // getWidth and getHeight position.
                float x = p.getWidth() - p.getHeadingCos() * 30;
                float y = p.getHeight() - p.getHeadingSin() * 30;
                effects.spawnSparks(x, y, 40);
            }
        }
    }

    private static boolean isOlderThan(long time, int interval) {
        // The comparison is strict: a timestamp exactly interval ms old does not count as older.
        return time < GameUtils.getMarkedTime() - interval;
    }

    public final void update(Projectile p) {
        if (p.isActive() == false) {
            return;
        }
        switch (p.flyType) {
            case 1: {
                if (GameSettings.effectsEnabled) {
                    // Fly type 1 leaves sparks only while effects are enabled.
                    trySpawn(p, 50);
                }
                break;
            }
            case 2: {
                // Fly type 2 sparks are not gated by GameSettings.effectsEnabled; only the flash
                // below is.
                trySpawn(p, 70);

                if (GameSettings.effectsEnabled) {
                    int interval = 40;
                    // Flashes use their own lastFlashTime, so they throttle at a fixed 40 ms
                    // independently of the spark trail.
                    if (isOlderThan(p.lastFlashTime, interval)) {
                        p.lastFlashTime = GameUtils.getMarkedTime();
                        float x = p.getWidth() - p.getHeadingCos() * 30;
                        float y = p.getHeight() - p.getHeadingSin() * 30;
                        effects.spawnFlash(x, y, 16);
                    }
                }
                break;
            }
            default: {
                // In any other fly type, only draw type 4 leaves a trail, at most once every 14 ms.
                switch (p.drawType) {
                    case 4: {
                        int interval = 14;
                        if (isOlderThan(p.lastTrailTime, interval)) {
                            p.lastTrailTime = GameUtils.getMarkedTime();
                            float x = p.getWidth();
                            float y = p.getHeight();
                            effects.spawnShockwave(x, y, 8);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
