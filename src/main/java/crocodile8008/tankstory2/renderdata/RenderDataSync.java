package crocodile8008.tankstory2.renderdata;

import crocodile8008.tankstory2.data.GameData;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.actor.PoolHolder;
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
    private final CameraState origin = new CameraState(0f, 0f);
    private final Scene buckets = new Scene();
    private final SpriteGroup batch;
    private final CameraState camera;
    private final TaskQueue target;

    private final PerformanceTimer syncProfiler = new PerformanceTimer("DataToRenderSync_______");

    public RenderDataSync(GameData data, CameraState camera, SpriteGroup batch, TaskQueue target) {
        this.data = data;
        this.camera = camera;
        this.batch = batch;
        this.target = target;
    }

    public final Scene getBuckets() {
        return buckets;
    }


    public final void update() {

        syncProfiler.markStart();
        GameUtils.incrementCounter();

        // Camera is copied once so every layer in this pass uses the same position, even if the
        // camera moves during the pass.
        camera.copyTo(this.origin);

        // actor objects update
        buckets.terrain.rebuild(origin, data.getState());
        buckets.tanks.update(data.getWalls(), origin);
        final PoolHolder pickups = buckets.pickups;
        data.getWalls();
        final CameraState originRef = origin;
        buckets.walls.updateFrom(data.storage.cache, origin);
        buckets.bullets.updateFrom(data.modelStore.pool, origin);
        buckets.effects.updateFrom(data.boundsCache.entries, origin);
        buckets.hud.updateFrom(data.vehiclePool.vehicles, origin);

        // reset per-layer counts
        for (int i=0; i<6; ++i)
            buckets.textures[i].size = 0;

        // adding actors to buckets
        final BoundedList<WorldObject> list = data.getAllObjects();

        // Only active objects are advanced, and only visible ones are added, to the texture bucket
        // given by their layer. Counts were zeroed just above, so buckets hold this pass only; a
        // layer outside the buckets array throws.
        for (int i = 0; i < list.size; ++i) {

            final WorldObject worldObject = list.items[i];

            // render processing
            if (worldObject.isActive()) {
                final ObjectRenderer render = worldObject.getRenderer();
                render.advance(origin);

                if (render.isVisible())
                    buckets.textures[render.layer].add(render);

            }

        }

        batch.copyTo(buckets.particles);

        // Handed to target last, after every bucket is filled.
        buckets.setState(target);

        syncProfiler.markEnd();
    }

}
