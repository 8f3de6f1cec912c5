package crocodile8008.tankstory2.settings;

/**
 * Game-wide switches read by the game loop, the weapons and the map loader. Only simpleMovement is
 * stored, by SettingsStore.
 */
public final class GameSettings {
    // DeltaTimer measures each step from the time since the last one (1 to 3 frames) instead of a
    // fixed single frame.
    public static boolean smoothDelta = true;
    // Simple movement: the bounce collision response; on unless the prefs say otherwise.
    public static boolean simpleMovement = true;
    // Shot flashes, bursts and trail sparks.
    public static boolean effectsEnabled = true;
    // Track length of the tanks placed from the map, the same as the player's.
    public static int unitConfig = 80;
}
