/*
 * Launches the game, pauses it so the world stops changing, and runs a new RenderDataSync once
 * with a camera placed on the first world object. It then checks that every renderer of an active,
 * visible object sits in the bucket of its own layer and in no other. It also checks that the
 * bucket sizes add up to exactly the number of visible objects.
 */
package crocodile8008.tankstory2.renderdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import crocodile8008.tankstory2.FreshProcess;
import crocodile8008.tankstory2.actor.ObjectRenderer;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.hud2.SpriteGroup;
import crocodile8008.tankstory2.start.GameStart;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.GameContext;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RenderDataSyncTest {

    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    @Test
    public void eachVisibleObjectGoesIntoItsLayerBucketAndNoOtherOne() {
        GameStart start = new GameStart();
        start.launch();
        // Sixty frames let the world load before it is inspected.
        start.runUntil(start.frames() + 60);
        // Paused, the game thread stops after its next step, so the world holds still.
        start.handle("0 pause".split(" "));
        start.runUntil(start.frames() + 30);
        GameContext context = GameContext.getInstance();
        BoundedList<WorldObject> objects = context.dataModel.getAllObjects();
        // The camera is centred on the first object, so some objects are in view and others are
        // not, as the last assertion requires.
        CameraState camera = new CameraState(0, 0);
        camera.setPosX(objects.getItem(0).getWidth());
        camera.setPosY(objects.getItem(0).getHeight());
        RenderDataSync sync = new RenderDataSync(context.dataModel, camera, new SpriteGroup(), context.taskQueue);

        sync.update();

        int shown = 0;
        int hidden = 0;
        BoundedList[] buckets = sync.getScene().layers;
        for (int i = 0; i < objects.size; i++) {
            WorldObject object = objects.getItem(i);
            ObjectRenderer renderer = object.getRenderer();
            boolean visible = object.isActive() && renderer.isVisible();
            shown += visible ? 1 : 0;
            hidden += visible ? 0 : 1;
            for (int layer = 0; layer < buckets.length; layer++) {
                // Only the first size entries of a bucket are live, so the search is limited to
                // them.
                boolean inBucket = Arrays.asList(buckets[layer].items).subList(0, buckets[layer].size).contains(renderer);
                // A renderer must be in a bucket exactly when it is visible and the bucket index
                // equals its layer.
                assertEquals(visible && layer == renderer.layer, inBucket);
            }
        }
        int bucketed = 0;
        for (BoundedList bucket : buckets) {
            bucketed += bucket.size;
        }
        // Equal totals mean no bucket holds extra or duplicated entries.
        assertEquals(shown, bucketed);
        assertTrue(shown > 0 && hidden > 0);
        // Resuming before finishing lets the game thread run on and stop.
        start.handle("0 resume".split(" "));
        start.finish();
    }
}
