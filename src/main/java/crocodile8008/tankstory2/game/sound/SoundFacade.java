/*
 * The full set of sound operations. There is one play method per effect or weapon sound, plus stop
 * calls, a cache warm-up, and the sound switch read through isSoundEnabled and toggleSound.
 */
package crocodile8008.tankstory2.game.sound;

/**
 * Every sound the game plays goes through this facade; SoundFacadeImpl is the one the launcher
 * installs in GameContext.soundBox.
 */
public interface SoundFacade {
    void stopFireIfIdle();
    void warmCache();
    void playMineSet();
    void playClick();
    void playTake();
    void playExplosionQuiet();
    void playExplosionMedium();
    void playExplosion();
    void playGun12();
    void playGun20();
    void playGun40();
    void playRocket();
    void playFire();
    void playGun120();
    void playPlasmaGun();
    void stopAll();
    boolean isSoundEnabled();
    void toggleSound();
}
