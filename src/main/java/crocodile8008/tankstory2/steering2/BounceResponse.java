package crocodile8008.tankstory2.steering2;

import crocodile8008.tankstory2.logic.collision.CollisionResult;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.utils.Rotation;

/**
 * Turns the movement along the hit edge, keeping its length.
 *
 * The direction points to the edge end that lies farther from a probe
 * placed behind the edge midpoint, against the movement.
 */
public final class BounceResponse implements Response {
    private final Point out = new Point();
    private final Rotation normal = new Rotation();
    private final Point midpoint = new Point();
    private final Point probe = new Point();

    /**
     * Unit vector pointing from to toward from. Returns the shared normal field, so each call
     * overwrites the previous result.
     */
    private Rotation normalBetween(Point from, Point to) {
        float dx = from.x - to.x;
        float dy = from.y - to.y;
        float length = GameUtils.vectorLength(dx, dy);
        normal.cos = dx / length;
        normal.sin = dy / length;
        normal.degrees = GameUtils.angleOfVector(dx, dy, length);
        return normal;
    }

    public BounceResponse() {}

    @Override
    public final Point respond(CollisionResult collision, float dx, float dy) {
        // Resulting vector keeps the movement length
        float length = GameUtils.vectorLength(dx, dy);

        // Midpoint of the hit edge
        midpoint.x = (collision.edge[0].x + collision.edge[1].x) / 2;
        midpoint.y = (collision.edge[0].y + collision.edge[1].y) / 2;
        // Probe lies behind the midpoint, against the movement
        probe.x = midpoint.x - dx * 2;
        probe.y = midpoint.y - dy * 2;
        // Calc distance between probe and edges
        float distance0 = GameUtils.vectorLength(collision.edge[0].x - probe.x, collision.edge[0].y - probe.y);
        float distance1 = GameUtils.vectorLength(collision.edge[1].x - probe.x, collision.edge[1].y - probe.y);

        Rotation reflectRotation;
        // The slide heads to the edge end farther from the probe; equal distances pick edge[0].
        // Example: edge (0,0)-(10,0), move (1,1): probe (3,-2), distances 3.6 and 7.3, so the
        // result is about (1.41, 0).
        if (distance0 < distance1) {
            // collision.edge[0] -> collision.edge[1]
            reflectRotation = normalBetween(collision.edge[1], collision.edge[0]);
        }
        else {
            // collision.edge[1] -> collision.edge[0]
            reflectRotation = normalBetween(collision.edge[0], collision.edge[1]);
        }

        // out is reused on every call, so callers must read it before the next respond.
        out.x = reflectRotation.cos * length;
        out.y = reflectRotation.sin * length;

        return out;
    }
}
