package crocodile8008.tankstory2.settings;

/**
 * Fixed game limits.
 */
public final class GameConstants {
    // The top defence level; the config dialog shows the level in at most three characters.
    public static final int MAX_DEFENCE = 999;
}
