/*
 * Spawns a particle spray, a craterSpawner call and the full explosion sound at a point, through
 * the systems held by the owning EffectFactory.
 */
package crocodile8008.tankstory2.projectiles.effects;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Huge explosion effect.
 */
final class HugeExplosionEffect implements EffectSpawner {
    private EffectFactory owner;

    HugeExplosionEffect(EffectFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void spawn(float x, float y) {
        owner.fxSystem.spawnSpray(x, y, 12, 45, 0.4f);
        // nextInt(40) + 180 yields 180 to 219, the highest range of the factory's spawners.
        owner.craterSpawner.spawnEffect(x, y, owner.random.nextInt(40) + 180);

        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playExplosion();
    }
}
