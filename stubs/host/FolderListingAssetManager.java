package host;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Mends the host, not the game: Robolectric's AssetManager.list(folder) also names the files of
 * its subfolders ("menu_screen/map_menu.png"), where Android names only the folder's own entries
 * (the subfolder "menu_screen"). Installed through robolectric.properties.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class FolderListingAssetManager extends ShadowArscAssetManager14 {

    @Implementation(minSdk = 34)
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        if (names == null) {
            return null;
        }
        Set<String> entries = new LinkedHashSet<>();
        for (String name : names) {
            int slash = name.indexOf('/');
            // Keeps only the first path segment, and the set folds repeats, so "a/x.png" and
            // "a/y.png" list once as "a".
            entries.add(slash < 0 ? name : name.substring(0, slash));
        }
        return entries.toArray(new String[0]);
    }
}
