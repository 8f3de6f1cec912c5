/*
 * Checks that MapSavesFileStorage starts empty, persists a list of strings, reads them back in
 * order through a new instance, and empties on clear.
 */
package crocodile8008.tankstory2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapSavesFileStorageTest {

    @Test
    public void mapSavesAreWrittenReadBackAndCleared() {
        MapSavesFileStorage storage = new MapSavesFileStorage(RuntimeEnvironment.getApplication());
        // Robolectric gives each test a fresh app, so no file is left from an earlier run.
        assertTrue(storage.getItems().isEmpty());

        storage.setItems(new ArrayList<>(Arrays.asList("region 1 1", "region 2 1")));
        // Reading through a second instance shows the lines were written to storage and not only
        // kept in the first object.
        assertEquals(Arrays.asList("region 1 1", "region 2 1"),
                new MapSavesFileStorage(RuntimeEnvironment.getApplication()).getItems());

        storage.clear();
        // After clear, the same instance reports an empty list.
        assertTrue(storage.getItems().isEmpty());
    }
}
