package crocodile8008.tankstory2.projectiles.effects;

import crocodile8008.tankstory2.effects.ParticleSpawner;
import crocodile8008.tankstory2.logic.spawn.Spawner;

import java.util.Random;

/**
 * Creates effect spawner implementations sharing the injected particle systems.
 * Each call returns a new instance.
 */
public final class EffectFactory {
    final ParticleSpawner fxSystem;
    final Spawner craterSpawner;
    /**
     * Every spawner made here keeps a reference to this factory and reads fxSystem, craterSpawner and
     * random through it. All of them therefore share one Random, one particle system and one crater spawner.
     */
    final Random random = new Random();

    public EffectFactory(ParticleSpawner fxSystem, Spawner craterSpawner) {
        this.fxSystem = fxSystem;
        this.craterSpawner = craterSpawner;
    }

    /**
     * Standard explosion effect.
     */
    public final EffectSpawner createExplosion() {
        return new ExplosionEffect(this);
    }

    /**
     * Big explosion effect.
     */
    public final EffectSpawner createBigExplosion() {
        return new BigExplosionEffect(this);
    }

    /**
     * Huge explosion effect.
     */
    public final EffectSpawner createHugeExplosion() {
        return new HugeExplosionEffect(this);
    }

    /**
     * Fire burst effect.
     */
    public final EffectSpawner createFireBurst() {
        return new FireBurstEffect(this);
    }

    /**
     * Smoke effect.
     */
    public final EffectSpawner createSmoke() {
        return new SmokeEffect(this);
    }

    /**
     * Debris effect.
     */
    public final EffectSpawner createDebris() {
        return new DebrisEffect(this);
    }
}
