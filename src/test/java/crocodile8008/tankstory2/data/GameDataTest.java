/*
 * Checks GameData's object lists. On the start screen the map loads and the camera moves in y
 * while its x stays fixed. In the world, refreshEntities fills each list from the chunks around
 * the camera's chunk (14, 10). The expected counts are rebuilt straight from the chunks by count.
 * waitFor is used so that every read happens on the game loop.
 */
package crocodile8008.tankstory2.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import crocodile8008.tankstory2.FreshProcess;
import crocodile8008.tankstory2.InGame;
import crocodile8008.tankstory2.data.mapdata.MapDataSource;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.data.objects.TimedObject;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.regions.RegionCoords;
import crocodile8008.tankstory2.data.tiles.Tile;
import crocodile8008.tankstory2.start.GameStart;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.GameContext;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The lists of objects around the camera, on the start screen's map and in the world. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameDataTest {

    /**
     * Resets GameContext and the prefs, so each launch starts from the start screen.
     */
    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    private final GameStart start = new GameStart();

    /**
     * Finishes the activity after each test so that the next launch starts clean.
     */
    @After
    public void tearDown() {
        start.finish();
    }

    @Test
    public void theStartScreenMapLoadsAndTheCameraScrollsUpIt() throws Exception {
        start.launch();
        start.runUntil(start.frames() + 10);
        GameData data = GameContext.getInstance().dataModel;
        // Waits until region (17, 30) is loaded and some objects exist.
        InGame.waitFor(start, () -> data.getMapData().regionAt(17, 30) != null && data.getAllObjects().size > 0);
        // The camera field is private, so it is read by reflection.
        Field origin = GameContext.class.getDeclaredField("camera");
        origin.setAccessible(true);
        CameraState camera = (CameraState) origin.get(GameContext.getInstance());
        float before = camera.getHeight();
        start.runUntil(start.frames() + 30);
        // The start screen camera keeps x at 1700.
        assertEquals(1700f, camera.getWidth(), 0f);
        // Within 30 frames the camera has moved more than 50 in y.
        assertTrue(camera.getHeight() > before + 50);
        // The camera's y divided by 100 gives the region row; at 3050 the row is 30, and that
        // region must be loaded.
        assertNotNull(data.getMapData().regionAt(17, (int) (camera.getHeight() / 100)));
    }

    @Test
    public void refreshFillsTheListsFromTheChunksAroundTheCamera() throws Exception {
        start.launch();
        start.runUntil(start.frames() + 60);
        // A press at (400, 240) leaves the start screen for the game.
        start.handle("0 down 400 240".split(" "));
        start.runUntil(start.frames() + 8);
        start.handle("0 up 400 240".split(" "));
        GameData data = GameContext.getInstance().dataModel;
        // The camera follows the player, who waits at (7400, 5400) in chunk (14, 10).
        InGame.waitFor(start, () -> {
            // Refreshes before each check, since the lists are only rebuilt by this call.
            data.refreshEntities();
            // No pickups yet means the chunks are not loaded; returning false makes waitFor try
            // again.
            if (data.getPickups().size == 0) {
                return false;
            }
            assertTrue(data.getRushers().size > 0 && data.getUnits().size > 0);
            // All objects cover 3 chunks in x and 2 in y on each side (7 × 5 = 35 chunks); solid
            // objects cover 2 and 1 (5 × 3 = 15).
            assertEquals(count(data, 3, 2, WorldObject.class), data.getAllObjects().size);
            assertEquals(count(data, 2, 1, WorldObject.class), data.getSolidObjects().size);
            assertEquals(count(data, 3, 2, SavableObject.class), data.getRushers().size);
            assertEquals(count(data, 3, 2, TimedObject.class), data.getPickups().size);
            int units = 0;
            // Units are the solid objects whose isSolid returns true.
            for (int i = 0; i < data.getSolidObjects().size; i++) {
                units += ((WorldObject) data.getSolidObjects().items[i]).isSolid() ? 1 : 0;
            }
            assertEquals(units, data.getUnits().size);
            for (BoundedList list : new BoundedList[] {data.getAllObjects(), data.getRushers(), data.getPickups()}) {
                for (int i = 0; i < list.size; i++) {
                    WorldObject object = (WorldObject) list.items[i];
                    // Every listed object lies within 3 chunks in x and 2 in y of chunk (14, 10).
                    assertTrue(Math.abs(RegionCoords.toChunkIndex(object.getWidth()) - 14) <= 3);
                    assertTrue(Math.abs(RegionCoords.toChunkIndex(object.getHeight()) - 10) <= 2);
                }
            }
            return true;
        });
    }

    /** Objects of the kind in the chunks within rx, ry of the camera's chunk (14, 10). */
    private static int count(GameData data, int rx, int ry, Class<?> kind) {
        int count = 0;
        for (int x = 14 - rx; x <= 14 + rx; x++) {
            for (int y = 10 - ry; y <= 10 + ry; y++) {
                Tile chunk = ((MapDataSource) data.getMapData()).getChunk(x, y);
                for (int i = 0; chunk != null && i < chunk.getList().size; i++) {
                    count += kind.isInstance(chunk.getList().items[i]) ? 1 : 0;
                }
            }
        }
        return count;
    }
}
