package crocodile8008.tankstory2.projectiles.effects;

/**
 * Spawns a visual effect at a point.
 */
public interface EffectSpawner {
    /**
     * Shared do-nothing spawner for callers that need no effect.
     */
    EffectSpawner NONE = new NoOpEffect();

    void spawn(float x, float y);
}
