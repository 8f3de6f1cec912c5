/*
 * Immutable wrapper through which GameContext publishes its instance via a final field.
 */
package crocodile8008.tankstory2.utils;

final class GameContextHolder {

    public final GameContext game;

    public GameContextHolder(GameContext game) {
        this.game = game;
    }
}
