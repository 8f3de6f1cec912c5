/*
 * Plays game sound effects through libGDX while the sounds_on preference is on. Each sound is
 * loaded on first use from internal files and cached by path. Every play goes through playSound,
 * which checks the enabled flag, optionally the scene mode, and a minimum interval for each path
 * before calling Sound.play. toggleSound flips and saves the flag and then warms the cache.
 * stopAll stops and disposes every cached sound and empties the cache. The fire sound also keeps
 * its own marked-time stamp, so stopFireIfIdle can cut it off after a pause.
 */
package crocodile8008.tankstory2.sounds;

import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import crocodile8008.tankstory2.game.sound.SoundFacade;
import crocodile8008.tankstory2.prefs.PrefsHolder;
import crocodile8008.tankstory2.ui.SceneController;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.log.Log2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class SoundFacadeImpl implements SoundFacade {
    /**
     * Maps an asset path to its PlaybackTimestamp. An entry is created on the first play attempt
     * for that path and is never removed, not even by stopAll.
     */
    private final Map playTimestamps;
    private final SceneController sceneController;
    /**
     * Maps an asset path to its loaded Sound. loadSound fills it, and stopAll empties it after
     * disposing every entry.
     */
    private final Map soundCache;
    private final SharedPreferences prefs;
    /**
     * Copy of the sounds_on preference. toggleSound keeps it and the stored value in step.
     */
    private boolean enabled;
    /**
     * Zero means no fire sound is waiting to be stopped. Otherwise it holds the
     * GameUtils.getMarkedTime value of the latest playFire call.
     */
    private long lastFireTime;

    public SoundFacadeImpl() {
        this.lastFireTime = 0L;
        this.soundCache = new HashMap();
        this.playTimestamps = new HashMap();
        this.sceneController = GameContext.getInstance().sceneController;
        this.prefs = PrefsHolder.INSTANCE.getPrefs();
        // A missing key reads as false, so sound stays off until toggleSound turns it on.
        this.enabled = prefs.getBoolean("sounds_on", false);
    }

    /**
     * Looks up the path once without a lock, then checks again inside the lock. If two callers
     * miss at the same moment, only one newSound is created and cached for that path.
     */
    private Sound loadSound(String path) {
        Sound sound = (Sound) this.soundCache.get(path);
        if (sound == null) {
            synchronized (this.soundCache) {
                sound = (Sound) this.soundCache.get(path);
                if (sound == null) {
                    sound = Gdx.audio.newSound(Gdx.files.internal(path));
                    this.soundCache.put(path, sound);
                }
            }
        }
        return sound;
    }

    /**
     * Both overloads pass requireMode true, so these effects play only while the scene controller
     * is in mode 1. Without a volume argument, the volume is 1.0.
     */
    private void playThrottled(SoundPath soundPath, long minIntervalMs) {
        playSound(soundPath, minIntervalMs, 1.0f, true);
    }

    private void playThrottled(SoundPath soundPath, long minIntervalMs, float volume) {
        playSound(soundPath, minIntervalMs, volume, true);
    }

    // requireMode: play only while the scene controller is in mode 1
    private void playSound(SoundPath soundPath, long minIntervalMs, float volume, boolean requireMode) {
        if (!this.enabled) {
            return;
        }
        if (!requireMode || this.sceneController.getMode() == 1) {
            Sound sound = loadSound(soundPath.path);
            if (sound == null) {
                return;
            }
            // The throttle is per path, and the stamp moves only when the sound actually plays.
            // With minIntervalMs 300 and lastPlayed 1000, a call at 1300 is skipped because 300 is
            // not greater than 300, while a call at 1301 plays and stamps 1301. A fresh stamp is
            // 0, so the first call always passes.
            long now = System.currentTimeMillis();
            PlaybackTimestamp playbackTimestamp = (PlaybackTimestamp) this.playTimestamps.get(soundPath.path);
            if (playbackTimestamp == null) {
                playbackTimestamp = new PlaybackTimestamp();
                this.playTimestamps.put(soundPath.path, playbackTimestamp);
            }
            if (now - playbackTimestamp.lastPlayed > minIntervalMs) {
                playbackTimestamp.lastPlayed = now;
                sound.play(volume);
            }
        }
    }

    @Override
    public final void stopFireIfIdle() {
        if (this.lastFireTime != 0) {
            long now = GameUtils.getMarkedTime();
            if (now - this.lastFireTime > 200) {
                // If stopAll has emptied the cache, this call loads the fire sound again just to
                // stop it.
                Sound sound = loadSound(SoundPath.FIRE.path);
                this.lastFireTime = 0L;
                if (sound != null) {
                    sound.stop();
                    return;
                }
                return;
            }
            return;
        }
    }

    @Override
    public final void warmCache() {
        if (this.enabled) {
            Log2.debug("SoundFacadeImpl warmCacheIfNeeded");
            for (SoundPath path : SoundPath.copyValues()) {
                loadSound(path.path);
            }
            Log2.debug("SoundFacadeImpl warmCacheIfNeeded ok");
        }
    }

    @Override
    public final void playMineSet() {
        playThrottled(SoundPath.MINE_SET, 100L);
    }

    @Override
    public final void playClick() {
        // requireMode is false, so clicks play in any scene mode.
        playSound(SoundPath.CKICK, 100L, 1.0f, false);
    }

    @Override
    public final void playTake() {
        playThrottled(SoundPath.TAKE, 100L);
    }

    @Override
    public final void playExplosionQuiet() {
        // All three explosion volumes share one path and so one stamp. Within 300 ms of any
        // explosion playing, every explosion call is skipped, whatever its volume.
        playThrottled(SoundPath.EXPLOSION, 300L, 0.3f);
    }

    @Override
    public final void playExplosionMedium() {
        playThrottled(SoundPath.EXPLOSION, 300L, 0.6f);
    }

    @Override
    public final void playExplosion() {
        playThrottled(SoundPath.EXPLOSION, 300L, 1.0f);
    }

    @Override
    public final void playGun12() {
        playThrottled(SoundPath.GUN12, 150L, 0.5f);
    }

    @Override
    public final void playGun20() {
        playThrottled(SoundPath.GUN20, 200L, 0.5f);
    }

    @Override
    public final void playGun40() {
        playThrottled(SoundPath.GUN40, 200L, 0.7f);
    }

    @Override
    public final void playRocket() {
        playThrottled(SoundPath.ROCKET, 200L, 0.2f);
    }

    @Override
    public final void playFire() {
        // The stamp is updated even when the throttle skips the play. For example, playFire calls
        // every 100 units keep the gap under 200, so stopFireIfIdle never cuts the sound
        // mid-burst. This stamp uses GameUtils.getMarkedTime, while the throttle uses
        // System.currentTimeMillis.
        this.lastFireTime = GameUtils.getMarkedTime();
        playThrottled(SoundPath.FIRE, 1000L);
    }

    @Override
    public final void playGun120() {
        playThrottled(SoundPath.GUN120, 150L);
    }

    @Override
    public final void playPlasmaGun() {
        playThrottled(SoundPath.PLASMA_GUN, 150L);
    }

    @Override
    public final void stopAll() {
        // Each sound is stopped and then disposed. playTimestamps is left alone, so throttle
        // windows that have already started still apply after sounds reload.
        for (Sound sound : (Collection<Sound>) this.soundCache.values()) {
            sound.stop();
            sound.dispose();
        }
        // Disposed sounds leave the cache, so a later play loads its sound again.
        this.soundCache.clear();
    }

    @Override
    public final boolean isSoundEnabled() {
        return this.enabled;
    }

    @Override
    public final void toggleSound() {
        this.enabled = !this.enabled;
        // commit writes the preference synchronously before returning.
        this.prefs.edit().putBoolean("sounds_on", this.enabled).commit();
        // After the flag turns on, this loads every sound. After it turns off, this does nothing
        // and sounds already loaded stay cached.
        warmCache();
    }

    /**
     * Each constant's path is both the internal asset file and the key in soundCache and
     * playTimestamps.
     */
    enum SoundPath {
        MINE_SET("sounds/mine_set.mp3"),
        CKICK("sounds/select_1.mp3"),
        TAKE("sounds/take1.mp3"),
        EXPLOSION("sounds/destr_1.mp3"),
        GUN12("sounds/gun_3.mp3"),
        GUN20("sounds/gun_1.mp3"),
        GUN40("sounds/gun_2.mp3"),
        FIRE("sounds/noise2_short.mp3"),
        GUN120("sounds/gun_9.mp3"),
        ROCKET("sounds/rocket1_2.mp3"),
        PLASMA_GUN("sounds/gun_8.mp3");

        final String path;

        SoundPath(String path) {
            this.path = path;
        }

        /**
         * Returns every constant in declaration order, as a separate array.
         */
        public static SoundPath[] copyValues() {
            return values().clone();
        }
    }
}
