package crocodile8008.tankstory2.view.render;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.actor.PoolHolder;
import crocodile8008.tankstory2.data.objects.GameUtils;

final class SceneDrawer {
    /**
     * Painter's order: each call draws over the earlier ones, so background comes last, on top.
     * The caller owns begin/end.
     */
    static void drawScene(Scene scene, SpriteBatch batch) {
        scene.terrain.drawTiles(batch);

        scene.tanks.draw(batch);
        scene.effects.drawAll(batch);
        scene.walls.drawTransient(batch);

        GameUtils.drawAll(batch, scene);

        scene.terrain.drawOverlay(batch);

        GameUtils.drawLastPart(batch, scene);

        scene.walls.drawPersistent(batch);

        scene.bullets.drawAll(batch);

        PoolHolder pickups = scene.pickups;
        scene.hud.drawAll(batch);
        scene.overlay.draw(batch);
        scene.particles.drawAll(batch);

        // State tasks run mid-batch, after particles.
        scene.getState().runAll();
        scene.background.draw(batch);
    }
}
