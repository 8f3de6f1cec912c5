/*
 * Mutable record of when a sound path last started playing, in System.currentTimeMillis
 * milliseconds. It is zero before the first play.
 */
package crocodile8008.tankstory2.sounds;

final class PlaybackTimestamp {
    long lastPlayed;

    PlaybackTimestamp() {
    }
}
