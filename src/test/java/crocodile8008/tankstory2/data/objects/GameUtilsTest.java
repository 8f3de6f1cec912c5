/*
 * For every colour a map or a save can hold, checks that GameUtils.createByType builds an object
 * carrying that type at the given position. Saving it and rebuilding it through
 * ObjectSaveData.create must give the same class at the same position. Two colours outside the
 * list must give null.
 */
package crocodile8008.tankstory2.data.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import crocodile8008.tankstory2.data.objects.saves.ObjectSaveData;
import crocodile8008.tankstory2.utils.GameContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameUtilsTest {

    /** Every colour a map or a save can hold (the player's own 0xFF00FFFF is never one). */
    private static final int[] TYPES = {
        0x000000FF, 0x000001FF, 0x008800FF, 0x00A9FFFF, 0x00FFF6FF, 0x00FFF7FF, 0x00FFF8FF,
        0x0C00FFFF, 0x0CA05FFF, 0x5900FFFF, 0xCFAA00FF, 0xFF0000FF, 0xFF0002FF, 0xFF0003FF,
        0xFF0004FF, 0xFF0005FF, 0xFF0006FF, 0xFF0007FF, 0xFF0008FF, 0xFF0020FF, 0xFF0022FF,
        0xFF0023FF, 0xFF0030FF, 0xFFAA00FF, 0xFFAA01FF, 0xFFAA02FF, 0xFFAA03FF, 0xFFAA04FF,
        0xFFC34BFF, 0xFFC44BFF, 0xFFC54BFF, 0xFFC64BFF, 0xFFC74BFF, 0xFFC84BFF, 0xFFC94BFF,
        0xFFD04BFF, 0xFFD14BFF, 0xFFD24BFF, 0xFFD34BFF, 0xFFD44BFF,
    };

    @After
    public void tearDown() {
        // Resets the shared GameContext after the test so nothing it gathered carries into the
        // next one.
        GameContext.reset();
    }

    @Test
    public void eachColourMakesTheClassOfThatCodeAndASaveMakesItAgain() {
        for (int type : TYPES) {
            WorldObject made = GameUtils.createByType(type, 7300f, 5600f);
            // The hex form of the colour, such as ff0000ff, names the failing type in every
            // assertion message.
            String name = Integer.toHexString(type);
            assertNotNull(name, made);
            assertEquals(name, type, made.type);

            // The round trip is compared only by class and position; other fields are not checked
            // here.
            WorldObject again = ObjectSaveData.create(made.save());
            assertSame(name, made.getClass(), again.getClass());
            assertEquals(name, 7300f, again.getWidth(), 0f);
            assertEquals(name, 5600f, again.getHeight(), 0f);
        }
        assertNull(GameUtils.createByType(0xFFFFFFFF, 0f, 0f));
        assertNull(GameUtils.createByType(0x00000000, 0f, 0f));
    }
}
