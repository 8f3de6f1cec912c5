/*
 * Spawns a smoke ring, a craterSpawner call and the quiet explosion sound at a point, through the
 * owning EffectFactory.
 */
package crocodile8008.tankstory2.projectiles.effects;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.utils.GameContext;

/**
 * Debris effect.
 */
final class DebrisEffect implements EffectSpawner {
    private EffectFactory owner;

    DebrisEffect(EffectFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void spawn(float x, float y) {
        owner.fxSystem.spawnSmokeRing(x, y, 12, 35, 0.2f);
        // nextInt(20) + 80 yields 80 to 99, drawn from the Random the factory shares.
        owner.craterSpawner.spawnEffect(x, y, owner.random.nextInt(20) + 80);

        ((SoundFacade) GameContext.getInstance().soundBox.getValue()).playExplosionQuiet();
    }
}
