package crocodile8008.tankstory2.projectiles.effects;

/**
 * Effect that does nothing.
 */
final class NoOpEffect implements EffectSpawner {
    /**
     * Left empty so callers can always call spawn without checking for null.
     */
    @Override
    public final void spawn(float x, float y) {
        // No operation
    }
}
