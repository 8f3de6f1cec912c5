/*
 * Draws a scene back to front in a fixed order, so later calls cover earlier ones. Terrain, trails
 * and effects come first, then HUD parts, then the splash on top.
 */
package crocodile8008.tankstory2.view.render;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import crocodile8008.tankstory2.data.objects.GameUtils;

final class SceneDrawer {
    static void drawScene(Scene scene, SpriteBatch batch) {
        scene.terrain.drawTiles(batch);

        scene.trails.draw(batch);
        scene.smokePuffs.drawAll(batch);
        scene.projectiles.drawTransient(batch);

        GameUtils.drawAll(batch, scene);

        scene.terrain.drawOverlay(batch);

        GameUtils.drawLastPart(batch, scene);

        scene.projectiles.drawPersistent(batch);

        scene.shells.drawAll(batch);
        scene.popupTexts.drawAll(batch);
        scene.overlay.draw(batch);
        scene.hudSprites.drawAll(batch);

        // Queued tasks run while the caller's batch is still open, before the splash is drawn.
        scene.getTaskQueue().runAll();
        scene.splash.draw(batch);
    }
}
