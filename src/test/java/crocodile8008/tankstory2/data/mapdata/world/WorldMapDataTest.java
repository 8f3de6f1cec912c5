/*
 * Drives the running game through GameStart touches, pauses and resumes, and checks which regions
 * WorldMapData keeps loaded and what RegionSaves holds. startGame taps the start point and waits
 * until the scene mode is 1 and regions (1, 1) and (1, 2) are in memory. loaded probes a region's
 * centre through regionAt. savedNames reads back the mapName of every saved bundle. objectsOf
 * gathers a region's objects chunk by chunk. Each test launches its own game, and tearDown
 * finishes it.
 */
package crocodile8008.tankstory2.data.mapdata.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import crocodile8008.tankstory2.FreshProcess;
import crocodile8008.tankstory2.InGame;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.objects.TimedObject;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.regions.RegionBundle;
import crocodile8008.tankstory2.data.tiles.Tile;
import crocodile8008.tankstory2.start.GameStart;
import crocodile8008.tankstory2.utils.GameContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The world map as the game runs it: spawn, region loads across a border, saves at pause. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class WorldMapDataTest {

    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    private final GameStart start = new GameStart();

    @After
    public void tearDown() {
        start.finish();
    }

    private static WorldMapData world() {
        return (WorldMapData) GameContext.getInstance().dataModel.getMapData();
    }

    /**
     * A region spans 50 units per side in regionAt's coordinates, and + 25 puts the probe at its
     * centre: region (1, 2) is probed at (75, 125).
     */
    private static boolean loaded(int regionX, int regionY) {
        return world().regionAt(50 * regionX + 25, 50 * regionY + 25) != null;
    }

    private void startGame() throws Exception {
        // Sixty frames pass before the tap at (400, 240) is pressed, held for eight frames and
        // released.
        start.runUntil(start.frames() + 60);
        start.handle("0 down 400 240".split(" "));
        start.runUntil(start.frames() + 8);
        start.handle("0 up 400 240".split(" "));
        InGame.waitFor(start, () -> GameContext.getInstance().sceneController.getMode() == 1 && loaded(1, 1) && loaded(1, 2));
    }

    /**
     * Counts log entries at Log.ERROR or higher, so ASSERT entries count too.
     */
    private static int errors() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            count += item.type >= Log.ERROR ? 1 : 0;
        }
        return count;
    }

    @Test
    public void aGameSpawnsAtTheStartAndDrivingAcrossABorderLoadsTheNextRegions() throws Exception {
        start.launch();
        startGame();
        ObjectBase player = GameContext.getInstance().gameState.getPlayer();
        // The spawn lies in region (1, 1). Positions run 5000 units per region, so x 7400 and y
        // 5400 both fall between 5000 and 9999.
        assertEquals(7400f, player.getWidth(), 0f);
        assertEquals(5400f, player.getHeight(), 0f);
        // The neighbouring regions load as well, while (3, 1), two columns away, is never loaded.
        InGame.waitFor(start, () -> loaded(0, 1) && loaded(2, 2));
        assertFalse(InGame.call(start, () -> loaded(3, 1)));
        // Saved while region (0, 1) is loaded; the save after it is evicted keeps its bundle.
        start.handle("0 pause".split(" "));
        start.handle("0 resume".split(" "));
        // Pause followed by resume makes the game save; the wait ends once the save holds region
        // (0, 1).
        InGame.waitFor(start, () -> savedNames().contains("map/00_01.png"));
        // The first save reads the save file, which no game has written yet: one error is logged.
        int errors = errors();

        // The tip that opens at the start point is closed first, as a player would.
        for (int i = 0; i < 10 && ShadowDialog.getLatestDialog() == null; i++) {
            // Runs ten frames at a time, at most ten times, until some dialog exists.
            start.runUntil(start.frames() + 10);
        }
        start.handle("0 tap dialog_ok".split(" "));
        // Holds the joystick and drags it right until the tank's x (getWidth) passes 10200, inside
        // region column 2, which spans 10000 to 14999.
        start.handle("0 down 720 408".split(" "));
        start.runUntil(start.frames() + 10);
        start.handle("0 drag 780 408".split(" "));
        InGame.waitFor(start, () -> player.getWidth() > 10200f);
        start.handle("0 up 780 408".split(" "));
        // Crossing into column 2 loads column 3 and drops column 0, while (2, 1) stays loaded.
        InGame.waitFor(start, () -> loaded(3, 1) && loaded(3, 2));
        assertTrue(InGame.call(start, () -> loaded(2, 1) && !loaded(0, 1)));
        start.handle("0 pause".split(" "));
        start.handle("0 resume".split(" "));
        InGame.waitFor(start, () -> savedNames().contains("map/03_01.png"));
        // Region (0, 1) is no longer loaded, yet its bundle from the first save is still among the
        // saved ones.
        assertTrue(savedNames().contains("map/00_01.png"));
        // The error count must not grow beyond what it was after the first save.
        assertEquals(errors, errors());
    }

    @Test
    public void aPauseSavesTheRegionsAndTheNextGameLoadsThemBack() throws Exception {
        start.launch();
        startGame();
        // Three objects of region (1, 2), far from the player: a pickup taken, a tank destroyed,
        // and one removed from the world.
        WorldObject[] changed = InGame.call(start, () -> {
            // Slot 0 takes the first TimedObject, slot 1 the first other ObjectBase, and slot 2
            // the first object of neither kind. Because of the instanceof order, a TimedObject
            // never lands in slot 1. Region (1, 2) must hold all three kinds, or the cast and
            // calls below fail on null.
            WorldObject[] found = new WorldObject[3];
            for (WorldObject object : objectsOf(1, 2)) {
                int slot = object instanceof TimedObject ? 0 : object instanceof ObjectBase ? 1 : 2;
                if (found[slot] == null) {
                    found[slot] = object;
                }
            }
            ((TimedObject) found[0]).reset();
            found[1].setActive(false);
            found[2].bounds.dirty = true;
            return found;
        });
        start.handle("0 pause".split(" "));
        start.handle("0 resume".split(" "));
        // The test treats the map_data file in the app's files directory as the sign that the save
        // is written, and waits up to 60 × 5 frames for it.
        File saves = new File(RuntimeEnvironment.getApplication().getFilesDir(), "map_data");
        for (int i = 0; i < 60 && !saves.exists(); i++) {
            start.runUntil(start.frames() + 5);
        }
        List<String> names = savedNames();
        assertTrue(names.toString(), names.contains("map/01_01.png") && names.contains("map/01_02.png"));

        // The first back may only close the tip that opens at the start point.
        for (int i = 0; i < 3 && GameContext.getInstance().sceneController.getMode() == 1; i++) {
            // Back is pressed at most three times, 30 frames apart, while the mode stays 1, so
            // that startGame can begin a new game.
            start.handle("0 back".split(" "));
            start.runUntil(start.frames() + 30);
        }
        startGame();
        List<WorldObject> again = InGame.call(start, () -> objectsOf(1, 2));
        // Objects are matched by type and position, and the last match wins. The taken pickup and
        // the destroyed tank must come back inactive; the removed object must not come back.
        for (int i = 0; i < 3; i++) {
            WorldObject same = null;
            for (WorldObject object : again) {
                if (object.type == changed[i].type && object.getWidth() == changed[i].getWidth()
                        && object.getHeight() == changed[i].getHeight()) {
                    same = object;
                }
            }
            if (i < 2) {
                assertNotNull(same);
                assertFalse(same.isActive());
            } else {
                assertNull(same);
            }
        }
    }

    /**
     * Loads every bundle RegionSaves holds and returns their map names, such as map/01_02.png.
     */
    private static List<String> savedNames() {
        List<String> names = new ArrayList<>();
        for (Object bundle : new RegionSaves().loadAll().values()) {
            names.add(((RegionBundle) bundle).mapName);
        }
        return names;
    }

    private static List<WorldObject> objectsOf(int regionX, int regionY) {
        List<WorldObject> objects = new ArrayList<>();
        // Each region is 10 by 10 chunks, so region (1, 2) covers chunk x from 10 to 19 and chunk
        // y from 20 to 29.
        for (int x = 10 * regionX; x < 10 * regionX + 10; x++) {
            for (int y = 10 * regionY; y < 10 * regionY + 10; y++) {
                Tile chunk = world().getChunk(x, y);
                // Only the first size entries of the chunk list's items array are read.
                for (int i = 0; i < chunk.getList().size; i++) {
                    objects.add((WorldObject) chunk.getList().items[i]);
                }
            }
        }
        return objects;
    }
}
