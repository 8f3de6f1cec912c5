/*
 * A JUnit rule that brings the game through its start screen and first tip into play before each
 * test, and finishes it afterwards. Frames advance only when the test thread calls
 * GameStart.runUntil. The call and waitFor helpers post work to workerQueue and then step frames
 * until the game loop has run it. placeTank, movePlayer and touch are built on these helpers.
 */
package crocodile8008.tankstory2;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.prefs.PrefsHolder;
import crocodile8008.tankstory2.start.GameStart;
import crocodile8008.tankstory2.utils.GameContext;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;

/**
 * A test rule: the game running through the start, past the start screen and the first tip, for
 * tests that need the world loaded. Work on the world goes through the game loop's own queue.
 */
public final class InGame extends ExternalResource {
    /**
     * Drives the activity; frames advance only when runUntil is called on it.
     */
    public final GameStart start = new GameStart();
    /**
     * Set in before() after launch, because launch is what creates the GameContext instance.
     */
    public GameContext context;

    @Override
    protected void before() {
        // The prefs object outlives a test (PrefsHolder keeps the first); start as a first run.
        if (PrefsHolder.INSTANCE.getPrefs() != null) {
            PrefsHolder.INSTANCE.getPrefs().edit().clear().commit();
        }
        start.launch();
        context = GameContext.getInstance();
        // A press shorter than a game frame is not seen, so the start button is pressed again.
        for (int i = 0; i < 20 && context.sceneController.getMode() != 1; i++) {
            run(30);
            touch(400, 240);
        }
        // Up to 3000 single frames, until a dialog has been shown and the rushers list is no
        // longer empty.
        for (int i = 0; i < 3000 && (ShadowDialog.getLatestDialog() == null
                || context.dataModel.getRushers().size == 0); i++) {
            run(1);
        }
        // Taps OK on the first tip so that the game is playable.
        start.handle("0 tap dialog_ok".split(" "));
        // Fails fast if the game is not in mode 1 or tipShown is still set after the tap.
        if (context.sceneController.getMode() != 1 || context.gameState.tipShown) {
            throw new IllegalStateException("The game did not start");
        }
    }

    /** Destroys the activity, which disposes the game, before the next test. */
    @Override
    protected void after() {
        start.finish();
    }

    public ObjectBase player() {
        return context.gameState.getPlayer();
    }

    /** An enemy tank built from its map colour and put into the world at (x, y). */
    public ObjectBase placeTank(float x, float y) {
        // The returned object is cast straight to ObjectBase; any other kind throws
        // ClassCastException.
        ObjectBase tank = (ObjectBase) GameUtils.createByType(0xFF0000FF, x, y);
        // Places the tank in the world at (x, y); callers run this through call so that it happens
        // between frames.
        context.positionUpdater.updatePosition(tank, x, y);
        return tank;
    }

    /** Puts the player at (x, y) between two frames, then runs a few frames. */
    public void movePlayer(float x, float y) {
        call(() -> {
            // Runs on the game loop, so the move does not land in the middle of a frame's update.
            context.positionUpdater.updatePosition(player(), x, y);
            return null;
        });
        run(5);
    }

    public void run(int frames) {
        // runUntil takes an absolute frame number, so adding to frames() advances exactly that
        // many frames.
        start.runUntil(start.frames() + frames);
    }

    /** A short press at a screen point. */
    public void touch(int x, int y) {
        // handle takes tokens; "0 down 400 240" splits into four strings.
        start.handle(("0 down " + x + " " + y).split(" "));
        // Three frames between down and up, so the game registers the press.
        run(3);
        start.handle(("0 up " + x + " " + y).split(" "));
        run(3);
    }

    public <T> T call(Callable<T> task) {
        return call(start, task);
    }

    /** Runs the task on the game loop's thread between two frames of the start and returns its result. */
    @SuppressWarnings("unchecked")
    public static <T> T call(GameStart start, Callable<T> task) {
        // The GameStart object marks "not run yet"; any task result, including null, replaces it.
        AtomicReference<Object> result = new AtomicReference<>(start);
        GameContext.getInstance().workerQueue.post(() -> {
            try {
                result.set(task.call());
            } catch (Throwable e) {
                // Exceptions are stored rather than thrown on the loop thread, then rethrown below
                // on the test thread.
                result.set(e);
            }
        });
        // Waits at most 600 frames for the posted task.
        for (int i = 0; i < 600 && result.get() == start; i++) {
            start.runUntil(start.frames() + 1);
        }
        if (result.get() == start) {
            throw new AssertionError("The game loop did not run the task");
        }
        if (result.get() instanceof Throwable) {
            // Wrapping the task's exception fails the test with the original cause attached.
            throw new AssertionError((Throwable) result.get());
        }
        return (T) result.get();
    }

    /** Checks the condition on the game loop every ten frames, a bounded time, until it holds. */
    public static void waitFor(GameStart start, Callable<Boolean> condition) {
        for (int i = 0; i < 100; i++) {
            // Each check costs at least one frame inside call, then 10 more frames, for at most
            // 100 rounds of about 11 frames.
            if (call(start, condition)) {
                return;
            }
            start.runUntil(start.frames() + 10);
        }
        throw new AssertionError("The game never got there");
    }
}
