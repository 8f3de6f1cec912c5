/*
 * Keeps one list of items as a single serialized file named map_data in the app's files directory.
 * getItems reads the whole file, setItems overwrites it, and clear deletes it. All three lock on
 * the class object, so every instance shares one lock and their calls never interleave on the
 * file.
 */
package crocodile8008.tankstory2;

import android.content.Context;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.storage.ItemStore;
import crocodile8008.tankstory2.utils.log.Log2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MapSavesFileStorage implements ItemStore {

    private final Context context;

    public MapSavesFileStorage(Context context) {
        this.context = context;
    }

    private File getSaveFile() {
        return new File(context.getFilesDir() + "/map_data");
    }

    @Override
    public final List getItems() {
        synchronized (MapSavesFileStorage.class) {
            final File saveFile = getSaveFile();
            byte[] bytes = GameUtils.readFileBytes(saveFile);
            Log2.info("load: " + (bytes == null ? null : bytes.length));
            List result;

            // When readFileBytes or deserialize returns null, callers get a new empty list, never
            // null.
            if (bytes == null) {
                result = new ArrayList();

            } else {
                Object deserialized = GameUtils.deserialize(bytes);

                if (deserialized == null) {
                    result = new ArrayList();
                } else {
                    // Any stored object that is not a List makes this cast throw
                    // ClassCastException.
                    result = (List) deserialized;
                }
            }
            return result;
        }
    }

    @Override
    public final void setItems(List bundles) {
        synchronized (MapSavesFileStorage.class) {
            byte[] bytes = GameUtils.serialize(bundles);
            Log2.info("save size: " + (bytes == null ? null : bytes.length));

            // If serialization returns null, only an error is logged and the existing file is left
            // as it was.
            if (bytes == null) {
                Log2.error("AndroidMapSavesStorage save null bytes! bundles: " + bundles.size());

            } else {
                File saveFile = getSaveFile();
                Log2.info("writeToDisc: " + saveFile);

                // FileOutputStream truncates the old file, and try-with-resources closes the
                // stream; an IOException is logged, not rethrown.
                try (BufferedOutputStream outstream = new BufferedOutputStream(new FileOutputStream(saveFile))) {
                    outstream.write(bytes);
                    outstream.flush();

                } catch (IOException e) {
                    e.printStackTrace();
                    Log2.error(e.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (MapSavesFileStorage.class) {
            File saveFile = getSaveFile();
            // delete() returns false when there is no file; that result is only logged.
            boolean deleted = saveFile.delete();
            Log2.debug("MapSavesStorage clear: " + deleted);
        }
    }
}
