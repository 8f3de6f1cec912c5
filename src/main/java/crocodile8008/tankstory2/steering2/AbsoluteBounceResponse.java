package crocodile8008.tankstory2.steering2;

import crocodile8008.tankstory2.logic.collision.CollisionResult;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.model.Point;

/**
 * Scales each movement component by the absolute component
 * of the hit edge's unit direction.
 */
public final class AbsoluteBounceResponse implements Response {
    private final Point out = new Point();
    private final float[] absNormal = new float[2];

    @Override
    public final Point respond(CollisionResult collision, float dx, float dy) {
        // Edge direction with y negated; signs are dropped below, so the order of the edge ends
        // does not matter.
        float normalX = collision.edge[0].x - collision.edge[1].x;
        float normalY = collision.edge[1].y - collision.edge[0].y;
        float length = GameUtils.vectorLength(normalX, normalY);
        // Use absolute values for absolute vector
        absNormal[0] = Math.abs(normalX / length);
        absNormal[1] = Math.abs(normalY / length);
        // Example: edge (0,0)-(3,4) gives (0.6, 0.8), so move (10,10) becomes (6,8). A horizontal
        // edge keeps dx and zeroes dy. out is reused on every call.
        out.x = absNormal[0] * dx;
        out.y = absNormal[1] * dy;

        return out;
    }
}
