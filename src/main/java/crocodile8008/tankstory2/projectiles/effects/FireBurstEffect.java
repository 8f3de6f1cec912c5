/*
 * Spawns particle debris, a craterSpawner call and the full explosion sound at a point, using the
 * systems held by the owning EffectFactory.
 */
package crocodile8008.tankstory2.projectiles.effects;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Fire burst effect.
 */
final class FireBurstEffect implements EffectSpawner {
    private EffectFactory owner;

    FireBurstEffect(EffectFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void spawn(float x, float y) {
        owner.fxSystem.spawnDebris(x, y, 12, 45, 0.4f);
        // nextInt(40) + 120 yields 120 to 159, the same range as the big explosion.
        owner.craterSpawner.spawnEffect(x, y, owner.random.nextInt(40) + 120);

        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playExplosion();
    }
}
