/*
 * Plays a big explosion at a point: a particle spray, a craterSpawner call and the medium
 * explosion sound, all reached through the owning EffectFactory.
 */
package crocodile8008.tankstory2.projectiles.effects;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Big explosion effect.
 */
final class BigExplosionEffect implements EffectSpawner {
    private EffectFactory owner;

    BigExplosionEffect(EffectFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void spawn(float x, float y) {
        owner.fxSystem.spawnSpray(x, y, 8, 35, 0.3f);
        // nextInt(40) + 120 yields a value from 120 to 159.
        owner.craterSpawner.spawnEffect(x, y, owner.random.nextInt(40) + 120);

        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playExplosionMedium();
    }
}
