/*
 * Records a crater at a given spot by pushing Bounds with a random rotation of 0 to 359 into the
 * world's crater entries, then advancing them.
 */
package crocodile8008.tankstory2.logic.spawn;

import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.bounds.Bounds;

import java.util.Random;

public final class Spawner {

    private final Random random = new Random();
    private final GameData world;

    public Spawner(GameData world) {
        this.world = world;
    }

    public final void spawnEffect(float x, float y, float size) {
        world.craters.entries.push(new Bounds(x, y, size, random.nextInt(360)));
        world.craters.entries.advance();
    }
}
