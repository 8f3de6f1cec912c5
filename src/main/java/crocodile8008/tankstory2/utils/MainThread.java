package crocodile8008.tankstory2.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared Handler bound to the main looper, used to post work to the UI thread.
 */
final class MainThread {

    static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
