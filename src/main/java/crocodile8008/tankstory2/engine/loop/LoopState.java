/*
 * A SoundFacade in which every method has an empty body, so calls through it change nothing. The
 * one exception is isSoundEnabled, which returns a fixed value.
 */
package crocodile8008.tankstory2.engine.loop;

import crocodile8008.tankstory2.game.sound.SoundFacade;

/**
 * The sound facade GameContext.soundBox starts with. It plays nothing and reports the sound off;
 * AndroidLauncher replaces it with a SoundFacadeImpl at launch.
 */
public final class LoopState implements SoundFacade {

    @Override
    public final void stopFireIfIdle() {
    }

    @Override
    public final void warmCache() {
    }

    @Override
    public final void playMineSet() {
    }

    @Override
    public final void playClick() {
    }

    @Override
    public final void playTake() {
    }

    @Override
    public final void playExplosionQuiet() {
    }

    @Override
    public final void playExplosionMedium() {
    }

    @Override
    public final void playExplosion() {
    }

    @Override
    public final void playGun12() {
    }

    @Override
    public final void playGun20() {
    }

    @Override
    public final void playGun40() {
    }

    @Override
    public final void playRocket() {
    }

    @Override
    public final void playFire() {
    }

    @Override
    public final void playGun120() {
    }

    @Override
    public final void playPlasmaGun() {
    }

    @Override
    public final void stopAll() {
    }

    @Override
    public final boolean isSoundEnabled() {
        // Always false. Because toggleSound is empty as well, a caller that checks this flag
        // before playing always treats sound as off while this object is installed.
        return false;
    }

    @Override
    public final void toggleSound() {
    }
}
