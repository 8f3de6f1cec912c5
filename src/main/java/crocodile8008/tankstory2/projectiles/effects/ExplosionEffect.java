/*
 * Spawns a scaled particle burst, a craterSpawner call and the quiet explosion sound at a point,
 * reaching both systems through the owning EffectFactory.
 */
package crocodile8008.tankstory2.projectiles.effects;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Standard explosion effect.
 */
final class ExplosionEffect implements EffectSpawner {
    private EffectFactory owner;

    ExplosionEffect(EffectFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void spawn(float x, float y) {
        owner.fxSystem.spawnScaledBurst(x, y, 5, 25, 0.2f, 0.6f);
        // nextInt(30) + 80 yields a value from 80 to 109.
        owner.craterSpawner.spawnEffect(x, y, owner.random.nextInt(30) + 80);

        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playExplosionQuiet();
    }
}
