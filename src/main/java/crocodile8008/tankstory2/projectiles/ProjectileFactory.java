/*
 * Builds Projectile instances and checks the bundled map assets for changes. The static create
 * overloads take the shooter's position plus a Vector3Builder offset, derive a heading toward the
 * target, advance the start point by the offset's z and call the Projectile constructor. The
 * instance side compares the PNG count and total size under map with values cached in
 * SharedPreferences and resets saves on a mismatch.
 */
package crocodile8008.tankstory2.projectiles;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import crocodile8008.tankstory2.prefs.PrefsHolder;
import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.data.objects.SavableObject;
import crocodile8008.tankstory2.data.objects.Sized;
import crocodile8008.tankstory2.data.objects.model.Point;
import crocodile8008.tankstory2.projectiles.effects.EffectSpawner;
import crocodile8008.tankstory2.utils.GameContext;
import crocodile8008.tankstory2.utils.Rotation;
import crocodile8008.tankstory2.utils.log.Log2;

import java.io.IOException;
import java.io.InputStream;

public class ProjectileFactory {
    private final Context context;
    private final SharedPreferences prefs;

    public ProjectileFactory(Context context) {
        this.context = context;
        this.prefs = PrefsHolder.INSTANCE.getPrefs();
    }

    /**
     * Returns the stream's available() value as the size and closes the stream on each path; an
     * IOException gives -1, and other throwables are rethrown after closing.
     */
    private long getAssetSize(String fileName) {
        InputStream open = null;
        try {
            open = this.context.getAssets().open(fileName);
            int size = open.available();
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                    // no need to handle this.
                }
            }
            return (long) size;
        } catch (IOException e) {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e2) {
                    // no need to handle this.
                }
            }
            return -1;
        } catch (Throwable th) {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e3) {
                    // no need to handle this.
                }
            }
            throw th;
        }
    }

    /**
     * Stationary projectile at the object's position: no target, zero speed, damage 150, draw type 8
     * and fly type 3.
     */
    public static Projectile create(SavableObject savableObject, float splashRadius, float ignored, EffectSpawner effects) {
        // With a null target, targetDistance is 0 and targetPoint keeps its default; fly type 3
        // makes ProjectileFlightController hit within SEEK_RANGE while skipping armed rushers.
        return new Projectile(new Point(savableObject.getWidth(), savableObject.getHeight()),
                new Rotation(), savableObject.getGroup(), null, 0.0f, splashRadius, 150.0f, 0.0f, 8, 3, effects);
    }

    /**
     * Requires a non-null target, which computeRotation dereferences. Arguments map by position:
     * projectileSpeed fills the constructor's range and acceleration fills its flightSpeed.
     */
    public static Projectile create(SavableObject savableObject, Vector3Builder vector3Builder, SavableObject target, float projectileSpeed, float splashRadius, float damage, float acceleration, int projectileType, int flyType, EffectSpawner effects) {
        Point startPoint = startPoint(savableObject, vector3Builder);
        crocodile8008.tankstory2.utils.Rotation rotation = new crocodile8008.tankstory2.utils.Rotation();
        // The heading is measured from the offset start point, and only then is the point moved z
        // along it toward the target.
        computeRotation(rotation, startPoint.x, startPoint.y, target);
        advance(startPoint, rotation, vector3Builder.z);
        return new Projectile(startPoint, rotation, savableObject.getGroup(), target,
                projectileSpeed, splashRadius, damage, acceleration, projectileType, flyType, effects);
    }

    public static Projectile create(SavableObject savableObject, Vector3Builder vector3Builder, SavableObject target, int angleAdjust, float powerFactor, float surroundingVectorDiff, float projectileSpeed, float damage, float acceleration, int projectileType, int flyType, EffectSpawner effectSpawner) {
        // A non-positive angleAdjust means no spread: the call becomes the aimed create with
        // surroundingVectorDiff as its speed argument, no splash and fly type 0.
        if (angleAdjust <= 0) {
            return create(savableObject, vector3Builder, target, surroundingVectorDiff,
                    0.0f, damage, acceleration, projectileType, 0, effectSpawner);
        }
        Point startPoint = startPoint(savableObject, vector3Builder);
        float vectorAngle = GameUtils.vectorAngle(target.getWidth() - startPoint.x, target.getHeight() - startPoint.y);
        // The offset is nextInt(angleAdjust) minus angleAdjust/2; with angleAdjust 10, a draw of 2
        // gives -3. Unlike the aimed create, the heading comes from GameUtils.createDirection,
        // with the angle taken before advancing.
        float nextInt = (float) (GameContext.getInstance().random.nextInt(angleAdjust) - (angleAdjust / 2));
        crocodile8008.tankstory2.utils.Rotation createDirection = GameUtils.createDirection(vectorAngle + nextInt);
        advance(startPoint, createDirection, vector3Builder.z);
        // Speed falls linearly with the offset: diff 10, power 0.5 and offset -5 of half-width 5
        // give 10 - 1*5 = 5. angleAdjust/2 is integer division, at least 1, so an angleAdjust of 1
        // keeps the full speed.
        float f = surroundingVectorDiff - Math.abs(nextInt / Math.max(1, angleAdjust / 2)) * ((1.0f - powerFactor) * surroundingVectorDiff);
        Point point = startPoint;
        return new Projectile(point, createDirection, savableObject.getGroup(),
                target, f, 0.0f, damage, acceleration, projectileType, 0, effectSpawner);
    }

    /**
     * Returns a new Point on each call, offset from the object's getWidth and getHeight, which
     * serve as its x and y.
     */
    private static Point startPoint(SavableObject savableObject, Vector3Builder vector3Builder) {
        Point point = new Point();
        point.x = savableObject.getWidth() + vector3Builder.x;
        point.y = savableObject.getHeight() + vector3Builder.y;
        return point;
    }

    /**
     * commit writes both values synchronously under the keys that checkMapChanges reads back.
     */
    private void saveMapStats(Pair<Integer, Long> pair) {
        this.prefs.edit().putInt("maps_count", pair.first).putLong("maps_size", pair.second).commit();
    }

    static void copyPosition(Point point, Sized sized) {
        point.x = sized.getWidth();
        point.y = sized.getHeight();
    }

    /**
     * Moves the point size units along the heading; cos 0.6, sin 0.8 and size 10 add 6 to x and 8
     * to y.
     */
    static void advance(Point point, crocodile8008.tankstory2.utils.Rotation rotation, float size) {
        point.x += rotation.cos * size;
        point.y += rotation.sin * size;
    }

    /**
     * Fills rotation with the unit vector and angle from the source to the target; an offset of
     * (3, 4) gives length 5, cos 0.6 and sin 0.8.
     */
    static void computeRotation(crocodile8008.tankstory2.utils.Rotation rotation, float sourceX, float sourceY, Sized target) {
        float width = target.getWidth() - sourceX;
        float height = target.getHeight() - sourceY;
        float length = GameUtils.vectorLength(width, height);
        rotation.cos = width / length;
        rotation.sin = height / length;
        rotation.degrees = GameUtils.angleOfVector(width, height, length);
    }

    /**
     * Counts entries in the map asset folder whose names contain .png anywhere and sums their
     * sizes; an IOException from listing is logged and yields null.
     */
    private Pair<Integer, Long> countMaps() {
        try {
            Pair<Integer, Long> pair;
            String[] list = this.context.getAssets().list("map");
            Log2.debug("MapChangesChecker, files: " + list.length);
            int mapsCount = 0;
            long totalSize = 0;
            for (String str : list) {
                if (str.contains(".png")) {
                    mapsCount++;
                    totalSize += getAssetSize("map/" + str);
                }
            }
            Log2.debug("MapChangesChecker, mapsCount: " + mapsCount + ", size: " + totalSize);
            // Any count other than 30 throws IllegalStateException, which the IOException handler
            // does not catch, so it propagates out of checkMapChanges.
            if (30 != mapsCount) {
                throw new IllegalStateException("Unexpected map count. Update constant if map count expected. Current: " + mapsCount);
            }
            pair = new Pair<>(mapsCount, totalSize);
            return pair;
        } catch (IOException e) {
            e.printStackTrace();
            Log2.error(e.toString());
        }
        return null;
    }

    /**
     * The first run only stores the stats. Later runs compare them with the cache, and any change
     * in count or size moves the player save to its origin, clears map saves and stores the new
     * stats. A null from countMaps does nothing.
     */
    public void checkMapChanges() {
        Pair<Integer, Long> countMaps = countMaps();
        if (countMaps != null) {
            if (!this.prefs.contains("maps_count")) {
                Log2.debug("MapChangesChecker - no cached values");
                saveMapStats(countMaps);
            } else if (countMaps.first != this.prefs.getInt("maps_count", 0) || countMaps.second != this.prefs.getLong("maps_size", 0)) {
                Log2.warn("MapChangesChecker - resetSaves!");
                GameContext.getInstance().playerSavesHolder.requireValue().resetXYtoOrigin();
                GameContext.getInstance().mapSavesHolder.requireValue().clear();
                saveMapStats(countMaps);
            }
        }
    }
}
