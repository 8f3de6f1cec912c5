/*
 * Holds the display strings in static fields, so one copy serves the whole process. Each field
 * stays null until it is assigned. The launcher test expects gameStart and regionNames.get2(2, 1)
 * to be set once the activity is created.
 */
package crocodile8008.tankstory2.ui;

import crocodile8008.tankstory2.utils.TwoKeyMap;

/**
 * Display strings filled from the resources by GameUtils.loadStrings at launch.
 */
public final class WeaponNames {
    /**
     * Null until loading has run, so code that reads this before launch gets null.
     */
    public static String gameStart;
    public static String station;
    public static String gunEmpty;
    public static String gun12;
    public static String gun20;
    public static String gun40;
    public static String gunRockets;
    public static String gunFlame;
    public static String gun120;
    public static String gunLaser;
    public static String gunPlasma;
    public static String gunMines;
    public static String simpleMovementOn;
    public static String simpleMovementOff;
    public static String region;
    // Region names by 5000-unit cell x, y.
    public static final TwoKeyMap regionNames = new TwoKeyMap();
}
