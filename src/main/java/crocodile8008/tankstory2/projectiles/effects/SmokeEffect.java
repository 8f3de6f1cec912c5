/*
 * Spawns only splinter particles at a point, with no craterSpawner call and no sound, unlike its
 * sibling spawners.
 */
package crocodile8008.tankstory2.projectiles.effects;

/**
 * Smoke effect.
 */
final class SmokeEffect implements EffectSpawner {
    private EffectFactory owner;

    SmokeEffect(EffectFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void spawn(float x, float y) {
        owner.fxSystem.spawnSplinters(x, y, 5, 40, 0.2f);
    }
}
