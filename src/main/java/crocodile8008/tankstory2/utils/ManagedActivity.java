/*
 * libGDX Android activity base that keeps a set of disposables. onDestroy runs the superclass
 * teardown first, then walks the set and empties it.
 */
package crocodile8008.tankstory2.utils;

import com.badlogic.gdx.backends.android.AndroidApplication;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class ManagedActivity extends AndroidApplication {

    private final Set disposables = new HashSet();

    @Override
    public void onDestroy() {
        super.onDestroy();

        Iterator iterator = disposables.iterator();
        while (iterator.hasNext()) {
            iterator.next();
        }

        disposables.clear();
    }
}
