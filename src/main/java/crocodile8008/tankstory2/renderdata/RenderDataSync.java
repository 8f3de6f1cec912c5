package crocodile8008.tankstory2.renderdata;

import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.TaskQueue;
import crocodile8008.tankstory2.view.render.Scene;
import crocodile8008.tankstory2.hud2.SpriteGroup;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.PerformanceTimer;

/**
 * Copies game state into the render-side Scene. RenderLoop calls update() on the render thread
 * while holding the choreographer lock, so the game thread waits in requestFrame meanwhile.
 */
public final class RenderDataSync {

    private final GameData data;
    private final CameraState cameraCopy = new CameraState(0f, 0f);
    private final Scene scene = new Scene();
    private final SpriteGroup hudSprites;
    private final CameraState camera;
    private final TaskQueue taskQueue;

    private final PerformanceTimer syncProfiler = new PerformanceTimer("DataToRenderSync_______");

    public RenderDataSync(GameData data, CameraState camera, SpriteGroup hudSprites, TaskQueue taskQueue) {
        this.data = data;
        this.camera = camera;
        this.hudSprites = hudSprites;
        this.taskQueue = taskQueue;
    }

    public final Scene getScene() {
        return scene;
    }


    public final void update() {

        syncProfiler.markStart();
        GameUtils.incrementCounter();

        // Camera is copied once so every layer in this pass uses the same position, even if the
        // camera moves during the pass.
        camera.copyTo(this.cameraCopy);

        // actor objects update
        scene.terrain.rebuild(cameraCopy, data.getMapData());
        scene.trails.update(data.getUnits(), cameraCopy);
        scene.projectiles.updateFrom(data.projectiles.cache, cameraCopy);
        scene.shells.updateFrom(data.particles.pool, cameraCopy);
        scene.smokePuffs.updateFrom(data.craters.entries, cameraCopy);
        scene.popupTexts.updateFrom(data.floatingTexts.texts, cameraCopy);

        // reset per-layer counts
        for (int i=0; i<6; ++i)
            scene.layers[i].size = 0;

        // adding actors to the layers
        final BoundedList<WorldObject> list = data.getAllObjects();

        // Only active objects are advanced, and only visible ones are added, to the texture bucket
        // given by their layer. Counts were zeroed just above, so the layers hold this pass only; a
        // layer outside the layers array throws.
        for (int i = 0; i < list.size; ++i) {

            final WorldObject worldObject = list.items[i];

            // render processing
            if (worldObject.isActive()) {
                final ObjectRenderer render = worldObject.getRenderer();
                render.advance(cameraCopy);

                if (render.isVisible())
                    scene.layers[render.layer].add(render);

            }

        }

        hudSprites.copyTo(scene.hudSprites);

        // Handed to taskQueue last, after every bucket is filled.
        scene.setTaskQueue(taskQueue);

        syncProfiler.markEnd();
    }

}
