/*
 * Static helpers for the game. They cover screen scaling, angle and vector maths, turning toward a
 * heading, byte serialization, file and bitmap loading, guarded lookups in a column-major grid,
 * building level objects from 32-bit colour keys, setting up the player's weapons and durability,
 * drawing scene layers, and loading localized strings. setScreenSize fills the shared static size
 * and scale fields that the scale helpers, scaledOffset, isOnScreen and getMinScreenSide read, so
 * it must run before any of them. normalizeAngle keeps the angles it returns within 0..360, the
 * only range angleDifference accepts, so the turning helpers normalize before they compare.
 * readBitmap turns an image into an int grid and passes each cell to a listener. loadStrings is
 * the only instance method and needs the Resources given to the constructor.
 */
package crocodile8008.tankstory2.data.objects;

import android.content.res.Resources;
import android.util.Log;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;

import crocodile8008.tankstory2.R;
import crocodile8008.tankstory2.settings.GameSettings;
import crocodile8008.tankstory2.data.objects.model.Bounds;
import crocodile8008.tankstory2.data.objects.model.Motion;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.data.state.GameState;
import crocodile8008.tankstory2.data.state.ScoreTable;
import crocodile8008.tankstory2.data.state.WeaponSlots;
import crocodile8008.tankstory2.steering2.AbsoluteBounceResponse;
import crocodile8008.tankstory2.steering2.BounceResponse;
import crocodile8008.tankstory2.ai.control.weapons.BlasterWeapon;
import crocodile8008.tankstory2.ai.control.weapons.BurstWeapon;
import crocodile8008.tankstory2.ai.control.weapons.CannonWeapon;
import crocodile8008.tankstory2.ai.control.weapons.Gun120Weapon;
import crocodile8008.tankstory2.ai.control.weapons.ChargeWeapon;
import crocodile8008.tankstory2.ai.control.weapons.ClipWeapon;
import crocodile8008.tankstory2.ai.control.weapons.HeavyWeapon;
import crocodile8008.tankstory2.ai.control.weapons.LaserWeapon;
import crocodile8008.tankstory2.ai.control.weapons.LightMachineGunWeapon;
import crocodile8008.tankstory2.ai.control.weapons.MachineGunWeapon;
import crocodile8008.tankstory2.ai.control.weapons.MortarWeapon;
import crocodile8008.tankstory2.ai.control.weapons.RangeConstants;
import crocodile8008.tankstory2.ai.control.weapons.WeaponBase;
import crocodile8008.tankstory2.steering.AbstractMover;
import crocodile8008.tankstory2.steering.Patroller;
import crocodile8008.tankstory2.steering.Seeker;
import crocodile8008.tankstory2.utils.BoundedList;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.GridListener;
import crocodile8008.tankstory2.utils.Rotation;
import crocodile8008.tankstory2.utils.log.Log2;
import crocodile8008.tankstory2.ui.CameraState;
import crocodile8008.tankstory2.ui.WeaponNames;
import crocodile8008.tankstory2.actor.BaseActor;
import crocodile8008.tankstory2.view.render.Scene;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

public class GameUtils {
    public static boolean isDebugMode;
    public static boolean isProfilingDisabled;
    public static boolean isRunning;
    /**
     * Shared static tally, changed only through incrementCounter and resetCounter.
     */
    private static int counter = 0;
    /**
     * Screen size in pixels, stored by setScreenSize and 0 until then.
     */
    private static float screenWidth;
    private static float screenHeight;
    /**
     * Derived in setScreenSize together with scaleTen and scaleHundred, so all three stay in step.
     * They are 0 until the first call, which makes every scaled result 0.
     */
    private static float scale;
    private static float scaleTen;
    private static float scaleHundred;
    /**
     * Wall-clock milliseconds saved by the latest markTime call, 0 if it was never called.
     */
    private static long markedTime;
    /**
     * Kept only for loadStrings, which resolves the localized strings from it.
     */
    private final Resources resources;

    public GameUtils(Resources resources) {
        this.resources = resources;
    }

    public static long getMarkedTime() {
        return markedTime;
    }

    /**
     * The angle is normalized first, so -45 counts like 315. Each test is strict at 22.5 degrees:
     * 30 is diagonal because |45 - 30| = 15, while 0, 90 and 67.5 are not.
     */
    public static boolean isDiagonal(float angle) {
        float normalized = normalizeAngle(angle);
        return isNear(normalized, 45, 22.5f) || isNear(normalized, 135, 22.5f) || isNear(normalized, 225, 22.5f)
                || isNear(normalized, 315, 22.5f);
    }

    /**
     * Scale is the average side divided by 1000. For example 1280x720 gives (1280 + 720) / 2000 =
     * 1.0, so scaleTen is 10 and scaleHundred is 100, and 1920x1080 gives 1.5.
     */
    public static void setScreenSize(int screenWidth, int screenHeight) {
        GameUtils.screenWidth = screenWidth;
        GameUtils.screenHeight = screenHeight;
        scale = (screenWidth + screenHeight) / 2000.0f;
        scaleTen = scale * 10;
        scaleHundred = scale * 100;
    }

    public static float getScreenWidth() {
        return screenWidth;
    }

    public static float getScreenHeight() {
        return screenHeight;
    }

    /**
     * A square screen is neither wide nor tall, since both tests are strict.
     */
    public static boolean isWide() {
        return screenWidth > screenHeight;
    }

    public static boolean isTall() {
        return screenWidth < screenHeight;
    }

    /**
     * x and y name the centre: the sprite is placed at its lower-left corner and rotated about its
     * own middle, with scale 1. The angle is cast to int, so 45.9 degrees draws as 45.
     */
    public static void drawCentered(SpriteBatch sb, TextureRegion t, float x,
                                    float y, float w, float h, float a) {
        sb.draw(t,
                x - w / 2, y - h / 2,
                w / 2, h / 2,
                w, h,
                1, 1,
                (int) a);
    }

    /**
     * Only stores the time; getMarkedTime reads it back for callers that measure elapsed time.
     */
    public static void markTime() {
        GameUtils.markedTime = System.currentTimeMillis();
    }

    /**
     * Multiplies by the factor from setScreenSize; for example, on a 1920x1080 screen
     * scaleUnit(10) is 15.
     */
    public static float scaleUnit(float unit) {
        return scale * unit;
    }

    public static float scaleTen(float unit) {
        return scaleTen * unit;
    }

    public static float scaleHundred(float unit) {
        return scaleHundred * unit;
    }

    /**
     * Values already strictly between 0 and 360 are returned unchanged; others are shifted in
     * steps of 360. For example -30 gives 330 and 725 gives 5. Exactly 0 and exactly 360 are
     * returned as they are, so the result lies in 0..360 inclusive.
     */
    public static float normalizeAngle(float angle) {
        if (angle > 0 && angle < 360) {
            return angle;
        }

        while (angle > 360) {
            angle -= 360;
        }

        while (angle < 0) {
            angle += 360;
        }

        return angle;
    }

    /**
     * Dividing both parts by the same positive len leaves atan2 unchanged, so the result is the
     * plain direction in -180..180. For example (0, -1) gives -90, not 270. The zero vector
     * returns 0 and skips the 0/0 division.
     */
    public static float angleOfVector(float x1, float y1, float len) {
        if (x1 != 0 || y1 != 0) {
            return (float) Math.toDegrees(Math.atan2(y1 / len, x1 / len));
        }
        return 0;
    }

    public static float vectorLength(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float vectorAngle(float x, float y) {
        return angleOfVector(x, y, vectorLength(x, y));
    }

    /**
     * Object.wait needs the caller to hold lock's monitor, or it throws
     * IllegalMonitorStateException. An interrupt is printed and then the method returns as if
     * woken normally.
     */
    public static void waitOn(Object lock) {
        try {
            lock.wait();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The angle is normalized first, so the stored degrees lie in 0..360 and cos and sin match
     * that stored value.
     */
    public static Rotation createDirection(float degrees) {
        degrees = normalizeAngle(degrees);
        Rotation result = new Rotation();
        result.cos = (float) Math.cos(Math.toRadians(degrees));
        result.sin = (float) Math.sin(Math.toRadians(degrees));
        result.degrees = degrees;
        return result;
    }

    /**
     * The terms +screenSize/2 and -screenSize/2 cancel, so the result is screenSize/2 + scale *
     * (endPos - startPos) * coef. For example, with screen 800, scale 1, start 100, end 150 and
     * coef 2 it gives 400 + 100 = 500.
     */
    public static float scaledOffset(float startPos, float coef, float endPos, float screenSize) {
        return (screenSize / 2 + (scale * endPos - scale * startPos + screenSize / 2 - screenSize / 2) * coef);
    }

    /**
     * Passes the camera's getWidth as the start and the selected object's getWidth as the end;
     * cameraOffsetY does the same with heights.
     */
    public static float cameraOffsetX(CameraState camera, Sized selected) {
        return scaledOffset(camera.getWidth(), camera.getScale(), selected.getWidth(), getScreenWidth());
    }

    public static float cameraOffsetY(CameraState camera, Sized selected) {
        return scaledOffset(camera.getHeight(), camera.getScale(), selected.getHeight(), getScreenHeight());
    }

    /**
     * Both angles are normalized first, so angleDifference's 0..360 check never throws here for
     * finite values, and the result is the signed shortest turn in -180..180.
     */
    private static float getAngleDelta(Angled object, float degrees) {
        return angleDifference(normalizeAngle(object.getAngle()), normalizeAngle(degrees));
    }

    /**
     * Turns at most 4 degrees per call. Within 4 degrees it snaps to the target exactly, so
     * repeated calls end at the target instead of swinging across it. The angle written back is
     * not normalized and can leave 0..360, which is fine because each call normalizes it again.
     */
    public static void steerTowards(Angled object, float degrees) {
        float angleDelta = getAngleDelta(object, degrees);

        if (isWithinTolerance(angleDelta)) {
            object.setAngle(degrees);
        } else {
            float speed = 4f;

            // A positive delta turns counter-clockwise (+4). A negative delta turns -4; a zero
            // delta never reaches here because it counts as within tolerance.
            if (!(angleDelta > 0)) {
                speed = -speed;
            }

            object.setAngle(object.getAngle() + speed);
        }
    }

    private static boolean isWithinTolerance(float angleDelta) {
        return Math.abs(angleDelta) < 4.0f;
    }

    /**
     * True if the two values are less than 22.5 apart; the tolerance argument is not used.
     */
    public static boolean isNear(float arg, float extArg, float tolerance) {
        return (Math.abs(extArg - arg) < 22.5f);
    }

    /**
     * Uses getWidth and getHeight of each object as its x and y, and returns the Euclidean
     * distance between them.
     */
    public static float distanceBetween(Sized object1, Sized object2) {
        float x = object1.getWidth() - object2.getWidth();
        float y = object1.getHeight() - object2.getHeight();
        return vectorLength(x, y);
    }

    /**
     * Returns a new speed and writes nothing back, so the caller must store it. While the current
     * speed is below 0 the step is tripled. For example speed -2, max 10, acceleration 2 and delta
     * 0.5 give -2 + 3 = 1. The result is capped at the max. A speed not below max comes back
     * unchanged.
     */
    public static float accelerate(ObjectBase obj, float delta) {
        Motion motion = obj.shape;
        float currentSpeed = motion.getCurrentSpeed();
        float maxSpeed = motion.getMaxSpeed();

        if (currentSpeed < maxSpeed) {
            float acceleration = motion.getAcceleration();
            float step;
            if (currentSpeed < 0) {
                step = acceleration * delta * 3;
            } else {
                step = acceleration * delta;
            }
            currentSpeed += step;

            if (currentSpeed > maxSpeed) {
                return maxSpeed;
            }
        }

        return currentSpeed;
    }

    /**
     * Same stepping as steerTowards: 4 degrees per call, with a snap when the signed difference is
     * within 4.
     */
    public static void turnToward(Angled object, float degrees) {
        // Compares the raw, unnormalized angles, so 360 and 0 do not take this early return; they
        // go on to the difference test, which gives 0 and sets the target.
        if (object.getAngle() == degrees) {
            return;
        }

        float delta;
        delta = angleDifference(normalizeAngle(object.getAngle()), normalizeAngle(degrees));

        float speed = 4f;
        boolean positive = delta > 0f;
        // A zero delta makes positive false and passes delta > -4, so it also snaps to the target.
        boolean fixed = positive && delta < 4f || !positive && delta > -4f;

        if (fixed) {
            object.setAngle(degrees);
        } else {
            if (!positive) {
                speed = -4f;
            }

            object.setAngle(object.getAngle() + speed);
        }
    }

    /**
     * True when the shortest turn to the heading is under 4 degrees either way, the same tolerance
     * at which steerTowards snaps.
     */
    public static boolean isAimedAt(Angled object, float degrees) {
        return isWithinTolerance(getAngleDelta(object, degrees));
    }

    /**
     * Standard Java serialization into memory. An IOException is logged and the method returns
     * null, for example a NotSerializableException when part of the object graph is not
     * Serializable. Callers must check for null.
     */
    public static byte[] serialize(Object obj) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutput oos = null;
        byte[] yourBytes = null;
        try {
            oos = new ObjectOutputStream(out);
            oos.writeObject(obj);
            oos.flush();
            // toByteArray is taken only after flush, so the bytes include everything
            // ObjectOutputStream had buffered.
            yourBytes = out.toByteArray();

        } catch (IOException e) {
            Log2.error("SerializationUtils.toBytes: " + e);
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException ex) {

            }
        }
        return yourBytes;
    }

    /**
     * The reverse of serialize. Any Exception during reading, such as a bad stream header or a
     * missing class, is logged and gives null, so a failed read and a stored null look the same.
     */
    public static Object deserialize(byte[] yourBytes) {
        ByteArrayInputStream bis = new ByteArrayInputStream(yourBytes);
        ObjectInput in = null;
        Object o = null;
        try {
            in = new ObjectInputStream(bis);
            o = in.readObject();
        } catch (Exception e) {
            Log2.error("SerializationUtils.toObject: " + e);
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    // ignore close exception
                }
            }

        }
        return o;
    }

    /**
     * Writes straight to Android's log at error level under a fixed tag, unlike the Log2 calls
     * used elsewhere in this class.
     */
    public static void logError(final String error) {
        Log.e("tankstory2_", error);
    }

    /**
     * Both inputs must already be in 0..360, or it throws, which is why the callers here normalize
     * first. The result is the signed shortest turn from the first angle to the second, in
     * -180..180.
     */
    public static float angleDifference(float firstAngle, float secondAngle) {
        if (firstAngle < 0 || firstAngle > 360 || secondAngle < 0
                || secondAngle > 360) {
            throw new IllegalArgumentException(firstAngle + " -> "
                    + secondAngle);
        }

        float diff = secondAngle - firstAngle;

        if (diff == 0.0f) {
            return 0.0f;
        }

        // Wraps the raw difference into the short way round. From 350 to 10, the raw -340 becomes
        // +20. From 10 to 350, the raw 340 becomes -20.
        return diff > 180.0f ? diff - 360.0f : diff < -180.0f ? diff + 360.0f
                : diff;
    }

    /**
     * Moves current toward target by at most rotationStep, which is assumed to be positive. Both
     * angles must be in 0..360 or angleDifference throws. The sum is not wrapped: current 358,
     * target 5 and step 4 give a diff of 7, clamped to 4, so 362 is returned and must be
     * normalized before the next call.
     */
    public static float rotateTowardAngle(float currentAngle,
                                          float targetAngle, float rotationStep) {
        if (currentAngle == targetAngle) {
            return currentAngle;
        }

        float diff = angleDifference(currentAngle, targetAngle);
        if (diff > rotationStep) {
            diff = rotationStep;
        } else {
            if (diff < -rotationStep) {
                diff = -rotationStep;
            }
        }

        return currentAngle + diff;
    }

    /**
     * Reads each entry of bounds.points and writes the rotated result into sourcePoints at the
     * same index, so sourcePoints needs at least as many entries. Each call rotates from points
     * again, so repeated calls do not build up rotation. For example (1, 0) at angle 90 becomes
     * about (0, 1).
     */
    public static void rotatePoints(Bounds bounds, float iconAngle) {
        for (int i = 0; i < bounds.points.length; i++) {
            Point normalized = bounds.points[i];
            Point current = bounds.sourcePoints[i];
            float vectorLength = GameUtils
                    .vectorLength(normalized.x, normalized.y);
            float angleOfNormalizedVector = GameUtils.vectorAngle(
                    normalized.x, normalized.y);
            // The point's own direction plus the icon angle, normalized, gives the point's new
            // polar angle; its length stays the same.
            float totalDegrees = angleOfNormalizedVector + iconAngle;
            totalDegrees = GameUtils.normalizeAngle(totalDegrees);
            double toRadians = Math.toRadians(totalDegrees);
            double cos = Math.cos(toRadians);
            double sin = Math.sin(toRadians);

            float x = (float) cos * vectorLength;
            float y = (float) sin * vectorLength;
            current.x = x;
            current.y = y;
        }
    }

    /**
     * Synchronized on the class, so two loads cannot run at once. On a missing internal file, or
     * on either caught error, the listener gets onCellChanged(0, 0, false) and no tiles. On
     * success it gets onCellChanged(width, height, true) before any onTilesChanged call.
     */
    public static synchronized void readBitmap(String tag, GridListener listener) {
        Texture texture;
        try {
            // Checking that the file exists first avoids the GdxRuntimeException that new Texture
            // would throw for a missing path.
            if (!Gdx.files.getFileHandle(tag, Files.FileType.Internal).exists()) {
                listener.onCellChanged(0, 0, false);
                return;
            }
            texture = new Texture(tag);
        } catch (GdxRuntimeException e) {
            e.printStackTrace();
            Log2.error("readBitmap, GdxRuntimeException: " + tag + " " + e);
            listener.onCellChanged(0, 0, false);
            return;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            Log2.error("readBitmap, ArrayIndexOutOfBoundsException: " + tag + " " + e);
            listener.onCellChanged(0, 0, false);
            return;
        }
        int width = texture.getWidth();
        int height = texture.getHeight();
        // Indexed [column][row]. The whole grid is filled before any tile is reported, so a
        // listener can look at neighbouring cells through the passed array.
        int[][] cells = new int[width][height];
        listener.onCellChanged(width, height, true);
        // The pixel data is prepared and taken as a Pixmap, whose getPixel returns the colour as
        // one RGBA8888 int.
        texture.getTextureData().prepare();
        Pixmap pixmap = texture.getTextureData().consumePixmap();
        // For example, with height 4, row 0 reads image y 3 and row 3 reads image y 0.
        for (int c = 0; c < width; c++) {
            for (int r = 0; r < height; r++) {
                // rows are flipped so that row 0 is the bottom line of the image
                int color = pixmap.getPixel(c, height - r - 1);
                cells[c][r] = color;
            }
        }
        // The second pass reports cells column by column, bottom row first, once every value is in
        // place.
        for (int c = 0; c < width; c++) {
            for (int r = 0; r < height; r++) {
                listener.onTilesChanged(cells[c][r], c, r, cells);
            }
        }
        pixmap.dispose();
        texture.dispose();
    }

    /**
     * readLine strips line terminators, so each line gets a '\n' back. A read error
     * returns "", the same result as an empty file.
     */
    public static String readFileText(File file) {
        try {
            InputStream is = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            is.close();
            return sb.toString();
        } catch (IOException e) {
            logError("Can not read file: " + file + " " + e.toString());
            return "";
        }
    }

    /**
     * The buffer is sized from file.length() cast to int and filled by one read call. An
     * IOException logs the problem and gives null, which differs from readFileText's "" on
     * failure.
     */
    public static byte[] readFileBytes(File file) {
        byte[] result = null;
        try {
            result = new byte[(int) file.length()];
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            int off = 0;
            int len = result.length;
            bis.read(result, off, len);
            bis.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log2.error(e.getLocalizedMessage());
            result = null;
        }
        return result;
    }

    public static int getCounter() {
        return counter;
    }

    /**
     * A plain static increment shared by all callers, with no synchronization.
     */
    public static void incrementCounter() {
        GameUtils.counter++;
    }

    public static void resetCounter() {
        GameUtils.counter = 0;
    }

    public static float getScale() {
        return scale;
    }

    public static float getScaleHundred() {
        return scaleHundred;
    }

    /**
     * On a square screen both sides are equal, so either is returned.
     */
    public static float getMinScreenSide() {
        return screenWidth > screenHeight ? screenHeight : screenWidth;
    }

    /**
     * Writes the result into target instead of allocating. The centre is the actor's getWidth and
     * getHeight used as x and y. For example, angle 90 and radius 10 give about (w, h + 10).
     */
    public static void computeOffsetPoint(Sized actor1, float angle, float radius,
                                          Point target) {
        double toRadians = Math.toRadians(GameUtils.normalizeAngle(angle));
        target.x = (float) (actor1.getWidth() + (radius * Math.cos(toRadians)));
        target.y = (float) (actor1.getHeight() + (radius * Math.sin(toRadians)));
    }

    /**
     * These eight helpers read the cell at a fixed offset from (col, row) through getGridObject,
     * so an offset past any edge yields null instead of throwing. For example, getObjectBehind(0,
     * r, g) is always null.
     */
    public static Object getObjectBehind(int col, int row, Object[][] cols) {
        return getGridObject(col - 1, row, cols);
    }

    public static Object getObjectLeft(int col, int row, Object[][] cols) {
        return getGridObject(col, row - 1, cols);
    }

    public static Object getObjectBelow(int col, int row, Object[][] cols) {
        return getGridObject(col + 1, row, cols);
    }

    public static Object getNextColumn(int col, int row, Object[][] cols) {
        return getGridObject(col, row + 1, cols);
    }

    public static Object getObjectUpRight(int col, int row, Object[][] cols) {
        return getGridObject(col - 1, row + 1, cols);
    }

    public static Object getObjectDiagonal(int col, int row, Object[][] cols) {
        return getGridObject(col + 1, row + 1, cols);
    }

    public static Object getObjectBelowLeft(int col, int row, Object[][] cols) {
        return getGridObject(col + 1, row - 1, cols);
    }

    public static Object getObjectAboveLeft(int col, int row, Object[][] cols) {
        return getGridObject(col - 1, row - 1, cols);
    }

    /**
     * Uses the same bounds test as getGridObject but returns -1 outside the grid. A cell that
     * really holds -1 cannot be told apart from an out-of-range one. Rows may differ in length,
     * because each column's own length is checked.
     */
    public static int safeGridInt(int col, int row, int[][] cols) {
        int result = -1;
        if (col >= 0 && col <= cols.length - 1 && row >= 0 && row <= cols[col].length - 1) {
            result = cols[col][row];
        }
        return result;
    }

    /**
     * cols is indexed [col][row]. A negative or too-large index gives null, and so does a cell
     * that holds null.
     */
    public static Object getGridObject(int col, int row, Object[][] cols) {
        Object result = null;
        if (col >= 0 && col <= cols.length - 1 && row >= 0 && row <= cols[col].length - 1) {
            result = cols[col][row];
        }
        return result;
    }

    /**
     * Maps a 32-bit key to a new object placed at (x, y). For most keys it only calls a
     * constructor. Patroller-driven units are built in a fixed order: mover, unit constructed with
     * the mover, mover.setTank back to the unit, then group and weapons. A key that matches no
     * case returns null.
     */
    public static WorldObject createByType(int color, final float x, final float y) {
        WorldObject result = null;
        switch (color) {

            case 0xCFAA00FF:
                result = new Wall(x, y);
                break;
            case 0xFF0000FF:
                // Emitter goes in group 2 with a single blaster. Sprayer, the next case, is the
                // only unit put in group 1, so isOtherTarget makes it and the group-2 units
                // targets of each other.
                Patroller moveStrategyComponent = new Patroller();
                Emitter actor = new Emitter(x, y, moveStrategyComponent, GameSettings.unitConfig);
                result = actor;
                moveStrategyComponent.setTank(actor);
                actor.setGroup(2);
                WeaponBase w = new BlasterWeapon(actor);
                actor.getWeaponSet().setWeapons(w);
                break;
            case 0xFF0002FF:
                Patroller moveStrategyComponent2 = new Patroller();
                Sprayer actor2 = new Sprayer(x, y, moveStrategyComponent2, GameSettings.unitConfig);
                result = actor2;
                moveStrategyComponent2.setTank(actor2);
                actor2.setGroup(1);
                WeaponBase w21 = new BlasterWeapon(actor2);
                WeaponBase w22 = new CannonWeapon(actor2);
                actor2.getWeaponSet().setWeapons(w21, w22);
                break;
            case 0xFF0003FF:
                Patroller moveStrategyComponent3 = new Patroller();
                Dispenser actor3 = new Dispenser(x, y, moveStrategyComponent3, GameSettings.unitConfig);
                result = actor3;
                moveStrategyComponent3.setTank(actor3);
                actor3.setGroup(2);
                actor3.getWeaponSet().setWeapons(new BurstWeapon(actor3), new LightMachineGunWeapon(actor3));
                break;
            case 0xFF0004FF:
                Patroller moveStrategyComponent4 = new Patroller();
                Sentinel actor4 = new Sentinel(x, y, moveStrategyComponent4, GameSettings.unitConfig);
                result = actor4;
                moveStrategyComponent4.setTank(actor4);
                actor4.setGroup(2);
                HeavyWeapon w41 = new HeavyWeapon(actor4);
                // Unlike the other units, this HeavyWeapon has its damage set, to 30.
                w41.setDamage(30f);
                WeaponBase w42 = new LightMachineGunWeapon(actor4);
                WeaponBase w43 = new MachineGunWeapon(actor4);
                actor4.getWeaponSet().setWeapons(w41, w42, w43);
                break;
            case 0xFF0005FF:
                Patroller moveStrategyComponent5 = new Patroller();
                Watchtower actor5 = new Watchtower(x, y, moveStrategyComponent5, GameSettings.unitConfig);
                result = actor5;
                moveStrategyComponent5.setTank(actor5);
                actor5.setGroup(2);
                WeaponBase w5 = new ClipWeapon(actor5);
                actor5.getWeaponSet().setWeapons(w5);
                break;
            case 0xFF0006FF:
                Patroller moveStrategyComponent6 = new Patroller();
                ArrowBlockLarge actor6 = new ArrowBlockLarge(x, y, moveStrategyComponent6, GameSettings.unitConfig);
                result = actor6;
                moveStrategyComponent6.setTank(actor6);
                actor6.setGroup(2);
                WeaponBase w6 = new Gun120Weapon(actor6);
                actor6.getWeaponSet().setWeapons(w6);
                break;
            case 0xFF0007FF:
                Patroller moveStrategyComponent7 = new Patroller();
                ArrowBlockSmall actor7 = new ArrowBlockSmall(x, y, moveStrategyComponent7, GameSettings.unitConfig);
                result = actor7;
                moveStrategyComponent7.setTank(actor7);
                actor7.setGroup(2);
                WeaponBase w71 = new LaserWeapon(actor7);
                WeaponBase w72 = new LightMachineGunWeapon(actor7);
                WeaponBase w73 = new MachineGunWeapon(actor7);
                actor7.getWeaponSet().setWeapons(w71, w72, w73);
                break;
            case 0xFF0008FF:
                Patroller moveStrategyComponent8 = new Patroller();
                RectBlock actor8 = new RectBlock(x, y, moveStrategyComponent8, GameSettings.unitConfig);
                result = actor8;
                moveStrategyComponent8.setTank(actor8);
                actor8.setGroup(2);
                WeaponBase w8 = new BlasterWeapon(actor8);
                actor8.getWeaponSet().setWeapons(w8);
                break;
            // These turret constructors take only the position; no mover, group or weapons are set
            // here.
            case 0xFF0020FF:
                result = new HeavyTurret(x, y);
                break;
            case 0xFF0022FF:
                result = new MediumTurret(x, y);
                break;
            case 0xFF0023FF:
                result = new LightTurret(x, y);
                break;
            case 0xFF0030FF:
                // The Seeker mover is linked back to the object, but no group or weapons are set
                // here.
                AbstractMover seeker = new Seeker();
                ChargedObject chargedObject = new ChargedObject(x, y, seeker, GameSettings.unitConfig);
                result = chargedObject;
                seeker.setTank(chargedObject);
                break;
            case 0xFFAA00FF:
                result = new Switch(x, y);
                break;
            case 0xFFAA01FF:
                result = new Turret(x, y);
                break;
            case 0xFFAA02FF:
                result = new OctagonObject(x, y);
                break;
            case 0xFFAA03FF:
                result = new ShieldedObject(x, y);
                break;
            case 0xFFAA04FF:
                result = new TurretBlock(x, y);
                break;
            case 0xFFC34BFF:
                result = new WideBlock(x, y);
                break;
            case 0xFFC44BFF:
                result = new PlainBlock(x, y);
                break;
            case 0xFFC54BFF:
                result = new HeavyBlock(x, y);
                break;
            case 0xFFC64BFF:
                result = new RectangleObject(x, y);
                break;
            case 0xFFC74BFF:
                result = new SquareObject(x, y);
                break;
            case 0xFFC84BFF:
                result = new PlainSquareObject(x, y);
                break;
            case 0xFFC94BFF:
                result = new WideSquareObject(x, y);
                break;
            case 0xFFD04BFF:
                result = new TallSquareObject(x, y);
                break;
            case 0xFFD14BFF:
                result = new CrateObject(x, y);
                break;
            case 0xFFD24BFF:
                result = new HexagonObject(x, y);
                break;
            case 0xFFD34BFF:
                result = new BlockObject(x, y);
                break;
            case 0xFFD44BFF:
                result = new SmallSquareObject(x, y);
                break;
            case 0x000000FF:
                result = new Box(x, y);
                break;
            case 0x000001FF:
                result = new SquareBlock(x, y);
                break;
            case 0x008800FF:
                result = new OctagonBlock(x, y);
                break;
            case 0x00A9FFFF:
                result = new WallBlock(x, y);
                break;
            case 0x00FFF6FF:
                ShieldPickup shieldPickup = new ShieldPickup(x, y);
                result = shieldPickup;
                break;
            case 0x00FFF7FF:
                SpeedPickup speedPickup = new SpeedPickup(x, y);
                result = speedPickup;
                break;
            case 0x00FFF8FF:
                RepairPickup repairPickup = new RepairPickup(x, y);
                result = repairPickup;
                break;
            case 0x0C00FFFF:
                result = new TimedMine(x, y);
                break;
            case 0x0CA05FFF:
                result = new Spike(x, y);
                break;
            case 0x5900FFFF:
                result = new TimedBomb(x, y);
                break;
            // An unmatched key leaves result null, so callers must handle null for unknown values.
            default:

        }

        return result;
    }

    /**
     * The x test uses the actor's height as its margin and the y test uses its width. For example,
     * with screen width 800 and height 50, x must be strictly between -50 and 850. The y value is
     * read only when x passes.
     */
    public static boolean isOnScreen(final BaseActor actor) {
        final float actorX = actor.getX();
        final float height = actor.getHeight();
        if (actorX > -height && actorX < height + GameUtils.screenWidth) {
            final float actorY = actor.getY();
            final float width = actor.getWidth();
            return actorY > -width && actorY < width + GameUtils.screenHeight;
        }
        return false;
    }

    public static boolean isOtherTargetOf(SavableObject obj1, SavableObject obj2) {
        return isOtherTarget(obj1.getGroup(), obj2);
    }

    /**
     * Group 0 never targets anything and is never a target, and equal groups never target each
     * other. For example, groups 1 and 2 give true, while 2 and 2, or 0 and anything, give false.
     */
    public static boolean isOtherTarget(int group1, SavableObject obj2) {
        if (group1 == 0) {
            return false;
        }

        if (obj2.getGroup() == 0) {
            return false;
        }

        if (group1 == obj2.getGroup()) {
            return false;
        }

        return true;
    }

    /**
     * A new response object is installed on the shared bounceResponseBox on every call.
     */
    public static void selectBounceResponse(boolean useBounce) {
        GameContext.getInstance().bounceResponseBox.setValue(useBounce ? new BounceResponse() : new AbsoluteBounceResponse());
    }

    /**
     * A defenceLevel value of 50 sets both factors to 1.5 and durability to 150. A value of 0 gives 1, 1
     * and 100.
     */
    public static void updatePlayerDurability(GameState gameState, float defenceLevel) {
        ObjectBase player = gameState.getPlayer();
        player.stats.setHealMult(defenceLevel / 100 + 1);
        player.stats.setHpRegenPerSecond(defenceLevel / 100 + 1);
        player.stats.setMaxHp(defenceLevel + 100f);

        Log2.debug("updatePlayerVehicleDurability: " + player.stats);
    }

    /**
     * Builds a three-entry array: index 0 is the top slot (slot 0), index 1 the forward slot (slot
     * 1) and index 2 the rear slot (slot 2). An unknown id leaves that entry null, and the array,
     * nulls included, is handed to the player's weapon set.
     */
    public static void applyWeaponConfig(GameState gameState) {
        ObjectBase player = gameState.getPlayer();
        WeaponSlots weapons = gameState.getWeapons();
        ScoreTable weaponPurchases = gameState.getWeaponPurchases();

        // Entries start null, so when the player is not Angled the top entry stays null even
        // though the other slots are filled.
        WeaponBase[] array = new WeaponBase[3];

        int forwardWeaponId = weapons.getSlot(1).id;
        Log2.debug("applyPlayerWeaponConfig FORWARD id: " + forwardWeaponId + ", lvl: " + weaponPurchases.getUpgradeLevel(forwardWeaponId));
        switch (forwardWeaponId) {
            case 1:
                array[1] = new LightMachineGunWeapon(player);
                break;
            case 11:
                array[1] = new CannonWeapon(player);
                break;
            default:
                array[1] = null;
                break;
        }

        // Top-slot damage depends only on whether the upgrade level is zero. For example, id 2
        // gives 20 damage at level 0 and 30 at any other level. Id 8 keeps the weapon's own
        // damage.
        if (player instanceof Angled) {
            int topWeaponId = weapons.getSlot(0).id;
            int topWeaponLvl = weaponPurchases.getUpgradeLevel(topWeaponId);
            Log2.debug("applyPlayerWeaponConfig TOP id: " + topWeaponId + ", lvl: " + topWeaponLvl);
            switch (topWeaponId) {
                case 2:
                    array[0] = new BlasterWeapon(player, RangeConstants.MEDIUM_RANGE_MARGIN)
                            .setDamage(topWeaponLvl == 0 ? 20f : 30f);
                    break;
                case 3:
                    array[0] = new HeavyWeapon(player, RangeConstants.MEDIUM_RANGE_MARGIN)
                            .setDamage(topWeaponLvl == 0 ? 45f : 55f);
                    break;
                case 4:
                    array[0] = new Gun120Weapon(player, RangeConstants.LONG_RANGE_MARGIN)
                            .setDamage(topWeaponLvl != 0 ? 100f : 80f);
                    break;
                case 5:
                    array[0] = new LaserWeapon(player, RangeConstants.MEDIUM_RANGE_MARGIN)
                            .setDamage(topWeaponLvl != 0 ? 100f : 80f);
                    break;
                case 6:
                    array[0] = new ClipWeapon(player, RangeConstants.MEDIUM_RANGE_MARGIN)
                            .setDamage(topWeaponLvl == 0 ? 17f : 21f);
                    break;
                case 8:
                    array[0] = new BurstWeapon(player);
                    break;
                default:
                    array[0] = null;
                    break;
            }
        }

        // The rear weapon's upgrade level appears only in the log line below; none of the three
        // rear weapons is given a damage value here.
        int rearWeaponId = weapons.getSlot(2).id;
        int rearWeaponLvl = weaponPurchases.getUpgradeLevel(rearWeaponId);
        Log2.debug("applyPlayerWeaponConfig BACK id: " + rearWeaponId + ", lvl: " + rearWeaponLvl);

        switch (rearWeaponId) {
            case 7:
                array[2] = new MachineGunWeapon(player);
                break;
            case 12:
                array[2] = new MortarWeapon(player);
                break;
            case 13:
                array[2] = new ChargeWeapon(player);
                break;
            default:
                array[2] = null;
                break;
        }

        // Replaces whatever weapons the player had before with this array.
        player.getWeaponSet().setWeapons(array);
    }

    /**
     * Draws only layer 5, letting a caller draw it after other work that comes after drawAll.
     */
    public static void drawLastPart(SpriteBatch batch, Scene scene) {
        int partIndex = 5;
        BoundedList textRenderers = scene.layers[partIndex];
        drawEach(batch, textRenderers);
    }

    /**
     * i runs from 0 to 5 and skips 5, so layers 0 to 4 are drawn in index order, each later layer
     * over the earlier ones in the same batch.
     */
    public static void drawAll(SpriteBatch batch, Scene scene) {
        for (int i = 0; i < 7 - 1; i++) {
            // the last part is drawn separately by drawLastPart
            if (i != 5) {
                BoundedList textRenderers = scene.layers[i];
                drawEach(batch, textRenderers);
            }
        }
    }

    /**
     * Only the first size entries of the backing array are valid, so the loop stops at size, not
     * at the array's length. Disabled actors stay in the list but are not drawn.
     */
    private static void drawEach(SpriteBatch batch, BoundedList textRenderers) {
        for (int j = 0; j < textRenderers.size; j++) {
            // The backing array is cast to BaseActor[], so the list must have been created with
            // that array type or the cast throws ClassCastException.
            BaseActor baseActor = ((BaseActor[]) textRenderers.items)[j];
            if (baseActor.isEnabled()) {
                baseActor.draw(batch);
            }
        }
    }

    /**
     * Fills the static text fields in WeaponNames from the Android resources for the current
     * locale. It has to run before any code reads those fields, and calling it again overwrites
     * them with fresh values.
     */
    public void loadStrings() {
        WeaponNames.gameStart = resources.getString(R.string.game_start);

        WeaponNames.station = resources.getString(R.string.station);
        WeaponNames.gunEmpty = resources.getString(R.string.gun_empty);
        WeaponNames.gun12 = resources.getString(R.string.gun_12);
        WeaponNames.gun20 = resources.getString(R.string.gun_20);
        WeaponNames.gun40 = resources.getString(R.string.gun_40);
        WeaponNames.gunRockets = resources.getString(R.string.gun_rockets);
        WeaponNames.gunFlame = resources.getString(R.string.gun_flame);
        WeaponNames.gun120 = resources.getString(R.string.gun_120);
        WeaponNames.gunLaser = resources.getString(R.string.gun_laser);
        WeaponNames.gunPlasma = resources.getString(R.string.gun_plasma);
        WeaponNames.gunMines = resources.getString(R.string.gun_mines);

        WeaponNames.simpleMovementOn = resources.getString(R.string.simple_movement_on);
        WeaponNames.simpleMovementOff = resources.getString(R.string.simple_movement_off);

        WeaponNames.region = resources.getString(R.string.region);
        // Region names are stored under two-int keys, one entry for each pair listed below.
        WeaponNames.regionNames.put2(1, 1, resources.getString(R.string.region_1_1));
        WeaponNames.regionNames.put2(1, 2, resources.getString(R.string.region_1_2));
        WeaponNames.regionNames.put2(1, 3, resources.getString(R.string.region_1_3));
        WeaponNames.regionNames.put2(2, 1, resources.getString(R.string.region_2_1));
        WeaponNames.regionNames.put2(2, 2, resources.getString(R.string.region_2_2));
        WeaponNames.regionNames.put2(3, 1, resources.getString(R.string.region_3_1));
        WeaponNames.regionNames.put2(3, 3, resources.getString(R.string.region_3_3));
        WeaponNames.regionNames.put2(4, 1, resources.getString(R.string.region_4_1));
        WeaponNames.regionNames.put2(4, 2, resources.getString(R.string.region_4_2));
        WeaponNames.regionNames.put2(4, 3, resources.getString(R.string.region_4_3));
    }
}
