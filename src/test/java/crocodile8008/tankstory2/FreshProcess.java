/*
 * A JUnit rule that runs before each test. GameContext.reset drops the game singleton, and the
 * prefs are cleared with commit, which writes synchronously, so the test sees them empty at once.
 */
package crocodile8008.tankstory2;

import crocodile8008.tankstory2.prefs.PrefsHolder;
import crocodile8008.tankstory2.utils.GameContext;

import org.junit.rules.ExternalResource;

/**
 * A test rule: each test starts as in a new process, with no game left from an earlier test and
 * the prefs that PrefsHolder keeps from the first test's App emptied.
 */
public final class FreshProcess extends ExternalResource {

    @Override
    protected void before() {
        GameContext.reset();
        PrefsHolder.INSTANCE.getPrefs().edit().clear().commit();
    }
}
