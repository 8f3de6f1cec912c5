package crocodile8008.tankstory2.steering2;

import crocodile8008.tankstory2.logic.collision.CollisionResult;
import crocodile8008.tankstory2.data.objects.model.Point;

/**
 * Movement to try after a collision.
 */
public interface Response {

    /**
     * The shown implementations reuse one returned Point, so read it before calling respond again.
     */
    Point respond(CollisionResult collision, float dx, float dy);

}
