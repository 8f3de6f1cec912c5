/*
 * Builds region (1, 1) with RegionBuilder and its ground with MapBuilder, then reads the same two
 * PNGs pixel by pixel and checks every cell against what was built. Built objects are indexed by a
 * position string, so each pixel can look up the object it should have produced. The object count
 * must equal the coloured pixels plus the extra octagon pieces. The region checked past the edge
 * must give null and RegionGrid.EMPTY.
 */
package crocodile8008.tankstory2.data.mapdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;

import crocodile8008.tankstory2.FreshProcess;
import crocodile8008.tankstory2.data.decor.MapBuilder;
import crocodile8008.tankstory2.data.objects.ControlledObject;
import crocodile8008.tankstory2.data.objects.HeavyTurret;
import crocodile8008.tankstory2.data.objects.OctagonBlock;
import crocodile8008.tankstory2.data.objects.Switch;
import crocodile8008.tankstory2.data.objects.TimedObject;
import crocodile8008.tankstory2.data.objects.WallBlock;
import crocodile8008.tankstory2.data.objects.WorldObject;
import crocodile8008.tankstory2.data.regions.Region;
import crocodile8008.tankstory2.data.terrain.RegionGrid;
import crocodile8008.tankstory2.start.GameStart;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Region (1, 1) built from its two bitmaps, as LoadRegionTask builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RegionBuilderTest {

    @Rule
    public final FreshProcess freshProcess = new FreshProcess();

    @Test
    public void aRegionHoldsTheObjectsAndGroundItsPixelsSay() {
        GameStart start = new GameStart();
        start.launch();
        // The builders and Gdx.files are used only after the game has launched and run ten frames.
        start.runUntil(start.frames() + 10);

        Region region = new RegionBuilder().loadRegion("map/01_01.png", 1, 1);
        RegionGrid ground = new MapBuilder().build("map/g01_01.png", 40, region, false);
        // Keyed by getWidth and getHeight joined with a comma. A float prints with a trailing .0,
        // so the lookup for column 3, row 2 is "5300.0,5200.0", which is 5000 plus 100 per column
        // and per row.
        Map<String, WorldObject> at = new HashMap<>();
        for (Object o : region.objects) {
            at.put(((WorldObject) o).getWidth() + "," + ((WorldObject) o).getHeight(), (WorldObject) o);
        }
        Pixmap objects = new Pixmap(Gdx.files.internal("map/01_01.png"));
        Pixmap cells = new Pixmap(Gdx.files.internal("map/g01_01.png"));
        int pixels = 0;
        int joiners = 0;
        for (int c = 0; c < 50; c++) {
            for (int r = 0; r < 50; r++) {
                // Image rows run top down while r runs bottom up, so r = 0 reads image row 49, the
                // last one.
                int colour = objects.getPixel(c, 49 - r);
                WorldObject object = at.get((5000f + 100 * c) + "," + (5000f + 100 * r));
                // Each ground cell's type id must equal the ground bitmap's colour at the same
                // flipped pixel.
                assertEquals(cells.getPixel(c, 49 - r), ground.regions[c][r].getTypeId());
                // A pixel whose low (alpha) byte is zero places nothing, so no object may sit at
                // that position.
                if ((colour & 0xFF) == 0) {
                    assertNull(object);
                    continue;
                }
                pixels++;
                assertEquals(colour, object.type);
                // An octagon whose pixel one image row down (world row r - 1) has the same colour
                // gets one more OctagonBlock half a cell below it, at y = 4950 + 100 r; for r = 2
                // that is 5150.
                if (object instanceof OctagonBlock && objects.getPixel(c, 50 - r) == colour) {
                    joiners++;
                    assertTrue(at.get((5000f + 100 * c) + "," + (4950f + 100 * r)) instanceof OctagonBlock);
                }
                // A wall's adjoin flags mirror its neighbours. Left compares column c - 1; top
                // compares image row 48 - r, which is world row r + 1.
                if (object instanceof WallBlock) {
                    assertEquals(objects.getPixel(c - 1, 49 - r) == colour, ((WallBlock) object).adjoin.left);
                    assertEquals(objects.getPixel(c, 48 - r) == colour, ((WallBlock) object).adjoin.top);
                }
            }
        }
        // The bitmap must hold at least one joined octagon pair, or the joiner branch would go
        // unchecked.
        assertTrue(joiners > 0);
        // Every object comes from a pixel or a joiner: for example, 10 coloured pixels with 2
        // joiners must give exactly 12 objects.
        assertEquals(pixels + joiners, region.objects.size());
        // Each listed class must appear at least once among the built objects; the assertion
        // message names the class not found.
        for (Class<?> kind : new Class<?>[] {ControlledObject.class, HeavyTurret.class, TimedObject.class,
                Switch.class, WallBlock.class, OctagonBlock.class}) {
            boolean found = false;
            for (Object o : region.objects) {
                found |= kind.isInstance(o);
            }
            assertTrue(kind.getSimpleName(), found);
        }
        // A region past the map's edge has no bitmaps: no region and no ground.
        assertNull(new RegionBuilder().loadRegion("map/09_09.png", 9, 9));
        assertSame(RegionGrid.EMPTY, new MapBuilder().build("map/g09_09.png", 40, region, false));
        objects.dispose();
        cells.dispose();
        start.finish();
    }
}
