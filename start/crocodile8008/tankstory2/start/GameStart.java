/*
 * Drives the game from JUnit in two ways: play runs a script of events, and tests call launch,
 * runUntil, handle and finish directly. The main thread and GlThread share two volatile counters:
 * frames, the number drawn so far, and allowed, the cap at which GlThread waits. runUntil and
 * handle set these counters so that drawing and the main looper move in step. launch must come
 * first, since every other method reads controller or glThread; finish ends both. Log and status
 * lines go to standard out, and the log is read on from where it was last left.
 */
package crocodile8008.tankstory2.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import crocodile8008.tankstory2.AndroidLauncher;
import crocodile8008.tankstory2.ai.control.weapons.WeaponType;
import crocodile8008.tankstory2.data.objects.ObjectBase;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.utils.GameContext;

import gpu.StandInGL;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the game in its host. Robolectric plays Android and the GPU is the stand-in in
 * stubs/. It builds the real AndroidLauncher, plays the GL thread on a thread of its own (surface
 * created, surface changed, then one frame every 16 ms), feeds the user's timed input from the
 * file named by the system property start.input, and prints the game's log (its errors) and a
 * status line read from the game's own objects after each event and once a second.
 *
 * <p>Input lines: {@code <frame> <event>}, frames counted from the first; events: {@code down x y},
 * {@code drag x y}, {@code up x y} (screen pixels, y from the top), {@code back}, {@code tap <id>
 * [<id>...] [<child index>]} (a view of the open dialog by id name, searched inside the previous
 * one), {@code pause}, {@code resume}, {@code config} (a configuration change: the orientation
 * flips), {@code relaunch}, {@code status}. '#' starts a comment.
 * Without a file the game starts and runs five seconds, then two more to settle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameStart {

    /**
     * The surface size passed to onSurfaceChanged; it matches the 800 by 480 landscape qualifiers,
     * so script coordinates are in these pixels.
     */
    static final int WIDTH = 800;
    static final int HEIGHT = 480;
    /**
     * Frames run after the last event, 1920 ms at 16 ms a frame.
     */
    private static final int SETTLE_FRAMES = 120;

    private ActivityController<AndroidLauncher> controller;
    private GlThread glThread;
    /**
     * How many of ShadowLog's entries printLog has already gone through, so that each error prints
     * once.
     */
    private int logShown;

    public static void main(String[] args) {
        // Runs play as a JUnit test, so the Robolectric runner sets Android up; the exit code is 0
        // only when every test passed.
        Result result = new JUnitCore().run(GameStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws IOException {
        // An absent or empty property selects a single status event at frame 300.
        String input = System.getProperty("start.input", "");
        List<String> events = input.isEmpty() ? Collections.singletonList("300 status")
                : Files.readAllLines(Paths.get(input));
        launch();
        int lastFrame = 0;
        for (String line : events) {
            // Everything from '#' on is dropped, so "60 down 10 20 # go" becomes "60 down 10 20";
            // blank lines and comment-only lines are skipped.
            String event = line.replaceAll("#.*", "").trim();
            if (event.isEmpty()) {
                continue;
            }
            String[] parts = event.split("\\s+");
            // A frame that is not a number throws NumberFormatException; a frame already passed
            // makes runUntil return at once, so the event runs now.
            lastFrame = Integer.parseInt(parts[0]);
            runUntil(lastFrame);
            handle(parts);
            printStatus("after " + event);
            // Once the game has asked the activity to finish, the rest of the script is ignored.
            if (controller.get().isFinishing()) {
                break;
            }
        }
        // An activity that finishes itself (the game's exit) is stopped and destroyed, as Android does.
        boolean exited = controller.get().isFinishing();
        if (!exited) {
            // For example, after a last event at frame 300 the game runs to frame 420, and it may
            // finish during that time.
            runUntil(lastFrame + SETTLE_FRAMES);
            exited = controller.get().isFinishing();
        }
        printStatus(exited ? "the activity finished" : "end");
        finish();
    }

    /** Builds the activity as Android would (App first), installs the GPU stand-in, starts GL. */
    public void launch() {
        controller = Robolectric.buildActivity(AndroidLauncher.class);
        controller.create();
        // One StandInGL object serves as GL20 for the game's calls and, cast to GL10, for
        // GlThread's surface callbacks.
        Object gl = StandInGL.create();
        AndroidGraphics graphics = (AndroidGraphics) controller.get().getGraphics();
        graphics.setGL20((GL20) gl);
        controller.start().postCreate(null).resume().visible();
        // A relaunch carries the old thread's frame count over, so script frame numbers keep
        // counting from the first launch; the first launch starts at 0.
        glThread = new GlThread(graphics, (GL10) gl, glThread == null ? 0 : glThread.frames);
        glThread.start();
    }

    /** Destroys the activity (which disposes the game) and ends its GL thread. */
    public void finish() {
        // As on a device, the game's pause (which saves) runs on the GL thread before the stop.
        controller.pause();
        runUntil(glThread.frames + 10);
        // idle runs the main-looper work that stop and destroy posted, before the GL thread is
        // ended and the shutdown errors are printed.
        controller.stop().destroy();
        idle();
        glThread.finish();
        printLog();
    }

    public int frames() {
        return glThread.frames;
    }

    /** Runs the game until the GL thread has drawn the given frame, one status line a second. */
    public void runUntil(int frame) {
        // Steps in small slices: allowed lets GL draw at most two frames past where it stood, the
        // main thread sleeps 5 ms, and then the main looper's clock advances 5 ms, so posted work
        // and drawing move together.
        while (glThread.frames < frame) {
            // Without this check, a dead GL thread would leave frames unchanged and the loop would
            // never end.
            if (!glThread.isAlive()) {
                throw new IllegalStateException("The GL thread has ended");
            }
            int before = glThread.frames;
            glThread.allowed = before + 2;
            pause(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            // Prints a status line each time frames crosses a multiple of 60; for example, going
            // from 59 to 61 prints once.
            if (before / 60 != glThread.frames / 60) {
                printStatus("frame " + glThread.frames);
            }
        }
        // Lifts the cap so GL draws freely between calls, then drains the main looper.
        glThread.allowed = Integer.MAX_VALUE;
        idle();
    }

    /** One input event, its frame number first. */
    public void handle(String[] parts) {
        // Lifecycle calls wait for the GL thread; other events hold it to their frame.
        boolean lifecycle = Arrays.asList("pause", "resume", "config", "relaunch").contains(parts[1]);
        // A capped GL thread that a lifecycle call waits on would draw again only after its own
        // wait limit of 2000 steps of 5 ms, about ten seconds.
        glThread.allowed = lifecycle ? Integer.MAX_VALUE : glThread.frames + 2;
        switch (parts[1]) {
            case "down":
                touch(MotionEvent.ACTION_DOWN, parts);
                break;
            case "drag":
                touch(MotionEvent.ACTION_MOVE, parts);
                break;
            case "up":
                touch(MotionEvent.ACTION_UP, parts);
                break;
            case "back":
                key(KeyEvent.KEYCODE_BACK);
                break;
            case "tap":
                tap(parts);
                break;
            case "pause":
                controller.pause();
                break;
            case "resume":
                controller.resume();
                break;
            case "config":
                Configuration config = new Configuration(controller.get().getResources().getConfiguration());
                // Flips between portrait and landscape; any other orientation value becomes
                // portrait.
                config.orientation = config.orientation == Configuration.ORIENTATION_PORTRAIT
                        ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
                controller.configurationChange(config);
                break;
            case "relaunch":
                // The game is disposed, and a fresh activity and GL thread are built with the
                // frame count kept.
                finish();
                launch();
                break;
            // Does nothing itself; play prints the status line after every event.
            case "status":
                break;
            default:
                throw new IllegalArgumentException("Unknown event: " + String.join(" ", parts));
        }
        idle();
        glThread.allowed = Integer.MAX_VALUE;
    }

    private void touch(int action, String[] parts) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0; missing coordinates throw
        // ArrayIndexOutOfBoundsException.
        MotionEvent event = MotionEvent.obtain(now, now, action,
                Float.parseFloat(parts[2]), Float.parseFloat(parts[3]), 0);
        ((AndroidGraphics) controller.get().getGraphics()).getView().dispatchTouchEvent(event);
        event.recycle();
    }

    private void key(int code) {
        // While a dialog is showing, it gets both the down and the up of the key instead of the
        // activity.
        Dialog dialog = openDialog();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, code);
            if (dialog != null) {
                dialog.dispatchKeyEvent(event);
            } else {
                controller.get().dispatchKeyEvent(event);
            }
        }
    }

    private void tap(String[] parts) {
        Dialog dialog = openDialog();
        if (dialog == null) {
            System.out.println("tap: no dialog is open");
            return;
        }
        View view = dialog.getWindow().getDecorView();
        // Each part after "tap" narrows the search: a number picks that child of the current view,
        // which must be a ViewGroup, and a name is an id of the app's package looked up below the
        // current view. For example, "tap dialog_ok" finds dialog_ok anywhere in the decor view.
        for (int i = 2; i < parts.length && view != null; i++) {
            if (parts[i].matches("\\d+")) {
                view = ((ViewGroup) view).getChildAt(Integer.parseInt(parts[i]));
            } else {
                int id = view.getResources().getIdentifier(parts[i], "id", "crocodile8008.tankstory2");
                view = view.findViewById(id);
            }
        }
        // A missing id or an out-of-range child index ends as null and prints a message instead of
        // failing the run.
        if (view == null) {
            System.out.println("tap: no such view");
        } else {
            view.performClick();
        }
    }

    private static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at, and it counts only while it is showing; an older
        // dialog still open behind it is not found.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the game's new log lines, then one line of the game's state. */
    public void printStatus(String when) {
        printLog();
        System.out.println("[" + glThread.frames + "] " + when + " | " + status());
    }

    public String status() {
        GameContext context = GameContext.getInstance();
        GameState state = context.gameState;
        StringBuilder line = new StringBuilder();
        // Any mode other than 1 is reported as the start screen.
        line.append(context.sceneController.getMode() == 1 ? "mode game" : "mode start screen");
        ObjectBase player = state.getPlayer();
        if (context.sceneController.getMode() == 1) {
            line.append(String.format(" | player x %.0f y %.0f heading %.0f hp %.0f",
                    player.getWidth(), player.getHeight(), player.position.getAngle(), player.stats.getHp()));
            line.append(" | money ").append(player.cell.money).append(" tech ").append(player.cell.tech);
            line.append(" | weapons");
            // Three weapon slots, an empty one shown as "-", as in "weapons 2 - -".
            for (int slot = 0; slot < 3; slot++) {
                WeaponType weapon = state.getWeapons().getSlot(slot);
                line.append(' ').append(weapon == null ? "-" : String.valueOf(weapon.id));
            }
            line.append(" defence ").append(state.getWeapons().defenceLevel);
        }
        // Reads hudUpdates.updatables.items by reflection as an array whose unused slots are null;
        // each MessageFader with a current message adds that message to the line.
        Object updatables = field(field(field(context, "hudUpdates"), "updatables"), "items");
        for (Object updatable : (Object[]) updatables) {
            if (updatable != null && updatable.getClass().getSimpleName().equals("MessageFader")
                    && field(updatable, "currentMessage") != null) {
                line.append(" | region shown \"").append(field(updatable, "currentMessage")).append('"');
            }
        }
        Dialog dialog = openDialog();
        if (dialog != null) {
            List<String> texts = new ArrayList<>();
            collectTexts(dialog.getWindow().getDecorView(), texts);
            line.append(" | dialog \"").append(String.join(" / ", texts)).append('"');
        }
        return line.toString();
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view hides its whole subtree; texts are gathered depth-first, and empty ones
        // are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void printLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Continues from logShown, so a second call prints only entries logged since; only ERROR
        // and above are shown, with the throwable's toString when there is one.
        for (; logShown < logs.size(); logShown++) {
            ShadowLog.LogItem item = logs.get(logShown);
            if (item.type >= android.util.Log.ERROR) {
                System.out.println("log " + item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + item.throwable));
            }
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The sleep is cut short, and the interrupt flag is restored so the thread can still
            // see it.
            Thread.currentThread().interrupt();
        }
    }

    /** A field of one of the game's objects, declared in its class or a superclass. */
    public static Object field(Object owner, String name) {
        // Walks from the object's own class up to Object, so a private field of a superclass is
        // found; the first class that declares the name wins, so a field hidden by a subclass is
        // read from the subclass.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // Declared further up, if anywhere.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No field " + name + " in " + owner.getClass());
    }

    /** Plays GLSurfaceView's thread, which never gets a surface under Robolectric. */
    static final class GlThread extends Thread {
        private final AndroidGraphics graphics;
        private final GL10 gl;
        /**
         * Written only by this thread and read by the main thread; volatile makes each new count
         * visible there.
         */
        volatile int frames;
        /** While the main thread plays on (runUntil), GL keeps at most two frames ahead of it. */
        volatile int allowed = Integer.MAX_VALUE;
        private volatile boolean running = true;

        GlThread(AndroidGraphics graphics, GL10 gl, int frames) {
            super("GL");
            this.graphics = graphics;
            this.gl = gl;
            this.frames = frames;
            // A daemon thread does not keep the JVM alive if finish's join gives up.
            setDaemon(true);
        }

        @Override
        public void run() {
            // The surface is created and then changed to 800 by 480, once, before any frame is
            // drawn.
            graphics.onSurfaceCreated(gl, null);
            graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
            while (running) {
                // Waits in 5 ms steps while frames has reached allowed, at most 2000 steps, and
                // then draws anyway.
                for (int wait = 0; frames >= allowed && wait < 2000; wait++) {
                    pause(5);
                }
                long start = System.currentTimeMillis();
                graphics.onDrawFrame(gl);
                frames++;
                // Sleeps out the rest of 16 ms: a frame that takes 4 ms sleeps 12 ms, and one that
                // takes 20 ms goes on at once.
                long rest = 16 - (System.currentTimeMillis() - start);
                if (rest > 0) {
                    pause(rest);
                }
            }
        }

        void finish() {
            // The loop sees this only after its current frame and any cap wait, so join may take
            // up to five seconds; after that the thread is left running.
            running = false;
            try {
                join(5000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
