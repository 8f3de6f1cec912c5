/*
 * Holds one object's trail in screen space: a fixed pool of segments, plus an origin point and a
 * tile cursor built on it. PairRenderer.update fills it each frame and PairRenderer.draw reads it.
 */
package crocodile8008.tankstory2.view.actor.trail;

import crocodile8008.tankstory2.actor.TilePosition;
import crocodile8008.tankstory2.data.trail.TrailSegment;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.utils.CircularBuffer;

public class Layer {

    final Point origin = new Point();

    /**
     * cursor wraps origin. PairRenderer.update writes the trail origin there before aligning
     * the cursor.
     */
    final TilePosition cursor = new TilePosition(origin);
    final CircularBuffer pool;

    final int size;

    public Layer(int size) {
        this.size = size;
        pool = new CircularBuffer(size);

        fillPool();
    }

    /**
     * Every slot from 0 to capacity-1 gets a fresh segment of the layer's size.
     */
    private void fillPool() {
        pool.resetIndex();
        for (int i = 0; i < pool.capacity; i++) {
            pool.set(new TrailSegment(size), i);
        }
    }
}
