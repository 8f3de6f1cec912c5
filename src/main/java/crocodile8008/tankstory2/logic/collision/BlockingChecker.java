/*
 * Answers whether a world object overlaps another one, either by scanning every object in the
 * world or by testing a single point against the objects stored in the tile that contains it.
 * isBlocked hands the shape test to CollisionChecker. isBlockedAt uses only the minRadius box
 * tests from CollisionResult. Both methods stop at the first hit.
 */
package crocodile8008.tankstory2.logic.collision;

import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.tiles.Tile;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.utils.BoundedList;

public final class BlockingChecker {

    // region fields

    // private fields

    private final GameData world;

    // endregion

    // region init

    public BlockingChecker(GameData world) {
        this.world = world;
    }

    // endregion

    // region helpers

    public final boolean isBlocked(WorldObject wo) {
        boolean result = false;

        BoundedList<WorldObject> solidObjects = world.getAllObjects();

        for (int i = 0; i < solidObjects.size; i++) {
            WorldObject target = solidObjects.items[i];

            // The object itself must be skipped because it always overlaps its own shape. A target
            // with empty bounds has no edges for CollisionChecker to test.
            if (wo == target || target.form.getBounds().isEmpty() || !target.isActive()) {
                continue;
            }

            CollisionResult collision = CollisionChecker.checkCollision(wo, target);

            if (collision.hit) {
                result = true;
                break;
            }
        }

        return result;
    }

    public final boolean isBlockedAt(WorldObject wo, Point point) {
        boolean result = false;

        Tile cell = world.findCell(point);
        // A point that falls in no tile has no obstacles, so it is reported as free.
        if (cell == null) {
            return false;
        }

        BoundedList<WorldObject> obstacles = cell.getList();

        for (int i = 0; i < obstacles.size; i++) {
            WorldObject target = obstacles.items[i];

            if (target.isSolid() || wo == target || target.form.getBounds().isEmpty() || !target.isActive()) {
                continue;
            }

            // The point's getWidth and getHeight serve as its coordinates, with radius 0. For a
            // target at x=100 with minRadius 20, only 80 < x < 120 counts.
            if (CollisionResult.overlapsX(point.getWidth(), 0, target)
                    && CollisionResult.overlapsY(point.getHeight(), 0, target)) {
                result = true;
                break;
            }
        }

        return result;
    }

    // endregion
}
